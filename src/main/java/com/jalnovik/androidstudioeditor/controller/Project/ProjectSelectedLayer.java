/*
 * Tracks which layer of a project is selected and forwards selection changes. Every change runs
 * through selectLayer, which sends DESELECT to the old layer and SELECT to the new one, and
 * notifies registered selection listeners while a non-null layer is current. Layer add and remove
 * events from the project drive auto-selection. A lock flag freezes the selection until it is
 * unlocked or the locked layer is removed, and a pending lock on the base photo is applied once
 * that photo is added.
 */
package com.jalnovik.androidstudioeditor.controller.Project;

import com.jalnovik.androidstudioeditor.data.Project;
import com.jalnovik.androidstudioeditor.data.layers.ILayer;
import com.jalnovik.androidstudioeditor.data.notification.codes.LayersEventType;
import com.jalnovik.androidstudioeditor.data.notification.codes.SelectionEventType;
import com.jalnovik.androidstudioeditor.data.notification.event.IProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.LayerAssociatedProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.SimpleProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.handling.ILayerEventListener;
import com.jalnovik.androidstudioeditor.data.notification.handling.IProjectEventListener;

import java.util.ArrayList;
import java.util.List;

public class ProjectSelectedLayer implements IProjectEventListener, ILayerEventListener {
    @SuppressWarnings("unused")
    public static final String TAG = "ProjectController";

    protected final Project project;
    protected ILayer currentLayer;
    /**
     * While true, selectLayer ignores every request, deselecting included.
     */
    protected boolean isSelectionLocked = false;
    /**
     * Set when a base-photo lock is requested before the project has a base photo; onAddLayer
     * completes the lock when the photo arrives.
     */
    protected boolean lockingOnBasePhoto = false;
    protected boolean autoSelectingLayers = true;
    /**
     * When true, the base photo is never selected on add unless a lock is pending, and it is
     * dropped from the selection on unlock.
     */
    protected final boolean isBaseLayerIgnored;

    /**
     * One event object is reused for every notification; its type is rewritten just before each
     * dispatch.
     */
    protected final SimpleProjectEvent event = new SimpleProjectEvent();

    protected final List<ILayerEventListener> selectionListeners = new ArrayList<>();
    /**
     * Array snapshot of selectionListeners, reset to null on every add or remove and rebuilt on
     * the next dispatch.
     */
    protected ILayerEventListener[] selectionListenerCache = null;

    public ProjectSelectedLayer(Project project, boolean isBaseLayerIgnored) {
        this.project = project;
        this.isBaseLayerIgnored = isBaseLayerIgnored;
        this.project.addLayerEventListener(this);
        // Selects index 1 when the base layer is ignored and index 0 otherwise.
        selectLayer(getFirstLayerIndex());
    }

    public Project getProject(){
        return project;
    }

    public void setAutoSelectingLayers(boolean autoSelectingLayers) {
        this.autoSelectingLayers = autoSelectingLayers;
    }

    public void onLayerEvent(IProjectEvent event) {
        // With no current layer the event is dropped.
        if (currentLayer != null){
            currentLayer.onEvent(event);
        }
    }

    public void selectLayer(ILayer layer) {
        // Reselecting the current layer does nothing, so no DESELECT/SELECT pair is sent for it.
        if (layer != this.currentLayer && !this.isSelectionLocked) {
            this.event.setEventType(SelectionEventType.DESELECT.getEventType());
            onLayerEvent(event);

            // callSelectionEvent dispatches only while currentLayer is non-null, so listeners get
            // DESELECT only when leaving a real layer and SELECT only when entering one; going
            // from null to null notifies nobody.
            callSelectionEvent(this.event);

            currentLayer = layer;
            this.event.setEventType(SelectionEventType.SELECT.getEventType());
            onLayerEvent(event);

            callSelectionEvent(this.event);
        }
    }

    public void selectLayer(int layerId) {
        selectLayer(project.getLayer(layerId));
    }

