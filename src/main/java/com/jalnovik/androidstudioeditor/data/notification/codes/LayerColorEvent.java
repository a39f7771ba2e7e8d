/*
 * Color events get integer codes from Utils.hash of their name strings.
 */
package com.jalnovik.androidstudioeditor.data.notification.codes;

import com.jalnovik.androidstudioeditor.utils.Utils;

/**
 * Defines the event types used to signify a change in a layer's colors.
 */
public enum LayerColorEvent {
	COLOR_START("Color start"),
	COLOR("Color"),
	COLOR_END("Color end");

	protected final int eventType;

	/**
	 * Returns the first constant whose hashed code equals the argument, or null when none matches,
	 * so callers must check for null.
	 */
	public static LayerColorEvent toLayerColorEvent(int eventToTest) {
		for (LayerColorEvent eventType : values()) {
			if (eventType.getEventType() == eventToTest) {
				return eventType;
			}
		}
		return null;
	}

	/**
	 * Returns true exactly when the lookup above finds a constant.
	 */
	public static boolean isLayerColorEvent(int eventTypeToCheck) {
		return toLayerColorEvent(eventTypeToCheck) != null;
	}

	public int getEventType() {
		return eventType;
	}

	LayerColorEvent(String eventName) {
		this.eventType = Utils.hash(eventName);
	}
}
