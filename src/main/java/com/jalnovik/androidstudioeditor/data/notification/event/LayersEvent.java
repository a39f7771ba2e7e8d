/*
 * Describes adding, removing or moving a layer by index. Add and remove store one index, and a
 * move stores the old index and the new one. The static helpers decode the type code and cast
 * events to the one-int or two-int views.
 */
package com.jalnovik.androidstudioeditor.data.notification.event;

import com.jalnovik.androidstudioeditor.data.notification.codes.LayersEventType;

public class LayersEvent implements IIntProjectEvent, ITwoIntProjectEvent {
	/**
	 * Null until one of the setters runs. getEventType dereferences it.
	 */
	protected LayersEventType layerEventType;
	protected int valueA;
	protected int valueB;

	public static LayersEventType getLayerEventType(IProjectEvent event) {
		return LayersEventType.toLayersEventType(event.getEventType());
	}

	/**
	 * Delegates to an interface check, so any one-int event, not only a LayersEvent, is returned.
	 * Add and remove differ only in the type code.
	 */
	public static IIntProjectEvent toAddLayerEvent(IProjectEvent event) {
		return IntProjectEvent.toIntProjectEvent(event);
	}

	public static IIntProjectEvent toRemoveLayerEvent(IProjectEvent event) {
		return IntProjectEvent.toIntProjectEvent(event);
	}

	public static ITwoIntProjectEvent toMoveLayerEvent(IProjectEvent event) {
		if (event instanceof ITwoIntProjectEvent) {
			return (ITwoIntProjectEvent) event;
		} else {
			return null;
		}
	}

	public static LayersEvent toLayersEvent(IProjectEvent event) {
		if (event instanceof LayersEvent) {
			return (LayersEvent) event;
		} else {
			return null;
		}
	}

	/**
	 * For a move event this returns the old index, because getIntValue reads valueA.
	 */
	public static int getLayerIndex(IIntProjectEvent event) {
		return event.getIntValue();
	}

	public static int getOldLayerIndex(ITwoIntProjectEvent event) {
		return event.getIntValueA();
	}

	public static int getNewLayerIndex(ITwoIntProjectEvent event) {
		return event.getIntValueB();
	}

	/**
	 * valueB is left as before and is meaningless for an add.
	 */
	public void setAddLayer(int layerIndex) {
		this.layerEventType = LayersEventType.ADD_LAYER;
		this.valueA = layerIndex;
	}

	public void setRemoveLayer(int layerIndex) {
		this.layerEventType = LayersEventType.REMOVE_LAYER;
		this.valueA = layerIndex;
	}

	public void setMoveLayer(int oldLayerIndex, int newLayerIndex) {
		this.layerEventType = LayersEventType.MOVE_LAYER;
		this.valueA = oldLayerIndex;
		this.valueB = newLayerIndex;
	}

	@Override
	public int getIntValue() {
		return valueA;
	}

	@Override
	public int getIntValueA() {
		return valueA;
	}

	@Override
	public int getIntValueB() {
		return valueB;
	}

	@Override
	public int getEventType() {
		return layerEventType.getEventType();
	}
}
