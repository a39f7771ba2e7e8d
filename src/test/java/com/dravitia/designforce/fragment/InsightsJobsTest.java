/*
 * Robolectric tests that seed four dated shares across two users and accounts, log in, and check
 * the feed's three-week stats card and the Last 7 Days screen. The card's numbers are read from
 * the graph view's private graphHashMap field by reflection. The screen is checked by collecting
 * its visible texts in tree order. openLast7Days taps the card once the stats have loaded, and the
 * second test reopens the screen to see the insight.
 */
package com.dravitia.designforce.fragment;

import static com.dravitia.designforce.fragment.StockJobsTest.fragment;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravitia.designforce.AppDriver;
import com.dravitia.designforce.Backend;
import com.dravitia.designforce.R;
import com.dravitia.designforce.common.view.ConeGraphView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/** The feed's 3-week stats card and the "Last 7 Days" screen from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class InsightsJobsTest {
    /**
     * Ann and Bob in "Ann's Team" (upgraded), each with an account, and their shares: Ann's 3 and
     * 10 days ago, Bob's 2 and 30 days ago.
     */
    static void seedShares() throws Exception {
        JsonObject ann = Backend.user(Backend.EMAIL, Backend.PASSWORD, "Ann");
        JsonObject bob = Backend.user("bob@example.com", "secret2", "Bob");
        JsonObject team = Backend.team("Ann's Team");
        Backend.member(ann, team, false);
        Backend.member(bob, team, false);
        JsonObject annAccount = account(ann, "twitter", "ann_tweets");
        JsonObject bobAccount = account(bob, "facebook_page", "Bob's Bakery");
        // Counts are reach, then engagements. Ann's 3-day share (100, 10) and Bob's 2-day share
        // (300, 5) fall in the latest week, Ann's 10-day share (50, 2) in the week before, and
        // Bob's 30-day share lies outside all three weeks.
        share(team, ann, annAccount, 3, 100, 10);
        share(team, ann, annAccount, 10, 50, 2);
        share(team, bob, bobAccount, 2, 300, 5);
        share(team, bob, bobAccount, 30, 900, 90);
    }

    static JsonObject account(JsonObject user, String network, String username) throws Exception {
        JsonObject fields = new JsonObject();
        fields.add("user", Backend.pointer("_User", user));
        fields.addProperty("network", network);
        fields.addProperty("username", username);
        fields.addProperty("isActive", true);
        return Backend.state().create("SocialAccount", fields);
    }

    /** A share the server holds, made on the (device's) day so many days ago, with its counts. */
    static JsonObject share(JsonObject team, JsonObject user, JsonObject account, int daysAgo, int reach, int engagements) throws Exception {
        // Made with create first, then dated by a separate update of createdAt.
        JsonObject fields = new JsonObject();
        fields.add("team", Backend.pointer("Team", team));
        fields.add("user", Backend.pointer("_User", user));
        fields.add("socialAccount", Backend.pointer("SocialAccount", account));
        fields.addProperty("caption", "");
        fields.addProperty("maximumReach", reach);
        fields.addProperty("engagementsCount", engagements);
        // likesCount repeats the engagements count.
        fields.addProperty("likesCount", engagements);
        JsonObject post = Backend.state().create("SocialPost", fields);
        JsonObject date = new JsonObject();
        // Noon UTC of that local day: the same day wherever the device is.
        date.addProperty("createdAt", new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                .format(new Date(System.currentTimeMillis() - daysAgo * 86400000L)) + "T12:00:00.000Z");
        return Backend.state().update("SocialPost", post.get("objectId").getAsString(), date);
    }

    /**
     * An Insights record holding the text, a version number and an active flag.
     */
    static JsonObject insight(String text, int version, boolean active) throws Exception {
        JsonObject fields = new JsonObject();
        fields.addProperty("insight", text);
        fields.addProperty("version", version);
        fields.addProperty("active", active);
        return Backend.state().create("Insights", fields);
    }

    /** The feed's stats card: [shares, potential impressions, engagements] of each of the three weeks. */
    @SuppressWarnings("unchecked")
    static List<List<Integer>> graph(Activity main) {
        // Returns an empty list while the fragment, the card or the map is missing, so waitUntil
        // can poll it without throwing.
        FeedFragment feed = fragment(main, FeedFragment.class);
        View card = feed == null ? null : feed.getView().findViewById(R.id.graphView);
        HashMap graph = card == null ? null : ReflectionHelpers.getField(card, "graphHashMap");
        List<List<Integer>> weeks = new ArrayList<>();
        for (HashMap week : graph == null ? new ArrayList<HashMap>() : (List<HashMap>) graph.get("data")) {
            weeks.add((List<Integer>) week.get("yValues"));
        }
        return weeks;
    }

    /** The texts shown on the screen in front, top to bottom. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown also requires every ancestor to be visible; empty texts are skipped.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Walks children depth-first, so the order matches the view tree from top to bottom.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    static void scrollTo(RecyclerView list, int position) {
        // Unlike FeedJobsTest's version, this one does not idle after the layout.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    /** Taps the feed's stats card. */
    static void openLast7Days(Activity main) throws InterruptedException {
        Thread.sleep(550);
        ((View) fragment(main, FeedFragment.class).getView().findViewById(R.id.graphView).getParent()).performClick();
        AppDriver.idle();
    }

    @Test
    public void feedShowsThreeWeeksOfTheTeamsShares() throws Exception {
        seedShares();
        Activity main = Backend.logIn(Backend.EMAIL, Backend.PASSWORD);
        // The third week, the latest, holds the two recent shares. The first week, 15 to 21 days
        // back, is empty; the second holds Ann's 10-day share, giving 1, 50, 2; the third holds
        // 100+300 reach and 10+5 engagements, giving 2, 400, 15.
        AppDriver.waitUntil(() -> graph(main).size() == 3 && graph(main).get(2).get(0) == 2);
        assertEquals(Arrays.asList(Arrays.asList(0, 0, 0), Arrays.asList(1, 50, 2), Arrays.asList(2, 400, 15)), graph(main));
        AppDriver.picture(main, "stats");
    }

    @Test
    public void last7DaysShowsStatsInsightAndTopShares() throws Exception {
        seedShares();
        insight("Posts with a face get more likes, so show your team.", 1, true);
        Activity main = Backend.logIn(Backend.EMAIL, Backend.PASSWORD);
        AppDriver.waitUntil(() -> graph(main).size() == 3 && graph(main).get(2).get(0) == 2);

        openLast7Days(main);
        Last7DaysFragment last7Days = fragment(main, Last7DaysFragment.class);
        RecyclerView list = last7Days.getView().findViewById(R.id.recyclerView);
        AppDriver.waitUntil(() -> texts(list).contains("Bob's Bakery"));
        List<String> shown = texts(list);
        // No insight on the first visit: the app asks the server for them as the screen opens.
        assertEquals(Arrays.asList("Social Stats", "2", "SHARES", "100% from previous 7 days",
                "400", "PTNL IMPRESSIONS", "700% from previous 7 days", "15", "ENGAGEMENTS", "650% from previous 7 days",
                "Top Performing", "Bob's Bakery", "300", "reach", "5", "reactions"), shown);
        // The last item is only bound once scrolled to; its final five texts are Ann's twitter
        // share, whose count is labelled likes.
        scrollTo(list, list.getAdapter().getItemCount() - 1);
        shown = texts(list);
        assertEquals(Arrays.asList("ann_tweets", "100", "reach", "10", "likes"), shown.subList(shown.size() - 5, shown.size()));
        AppDriver.picture(main, "last7days");

        // Going back and reopening shows the insight fetched on the first visit.
        main.onBackPressed();
        AppDriver.idle();
        openLast7Days(main);
        RecyclerView again = fragment(main, Last7DaysFragment.class).getView().findViewById(R.id.recyclerView);
        AppDriver.waitUntil(() -> texts(again).contains("Insight"));
        shown = texts(again);
        // The insight text is the next shown text after its heading.
        assertEquals("Posts with a face get more likes, so show your team.", shown.get(shown.indexOf("Insight") + 1));
    }
}
