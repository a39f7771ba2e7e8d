/*
 * Builds the editor's bottom control panel from two lists. The main RecyclerView stacks a tab
 * toolbar, overlay elements, packs, fonts and filters through one combined adapter. The second
 * RecyclerView slides in over it to show the elements of a tapped pack. The constructor reads the
 * current team's installed packs and element count from Realm. From these it decides whether packs
 * appear as a grid of packs or, when exactly one pack is installed, directly as that pack's
 * elements, and which section is shown first. Toolbar callbacks switch sections. Choosing an
 * element or a font adds a layer to the selected layer's project, and some choices post project
 * events that open or close other controls.
 */
package com.dravitia.designforce.activity.editor.controls.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.InjectView;

import com.jalnovik.androidstudioeditor.controller.Project.ControlChangeEvent;
import com.jalnovik.androidstudioeditor.controller.Project.ProjectSelectedLayer;
import com.jalnovik.androidstudioeditor.data.SvgLoader;
import com.jalnovik.androidstudioeditor.data.layers.ILayer;
import com.jalnovik.androidstudioeditor.data.layers.SvgLayer;
import com.jalnovik.androidstudioeditor.data.layers.TextLayer;
import com.jalnovik.androidstudioeditor.data.notification.event.SimpleProjectEvent;
import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.editor.EditorActivity;
import com.dravitia.designforce.activity.editor.controls.ControlBaseView;
import com.dravitia.designforce.activity.editor.controls.NavigationBaseView;
import com.dravitia.designforce.activity.editor.controls.text.Font;
import com.dravitia.designforce.activity.editor.controls.text.FontAdapter;
import com.dravitia.designforce.activity.editor.controls.text.FontNavigation;
import com.dravitia.designforce.adapters.CombinedRecycleViewAdapters;
import com.dravitia.designforce.adapters.ElementToolAdapter;
import com.dravitia.designforce.adapters.ElementsAdapter;
import com.dravitia.designforce.adapters.FiltersAdapter;
import com.dravitia.designforce.adapters.PackAdapter;
import com.dravitia.designforce.adapters.SingleTypeRecyclerViewAdapter;
import com.dravitia.designforce.common.models.local.LocalTeamData;

import io.realm.Realm;

@SuppressLint("ViewConstructor")
public class DefaultControls extends ControlBaseView {

