/*
 * Event that carries one float value.
 */
package com.jalnovik.androidstudioeditor.data.notification.event;

public interface IFloatProjectEvent extends IProjectEvent {
	float getFloatValue();
}
