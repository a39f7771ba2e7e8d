/*
 * Event that carries two int values, A and B.
 */
package com.jalnovik.androidstudioeditor.data.notification.event;

public interface ITwoIntProjectEvent extends IProjectEvent {
	int getIntValueA();

	int getIntValueB();
}
