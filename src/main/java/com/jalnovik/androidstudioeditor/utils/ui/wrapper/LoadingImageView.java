/*
 * Drives an optional ImageView and an optional progress view. startLoading hides the image and
 * shows the progress view. setBitmap shows the image, hides the progress view and holds exactly
 * one retained reference to the current bitmap. destroy hides the image and releases that
 * reference. The static create methods choose these views from a ViewGroup, an ImageView or any
 * other View.
 */
package com.jalnovik.androidstudioeditor.utils.ui.wrapper;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalnovik.androidstudioeditor.R;
import com.jalnovik.androidstudioeditor.imageloading.async.ReferenceCountedBitmap;

public class LoadingImageView implements ILoadingImageView
{

  /**
   * A ViewGroup is searched by id, and an ImageView is used as the image. Any other view becomes
   * the progress view, with no image.
   */
  public static LoadingImageView create(final View view)
  {
    final LoadingImageView result;

    if (view instanceof ViewGroup)
    {
      final ViewGroup viewGroup = ((ViewGroup) view);
      result = create(viewGroup);
    }
    else if (view instanceof ImageView)
    {
      final ImageView imageView = ((ImageView) view);
      result = create(imageView);
    }
    else
    {
      result = new LoadingImageView(null, view);
    }

    return result;
  }

  public static LoadingImageView create(final ImageView imageView)
  {
    return new LoadingImageView(imageView, null);
  }

  /**
   * Either id may be absent. A view with the image id that is not an ImageView is ignored. Every
   * method skips null views.
   */
  public static LoadingImageView create(final ViewGroup viewGroup)
  {
    final View view = viewGroup.findViewById(R.id.loading_image_view_image);
    final ImageView imageView;

    if (view != null)
    {
      imageView =
          (ImageView) (view instanceof ImageView ? view :
              null);
    }
    else
    {
      imageView = null;
    }

    final View loadingProgress = viewGroup.findViewById(R.id.loading_image_view_progress);

    return new LoadingImageView(imageView, loadingProgress);
  }

  public LoadingImageView create(final ImageView imageView, final View loadingProgress)
  {
    return new LoadingImageView(imageView, loadingProgress);
  }

  @Override
  public void destroy()
  {
    if (imageView != null)
    {
      imageView.setVisibility(View.GONE);
      imageView = null;
    }

    // Releasing after the image is hidden drops this view's hold on the bitmap it last showed.
    releaseBitmap();
  }

  @Override
  public void setBitmap(final Bitmap bitmap)
  {
    // The temporary wrapper is released after the call, leaving only the reference the overload
    // retains.
    final ReferenceCountedBitmap referenceCountedBitmap = new ReferenceCountedBitmap(bitmap);
    setBitmap(referenceCountedBitmap);
    referenceCountedBitmap.release();
  }

  @Override
  public void setBitmap(final ReferenceCountedBitmap bitmap)
  {
    // Ignores null and the bitmap already shown, so setting it again neither reloads the ImageView
    // nor changes the retain count. The same check stops the stored wrapper from being released
    // and then stored again.
    if (bitmap != null && (referenceCountedBitmap == null || bitmap.bitmap != referenceCountedBitmap.bitmap))
    {
      if (imageView != null)
      {
        imageView.setImageBitmap(bitmap.bitmap);
        imageView.setVisibility(View.VISIBLE);
      }

      // The previous bitmap is released before the new one is stored, then the new one is
      // retained. This keeps one reference owned here, balanced by releaseBitmap.
      releaseBitmap();
      referenceCountedBitmap = bitmap;
      referenceCountedBitmap.retain();

      if (loadingProgress != null)
      {
        loadingProgress.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void startLoading()
  {
    if (imageView != null)
    {
      imageView.setVisibility(View.GONE);
    }

    if (loadingProgress != null)
    {
      loadingProgress.setVisibility(View.VISIBLE);
    }
  }

  protected LoadingImageView(final ImageView imageView, final View loadingProgress)
  {
    this.imageView = imageView;
    this.loadingProgress = loadingProgress;
  }

  protected void releaseBitmap()
  {
    // Clearing after release makes repeated calls, from destroy or from setBitmap, do nothing.
    if (referenceCountedBitmap != null)
    {
      referenceCountedBitmap.release();
      referenceCountedBitmap = null;
    }
  }

  /**
   * Not final because destroy clears it. After that, setBitmap and startLoading affect only the
   * progress view.
   */
  protected ImageView imageView;
  protected final View loadingProgress;
  protected ReferenceCountedBitmap referenceCountedBitmap;
}
