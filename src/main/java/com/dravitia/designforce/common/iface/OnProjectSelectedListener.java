/*
 * Callback for choosing either a project, with its image view and tutorial flag, or a user.
 */
package com.dravitia.designforce.common.iface;

import android.widget.ImageView;

public interface OnProjectSelectedListener {
    void onProjectSelected(String projectId, ImageView bitmapView, boolean shouldOpenTutorialIfTemplate);
    void onUserSelected(String userId);
}
