/*
 * Records a project's edits as undoable history items by listening to project and layer events,
 * grouping related events into one recording item and committing it to an ordered list. onEvent
 * strips the layer from each event, then picks or creates a recording item by event kind. It feeds
 * that item events until the item reports it is finished or an event of another kind arrives;
 * finishCurrentHistoryItem then appends it, first dropping any redo tail. currentPointInHistory
 * indexes the last applied item and is incremented as soon as recording starts, so while recording
 * it names the slot the pending item will take. Undo and redo replay stored states into the
 * project or layer while isEventHandlingDisabled is set, so the replay is not itself recorded.
 */
package com.jalnovik.androidstudioeditor.controller.Project;

import android.support.annotation.StringRes;
import android.util.Log;

import com.jalnovik.androidstudioeditor.data.Project;
import com.jalnovik.androidstudioeditor.data.Transform;
import com.jalnovik.androidstudioeditor.data.layers.ILayer;
import com.jalnovik.androidstudioeditor.data.notification.codes.FilterEventType;
import com.jalnovik.androidstudioeditor.data.notification.codes.LayerColorEvent;
import com.jalnovik.androidstudioeditor.data.notification.codes.LayerTransformEventType;
import com.jalnovik.androidstudioeditor.data.notification.codes.LayersEventType;
import com.jalnovik.androidstudioeditor.data.notification.event.FilterEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.IIntProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.IProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.ITwoIntProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.IntProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.LayerAssociatedProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.LayerTransformEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.LayersEvent;
import com.jalnovik.androidstudioeditor.data.notification.handling.IProjectEventListener;
import com.jalnovik.androidstudioeditor.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives events from the project and, after registration in onEvent, from each added layer, all
 * through the same onEvent method.
 */
public class EditHistory implements IProjectEventListener{
    public static final String TAG = "EditHistory";

    //Integer type identifiers, hashed from strings, used to tell history items apart quickly.
    protected static final int MOVE_TYPE = Utils.hash("Move");
    protected static final int TRANSFORMATION_TYPE = Utils.hash("TransformationEvent");
    protected static final int COLOR_TYPE = Utils.hash("Color");
    protected static final int FILTER_HISTORY_ITEM = Utils.hash("Filter history item");

    /**
     * Hands back each event without its layer and remembers the layer of the latest
     * layer-associated event; getCurrentLayer prefers that layer over the selected one.
     */
    protected final LayerAssociatedProjectEvent.LayerAssociatedEventCache layerAssociatedEventCache =
            new LayerAssociatedProjectEvent.LayerAssociatedEventCache();
    protected final ProjectSelectedLayer projectSelectedLayer;
    /**
     * Committed items in the order they were applied; entries after currentPointInHistory form the
     * redo tail, which is discarded when a new item is committed.
     */
    protected List<IHistoryItem> history = new ArrayList<>();
    /**
     * Index of the last applied item, or -1 when nothing can be undone; for example, with three
     * items all applied it is 2, and after one undo it is 1.
     */
    protected int currentPointInHistory = -1;
    /**
     * The single item currently collecting events, or null between items; at most one exists at a
     * time.
     */
    protected IRecordingHistoryItem workingHistoryItem = null;
    /**
     * Checked in onEvent; set around every replay into the project or a layer so that the change
     * the history causes is not recorded as a new edit.
     */
    protected boolean isEventHandlingDisabled = false;

    /**
     * This is an edit history manager.
     * As its name suggests, it keeps a recent history of changes made to a project.
     * In order to listen for events, it registers itself as a listener of the project.
     *
     * Once created, this class cannot be destroyed, so you may want to weakly reference it, so the garbage collector can destroy it when it no longer required.
     * If it was to be destroyed, it would be required to remove itself from Project's event listeners in order to prevent a memory leak, along with any memory leaks caused by child history items.
     *
     * Tip: Think of the current undo position as being at the "-1" position, as in this illustration:
     * Undo position:       -1   0   1   2   3   <-- this indicates the current edit point
     * History:                A   B   C   D     <-- this indicates history items
     * Is undo available:   f   t   t   t   t
     * Is redo available:   t   t   t   t   f
     *
     * @param projectSelectedLayer a wrapper around {@link Project}, whose project provides events as they occur.
     */
    public EditHistory(ProjectSelectedLayer projectSelectedLayer) {
        this.projectSelectedLayer = projectSelectedLayer;

        // Disabled during registration so that any event delivered while the listener is being
        // added is not recorded.
        isEventHandlingDisabled = true;
        this.projectSelectedLayer.getProject().addListener(this);
        isEventHandlingDisabled = false;
    }

