/*
 * Gives each move, rotate, scale, size-change and touch phase an integer code hashed from its name
 * string. The lookup and membership test let listeners recognise these codes among other event
 * families.
 */
package com.jalnovik.androidstudioeditor.data.notification.codes;

import com.jalnovik.androidstudioeditor.utils.Utils;

/**
 * Defines the event types used to represent the transformation events of a single layer.
 */
public enum LayerTransformEventType {
	TRANSFORMATION_START("Transformation Start"),
	TRANSFORMATION_END("Transformation End"),
	MOVE_START("Move Start"),
	MOVE_END("Move End"),
	ROTATE_START("Rotate Start"),
	ROTATE_END("Rotate End"),
	SCALE_START("Scale Start"),
	SCALE_END("Scale End"),
	MOVE("Move"),
	ROTATE("Rotate"),
	SCALE("Scale"),
	SOURCE_SIZE_CHANGE("Source size change"),
	TOUCH_START("Touch Start"),
	TOUCH_END("Touch end");

	protected final int eventType;

	/**
	 * Scans all fourteen constants in declaration order and returns the first one whose code
	 * matches. Returns null if none does.
	 */
	public static LayerTransformEventType toLayerTransformEventType(int eventToTest) {
		for (LayerTransformEventType eventType : values()) {
			if (eventType.getEventType() == eventToTest) {
				return eventType;
			}
		}
		return null;
	}

	public static boolean isLayerTransformEventType(int eventTypeToCheck) {
		return toLayerTransformEventType(eventTypeToCheck) != null;
	}

	public int getEventType() {
		return eventType;
	}

	LayerTransformEventType(String eventName) {
		this.eventType = Utils.hash(eventName);
	}
}
