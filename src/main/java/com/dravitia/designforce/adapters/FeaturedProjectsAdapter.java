/*
 * Builds a SimpleFeedProjectsAdapter for the current featured feed, with the featured project item
 * layout and the given listeners.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dravitia.designforce.R;
import com.dravitia.designforce.common.iface.OnLoadListener;
import com.dravitia.designforce.common.iface.OnProjectSelectedListener;
import com.dravitia.designforce.common.models.local.LocalTeamDataManager;

public class FeaturedProjectsAdapter {
    public static SimpleFeedProjectsAdapter create(final @NonNull Context context, @NonNull OnProjectSelectedListener onProjectSelectedListener, OnLoadListener onLoadListener) {
        // The feed id is read once when the adapter is created; a later change of feed is not
        // picked up by this adapter.
        final long featuredProjects = LocalTeamDataManager.getCurrentFeaturedFeedId();
        return new SimpleFeedProjectsAdapter(context, featuredProjects, R.layout.featured_project_item, onProjectSelectedListener, onLoadListener);
    }
}
