package com.dravitia.designforce;

import android.support.v4.content.LocalBroadcastManager;

import com.dravitia.designforce.activity.editor.EditorActivity;
import com.dravitia.designforce.common.models.InsightsManager;
import com.dravitia.designforce.common.view.ProjectDetailView;
import com.dravitia.designforce.iab.store.StoreManager;
import com.dravitia.designforce.preferences.Prefs;
import com.jalnovik.androidstudioeditor.data.database.ElementWrapper;
import com.jalnovik.androidstudioeditor.data.database.FileFetcher;
import com.parse.ParseReset;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;

import org.robolectric.util.ReflectionHelpers;

import backend.Server;
import billing.PlayBilling;

/**
 * The App as each test starts it (robolectric.properties): what a new process would not carry
 * over from the previous test is reset first, and the backend stand-in runs with an empty state.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        ParseReset.destroy();
        PlayBilling.setPaid(false);
        ReflectionHelpers.setStaticField(EditorActivity.class, "isEditorRunning", false);
        InsightsManager.destroy();
        // The editor's file fetcher (a singleton with one worker) goes with the process too.
        FileFetcher.destroyInstance();
        // The previous test's screens are gone with its process, and so are their Bus subscriptions,
        // their broadcast receivers and the store they used.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        ReflectionHelpers.setStaticField(StoreManager.class, "instance", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(ProjectDetailView.class, "openedView", null);
        // The editor's element files go under the new test's files directory.
        ReflectionHelpers.setStaticField(ElementWrapper.class, "elementsDirectory", null);
        try {
            Server.start(Server.port()).state().reset();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        // Prefs keeps the first test's preferences in a static: back to a new install's.
        Prefs.clear();
        Prefs.setDeepIntentHandled(false);
    }
}