    public ILayer getSelectedLayer() {
        return currentLayer;
    }

    public int getSelectedLayerIndex() {
        // The project resolves the index, including when the selection is null.
        return project.getLayerIndex(getSelectedLayer());
    }

    public boolean isBaseLayerIgnored() { return isBaseLayerIgnored; }

    public void lockSelectionOnBasePhoto() {
        synchronized (this)
        {
            this.lockingOnBasePhoto = true;
            ILayer basePhoto = project.getBasePhoto();
            if (basePhoto != null)
            {
                lockSelection(basePhoto);
                this.lockingOnBasePhoto = false;
            }
        }
    }

    public void lockSelection(ILayer layer)
    {
        // Selection must come first, because setting the lock before it would make selectLayer
        // ignore this call.
        selectLayer(layer);
        this.isSelectionLocked = true;
    }

    public void unlockSelection() {
        this.isSelectionLocked = false;

        if (isBaseLayerIgnored() && getSelectedLayer() == getProject().getBasePhoto())
        {
            // The base photo is ignored, so it must not stay selected
            selectLayer((ILayer)null);
        }
    }

    @Override
    public void onEvent(IProjectEvent event) {
        LayerAssociatedProjectEvent.handleEvent(this, event);
    }

    @Override
    public void onEvent(ILayer layer, IProjectEvent event)
    {
        int eventType = event.getEventType();
        if (eventType == LayersEventType.ADD_LAYER.getEventType()) {
            onAddLayer(layer);
        }
        else if (eventType == LayersEventType.REMOVE_LAYER.getEventType()) {
            onRemoveLayer(layer);
        }
    }

    protected void onAddLayer(ILayer layer) {
        ILayer photo = project.getBasePhoto();

        if (layer == photo) {
            // A lock requested through lockSelectionOnBasePhoto before the photo existed is
            // completed here.
            if (this.lockingOnBasePhoto) {
                lockSelection(layer);
                this.lockingOnBasePhoto = false;
            } else if (!isBaseLayerIgnored()){
                selectLayer(layer);
            }
        }
        else if (this.isAutoSelectingLayers())
        {
            selectLayer(layer);
        }
    }

    protected void onRemoveLayer(ILayer layer) {
        if (currentLayer == layer) {
            // The lock is cleared first; otherwise deselect would be ignored and the removed layer
            // would stay selected.
            this.isSelectionLocked = false;
            deselect();
        }
    }

    protected int getFirstLayerIndex()
    {
        return isBaseLayerIgnored ? 1 : 0;

    }

    public void deselect()
    {
        selectLayer((ILayer)null);
    }

    public void addSelectionListener(ILayerEventListener listener) {
        synchronized(this.selectionListeners) {
            this.selectionListeners.add(listener);
            this.selectionListenerCache = null;
        }
    }

    public void removeSelectionListener(ILayerEventListener listener) {
        synchronized (this.selectionListeners) {
            this.selectionListeners.remove(listener);
            this.selectionListenerCache = null;
        }
    }

    protected void callSelectionEvent(IProjectEvent event)
    {
        if (this.currentLayer != null)
        {
            // The array is rebuilt only when a listener was added or removed since the last
            // dispatch.
            if (this.selectionListenerCache == null)
            {
                this.selectionListenerCache = new ILayerEventListener[this.selectionListeners.size()];
                this.selectionListenerCache = this.selectionListeners.toArray(this.selectionListenerCache);
            }
            for (ILayerEventListener listener : this.selectionListenerCache)
            {
                listener.onEvent(this.currentLayer, event);
            }
        }
    }

    public boolean isAutoSelectingLayers()
    {
        // False while a base-photo lock is pending or the selection is locked, even with
        // auto-selection switched on; for example, a layer added during a pending lock is not
        // selected.
        return !this.lockingOnBasePhoto && !isSelectionLocked && this.autoSelectingLayers;
    }
}
