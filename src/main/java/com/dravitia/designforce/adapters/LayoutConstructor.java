package com.dravitia.designforce.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

public class LayoutConstructor implements SingleViewHolderAdapter.ViewConstructor {
    @NonNull
    private final Context context;

    private final int layoutId;

    /**
     * Factory method for {@link SingleViewHolderAdapter}.
     *
     * @param context               context for inflation
     * @param layoutId              id of layout constructor will inflate
     */
    public static SingleViewHolderAdapter createAdapter(@NonNull Context context, int layoutId) {
        return new SingleViewHolderAdapter(new LayoutConstructor(context, layoutId));
    }

    /**
     * Construct a new {@link LayoutConstructor} object.
     *
     * @param context               context for inflation
     * @param layoutId              id of layout constructor will inflate
     */
    public LayoutConstructor(@NonNull Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View create(ViewGroup parent) {
        // Inflated with no parent, and the parent argument is ignored. As a result, the layout_*
        // attributes on the layout root are not applied, and the view gets default layout params
        // when it is added.
        return View.inflate(context, layoutId, null);
    }

}
