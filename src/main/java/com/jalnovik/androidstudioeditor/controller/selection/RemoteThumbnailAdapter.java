/*
 * Shows thumbnails given by URL, fetching files that aren't already on the device. For each
 * requested position a new thread maps the URL to a local file through FileHandler. An existing
 * file is decoded right away; otherwise FileFetcher is asked for it and the decode happens in its
 * callback. Decoded bitmaps go to the inherited loadImage(view, Bitmap).
 */
package com.jalnovik.androidstudioeditor.controller.selection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;

import com.jalnovik.androidstudioeditor.data.database.FileFetcher;
import com.jalnovik.androidstudioeditor.data.database.FileHandler;
import com.jalnovik.androidstudioeditor.utils.ui.wrapper.ILoadingImageView;

import java.io.File;

public abstract class RemoteThumbnailAdapter extends ThumbnailAdapter
{
  private static final String TAG = "RemoteThumbnailAdapter";

  protected final Context context;

  protected String[] thumbnailUrls = null;

  public RemoteThumbnailAdapter(Context context, LayoutInflater inflater, int itemLayoutResource, int imageViewId)
  {
    super(inflater, itemLayoutResource, imageViewId);
    this.context = context;
  }

  @Override
  public int getCount()
  {
    // Null before setThumbnailUrls is called, which counts as an empty list.
    return thumbnailUrls == null ? 0 : thumbnailUrls.length;
  }

  protected void setThumbnailUrls(String[] thumbnailUrls)
  {
    this.thumbnailUrls = thumbnailUrls;
  }

  @Override protected void loadImageInBackground(final ILoadingImageView loadingImageView, final int position)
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

  protected void loadImage(final ILoadingImageView loadingImageView, int position)
  {
    final String iconUrl = thumbnailUrls[position];
    // A null or empty URL leaves that position without an image, and no fetch is tried.
    if (iconUrl != null && iconUrl.length() > 0)
    {
      final FileHandler thumbnailFileHandler = FileHandler.create(iconUrl);
      final File thumbnailFile = thumbnailFileHandler.getLocalFile(context);
      // A local copy from an earlier fetch skips the download entirely.
      if (thumbnailFile.exists())
      {
        loadImage(loadingImageView, thumbnailFile);
      }
      else
      {
        final FileFetcher fileFetcher = FileFetcher.getInstance(context);
        fileFetcher.requestFileData(thumbnailFileHandler, new FileFetcher.FileFetcherResponse()
        {
          @Override public void handle(boolean success, File file, String msg)
          {
            // On a failed fetch nothing is shown or logged for this position.
            if (success)
            {
              loadImage(loadingImageView, file);
            }
          }
        });
      }
    }
  }

  /**
   * decodeFile yields null for a file it can't read or decode, which is logged instead of thrown.
   */
  protected void loadImage(ILoadingImageView loadingImageView, File thumbnailFile)
  {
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
}
