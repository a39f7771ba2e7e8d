/*
 * Simulates a login against the test server's state. The user is stored and given a session, the
 * session is made current in both App and Parse, and the user JSON is pinned. The team list is
 * then stored twice, as repeated refreshes would, with the first team renamed and a membership
 * that carries a product and a paid-through date. The test checks the stored team ids, names and
 * current team, and the paid-through rule for a user-pay team compared with a team that has none.
 */
package com.dravitia.designforce.common.models.local;

import static com.parse.ParseJson.json;
import static com.parse.ParseJson.object;
import static org.junit.Assert.*;

import com.dravitia.designforce.App;
import com.google.gson.JsonObject;
import com.parse.ParseObject;
import com.parse.ParseUser;

import backend.Server;
import backend.State;
import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logging in: the user and the teams the server lists, kept through LocalUserData and LocalTeamData. */
@RunWith(RobolectricTestRunner.class)
public class LocalUserDataTest {

    /**
     * The userPay flag sets both enterprise and userPay in the settings, whose id is "s" followed
     * by the team id.
     */
    private static String team(String id, String name, boolean userPay) {
        return json("Team", id, "'name':'" + name + "','minAppVersionAndroid':4,'teamSettings':"
                + json("TeamSettings", "s" + id, "'enterprise':" + userPay + ",'userPay':" + userPay));
    }

    @Test
    public void loggedInUserKeepsTheServersTeamsAndMemberships() throws Exception {
        // The login answer: a session for a stored user, and that user.
        State state = Server.running().state();
        String userId = state.addUser("ann@example.com", "secret").get("objectId").getAsString();
        JsonObject fields = new JsonObject();
        fields.addProperty("name", "Ann");
        // The name is also stored on the server's user, not only in the pinned JSON below.
        state.update("_User", userId, fields);
        String token = state.newSession(userId);
        String userJson = json("_User", userId, "'name':'Ann','email':'ann@example.com','emailVerified':true");
        ParseObject user = object(userJson);
        // As LocalUserData.logIn does with it.
        App.setSessionToken(token);
        ParseUser.become(token);
        assertEquals(userId, LocalUserData.pin(user));

        // The getUsersTeams answer, stored as updateTeams does: twice, as each refresh does.
        for (String name : new String[]{"Bakery", "Bakery & Co"}) {
            Realm realm = Realm.getDefaultInstance();
            // The current user id is taken from Parse's current user, which must be the one just
            // pinned.
            assertEquals(userId, LocalUserData.getCurrentUserId(realm)); // Parse's current user becomes the current one
            realm.beginTransaction();
            // The same two teams are added on each round, so safeAddTeam must not add them to the
            // user twice.
            LocalUserData.safeAddTeam(realm, LocalTeamData.update(realm, object(team("t1", name, false))));
            LocalUserData.safeAddTeam(realm, LocalTeamData.update(realm, object(team("t2", "Gym", true))));
            LocalTeamJoinData.update(realm, object("TeamJoin", "j2", "'user':" + userJson + ",'team':" + team("t2", "Gym", true)
                    + ",'productIdentifier':'gym.monthly','paidThroughDate':{'__type':'Date','iso':'2016-06-01T00:00:00.000Z'}"));
            realm.commitTransaction();
            realm.close();
        }
        // t2 is made current after the Realm instances above are closed, and the reads below rely
        // on it.
        LocalTeamDataManager.setAsCurrent("t2");

        // Exactly two ids after two rounds shows that no team was added twice.
        assertArrayEquals(new String[]{"t1", "t2"}, LocalUserData.getTeamIds());
        assertEquals("Ann", LocalUserData.getCurrentUserName());
        assertEquals("t2", LocalTeamData.getCurrentTeamId());
        // The stored name is the one from the last round.
        assertEquals("Bakery & Co", LocalTeamData.getTeamName("t1"));
        Realm realm = Realm.getDefaultInstance();
        LocalTeamData gym = LocalTeamData.getCurrentTeam(realm);
        // t2 was built with userPay true, which also sets enterprise.
        assertTrue(LocalTeamData.isEnterprise(gym) && LocalTeamData.isUserPay(gym));
        assertEquals("gym.monthly", LocalTeamJoinData.getCurrentProductId(realm, "t2"));
        assertEquals("Ann", LocalTeamJoinData.getCurrentTeamJoin(realm).getUserName());
        // The user-pay membership lapsed long ago: the paygate applies; the other team has none.
        assertFalse(LocalTeamJoinData.isPaidThroughCurrent(realm, gym, userId));
        assertTrue(LocalTeamJoinData.isPaidThroughCurrent(realm, LocalTeamData.get(realm, "t1"), userId));
        realm.close();
    }
}
