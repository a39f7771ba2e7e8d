/*
 * Lets a SingleViewHolderAdapter host a single FeaturedProjectsView: createAdapter wraps a new
 * constructor in that adapter, and the adapter calls create to build the view from the stored
 * context and listeners.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.dravitia.designforce.common.iface.OnLoadListener;
import com.dravitia.designforce.common.iface.OnProjectSelectedListener;
import com.dravitia.designforce.common.view.FeaturedProjectsView;

public class FeaturedProjectsConstructor implements SingleViewHolderAdapter.ViewConstructor {
    @NonNull
    private final Context context;

    @NonNull
    private final OnProjectSelectedListener onProjectSelectedListener;
    /**
     * Passed through to each view as given; unlike the other fields it carries no NonNull
     * annotation.
     */
    private final OnLoadListener onLoadListener;

    public static SingleViewHolderAdapter createAdapter(@NonNull Context context, @NonNull OnProjectSelectedListener onProjectSelectedListener, OnLoadListener onLoadListener) {
        return new SingleViewHolderAdapter(new FeaturedProjectsConstructor(context, onProjectSelectedListener, onLoadListener));
    }

    public FeaturedProjectsConstructor(@NonNull Context context, @NonNull OnProjectSelectedListener onProjectSelectedListener, OnLoadListener onLoadListener) {
        this.context = context;
        this.onProjectSelectedListener = onProjectSelectedListener;
        this.onLoadListener = onLoadListener;
    }

    @Override
    public View create(ViewGroup parent) {
        // Each call builds a new view; the parent is not used, so the view gets no layout params
        // from it.
        return new FeaturedProjectsView(context, onProjectSelectedListener, onLoadListener);
    }
}
