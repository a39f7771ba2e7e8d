/*
 * Event that hands a listener an image source through a photo provider.
 */
package com.jalnovik.androidstudioeditor.data.notification.event;

import com.jalnovik.androidstudioeditor.imageloading.photo.IPhotoProvider;

public interface IPhotoProviderEvent extends IProjectEvent {
	IPhotoProvider getPhotoProvider();
}
