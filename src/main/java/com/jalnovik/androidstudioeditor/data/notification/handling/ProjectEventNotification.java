package com.jalnovik.androidstudioeditor.data.notification.handling;

import com.jalnovik.androidstudioeditor.data.notification.event.IProjectEvent;

import java.util.ArrayList;
import java.util.List;

public class ProjectEventNotification implements IProjectEventNotification
{
    public static final String TAG = "ProjectEventNotification";

    /**
     * Its monitor also guards cache and isCacheDirty.
     */
    protected final List<IProjectEventListener> listeners = new ArrayList<IProjectEventListener>();

    /**
     * A snapshot handed to post so listeners are called without the lock held. It is rebuilt only
     * after the list has changed.
     */
    protected IProjectEventListener[] cache = null;
    protected boolean isCacheDirty = true;

    @Override
    public void destroy()
    {
        synchronized (listeners)
        {
            isCacheDirty = true;
            listeners.clear();
        }
    }

    @Override
    public void addListener(IProjectEventListener listener)
    {
        synchronized (listeners)
        {
            isCacheDirty = true;
            // Duplicates are allowed, so a listener added twice is notified twice, and remove
            // drops only one occurrence.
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

                // When the count is unchanged, the old array is reused and toArray fills it in
                // place instead of allocating a new one.
                if (cache == null || cache.length != listeners.size())
                {
                    cache = new IProjectEventListener[listeners.size()];
                }

                cache = listeners.toArray(cache);
            }
        }

        return cache;
    }
}
