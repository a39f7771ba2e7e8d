/*
 * Wraps a remote file, given as a ParseFile or a URL, in a FileHandler whose local copy lives in
 * the app's external cache directory. Each create method sets one of the two sources and leaves
 * the other null. getLocalFile resolves the superclass's file name against that directory.
 */
package com.dravitia.designforce.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.jalnovik.androidstudioeditor.data.database.FileHandler;
import com.parse.ParseFile;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class PublicTemporaryFileHandler extends FileHandler
{
    public static PublicTemporaryFileHandler create(@NonNull ParseFile file) {
        return new PublicTemporaryFileHandler(file, null);
    }

    /**
     * Logs and returns null instead of throwing when the string is not a valid URL, so callers
     * must check the result.
     */
    public static PublicTemporaryFileHandler create(@NonNull String url) {
        URL mUrl;
        try {
            mUrl = new URL(url);
        } catch (MalformedURLException e) {
            Log.e("FileHandler", "Could not parse the url " + url, e);
            return null;
        }
        return create(mUrl);
    }

    public static PublicTemporaryFileHandler create(@NonNull URL url) {
        return new PublicTemporaryFileHandler(null, url);
    }

    protected PublicTemporaryFileHandler(@Nullable ParseFile parseFile, @Nullable URL url) {
        super(parseFile, url, true);
    }

    @Override
    public File getLocalFile(Context context) {
        return new File(getTemporaryDirectory(context), getName());
    }

    public static File getTemporaryDirectory(@NonNull Context context) {
        return context.getExternalCacheDir();
    }
}
