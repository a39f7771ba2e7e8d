/*
 * Runnable that calls destroy on each non-null array element, in order; it keeps the given array
 * itself, so later changes to its elements take effect.
 */
package com.jalnovik.androidstudioeditor.utils;

public class DestroyRunnable implements Runnable {
    protected final Destroyable[] destroyables;

    public DestroyRunnable(Destroyable[] destroyables) {
        this.destroyables = destroyables;
    }

    @Override
    public void run() {
        for(Destroyable d : destroyables) {
            if(d != null) {
                d.destroy();
            }
        }
    }
}