    public boolean canUndo() {
        // While an item is recording, the point already sits on that item's reserved slot, so this
        // is true even if the committed history is still empty.
        return currentPointInHistory != -1;
    }

    public boolean canRedo() {
        // With three items, redo is possible only at points -1, 0 and 1; while an item is
        // recording at the end the point equals the size, so redo is not offered.
        return (currentPointInHistory < history.size() - 1);
    }

    public void undo() {
        if (!canUndo()) {
            Log.w(TAG, "Unable to comply with the undo request.");
            return;
        }
        // Reached when an item is still recording (the point then sits one past the last committed
        // item) or when the point has run past the end of the list.
        if ((currentPointInHistory >= history.size()) || (workingHistoryItem != null)) {//sanity check the history point
            //A history item is still being recorded, so finish it (if possible) before undoing
            finishCurrentHistoryItem();
            if (currentPointInHistory < 0) {//the unfinished item was discarded and nothing is left to undo
                return;
            }
            if (currentPointInHistory >= history.size()) {
                Log.e(TAG, "While undoing, the current point in history has reached an unexpected state." +
                        " Current history item: " + currentPointInHistory +
                        "    History length: " + history.size());
                return;
            }
        }

        // The item at the point is the latest applied one; undoing it and stepping back makes it
        // the first item redo will replay.
        IHistoryItem historyItem = history.get(currentPointInHistory);
        historyItem.undo();

        --currentPointInHistory;
    }

    public void redo() {
        if (!canRedo()) {
            Log.w(TAG, "Unable to comply with the redo request.");
            return;
        }

        // The point is advanced first because the item after it is the next to reapply; from -1,
        // the first redo replays index 0.
        currentPointInHistory++;
        IHistoryItem historyItem = history.get(currentPointInHistory);
        historyItem.redo();
    }

    public void clear() {
        // Locks the list as onEvent does, so an event cannot be recorded halfway through the
        // reset.
        synchronized (history) {
            for (IHistoryItem historyItem : history) {
                // Each item gets a chance to release what it holds, such as a layer removed from
                // the project that an add/remove item keeps for re-adding.
                historyItem.destroy();
            }
            history.clear();
            if (workingHistoryItem != null) {
                workingHistoryItem.destroy();
                workingHistoryItem = null;
            }
            currentPointInHistory = -1;
        }
    }

    @Override
    public void onEvent(IProjectEvent projectEvent) {
        //We don't care about the layer in the event, so manually get the layer-less event
        IProjectEvent layerlessEvent = layerAssociatedEventCache.getLayerlessEvent(projectEvent);

        synchronized (history) {
            // Events outside the five handled kinds, and every event caused by the history's own
            // replay, are ignored here.
            if (!isEventHandlingDisabled && handlesEvent(layerlessEvent)) {
                // A new item starts when nothing is pending, or when the pending item does not
                // accept this kind of event; in that case the pending item is finished first so it
                // commits into its slot before the new item reserves the next one.
                if (workingHistoryItem == null) {
                    workingHistoryItem = createHistoryItem(layerlessEvent);
                } else if (!workingHistoryItem.isEventHandled(layerlessEvent)) {
                    finishCurrentHistoryItem();
                    workingHistoryItem = createHistoryItem(layerlessEvent);
                }
                // The working item may still reject the event, in which case recordEvent retries
                // once with a fresh item.
                recordEvent(layerlessEvent);
            }
        }

        // Runs outside the disabled-flag check, so listener registration also follows layer
        // additions and removals caused by undo or redo; the history listens to the layer
        // getCurrentLayer reports so that layer's own events reach onEvent.
        if (layerlessEvent.getEventType() == LayersEventType.ADD_LAYER.getEventType()) {
            getCurrentLayer().addLayerEventListener(this);
        } else if (layerlessEvent.getEventType() == LayersEventType.REMOVE_LAYER.getEventType()) {
            getCurrentLayer().removeLayerEventListener(this);
        }
    }

    /**
     * Additions and removals share one item class, which remembers which of the two it recorded.
     */
    protected static boolean isAddRemoveEvent(IProjectEvent projectEvent) {
        int eventType = projectEvent.getEventType();
        return ((eventType == LayersEventType.ADD_LAYER.getEventType())
                || (eventType == LayersEventType.REMOVE_LAYER.getEventType()));
    }

