/*
 * Navigation bars are control views themselves; getNavigationView returns null here, so a
 * navigation bar supplies no further navigation view.
 */
package com.dravitia.designforce.activity.editor.controls;

import android.content.Context;

import com.jalnovik.androidstudioeditor.controller.Project.ProjectSelectedLayer;

public abstract class NavigationBaseView extends ControlBaseView {
    public NavigationBaseView(Context context, ProjectSelectedLayer layer) {
        super(context, layer);
    }

    @Override
    public NavigationBaseView getNavigationView() {
        return null;
    }
}
