/*
 * Wraps an inner event together with the layer it concerns, under the fixed ASSOCIATED code. The
 * static helpers test that code, cast to the wrapper interface, and unwrap the inner event before
 * passing it on. The layer-specific helper forwards only when the layer matches, and the general
 * one forwards the layer as well. The nested cache keeps the last wrapper it unwrapped, so the
 * layer stays available after the inner event is handed on.
 */
package com.jalnovik.androidstudioeditor.data.notification.event;

import com.jalnovik.androidstudioeditor.data.layers.ILayer;
import com.jalnovik.androidstudioeditor.data.notification.codes.LayerAssociatedEventType;
import com.jalnovik.androidstudioeditor.data.notification.handling.ILayerEventListener;
import com.jalnovik.androidstudioeditor.data.notification.handling.IProjectEventListener;

public class LayerAssociatedProjectEvent implements ILayerAssociatedProjectEvent {
	protected ILayer layer;
	protected IProjectEvent projectEvent;

	/**
	 * Checks only the type code, not the class. A caller must still cast and test for null.
	 */
	public static boolean isLayerAssociated(IProjectEvent projectEvent) {
		return projectEvent.getEventType() == LayerAssociatedEventType.ASSOCIATED.getEventType();
	}

	public static ILayerAssociatedProjectEvent toLayerAssociatedProjectEvent(
			IProjectEvent projectEvent) {
		if (projectEvent instanceof ILayerAssociatedProjectEvent) {
			return (ILayerAssociatedProjectEvent) projectEvent;
		} else {
			return null;
		}
	}

	/**
	 * The handler receives the inner event only when the wrapper's layer is the very same instance
	 * as the given one, since the test is == and not equals. It returns true when the event was
	 * delivered, so a caller can tell a delivered event from one that was skipped.
	 */
	public static boolean handleEventForLayer(IProjectEventListener handler, IProjectEvent projectEvent, ILayer layer) {
		if (isLayerAssociated(projectEvent)) {
			ILayerAssociatedProjectEvent layerAssociatedProjectEvent = LayerAssociatedProjectEvent
					.toLayerAssociatedProjectEvent(projectEvent);
			if (layerAssociatedProjectEvent != null) {
				ILayer currentLayer = layerAssociatedProjectEvent.getLayer();
				if (currentLayer == layer) {
					handler.onEvent(layerAssociatedProjectEvent.getEvent());
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Forwards the layer and inner event of any layer-associated event, with no filtering by
	 * layer. It returns false, and calls nothing, for any other event.
	 */
	public static boolean handleEvent(ILayerEventListener handler, IProjectEvent projectEvent) {
		if (isLayerAssociated(projectEvent)) {
			ILayerAssociatedProjectEvent layerAssociatedProjectEvent = LayerAssociatedProjectEvent
					.toLayerAssociatedProjectEvent(projectEvent);
			if (layerAssociatedProjectEvent != null) {
				handler.onEvent(layerAssociatedProjectEvent.getLayer(), layerAssociatedProjectEvent.getEvent());
				return true;
			}
		}
		return false;
	}

	public void setLayer(ILayer layer) {
		this.layer = layer;
	}

	public void setProjectEvent(IProjectEvent projectEvent) {
		this.projectEvent = projectEvent;
	}

	@Override
	public ILayer getLayer() {
		return layer;
	}

	@Override
	public IProjectEvent getEvent() {
		return projectEvent;
	}

	@Override
	public int getEventType() {
		// Always ASSOCIATED, whatever the inner event's own type is.
		return LayerAssociatedEventType.ASSOCIATED.getEventType();
	}

	/**
	 * Helper class for caching a layer from the layer-associated events.
	 */
	public static class LayerAssociatedEventCache {
		/**
		 * Holds the most recent wrapper that was unwrapped. A plain event does not clear it.
		 */
		protected ILayerAssociatedProjectEvent cachedLayerEvent = null;

		/**
		 * With wrapper W holding layer L and inner event E, the first call stores W and returns E,
		 * and a later call with W again returns E without the lookup. A later plain event P comes
		 * back unchanged, while getCachedLayer still reports L.
		 */
		public IProjectEvent getLayerlessEvent(IProjectEvent originalEvent) {
			if (originalEvent == cachedLayerEvent) {
				// Already cached: unwrap the inner event
				originalEvent = cachedLayerEvent.getEvent();
			} else if (isLayerAssociated(originalEvent)) {
				ILayerAssociatedProjectEvent layerAssociatedProjectEvent = LayerAssociatedProjectEvent
						.toLayerAssociatedProjectEvent(originalEvent);
				if (layerAssociatedProjectEvent != null) {
					cachedLayerEvent = layerAssociatedProjectEvent;
					originalEvent = cachedLayerEvent.getEvent();
				}
			}
			return originalEvent;
		}

		public ILayer getCachedLayer() {
			return cachedLayerEvent == null ? null : cachedLayerEvent.getLayer();
		}
	}

}
