/*
 * Shows a loading state with startLoading, displays a bitmap given plain or reference-counted, and
 * is torn down with destroy.
 */
package com.jalnovik.androidstudioeditor.utils.ui.wrapper;

import android.graphics.Bitmap;

import com.jalnovik.androidstudioeditor.imageloading.async.ReferenceCountedBitmap;

public interface ILoadingImageView {
    void destroy();

    void setBitmap(Bitmap bitmap);

    void setBitmap(ReferenceCountedBitmap bitmap);

    void startLoading();
}
