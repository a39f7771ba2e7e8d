/*
 * Event that carries one int value.
 */
package com.jalnovik.androidstudioeditor.data.notification.event;

public interface IIntProjectEvent extends IProjectEvent {
	int getIntValue();
}
