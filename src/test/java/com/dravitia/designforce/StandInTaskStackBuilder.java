// Robolectric records the activities the app starts, but not those a TaskStackBuilder starts: on
// this SDK the builder goes through Context.startActivitiesAsUser, which Robolectric's Instrumentation
// shadow does not cover, and the intents are lost. Here the builder hands its intents (the parent
// stack first, with the new-task flags it sets) to Context.startActivities, as on Android before user
// handles, which Robolectric records. A Robolectric shadow, named in robolectric.properties.
package com.dravitia.designforce;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

@Implements(TaskStackBuilder.class)
public class StandInTaskStackBuilder {
    @RealObject
    private TaskStackBuilder builder;

    @Implementation
    protected void startActivities(Bundle options) {
        Context context = ReflectionHelpers.getField(builder, "mSourceContext");
        context.startActivities(builder.getIntents(), options);
    }
}
