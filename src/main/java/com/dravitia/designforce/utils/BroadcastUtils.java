/*
 * Announces that an activity has closed by sending an in-process LocalBroadcastManager broadcast;
 * listeners must register for the EVENT_ACTIVITY_CLOSED action to receive it.
 */
package com.dravitia.designforce.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;

public class BroadcastUtils {

    public static final String EVENT_ACTIVITY_CLOSED = "activity closed";

    public static void onActivityClosed(@NonNull Activity activity)
    {
        // each time an activity is closed, notify local broadcast listeners
        LocalBroadcastManager
                .getInstance(activity)
                .sendBroadcast(new Intent(EVENT_ACTIVITY_CLOSED));
    }

}
