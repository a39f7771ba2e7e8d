package com.jalnovik.androidstudioeditor.data.notification.handling;

import com.jalnovik.androidstudioeditor.data.notification.event.IProjectEvent;

/**
* An interface that any object can implement and have a method called when events are triggered from IProjectEventNotification.
* 
* @see com.jalnovik.androidstudioeditor.data.notification.handling.ProjectEventNotification
* @see IProjectEvent
* 
*/
public interface IProjectEventListener
{
	/**
	 * Called on the thread that posts, and the notifier holds no lock during the call.
	 */
	public void onEvent(IProjectEvent event);
}
