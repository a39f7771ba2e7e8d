/*
 * Shares one Bitmap among several holders. The count starts at one for the creator, each retain
 * adds a holder, and the release that brings the count to zero recycles the bitmap.
 */
package com.jalnovik.androidstudioeditor.imageloading.async;

import android.graphics.Bitmap;

public class ReferenceCountedBitmap {

    public final Bitmap bitmap;
    protected final ThreadSafeReferenceCount referenceCount = new ThreadSafeReferenceCount();

    public ReferenceCountedBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void retain() {
        referenceCount.retain();
    }

    public void release() {
        if (referenceCount.release()) {
            bitmap.recycle();
        }
    }
}
