/*
 * Time and folder helpers for the image store: an age check against the current clock, and the
 * cache and permanent folders under the app's own directories.
 */
package com.jalnovik.androidstudioeditor.data.database;

import android.content.Context;

import java.io.File;
import java.util.Date;

public class FileUtils {

    /**
     * Strictly greater: a time exactly one interval old is not yet expired.
     */
    public static boolean isExpired(long utcEarlierTime, long intervalMilliseconds) {
        Date date = new Date();
        long utcCurrentTime = date.getTime();
        long timeSinceLastPurgeMilliseconds = utcCurrentTime - utcEarlierTime;
        return timeSinceLastPurgeMilliseconds > intervalMilliseconds;
    }

    public static File getCacheFolder(Context context) {
        File cacheFolder = context.getCacheDir();
        return new File(cacheFolder, "ImageCache");
    }

    public static File getPermanentFolder(Context context) {
        File filesFolder = context.getFilesDir();
        return new File(filesFolder, ".PermanentImages");
    }
}
