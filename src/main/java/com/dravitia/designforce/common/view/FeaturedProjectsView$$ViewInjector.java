/*
 * ButterKnife binding for FeaturedProjectsView: inject finds the list and content views by id in
 * the source and assigns them to the target's package-visible fields, and reset clears both.
 */
package com.dravitia.designforce.common.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dravitia.designforce.R;

public class FeaturedProjectsView$$ViewInjector<T extends FeaturedProjectsView> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails at once if the id is missing from the inflated layout.
        view = (View) finder.findRequiredView(source, R.id.rvFeatured, "field 'rvFeatured'");
        target.rvFeatured = finder.castView(view, R.id.rvFeatured, "field 'rvFeatured'");
        view = (View) finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = view;
    }

    @Override
    public void reset(T target) {
        target.rvFeatured = null;
        target.content = null;
    }
}
