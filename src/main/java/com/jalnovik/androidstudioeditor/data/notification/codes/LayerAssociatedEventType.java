/*
 * Holds the single code that marks an event as wrapping another event together with a layer.
 * LayerAssociatedProjectEvent reports this code and tests for it.
 */
package com.jalnovik.androidstudioeditor.data.notification.codes;

import com.jalnovik.androidstudioeditor.utils.Utils;

public enum LayerAssociatedEventType {
	ASSOCIATED(Utils.hash("Layer Associated Event"));


	protected final int eventType;

	public int getEventType() {
		return eventType;
	}

	LayerAssociatedEventType(int eventType) {
		this.eventType = eventType;
	}
}
