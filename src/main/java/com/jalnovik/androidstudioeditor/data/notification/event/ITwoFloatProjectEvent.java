/*
 * Event that carries two float values, A and B.
 */
package com.jalnovik.androidstudioeditor.data.notification.event;

public interface ITwoFloatProjectEvent extends IProjectEvent {
	float getFloatValueA();

	float getFloatValueB();
}
