/*
 * Creates a team feed inside one transaction and writes project JSON into it in mixed order, with
 * one project sent twice, then marks the feed exhausted. It then reads the feed back by position
 * from a fresh Realm instance to check newest-first order, the end of the list, and the link to
 * the team.
 */
package com.dravitia.designforce.common.models.local;

import static com.parse.ParseJson.json;
import static com.parse.ParseJson.object;
import static org.junit.Assert.*;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The team feed: the feed's projects as getFeedProjects sends them, read back newest first. */
@RunWith(RobolectricTestRunner.class)
public class LocalFeedDataTest {

    /**
     * The day is appended to a fixed month prefix ending in 0, so it must be one digit. It sets
     * both timestamps and the likeCount, so each read-back entry shows its caption and its day
     * together.
     */
    private static String project(String id, String day) {
        return json("DFProject", id, "'createdAt':'2016-05-0" + day + "T10:00:00.000Z','updatedAt':'2016-05-0" + day + "T10:00:00.000Z',"
                + "'caption':'" + id + "','image':{'__type':'File','name':'" + id + ".jpg','url':'http://127.0.0.1:1337/files/" + id + ".jpg'},"
                + "'likeCount':" + day + ",'team':" + json("Team", "t1", ""));
    }

    @Test
    public void feedListsItsProjectsNewestFirst() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        LocalFeedData feed = LocalFeedData.create(realm, LocalFeedData.TYPE_FEED, LocalTeamData.update(realm, object(json("Team", "t1", "'name':'Bakery'"))));
        // The primary key is kept because the feed object cannot be used once this Realm instance
        // is closed.
        long feedId = feed.getPrimaryKey();
        // Two pages as getProjectsFromServer stores them; p1 comes again in the second, and the
        // older page was short, so the feed has no more.
        for (String id : new String[]{"p1:1", "p3:3", "p2:2", "p4:4", "p1:1"}) {
            // Each entry such as "p3:3" is split into the project id and its day; the repeated
            // "p1:1" must not add a second item.
            LocalFeedData.updateFeedItem(realm, feed, object(project(id.split(":")[0], id.split(":")[1])));
        }
        feed.setExhaustedProjects(true);
        realm.commitTransaction();
        realm.close();

        realm = Realm.getDefaultInstance();
        StringBuilder order = new StringBuilder();
        // Five positions for four distinct projects: "p44" is caption p4 followed by likeCount 4,
        // and the fifth position lies past the end of the exhausted feed, so getProject returns
        // null and "-" is printed.
        for (int position = 0; position < 5; position++) {
            LocalProjectData project = LocalFeedData.getProject(realm, feedId, position);
            order.append(project == null ? "-" : project.getCaption() + project.getLikeCount() + " ");
        }
        assertEquals("p44 p33 p22 p11 -", order.toString());
        assertTrue(LocalFeedData.isProjectContained(LocalFeedData.get(realm, feedId), "p2"));
        assertEquals("Bakery", LocalFeedData.getProject(realm, feedId, 0).getTeam().getName());
        realm.close();
    }
}
