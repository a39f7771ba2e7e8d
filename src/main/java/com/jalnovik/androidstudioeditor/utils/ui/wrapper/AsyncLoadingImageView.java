/*
 * Wraps another loading image view and forwards each call by posting a Runnable through
 * UiUtils.postOnUiThread, rather than calling it directly. A destroyed flag is checked both when a
 * call is posted and again when the posted task runs. Tasks queued before destroy therefore skip
 * the forward. Bitmaps are retained while their task waits and released when it has run.
 */
package com.jalnovik.androidstudioeditor.utils.ui.wrapper;

import android.graphics.Bitmap;

import com.jalnovik.androidstudioeditor.imageloading.async.ReferenceCountedBitmap;
import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;

public class AsyncLoadingImageView implements ILoadingImageView {
  public AsyncLoadingImageView(final ILoadingImageView loadingImageView) {
    this.loadingImageView = loadingImageView;
  }

  @Override
  public void destroy() {
    // Set before posting, so later calls stop posting at once and queued tasks skip their forward.
    isDestroyed = true;

    UiUtils.postOnUiThread(new Runnable() {
      @Override
      public void run() {
        synchronized (this) {
          if (loadingImageView != null) {
            loadingImageView.destroy();
            // Cleared so a second destroy task finds nothing to destroy.
            loadingImageView = null;
          }
        }
      }
    });
  }

  @Override
  public void startLoading() {
    if (!isDestroyed) {
      UiUtils.postOnUiThread(new Runnable() {
        @Override
        public void run() {
          synchronized (this) {
            if (loadingImageView != null && !isDestroyed) {
              loadingImageView.startLoading();
            }
          }
        }
      });
    }
  }

  @Override
  public void setBitmap(final Bitmap bitmap) {
    // The temporary wrapper is released right after the call; the overload has already retained
    // its own reference for the posted task.
    final ReferenceCountedBitmap referenceCountedBitmap = new ReferenceCountedBitmap(bitmap);
    setBitmap(referenceCountedBitmap);
    referenceCountedBitmap.release();
  }

  @Override
  public void setBitmap(final ReferenceCountedBitmap bitmap) {
    if (!isDestroyed) {
      // Retained before posting, so the bitmap stays alive until the task runs. The task releases
      // it whether or not it was forwarded.
      bitmap.retain();
      UiUtils.postOnUiThread(new Runnable() {
        @Override
        public void run() {
          synchronized (this) {
            if (loadingImageView != null && !isDestroyed) {
              loadingImageView.setBitmap(bitmap);
            }
          }
          bitmap.release();
        }
      });
    }
  }

  protected boolean isDestroyed = false;
  protected ILoadingImageView loadingImageView;
}
