package com.jalnovik.androidstudioeditor.data.notification.codes;

import com.jalnovik.androidstudioeditor.utils.Utils;

/**
 * Defines the events used for notifying about changes in the layers - adding, removing and moving
 * layers.
 */
public enum LayersEventType {
	ADD_LAYER("Add Layer"),
	REMOVE_LAYER("Remove layer"),
	MOVE_LAYER("Move layer"),
	SET_BASE_PHOTO_IMAGE("Set base photo image");

	protected final int eventType;

	/**
	 * Returns null for unknown codes, so callers can test membership by comparing the result with
	 * null.
	 */
	public static LayersEventType toLayersEventType(int eventToTest) {
		for (LayersEventType eventType : values()) {
			if (eventType.getEventType() == eventToTest) {
				return eventType;
			}
		}
		return null;
	}

	public int getEventType() {
		return eventType;
	}

	/**
	 * The code comes from the name string, not the ordinal.
	 */
	LayersEventType(String eventName) {
		this.eventType = Utils.hash(eventName);
	}

}