    protected static boolean isMoveLayerEvent (IProjectEvent projectEvent) {
        return projectEvent.getEventType() == LayersEventType.MOVE_LAYER.getEventType();
    }

    protected static boolean isTransformationEvent(IProjectEvent projectEvent) {
        return LayerTransformEvent.isLayerTransformEvent(projectEvent);
    }

    protected static boolean isColorEvent(IProjectEvent projectEvent) {
        return LayerColorEvent.isLayerColorEvent(projectEvent.getEventType());
    }

    protected static boolean isFilterEvent(IProjectEvent projectEvent) {
        return projectEvent.getEventType() == FilterEventType.CHANGE.getEventType();
    }

    /**
     * Only these five kinds ever create a history item; anything else passes through onEvent
     * untouched apart from listener registration.
     */
    protected boolean handlesEvent(IProjectEvent projectEvent) {
        return isMoveLayerEvent(projectEvent) ||
                isAddRemoveEvent(projectEvent) ||
                isTransformationEvent(projectEvent) ||
                isColorEvent(projectEvent) ||
                isFilterEvent(projectEvent);
    }

    /**
     * Walks backward from the slot before the current point; while recording, that slot holds the
     * latest committed and still applied item, so undone items are never considered. For example,
     * point 3 checks indices 2, 1 and 0. Layers are compared by identity, and null is returned
     * when no match exists or an item's type tag does not match its class.
     */
    protected TransformationHistoryItem getLastTransformEventForLayer(ILayer layer) {
        //let it be noted that this time complexity is O(n)
        for (int historyIndex = currentPointInHistory - 1; historyIndex >= 0; --historyIndex) {
            IHistoryItem historyItem = history.get(historyIndex);
            if (historyItem.getType() == TRANSFORMATION_TYPE) {
                TransformationHistoryItem transformationHistoryItem;
                try {
                    transformationHistoryItem = (TransformationHistoryItem)historyItem;
                } catch (ClassCastException e) {
                    Log.e(TAG, "History item is marked with the transformation type, but it is not.");
                    return null;
                }
                if (transformationHistoryItem.getLayer() == layer) {
                    return transformationHistoryItem;
                }
            }
        }
        return null;
    }

    /**
     * Same backward search as the transformation search above, matching color items for the given
     * layer by identity.
     */
    protected ColorHistoryItem getLastColorEventForLayer(ILayer layer) {
        for (int historyIndex = currentPointInHistory - 1; historyIndex >= 0; --historyIndex) {
            IHistoryItem historyItem = history.get(historyIndex);
            if (historyItem.getType() == COLOR_TYPE) {
                ColorHistoryItem colorHistoryItem;
                try {
                    colorHistoryItem = (ColorHistoryItem)historyItem;
                } catch (ClassCastException e) {
                    Log.e(TAG, "History item is marked with the color type, but it is not.");
                    return null;
                }
                if (colorHistoryItem.getLayer() == layer) {
                    return colorHistoryItem;
                }
            }
        }
        return null;
    }

    protected ILayer getCurrentLayer() {
        // Falls back to the project's selected layer when no layer-associated event has been
        // cached.
        ILayer layer = layerAssociatedEventCache.getCachedLayer();//prefer the layer of the latest layer event
        if (layer == null) {
            layer = projectSelectedLayer.getSelectedLayer();
        }
        return layer;
    }

    protected IRecordingHistoryItem createHistoryItem(IProjectEvent projectEvent) {
        // Reserves the slot the new item will take; every path that later drops the item (a second
        // rejection in recordEvent, an incomplete or misplaced item in finishCurrentHistoryItem)
        // decrements the point again. Returns null if no kind matches, but onEvent only reaches
        // this after handlesEvent has accepted the event.
        ++currentPointInHistory;
        return (isMoveLayerEvent(projectEvent)) ? new MoveLayerHistoryItem() :
                (isAddRemoveEvent(projectEvent)) ? new AddRemoveLayerHistoryItem() :
                        (isTransformationEvent(projectEvent)) ? new TransformationHistoryItem() :
                                (isColorEvent(projectEvent)) ? new ColorHistoryItem() :
                                        (isFilterEvent(projectEvent)) ? new FilterHistoryItem() :
                                                null;
    }

