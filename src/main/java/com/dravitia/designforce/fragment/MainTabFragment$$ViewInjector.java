/*
 * Binds the main tab screen's team logo, team name label, tab strip and view pager to the
 * fragment, after the base class binds its own views. Each lookup fails with the quoted field name
 * if the id is absent, then casts the view to the field's type. reset nulls all four fields. No
 * click listeners are wired here.
 */
package com.dravitia.designforce.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.samples.apps.iosched.ui.widget.SlidingTabLayout;
import com.dravitia.designforce.R;

public class MainTabFragment$$ViewInjector<T extends MainTabFragment> extends FragmentBase$$ViewInjector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = (View)finder.findRequiredView(source, R.id.image_team_logo, "field 'teamLogo'");
        target.teamLogo = (ImageView)finder.castView(view, R.id.image_team_logo, "field 'teamLogo'");
        view = (View)finder.findRequiredView(source, R.id.text_team_name, "field 'teamNameView'");
        target.teamNameView = (TextView)finder.castView(view, R.id.text_team_name, "field 'teamNameView'");
        view = (View)finder.findRequiredView(source, R.id.main_tabs, "field 'slidingTabLayout'");
        // The cast fails if the view with this id is not a SlidingTabLayout.
        target.slidingTabLayout = (SlidingTabLayout)finder.castView(view, R.id.main_tabs, "field 'slidingTabLayout'");
        view = (View)finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = (ViewPager)finder.castView(view, R.id.viewPager, "field 'viewPager'");
    }

    @Override public void reset(T target) {
        super.reset(target);

        target.teamLogo = null;
        target.teamNameView = null;
        target.slidingTabLayout = null;
        target.viewPager = null;
    }
}
