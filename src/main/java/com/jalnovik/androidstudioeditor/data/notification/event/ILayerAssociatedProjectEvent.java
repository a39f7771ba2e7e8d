/*
 * Pairs a layer with the inner event that concerns that layer.
 */
package com.jalnovik.androidstudioeditor.data.notification.event;

import com.jalnovik.androidstudioeditor.data.layers.ILayer;

public interface ILayerAssociatedProjectEvent extends IProjectEvent {
	ILayer getLayer();

	IProjectEvent getEvent();
}
