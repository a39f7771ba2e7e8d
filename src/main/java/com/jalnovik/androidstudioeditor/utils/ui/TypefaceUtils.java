package com.jalnovik.androidstudioeditor.utils.ui;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.Log;

public class TypefaceUtils {

    private static final String TAG = "TypefaceUtils";
    public static final String FONT_FILE_EXTENSION = ".ttf";
    public static final String FONT_FILE_DIRECTORY = "fonts/";

    /**
     * @param assets   instance of asset manager.
     * @param fontName font name; the fonts directory and .ttf extension are added if missing.
     * @return the typeface, or null if it could not be opened.
     */
    public static Typeface getTypeface(AssetManager assets, String fontName) {
        final String filename = toFilename(fontName);
        Typeface result = null;
        try {
            result = Typeface.createFromAsset(assets, filename);
        } catch (Exception e) {
            Log.e(TAG, "Could not open font " + filename, e);
        }
        return result;
    }

    public static boolean hasTypeface(AssetManager assets, String fontName) {
        // Each check loads the whole font again.
        return getTypeface(assets, fontName) != null;
    }

    public static String toFilename(String fontName) {
        String result = fontName;
        // The extension is added before the directory check. "Roboto" becomes "fonts/Roboto.ttf",
        // and "fonts/a.ttf" is left unchanged.
        if(!result.endsWith(FONT_FILE_EXTENSION)) {
            result = result + FONT_FILE_EXTENSION;
        }
        if (!result.startsWith(FONT_FILE_DIRECTORY)) {
            result = FONT_FILE_DIRECTORY + result;
        }
        return result;
    }
}
