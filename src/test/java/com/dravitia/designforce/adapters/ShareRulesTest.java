/*
 * Checks the caption and posting rules against the backend that ParseCloud reaches in tests. The
 * Twitter counter and the hashtag store are checked directly. The other tests build data through
 * Backend, make the test user the Parse session, and call cloud functions that must fail with
 * given codes or messages. annsProject must run first in each backend test, because it fills the
 * ann and team fields that account and the assertions read. refusal turns a cloud call that must
 * fail into the ParseException it raised.
 */
package com.dravitia.designforce.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.dravitia.designforce.Backend;
import com.dravitia.designforce.common.models.local.LocalSocialAccountData;
import com.dravitia.designforce.common.view.HashTagKeyboard;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import io.realm.Realm;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the sharing jobs rest on: caption counting and hashtags, and the backend's refusals. */
@RunWith(RobolectricTestRunner.class)
public class ShareRulesTest {
    /**
     * Both fields are set by annsProject and stay null until it runs; account and the assertions
     * read them afterwards.
     */
    JsonObject ann;
    JsonObject team;

    /** Ann, member of a team, in session; a project of hers. */
    JsonObject annsProject() throws Exception {
        ann = Backend.user("ann@example.com", "secret1", "Ann");
        team = Backend.team("Ann's Team");
        Backend.member(ann, team, false);
        // ParseUser.become makes the new session current, so every later ParseCloud call runs as
        // this user until another become switches it.
        ParseUser.become(Backend.state().newSession(ann.get("objectId").getAsString()));
        JsonObject project = new JsonObject();
        project.add("owner", Backend.pointer("_User", ann));
        project.add("team", Backend.pointer("Team", team));
        project.addProperty("caption", "");
        return Backend.state().create("Project", project);
    }

    /**
     * Builds a SocialAccountToken with fixed token strings, the given permissions and an
     * expiration either long past or far ahead. It then stores an active SocialAccount of ann's on
     * the given network, with privateData pointing to that token; ann must already be set.
     */
    JsonObject account(String network, boolean expired, String... permissions) throws Exception {
        JsonObject token = new JsonObject();
        token.addProperty("token", "t");
        token.addProperty("tokenSecret", "s");
        JsonArray granted = new JsonArray();
        for (String permission : permissions) {
            granted.add(new JsonPrimitive(permission));
        }
        token.add("permissions", granted);
        JsonObject expiration = new JsonObject();
        expiration.addProperty("__type", "Date");
        // The expired flag picks only the side of now the expiration falls on, which is what the
        // invalid-token check in the posting test relies on.
        expiration.addProperty("iso", expired ? "2001-01-01T00:00:00.000Z" : "2999-01-01T00:00:00.000Z");
        token.add("expiration", expiration);
        JsonObject fields = new JsonObject();
        fields.add("user", Backend.pointer("_User", ann));
        fields.addProperty("network", network);
        fields.addProperty("isActive", true);
        fields.add("privateData", Backend.pointer("SocialAccountToken", Backend.state().create("SocialAccountToken", token)));
        return Backend.state().create("SocialAccount", fields);
    }