    protected void recordEvent(IProjectEvent projectEvent) {
        //If the event can't be handled, then workingHistoryItem will reject the event.
        //If recording fails, we should finish the item, and then try again.
        if (!workingHistoryItem.recordEvent(projectEvent)) {
            finishCurrentHistoryItem();
            workingHistoryItem = createHistoryItem(projectEvent);
            // If even a fresh item rejects the event, the reservation made by createHistoryItem is
            // undone and the event is dropped.
            if (!workingHistoryItem.recordEvent(projectEvent)) {
                Log.e(TAG, "Failed to record event " + projectEvent.getEventType() +
                        " because the new history item couldn't even handle it.");
                workingHistoryItem = null;
                --currentPointInHistory;
                return;
            }
        }

        //If the event is recorded, then check to see if an item is finished with this latest event.
        //If it is, finish out this item, since we shouldn't expect another event to be paired with this item.
        if (workingHistoryItem.isItemFinished()) {
            finishCurrentHistoryItem();
        }
    }

    protected void finishCurrentHistoryItem() {
        if (workingHistoryItem != null) {
            // An incomplete item is destroyed and its reserved slot is released, so nothing is
            // added to the list.
            if (!workingHistoryItem.isItemComplete()) {
                workingHistoryItem.logWhyIncomplete();
                workingHistoryItem.destroy();
                --currentPointInHistory;
            } else if (currentPointInHistory == history.size()) {//if we are at the end of the list, add regularly
                history.add(workingHistoryItem.getHistoryItem());
            } else if (currentPointInHistory < history.size()) {
                // A point below the size means undos happened; the redo tail from the point onward
                // is removed before appending. For example, with [A,B,C] undone twice the point is
                // 0, the new item reserves 1, B and C are destroyed, and the history becomes [A,X]
                // with point 1.
                clearHistoryStartingWithIndex(currentPointInHistory);

                history.add(workingHistoryItem.getHistoryItem());

                if (currentPointInHistory != history.size() - 1) {//sanity check
                    Log.e(TAG, "After replacing the history, the current point in history has reached an unexpected state." +
                            " Current history item: " + currentPointInHistory +
                            "    History length: " + history.size());
                }
            } else {
                // A point above the size has no valid slot, so the item is destroyed and its
                // reservation released.
                Log.e(TAG, "The current point in history has reached an unexpected state." +
                        " Current history item: " + currentPointInHistory +
                        "    History length: " + history.size());
                workingHistoryItem.destroy();
                --currentPointInHistory;
            }

            // On every path the pending item is cleared, so the next handled event starts a fresh
            // one.
            workingHistoryItem = null;
        }
    }

    protected void clearHistoryStartingWithIndex(int startingIndex) {
        // Re-reads the size after each removal and always removes the last entry, so no elements
        // shift; for size 5 and start 2 it removes indices 4, 3 and 2, and a start at or past the
        // size removes nothing.
        for (int historyCount = history.size(); historyCount > startingIndex; historyCount = history.size()) {
            IHistoryItem historyItem = history.remove(historyCount - 1);
            historyItem.destroy();
        }
    }

    /**
     * Forwards an event to a layer without the history recording the resulting change.
     */
    protected void post(ILayer layer, IProjectEvent projectEvent) {
        isEventHandlingDisabled = true;
        layer.onEvent(projectEvent);
        isEventHandlingDisabled = false;
    }

    /**
     * Changes the selected layer without the history recording any resulting events.
     */
    protected void select(int layerIndex) {
        isEventHandlingDisabled = true;
        projectSelectedLayer.selectLayer(layerIndex);
        isEventHandlingDisabled = false;
    }

    /**
     * Supplies a before-state for a transformation item: either an earlier transformation item,
     * whose stored transform is its after-state, or a snapshot of the layer.
     */
    protected interface ILayerTransformRetainer {
        ILayer getLayer();
        void setLayer(ILayer layer);
        float[] getStoredTransform();
    }

    /**
     * Captures the layer's transform once, at construction, for use as the before-state when no
     * earlier applied transformation item exists for that layer.
     */
    protected static class LayerInitialTransform implements ILayerTransformRetainer {//This is a initial transform for when a  previous transform event can't be found
        protected final float[] transform = Transform.create();
        protected ILayer layer;

        public LayerInitialTransform(ILayer layer) {
            this.layer = layer;
            layer.getTransform(transform);
        }

        @Override
        public ILayer getLayer() {
            return layer;
        }

        @Override
        public void setLayer(ILayer layer) {
            this.layer = layer;
        }

        @Override
        public float[] getStoredTransform() {
            return transform;
        }
    }

