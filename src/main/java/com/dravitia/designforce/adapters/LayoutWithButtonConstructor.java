package com.dravitia.designforce.adapters;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LayoutWithButtonConstructor implements SingleViewHolderAdapter.ViewConstructor {
    @NonNull
    private final Context context;

    @LayoutRes
    private final int layoutId;

    @IdRes
    private final int buttonId;

    @Nullable
    private View.OnClickListener onClickListener;


    /**
     * Construct a new {@link LayoutWithButtonConstructor} object.
     *
     * @param context               context for inflation
     * @param layoutId              id of layout constructor will inflate
     * @param buttonId              id of button we'll attach listener to
     * @param listener              click listener to attach to button
     */
    public LayoutWithButtonConstructor(@NonNull Context context, int layoutId, int buttonId, @Nullable View.OnClickListener listener) {
        this.context = context;
        this.layoutId = layoutId;
        this.buttonId = buttonId;
        this.onClickListener = listener;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View create(ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The parent provides the root layout params while attachToRoot is false, so adding the
        // view to the parent is left to the caller.
        View view = inflater.inflate(layoutId, parent, false);

        // With no listener the button lookup is skipped, so the layout need not contain buttonId.
        // With a listener, a layout lacking buttonId makes findViewById return null, and
        // setOnClickListener then throws.
        if (onClickListener != null) {
            View uploadButton = view.findViewById(buttonId);
            uploadButton.setOnClickListener(onClickListener);
        }

        return view;
    }

    /**
     * Factory method for {@link SingleViewHolderAdapter}.
     *
     * @param context               context for inflation
     * @param layoutId              id of layout constructor will inflate
     * @param buttonId              id of button we'll attach listener to
     * @param listener              click listener to attach to button
     */
    public static SingleTypeRecyclerViewAdapter createAdapter(@NonNull Context context, int layoutId, int buttonId, @Nullable View.OnClickListener listener) {
        // Returned as the interface type, unlike LayoutConstructor.createAdapter.
        return new SingleViewHolderAdapter(new LayoutWithButtonConstructor(context, layoutId, buttonId, listener));
    }
}
