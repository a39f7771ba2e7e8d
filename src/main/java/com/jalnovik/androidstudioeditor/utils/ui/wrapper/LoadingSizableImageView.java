/*
 * Joins a sizable view and an asynchronously forwarding loading image view built from the same
 * View, so that an image loader can read sizes and deliver images through one object. Size queries
 * and set-size listeners go to the sizable view. Bitmaps and startLoading go to the async wrapper,
 * and handleImage feeds setBitmap. reloadOnResize asks the loader to load again at each reported
 * size. destroy tears down both parts and clears the wrapper, so later image calls do nothing.
 */
package com.jalnovik.androidstudioeditor.utils.ui.wrapper;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.view.View;

import com.jalnovik.androidstudioeditor.imageloading.async.ReferenceCountedBitmap;
import com.jalnovik.androidstudioeditor.imageloading.base.IImageLoader;
import com.jalnovik.androidstudioeditor.imageloading.utils.IDesiredSizeImageHandler;
import com.jalnovik.androidstudioeditor.utils.ui.size.ISizableView;
import com.jalnovik.androidstudioeditor.utils.ui.size.SizableView;
import com.jalnovik.androidstudioeditor.utils.ui.size.SizableViewUtils;

/**
 * Combines a sizable view with an asynchronously updated loading image view. Can be created from any {@link View}.
 */
public class LoadingSizableImageView implements IDesiredSizeImageHandler, ISizableView,
    ILoadingImageView {
  public static final String TAG = "LoadingSizableImageView";

  /**
   * Both parts are built from the same view, so size and image display refer to one widget.
   */
  public static LoadingSizableImageView create(@NonNull final View view) {
    final SizableView sizableView = SizableViewUtils.toSizableView(view);
    final AsyncLoadingImageView loadingImageView =
        new AsyncLoadingImageView(LoadingImageView.create(view));
    return new LoadingSizableImageView(sizableView, loadingImageView);
  }

  /**
   * Each call registers a new listener, so every reported size triggers one load per call made.
   */
  public void reloadOnResize(final IImageLoader imageLoader) {
    addSetSizeListener(new ReloadOnResize(imageLoader));
  }

  @Override
  public void destroy() {
    // Locks this object, as getScaledDefaultImageSize does while reading the size.
    synchronized (this) {
      sizableView.destroy();
      if (loadingImageView != null) {
        loadingImageView.destroy();
        loadingImageView = null;
      }
    }
  }

  @Override
  public void addSetSizeListener(final ISetSizeListener setSizeListener) {
    sizableView.addSetSizeListener(setSizeListener);
  }

  @Override
  public void removeSetSizeListener(final ISetSizeListener setSizeListener) {
    sizableView.removeSetSizeListener(setSizeListener);
  }

  @Override
  public boolean isSizeKnown() {
    return sizableView.isSizeKnown();
  }

  @Override
  public int getWidth() {
    return sizableView.getWidth();
  }

  @Override
  public int getHeight() {
    return sizableView.getHeight();
  }

  @Override
  public void onDestroy(final IImageLoader loader) {
    // do nothing
  }

  /**
   * The default image is scaled only once a size is known, since scaling needs the desired width
   * and height.
   */
  @Override
  public boolean isDefaultImageSizeScaled() {
    return isSizeKnown();
  }

  @Override
  @NonNull
  public Point getScaledDefaultImageSize(final int defaultWidth, final int defaultHeight) {
    final int desiredWidth;
    final int desiredHeight;

    synchronized (this) {
      desiredWidth = getWidth();
      desiredHeight = getHeight();
    }

    // The larger ratio makes the result cover the desired size in both directions while keeping
    // the default aspect ratio. Example: desired 200×100 with default 400×400 gives ratios 0.5 and
    // 0.25; the larger, 0.5, yields 200×200.
    final float scaleGivenWidth = (float) desiredWidth / defaultWidth;
    final float scaleGivenHeight = (float) desiredHeight / defaultHeight;

    final float scaleGiven = Math.max(scaleGivenWidth, scaleGivenHeight);

    // The same Point is filled and returned on every call, so a later call overwrites values a
    // caller still holds.
    synchronized (size) {
      size.x = (int) (defaultWidth * scaleGiven);
      size.y = (int) (defaultHeight * scaleGiven);
    }

    return size;
  }

  @Override
  public void handleImage(final Bitmap image) {
    setBitmap(image);
  }

  @Override
  public int getMaxWidth() {
    // No upper bound is placed on image width or height.
    return Integer.MAX_VALUE;
  }

  @Override
  public int getMaxHeight() {
    return Integer.MAX_VALUE;
  }

  protected LoadingSizableImageView(@NonNull final ISizableView sizableView,
                                    @NonNull final AsyncLoadingImageView loadingImageView) {
    this.sizableView = sizableView;
    this.loadingImageView = loadingImageView;
  }

  @Override
  public void startLoading() {
    // A local copy is taken so that destroy clearing the field between the null check and the call
    // cannot cause a null dereference.
    final ILoadingImageView loadingImageView = this.loadingImageView;
    if (loadingImageView != null) {
      loadingImageView.startLoading();
    }
  }

  @Override
  public void setBitmap(Bitmap bitmap) {
    final ILoadingImageView loadingImageView = this.loadingImageView;
    if (loadingImageView != null) {
      loadingImageView.setBitmap(bitmap);
    }
  }

  @Override
  public void setBitmap(ReferenceCountedBitmap bitmap) {
    final ILoadingImageView loadingImageView = this.loadingImageView;
    if (loadingImageView != null) {
      loadingImageView.setBitmap(bitmap);
    }
  }

  @Override
  public int getDesiredImageWidth() {
    return getWidth();
  }

  @Override
  public int getDesiredImageHeight() {
    return getHeight();
  }

  /**
   * Not final because destroy clears it, which turns the image methods into no-ops.
   */
  protected AsyncLoadingImageView loadingImageView;

  protected final ISizableView sizableView;

  protected final Point size = new Point();

  /**
   * A set-size listener that asks its loader to load again at each reported size.
   */
  protected class ReloadOnResize implements ISetSizeListener {
    protected final IImageLoader imageLoader;

    public ReloadOnResize(final IImageLoader imageLoader) {
      this.imageLoader = imageLoader;
    }

    @Override
    public void onDestroy(final ISizableView sizableView) {
      // do nothing
    }

    @Override
    public void onSetSize(final ISizableView sizableView, final int width, final int height) {
      // Loads at the width and height the sizable view just reported.
      imageLoader.loadImage(width, height);
    }
  }
}
