package com.jalnovik.androidstudioeditor.imageloading.async;

/**
 * Starts at 1 for the creator. release returns true exactly once, when the count drops from 1 to
 * 0; after that, retain and release change nothing.
 */
public class ThreadSafeReferenceCount {

    protected int referenceCount = 1;

    public void retain() {
        // A count of 0 means the object was already released; it can't be retained again
        synchronized (this) {
            if (referenceCount != 0) {
                referenceCount += 1;
            }
        }
    }

    public boolean release() {
        synchronized (this) {
            // Reference count isn't allowed to decrease below zero. If the object already is released, it can't be released again.
            return referenceCount != 0 && --referenceCount == 0;
        }
    }
}
