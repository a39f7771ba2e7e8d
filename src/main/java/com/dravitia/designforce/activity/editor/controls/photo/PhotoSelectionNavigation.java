/*
 * Navigation bar paired with the photo selection control. Its single back button, bound by
 * ButterKnife, posts a NAVIGATE_BACK editor event through the base view's postEvent.
 */
package com.dravitia.designforce.activity.editor.controls.photo;

import android.content.Context;

import butterknife.OnClick;

import com.jalnovik.androidstudioeditor.controller.Project.ProjectSelectedLayer;
import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.editor.controls.EditorEvent;
import com.dravitia.designforce.activity.editor.controls.NavigationBaseView;

public class PhotoSelectionNavigation extends NavigationBaseView {
    public PhotoSelectionNavigation(Context context, ProjectSelectedLayer layer) {
        super(context, layer);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nav_photo_select;
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.back)
    void back() {
        postEvent(EditorEvent.NAVIGATE_BACK);
    }
}
