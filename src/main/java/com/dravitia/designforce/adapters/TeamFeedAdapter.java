/*
 * Builds the project feed for the current team. A static factory reads the team feed id from
 * LocalTeamDataManager at call time and wraps it in a DetailedFeedProjectsAdapter with the given
 * listener.
 */
package com.dravitia.designforce.adapters;

import android.support.annotation.NonNull;

import com.dravitia.designforce.common.iface.OnProjectSelectedListener;
import com.dravitia.designforce.common.models.local.LocalTeamDataManager;

public class TeamFeedAdapter {

    @NonNull
    public static DetailedFeedProjectsAdapter create(@NonNull OnProjectSelectedListener onProjectSelectedListener) {
        long feedId = LocalTeamDataManager.getCurrentTeamFeedId();
        return new DetailedFeedProjectsAdapter(feedId, onProjectSelectedListener);
    }

}
