/*
 * Keeps a list of listeners and sends each posted event to all of them in the order they were
 * added. Changes to the list and reads of it lock on the list itself, but post calls listeners
 * outside the lock on an array snapshot. A listener can therefore add or remove listeners during a
 * post without disturbing that loop; the change applies from the next post.
 */
package com.jalnovik.androidstudioeditor.data.notification.handling;

import com.jalnovik.androidstudioeditor.data.notification.event.IProjectEvent;

import java.util.ArrayList;
import java.util.List;

public class ProjectEventNotification implements IProjectEventNotification
{
    public static final String TAG = "ProjectEventNotification";

    /**
     * Also the lock object guarding cache and isCacheDirty.
     */
    protected final List<IProjectEventListener> listeners = new ArrayList<IProjectEventListener>();

    protected IProjectEventListener[] cache = null;
    /**
     * Set by every change to the list so the next getListeners rebuilds the snapshot; starts true
     * so the first call builds one.
     */
    protected boolean isCacheDirty = true;

    @Override
    public void destroy()
    {
        synchronized (listeners)
        {
            isCacheDirty = true;
            listeners.clear();
            cache = null;
        }
    }

    @Override
    public void addListener(IProjectEventListener listener)
    {
        synchronized (listeners)
        {
            isCacheDirty = true;
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(IProjectEventListener listener)
    {
        synchronized (listeners)
        {
            isCacheDirty = true;
            listeners.remove(listener);
        }
    }

    @Override
    public void post(IProjectEvent event)
    {
        // The snapshot is taken once, so listeners added during this loop are not called until the
        // next post.
        final IProjectEventListener[] listeners = getListeners();

        for (IProjectEventListener listener : listeners)
        {
            listener.onEvent(event);
        }
    }

    protected IProjectEventListener[] getListeners()
    {
        synchronized (listeners)
        {
            if (isCacheDirty)
            {
                isCacheDirty = false;

                // A fresh array is always filled, so a snapshot already handed to a running post
                // is never overwritten in place.
                cache = listeners.toArray(new IProjectEventListener[listeners.size()]);
            }

            return cache;
        }
    }
}
