package com.jalnovik.androidstudioeditor.controller.Project;

import com.jalnovik.androidstudioeditor.utils.Utils;

public enum ControlChangeEvent {

	OPEN_PHOTO_SELECTION("Open photo selection"),
	OPEN_OVERLAY_CONTROLS("Open overlay controls"),
	OPEN_TRANSFORM_CONTROLS("Open transform controls"),
	OPEN_COLOR_CONTROLS("Open color controls"),
	OPEN_FILTER_CONTROLS("Open filter controls"),
	OPEN_CATEGORY_SELECTION("Open category selection"),
	OPEN_PACK_SELECTION("Open pack selection"),
	OPEN_ELEMENT_SELECTION("Open element selection"),
	OPEN_TEXT_SELECTION("Open text selection"),
	CLOSE_CURRENT_CONTROLS("Close current controls"),
	CLOSE_TO_OVERLAY_CONTROLS("Close to overlay controls");

	/**
	 * Set once per constant in the constructor and never changed afterwards.
	 */
	protected final int eventType;

	/**
	 * Attempts to get the Enum associated with the specified event type.
	 * @param eventType The type of event to fetch
	 * @return The singleton {@link ControlChangeEvent} instance that corresponds to
	 * the provided <strong>eventType</strong>. Returns <strong>null</strong> if no match is found.
	 */
	public static ControlChangeEvent toControlChangeEvent(int eventType){
		//Iterate over all values in the ControlChangeEvent enum
		for(ControlChangeEvent event : values()){

			//if the constant int of the current enum entry
			//matches the eventType we look for
			if(event.getEventType() == eventType)
				return event;
		}

		//No match was found
		return null;
	}

	/**
	 * Creates a new ControlChangeEvent
	 * @param eventName the name of the event
	 */
	private ControlChangeEvent(String eventName) {
		// The event type is derived from the name string, so editing a name changes the integer
		// that toControlChangeEvent matches against. If two names give the same hash, lookup
		// returns only the constant declared first.
		eventType = Utils.hash(eventName);
	}

	/**
	 * Gets the constant integer associated with this ControlChangeEvent
	 * @return An integer representing this ControlChangeEvent
	 */
	public int getEventType() {
		return eventType;
	}
}