    protected interface IRecordingHistoryItem {//wrapper for history items under construction
        /**
         * Determines if the event is handled by this history item.
         * @param projectEvent event to determine if handled.
         * @return true if handled
         */
        boolean isEventHandled(IProjectEvent projectEvent);
        /**
         * Determines if the item is finished by the latest recorded event.
         * Generally, this should only return true from an event that ends a history item.
         * This is because when this item is detected as finished, {@link #getHistoryItem()} will be called to add the history item.
         * @return true if finished
         */
        boolean isItemFinished();
        /**
         * Determines if the history item is ready to be added to the history.
         * @return true if complete
         */
        boolean isItemComplete();
        /**
         * Logs a debug reason if this event isn't complete.
         */
        void logWhyIncomplete();
        /**
         * Records the change described by the event. Note that the event is not handled, and so it will not actually perform the event again.
         * @param projectEvent event to record.
         * @return {@code false} if the {@code projectEvent} was rejected because the event is not handled.
         */
        boolean recordEvent(IProjectEvent projectEvent);
        /**
         * Called when an item is committed; every implementation in this class returns the
         * recording object itself, the color item first filling in a missing end color.
         */
        IHistoryItem getHistoryItem();
        /**
         * Called when a recording item is discarded without being committed.
         */
        void destroy();
    }

    /**
     * A committed entry; EditHistory runs undo and redo with the point positioned on it, and calls
     * destroy when the entry is dropped from the list or the history is cleared.
     */
    protected interface IHistoryItem {
        void undo();
        void redo();

        /**
         * Used for a quick rough-check look at the history item.
         * @return An integer identifying the kind of this history item.
         */
        int getType();

        void destroy();
    }

    /**
     * A single color history item per layer.
     */
    protected class ColorHistoryItem implements IRecordingHistoryItem, IHistoryItem {
        /**
         * Bound to the current layer on the first recorded color event and kept for undo and redo.
         */
        protected ILayer layer = null;
        protected int startColor;
        protected int endColor;
        /**
         * Holds the two bits from the constants at the end of the class, telling whether the start
         * and end colors have been captured.
         */
        protected int flags = 0;
        /**
         * Reused for every replay so that setColor allocates no events.
         */
        protected final IntProjectEvent layerColorEvent = new IntProjectEvent();

        public ILayer getLayer() {
            return layer;
        }

        @Override
        public boolean isEventHandled(IProjectEvent projectEvent) {
            return isColorEvent(projectEvent);
        }

        @Override
        public boolean isItemFinished() {
            // Finished only once both a start and an end color have been captured.
            return isStartColorSet() && isEndColorSet();
        }

        @Override
        public boolean isItemComplete() {
            // If no start color was captured, the end color of the latest applied color item for
            // the same layer is borrowed; without such an item the edit cannot be undone and is
            // incomplete.
            if (!isStartColorSet()) {
                if (layer == null) {
                    return false;
                }
                ColorHistoryItem previousColorHistoryItem = getLastColorEventForLayer(layer);
                if (previousColorHistoryItem == null) {
                    return false;
                }
                setStartColor(previousColorHistoryItem.endColor);
            }

            // An edit that leaves the color unchanged is dropped; for example, start color 5 and
            // current color 5 make the item incomplete.
            return (layer.getColor() != startColor);
        }

        @Override
        public void logWhyIncomplete() {
            if (!isStartColorSet()) {
                Log.d(TAG, "Color history item did not get the starting color");
            }
            if (layer.getColor() == startColor) {
                Log.d(TAG, "The color did not change");
            }
        }

        @Override
        public boolean recordEvent(IProjectEvent projectEvent) {
            // Returns null for events that are not color events; the rejection lets EditHistory
            // retry with a fresh item.
            LayerColorEvent layerColorEvent = LayerColorEvent.toLayerColorEvent(projectEvent.getEventType());
            if (layerColorEvent == null) {
                return false;
            }
            if (layer == null) {
                layer = getCurrentLayer();
            }
            // Start and end colors are read from the layer when those events arrive; other color
            // events only bind the layer, since the final value is read at the end.
            switch (layerColorEvent) {
                case COLOR_START:
                    setStartColor();
                    break;
                case COLOR_END:
                    setEndColor();
                    break;
            }
            return true;
        }

        @Override
        public IHistoryItem getHistoryItem() {
            // When the item is committed early, for example by an undo or by an event of another
            // kind, the end color is whatever the layer shows at that moment.
            if (!isEndColorSet()) {
                setEndColor();
            }
            return this;
        }

        @Override
        public void destroy() {
        }

        @Override
        public int getType() {
            return COLOR_TYPE;
        }

        @Override
        public void undo() {
            setColor(startColor);
        }

        @Override
        public void redo() {
            setColor(endColor);
        }

