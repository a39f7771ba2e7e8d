package com.jalnovik.androidstudioeditor.controller.layer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnovik.androidstudioeditor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the layer list, one LayerOverlayControls per layer in layer order. A recycled row
 * view is handed to the controls of its new position, which take it over. Called on the UI
 * thread only.
 */
public class LayerOverlayControlsAdapter extends BaseAdapter {
    protected final Context context;
    protected final List<LayerOverlayControls> controls = new ArrayList<LayerOverlayControls>();

    public static LayerOverlayControlsAdapter create(Context context) {
        return new LayerOverlayControlsAdapter(context);
    }

    protected LayerOverlayControlsAdapter(Context context) {
        this.context = context;
    }

    public void add(int index, LayerOverlayControls layerOverlayControls) {
        controls.add(index, layerOverlayControls);
        notifyDataSetChanged();
    }

    public LayerOverlayControls get(int index) {
        return controls.get(index);
    }

    /**
     * For a removed layer: its controls are destroyed.
     */
    public boolean remove(LayerOverlayControls layerOverlayControls) {
        boolean removed = controls.remove(layerOverlayControls);
        if (removed) {
            layerOverlayControls.destroy();
            notifyDataSetChanged();
        }
        return removed;
    }

    /**
     * For a move: the controls are kept, to be added again at their new index.
     */
    public LayerOverlayControls remove(int index) {
        LayerOverlayControls layerOverlayControls = controls.remove(index);
        notifyDataSetChanged();
        return layerOverlayControls;
    }

    @Override
    public int getCount() {
        return controls.size();
    }

    @Override
    public Object getItem(int position) {
        return controls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.editor_layer_options, parent, false);
        }
        controls.get(position).setView(view);
        return view;
    }
}
