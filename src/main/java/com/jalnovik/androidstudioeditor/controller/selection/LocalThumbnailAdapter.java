/*
 * Shows thumbnails decoded from local files, one per position in thumbnailFiles.
 * loadImageInBackground starts a new thread for each request, which decodes the file at that
 * position and passes the bitmap to the inherited loadImage(view, Bitmap). A file that fails to
 * decode is only logged. getCount and getItem read thumbnailFiles directly, so setThumbnailFiles
 * must be called before the list asks for rows.
 */
package com.jalnovik.androidstudioeditor.controller.selection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;

import com.jalnovik.androidstudioeditor.utils.ui.wrapper.ILoadingImageView;

import java.io.File;

public abstract class LocalThumbnailAdapter extends ThumbnailAdapter
{
  private static final String TAG = "LocalThumbnailAdapter";

  protected final Context context;

  protected File[] thumbnailFiles;

  public LocalThumbnailAdapter(Context context, LayoutInflater inflater, int itemLayoutResource, int imageViewId)
  {
    super(inflater, itemLayoutResource, imageViewId);
    this.context = context;
  }

  protected void setThumbnailFiles(File[] thumbnailFiles)
  {
    this.thumbnailFiles = thumbnailFiles;
  }

  @Override
  protected void loadImageInBackground(final ILoadingImageView loadingImageView, final int position)
  {
    final Thread thumbnailThread = new Thread(new Runnable()
    {
      @Override public void run()
      {
        loadImage(loadingImageView, position);
      }
    });
    thumbnailThread.start();
  }

  /**
   * decodeFile returns null for a missing or undecodable file, which leads to the log line rather
   * than an exception.
   */
  protected void loadImage(ILoadingImageView loadingImageView, int position)
  {
    final File thumbnailFile = thumbnailFiles[position];
    final Bitmap thumbBitmap = BitmapFactory.decodeFile(thumbnailFile.getAbsolutePath());
    if (thumbBitmap != null)
    {
      loadImage(loadingImageView, thumbBitmap);
    }
    else
    {
      Log.e(TAG, "Could not open the thumbnail " + thumbnailFile.getAbsolutePath());
    }
  }

  @Override public int getCount()
  {
    return thumbnailFiles.length;
  }

  @Override public Object getItem(int position)
  {
    return thumbnailFiles[position];
  }
}
