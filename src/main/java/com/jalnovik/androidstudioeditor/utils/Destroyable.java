/*
 * Contract for objects that DestroyRunnable tears down by calling destroy.
 */
package com.jalnovik.androidstudioeditor.utils;

public interface Destroyable {
    void destroy();
}
