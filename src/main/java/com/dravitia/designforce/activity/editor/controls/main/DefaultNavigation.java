/*
 * Bottom navigation for the default controls, built on the nav_default layout id. Each of its
 * three buttons posts one EditorEvent through the base class: EXIT for discard,
 * SHOW_PHOTO_SELECTION for setPhoto, and POST for post.
 */
package com.dravitia.designforce.activity.editor.controls.main;

import android.content.Context;

import butterknife.OnClick;

import com.jalnovik.androidstudioeditor.controller.Project.ProjectSelectedLayer;
import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.editor.controls.EditorEvent;
import com.dravitia.designforce.activity.editor.controls.NavigationBaseView;

public class DefaultNavigation extends NavigationBaseView {

    public DefaultNavigation(Context context, ProjectSelectedLayer layer) {
        super(context, layer);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nav_default;
    }

    @OnClick(R.id.discard)
    void discard() {
        postEvent(EditorEvent.EXIT);
    }

    @OnClick(R.id.setPhoto)
    void setPhoto() {
        postEvent(EditorEvent.SHOW_PHOTO_SELECTION);
    }

    @OnClick(R.id.post)
    void post() {
        postEvent(EditorEvent.POST);
    }
}
