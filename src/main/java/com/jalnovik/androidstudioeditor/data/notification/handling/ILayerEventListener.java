package com.jalnovik.androidstudioeditor.data.notification.handling;

import com.jalnovik.androidstudioeditor.data.layers.ILayer;
import com.jalnovik.androidstudioeditor.data.notification.event.IProjectEvent;

/**
* An interface that any object can implement and have a method called when a layer associated events are triggered from ILayerAssociatedEventNotification.
* 
* @see com.jalnovik.androidstudioeditor.data.notification.handling.ProjectEventNotification
* @see com.jalnovik.androidstudioeditor.data.notification.handling.LayerAssociatedEventNotification
* @see com.jalnovik.androidstudioeditor.data.notification.event.IProjectEvent
*
*/
public interface ILayerEventListener
{
	/**
	 * LayerAssociatedEventNotification does not call this method. It delivers through
	 * IProjectEventListener, with the layer inside a LayerAssociatedProjectEvent.
	 */
	public void onEvent(ILayer layer, IProjectEvent event);
}
