/*
 * Checked exception for a pack whose data is absent when its version is looked up; both
 * constructors build the message from the pack id, and one also keeps a cause.
 */
package com.jalnovik.androidstudioeditor.data.database;

import android.support.annotation.NonNull;

public class LayerVersionErrorPackMissing extends Exception {

    @NonNull
    protected static String getMessage(@NonNull String packId) {
        return String.format("Could not get the version of pack %s because the data for the pack is missing.", packId);
    }

    public LayerVersionErrorPackMissing(@NonNull String packId) {
        super(getMessage(packId));
    }

    public LayerVersionErrorPackMissing(@NonNull String packId, @NonNull Throwable throwable) {
        super(getMessage(packId), throwable);
    }
}
