/*
 * Returns the fragment's child FragmentManager on Lollipop and later, and its own FragmentManager
 * on older versions.
 */
package com.jalnovik.androidstudioeditor.utils;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Build;

public class FragmentUtils {

    public static FragmentManager getFragmentManagerForChildFragment(Fragment f) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return f.getChildFragmentManager();
        } else {
            return f.getFragmentManager();
        }

    }
}
