/*
 * Reads colors and drawables through the theme-aware Resources overloads on API levels that have
 * them, and through the older unthemed overloads below those levels.
 */
package com.dravitia.designforce.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;

public class ResourcesUtils
{
    public static int getColor(@NonNull Context context, int id) {
        final int version = Build.VERSION.SDK_INT;
        // The themed getColor overload needs API 23 (M).
        if (version >= Build.VERSION_CODES.M) {
            return context.getResources().getColor(id, context.getTheme());
        } else {
            return context.getResources().getColor(id);
        }
    }

    public static Drawable getDrawable(@NonNull Context context, int id) {
        final int version = Build.VERSION.SDK_INT;
        // The themed getDrawable overload needs API 21 (LOLLIPOP).
        if (version >= Build.VERSION_CODES.LOLLIPOP) {
            return context.getResources().getDrawable(id, context.getTheme());
        } else {
            return context.getResources().getDrawable(id);
        }
    }
}
