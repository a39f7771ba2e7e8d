/*
 * Bundles the inflater, resources, content resolver and project that the photo adapter needs. It
 * also owns a cache that wraps a cell View in an ILoadingImageView. The cache's constructor builds
 * a LoadingSizableImageView from the View. destroyObject destroys one wrapper, and onDestroy
 * destroys every wrapper the cache still holds.
 */
package com.jalnovik.androidstudioeditor.controller.photo;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.jalnovik.androidstudioeditor.data.Project;
import com.jalnovik.androidstudioeditor.utils.generic.Cache;
import com.jalnovik.androidstudioeditor.utils.ui.wrapper.ILoadingImageView;
import com.jalnovik.androidstudioeditor.utils.ui.wrapper.LoadingSizableImageView;

public class PhotoContext {
	public final LayoutInflater inflater;
	public final Resources resources;
	public final ContentResolver contentResolver;
	public final Project project;
	/**
	 * Each new PhotoContext starts with its own cache; PhotoSelectionFragment builds a fresh
	 * context on every setPhotos call.
	 */
	public final Cache<View, ILoadingImageView> loadingImageViewCache;

	public PhotoContext(LayoutInflater inflater, Resources resources, ContentResolver contentResolver, Project project) {
		this.inflater = inflater;
		this.resources = resources;
		this.contentResolver = contentResolver;
		this.project = project;

		this.loadingImageViewCache = new Cache<>(new Cache.IConstructor<View, ILoadingImageView>() {
			@Override
			public void onDestroy(@NonNull Cache<View, ILoadingImageView> cache) {
				for (ILoadingImageView loadingImageView : cache.getValues()) {
					loadingImageView.destroy();
				}
			}

			@NonNull
			@Override
			public ILoadingImageView create(@NonNull Cache<View, ILoadingImageView> cache, @NonNull View view) {
				return LoadingSizableImageView.create(view);
			}

			@Override
			public void destroyObject(@NonNull Cache<View, ILoadingImageView> cache, @NonNull View view, @NonNull ILoadingImageView objectToDestroy) {
				objectToDestroy.destroy();
			}
		});
	}
}