        /**
         * Tests bit 0 of the flags, set by either setStartColor overload.
         */
        protected boolean isStartColorSet() {
            return ((flags & COLOR_HISTORY_ITEM_FLAG_IS_START_COLOR_SET) != 0);
        }

        protected boolean isEndColorSet() {
            return ((flags & COLOR_HISTORY_ITEM_FLAG_IS_END_COLOR_SET) != 0);
        }

        protected void setStartColor() {
            setStartColor(layer.getColor());
        }

        protected void setStartColor(int startColor) {
            this.startColor = startColor;
            flags |= COLOR_HISTORY_ITEM_FLAG_IS_START_COLOR_SET;
        }

        protected void setEndColor() {
            this.endColor = layer.getColor();
            flags |= COLOR_HISTORY_ITEM_FLAG_IS_END_COLOR_SET;
        }

        /**
         * Replays a full start, set and end sequence into the layer, like a user edit, while
         * recording is suppressed.
         */
        protected void setColor(int color) {
            isEventHandlingDisabled = true;
            layerColorEvent.setEventType(LayerColorEvent.COLOR_START.getEventType());
            layer.onEvent(layerColorEvent);
            layerColorEvent.setEventType(LayerColorEvent.COLOR.getEventType());
            layerColorEvent.setValue(color);
            layer.onEvent(layerColorEvent);
            layerColorEvent.setEventType(LayerColorEvent.COLOR_END.getEventType());
            layer.onEvent(layerColorEvent);
            isEventHandlingDisabled = false;
        }
    }

    /**
     * This is a single transform history item per layer.
     * The history item is generated at the first event.
     * It is only finished at the TRANSFORMATION_END event.
     * On the TRANSFORMATION_END event, {@link #recordEvent(IProjectEvent)} gets the current transform.
     */
    protected class TransformationHistoryItem implements IRecordingHistoryItem, IHistoryItem, ILayerTransformRetainer {
        /**
         * The before-state used by undo; resolved on the first recorded event and reused for the
         * rest of the item.
         */
        protected ILayerTransformRetainer previousTransform = null;
        protected ILayer layer = null;
        protected final float[] transformAfter = Transform.create();
        /**
         * Set only by the end event; until then the after-state is provisional.
         */
        protected boolean isTransformFinished;

        @Override
        public boolean isEventHandled(IProjectEvent projectEvent) {
            return isTransformationEvent(projectEvent);
        }

        @Override
        public boolean isItemFinished() {
            // Finished only after the end event, once a before-state has been obtained.
            return (previousTransform != null) && isTransformFinished;
        }

        @Override
        public boolean isItemComplete() {
            // If the end event never arrived, the layer's current transform is taken as the
            // after-state, so an item committed early still records what the layer shows.
            if ((layer != null) && !isTransformFinished) {
                layer.getTransform(transformAfter);
            }
            // Complete only when the transform actually changed relative to the before-state.
            return (previousTransform != null) &&
                    !Transform.equals(previousTransform.getStoredTransform(), transformAfter);
        }

        @Override
        public void logWhyIncomplete() {
            if (previousTransform == null) {
                Log.d(TAG, "Did not obtain the previous transform.");
            }
            if (!isTransformFinished) {
                Log.d(TAG, "No transformation occurred.");
            }
        }

        @Override
        public boolean recordEvent(IProjectEvent projectEvent) {
            LayerTransformEventType layerTransformEventType = LayerTransformEventType.toLayerTransformEventType(projectEvent.getEventType());
            if (layerTransformEventType == null) {
                return false;
            }

            // The layer is bound once and kept for the rest of this item's life.
            if (layer == null) {//pre-check
                layer = getCurrentLayer();
            }

            // Resolved before the end event is handled, so the before-state is never taken from
            // this item's own after-state.
            if (previousTransform == null) {
                setPreviousTransform();
            }

            // Only the end event does any work; other transformation events just keep the item
            // open.
            switch (layerTransformEventType) {
                case TRANSFORMATION_END:
                    getLayer().getTransform(transformAfter);
                    isTransformFinished = true;
                    break;
            }

            return true;
        }

        @Override
        public IHistoryItem getHistoryItem() {
            return this;
        }

        @Override
        public void destroy() {
        }

        @Override
        public int getType() {
            return TRANSFORMATION_TYPE;
        }

        @Override
        public void undo() {
            // Restores either the after-state of the previous transformation item for this layer
            // or the initial snapshot.
            setTransform(previousTransform.getStoredTransform());
        }

        @Override
        public void redo() {
            setTransform(transformAfter);
        }

