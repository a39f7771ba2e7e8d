/*
 * A type-only event with no payload. The code is whatever setEventType last stored, and it is 0
 * before that.
 */
package com.jalnovik.androidstudioeditor.data.notification.event;

public class SimpleProjectEvent implements IProjectEvent {
	protected int eventType;

	public void setEventType(int eventType) {
		this.eventType = eventType;
	}

	@Override
	public int getEventType() {
		return eventType;
	}
}
