/*
 * Factory methods build events that expose an image source, from either a file path or a content
 * URI. Each creates its provider once, eagerly, and returns an anonymous event that hands out that
 * same provider on every call with the caller's type code. getPhotoProvider lets a listener pull
 * the provider out of any event.
 */
package com.jalnovik.androidstudioeditor.data.notification.event;

import android.content.ContentResolver;
import android.net.Uri;

import com.jalnovik.androidstudioeditor.imageloading.photo.FilePhotoProvider;
import com.jalnovik.androidstudioeditor.imageloading.photo.IPhotoProvider;
import com.jalnovik.androidstudioeditor.imageloading.photo.UriPhotoProvider;

public class PhotoProviderEvent {
	public static IPhotoProviderEvent create(final String filepath, final int eventType) {
		// The provider is built before the event exists, so every getPhotoProvider call on the
		// result returns this one instance.
		final IPhotoProvider photoProvider = new FilePhotoProvider(filepath);
		return new IPhotoProviderEvent() {
			@Override
			public IPhotoProvider getPhotoProvider() {
				return photoProvider;
			}

			@Override
			public int getEventType() {
				return eventType;
			}
		};
	}

	public static IPhotoProviderEvent create(final ContentResolver contentResolver,
											 final Uri imageUri,
											 final int eventType) {
		// As with the file variant, the URI provider is created once and captured by the event.
		final IPhotoProvider photoProvider = new UriPhotoProvider(contentResolver, imageUri);
		return new IPhotoProviderEvent() {
			@Override
			public IPhotoProvider getPhotoProvider() {
				return photoProvider;
			}

			@Override
			public int getEventType() {
				return eventType;
			}
		};
	}

	/**
	 * Gets the photo provider.
	 * @param projectEvent The project event.
	 * @return The photo provider for the event if it is a photo provider event.
	 */
	public static IPhotoProvider getPhotoProvider(IProjectEvent projectEvent) {
		// Stays null for any event without a photo provider, including one whose type code would
		// otherwise match.
		IPhotoProvider photoProvider = null;
		if (projectEvent instanceof IPhotoProviderEvent) {
			IPhotoProviderEvent photoProviderEvent = (IPhotoProviderEvent) projectEvent;
			photoProvider = photoProviderEvent.getPhotoProvider();
		}
		return photoProvider;
	}
}
