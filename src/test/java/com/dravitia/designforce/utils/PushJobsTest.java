/*
 * Robolectric tests that send pushes into the app by broadcasting them, then watch the app's local
 * Realm copies and the activities it starts. logIn runs before each test: it creates Ann, her team
 * and her membership, and leaves main on MainActivity; publish, teamName and the tests read those
 * fields. Each server-side change is made through Backend.state() first, and the push that follows
 * makes the app fetch it. push broadcasts and idles once, waitFor polls a condition while moving
 * the main looper's clock forward, and waitForStarted pops started-activity intents until one of
 * the wanted class turns up.
 */
package com.dravitia.designforce.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dravitia.designforce.AppDriver;
import com.dravitia.designforce.Backend;
import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.MainActivity;
import com.dravitia.designforce.activity.ShareActivity;
import com.dravitia.designforce.common.models.local.LocalFeedData;
import com.dravitia.designforce.common.models.local.LocalProjectData;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalTeamDataManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Date;
import java.util.concurrent.Callable;

import io.realm.Realm;

/**
 * Pushes reach PushNotificationReceiver as the broadcast Parse makes of them (the payload
 * as JSON in the extra com.parse.Data); silent ones on RECEIVE, the others when opened.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    private Activity main;
    private JsonObject ann;
    private JsonObject team;

    @Before
    public void logIn() throws Exception {
        ann = Backend.user(Backend.EMAIL, Backend.PASSWORD, "Ann");
        team = Backend.team("Ann's Team");
        Backend.member(ann, team, false);
        main = Backend.logIn(Backend.EMAIL, Backend.PASSWORD);
        assertTrue(main instanceof MainActivity);
    }

    @Test
    public void silentPushesSyncTheTeamAndItsProjects() throws Exception {
        // The name changes on the server first; the updateTeam push must then make the app fetch
        // it into the local copy.
        rename("Team", team, "name", "Ann's Studio");
        push("com.parse.push.intent.RECEIVE", new JSONObject().put("action", "updateTeam"));
        waitFor(() -> "Ann's Studio".equals(teamName()));

        JsonObject project = publish("First post");
        // "projectAdded" with feed "team" must put the new project into the current team's local
        // feed, with its caption.
        push("com.parse.push.intent.RECEIVE", new JSONObject().put("action", "projectAdded").put("feed", "team"));
        waitFor(() -> inTeamFeed(id(project)));
        assertEquals("First post", caption(id(project)));

        // A project is asked for again once its copy is more than a minute old.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // 120000 ms back makes the local copy two minutes old, past the one-minute limit, so the
        // next updateProject push fetches it again.
        LocalProjectData.get(realm, id(project)).setRefreshAt(new Date(System.currentTimeMillis() - 120000L));
        realm.commitTransaction();
        // Closed before the push so that later reads open fresh instances.
        realm.close();
        rename("Project", project, "caption", "First post, edited");
        push("com.parse.push.intent.RECEIVE", new JSONObject().put("action", "updateProject").put("projectId", id(project)));
        waitFor(() -> "First post, edited".equals(caption(id(project))));

        push("com.parse.push.intent.RECEIVE", new JSONObject().put("action", "removeProject").put("projectId", id(project)));
        waitFor(() -> !inTeamFeed(id(project)));
    }

    @Test
    public void anOpenedProjectPushShowsItsBannerOrTheShareScreen() throws Exception {
        JsonObject project = publish("Open house");
        // An opened showProject push with an alert shows that text in the tvSocialText banner; the
        // view only appears later, so the test waits for it.
        push("com.parse.push.intent.OPEN", new JSONObject().put("action", "showProject").put("projectId", id(project))
                .put("teamId", id(team)).put("alert", "Bob posted Open house"));
        waitFor(() -> main.findViewById(R.id.tvSocialText) != null);
        assertEquals("Bob posted Open house", ((TextView) main.findViewById(R.id.tvSocialText)).getText().toString());

        // With showShareSheet set, the app starts ShareActivity with the project's id; Robolectric
        // only records the start, so the test launches it itself.
        push("com.parse.push.intent.OPEN", new JSONObject().put("action", "showProject").put("projectId", id(project))
                .put("teamId", id(team)).put("showShareSheet", true));
        Intent share = waitForStarted(ShareActivity.class);
        assertEquals(id(project), share.getStringExtra("projectId"));
        Activity shown = AppDriver.start(share);
        assertTrue(shown instanceof ShareActivity);
    }

    @Test
    public void anApprovedJoinRequestSwitchesToTheTeam() throws Exception {
        JsonObject approved = Backend.team("Bob's Bakery");
        // Ann is made a member of the new team before the push, so the approved request names a
        // team she belongs to; afterwards it must be the current team and a MainActivity must be
        // started.
        Backend.member(ann, approved, false);
        push("com.parse.push.intent.OPEN", new JSONObject().put("action", "requestApproved").put("teamId", id(approved)));

        Intent next = waitForStarted(MainActivity.class);
        assertEquals(id(approved), LocalTeamData.getCurrentTeamId());
        assertTrue(AppDriver.start(next) instanceof MainActivity);
    }

    /** Delivers the push to the app's receivers, as Parse broadcasts it. */
    private static void push(String action, JSONObject data) {
        // setPackage keeps the broadcast to the app's own receivers; the payload travels as a JSON
        // string, e.g. {"action":"updateTeam"}.
        Intent intent = new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("com.parse.Data", data.toString());
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Idling runs what the broadcast queued; work that finishes later is caught by waitFor.
        AppDriver.idle();
    }

    /** A project Bob published in Ann's team. */
    private JsonObject publish(String caption) throws Exception {
        // Bob is created and added to Ann's team on each call; each test calls this at most once.
        JsonObject bob = Backend.user("bob@example.com", "secret2", "Bob");
        Backend.member(bob, team, false);
        JsonObject fields = new JsonObject();
        fields.add("team", Backend.pointer("Team", team));
        fields.add("owner", Backend.pointer("_User", bob));
        fields.addProperty("caption", caption);
        fields.addProperty("type", "image");
        fields.addProperty("imageSizeString", "1024x1024");
        fields.add("basedOnArray", new JsonArray());
        JsonObject json = new JsonObject();
        json.add("overlays", new JsonArray());
        fields.add("JSON", json);
        // The five counters start at 0, so the project arrives with every count present.
        for (String count : new String[] {"likeCount", "remixCount", "engagements", "maximumReach", "shareCount"}) {
            fields.addProperty(count, 0);
        }
        return Backend.state().create("Project", fields);
    }

    private static void rename(String className, JsonObject object, String key, String value) throws Exception {
        JsonObject fields = new JsonObject();
        fields.addProperty(key, value);
        Backend.state().update(className, id(object), fields);
    }

    private String teamName() {
        Realm realm = Realm.getDefaultInstance();
        try {
            // Reads the app's local copy, not the server's, so the test sees only what a push has
            // synced.
            return LocalTeamData.get(realm, id(team)).getName();
        } finally {
            realm.close();
        }
    }

    /** The local project's caption. */
    private static String caption(String projectId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            return LocalProjectData.get(realm, projectId).getCaption();
        } finally {
            realm.close();
        }
    }

    /** Whether the local team feed lists the project. */
    private static boolean inTeamFeed(String projectId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            // The feed checked is the current team's, so this depends on which team is current.
            return LocalFeedData.isProjectContained(LocalFeedData.get(realm, LocalTeamDataManager.getCurrentTeamFeedId()), projectId);
        } finally {
            realm.close();
        }
    }

    private static String id(JsonObject object) {
        return object.get("objectId").getAsString();
    }

    /** Runs the main looper, its clock going forward, until the condition holds (at most 10 s). */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // The 10000 ms deadline is wall-clock time; each round moves the looper's clock 100 ms and
        // also sleeps 20 ms of real time so background threads can progress. The condition is
        // checked before any timeout.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The intent of the next started activity of that class (earlier ones are passed over). */
    private static Intent waitForStarted(Class<? extends Activity> type) throws Exception {
        // Each poll removes the intents it looks at, so starts of other classes are dropped for
        // good; intents without a component are passed over.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); intent != null;
                 intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
