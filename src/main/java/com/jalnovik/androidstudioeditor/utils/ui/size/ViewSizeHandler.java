/*
 * Gives a SizableView the size of one Android View through global layout callbacks from the view's
 * ViewTreeObserver. registerCallbacks stores the owner and subscribes. Each layout pass then calls
 * owner.setSize, which asks didSizeChange to compare the view's current size with the last
 * recorded size and store the new one. onDestroy drops the owner and unsubscribes if the observer
 * is still alive.
 */
package com.jalnovik.androidstudioeditor.utils.ui.size;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Uses the ViewTreeObserver to reliably get and listen for size changes of the attached view.
 */
public class ViewSizeHandler implements SizableView.ISizeHandler, ViewTreeObserver.OnGlobalLayoutListener {
    private final static String TAG = "ViewSizeHandler";

    protected final View view;

    protected int lastKnownWidth, lastKnownHeight;
    /**
     * Set only by a successful registerCallbacks and cleared by onDestroy; onGlobalLayout does
     * nothing while it is null.
     */
    protected SizableView sizableView = null;

    public static SizableView createSizableView(View view) {
        return new SizableView(new ViewSizeHandler(view));
    }

    @Override
    public void onDestroy(SizableView ignored) {
        sizableView = null;
        ViewTreeObserver observer = view.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.removeOnGlobalLayoutListener(this);
        }
    }

    @Override
    public void registerCallbacks(SizableView owner) {
        ViewTreeObserver observer = view.getViewTreeObserver();
        if (observer.isAlive()) {
            sizableView = owner;
            // Removing first means repeated registration leaves a single subscription rather than
            // several.
            observer.removeOnGlobalLayoutListener(this);
            observer.addOnGlobalLayoutListener(this);
        } else {
            Log.e(TAG, "Could not register for the global layout callback.", new Throwable());
        }
    }

    @Override
    public boolean isSizeKnown(SizableView owner) {
        // Tests only the size recorded by didSizeChange, while getWidth and getHeight read the
        // live view.
        return lastKnownWidth != 0 && lastKnownHeight != 0;
    }

    @Override
    public int getWidth(SizableView owner) {
        return view.getWidth();
    }

    @Override
    public int getHeight(SizableView owner) {
        return view.getHeight();
    }

    @Override
    public boolean didSizeChange(SizableView ignored) {
        int newWidth = view.getWidth();
        int newHeight = view.getHeight();

        // For example, if the last recorded size is 0x0 and the view is now 480x800, this returns
        // true and stores the new size; the same size on the next pass returns false, so listeners
        // are not called again.
        boolean wasSizeChanged = lastKnownWidth != newWidth || lastKnownHeight != newHeight;

        lastKnownWidth = newWidth;
        lastKnownHeight = newHeight;
        return wasSizeChanged;
    }

    @Override
    public void onGlobalLayout()
    {
        SizableView owner = this.sizableView;
        if (owner == null) return;

        owner.setSize();
    }

    protected ViewSizeHandler(View view) {
        this.view = view;
    }
}
