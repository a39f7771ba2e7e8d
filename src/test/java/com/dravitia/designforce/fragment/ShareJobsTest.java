/*
 * Drives the sharing flows under Robolectric: posting to connected accounts, the caption with its
 * hashtags and the system share sheet, scheduling, editing and cancelling a scheduled post, and
 * inviting a customer to share. Each test calls newUser first, which sets the static user and team
 * fields that account and publish read; accounts are seeded next, then publish logs in and walks
 * from the main screen's button through the editor to the share screen. The view helpers find
 * controls by shown text, by list row or by the top fragment, and the checks read both the
 * backend's stored objects and the app's Realm.
 */
package com.dravitia.designforce.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dravitia.designforce.AppDriver;
import com.dravitia.designforce.Backend;
import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.InvitationSentActivity;
import com.dravitia.designforce.activity.InviteToShareActivity;
import com.dravitia.designforce.activity.SchedulePostActivity;
import com.dravitia.designforce.activity.ShareActivity;
import com.dravitia.designforce.common.models.local.LocalScheduledPostData;
import com.dravitia.designforce.common.models.local.LocalSocialAccountData;
import com.dravitia.designforce.common.models.local.LocalSocialPostData;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import io.realm.Realm;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The sharing jobs from the program's start: logged in, a design published, the share screen. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {
    /**
     * Set by newUser and read by account and publish, so newUser must run first in each test;
     * being static, they keep the previous test's values until it does.
     */
    static JsonObject user;
    static JsonObject team;

    /** A connected account of the user (its token valid, with those permissions). */
    static JsonObject account(String network, String username, String... permissions) throws Exception {
        // The token's fields are derived from the username, for example t-ann_t and s-ann_t, so
        // every account gets distinct values.
        JsonObject token = new JsonObject();
        token.addProperty("token", "t-" + username);
        token.addProperty("tokenSecret", "s-" + username);
        JsonArray granted = new JsonArray();
        for (String permission : permissions) {
            granted.add(new JsonPrimitive(permission));
        }
        token.add("permissions", granted);
        JsonObject expiration = new JsonObject();
        expiration.addProperty("__type", "Date");
        // The expiration uses Parse's date form, an object with __type Date and an iso string, set
        // far ahead so the token does not count as expired.
        expiration.addProperty("iso", "2999-01-01T00:00:00.000Z");
        token.add("expiration", expiration);
        JsonObject fields = new JsonObject();
        fields.add("user", Backend.pointer("_User", user));
        fields.addProperty("network", network);
        fields.addProperty("name", username);
        fields.addProperty("username", username);
        fields.addProperty("networkUserId", "id-" + username);
        fields.addProperty("profileUrl", "");
        fields.addProperty("isActive", true);
        // The token object is created first so privateData can point to it by its new objectId.
        fields.add("privateData", Backend.pointer("SocialAccountToken", Backend.state().create("SocialAccountToken", token)));
        // Returns the stored account with its objectId, which tests use to build pointers and to
        // look up the posts made to it.
        return Backend.state().create("SocialAccount", fields);
    }

    /** Logs in (the accounts seeded first), a new design from the FAB, published: the share screen. */
    static ShareActivity publish() throws Exception {
        Activity main = Backend.logIn(Backend.EMAIL, Backend.PASSWORD);
        // The login's refresh of the user brings the connected accounts.
        int accounts = Backend.find("SocialAccount", "user", Backend.pointer("_User", user)).size();
        AppDriver.waitUntil(() -> {
            // A fresh Realm is opened on each poll and closed in finally, so repeated polling
            // leaves no open instance behind.
            Realm realm = Realm.getDefaultInstance();
            try {
                return LocalSocialAccountData.getCurrentUserAccounts(realm).size() == accounts;
            } finally {
                realm.close();
            }
        });
        main.findViewById(R.id.fab).performClick();
        Activity editor = AppDriver.next();
        editor.findViewById(R.id.post).performClick();
        Activity share = Backend.nextScreen();
        // The assertion message names the screen actually reached when posting leads elsewhere.
        assertTrue(String.valueOf(share), share instanceof ShareActivity);
        return (ShareActivity) share;
    }

    static void newUser() throws Exception {
        user = Backend.user(Backend.EMAIL, Backend.PASSWORD, "Ann");
        team = Backend.team("Ann's Team");
        Backend.member(user, team, true);
    }

    /** A view under root showing the text, or null. */
    static View withText(View root, String text) {
        // contentEquals compares the shown characters whatever CharSequence type holds them, such
        // as a styled string; visibility is not checked, and the search is depth first, returning
        // the first match in child order.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The share screen's row of the account with that name (scrolled to). */
    static View row(Activity share, String name) {
        RecyclerView list = share.findViewById(R.id.recycler_view);
        // A RecyclerView only holds views for rows on screen, so the search starts at the top and
        // then scrolls 200 pixels at a time, up to ten steps, until the name is bound.
        list.scrollToPosition(0);
        AppDriver.idle();
        View found = withText(list, name);
        for (int i = 0; found == null && i < 10; i++) {
            list.scrollBy(0, 200);
            AppDriver.idle();
            found = withText(list, name);
        }
        // Climbs from the matched text to the row view that contains the share button; a name that
        // was never found leaves found null and the test ends with an exception here.
        while (found.findViewById(R.id.button_share_connected_account) == null) {
            found = (View) found.getParent();
        }
        return found;
    }

    /** Taps the account's share button; waits until its row shows it shared. */
    static void shareTo(Activity share, String name) throws Exception {
        row(share, name).findViewById(R.id.button_share_connected_account).performClick();
        // The row is looked up again on each poll because the list may rebind its views, so a view
        // fetched earlier could by then show another account.
        AppDriver.waitUntil(() -> row(share, name).findViewById(R.id.image_view_share_done).getVisibility() == View.VISIBLE);
    }

    static EditText caption(Activity share) {
        RecyclerView list = share.findViewById(R.id.recycler_view);
        // The caption field is in the list's first row, so the list is scrolled back to the top
        // before searching; otherwise findViewById can return null.
        list.scrollToPosition(0);
        AppDriver.idle();
        return list.findViewById(R.id.etProjectCaption);
    }

    @Test
    public void shareToConnectedAccounts() throws Exception {
        newUser();
        JsonObject facebook = account("facebook", "Ann F", "publish_actions", "publish_pages");
        // The page is linked to the Facebook account through a subSocialAccounts array of pointers
        // and gets its own row named Ann's Bakery on the share screen.
        JsonObject page = account("facebook_page", "Ann's Bakery", "publish_pages");
        JsonObject pages = new JsonObject();
        pages.add("subSocialAccounts", new JsonArray());
        pages.getAsJsonArray("subSocialAccounts").add(Backend.pointer("SocialAccount", page));
        Backend.state().update("SocialAccount", facebook.get("objectId").getAsString(), pages);
        JsonObject twitter = account("twitter", "ann_t");
        JsonObject instagram = account("instagram", "ann.insta");
        ShareActivity share = publish();
        String projectId = share.getIntent().getStringExtra("projectId");
        caption(share).setText("Fresh bread today #bakery");
        AppDriver.picture(share, "share");

        shareTo(share, "Ann F");
        shareTo(share, "Ann's Bakery");
        shareTo(share, "ann_t");
        // Instagram: the image goes to the Instagram app by intent, the caption to the clipboard.
        row(share, "ann.insta").findViewById(R.id.button_share_connected_account).performClick();
        Application app = RuntimeEnvironment.getApplication();
        AppDriver.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The started activity is a wrapper whose EXTRA_INTENT holds the ACTION_SEND intent aimed
        // at the Instagram package.
        Intent sent = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.instagram.android", sent.getPackage());
        Uri image = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(image.getPath()).length() > 0);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Fresh bread today #bakery", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Back from the Instagram app: the post is found and the row shows it shared.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(share);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(share);
        AppDriver.waitUntil(() -> row(share, "ann.insta").findViewById(R.id.image_view_share_done).getVisibility() == View.VISIBLE);

        // The stand-in recorded one post per account, counted on the project; the caption is
        // posted where the app sends it (to Instagram the user pastes it).
        JsonObject project = Backend.state().get("Project", projectId);
        // Checked per account, so a doubled or missing post for any one of the four fails even
        // when the project's total of four is right.
        for (JsonObject account : new JsonObject[] {facebook, page, twitter, instagram}) {
            List<JsonObject> posts = Backend.find("SocialPost", "socialAccount", Backend.pointer("SocialAccount", account));
            assertEquals(1, posts.size());
            assertEquals(projectId, posts.get(0).getAsJsonObject("project").get("objectId").getAsString());
            assertEquals(account == instagram ? "" : "Fresh bread today #bakery", posts.get(0).get("caption").getAsString());
        }
        assertEquals(4, project.get("shareCount").getAsInt());
        // The app holds them as the project's share history.
        Realm realm = Realm.getDefaultInstance();
        try {
            // The local share history must match the backend's four posts, one per account.
            assertEquals(4, LocalSocialPostData.getSocialPostsByProject(realm, projectId).size());
        } finally {
            realm.close();
        }
    }

    /** Clicks the view showing the text (or the nearest parent that takes clicks). */
    static void clickText(View root, String text) {
        View view = withText(root, text);
        // Climbs from the text view to the nearest ancestor with a click listener, since the
        // listener may sit on a row rather than on its text; text that is not found ends the test
        // with an exception.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppDriver.idle();
    }

    @Test
    public void captionHashtagsAndShareSheet() throws Exception {
        newUser();
        JsonObject shareText = new JsonObject();
        shareText.addProperty("shareText", "#AnnsTeam");
        // The team's share text serves twice below: as the tag offered by the hashtag keyboard and
        // as the text handed to the share sheet.
        Backend.state().update("Team", team.get("objectId").getAsString(), shareText);
        ShareActivity share = publish();
        String projectId = share.getIntent().getStringExtra("projectId");
        // The caption, a hashtag from the hashtag keyboard (the team's tag), the Twitter counter.
        caption(share).setText("Fresh #bread!");
        share.findViewById(R.id.btnHashtag).performClick();
        AppDriver.idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "#AnnsTeam");
        // The chosen tag is appended after a space.
        assertEquals("Fresh #bread! #AnnsTeam", caption(share).getText().toString());
        // The caption "Fresh #bread! #AnnsTeam" has 23 characters, the first term; the counter
        // shows 47 against the limit of 140.
        assertEquals((23 + 24) + "/140", ((TextView) share.findViewById(R.id.tvTwitterCount)).getText().toString());
        // The hashtag dialog is dismissed so it no longer sits over the share screen for the
        // clicks that follow.
        ShadowDialog.getLatestDialog().dismiss();

        // The share sheet gets the picture through the FileProvider and the team's text.
        RecyclerView list = share.findViewById(R.id.recycler_view);
        // The share and schedule buttons are in the list's last row, so the list is scrolled there
        // before they can be found.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppDriver.idle();
        share.findViewById(R.id.btnShare).performClick();
        // The share button starts an ACTION_CHOOSER whose EXTRA_INTENT holds the send intent
        // checked below.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", sent.getType());
        assertEquals("#AnnsTeam", sent.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture is handed out as a content URI of the app's FileProvider, share.jpg under
        // the share path, not as a file path.
        assertEquals("content://com.dravitia.designforce.shareProvider/share/share.jpg", image.toString());
        // The caption's tags are kept as recently used ones.
        Set<String> recent = share.getSharedPreferences("HashTag", Context.MODE_PRIVATE).getStringSet("recently used", null);
        assertTrue(String.valueOf(recent), recent.contains("#bread"));

        // Done: leaving the share screen saves the caption to the project.
        Backend.click(share, R.id.btn_done);
        // A second click is made only when the first left the screen open; either way the screen
        // must be finishing afterwards.
        if (!share.isFinishing()) {
            Backend.click(share, R.id.btn_done);
        }
        assertTrue(share.isFinishing());
        // Robolectric does not move a finishing activity through its lifecycle by itself, so
        // onDestroy is called by hand to trigger the save.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(share);
        // String.valueOf prints the JSON element with its quotes, hence the quoted expected text;
        // while the field is missing it prints null and the wait goes on.
        AppDriver.waitUntil(() -> String.valueOf(Backend.state().get("Project", projectId).get("caption")).equals("\"Fresh #bread! #AnnsTeam\""));
    }

    /** The view of the schedule screen's top fragment. */
    static View top(Activity schedule) {
        List<Fragment> fragments = ((FragmentActivity) schedule).getSupportFragmentManager().getFragments();
        // The last fragment in the manager's list is taken as the step now shown; both the time
        // step and the accounts step are reached through it.
        return fragments.get(fragments.size() - 1).getView();
    }

    /** Picks the day (days from today) and time on the schedule screen; Next. */
    static void pickTime(Activity schedule, int days, int hour, int minuteIndex) throws Exception {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        ((DatePicker) top(schedule).findViewById(R.id.datePicker)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        TimePicker time = top(schedule).findViewById(R.id.timePicker);
        time.setCurrentHour(hour);
        // The minute is given as an index into the picker's choices: the tests below pick index 3
        // and then expect the stored time at minute 30.
        time.setCurrentMinute(minuteIndex);
        Thread.sleep(550);
        top(schedule).findViewById(R.id.btnSchedule).performClick();
        AppDriver.idle();
    }

    /** Schedule on the accounts step; waits for the "Scheduled!" check to close the screen. */
    static void schedule(Activity schedule) throws Exception {
        top(schedule).findViewById(R.id.btnSchedule).performClick();
        AppDriver.waitUntil(() -> {
            // Each poll idles the main looper by 600 ms of simulated time so delayed work, such as
            // the check shown before closing, can run until the screen finishes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            return schedule.isFinishing();
        });
    }

    /** The time as the app sends it: tomorrow (local time) at hour:minute, in Parse's date form. */
    static String tomorrowAt(int hour, int minute) {
        // Adds a day in the local time zone, sets hour:minute with seconds and milliseconds
        // zeroed, then formats in UTC with a literal Z; for example tomorrow 10:30 in a zone two
        // hours ahead of UTC becomes 08:30:00.000Z of that date.
        Calendar time = Calendar.getInstance();
        time.add(Calendar.DAY_OF_MONTH, 1);
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(time.getTime());
    }

    @Test
    public void scheduleEditAndCancel() throws Exception {
        newUser();
        JsonObject facebook = account("facebook", "Ann F", "publish_actions");
        JsonObject twitter = account("twitter", "ann_t");
        ShareActivity share = publish();
        String projectId = share.getIntent().getStringExtra("projectId");
        RecyclerView list = share.findViewById(R.id.recycler_view);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppDriver.idle();
        share.findViewById(R.id.btnSchedule).performClick();
        Activity schedule = AppDriver.next();
        assertTrue(String.valueOf(schedule), schedule instanceof SchedulePostActivity);

        // A time in the past is refused on the spot.
        pickTime(schedule, 0, 0, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Tomorrow 10:30 to both accounts.
        pickTime(schedule, 1, 10, 3);
        // Tapping an account row selects it for the post; both are picked here.
        clickText(top(schedule), "Ann F");
        clickText(top(schedule), "ann_t");
        AppDriver.picture(schedule, "schedule");
        schedule(schedule);
        // One ScheduledPost is stored for the project, holding both accounts, rather than one post
        // per account.
        List<JsonObject> posts = Backend.find("ScheduledPost", "project", Backend.pointer("Project", Backend.state().get("Project", projectId)));
        assertEquals(1, posts.size());
        JsonObject post = posts.get(0);
        String postId = post.get("objectId").getAsString();
        assertEquals(tomorrowAt(10, 30), post.getAsJsonObject("postDate").get("iso").getAsString());
        assertEquals(2, post.getAsJsonArray("socialAccounts").size());

        // Edit (as the project's scheduled-post row opens it): 11:30, to Facebook only.
        Intent edit = new Intent(share, SchedulePostActivity.class).putExtra("projectId", projectId).putExtra("scheduledPostId", postId).putExtra("caption", "");
        schedule = AppDriver.start(edit);
        // The time picker opens on the stored hour, 10, showing the post was loaded before the
        // change.
        assertEquals(10, (int) ((TimePicker) top(schedule).findViewById(R.id.timePicker)).getCurrentHour());
        pickTime(schedule, 1, 11, 3);
        // Tapping ann_t again unselects it, leaving Facebook as the only account.
        clickText(top(schedule), "ann_t");
        schedule(schedule);
        post = Backend.state().get("ScheduledPost", postId);
        assertEquals(tomorrowAt(11, 30), post.getAsJsonObject("postDate").get("iso").getAsString());
        assertEquals(facebook.get("objectId"), post.getAsJsonArray("socialAccounts").get(0).getAsJsonObject().get("objectId"));
        assertEquals(1, post.getAsJsonArray("socialAccounts").size());

        // Cancel it.
        Activity cancel = AppDriver.start(edit);
        ((ViewGroup) top(cancel).findViewById(R.id.recyclerView)).findViewById(R.id.btnCancel).performClick();
        AppDriver.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.waitUntil(cancel::isFinishing);
        // The backend keeps the object and marks it with deletedDate, while the app removes its
        // local copy, checked next.
        assertTrue(Backend.state().get("ScheduledPost", postId).has("deletedDate"));
        Realm realm = Realm.getDefaultInstance();
        try {
            assertEquals(null, LocalScheduledPostData.get(realm, postId));
        } finally {
            realm.close();
        }
    }

    @Test
    public void inviteACustomerToShare() throws Exception {
        newUser();
        JsonObject settings = new JsonObject();
        settings.addProperty("allowInviteToShare", true);
        // With forceInviteToShare set, posting leads to the invite screen instead of the share
        // screen.
        settings.addProperty("forceInviteToShare", true);
        Backend.state().update("TeamSettings", team.getAsJsonObject("teamSettings").get("objectId").getAsString(), settings);
        Activity main = Backend.logIn(Backend.EMAIL, Backend.PASSWORD);
        main.findViewById(R.id.fab).performClick();
        Activity editor = AppDriver.next();
        // The team asks for an invite first: the design goes to the invite screen unposted.
        editor.findViewById(R.id.post).performClick();
        Activity invite = Backend.nextScreen();
        assertTrue(String.valueOf(invite), invite instanceof InviteToShareActivity);
        // The phone field gets only "12" and the email is padded with spaces: the stored
        // invitation below has the trimmed email and no phoneNumber.
        Backend.type(invite, R.id.invite_to_share_phone_field, "12");
        Backend.type(invite, R.id.invite_to_share_email_field, " cara@example.com ");
        Backend.click(invite, R.id.invite_to_share_send_button);
        Activity sent = Backend.nextScreen();
        assertTrue(String.valueOf(sent), sent instanceof InvitationSentActivity);
        // The invitation reaches the backend after the sent screen opens, so the test waits for it
        // before reading it.
        AppDriver.waitUntil(() -> !Backend.state().find("InviteToShare", new JsonObject(), 1).isEmpty());
        JsonObject invitation = Backend.state().find("InviteToShare", new JsonObject(), 1).get(0);
        assertEquals("cara@example.com", invitation.get("emailAddress").getAsString());
        assertTrue(!invitation.has("phoneNumber"));
        JsonObject project = Backend.state().get("Project", invitation.getAsJsonObject("project").get("objectId").getAsString());
        // The project the invitation points to was saved with autoBrandingAdded set to true.
        assertTrue(project.get("autoBrandingAdded").getAsBoolean());
        AppDriver.idle();
        // No dialog has been shown anywhere in the flow.
        assertEquals(null, ShadowDialog.getLatestDialog());
        AppDriver.picture(sent, "invite-sent");
        Backend.click(sent, R.id.btnDone);
        // Done finishes the sent screen.
        assertTrue(sent.isFinishing());
    }
}
