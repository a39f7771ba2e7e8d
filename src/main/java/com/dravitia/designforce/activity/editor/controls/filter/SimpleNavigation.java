/*
 * Navigation bar with a title supplied by the caller and a back button that posts NAVIGATE_BACK,
 * inflated from nav_simple.
 */
package com.dravitia.designforce.activity.editor.controls.filter;

import android.content.Context;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalnovik.androidstudioeditor.controller.Project.ProjectSelectedLayer;
import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.editor.controls.EditorEvent;
import com.dravitia.designforce.activity.editor.controls.NavigationBaseView;

public class SimpleNavigation extends NavigationBaseView {

    @InjectView(R.id.tvTitle)
    TextView tvTitle;

    public SimpleNavigation(String title, Context context, ProjectSelectedLayer layer) {
        super(context, layer);
        // tvTitle is already bound because the base constructor injected views before this line
        // runs.
        tvTitle.setText(title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nav_simple;
    }

    /**
     * Posts the same event as FilterNavigation's back.
     */
    @OnClick(R.id.back)
    void back() {
        postEvent(EditorEvent.NAVIGATE_BACK);
    }
}
