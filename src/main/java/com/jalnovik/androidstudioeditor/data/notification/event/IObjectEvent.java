/*
 * Event that carries one object of type T.
 */
package com.jalnovik.androidstudioeditor.data.notification.event;

public interface IObjectEvent<T> extends IProjectEvent {
	T getObject();
}
