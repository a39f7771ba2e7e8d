/*
 * Checks three rules of the insights layer against the test backend: which server insights
 * InsightsManager keeps across restarts and how it follows server edits, how shares fall into the
 * main screen's three weekly graph entries, and how LocalStatsData rows are folded per day and
 * refreshed no sooner than a quarter hour apart. The listen method registers a receiver that
 * counts the manager's broadcasts in the answers field, and answered waits on that counter, so
 * listen must run before answered. The rows and week helpers read Realm directly to check what was
 * stored.
 */
package com.dravitia.designforce.fragment;

import static com.dravitia.designforce.fragment.InsightsJobsTest.account;
import static com.dravitia.designforce.fragment.InsightsJobsTest.graph;
import static com.dravitia.designforce.fragment.InsightsJobsTest.insight;
import static com.dravitia.designforce.fragment.InsightsJobsTest.share;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.dravitia.designforce.AppDriver;
import com.dravitia.designforce.Backend;
import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.Insight;
import com.dravitia.designforce.common.models.InsightsManager;
import com.dravitia.designforce.common.models.local.LocalStatsData;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalUserData;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import bolts.Task;

/** The rules the insights rest on: shares folded into days (LocalStatsData) and weeks, and the insights kept. */
@RunWith(RobolectricTestRunner.class)
public class InsightsRulesTest {
    /**
     * Counts the manager broadcasts received since listen ran; it only grows, so answered compares
     * it with a snapshot instead of resetting it.
     */
    private int answers;

