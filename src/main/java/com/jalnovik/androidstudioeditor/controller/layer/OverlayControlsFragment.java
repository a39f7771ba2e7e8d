/*
 * Shows the overlay controls: five buttons and a layer list. setContext and onCreateView may run
 * in either order. Whichever runs second, once both the adapter and the context exist, registers
 * the layer-list listener on the project. The add-text, add-SVG and edit-filter buttons post
 * project events; undo and redo go to an EditHistory built from the context's selected-layer
 * holder. onDestroy tears down the context and clears it.
 */
package com.jalnovik.androidstudioeditor.controller.layer;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalnovik.androidstudioeditor.R;
import com.jalnovik.androidstudioeditor.controller.Project.ControlChangeEvent;
import com.jalnovik.androidstudioeditor.controller.Project.EditHistory;
import com.jalnovik.androidstudioeditor.data.SvgLoader;
import com.jalnovik.androidstudioeditor.data.notification.event.SimpleProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.StringProjectEvent;

/**
 * Fragment that displays the overlay controls.
 */
public class OverlayControlsFragment extends Fragment {
    public static final String TAG = "OverlayControlsFragment";

    protected LayerOverlayControlsContext layerOverlayControlsContext = null;
    protected EditHistory editHistory = null;
    protected SvgLoader svgLoader = null;
    protected LayerOverlayControlsAdapter adapter = null;

    public void setSvgLoader(SvgLoader svgLoader) {
        this.svgLoader = svgLoader;
    }

    /**
     * Each call builds a fresh EditHistory, so any undo history from an earlier context is
     * replaced. The layer list is hooked here only if onCreateView has already made the adapter.
     */
    public void setContext(LayerOverlayControlsContext context) {
        this.layerOverlayControlsContext = context;
        this.editHistory = new EditHistory(context.projectSelectedLayer);
        if (adapter != null)
            hookUpLayerList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.overlay_controls_fragment, container, false);
        hookUpClickListeners(view);
        findListView(inflater.getContext(), view);
        return view;
    }

    @Override
    public void onDestroy() {
        // After this, layerOverlayControlsContext is null, so the click handlers below, which read
        // it without a check, must not run.
        super.onDestroy();
        if (layerOverlayControlsContext != null) {
            layerOverlayControlsContext.destroy();
            layerOverlayControlsContext = null;
        }
    }

    protected void hookUpClickListeners(View view) {
        hookUpClickListener(view, R.id.overlay_controls_button_add_text, new AddTextListener());
        hookUpClickListener(view, R.id.overlay_controls_button_add_svg, new AddSvgListener());
        hookUpClickListener(view, R.id.overlay_controls_button_edit_filter, new EditFilterListener());
        hookUpClickListener(view, R.id.overlay_controls_button_undo, new UndoListener());
        hookUpClickListener(view, R.id.overlay_controls_button_redo, new RedoListener());
    }

    /**
     * If the view with this id is not a ListView, the cast fails and is caught. adapter then stays
     * null, and the layer list is never hooked up.
     */
    protected void findListView(Context context, View root) {
        View list = root.findViewById(R.id.overlay_controls_layers);
        if (list != null) {
            ListView listV = null;
            try {
                listV = (ListView) list;
            }
            catch (ClassCastException e) {
                // Not a ListView; the layer list stays unhooked.
            }
            if (listV != null)
                setListView(context, listV);
        }
    }

    protected void setListView(Context context, ListView listView) {
        // A new adapter is made each time the view is created. The layer list is hooked here only
        // if setContext has already run.
        adapter = LayerOverlayControlsAdapter.create(context);
        listView.setAdapter(adapter);
        if (layerOverlayControlsContext != null)
            hookUpLayerList();
    }

    protected void hookUpLayerList() {
        // The listener is registered on the project, so layer events reach the adapter that backs
        // the list.
        LayerOverlayControlsLayerListener listener = new LayerOverlayControlsLayerListener(
                layerOverlayControlsContext, adapter, true);
        layerOverlayControlsContext.projectSelectedLayer.getProject().addLayerEventListener(listener);
    }

    protected void hookUpClickListener(View view, int id, View.OnClickListener listener) {
        View button = view.findViewById(id);
        if (button != null) {
            button.setOnClickListener(listener);
        }
    }

    protected class AddTextListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onAddTextClick(v);
        }
    }
    protected class AddSvgListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onAddSvgClick(v);
        }
    }
    protected class EditFilterListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onEditFilterClick(v);
        }
    }
    protected class UndoListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onUndoClick(v);
        }
    }
    protected class RedoListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onRedoClick(v);
        }
    }

    /**
     * Posts an OPEN_TEXT_SELECTION event with a null value. Like the other click handlers, this
     * needs setContext to have been called first.
     */
    protected void onAddTextClick(View v) {
        StringProjectEvent event = new StringProjectEvent();
        event.setEventType(ControlChangeEvent.OPEN_TEXT_SELECTION.getEventType());
        event.setValue(null);
        layerOverlayControlsContext.projectSelectedLayer.getProject().post(event);
    }

    protected void onAddSvgClick(View v) {
        callSimpleEvent(ControlChangeEvent.OPEN_CATEGORY_SELECTION.getEventType());
    }

    protected void onEditFilterClick(View v) {
        callSimpleEvent(ControlChangeEvent.OPEN_FILTER_CONTROLS.getEventType());
    }

    /**
     * Shared by the add-SVG and edit-filter buttons; the event carries only its type code.
     */
    protected void callSimpleEvent(int eventType) {
        SimpleProjectEvent event = new SimpleProjectEvent();
        event.setEventType(eventType);
        layerOverlayControlsContext.projectSelectedLayer.getProject().post(event);
    }

    /**
     * Undo and redo go to the EditHistory made by the latest setContext call.
     */
    protected void onUndoClick(View v) {
        editHistory.undo();
    }

    protected void onRedoClick(View v) {
        editHistory.redo();
    }
}