        @Override
        public ILayer getLayer() {
            return layer;
        }

        /**
         * Also rebinds the before-state holder, which may be an earlier committed history item.
         */
        @Override
        public void setLayer(ILayer layer) {
            this.layer = layer;
            previousTransform.setLayer(layer);
        }

        /**
         * Later transformation items for the same layer use this after-state as their
         * before-state.
         */
        @Override
        public float[] getStoredTransform() {
            return transformAfter;
        }

        protected void setPreviousTransform() {
            // Searches the applied history for the same layer and falls back to a snapshot of the
            // layer's current transform.
            previousTransform = getLastTransformEventForLayer(getLayer());
            if (previousTransform == null) {
                previousTransform = new LayerInitialTransform(getLayer());
            }
        }

        /**
         * Writes the transform directly to the layer while recording is suppressed.
         */
        protected void setTransform(float[] inputTransform) {
            isEventHandlingDisabled = true;
            getLayer().setTransform(inputTransform);
            isEventHandlingDisabled = false;
        }
    }

    protected class MoveLayerHistoryItem implements IRecordingHistoryItem, IHistoryItem {
        /**
         * -1 marks an index not yet received; both come from a single move event.
         */
        protected int oldIndex = -1;
        protected int newIndex = -1;

        @Override
        public boolean isEventHandled(IProjectEvent projectEvent) {
            return isMoveLayerEvent(projectEvent);
        }

        @Override
        public boolean isItemFinished() {
            return isItemComplete();
        }

        @Override
        public boolean isItemComplete() {
            return (oldIndex != -1) && (newIndex != -1);
        }

        @Override
        public void logWhyIncomplete() {
            if (oldIndex == -1) {
                Log.d(TAG, "Did not get the old index to move.");
            }
            if (newIndex == -1) {
                Log.d(TAG, "Did not get the new index to move");
            }
        }

        @Override
        public boolean recordEvent(IProjectEvent projectEvent) {
            // Returns null for non-move events, which makes this item reject them.
            ITwoIntProjectEvent projectEventWithInt = LayersEvent.toMoveLayerEvent(projectEvent);
            if (projectEventWithInt == null) {
                return false;
            }
            oldIndex = LayersEvent.getOldLayerIndex(projectEventWithInt);
            newIndex = LayersEvent.getNewLayerIndex(projectEventWithInt);
            return true;
        }

        @Override
        public IHistoryItem getHistoryItem() {
            return this;
        }

        @Override
        public void destroy() {
        }

        @Override
        public int getType() {
            return MOVE_TYPE;
        }

        @Override
        public void undo() {
            // Reverses the move; for example, an item recorded as 1 to 3 undoes as a move from 3
            // back to 1.
            moveLayer(newIndex, oldIndex);
        }

        @Override
        public void redo() {
            moveLayer(oldIndex, newIndex);
        }

        protected void moveLayer(int fromIndex, int toIndex) {
            isEventHandlingDisabled = true;//we don't want the history to get an event while we are providing the history change
            projectSelectedLayer.getProject().moveLayer(fromIndex, toIndex);
            isEventHandlingDisabled = false;
        }
    }

    protected class AddRemoveLayerHistoryItem implements IRecordingHistoryItem, IHistoryItem {
        /**
         * Holds a layer while it is outside the project: captured at removal, handed back to the
         * project by addLayer, and freed by destroy if still held.
         */
        protected ILayer layerClone = null;
        protected int index = -1;
        protected LayersEventType layersEventType = null;

        @Override
        public boolean isEventHandled(IProjectEvent projectEvent) {
            return isAddRemoveEvent(projectEvent);
        }

        @Override
        public boolean isItemFinished() {
            return isItemComplete();
        }

        @Override
        public boolean isItemComplete() {
            return (index != -1);
        }

        @Override
        public void logWhyIncomplete() {
            if (index == -1) {
                Log.d(TAG, "Layer index was not provided.");
            }
        }

        @Override
        public boolean recordEvent(IProjectEvent projectEvent) {
            LayersEventType currentLayersEventType = LayersEvent.getLayerEventType(projectEvent);

            IIntProjectEvent layerIndexEvent;
            // REMOVE_LAYER captures the layer getCurrentLayer reports for this event and then
            // falls through to share the index handling with ADD_LAYER.
            switch (currentLayersEventType) {
                case REMOVE_LAYER:
                    layerClone = getCurrentLayer();
                case ADD_LAYER:
                    layersEventType = currentLayersEventType;

                    // The conversion is chosen by the recorded kind and yields null if the event
                    // does not carry a layer index.
                    layerIndexEvent = (layersEventType == LayersEventType.ADD_LAYER) ?
                            LayersEvent.toAddLayerEvent(projectEvent) :
                            LayersEvent.toRemoveLayerEvent(projectEvent);

                    if (layerIndexEvent == null) {
                        return false;
                    }
                    index = layerIndexEvent.getIntValue();
                    break;
                default:
                    // Any other layer event, including a move, is rejected.
                    return false;
            }
            return true;
        }