    /** Counts the InsightsManager's broadcasts that an answer from the server arrived. */
    private void listen() {
        Context context = RuntimeEnvironment.getApplication();
        // All three actions count as an answer, so a query that failed or brought nothing new also
        // ends the wait in answered.
        IntentFilter filter = new IntentFilter(context.getString(R.string.notification_insights_updated));
        filter.addAction(context.getString(R.string.notification_insights_updated_unchanged_from_server));
        filter.addAction(context.getString(R.string.notification_insights_update_from_server_failed));
        // Registered through LocalBroadcastManager and never unregistered here; calling listen
        // twice in one test would add a second receiver and count each broadcast twice.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                answers++;
            }
        }, filter);
    }

    /** The manager (a new one after destroy, as in a new process) once its query is answered. */
    private InsightsManager answered() throws Exception {
        // The snapshot is taken before the singleton is fetched, so the broadcast for the query a
        // new manager starts is counted against the old value.
        int before = answers;
        InsightsManager manager = InsightsManager.singleton();
        // Any of the three broadcasts ends the wait; without an earlier listen nothing increments
        // answers and the wait never succeeds.
        AppDriver.waitUntil(() -> answers > before);
        return manager;
    }

    private static void update(String className, JsonObject object, String key, Object value) throws Exception {
        JsonObject fields = new JsonObject();
        // Gson turns the value into the matching JSON element, for example false into a JSON
        // boolean, so the backend stores a typed field rather than a string.
        fields.add(key, new com.google.gson.Gson().toJsonTree(value));
        Backend.state().update(className, object.get("objectId").getAsString(), fields);
    }

    @Test
    public void insightsAreKeptAcrossStartsAndFollowTheServer() throws Exception {
        listen();
        JsonObject first = insight("Post at lunch time.", 1, true);
        JsonObject second = insight("Short captions, more likes.", 1, true);
        // Carries 2 where the other two carry 1, and the check below expects the manager to leave
        // it out.
        JsonObject newer = insight("Only for a newer app.", 2, true);
        InsightsManager manager = answered();
        assertEquals("Short captions, more likes.", manager.insightWithObjectId(second.get("objectId").getAsString()).insight);
        assertNull(manager.insightWithObjectId(newer.get("objectId").getAsString()));
        Insight ofTheDay = manager.insightOfTheDay();

        // A new start: the same insight of the day, from what was saved.
        InsightsManager.destroy();
        assertEquals(ofTheDay.objectId, answered().insightOfTheDay().objectId);

        // The server retires the day's insight and edits the other: the other becomes the day's.
        JsonObject retired = ofTheDay.objectId.equals(first.get("objectId").getAsString()) ? first : second;
        JsonObject kept = retired == first ? second : first;
        update("Insights", retired, "active", false);
        update("Insights", kept, "insight", "Reply to comments the same day.");
        // destroy makes answered build a new manager, which queries the server again and so sees
        // both changes.
        InsightsManager.destroy();
        manager = answered();
        assertNull(manager.insightWithObjectId(ofTheDay.objectId));
        // With the day's insight retired, the edited one is the only active insight left at 1, so
        // it must become the insight of the day, with its new text.
        assertEquals("Reply to comments the same day.", manager.insightOfTheDay().insight);
    }

    @Test
    public void weeksEndTodayAndGoBackThreeWeeks() throws Exception {
        JsonObject ann = Backend.user(Backend.EMAIL, Backend.PASSWORD, "Ann");
        JsonObject team = Backend.team("Ann's Team");
        Backend.member(ann, team, false);
        JsonObject account = account(ann, "instagram", "ann_pics");
        // Two shares fall in each seven-day window counted back from today: days 0 and 6, 7 and
        // 13, 14 and 20; the one 21 days ago falls in none.
        for (int daysAgo : new int[] {0, 6, 7, 13, 14, 20, 21}) {
            share(team, ann, account, daysAgo, 10 + daysAgo, 1);
        }
        Activity main = Backend.logIn(Backend.EMAIL, Backend.PASSWORD);
        AppDriver.waitUntil(() -> graph(main).size() == 3 && graph(main).get(2).get(0) > 0);
        // The middle value sums 10 + daysAgo per window, oldest first: 24 + 30 = 54 for days 14
        // and 20, 17 + 23 = 40 for days 7 and 13, 10 + 16 = 26 for days 0 and 6.
        assertEquals(Arrays.asList(Arrays.asList(2, 54, 2), Arrays.asList(2, 40, 2), Arrays.asList(2, 26, 2)), graph(main));
    }

    @Test
    public void statsFoldIntoOneRowPerDayAndRefreshAfterAQuarterHour() throws Exception {
        InsightsJobsTest.seedShares();
        Activity main = Backend.logIn(Backend.EMAIL, Backend.PASSWORD);
        // The last entry is the current week; its first value reaching 2 shows the seeded shares
        // were loaded.
        AppDriver.waitUntil(() -> graph(main).size() == 3 && graph(main).get(2).get(0) == 2);
        String teamId = LocalTeamData.getCurrentTeamId();
        String annId = LocalUserData.getCurrentUserId();
        // The team's days: Ann's 3 and 10 days ago, Bob's 2 days ago; Ann's own: her two days.
        assertEquals(Arrays.asList(3, 2), rows(teamId));
        // Ann's current week holds only her share of 3 days ago, with reach 100; her share of 10
        // days ago is outside the window.
        assertEquals(Arrays.asList(1, 100), week(teamId, annId, 0));

        // Bob's share reaches more people, Ann shares today: not asked again within 15 minutes.
        JsonObject where = new JsonObject();
        where.addProperty("maximumReach", 300);
        // The seeded share with reach 300 is Bob's; the query takes the first match only.
        JsonObject bobsShare = Backend.state().find("SocialPost", where, 1).get(0);
        update("SocialPost", bobsShare, "maximumReach", 500);
        JsonObject annAccount = Backend.find("SocialAccount", "username", "ann_tweets").get(0);
        JsonObject team = Backend.state().get("Team", teamId);
        share(team, Backend.state().get("_User", annId), annAccount, 0, 20, 4);
        Task<Boolean> early = LocalTeamData.getTeam3WeeksStats(teamId, true);
        AppDriver.waitUntil(early::isCompleted);
        // The stats were fetched less than 15 minutes ago, so the call returns false and the
        // stored week below stays at one share and 100 reach.
        assertFalse(early.getResult());
        assertEquals(Arrays.asList(1, 100), week(teamId, annId, 0));

        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            // Moving the refresh time back 16 minutes, inside a write transaction as Realm
            // requires, puts the next call past the quarter hour without waiting;
            // try-with-resources closes the Realm afterwards.
            LocalTeamData.get(realm, teamId).setStatsRefreshTime(new Date(System.currentTimeMillis() - 16 * 60 * 1000));
            realm.commitTransaction();
        }
        Task<Boolean> later = LocalTeamData.getTeam3WeeksStats(teamId, true);
        AppDriver.waitUntil(later::isCompleted);
        // Bob's day is the same row with the new reach; today is one new row for the team and one for Ann.
        assertEquals(Arrays.asList(4, 3), rows(teamId));
        // The team's current week: Bob's raised 500, Ann's 100 from 3 days ago and today's 20 give
        // 3 shares and 620; Ann's own give 2 shares and 100 + 20 = 120.
        assertEquals(Arrays.asList(3, 620), week(teamId, null, 0));
        assertEquals(Arrays.asList(2, 120), week(teamId, annId, 0));
    }

    /** The numbers of stored day rows: the team's list, Ann's list (and no row in both). */
    private static List<Integer> rows(String teamId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            LocalTeamData team = LocalTeamData.get(realm, teamId);
            // Compares the count of all stored LocalStatsData rows with the sum of the two list
            // sizes; a row in both lists alone, or a row in neither alone, makes them differ.
            assertEquals(team.getTeamStats().size() + team.getUserStats().size(), realm.where(LocalStatsData.class).findAll().size());
            return Arrays.asList(team.getTeamStats().size(), team.getUserStats().size());
        }
    }

    /** [shares, reach] of the week ending weeksAgo weeks before today, the team's or (author given) the user's. */
    private static List<Integer> week(String teamId, String authorId, int weeksAgo) {
        long day = 86400000L;
        // For weeksAgo 0 the window runs from six days before now to now, at the current clock
        // time; each further week shifts both ends 7 days back.
        long end = System.currentTimeMillis() - weeksAgo * 7 * day;
        int shares = 0;
        int reach = 0;
        try (Realm realm = Realm.getDefaultInstance()) {
            // A null authorId asks for the team's rows and an id for that user's rows, as the two
            // calls in the stats test use it.
            for (LocalStatsData stats : LocalTeamData.getSocialStatsDataForTeamIdBetweenDates(realm, teamId, new Date(end - 6 * day), new Date(end), authorId)) {
                shares += stats.getShareCount();
                reach += stats.getMaxReach();
            }
        }
        return new ArrayList<>(Arrays.asList(shares, reach));
    }
}
