/*
 * Gives the two filter events integer codes, each computed once by Utils.hash from the constant's
 * name string. toFilterEventType returns the first constant whose code matches, or null.
 */
package com.jalnovik.androidstudioeditor.data.notification.codes;

import com.jalnovik.androidstudioeditor.utils.Utils;

public enum FilterEventType {
	SET("Set filter"),
	CHANGE("Change filter");

	protected final int eventType;

	/**
	 * Linear scan over values(). An unknown code, such as one from another event family, yields
	 * null rather than an exception.
	 */
	public static FilterEventType toFilterEventType(int eventToTest) {
		for (FilterEventType eventType : values()) {
			if (eventType.getEventType() == eventToTest) {
				return eventType;
			}
		}
		return null;
	}

	public int getEventType() {
		return eventType;
	}

	FilterEventType(String eventName) {
		this.eventType = Utils.hash(eventName);
	}
}
