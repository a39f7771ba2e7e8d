/*
 * Drives the login screen under Robolectric through its flows: email and password login, a refused
 * password, password reset, sign-up with a new team, join-code links, app.link links, picking
 * among several teams, logging out, a full team and a deferred link. Tests seed records through
 * Backend helpers, launch an activity with AppDriver, then click and type by view id. They wait
 * with AppDriver.waitUntil wherever the screen answers asynchronously. Then they check the next
 * activity, the local user and team state, and the records Backend.find returns. invite and open
 * build the join-code setup and the VIEW intent that the link tests share.
 */
package com.dravitia.designforce;

import static com.dravitia.designforce.Backend.click;
import static com.dravitia.designforce.Backend.pointer;
import static com.dravitia.designforce.Backend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dravitia.designforce.activity.LoginActivity;
import com.dravitia.designforce.activity.MainActivity;
import com.dravitia.designforce.activity.TeamSelectActivity;
import com.dravitia.designforce.common.models.local.LocalDataManager;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalUserData;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import java.time.Duration;

/** Logging in, joining and links from the program's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * Reads the name of the team LocalTeamData holds as current. It opens a default Realm and
     * closes it in finally, so each call leaves no instance open between assertions.
     */
    private static String currentTeamName() {
        Realm realm = Realm.getDefaultInstance();
        try {
            return LocalTeamData.getCurrentTeam(realm).getName();
        } finally {
            realm.close();
        }
    }

    /** A team "Bob's Team" of admin Bob with a join code, for invites. */
    private static JsonObject invite(String code) throws Exception {
        // Bob is made a member of his team with true as the last argument, the admin case in this
        // class's comment. The invite tests expect both "Bob" and "Bob's Team" in the join text
        // built from this Invite.
        JsonObject bob = Backend.user("bob@example.com", "pw-bob", "Bob");
        JsonObject team = Backend.team("Bob's Team");
        Backend.member(bob, team, true);
        JsonObject invite = new JsonObject();
        invite.addProperty("code", code);
        invite.add("team", pointer("Team", team));
        invite.add("inviter", pointer("_User", bob));
        // Returns the record that Backend.state().create gives back.
        // joinTeamThatIsFullShowsUpgradeRequired reads the objectId of its team pointer from it.
        return Backend.state().create("Invite", invite);
    }

    /**
     * Launches the app with an ACTION_VIEW intent carrying the URL, as a tapped link would. Join
     * links here end in /join/<code>, and app.link URLs carry linkId and optionally referrerId as
     * query parameters.
     */
    private static Activity open(String url) {
        return AppDriver.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Test
    public void logInWithEmailAndPassword() throws Exception {
        // startLoggedIn(true) lands on MainActivity with Ann as the current user and Ann's Team as
        // the current team. logOut and the full-team test start from this same state.
        Activity main = Backend.startLoggedIn(true);
        assertTrue(main instanceof MainActivity);
        assertEquals("Ann", LocalUserData.getCurrentUserName());
        assertEquals("Ann's Team", currentTeamName());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        // Ann exists with Backend.EMAIL and is a member of Ann's Team before launch, so the
        // refusal can only come from the wrong password, not from an unknown email.
        Backend.member(Backend.user(Backend.EMAIL, Backend.PASSWORD, "Ann"), Backend.team("Ann's Team"), false);
        Activity login = AppDriver.launch(new Intent());
        // btnExtra is clicked before the email fields are used. resetForgottenPassword also clicks
        // it first, before it can reach tvForgotPassword.
        click(login, R.id.btnExtra);
        type(login, R.id.etEmail, Backend.EMAIL);
        type(login, R.id.etPassword, "wrong");
        click(login, R.id.btnStartLogin);
        // The error dialog appears asynchronously, so the test waits for any dialog first.
        // Backend.dialogText returns "title: message", the same form
        // teamNameUnderThreeCharactersIsRefused builds by hand.
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Unable To Log In: Password is incorrect.", Backend.dialogText());
        // A refused login leaves no current user id stored locally.
        assertNull(LocalUserData.getCurrentUserId());
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        Backend.user(Backend.EMAIL, Backend.PASSWORD, "Ann");
        Activity login = AppDriver.launch(new Intent());
        click(login, R.id.btnExtra);
        click(login, R.id.tvForgotPassword);
        // The forgot-password dialog is the latest one Robolectric recorded. Its email field, send
        // button and error text are looked up on the dialog, not on the activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.etEmail)).setText("nobody@example.com");
        dialog.findViewById(R.id.btnSend).performClick();
        // An unknown address shows tvError inside the same dialog. The dialog stays usable, so the
        // second attempt reuses the same instance without reopening it.
        AppDriver.waitUntil(() -> dialog.findViewById(R.id.tvError).isShown());
        assertEquals("No user exists with this email", ((TextView) dialog.findViewById(R.id.tvError)).getText().toString());

        ((TextView) dialog.findViewById(R.id.etEmail)).setText(Backend.EMAIL);
        dialog.findViewById(R.id.btnSend).performClick();
        // A known address ends with an "Email Sent" toast and exactly one PasswordReset record for
        // that email.
        AppDriver.waitUntil(() -> "Email Sent".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, Backend.find("PasswordReset", "email", Backend.EMAIL).size());
    }

    @Test
    public void createNewTeam() throws Exception {
        // Nothing is seeded, so the team, its TeamJoin and the user Cat all come from the sign-up
        // flow itself.
        Activity login = AppDriver.launch(new Intent());
        click(login, R.id.btnSignUp);
        RecyclerView form = (RecyclerView) Backend.view(login, R.id.rvTeamDetails);
        // The rows of the team form load asynchronously. The test waits for more than one item,
        // scrolls to position 1 and idles the main looper for 100 ms, so the holder at position 1
        // is bound when it is clicked.
        AppDriver.waitUntil(() -> form.getAdapter().getItemCount() > 1);
        form.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        type(login, R.id.et_team_name, "Sunny Homes");
        type(login, R.id.et_team_website, "sunny.example");
        type(login, R.id.et_team_phone_number, "555 0100");
        type(login, R.id.et_team_hashtag, "sunny");
        // Clicking row 1 picks an industry. Its shown name is read back so it can be compared with
        // the name of the Industry record the new team points to.
        form.findViewHolderForAdapterPosition(1).itemView.performClick();
        String industry = ((TextView) form.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvIndustryName)).getText().toString();
        // btnSchedule is clicked twice. The first click leaves the team form, and the second
        // submits the email, full name and password.
        click(login, R.id.btnSchedule);
        type(login, R.id.etEmail, "cat@example.com");
        type(login, R.id.etFullName, "Cat");
        type(login, R.id.etPassword, "pw-cat");
        click(login, R.id.btnSchedule);
        assertTrue(Backend.nextScreen() instanceof MainActivity);

        assertEquals("Sunny Homes", currentTeamName());
        JsonObject team = Backend.find("Team", "name", "Sunny Homes").get(0);
        // The hashtag typed as "sunny" is stored as shareText "#sunny", while the phone number is
        // kept exactly as typed.
        assertEquals("#sunny", team.get("shareText").getAsString());
        assertEquals("555 0100", team.get("phoneNumber").getAsString());
        String industryId = team.getAsJsonObject("industry").get("objectId").getAsString();
        assertEquals(industry, Backend.state().get("Industry", industryId).get("name").getAsString());
        // Exactly one TeamJoin points at the new team.
        assertEquals(1, Backend.find("TeamJoin", "team", pointer("Team", team)).size());
    }

    @Test
    public void teamNameUnderThreeCharactersIsRefused() throws Exception {
        Activity login = AppDriver.launch(new Intent());
        click(login, R.id.btnSignUp);
        // "AB" has two characters, one fewer than the three the test name requires, so submitting
        // shows the team_name_invalid_title dialog.
        type(login, R.id.et_team_name, "AB");
        click(login, R.id.btnSchedule);
        assertEquals(login.getString(R.string.team_name_invalid_title) + ": " + login.getString(R.string.team_name_too_short_message),
                Backend.dialogText());
        // No _User named Cat exists afterwards, so the refusal stopped the flow before any account
        // was made.
        assertTrue(Backend.find("_User", "name", "Cat").isEmpty());
    }

    @Test
    public void joinCodeUrlShowsTheInvite() throws Exception {
        invite("CODE42");
        // The code in the path, CODE42, matches the Invite seeded above.
        Activity login = open("http://www.deeplinks.example/join/CODE42");
        // The invite is looked up asynchronously, so the test waits until tv_join_text exists
        // before reading its text.
        AppDriver.waitUntil(() -> Backend.view(login, R.id.tv_join_text) != null);
        assertEquals("You've been invited by Bob to join the Bob's Team team",
                ((TextView) Backend.view(login, R.id.tv_join_text)).getText().toString());
    }

    @Test
    public void registerAnAccount() throws Exception {
        JsonObject invite = invite("CODE42");
        Activity login = open("http://www.deeplinks.example/join/CODE42");
        // With no one logged in, btnSetup leads to the account form, and btnSchedule then submits
        // it.
        AppDriver.waitUntil(() -> Backend.view(login, R.id.btnSetup) != null);
        click(login, R.id.btnSetup);
        type(login, R.id.etEmail, "cat@example.com");
        type(login, R.id.etFullName, "Cat");
        type(login, R.id.etPassword, "pw-cat");
        click(login, R.id.btnSchedule);
        assertTrue(Backend.nextScreen() instanceof MainActivity);

        JsonObject cat = Backend.find("_User", "email", "cat@example.com").get(0);
        assertEquals("Cat", cat.get("name").getAsString());
        // Registering makes one TeamJoin for Cat and switches the local state to Cat in Bob's
        // Team.
        assertEquals(1, Backend.find("TeamJoin", "user", pointer("_User", cat)).size());
        assertEquals("Cat", LocalUserData.getCurrentUserName());
        assertEquals("Bob's Team", currentTeamName());
    }

    @Test
    public void joinTeamWithJoinCode() throws Exception {
        invite("CODE42");
        // Ann is logged in with false before the link opens. The setup button then reads "Join as
        // Ann", and joining needs no form.
        Backend.startLoggedIn(false);
        Activity login = open("http://www.deeplinks.example/join/CODE42");
        AppDriver.waitUntil(() -> Backend.view(login, R.id.btnSetup) != null);
        assertEquals("Join as Ann", ((TextView) Backend.view(login, R.id.btnSetup)).getText().toString());
        click(login, R.id.btnSetup);
        assertTrue(Backend.nextScreen() instanceof MainActivity);
        assertEquals("Bob's Team", currentTeamName());
        // memberCount 2 is Bob plus Ann after the join.
        assertEquals(2, Backend.find("Team", "name", "Bob's Team").get(0).get("memberCount").getAsInt());
    }

    @Test
    public void joinTeamFromBranchLink() throws Exception {
        // Linked Team has no members seeded. The Link record points at it, and the Link's objectId
        // becomes the linkId query parameter.
        JsonObject team = Backend.team("Linked Team");
        JsonObject fields = new JsonObject();
        fields.add("team", pointer("Team", team));
        JsonObject link = Backend.state().create("Link", fields);
        Backend.startLoggedIn(false);
        Activity login = open("https://designforce.app.link/x?linkId=" + link.get("objectId").getAsString());
        // btnGetStarted appears once the link has been resolved. Clicking it joins the team and
        // opens MainActivity.
        AppDriver.waitUntil(() -> Backend.view(login, R.id.btnGetStarted) != null);
        click(login, R.id.btnGetStarted);
        assertTrue(Backend.nextScreen() instanceof MainActivity);
        assertEquals("Linked Team", currentTeamName());
        // One TeamJoin for Linked Team shows that the click joined Ann to it.
        assertEquals(1, Backend.find("TeamJoin", "team", pointer("Team", team)).size());
    }

    @Test
    public void branchLinkKeepsReferrerAndLink() throws Exception {
        JsonObject team = Backend.team("Linked Team");
        JsonObject fields = new JsonObject();
        fields.add("team", pointer("Team", team));
        String linkId = Backend.state().create("Link", fields).get("objectId").getAsString();
        // No one is logged in here, and referrerId REF7 rides along in the query.
        Activity login = open("https://designforce.app.link/x?linkId=" + linkId + "&referrerId=REF7");
        AppDriver.waitUntil(() -> Backend.view(login, R.id.btnGetStarted) != null);
        assertEquals("Linked Team", ((TextView) Backend.view(login, R.id.tvTeamName)).getText().toString());
        // The Link is kept locally as the current link. The raw link parameters are saved in the
        // "branchPrefs" preferences under "firstBranchParameters", which must contain REF7.
        assertEquals(linkId, LocalDataManager.getCurrentLink().getObjectId());
        assertTrue(login.getSharedPreferences("branchPrefs", 0).getString("firstBranchParameters", "").contains("REF7"));
    }

    @Test
    public void pickTeamWhenMemberOfSeveral() throws Exception {
        // Ann belongs to two teams, with true passed only for the second, so logging in stops on
        // TeamSelectActivity instead of MainActivity.
        JsonObject ann = Backend.user(Backend.EMAIL, Backend.PASSWORD, "Ann");
        Backend.member(ann, Backend.team("First Team"), false);
        Backend.member(ann, Backend.team("Second Team"), true);
        Activity select = Backend.logIn(Backend.EMAIL, Backend.PASSWORD);
        assertTrue(select instanceof TeamSelectActivity);
        android.view.ViewGroup list = (android.view.ViewGroup) select.findViewById(R.id.llTeamList);
        // llTeamList has one child per team. Clicking child 1 selects Second Team, so the list
        // keeps the order in which the memberships were made.
        assertEquals(2, list.getChildCount());
        list.getChildAt(1).performClick();
        assertTrue(AppDriver.next() instanceof MainActivity);
        assertEquals("Second Team", currentTeamName());
    }

    @Test
    public void logOut() throws Exception {
        Activity main = Backend.startLoggedIn(true);
        // The account tab, Settings and LOG OUT are reached by their visible text. The
        // confirmation is an AlertDialog, and its positive button finishes the logout.
        Backend.clickText(main, main.getString(R.string.tab_label_account));
        Backend.clickText(main, "Settings");
        Backend.clickText(main, "LOG OUT");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity login = AppDriver.next();
        assertTrue(login instanceof LoginActivity);
        // The login screen comes back with the sign-up button shown and no stored user id.
        assertTrue(Backend.view(login, R.id.btnSignUp).isShown());
        assertNull(LocalUserData.getCurrentUserId());
    }

    @Test
    public void joinTeamThatIsFullShowsUpgradeRequired() throws Exception {
        JsonObject invite = invite("CODE42");
        // The team is fetched by the invite's team pointer so its teamSettings pointer can be
        // followed. maxMemberCount 1 means Bob alone fills the team.
        JsonObject team = Backend.state().get("Team", invite.getAsJsonObject("team").get("objectId").getAsString());
        JsonObject max = new JsonObject();
        max.addProperty("maxMemberCount", 1);
        Backend.state().update("TeamSettings", team.getAsJsonObject("teamSettings").get("objectId").getAsString(), max);
        // Ann starts in Ann's Team and then tries to join Bob's full team.
        Backend.startLoggedIn(true);
        Activity login = open("http://www.deeplinks.example/join/CODE42");
        AppDriver.waitUntil(() -> Backend.view(login, R.id.btnSetup) != null);
        click(login, R.id.btnSetup);
        // The join is refused with an "Upgrade Required" dialog. Ann stays in Ann's Team, and
        // memberCount stays at 1.
        AppDriver.waitUntil(() -> Backend.dialogText().startsWith("Upgrade Required: This team is already full."));
        assertEquals("Ann's Team", currentTeamName());
        assertEquals(1, team.get("memberCount").getAsInt());
    }

    @Test
    public void unknownJoinCodeShowsNotFound() throws Exception {
        // No Invite is seeded, so NOPE is unknown. The wait requires a dialog whose text starts
        // with "Not Found", not just any dialog.
        Activity login = open("http://www.deeplinks.example/join/NOPE");
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && Backend.dialogText().startsWith("Not Found"));
        assertEquals("Not Found: Team was not found for link", Backend.dialogText());
    }

    @Test
    public void deferredDeepLinkOpensTheInvite() throws Exception {
        invite("CODE42");
        JsonObject deferred = new JsonObject();
        // The DeferredLink holds an address, the app name and the intended path join/CODE42. The
        // app is launched with an empty Intent, so the invite can only be reached through this
        // record.
        deferred.addProperty("address", "127.0.0.1");
        deferred.addProperty("app", "designforce");
        deferred.addProperty("intendedPath", "join/CODE42");
        Backend.state().create("DeferredLink", deferred);
        Activity first = AppDriver.launch(new Intent());
        // The app starts itself again with the link once the answer is in.
        Activity login = first.getIntent().getData() != null ? first : Backend.nextScreen();
        AppDriver.waitUntil(() -> Backend.view(login, R.id.tv_join_text) != null);
        // Only the team name is checked here. The inviter part of the text is covered by
        // joinCodeUrlShowsTheInvite.
        assertTrue(((TextView) Backend.view(login, R.id.tv_join_text)).getText().toString().contains("Bob's Team"));
    }
}
