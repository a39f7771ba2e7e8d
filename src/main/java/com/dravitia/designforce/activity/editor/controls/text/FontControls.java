/*
 * Editor control that shows the font grid for choosing a text layer's font. If a TextLayer was
 * passed in, picking a font updates that layer. If none was passed, the first pick creates a
 * TextLayer in the project and later picks update it. It also watches the selected layer and posts
 * NAVIGATE_BACK once that layer is deselected.
 */
package com.dravitia.designforce.activity.editor.controls.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.InjectView;

import com.jalnovik.androidstudioeditor.controller.Project.ProjectSelectedLayer;
import com.jalnovik.androidstudioeditor.data.layers.ILayer;
import com.jalnovik.androidstudioeditor.data.layers.TextLayer;
import com.jalnovik.androidstudioeditor.data.notification.codes.SelectionEventType;
import com.jalnovik.androidstudioeditor.data.notification.event.IProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.handling.ILayerEventListener;
import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.editor.controls.ControlBaseView;
import com.dravitia.designforce.activity.editor.controls.EditorEvent;
import com.dravitia.designforce.utils.bus.Bus;

@SuppressLint("ViewConstructor")
public class FontControls extends ControlBaseView {
    @InjectView(R.id.rvFonts)
    RecyclerView rvFonts;
    private FontAdapter adapter;
    private FontNavigation fontNavigation;
    private TextLayer textLayer;

    /**
     * Removes itself on the first DESELECT so it reacts only once; other selection event types are
     * ignored.
     */
    ILayerEventListener layerEventListener = new ILayerEventListener() {

        @Override
        public void onEvent(ILayer layer, IProjectEvent event) {
            SelectionEventType selectType = SelectionEventType.toSelectionEventType(event.getEventType());

            if (selectType == SelectionEventType.DESELECT) {
                getLayer().removeSelectionListener(layerEventListener);
                Bus.post(EditorEvent.NAVIGATE_BACK);
            }
        }
    };

    public FontControls(Context context, ProjectSelectedLayer layer, final TextLayer textLayer) {
        super(context, layer);
        this.textLayer = textLayer;

        // Passing true turns on highlighting of the selected font.
        adapter = new FontAdapter(context, fontSelectListener, true);
        rvFonts.setHasFixedSize(true);
        // Lays the fonts out in a two-column grid.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        rvFonts.setLayoutManager(layoutManager);
        rvFonts.setAdapter(adapter);
        getLayer().addSelectionListener(layerEventListener);
        // Highlights and scrolls to the layer's current font; skipped when no text layer was
        // given.
        scrolltoSelection();
    }

    private void scrolltoSelection() {
        if (textLayer != null) {
            int pos = adapter.setSelectedFont(textLayer.getFontName());
            rvFonts.scrollToPosition(pos);
        }
    }

    /**
     * Field initializers run after super returns and before the constructor body, so this listener
     * is already set when it is passed to the adapter.
     */
    FontAdapter.FontSelectListener fontSelectListener = new FontAdapter.FontSelectListener() {
        @Override
        public void onFontSelected(Font font) {
            if (textLayer == null) {
                // First pick with no layer: creates a layer named Text from the chosen font and
                // adds it to the project, then highlights it and updates the navigation, which
                // relies on getNavigationView having created fontNavigation.
                textLayer = new TextLayer("Text", font.assetName, font.typeface, false);
                getLayer().getProject().addLayer(textLayer);
                scrolltoSelection();
                FontNavigation.markAsNew();
                fontNavigation.update();
            } else {
                // Updates the existing layer by element id rather than by asset name, loading
                // assets through the context.
                textLayer.update(font.elementId, getContext().getAssets());
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.font_controls;
    }

    @Override
    public FontNavigation getNavigationView() {
        // Created once and cached, so later font picks update the same navigation instance that
        // was returned.
        if (fontNavigation == null) {
            fontNavigation = new FontNavigation(getContext(), getLayer());
        }
        return fontNavigation;
    }
}
