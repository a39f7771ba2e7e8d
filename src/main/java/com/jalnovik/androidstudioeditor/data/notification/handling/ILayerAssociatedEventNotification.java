package com.jalnovik.androidstudioeditor.data.notification.handling;

import com.jalnovik.androidstudioeditor.data.layers.ILayer;
import com.jalnovik.androidstudioeditor.data.notification.event.IProjectEvent;

public interface ILayerAssociatedEventNotification extends IProjectEventNotification
{
    /**
     * Wraps the event together with the layer and posts it to all listeners. The layer is kept as
     * the most recent one for postLastLayerEvent.
     */
    void post(ILayer layer, IProjectEvent projectEvent);

    /**
     * Notifies only the given listener, but still replaces the layer that postLastLayerEvent will
     * send.
     */
    void post(IProjectEventListener listener, ILayer layer, IProjectEvent projectEvent);

    /**
     * This will notify the listeners with the most recent ILayer
     * that was provided with the post(layer, projectEvent)
     * @param projectEvent The projectEvent to post with the ILayer.
     */
    void postLastLayerEvent(IProjectEvent projectEvent);

    /**
     * This will notify the listener with the most recent ILayer
     * that was provided with the post(layer, projectEvent)
     * @param listener The listener to notify.
     * @param projectEvent The projectEvent to post with the ILayer.
     */
    void postLastLayerEvent(IProjectEventListener listener, IProjectEvent projectEvent);

    /**
     * This will notify the listener with the most recent ILayer
     * that was provided with the post(layer, projectEvent)
     * @param listener The listener to notify.
     */
    void postLastLayerEvent(IProjectEventListener listener);
}
