/*
 * Robolectric tests that drive the app's team screens against the test backend. Each test seeds
 * users, a team and memberships with Backend, logs in, then clicks through the Account tab and
 * checks both the views and the objects stored on the backend. seedAnnsTeam must run before
 * logging in, since it creates the user for Backend.EMAIL and fills the ann field. openTeamScreen
 * waits until TeamMembersFragment is resumed, so later lookups by view id reach its views. Waits
 * go through AppDriver.waitUntil polling a condition, and find walks the view tree for a shown
 * text view with exactly the given text.
 */
package com.dravitia.designforce.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dravitia.designforce.App;
import com.dravitia.designforce.AppDriver;
import com.dravitia.designforce.Backend;
import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.LaunchActivity;
import com.dravitia.designforce.activity.MainActivity;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.parse.ParseException;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.realm.Realm;

/** A team's members, its details, invites and switching the current team. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class TeamJobsTest {
    /**
     * Ann's user object as created by seedAnnsTeam; the team-switching test reads it to add her to
     * a second team, so it is only set once seedAnnsTeam has run.
     */
    private JsonObject ann;

    /**
     * An admin whose team has an active upgrade opens Account, Team: sees the
     * members, renames the team and copies an invite link.
     */
    @Test
    public void anAdminSeesTheMembersRenamesTheTeamAndCopiesAnInviteLink() throws Exception {
        // Ann is an admin and the team is upgraded; Bob is added as a plain member so that the
        // list has a second name to wait for.
        JsonObject team = seedAnnsTeam(true, true);
        Backend.member(Backend.user("bob@example.com", "secret2", "Bob"), team, false);
        Activity main = Backend.logIn(Backend.EMAIL, Backend.PASSWORD);

        openTeamScreen(main);
        // The member rows appear only after loading, so the test polls for Bob's row before it
        // asserts Ann's.
        AppDriver.waitUntil(() -> find(main, "Bob") != null);
        assertNotNull(find(main, "Ann"));

        EditText name = main.findViewById(R.id.et_team_name);
        name.setText("Ann's Agency");
        // The rename is sent by pressing Done on the keyboard. The check polls the backend's
        // stored Team, not the field, so it passes only once the save has reached the server.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppDriver.waitUntil(() -> "Ann's Agency".equals(stored("Team", team).get("name").getAsString()));

        String link = copyInviteLink(main);
        // The invite code is the last path segment of the copied link: a link ending in "/abc" is
        // looked up as the Invite whose code is "abc", and that invite must point at Ann's team.
        JsonObject invite = Backend.find("Invite", "code", Uri.parse(link).getLastPathSegment()).get(0);
        assertEquals(team.get("objectId"), invite.getAsJsonObject("team").get("objectId"));
        AppDriver.picture(main, "team-invite");
    }

    /** The invite message: the SMS carries the team's name and the invite link; with no email app, a dialog says so. */
    @Test
    public void theInviteMessageNamesTheTeamAndCarriesTheLink() throws Exception {
        seedAnnsTeam(true, true);
        Activity main = Backend.logIn(Backend.EMAIL, Backend.PASSWORD);
        openTeamScreen(main);
        Backend.click(main, R.id.button_invite);
        // The SMS handler is registered only for a SENDTO intent with the "sms:" URI, and nothing
        // is registered for email; that is what makes the email button below end in the no-email
        // dialog.
        ResolveInfo messaging = new ResolveInfo();
        messaging.activityInfo = new ActivityInfo();
        messaging.activityInfo.packageName = "sms.app";
        messaging.activityInfo.name = "sms.app.Send";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("sms:")), messaging);

        Backend.click(main, R.id.button_invite_sms);
        // A one-element array lets the polling lambda hand back the intent it found, since a
        // lambda cannot assign to a captured local.
        Intent[] sent = new Intent[1];
        AppDriver.waitUntil(() -> (sent[0] = started(Intent.ACTION_SENDTO)) != null);

        // The expected link is read back from the Invite stored for the team named "Ann's Team",
        // found through a Team pointer, so the SMS text is compared with the same link that the
        // app created.
        String link = Backend.find("Invite", "team", Backend.pointer("Team", Backend.find("Team", "name", "Ann's Team").get(0))).get(0).get("link").getAsString();
        assertEquals("Join my team Ann's Team: " + link, sent[0].getStringExtra("sms_body"));
        assertEquals(Uri.parse("sms:"), sent[0].getData());

        Backend.click(main, R.id.button_invite_email);
        // Only the end of the dialog text is compared, so any text shown before the message does
        // not affect the check.
        assertTrue(Backend.dialogText().endsWith(main.getString(R.string.error_message_invite_no_email)));
    }

    /** Joining with the invite link: another user, logged in, opens it and joins the team as himself. */
    @Test
    public void anInviteLinkLetsAnotherUserJoinTheTeam() throws Exception {
        JsonObject team = seedAnnsTeam(true, true);
        JsonObject bob = Backend.user("bob@example.com", "secret2", "Bob");
        // Bob already belongs to his own team, so joining Ann's makes a second TeamJoin for him;
        // the test expects that one at index 1.
        Backend.member(bob, Backend.team("Bob's Team"), true);
        Activity main = Backend.logIn(Backend.EMAIL, Backend.PASSWORD);
        openTeamScreen(main);
        String link = copyInviteLink(main);
        // Ann's session ends before Bob logs in, so the link is opened under Bob's account and the
        // join screen offers "Join as Bob".
        App.logout();

        Backend.logIn("bob@example.com", "secret2");
        // The link is sent as a VIEW intent aimed directly at LaunchActivity; AppDriver.next then
        // yields the screen it opens.
        AppDriver.start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(main, LaunchActivity.class));
        Activity login = AppDriver.next();
        AppDriver.waitUntil(() -> find(login, "Join as Bob") != null);
        Backend.clickText(login, "Join as Bob");

        assertTrue(Backend.nextScreen() instanceof MainActivity);
        JsonObject join = Backend.find("TeamJoin", "user", Backend.pointer("_User", bob)).get(1);
        assertEquals(team.get("objectId"), join.getAsJsonObject("team").get("objectId"));
    }

    /** Who may edit: a member who is no admin has no Team row, and the server keeps the name. */
    @Test
    public void aMemberWhoIsNoAdminCannotEditTheTeam() throws Exception {
        JsonObject team = seedAnnsTeam(false, true);
        Activity main = Backend.logIn(Backend.EMAIL, Backend.PASSWORD);
        Backend.clickText(main, main.getString(R.string.tab_label_account));
        // The "Settings" row shows that the Account tab has rendered, so the missing "Team" row
        // means hidden rather than not yet drawn.
        assertNotNull(find(main, "Settings"));
        assertNull(find(main, "Team"));

        ParseException[] error = new ParseException[1];
        Realm realm = Realm.getDefaultInstance();
        try {
            // With no row to use, the save is called directly; the test waits until the callback
            // reports an error, then requires both the local copy and the server's copy to keep
            // "Ann's Team".
            LocalTeamData.updateTeamValue(realm, team.get("objectId").getAsString(), "name", "Ann's Takeover", (saved, e) -> error[0] = e);
            AppDriver.waitUntil(() -> error[0] != null);
            assertEquals("Ann's Team", LocalTeamData.get(realm, team.get("objectId").getAsString()).getName());
        } finally {
            // Closed in finally so that this default Realm instance is released even when an
            // assertion fails.
            realm.close();
        }
        assertEquals("Ann's Team", stored("Team", team).get("name").getAsString());
    }

    /** Who may invite: an admin whose team has no active upgrade edits it but gets no invite button. */
    @Test
    public void anAdminWithoutAnActiveUpgradeHasNoInviteButton() throws Exception {
        seedAnnsTeam(true, false);
        Activity main = Backend.logIn(Backend.EMAIL, Backend.PASSWORD);
        openTeamScreen(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.et_team_name).getVisibility());
        // GONE rather than INVISIBLE: the invite button takes no space on the screen at all.
        assertEquals(View.GONE, main.findViewById(R.id.button_invite).getVisibility());
    }

    /** From Settings' list of her teams, Ann makes her second team the current one. */
    @Test
    public void aMemberSwitchesTheCurrentTeamFromSettings() throws Exception {
        seedAnnsTeam(false, true);
        Backend.member(ann, Backend.team("Second Team"), false);
        // With two teams, login leads to a team picker; choosing "Ann's Team" opens the main
        // screen.
        Activity select = Backend.logIn(Backend.EMAIL, Backend.PASSWORD);
        Backend.clickText(select, "Ann's Team");
        Activity main = Backend.nextScreen();
        Backend.clickText(main, main.getString(R.string.tab_label_account));
        Backend.clickText(main, "Settings");
        AppDriver.waitUntil(() -> find(main, "Second Team") != null);
        Backend.clickText(main, "Second Team");

        // Picking the other team starts a fresh MainActivity, whose header text_team_name must
        // show the new team.
        Activity switched = Backend.nextScreen();
        assertTrue(switched instanceof MainActivity);
        assertEquals("Second Team", ((TextView) switched.findViewById(R.id.text_team_name)).getText().toString());
        AppDriver.picture(switched, "team-switched");
    }

    /**
     * Ann (Backend.EMAIL) and her team "Ann's Team", whose admin she is or not; its upgrade paid
     * for (as Backend.team makes it) or never paid.
     */
    private JsonObject seedAnnsTeam(boolean admin, boolean upgraded) throws Exception {
        JsonObject team = upgraded ? Backend.team("Ann's Team") : Backend.unpaidTeam("Ann's Team");
        ann = Backend.user(Backend.EMAIL, Backend.PASSWORD, "Ann");
        Backend.member(ann, team, admin);
        return team;
    }

    /** On the team screen: the invite button, then "copy invite link"; the link copied. */
    private static String copyInviteLink(Activity main) throws Exception {
        Backend.click(main, R.id.button_invite);
        Backend.click(main, R.id.button_invite_link);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is polled because the link may be copied after the click returns; the
        // first item of the clip is the link.
        AppDriver.waitUntil(clipboard::hasPrimaryClip);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Account tab, then its "Team" row. */
    private static void openTeamScreen(Activity main) throws Exception {
        Backend.clickText(main, main.getString(R.string.tab_label_account));
        Backend.clickText(main, "Team");
        // Waiting for the fragment to be resumed, not only added, ensures its views exist before
        // the tests look up ids such as button_invite.
        AppDriver.waitUntil(() -> ((AppCompatActivity) main).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof TeamMembersFragment && f.isResumed()));
    }

    /** The first activity started with that action since the last look, or null. */
    private static Intent started(String action) {
        // getNextStartedActivity removes each recorded start as it returns it, so intents passed
        // over here are gone for later calls; each poll in the SMS test empties the queue up to
        // the first match.
        for (Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); intent != null;
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            if (action.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Reads the backend's current copy by class name and objectId, so changes made on the server
     * after the object was created are seen.
     */
    private static JsonObject stored(String className, JsonObject object) {
        return Backend.state().get(className, object.get("objectId").getAsString());
    }

    /**
     * The search starts at the window's decor view, so it covers the whole activity layout,
     * toolbar included.
     */
    private static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** The shown text view with that text, or null. */
    private static View find(View view, String text) {
        // contentEquals compares the characters of any CharSequence, styled text included; isShown
        // is false when the view or any parent is hidden, which is how a GONE row counts as
        // absent. The search is depth-first and returns the first match in child order.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
