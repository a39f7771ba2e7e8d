/*
 * Navigation bar for the filter control, inflated from nav_filter; pressing back posts
 * NAVIGATE_BACK on the bus and does nothing else itself.
 */
package com.dravitia.designforce.activity.editor.controls.filter;

import android.content.Context;

import butterknife.OnClick;

import com.jalnovik.androidstudioeditor.controller.Project.ProjectSelectedLayer;
import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.editor.controls.EditorEvent;
import com.dravitia.designforce.activity.editor.controls.NavigationBaseView;

public class FilterNavigation extends NavigationBaseView {
    public FilterNavigation(Context context, ProjectSelectedLayer layer) {
        super(context, layer);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nav_filter;
    }

    /**
     * Package-private so that the injector in this package can call it.
     */
    @OnClick(R.id.back)
    void back() {
        postEvent(EditorEvent.NAVIGATE_BACK);
    }


}
