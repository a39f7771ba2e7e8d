/*
 * Event that carries one String value.
 */
package com.jalnovik.androidstudioeditor.data.notification.event;

public interface IStringProjectEvent extends IProjectEvent {
	String getStringValue();
}