    /**
     * Duration in milliseconds of the slide animations between the main list and the child list.
     */
    public final int kAnimTime = 200;

    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.childRecyclerView)
    RecyclerView childRecyclerView;

    /**
     * Used to build SVG layers from element asset names, both for the team elements list and for
     * every pack elements list.
     */
    @NonNull final SvgLoader svgLoader;

    protected Context context;
    protected EditorToolbarAdapter toolbarAdapter;
    protected ElementsAdapter elementsAdapter;
    /**
     * The constructor sets only one of packAdapter and packElementsAdapter. It sets
     * packElementsAdapter when exactly one pack is installed and packAdapter otherwise, so code
     * that touches them must check both for null.
     */
    @Nullable protected PackAdapter packAdapter;
    @Nullable protected ElementsAdapter packElementsAdapter;
    @NonNull protected final FontAdapter fontAdapter;
    protected FiltersAdapter filtersAdapter;
    /**
     * Concatenates the section adapters in a fixed order: toolbar, elements, packs, fonts,
     * filters. The span sizes passed to its lookup must follow the same order.
     */
    protected CombinedRecycleViewAdapters adapters;
    private GridLayoutManager gridLayoutManager;

    public DefaultControls(EditorActivity context,
                           ProjectSelectedLayer layer,
                           @NonNull final SvgLoader svgLoader) {
        super(context, layer);
        this.context = context;
        this.svgLoader = svgLoader;

        // The child list starts hidden and is only shown when a pack is tapped. The injected view
        // fields must already be bound by the time super returns, because they are used here.
        childRecyclerView.setVisibility(GONE);

        toolbarAdapter = new EditorToolbarAdapter(context, new EditorToolbarAdapter.EditorToolbarListener() {
            @Override
            public void onOverlaysSelected() {
                showOverlays();
            }

            @Override
            public void onPacksSelected() {
                showPacks();
            }

            @Override
            public void onTextSelected() {
                showText();
            }

            @Override
            public void onFiltersSelected() {
                showFilters();
            }
        });

        // Tapping an element creates an SVG layer from its asset name and adds it to the project
        // of the selected layer.
        elementsAdapter = ElementsAdapter.createForCurrentTeam(context, new ElementsAdapter.ElementClickListener() {

            @Override
                public void onElementSelected(final String assetName) {

                final ILayer newLayer = SvgLayer.create(svgLoader,
                        getContext(),
                        assetName);
                getLayer().getProject().addLayer(newLayer);
            }
        });
        elementsAdapter.setBackgroundResource(R.drawable.checker_tile_dark);
        elementsAdapter.setCellPadding(0.5f);

        final String[] packIds;
        final int contentCount;
        Realm realm = null;
        // Team data is read once, and the Realm instance is closed in finally even if a lookup
        // throws. With no current team packIds becomes an empty array, so the length checks below
        // never see null.
        try {
            realm = Realm.getDefaultInstance();
            final LocalTeamData currentTeam = LocalTeamData.getCurrentTeam(realm);

            if (currentTeam != null) {
                packIds = LocalTeamData.getInstalledPackIds(currentTeam);
            } else {
                packIds = new String[0];
            }
            contentCount = LocalTeamData.getCurrentTeamPackElementCount(realm);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        final int packColumnCount;
        final int elementColumnCount;
        final SingleTypeRecyclerViewAdapter packsAdapter;
        // With one installed pack, the packs section shows that pack's elements directly, using
        // the element column count for both. With zero or several packs, a two-column grid of
        // packs is built and taps open the child list. With zero packs that grid is simply built
        // over an empty array.
        if (packIds.length == 1) {
            elementColumnCount = packColumnCount = getResources().getInteger(R.integer.editorElementColumnCount);
            packElementsAdapter = createElementsAdapterForPack(packIds[0]);
            packsAdapter = packElementsAdapter;
        } else {
            elementColumnCount = getResources().getInteger(R.integer.editorElementColumnCount);
            packColumnCount = 2;
            packAdapter = PackAdapter.createForPackIds(context, packColumnCount, packIds, new PackAdapter.PackClickListener() {
                @Override
                public void onPackClicked(@NonNull String packId) {
                    onPackClickedImpl(packId);
                }
            });
            packAdapter.backgroundColor = R.color.EditorItemBackgroundColor;

            packsAdapter = packAdapter;
        }

        fontAdapter = new FontAdapter(context,
                new FontAdapter.FontSelectListener() {
                    @Override
                    public void onFontSelected(Font font) {
                        createTextLayer(font);
                    }
                },
                false);

        filtersAdapter = new FiltersAdapter(context);

        adapters = new CombinedRecycleViewAdapters(
                toolbarAdapter,
                elementsAdapter,
                packsAdapter,
                fontAdapter,
                filtersAdapter);

        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapters);

        // We need to use a common multiple of the packColumnCount and the elementColumnCount as the
        // span count, then we specify each item's span size individually to ensure items appear
        // as expected side-by-side.
        final int kLCM = elementColumnCount * 2;
        // kLCM is a common multiple of both column counts because packColumnCount is either 2 or
        // equal to elementColumnCount. For example, if the element column count is 3 and packs use
        // 2 columns, kLCM is 6. Packs then span 3 each (two per row), elements span 2 (three per
        // row), font items span 3, and the toolbar spans all 6. In the one-pack case the pack span
        // equals the element span.
        final int kPackSpan = kLCM / packColumnCount;
        final int kElementSpan = kLCM / elementColumnCount;
        final int kTextBarSpan = kLCM / 2;
        final int kToolbarSpan = kLCM;
        gridLayoutManager = new GridLayoutManager(getContext(), kLCM);
        // The five spans match the adapter order given to the combined adapter, and the filters
        // section reuses the full-width toolbar span.
        gridLayoutManager.setSpanSizeLookup(adapters.createSpanSizeLookup(
                kToolbarSpan,
                kElementSpan,
                kPackSpan,
                kTextBarSpan,
                kToolbarSpan));

        recyclerView.setLayoutManager(gridLayoutManager);

        // The first section is overlays if the team has any pack elements, otherwise packs if any
        // are installed, otherwise text. The toolbar holder makes the same checks, so the
        // highlighted tab agrees with the section shown.
        if (contentCount == 0) {
            if (packIds.length == 0) {
                showText();
            } else {
                showPacks();
            }
        } else {
            showOverlays();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.controls_default;
    }

    /**
     * Adds a text layer in the chosen font to the project and marks font navigation as new. It
     * then posts an OPEN_TEXT_SELECTION project event, after the layer has been added.
     */
    private void createTextLayer(@NonNull Font font) {
        final TextLayer textLayer = new TextLayer("Text",
                font.assetName,
                font.typeface,
                false);

        getLayer().getProject().addLayer(textLayer);

        FontNavigation.markAsNew();

        SimpleProjectEvent event = new SimpleProjectEvent();
        event.setEventType(ControlChangeEvent.OPEN_TEXT_SELECTION.getEventType());
        getLayer().getProject().post(event);
    }

    /**
     * Builds a fresh child list for the tapped pack each time, headed by a back tool. The child
     * list slides in from the right edge while the main list slides left by its own width. The
     * back tool animates both lists back to their original x positions.
     */
    private void onPackClickedImpl(@NonNull String packId) {
        ElementToolAdapter elementToolAdapter = new ElementToolAdapter(context,
                R.drawable.ed_back,
            "back", new ElementToolAdapter.ElementToolListener() {
            @Override
            public void onSelected() {
                childRecyclerView.animate()
                        .setDuration(kAnimTime)
                        .x(recyclerView.getWidth());
                recyclerView.animate()
                        .setDuration(kAnimTime)
                        .x(0);
            }
        });
        ElementsAdapter elementsAdapter = createElementsAdapterForPack(packId);

        CombinedRecycleViewAdapters adapters = new CombinedRecycleViewAdapters(
                elementToolAdapter,
                elementsAdapter);

        childRecyclerView.setHasFixedSize(true);
        childRecyclerView.setAdapter(adapters);

        // The child grid uses the element column count directly, and both the back tool and each
        // element span one column.
        final int kColumnCount = getResources().getInteger(R.integer.editorElementColumnCount);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), kColumnCount);
        gridLayoutManager.setSpanSizeLookup(adapters.createSpanSizeLookup(
                1, 1
        ));
        childRecyclerView.setLayoutManager(gridLayoutManager);

        childRecyclerView.setVisibility(VISIBLE);
        // Placing the child list at the main list's width before animating it to 0 makes it enter
        // from the right edge.
        childRecyclerView.setX(recyclerView.getWidth());
        childRecyclerView.animate()
                .setDuration(kAnimTime)
                .x(0);

        recyclerView.animate()
                .setDuration(kAnimTime)
                .x(-recyclerView.getWidth());
    }

    /**
     * Used both for the single-pack case in the constructor and for each tapped pack. Elements get
     * the same checker background and cell padding as the team elements list, and tapping one adds
     * an SVG layer to the project.
     */
    @NonNull
    private ElementsAdapter createElementsAdapterForPack(@NonNull String packId) {

        ElementsAdapter elementsAdapter = ElementsAdapter.createForPack(context, packId, new ElementsAdapter.ElementClickListener() {

            @Override
            public void onElementSelected(final String assetName) {
                final ILayer layer = SvgLayer.create(svgLoader,
                        getContext(),
                        assetName);
                getLayer().getProject().addLayer(layer);
            }
        });

        elementsAdapter.setBackgroundResource(R.drawable.checker_tile_dark);
        elementsAdapter.setCellPadding(0.5f);
        return elementsAdapter;
    }

    /**
     * Each show method makes one section visible and hides the other three. It then calls
     * notifyDataSetChanged on the combined adapter so the list redraws with the new set of items.
     */
    private void showOverlays() {
        // Close filters if they are open.
        closeFiltersIfOpen();

        elementsAdapter.setVisible(true);
        setPackAdapterVisibility(false);
        fontAdapter.setVisibility(false);
        filtersAdapter.setVisible(false);
        adapters.notifyDataSetChanged();
    }

    private void showPacks() {
        // Close filters if they are open.
        closeFiltersIfOpen();

        elementsAdapter.setVisible(false);
        setPackAdapterVisibility(true);
        fontAdapter.setVisibility(false);
        filtersAdapter.setVisible(false);
        adapters.notifyDataSetChanged();
    }

    private void showText() {
        // Close filters if they are open.
        closeFiltersIfOpen();

        elementsAdapter.setVisible(false);
        setPackAdapterVisibility(false);
        fontAdapter.setVisibility(true);
        filtersAdapter.setVisible(false);
        adapters.notifyDataSetChanged();
    }

    /**
     * Unlike the other show methods, this does not close filters first. After making the filters
     * section visible, it posts OPEN_FILTER_CONTROLS.
     */
    private void showFilters() {
        elementsAdapter.setVisible(false);
        setPackAdapterVisibility(false);
        fontAdapter.setVisibility(false);
        filtersAdapter.setVisible(true);
        adapters.notifyDataSetChanged();

        SimpleProjectEvent event = new SimpleProjectEvent();
        event.setEventType(ControlChangeEvent.OPEN_FILTER_CONTROLS.getEventType());
        getLayer().getProject().post(event);
    }

    /**
     * Applies the flag to whichever pack section the constructor created.
     */
    private void setPackAdapterVisibility(boolean visibility) {
        if (packAdapter != null) {
            packAdapter.setVisible(visibility);
        }
        if (packElementsAdapter != null) {
            packElementsAdapter.setVisible(visibility);
        }
    }

    /**
     * Must run before the visibility flags change, because afterwards filtersAdapter would already
     * report hidden. CLOSE_CURRENT_CONTROLS is posted only when the filters section is currently
     * showing.
     */
    private void closeFiltersIfOpen() {
        if (filtersAdapter.isVisible()) {
            SimpleProjectEvent event = new SimpleProjectEvent();
            event.setEventType(ControlChangeEvent.CLOSE_CURRENT_CONTROLS.getEventType());
            getLayer().getProject().post(event);
        }
    }

    /**
     * Returns a new DefaultNavigation bound to the same selected layer on each call.
     */
    @Override
    public NavigationBaseView getNavigationView() {
        return new DefaultNavigation(getContext(), getLayer());
    }
}
