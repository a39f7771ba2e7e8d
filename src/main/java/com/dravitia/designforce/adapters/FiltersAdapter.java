/*
 * Supplies a RecyclerView with at most one row, a filter control built for the layer currently
 * selected in the editor's project surface. The visible flag sets the row count: one row while
 * true, none while false. The control is configured entirely when its holder is created, so
 * binding does no work and a reused holder keeps the layer it was built with.
 */
package com.dravitia.designforce.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovik.androidstudioeditor.controller.Project.ProjectSelectedLayer;
import com.jalnovik.androidstudioeditor.controller.Project.ProjectSurfaceFragment;
import com.dravitia.designforce.activity.editor.EditorActivity;
import com.dravitia.designforce.activity.editor.controls.filter.FilterControlView;

/**
 * An adapter for a recycler that shows a single filter control view for the selected layer of the edited project.
 */
public class FiltersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SingleTypeRecyclerViewAdapter {


    // ============================================================================================
    // Variables.
    // ============================================================================================


    /** The editor activity hosting the filter controls. */
    @NonNull
    private final EditorActivity editorActivity;

    /**
     * Read on every count query, so a change takes effect only when the RecyclerView next asks for
     * the item count.
     */
    private boolean visible;


    // ============================================================================================
    // Constructors and finalizers.
    // ============================================================================================


    public FiltersAdapter(@NonNull final EditorActivity editorActivity) {
        this.editorActivity = editorActivity;
        // Starts true, so a new adapter reports one row until setVisible(false) is called.
        visible = true;
    }


    // ============================================================================================
    // Overriden Methods
    // ============================================================================================


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return onCreateViewHolder(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
        // The selected layer is read at creation time from the editor's project fragment, so that
        // fragment must already exist when the row is first laid out; parent is unused.
        ProjectSurfaceFragment projectSurfaceFragment = editorActivity.projectFragment.getProjectSurfaceFragment();
        ProjectSelectedLayer projectSelectedLayer = projectSurfaceFragment.getProjectSelectedLayer();
        FilterControlView filterControlView = new FilterControlView(editorActivity, projectSelectedLayer);
        return new FiltersHolder(filterControlView);
    }

    /**
     * Nothing to bind, since the filter control received its layer in its constructor.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

    }

    @Override
    public int getItemCount() {
        return visible ? 1 : 0;
    }

    /**
     * Only stores the flag and makes no notify call, so callers must notify the adapter themselves
     * for the row to appear or vanish.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }


    // ============================================================================================
    // Classes.
    // ============================================================================================

    protected class FiltersHolder extends RecyclerView.ViewHolder {

        public FiltersHolder(View root) {
            super(root);
        }
    }
}
