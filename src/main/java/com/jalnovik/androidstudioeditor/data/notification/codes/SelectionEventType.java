/*
 * Selection events get integer codes hashed from their names. The lookup returns the first
 * matching constant, or null when the code is not SELECT or DESELECT.
 */
package com.jalnovik.androidstudioeditor.data.notification.codes;

import com.jalnovik.androidstudioeditor.utils.Utils;

public enum SelectionEventType {
	SELECT("Select"),
	DESELECT("Deselect");

	protected final int eventType;

	public static SelectionEventType toSelectionEventType(int eventToTest) {
		for (SelectionEventType eventType : values()) {
			if (eventType.getEventType() == eventToTest) {
				return eventType;
			}
		}
		return null;
	}

	SelectionEventType(String event) {
		eventType = Utils.hash(event);
	}

	public int getEventType() {
		return eventType;
	}
}
