/*
 * Event that carries two objects of the same type T.
 */
package com.jalnovik.androidstudioeditor.data.notification.event;

public interface ITwoObjectEvent<T> extends IProjectEvent {
	T getObjectA();

	T getObjectB();
}
