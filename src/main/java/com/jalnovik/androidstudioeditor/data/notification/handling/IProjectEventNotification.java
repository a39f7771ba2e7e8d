package com.jalnovik.androidstudioeditor.data.notification.handling;

import com.jalnovik.androidstudioeditor.data.notification.event.IProjectEvent;

/**
 * A common interface for objects that notify listeners of project events.
 * 
 * @see IProjectEventListener
 * 
 */
public interface IProjectEventNotification
{
	/**
	 * This method should kill any holds on objects so GC can be called on them.
	 */
	public void destroy();

	/**
	 * This will let the listener get notified of items as thrown.
	 * 
	 * @param listener
	 *            The listener to be added.
	 */
	public void addListener(IProjectEventListener listener);

	/**
	 * This will let the listener stop getting notified.
	 * 
	 * @param listener
	 *            The listener to stop being notified.
	 */
	public void removeListener(IProjectEventListener listener);

	/**
	 * This will trigger all listeners registered on this notifier.
	 * 
	 * @see #addListener(IProjectEventListener)
	 * @see IProjectEventListener
	 * 
	 * @param event
	 *            The event to pass to all listeners.
	 */
	public void post(IProjectEvent event);
}
