/*
 * Keeps the adapter's list of LayerOverlayControls in step with the project's layers. For add,
 * remove and move events, it reads the absolute layer indices, shifts them down by one when the
 * base layer is ignored, and drops invalid ones. Each valid event becomes a Runnable posted to the
 * UI thread, and that Runnable edits the adapter there. Adding needs the layer object, so it is
 * handled only through the overload that receives a layer; removing and moving need only indices.
 */
package com.jalnovik.androidstudioeditor.controller.layer;

import com.jalnovik.androidstudioeditor.data.layers.ILayer;
import com.jalnovik.androidstudioeditor.data.notification.codes.LayersEventType;
import com.jalnovik.androidstudioeditor.data.notification.event.IIntProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.IProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.ITwoIntProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.LayerAssociatedProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.LayersEvent;
import com.jalnovik.androidstudioeditor.data.notification.handling.ILayerEventListener;
import com.jalnovik.androidstudioeditor.data.notification.handling.IProjectEventListener;
import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;

/**
 * Manages adding, removing and moving the layer controls
 */
public class LayerOverlayControlsLayerListener implements IProjectEventListener, ILayerEventListener {

    protected final LayerOverlayControlsContext context;
    protected final LayerOverlayControlsAdapter layerOverlayControlsAdapter;

    // When set, layer indices are shifted down by one to skip the base layer
    protected final boolean isBaseLayerIgnored;

    public LayerOverlayControlsLayerListener(LayerOverlayControlsContext context, LayerOverlayControlsAdapter layerOverlayControlsAdapter, boolean isBaseLayerIgnored) {
        this.context = context;
        this.layerOverlayControlsAdapter = layerOverlayControlsAdapter;
        this.isBaseLayerIgnored = isBaseLayerIgnored;
    }

    /**
     * A callback proxy for the following callbacks:
     * <ul>
     * <li>Add layer</li>
     * <li>Remove layer</li>
     * <li>Move layer</li>
     * </ul>
     *
     * @param event The event to receive.
     */
    @Override
    public void onEvent(IProjectEvent event) {
        // Layer-associated events are handled by handleEvent. Of the rest, ADD_LAYER is dropped
        // because it has no layer, and everything else goes to the two-argument overload with a
        // null layer.
        if (LayerAssociatedProjectEvent.handleEvent(this, event)) {
            // Already handled
            return;
        }

        // Add layer is only handled when the layer is known
        if (event.getEventType() == LayersEventType.ADD_LAYER.getEventType()) {
            // Nothing to do without a layer
        } else {
            // Make this call where the layer might not be available
            onEvent(null, event);
        }
    }

    @Override
    public void onEvent(ILayer layer, IProjectEvent event) {
        Runnable runnable;

        // Events that are not layer events give a null type and are ignored.
        LayersEventType layerEventType = LayersEvent.getLayerEventType(event);
        if (layerEventType != null) {
            LayersEvent layersEvent = LayersEvent.toLayersEvent(event);
            if (layersEvent != null) {
                switch (layerEventType) {
                    case ADD_LAYER: {
                        int index = getIndex(layersEvent);
                        // With the base layer ignored, absolute index 0 (the base layer) becomes
                        // -1 and is skipped, while absolute index 3 becomes adapter position 2.
                        if (index < 0) {
                            return;
                        }
                        runnable = new AddLayerRunnable(layer, index);
                    }
                    break;
                    case REMOVE_LAYER: {
                        int index = getIndex(layersEvent);
                        if (index < 0) {
                            return;
                        }
                        runnable = new RemoveLayerRunnable(index);
                    }
                    break;
                    case MOVE_LAYER: {
                        int oldIndex = getOldIndex(layersEvent);
                        int newIndex = getNewIndex(layersEvent);
                        // A move is dropped if either index falls on the base layer or the
                        // position does not change.
                        if (oldIndex < 0 || newIndex < 0 || oldIndex == newIndex) {
                            return;
                        }
                        runnable = new MoveLayerRunnable(oldIndex, newIndex);
                    }
                    break;
                    default:
                        return;
                }

                // All adapter changes happen on the UI thread. Each Runnable carries the indices
                // computed when its event arrived.
                UiUtils.postOnUiThread(runnable);
            }
        }
    }

    protected class AddLayerRunnable implements Runnable {
        protected final ILayer layer;
        protected final int index;

        public AddLayerRunnable(ILayer layer, int index) {
            this.layer = layer;
            this.index = index;
        }

        @Override
        public void run() {
            addLayerControls(layer, index);
        }
    }

    protected void addLayerControls(ILayer layer, int layerIndex) {
        // Each added layer gets a new controller, which registers itself as a listener on that
        // layer in its constructor.
        LayerOverlayControls layerOverlayControls = new LayerOverlayControls(context, layer);
        layerOverlayControlsAdapter.add(layerIndex, layerOverlayControls);
    }

    protected class RemoveLayerRunnable implements Runnable {
        protected final int index;

        public RemoveLayerRunnable(int index) {
            this.index = index;
        }

        @Override
        public void run() {
            removeLayerControls(index);
        }
    }

    protected void removeLayerControls(int layerIndex) {
        // The controller is looked up by position and then removed as an object.
        LayerOverlayControls layerOverlayControls = layerOverlayControlsAdapter.get(layerIndex);
        layerOverlayControlsAdapter.remove(layerOverlayControls);
    }

    protected class MoveLayerRunnable implements Runnable {
        protected final int oldIndex;
        protected final int newIndex;

        public MoveLayerRunnable(int oldIndex, int newIndex) {
            this.oldIndex = oldIndex;
            this.newIndex = newIndex;
        }

        @Override
        public void run() {
            moveLayerControls(oldIndex, newIndex);
        }
    }
    
    protected void moveLayerControls(int oldLayerIndex, int newLayerIndex) {
        // The new index applies to the list after the removal. For example, moving 0 to 2 in
        // [A,B,C] removes A to give [B,C], then inserts it at 2 to give [B,C,A].
        LayerOverlayControls layerOverlayControls = layerOverlayControlsAdapter.remove(oldLayerIndex);
        layerOverlayControlsAdapter.add(newLayerIndex, layerOverlayControls);
    }

    protected int getIndex(IIntProjectEvent event) {
        int absoluteLayerIndex = LayersEvent.getLayerIndex(event);
        return adjustIndexForBase(absoluteLayerIndex);
    }

    protected int getOldIndex(ITwoIntProjectEvent event) {
        int absoluteLayerIndex = LayersEvent.getOldLayerIndex(event);
        return adjustIndexForBase(absoluteLayerIndex);
    }

    protected int getNewIndex(ITwoIntProjectEvent event) {
        int absoluteLayerIndex = LayersEvent.getNewLayerIndex(event);
        return adjustIndexForBase(absoluteLayerIndex);
    }

    /**
     * With the base layer ignored, absolute 1 maps to 0; otherwise the index is unchanged.
     */
    protected int adjustIndexForBase(int absoluteLayerIndex) {
        return isBaseLayerIgnored ? absoluteLayerIndex - 1 : absoluteLayerIndex;
    }
}
