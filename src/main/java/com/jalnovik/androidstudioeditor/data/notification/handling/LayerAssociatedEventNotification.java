/*
 * Lets events be tied to a layer by wrapping the layer and event in a LayerAssociatedProjectEvent
 * before sending. Broadcasts reuse the inherited post, which reaches every registered listener,
 * while the overloads that take a listener call only that listener. Both post overloads store
 * their wrapper as the last one, and the postLastLayerEvent overloads read that stored wrapper.
 * Until the first layer post, and again after destroy, nothing is stored.
 */
package com.jalnovik.androidstudioeditor.data.notification.handling;

import com.jalnovik.androidstudioeditor.data.layers.ILayer;
import com.jalnovik.androidstudioeditor.data.notification.event.IProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.LayerAssociatedProjectEvent;

/**
 * A new LayerAssociatedProjectEvent is made for every post with a layer, and postLastLayerEvent
 * reuses the last one. An event kept after onEvent returns may show the event of a later
 * postLastLayerEvent call.
 */
public class LayerAssociatedEventNotification  extends ProjectEventNotification implements ILayerAssociatedEventNotification
{
    /**
     * Last wrapper built by getLayerAssociatedProjectEvent; while it is null every
     * postLastLayerEvent overload does nothing.
     */
    protected LayerAssociatedProjectEvent layerAssociatedProjectEvent = null;

    @Override
    public void destroy()
    {
        super.destroy();
        // Cleared after the listeners so the remembered layer and event are no longer held by this
        // notifier.
        layerAssociatedProjectEvent = null;
    }

    @Override
    public void post(ILayer layer, IProjectEvent event)
    {
        LayerAssociatedProjectEvent aEvent = getLayerAssociatedProjectEvent(layer, event);
        post(aEvent);
    }

    @Override
    public void postLastLayerEvent(IProjectEvent projectEvent)
    {
        if (layerAssociatedProjectEvent != null)
        {
            // Changes the stored wrapper in place, keeping its layer but swapping its event; e.g.
            // post(L, A) then postLastLayerEvent(B) delivers L with B.
            layerAssociatedProjectEvent.setProjectEvent(projectEvent);
            post(layerAssociatedProjectEvent);
        }
    }

    @Override
    public void post(IProjectEventListener listener, ILayer layer, IProjectEvent event)
    {
        LayerAssociatedProjectEvent aEvent = getLayerAssociatedProjectEvent(layer, event);
        // Only this listener is called, yet the wrapper still becomes the remembered last one.
        listener.onEvent(aEvent);
    }

    @Override
    public void postLastLayerEvent(IProjectEventListener listener, IProjectEvent projectEvent)
    {
        if (layerAssociatedProjectEvent != null)
        {
            layerAssociatedProjectEvent.setProjectEvent(projectEvent);
            listener.onEvent(layerAssociatedProjectEvent);
        }
    }

    @Override
    public void postLastLayerEvent(IProjectEventListener listener)
    {
        if (layerAssociatedProjectEvent != null)
        {
            // Resends the wrapper unchanged, carrying whichever event the latest post or
            // postLastLayerEvent call set.
            listener.onEvent(layerAssociatedProjectEvent);
        }
    }

    protected LayerAssociatedProjectEvent getLayerAssociatedProjectEvent(ILayer layer, IProjectEvent event)
    {
        LayerAssociatedProjectEvent aEvent = new LayerAssociatedProjectEvent();
        aEvent.setLayer(layer);
        aEvent.setProjectEvent(event);
        // Storing the wrapper here is what lets the postLastLayerEvent overloads find it.
        layerAssociatedProjectEvent = aEvent;
        return aEvent;
    }
}
