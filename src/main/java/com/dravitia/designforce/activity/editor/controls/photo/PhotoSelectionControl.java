/*
 * Editor control that lets the user pick a photo source. Its two buttons, bound through
 * ButterKnife, forward to the PhotoSourceSelectionListener given at construction, and its
 * navigation view offers only a back action. The listener is kept as passed and may be null, in
 * which case taps do nothing.
 */
package com.dravitia.designforce.activity.editor.controls.photo;

import android.content.Context;

import butterknife.OnClick;

import com.jalnovik.androidstudioeditor.controller.Project.ProjectSelectedLayer;
import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.editor.controls.ControlBaseView;
import com.dravitia.designforce.activity.editor.controls.NavigationBaseView;

public class PhotoSelectionControl extends ControlBaseView {
    private PhotoSourceSelectionListener listener;

    public PhotoSelectionControl(Context context, ProjectSelectedLayer layer, PhotoSourceSelectionListener listener) {
        super(context, layer);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.control_photo_selection;
    }

    @Override
    public NavigationBaseView getNavigationView() {
        // Builds a new navigation view on every call instead of caching one.
        return new PhotoSelectionNavigation(getContext(), getLayer());
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btnPhoto)
    void takePhoto() {
        if (listener != null)
            listener.requestFromCamera();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btnGallery)
    void openGallery() {
        if (listener != null) {
            listener.requestFromGallery();
        }
    }

    /**
     * Receives which source the user tapped; this control does no capturing or picking itself.
     */
    public interface PhotoSourceSelectionListener {
        void requestFromCamera();
        void requestFromGallery();
    }
}