        @Override
        public IHistoryItem getHistoryItem() {
            return this;
        }

        @Override
        public void destroy() {
            if (layerClone != null) {
                layerClone.destroy();
                layerClone = null;
            }
        }

        @Override
        public int getType() {
            // Returns the layer event code itself rather than a hashed constant, distinguishing
            // additions from removals.
            return layersEventType.getEventType();
        }

        @Override
        public void undo() {
            // Undoing a removal re-adds the held layer; undoing an addition removes the layer at
            // the recorded index.
            switch (layersEventType) {
                case REMOVE_LAYER:
                    addLayer();
                    break;
                case ADD_LAYER:
                    removeLayer();
                    break;
            }
        }

        @Override
        public void redo() {
            switch (layersEventType) {
                case REMOVE_LAYER:
                    removeLayer();
                    break;
                case ADD_LAYER:
                    addLayer();
                    break;
            }
        }

        protected void addLayer() {
            // The layer is revived before re-adding; afterward the reference is dropped because
            // the project now holds it, so destroy will not free a layer in use.
            layerClone.revive();
            isEventHandlingDisabled = true;
            projectSelectedLayer.getProject().addLayer(layerClone, index);
            isEventHandlingDisabled = false;
            layerClone = null;
        }

        protected void removeLayer() {
            Project project = projectSelectedLayer.getProject();
            // The layer at the index is kept before removal so a later addLayer can put the same
            // object back, or destroy can free it.
            layerClone = project.getLayer(index);
            isEventHandlingDisabled = true;
            project.removeLayer(index);
            isEventHandlingDisabled = false;
        }
    }

    protected class FilterHistoryItem implements IRecordingHistoryItem, IHistoryItem {
        /**
         * 0 means not yet set; both values come from a single filter-change event.
         */
        protected @StringRes int oldFilter = 0;
        protected @StringRes int newFilter = 0;

        @Override
        public boolean isEventHandled(IProjectEvent projectEvent) {
            return isFilterEvent(projectEvent);
        }

        @Override
        public boolean isItemFinished() {
            return isItemComplete();
        }

        @Override
        public boolean isItemComplete() {
            // Complete only when both filters were set to a nonzero value by the event.
            return (oldFilter != 0) && (newFilter != 0);
        }

        @Override
        public void logWhyIncomplete() {
            if (oldFilter == 0) {
                Log.d(TAG, "The old filter was not set.");
            }
            if (newFilter == 0) {
                Log.d(TAG, "The new filter was not set.");
            }
        }

        @Override
        public boolean recordEvent(IProjectEvent projectEvent) {
            // Returns null for events that are not filter changes, which makes this item reject
            // them.
            ITwoIntProjectEvent filterChangeEvent = FilterEvent.toFilterChangeEventType(projectEvent);
            if (filterChangeEvent == null) {
                return false;
            }
            oldFilter = FilterEvent.getOldFilter(filterChangeEvent);
            newFilter = FilterEvent.getNewFilter(filterChangeEvent);
            return true;
        }

        @Override
        public IHistoryItem getHistoryItem() {
            return this;
        }

        @Override
        public void destroy() {
        }

        @Override
        public int getType() {
            return FILTER_HISTORY_ITEM;
        }

        @Override
        public void undo() {
            setFilter(oldFilter);
        }

        @Override
        public void redo() {
            setFilter(newFilter);
        }

        /**
         * Applies the filter through the project while recording is suppressed.
         */
        protected void setFilter(@StringRes int filter) {
            isEventHandlingDisabled = true;
            projectSelectedLayer.getProject().setFilter(filter);
            isEventHandlingDisabled = false;
        }
    }

    /**
     * Bit flags for ColorHistoryItem.flags, one for each captured color.
     */
    protected static final int COLOR_HISTORY_ITEM_FLAG_IS_START_COLOR_SET = 1 << 0;
    protected static final int COLOR_HISTORY_ITEM_FLAG_IS_END_COLOR_SET = 1 << 1;
}
