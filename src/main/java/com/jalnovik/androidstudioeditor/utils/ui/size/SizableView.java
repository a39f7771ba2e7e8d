package com.jalnovik.androidstudioeditor.utils.ui.size;

import java.util.ArrayList;
import java.util.List;

/**
 * An extension to a {@link android.view.View} that allows easy reliable access to the size.
 * e.g. onSizeChanged is not reliable and ViewTreeObserver access can be painful and error prone.
 */
public class SizableView implements ISizableView {
    protected final List<ISetSizeListener> listeners = new ArrayList<ISetSizeListener>();

    protected final ISizeHandler handler;

    public SizableView(ISizeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void destroy() {
        synchronized (listeners) {
            // A copy of the listeners is iterated. The handler is told only after every listener
            // has had onDestroy.
            ISetSizeListener[] currentListeners = getListeners();
            if (currentListeners != null) {
                for (ISetSizeListener listener : currentListeners) {
                    listener.onDestroy(this);
                }
            }
            listeners.clear();
        }

        handler.onDestroy(this);
    }

    @Override
    public void addSetSizeListener(ISetSizeListener setSizeListener) {
        synchronized (listeners) {
            // The handler registers only when the list is empty at the time of the add.
            if (listeners.size() == 0) {
                //register since we're getting our first listener
                handler.registerCallbacks(this);
            }

            listeners.add(setSizeListener);
            // A listener added after the size is known gets the current size at once, while the
            // lock is held.
            if (handler.isSizeKnown(this)) {
                setSizeListener.onSetSize(this, handler.getWidth(this), handler.getHeight(this));
            }
        }
    }

    @Override
    public void removeSetSizeListener(ISetSizeListener setSizeListener) {
        synchronized (listeners) {
            listeners.remove(setSizeListener);
        }
    }

    public boolean isSizeKnown() { return handler.isSizeKnown(this); }

    public int getWidth() { return handler.getWidth(this); }
    public int getHeight() { return handler.getHeight(this); }

    public void setSize()
    {
        // didSizeChange also records the new size, so it runs even when there are no listeners,
        // keeping the stored size current.
        if (handler.didSizeChange(this)) {
            ISetSizeListener[] listeners = getListeners();
            if (listeners == null || listeners.length == 0)
                return;

            int width = handler.getWidth(this);
            int height = handler.getHeight(this);
            // The callbacks iterate a copy and run without the lock, so listeners can add or
            // remove listeners while being notified.
            for (ISetSizeListener listener : listeners) {
                listener.onSetSize(this, width, height);
            }
        }
    }

    protected ISetSizeListener[] getListeners() {
        synchronized (listeners) {
            ISetSizeListener[] result = null;
            // Returns null, not an empty array, when there are no listeners.
            if (listeners.size() != 0) {
                ISetSizeListener[] resultSeed = new ISetSizeListener[listeners.size()];
                result = listeners.toArray(resultSeed);
            }
            return result;
        }
    }

    /**
     * Implementations are responsible for getting the up to date
     * size for the underlying view objects.
     */
    public interface ISizeHandler {
        /**
         * Registers the setSize method to be called when the size for
         * underlying system may be known / changed.
         */
        void registerCallbacks(SizableView owner);
        void onDestroy(SizableView owner);

        boolean isSizeKnown(SizableView owner);

        boolean didSizeChange(SizableView owner);

        int getWidth(SizableView owner);
        int getHeight(SizableView owner);
    }
}
