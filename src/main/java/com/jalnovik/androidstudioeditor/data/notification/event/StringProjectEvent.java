/*
 * A mutable event with a caller-set type code and one String value that may be null.
 */
package com.jalnovik.androidstudioeditor.data.notification.event;

public class StringProjectEvent implements IStringProjectEvent {
	protected String value;
	protected int eventType;

	/**
	 * The cast is wrapped in a try block. A mismatch returns null, and a null argument also
	 * returns null.
	 */
	public static IStringProjectEvent toStringProjectEvent(IProjectEvent projectEvent) {
		IStringProjectEvent stringProjectEvent = null;
		try {
			stringProjectEvent = (IStringProjectEvent) projectEvent;
		} catch (ClassCastException e) {
			// Not a string event
		}
		return stringProjectEvent;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setEventType(int eventType) {
		this.eventType = eventType;
	}

	@Override
	public String getStringValue() {
		return value;
	}

	@Override
	public int getEventType() {
		return eventType;
	}
}
