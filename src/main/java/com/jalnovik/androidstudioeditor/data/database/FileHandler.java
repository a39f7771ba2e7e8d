/*
 * Describes one remote file, given as a ParseFile or a URL, and maps it to a local path. Files
 * flagged permanent live in the app's files folder, others in its cache folder, under the file's
 * name. FileFetcher uses getName, getLocalFile and getUrl to find, download and store the file.
 */
package com.jalnovik.androidstudioeditor.data.database;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;

import com.parse.ParseFile;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class FileHandler {

    public static final boolean DEFAULT_PERMANENT_STATUS = false;

    public static final String TAG = "FileHandler";

    public static FileHandler create(ParseFile file) {
        return create(file, DEFAULT_PERMANENT_STATUS);
    }

    /**
     * A null ParseFile yields null. A malformed URL only prints a stack trace and leaves url null,
     * so getUrl tries parsing again later.
     */
    public static FileHandler create(ParseFile file, boolean isPermanent) {

        if (file == null) {
            return null;

        } else {

            URL url = null;
            try {
                url = new URL(file.getUrl());

            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            return new FileHandler(file, url, isPermanent);
        }
    }

    public static FileHandler create(URL file) {
        return create(file, DEFAULT_PERMANENT_STATUS);
    }

    public static FileHandler create(URL file, boolean isPermanent) {
        return new FileHandler(null, file, isPermanent);
    }

    @Nullable
    public static FileHandler create(String file) {
        return create(file, DEFAULT_PERMANENT_STATUS);
    }

    @Nullable
    public static FileHandler create(String file, boolean isPermanent) {

        URL url;

        try {
            url = new URL(file);

        } catch (MalformedURLException e) {
            Log.e(TAG, "Could not parse the url " + file, e);
            return null;
        }

        return create(url, isPermanent);
    }

    protected final ParseFile parseFile;
    protected boolean isPermanent;
    protected URL url;

    protected FileHandler(ParseFile parseFile, URL url, boolean isPermanent) {
        this.parseFile = parseFile;
        this.url = url;
        this.isPermanent = isPermanent;
    }

    /**
     * @return true if the local file did not exist or was deleted. False if it was not deleted because it was a directory or an error occurred.
     */
    public boolean deleteLocalFile(Context context) {

        File file = getLocalFile(context);

        return !file.exists() || (!file.isDirectory() && file.delete());
    }

    public boolean isDefaultProfileImage() {
        // Case-insensitive substring test over the whole URL; a URL ending in Blank_avatar.png
        // matches.
        return getUrl().toExternalForm().toLowerCase().contains("blank");
    }

    /**
     * The folder follows the current permanent flag, so setPermanent changes where the file is
     * looked for but does not move an existing file.
     */
    public File getLocalFile(Context context) {

        File destination;

        if (isPermanent()) {
            destination = FileUtils.getPermanentFolder(context);

        } else {
            destination = FileUtils.getCacheFolder(context);
        }

        return new File(destination, getName());
    }

    public boolean isLocal(Context context) {
        File file = getLocalFile(context);
        return file.exists();
    }

    /**
     * A ParseFile supplies its own name; otherwise the last URL path segment is used, so the path
     * /img/a/pic.png gives pic.png.
     */
    public String getName() {

        String name;

        if (parseFile == null) {
            name = url.getPath();
            if (name.indexOf('/') >= 0) {
                name = name.substring(name.lastIndexOf('/') + 1, name.length());
            }

        } else {
            name = parseFile.getName();
        }

        return name;
    }

    /**
     * Builds the URL from the ParseFile on first need and keeps it; it stays null while parsing
     * fails.
     */
    public URL getUrl() {

        if (url == null && parseFile != null) {

            try {
                url = new URL(parseFile.getUrl());

            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

        }

        return url;
    }

    public boolean isPermanent() {
        return isPermanent;
    }

    public void setPermanent(boolean permanent) {
        isPermanent = permanent;
    }
}
