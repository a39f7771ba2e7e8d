package com.dravitia.designforce.adapters;

import android.content.Context;

/**
 * The single title row over the scheduled posts.
 */
public class ScheduledPostsHeaderAdapter extends ProjectDetailsSectionHeaderAdapter {

    public ScheduledPostsHeaderAdapter(Context context) {
        super(context, "Scheduled Posts");
    }
}
