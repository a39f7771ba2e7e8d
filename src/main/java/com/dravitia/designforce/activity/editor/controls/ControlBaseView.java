/*
 * Base for editor control panels; its constructor inflates the subclass layout, sets a dark
 * background and injects annotated views, so subclass constructors can use injected fields as soon
 * as super returns.
 */
package com.dravitia.designforce.activity.editor.controls;

import android.content.Context;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.jalnovik.androidstudioeditor.controller.Project.ProjectSelectedLayer;
import com.dravitia.designforce.R;
import com.dravitia.designforce.utils.bus.Bus;

public abstract class ControlBaseView extends FrameLayout {
    ProjectSelectedLayer layer;

    public ControlBaseView(Context context, ProjectSelectedLayer layer) {
        super(context);
        this.layer = layer;
        // getLayoutId is called from this constructor, before subclass fields are initialized, so
        // overrides must not depend on them.
        inflate(context, getLayoutId(), this);
        setBackgroundResource(R.color.DFBackgroundDark);
        ButterKnife.inject(this);
        this.setClickable(true);
    }

    protected abstract int getLayoutId();

    public abstract NavigationBaseView getNavigationView();

    protected ProjectSelectedLayer getLayer() {
        return layer;
    }

    public void postEvent(EditorEvent event) {
        Bus.post(event);
    }

}
