/*
 * Lists images from the device's external media store as a grid of thumbnails and lets a tap
 * choose the project's base photo. startLoading queries the media store on a new thread and stores
 * the file paths. If no base photo is set yet, it picks the first path, then asks the grid to
 * refresh. Each cell is later filled by loadImageInBackground, which decodes and orients the
 * bitmap on its own thread. Every background step first checks whether the adapter was destroyed.
 */
package com.jalnovik.androidstudioeditor.controller.photo;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.jalnovik.androidstudioeditor.controller.selection.ThumbnailAdapter;
import com.jalnovik.androidstudioeditor.imageloading.utils.BitmapLoading;
import com.jalnovik.androidstudioeditor.utils.ui.wrapper.ILoadingImageView;

import java.util.ArrayList;
import java.util.List;

public class LocalPhotoAdapter extends ThumbnailAdapter {
	private static final String TAG = "LocalPhotoAdapter";
	protected final PhotoContext context;
	/**
	 * Stays null until the media query finishes, so until then getCount reports zero and getItem
	 * returns null; it is assigned from the loading thread.
	 */
	protected String[] photoFilePaths;

	public LocalPhotoAdapter(PhotoContext context, int thumbnailLayoutId, int loadingThumbnailViewId) {
		super(context.inflater, thumbnailLayoutId, loadingThumbnailViewId);
		this.context = context;
	}

	@Override
	public void startLoading() {
		Runnable loadThumbnailsRunnable = new Runnable() {
			@Override
			public void run() {
				if (!isDestroyed()) {
					loadThumbnails();
				}
			}
		};
		Thread loadThumbnailsThread = new Thread(loadThumbnailsRunnable);
		loadThumbnailsThread.start();
	}

	@Override
	public int getCount() {
		return (photoFilePaths == null) ? 0 : photoFilePaths.length;
	}

	@Override
	public Object getItem(int position) {
		return (photoFilePaths == null || position < 0 || position >= photoFilePaths.length) ? null : photoFilePaths[position];
	}

	@Override
	protected void loadImageInBackground(final ILoadingImageView loadingImageView, final int position) {
		loadingImageView.startLoading();
		Runnable loadThumbnailRunnable = new Runnable() {
			@Override
			public void run() {
				if (!isDestroyed()) {
					loadImage(loadingImageView, position);
				}
			}
		};
		Thread loadThumbnailThread = new Thread(loadThumbnailRunnable);
		loadThumbnailThread.start();
	}

	protected void loadImage(final ILoadingImageView loadingImageView, int position) {
		String filePath = photoFilePaths[position];

		// Decodes at a size no smaller than the thumbnail bounds, then passes the bitmap with its
		// file path to correctBitmapOrientation before it reaches the view.
		Bitmap fullSizeBitmap = BitmapLoading.loadBitmapAboveSize(new BitmapFactory.Options(), filePath, thumbnailWidth, thumbnailHeight);
		if (fullSizeBitmap != null) {
			fullSizeBitmap = BitmapLoading.correctBitmapOrientation(fullSizeBitmap, new Matrix(), filePath);
			loadImage(loadingImageView, fullSizeBitmap);
		}
		else {
			Log.e(TAG, "Failed to load image file " + filePath);
		}
	}

	protected void loadThumbnails() {
		Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		String[] projection = new String[]{MediaStore.Images.Media.DATA};
		Cursor cursor = MediaStore.Images.Media.query(context.contentResolver, contentUri, projection);

		List<String> filePathList = new ArrayList<>();
		// moveToFirst returns false for an empty result, which leaves the list empty; the column
		// index is looked up once, outside the loop.
		if (cursor.moveToFirst()) {
			int pathColumn = cursor.getColumnIndex(projection[0]);
			do {
				String filePath = cursor.getString(pathColumn);
				filePathList.add(filePath);
			} while (cursor.moveToNext());
		}
		cursor.close();

		// Checked again after the query because the adapter may have been destroyed while the
		// query ran; in that case no paths are published and no refresh is requested.
		if (!isDestroyed) {
			photoFilePaths = filePathList.toArray(new String[filePathList.size()]);
			// Picks the first image only when the project has no base photo and at least one image
			// exists, so an earlier choice is kept.
			if (!context.project.isBasePhotoSet() && photoFilePaths.length != 0) {
				setBasePhoto(photoFilePaths[0]);
			}
			notifyDataSetChangedAsync();
		}
	}

	protected void setBasePhoto(String filePath) {
		context.project.setBasePhoto(filePath);
	}

	@Override
	protected void onClick(int position) {
		// Replaces the base photo with the tapped image's path even when one is already set.
		setBasePhoto(photoFilePaths[position]);
	}
}