    /**
     * Calls a cloud function that is expected to fail and returns its ParseException, so the
     * caller can check the code or message.
     */
    static ParseException refusal(String function, Object... keysAndValues) {
        Map<String, Object> params = new HashMap<>();
        // Arguments are read as key, value pairs, so an odd count throws
        // ArrayIndexOutOfBoundsException before any call is made.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        try {
            ParseCloud.callFunction(function, params);
        } catch (ParseException e) {
            return e;
        }
        // Reached only when callFunction returned normally, which fails the test.
        throw new AssertionError(function + " was not refused");
    }

    static String id(JsonObject object) {
        return object.get("objectId").getAsString();
    }

    @Test
    public void twitterCounterCountsTheImageAndLinksAsTwitterDoes() {
        // Even an empty caption costs 24, the share of the attached image.
        assertEquals(24, ShareInputAdapter.twitterCharacterCountForString(""));
        assertEquals(8 + 24, ShareInputAdapter.twitterCharacterCountForString("Hi there"));
        // A link counts as 23 characters however long it is.
        assertEquals(4 + 23 + 24, ShareInputAdapter.twitterCharacterCountForString("see http://www.example.com"));
        // A bare domain without a scheme is counted as a link too: 4 for "see " plus 23 plus 24
        // gives 51.
        assertEquals(4 + 23 + 24, ShareInputAdapter.twitterCharacterCountForString("see example.com"));
        // 116 characters plus the image's 24 is exactly 140, the longest text the posting test
        // later sees accepted.
        char[] long116 = new char[116];
        Arrays.fill(long116, 'a');
        assertEquals(140, ShareInputAdapter.twitterCharacterCountForString(new String(long116)));
    }

    @Test
    public void hashtagsOfACaptionAreKeptAsRecentOnes() {
        Context context = RuntimeEnvironment.getApplication();
        Realm realm = Realm.getDefaultInstance();
        try {
            // Worked through: "##nice!" gives #nice, "#a-b" gives #ab, "#nice," repeats it,
            // "no#tag?" gives #tag, and the lone "#" gives nothing.
            HashTagKeyboard.updateHashTags(realm, context, "Sale ##nice! #a-b and #nice, no#tag? #");
            // The tags end up as a string set under "recently used" in the private "HashTag"
            // preferences, which is what the assertions read back.
            Set<String> recent = context.getSharedPreferences("HashTag", Context.MODE_PRIVATE).getStringSet("recently used", null);
            assertEquals(new java.util.HashSet<>(Arrays.asList("#nice", "#ab", "#tag")), recent);
            // At most ten are kept; the newest caption's first.
            HashTagKeyboard.updateHashTags(realm, context, "#1 #2 #3 #4 #5 #6 #7 #8 #9");
            recent = context.getSharedPreferences("HashTag", Context.MODE_PRIVATE).getStringSet("recently used", null);
            // The three earlier tags plus nine new ones make twelve distinct tags, which are cut
            // down to ten.
            assertEquals(10, recent.size());
            assertTrue(recent.contains("#9"));
        } finally {
            realm.close();
        }
    }

    @Test
    public void postsAreRefusedWithTheCodesTheAppExplains() throws Exception {
        JsonObject project = annsProject();
        // A tweet over 140 characters with its image: 186, which the app shows as "too long".
        JsonObject twitter = account("twitter", false);
        // 117 characters plus the image's 24 is 141, one over the limit.
        char[] text = new char[117];
        Arrays.fill(text, 'a');
        ParseException tooLong = refusal("twitter_Tweet", "projectId", id(project), "socialAccountId", id(twitter), "teamId", id(team), "text", new String(text));
        assertTrue(LocalSocialAccountData.isErrorTwitterTooLong(tooLong));
        // At 116 characters the count is exactly 140, so this tweet goes through; it is the only
        // successful post in the test, which the assertions at the end count on.
        ParseCloud.callFunction("twitter_Tweet", new HashMap<>(Map.of("projectId", id(project), "socialAccountId", id(twitter), "teamId", id(team), "text", new String(text, 0, 116))));
        // An expired Facebook token, or one without the permission to publish: 190, the app logs in again.
        JsonObject expired = account("facebook", true, "publish_actions");
        // The token carries publish_actions but has expired, so the refusal comes from the
        // expiration alone.
        assertTrue(LocalSocialAccountData.isErrorInvalidToken(refusal("facebook_PublishProject", "projectId", id(project), "socialAccountId", id(expired), "teamId", id(team), "caption", "")));
        // A facebook_page account holding only publish_actions is refused with the same
        // invalid-token code.
        JsonObject page = account("facebook_page", false, "publish_actions");
        assertTrue(LocalSocialAccountData.isErrorInvalidToken(refusal("facebook_PublishProject", "projectId", id(project), "socialAccountId", id(page), "teamId", id(team), "caption", "")));
        // Another user's account is not Ann's to post to.
        JsonObject bob = Backend.user("bob@example.com", "secret2", "Bob");
        // Adds a further twitter account built from account's output, then moves its user pointer
        // to the second user.
        JsonObject bobs = Backend.state().create("SocialAccount", account("twitter", false));
        JsonObject owner = new JsonObject();
        owner.add("user", Backend.pointer("_User", bob));
        Backend.state().update("SocialAccount", id(bobs), owner);
        // Posting through an account owned by someone else is refused with code 101.
        assertEquals(101, refusal("twitter_Tweet", "projectId", id(project), "socialAccountId", id(bobs), "teamId", id(team), "text", "hi").getCode());
        // One post was recorded, against the account and the project.
        List<JsonObject> posts = Backend.find("SocialPost", "project", Backend.pointer("Project", project));
        assertEquals(1, posts.size());
        assertEquals(id(twitter), posts.get(0).getAsJsonObject("socialAccount").get("objectId").getAsString());
        // shareCount counts that single successful post.
        assertEquals(1, Backend.state().get("Project", id(project)).get("shareCount").getAsInt());
    }

    @Test
    public void scheduledPostsMustBeInTheFutureAndTheAuthors() throws Exception {
        JsonObject project = annsProject();
        JsonObject twitter = account("twitter", false);
        List<String> accounts = Arrays.asList(id(twitter));
        // A postDate one minute ago is refused with this exact message.
        ParseException past = refusal("schedulePost", "projectId", id(project), "socialAccountIds", accounts, "postDate", new Date(System.currentTimeMillis() - 60000));
        assertEquals("Can't schedule a post in the past.", past.getMessage());
        // An empty account list is refused as well; only the failure is checked, not its code.
        refusal("schedulePost", "projectId", id(project), "socialAccountIds", Arrays.asList(), "postDate", new Date(System.currentTimeMillis() + 3600000));
        Map<String, Object> params = new HashMap<>(Map.of("projectId", id(project), "socialAccountIds", accounts, "postDate", new Date(System.currentTimeMillis() + 3600000)));
        // A successful schedulePost returns a map whose "scheduledPost" entry is the new
        // ParseObject.
        ParseObject scheduled = (ParseObject) ((Map<?, ?>) ParseCloud.callFunction("schedulePost", params)).get("scheduledPost");
        // Another member may neither edit nor cancel it.
        JsonObject bob = Backend.user("bob@example.com", "secret2", "Bob");
        // The second user joins the same team with the flag false, and the session switches to
        // that user.
        Backend.member(bob, Backend.state().get("Team", id(team)), false);
        ParseUser.become(Backend.state().newSession(id(bob)));
        // Deletion by a member who did not schedule the post fails with 119.
        assertEquals(119, refusal("deleteScheduledPost", "scheduledPostId", scheduled.getObjectId()).getCode());
        // The team's list hands out a cancelled post with its deletedDate, so the app drops it.
        ParseUser.become(Backend.state().newSession(id(ann)));
        // Back as the author, the delete goes through, and deleting the same post again answers
        // 101.
        ParseCloud.callFunction("deleteScheduledPost", new HashMap<>(Map.of("scheduledPostId", scheduled.getObjectId())));
        assertEquals(101, refusal("deleteScheduledPost", "scheduledPostId", scheduled.getObjectId()).getCode());
        // An updatedGreaterThanDate at epoch zero asks for every post changed since then, so the
        // cancelled post comes back too.
        Map<?, ?> list = ParseCloud.callFunction("getScheduledPostsForTeam", new HashMap<>(Map.of("teamId", id(team), "updatedGreaterThanDate", new Date(0))));
        assertTrue(list.get("limit") instanceof Integer);
        List<?> posts = (List<?>) list.get("scheduledPosts");
        assertEquals(1, posts.size());
        assertTrue(((ParseObject) posts.get(0)).containsKey("deletedDate"));
    }

    @Test
    public void captionsAndInvitesAreRefusedOutsideTheirRules() throws Exception {
        JsonObject project = annsProject();
        // Only the owner or a team admin saves a caption.
        JsonObject bob = Backend.user("bob@example.com", "secret2", "Bob");
        Backend.member(bob, Backend.state().get("Team", id(team)), false);
        ParseUser.become(Backend.state().newSession(id(bob)));
        // A team member who is not the owner gets 119 when saving a caption.
        assertEquals(119, refusal("saveCaptionToProject", "projectId", id(project), "caption", "Mine now").getCode());
        ParseUser.become(Backend.state().newSession(id(ann)));
        // The owner's save succeeds, and the returned project already carries the new caption.
        Map<?, ?> saved = ParseCloud.callFunction("saveCaptionToProject", new HashMap<>(Map.of("projectId", id(project), "caption", "Fresh #bread")));
        assertEquals("Fresh #bread", ((ParseObject) saved.get("project")).getString("caption"));
        // Invites to share: only where the team allows them, and to a valid phone number or address.
        assertEquals(141, refusal("inviteToShare", "projectId", id(project), "emailAddress", "cara@example.com").getCode());
        JsonObject allow = new JsonObject();
        allow.addProperty("allowInviteToShare", true);
        // The settings object is found through the teamSettings pointer on the team JSON that
        // Backend.team returned.
        Backend.state().update("TeamSettings", team.getAsJsonObject("teamSettings").get("objectId").getAsString(), allow);
        // With a malformed address and a too-short phone number there is nothing to send, so the
        // call is refused.
        refusal("inviteToShare", "projectId", id(project), "emailAddress", "cara@", "phoneNumber", "555-12");
        // A valid phone number with a malformed address sends by phone only. The result echoes the
        // number and has no emailAddress key.
        Map<?, ?> sent = ParseCloud.callFunction("inviteToShare", new HashMap<>(Map.of("projectId", id(project), "emailAddress", "cara@", "phoneNumber", "(555) 123-4567")));
        assertEquals(Boolean.TRUE, sent.get("phone"));
        assertEquals(Boolean.FALSE, sent.get("email"));
        assertEquals("(555) 123-4567", sent.get("phoneNumber"));
        assertFalse(sent.containsKey("emailAddress"));
    }
}
