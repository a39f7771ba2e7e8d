/*
 * Pins a team twice, as a refresh would. In one transaction it then adds daily stats to the team's
 * and the user's lists and stores scheduled posts at several offsets from now. Everything is read
 * back from a fresh Realm instance to check that a refresh replaces the section list, that the
 * stats query picks its list by the user argument and its date bounds, and that the upcoming-post
 * query filters by time, deletion and team and sorts by postDate.
 */
package com.dravitia.designforce.common.models.local;

import static com.parse.ParseJson.json;
import static com.parse.ParseJson.object;
import static org.junit.Assert.*;

import backend.State;
import backend.Server;
import com.parse.ParseUser;
import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The feed header and scheduled posts: a team's sections, stats and scheduled posts. */
@RunWith(RobolectricTestRunner.class)
public class LocalTeamDataTest {

    /**
     * featuredSection is always s2; only the sections list changes between calls.
     */
    private static String team(String sections) {
        return json("Team", "t1", "'name':'Bakery','sections':[" + sections + "],'featuredSection':" + json("Section", "s2", "'name':'Food'")
                + ",'teamSettings':" + json("TeamSettings", "st1", ""));
    }

    /**
     * Formats now plus the offset in milliseconds as a Parse Date object in UTC with milliseconds,
     * so a negative offset gives a past date.
     */
    private static String date(long fromNow) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return "{'__type':'Date','iso':'" + format.format(new Date(System.currentTimeMillis() + fromNow)) + "'}";
    }

    /**
     * Every post has the single facebook_page account a1; extra is appended as it stands, so it
     * must begin with a comma.
     */
    private static String post(String id, String teamJson, long fromNow, String extra) {
        return json("ScheduledPost", id, "'team':" + teamJson + ",'postDate':" + date(fromNow)
                + ",'socialAccounts':[" + json("SocialAccount", "a1", "'name':'Bakery page','network':'facebook_page'") + "]" + extra);
    }

    @Test
    public void teamKeepsItsSectionsStatsAndUpcomingScheduledPosts() throws Exception {
        State state = Server.running().state();
        ParseUser.become(state.newSession(state.addUser("ann@example.com", "secret").get("objectId").getAsString()));
        String sections = json("Section", "s1", "'name':'Holidays'") + "," + json("Section", "s2", "'name':'Food'");
        // refreshTeam's answers, pinned as refreshTeam does: the second lists one section fewer.
        LocalTeamData.pin(object(team(sections)));
        String refreshed = team(json("Section", "s2", "'name':'Food'"));
        // The second answer lists only s2, so s1 must be dropped from the stored list, not just
        // kept alongside.
        LocalTeamData.pin(object(refreshed));

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        LocalTeamData team = LocalTeamData.get(realm, "t1");
        // getTeam3WeekStats' days, kept in the team's and the user's lists as getTeam3WeeksStats does.
        int[][] days = {{20160501, 5}, {20160502, 7}, {20160503, 9}};
        for (int[] day : days) {
            // Each day becomes a Stats object with id "d" plus its dayInt and is added to the
            // team's list.
            team.getTeamStats().add(LocalStatsData.update(realm, object("Stats", "d" + day[0], "'dayInt':" + day[0] + ",'engagements':" + day[1])));
        }
        // The user's list holds one day, the middle of the three.
        team.getUserStats().add(LocalStatsData.update(realm, object("Stats", "u1", "'dayInt':20160502,'engagements':2")));
        // getScheduledPostsForTeam's pages: the second deletes a post the first sent.
        for (String json : new String[]{post("p1", refreshed, 2 * 86400000L, ""), post("p2", refreshed, 86400000L, ""),
                post("p3", refreshed, -86400000L, ""), post("p4", refreshed, 3600000L, ""),
                post("p5", json("Team", "t2", "'name':'Gym'"), 3600000L, ""), post("p4", refreshed, 3600000L, ",'deletedDate':" + date(0))}) {
            LocalScheduledPostData.update(realm, object(json));
        }
        realm.commitTransaction();
        realm.close();

        realm = Realm.getDefaultInstance();
        team = LocalTeamData.get(realm, "t1");
        assertEquals(1, team.getSections().size());
        assertEquals("Food", team.getSections().get(0).getName());
        assertEquals("s2", LocalTeamData.getFeaturedSectionId(team));

        // The deprecated Date constructor counts the year from 1900 and the month from zero, so
        // these are the first two of the three stats days.
        Date from = new Date(116, 4, 1), to = new Date(116, 4, 2);
        List<Integer> engagements = new ArrayList<>();
        // A null user reads the team's list, and both bounds are inclusive: engagements 5 and 7,
        // with the third day left out.
        for (LocalStatsData stats : LocalTeamData.getSocialStatsDataForTeamIdBetweenDates(realm, "t1", from, to, null)) engagements.add(stats.getEngagements());
        assertEquals(List.of(5, 7), engagements);
        // A non-null user argument reads the user's list instead, whose only day falls in range
        // with 2 engagements.
        assertEquals(2, LocalTeamData.getSocialStatsDataForTeamIdBetweenDates(realm, "t1", from, to, "someone").iterator().next().getEngagements());

        // Upcoming posts of the team, soonest first: not the past, deleted or other team's ones.
        List<String> upcoming = new ArrayList<>();
        for (LocalScheduledPostData post : LocalScheduledPostData.getCurrentlyScheduledPostsForTeam(realm, team)) {
            upcoming.add(post.getObjectId() + ":" + post.getSocialAccounts().get(0).getName());
        }
        // p2 comes before p1 because it is due sooner; p3 is past, p4 deleted and p5 another
        // team's, so none of them appear.
        assertEquals(List.of("p2:Bakery page", "p1:Bakery page"), upcoming);
        realm.close();
    }
}
