package com.dravitia.designforce.utils;

import android.support.annotation.NonNull;

import java.io.File;

/**
 * The caller sets team, project and file. The three callbacks report a failed download, the copied
 * caption and readiness.
 */
public interface IInstagramPostManager {

    // pass in the info we need
    void setTeamId(@NonNull String teamId);
    void setProjectId(@NonNull String projectId);
    void setFile(@NonNull File file);

    // callbacks to help the caller
    void onImageDownloadFailed();
    void onCommentCopiedToClipboard(@NonNull String captionForInstagram);
    void onReadyToShare();


}
