/*
 * A mutable event with a caller-chosen type code and one int value. toIntProjectEvent checks the
 * interface, not this class, so any IIntProjectEvent passes.
 */
package com.jalnovik.androidstudioeditor.data.notification.event;

public class IntProjectEvent implements IIntProjectEvent {
	protected int eventType;
	protected int value;

	/**
	 * Returns null when the event has no single-int view.
	 */
	public static IIntProjectEvent toIntProjectEvent(IProjectEvent event) {
		if (event instanceof IIntProjectEvent) {
			return (IIntProjectEvent) event;
		} else {
			return null;
		}
	}

	public void setEventType(int eventType) {
		this.eventType = eventType;
	}

	public void setValue(int value) {
		this.value = value;
	}

	@Override
	public int getIntValue() {
		return value;
	}

	@Override
	public int getEventType() {
		return eventType;
	}
}
