package com.jalnovik.androidstudioeditor.data.notification.event;

import com.jalnovik.androidstudioeditor.data.notification.codes.LayerTransformEventType;

/**
 * A layer transformation event. Translation and scale use both values, rotation uses only the
 * first one.
 */
public class LayerTransformEvent implements IFloatProjectEvent, ITwoFloatProjectEvent {
	/**
	 * Null until a setter runs, so getEventType would fail on an unset event.
	 */
	protected LayerTransformEventType transformEventType;
	protected float valueA;
	protected float valueB;

	/**
	 * Decodes by the type code alone, so an event of any class with a matching code counts as a
	 * transform event.
	 */
	public static LayerTransformEventType getLayerTransformEventType(IProjectEvent projectEvent) {
		return LayerTransformEventType.toLayerTransformEventType(projectEvent.getEventType());
	}

	public static boolean isLayerTransformEvent(IProjectEvent projectEvent) {
		return getLayerTransformEventType(projectEvent) != null;
	}

	/**
	 * The cast to the interface catches a mismatch and returns null, while a null argument casts
	 * to null. No check is made that the event type is MOVE.
	 */
	public static ITwoFloatProjectEvent toTranslationEvent(IProjectEvent projectEvent) {

		ITwoFloatProjectEvent twoFloatProjectEvent = null;
		try {
			twoFloatProjectEvent = (ITwoFloatProjectEvent) projectEvent;
		} catch (ClassCastException e) {
			// Not a two-float event
		}
		return twoFloatProjectEvent;
	}

	/**
	 * The same cast-or-null approach as toTranslationEvent, for the single-float view used by
	 * rotation.
	 */
	public static IFloatProjectEvent toRotationEvent(IProjectEvent projectEvent) {
		IFloatProjectEvent fFloatProjectEvent = null;
		try {
			fFloatProjectEvent = (IFloatProjectEvent) projectEvent;
		} catch (ClassCastException e) {
			// Not a float event
		}
		return fFloatProjectEvent;
	}

	/**
	 * Scale and translation share the two-float layout, so this simply delegates.
	 */
	public static ITwoFloatProjectEvent toScaleEvent(IProjectEvent projectEvent) {
		return toTranslationEvent(projectEvent);
	}

	public static float getTranslationX(ITwoFloatProjectEvent projectEvent) {
		return projectEvent.getFloatValueA();
	}

	public static float getTranslationY(ITwoFloatProjectEvent projectEvent) {
		return projectEvent.getFloatValueB();
	}

	public static float getRotation(IFloatProjectEvent projectEvent) {
		return projectEvent.getFloatValue();
	}

	public static float getScaleX(ITwoFloatProjectEvent projectEvent) {
		return projectEvent.getFloatValueA();
	}

	public static float getScaleY(ITwoFloatProjectEvent projectEvent) {
		return projectEvent.getFloatValueB();
	}

	/**
	 * Changes only the type. It is used for phases such as MOVE_START that carry no new values, so
	 * valueA and valueB keep whatever was set before.
	 */
	public void setEventType(LayerTransformEventType transformEventType){
		this.transformEventType = transformEventType;
	}

	public void setTranslation(float translationX, float translationY) {
		this.transformEventType = LayerTransformEventType.MOVE;
		this.valueA = translationX;
		this.valueB = translationY;
	}

	/**
	 * Only valueA is written. valueB keeps its earlier value, and getFloatValue returns the angle.
	 */
	public void setRotation(float rotation) {
		this.transformEventType = LayerTransformEventType.ROTATE;
		this.valueA = rotation;
	}

	public void setScale(float scaleX, float scaleY) {
		this.transformEventType = LayerTransformEventType.SCALE;
		this.valueA = scaleX;
		this.valueB = scaleY;
	}

	@Override
	public float getFloatValue() {
		// Matches getFloatValueA, which lets the rotation and the first component of move or scale
		// share one field.
		return valueA;
	}

	@Override
	public float getFloatValueA() {
		return valueA;
	}

	@Override
	public float getFloatValueB() {
		return valueB;
	}

	@Override
	public int getEventType() {
		return transformEventType.getEventType();
	}

}
