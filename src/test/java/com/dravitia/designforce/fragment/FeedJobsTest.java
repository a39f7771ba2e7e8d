/*
 * Robolectric tests that seed a backend with a two-member team and its projects, log in as Ann,
 * and drive the main screen's feed, a project's detail view and its popup menus, plus the
 * data-layer calls for deleting, featuring and refreshing. Every test calls seedTeam first; it
 * fills the fields ann, bob and team, which publish and the tests then read. The published counter
 * is shared across publish calls so that each new project is dated a minute further back. The list
 * helpers walk a RecyclerView one position at a time, laying it out at each step, so they can
 * reach cards that are not yet bound.
 */
package com.dravitia.designforce.fragment;

import static com.dravitia.designforce.fragment.StockJobsTest.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravitia.designforce.AppDriver;
import com.dravitia.designforce.Backend;
import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.MainActivity;
import com.dravitia.designforce.activity.ShareActivity;
import com.dravitia.designforce.activity.editor.EditorActivity;
import com.dravitia.designforce.activity.editor.EditorJobsTest;
import com.dravitia.designforce.common.models.local.LocalFeedData;
import com.dravitia.designforce.common.models.local.LocalProjectDataManager;
import com.dravitia.designforce.common.view.ProjectDetailView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Locale;
import java.util.TimeZone;

import bolts.Task;

/** The main screen, the feed, a project's details and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {
    /**
     * Ann's stored user record; she has the credentials every test logs in with, so the screens
     * are always seen as Ann.
     */
    private JsonObject ann;
    private JsonObject bob;
    /**
     * The stored Team record; publish, the social posts and the section activity all point at it
     * by objectId.
     */
    private JsonObject team;
    /**
     * Projects published so far in this test. JUnit makes a fresh instance for each test method,
     * so it starts at 0 every time.
     */
    private int published;

    /**
     * Ann (an admin or not) and Bob in "Ann's Team", an enterprise team (upgraded, so no one is
     * asked to pay) with a featured section; noTeamFeed as given.
     */
    private void seedTeam(boolean annAdmin, boolean noTeamFeed) throws Exception {
        ann = Backend.user(Backend.EMAIL, Backend.PASSWORD, "Ann");
        bob = Backend.user("bob@example.com", "secret2", "Bob");
        team = Backend.team("Ann's Team");
        // The team's settings live in their own TeamSettings record, reached through the team's
        // teamSettings pointer, so they are updated by that record's objectId.
        JsonObject settings = new JsonObject();
        settings.addProperty("enterprise", true);
        settings.addProperty("noTeamFeed", noTeamFeed);
        Backend.state().update("TeamSettings", team.getAsJsonObject("teamSettings").get("objectId").getAsString(), settings);
        JsonObject section = new JsonObject();
        section.addProperty("name", "Featured");
        section.addProperty("type", "featured");
        JsonObject sections = new JsonObject();
        // Creates the Featured section and points the team's featuredSection field at it; the
        // feature and unfeature tests work against this section.
        sections.add("featuredSection", Backend.pointer("Section", Backend.state().create("Section", section)));
        Backend.state().update("Team", team.get("objectId").getAsString(), sections);
        // Only Ann's admin flag varies; Bob is always a plain member.
        Backend.member(ann, team, annAdmin);
        Backend.member(bob, team, false);
    }

    /** A project the owner published in the team, a minute older than the one before. */
    private JsonObject publish(JsonObject owner, String caption) throws Exception {
        JsonObject fields = new JsonObject();
        fields.add("team", Backend.pointer("Team", team));
        fields.add("owner", Backend.pointer("_User", owner));
        fields.addProperty("caption", caption);
        fields.addProperty("type", "image");
        fields.addProperty("imageSizeString", "1024x1024");
        // Starts with no sources; the remix test checks that a remix's basedOnArray names the
        // project it came from.
        fields.add("basedOnArray", new JsonArray());
        JsonObject json = new JsonObject();
        json.add("overlays", new JsonArray());
        fields.add("JSON", json);
        // The counter is incremented before use: the first project is dated 60000 ms ago and the
        // second 120000 ms ago. Later projects are therefore older, and the first one published is
        // the newest.
        fields.addProperty("createdAt", iso(new Date(System.currentTimeMillis() - 60000L * ++published)));
        return Backend.state().create("Project", fields);
    }

    private static String iso(Date date) {
        // The 'Z' is only literal text, so the time zone must be set to UTC for the suffix to be
        // true. Locale.US keeps the digits ASCII, giving a value shaped like
        // 2016-01-01T00:00:01.000Z.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /** The feed's project count once the first load is in, the main screen's feed tab showing. */
    private static FeedFragment feed(Activity main, int count) throws Exception {
        // Polls until the fragment exists and its adapter holds exactly count items. A count above
        // one page, such as 13, therefore also waits for the later pages.
        AppDriver.waitUntil(() -> fragment(main, FeedFragment.class) != null
                && fragment(main, FeedFragment.class).teamProjectsAdapter.getItemCount() == count);
        return fragment(main, FeedFragment.class);
    }

    private static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // scrollToPosition only records the target. Measuring the list at its current size and
        // laying it out again in place makes it bind the children around that position, and idling
        // lets any posted work run.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        AppDriver.idle();
    }

    /** The captions of the feed's cards, top to bottom, scrolling through it. */
    private static List<String> captions(RecyclerView list) {
        // Each scroll step lays out a window of cards that overlaps the one before. The linked set
        // removes the repeats and keeps first-seen order, which also means two cards with the same
        // caption are counted once.
        Set<String> captions = new LinkedHashSet<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            scrollTo(list, position);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView caption = list.getChildAt(i).findViewById(R.id.tvCaption);
                if (caption != null) {
                    captions.add(caption.getText().toString());
                }
            }
        }
        return new ArrayList<>(captions);
    }

    /** The view with that id (and text, if given) in the list's items, scrolling to it; or null. */
    private static View item(RecyclerView list, int id, String text) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            scrollTo(list, position);
            for (int i = 0; i < list.getChildCount(); i++) {
                View view = list.getChildAt(i).findViewById(id);
                // With text null, the first view with that id in scroll order matches. With text
                // given, the view is cast to TextView, so the id must name one.
                if (view != null && (text == null || ((TextView) view).getText().toString().equals(text))) {
                    return view;
                }
            }
        }
        return null;
    }

    /** Taps the image of the card with that caption; returns the detail view that opens. */
    private static ProjectDetailView open(Activity main, RecyclerView list, String caption) {
        ((View) item(list, R.id.tvCaption, caption).getParent().getParent()).findViewById(R.id.image).performClick();
        // The tap above goes two parents up from the caption to the card and clicks its image.
        // With caption null, the first card in scroll order is the one opened.
        AppDriver.idle();
        // Searches the whole window from its decor view for the first ProjectDetailView.
        ProjectDetailView view = find((ViewGroup) main.getWindow().getDecorView(), ProjectDetailView.class);
        assertNotNull(view);
        return view;
    }

    /**
     * Depth-first search that returns the first descendant of the given type, or null when there
     * is none.
     */
    private static <T> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof ViewGroup && find((ViewGroup) child, type) != null) {
                return find((ViewGroup) child, type);
            }
        }
        return null;
    }

    /** Clicks the item with that title in the popup menu last shown. */
    private static void pick(String title) {
        // Robolectric's shadow application keeps the popup window shown last.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = find((ViewGroup) popup.getContentView().getRootView(), ListView.class);
        // Measuring unspecified and laying out to a fixed 400 by 1000 box makes the ListView
        // create child views; performItemClick needs the child at position i.
        items.measure(0, 0);
        items.layout(0, 0, 400, 1000);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Items are matched by their toString text, and the first match wins.
            if (items.getAdapter().getItem(i).toString().equals(title)) {
                items.performItemClick(items.getChildAt(i), i, items.getAdapter().getItemId(i));
                AppDriver.idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    private static boolean deleted(JsonObject stored) {
        // A record without a deleted field counts as not deleted.
        return stored.has("deleted") && stored.get("deleted").getAsBoolean();
    }

    @Test
    public void teamFeedPagesOnScrollAndSwitchesToMyPosts() throws Exception {
        // Ann is an admin and the team feed is on. One post by Ann is followed by 12 by Bob, so
        // Ann's is the newest of the 13.
        seedTeam(true, false);
        publish(ann, "Ann's post");
        for (int i = 1; i <= 12; i++) {
            publish(bob, "Bob " + i);
        }
        Activity main = Backend.logIn(Backend.EMAIL, Backend.PASSWORD);
        assertTrue(main instanceof MainActivity);

        // A first page of 10; laying out the cards near its end asks for the next page.
        FeedFragment feed = feed(main, 13);
        // captions scrolls through every position, so "Bob 12", the oldest post, is only found
        // after the next page has arrived.
        List<String> shown = captions(feed.rvFeed);
        assertEquals("Ann's post", shown.get(0));
        assertTrue(shown.toString(), shown.contains("Bob 12"));

        // The whose-posts button sits inside a list item. Choosing "My posts" leaves only Ann's
        // single project.
        item(feed.rvFeed, R.id.whosePostsButton, null).performClick();
        pick("My posts");
        AppDriver.waitUntil(() -> feed.teamProjectsAdapter.getItemCount() == 1);
        assertEquals(1, captions(feed.rvFeed).size());
        assertEquals("Ann's post", captions(feed.rvFeed).get(0));
    }

    @Test
    public void projectDetailsWithShareHistoryThenTheOwnersProfile() throws Exception {
        // Ann is not an admin, and Bob owns both projects.
        seedTeam(false, false);
        JsonObject project = publish(bob, "Open house");
        publish(bob, "Sold");
        JsonObject account = new JsonObject();
        account.addProperty("username", "Bob's Page");
        account.addProperty("network", "facebook_page");
        account.add("user", Backend.pointer("_User", bob));
        JsonObject post = new JsonObject();
        post.add("project", Backend.pointer("Project", project));
        post.add("team", Backend.pointer("Team", team));
        post.add("socialAccount", Backend.pointer("SocialAccount", Backend.state().create("SocialAccount", account)));
        post.addProperty("caption", "Open house on Sunday");
        post.addProperty("likesCount", 3);
        // A reply, and a reply to it, each sent after its parent.
        JsonObject parent = null;
        // The same post object is reused on each pass. Pass 1 has no parent, pass 2 points at the
        // record made in pass 1, and pass 3 at the one from pass 2. updatedAt runs from second 1
        // to second 3.
        for (int second = 1; second <= 3; second++) {
            if (parent != null) post.add("parentSocialPost", Backend.pointer("SocialPost", parent));
            post.addProperty("updatedAt", "2016-01-01T00:00:0" + second + ".000Z");
            parent = Backend.state().create("SocialPost", post);
        }
        Activity main = Backend.logIn(Backend.EMAIL, Backend.PASSWORD);
        FeedFragment feed = feed(main, 2);

        ProjectDetailView details = open(main, feed.rvFeed, "Open house");
        assertEquals("Bob", ((TextView) details.findViewById(R.id.tvUsername)).getText().toString());
        // Ann neither owns this project nor is an admin, and the overflow menu is gone.
        assertEquals(View.GONE, details.findViewById(R.id.btnOverflow).getVisibility());
        RecyclerView sections = details.findViewById(R.id.recycler_view);
        // Polls until the share-history section lists Bob's facebook page account.
        AppDriver.waitUntil(() -> item(sections, R.id.tv_account_name, "Bob's Page") != null);
        // Runs the click debouncer's re-enabling (ButterKnife's, shared by every later test).
        details.findViewById(R.id.btnClose).performClick();
        AppDriver.idle();

        // Real time passes before the next tap; openLast7Days in InsightsJobsTest waits the same
        // 550 ms before its tap.
        Thread.sleep(550);
        item(feed.rvFeed, R.id.tvOwnerName, "Bob").performClick();
        AppDriver.idle();
        AccountFragment profile = fragment(main, AccountFragment.class);
        assertNotNull(profile);
        // Bob's profile lists his two projects.
        AppDriver.waitUntil(() -> captions(profile.recyclerView).size() == 2);
        assertEquals("Bob", ((TextView) profile.recyclerView.findViewById(R.id.tv_account_name)).getText().toString());
    }

    @Test
    public void ownerDeletesTheirProject() throws Exception {
        // Ann owns "Mine" but is not an admin, so only her ownership allows the delete.
        seedTeam(false, false);
        JsonObject project = publish(ann, "Mine");
        publish(bob, "Bob's");
        Activity main = Backend.logIn(Backend.EMAIL, Backend.PASSWORD);
        FeedFragment feed = feed(main, 2);

        ProjectDetailView details = open(main, feed.rvFeed, "Mine");
        details.findViewById(R.id.btnOverflow).performClick();
        pick("Delete");
        // Waits first for the stored record's deleted flag, then for the feed to drop the card.
        AppDriver.waitUntil(() -> deleted(Backend.state().get("Project", project.get("objectId").getAsString())));
        AppDriver.waitUntil(() -> feed.teamProjectsAdapter.getItemCount() == 1);
        assertEquals("Bob's", captions(feed.rvFeed).get(0));
    }

    @Test
    public void adminUnfeaturesAFeaturedProject() throws Exception {
        // Ann is an admin; the project is Bob's.
        seedTeam(true, false);
        JsonObject project = publish(bob, "Featured");
        // Links Bob's project to the team's featured section, with the date given in the typed
        // form that holds __type Date and an iso string.
        JsonObject activity = new JsonObject();
        activity.add("section", team.get("featuredSection"));
        activity.add("project", Backend.pointer("Project", project));
        activity.add("team", Backend.pointer("Team", team));
        JsonObject date = new JsonObject();
        date.addProperty("__type", "Date");
        date.addProperty("iso", iso(new Date()));
        activity.add("featuredDate", date);
        JsonObject featured = Backend.state().create("SectionActivity", activity);
        Activity main = Backend.logIn(Backend.EMAIL, Backend.PASSWORD);
        FeedFragment feed = feed(main, 1);

        ProjectDetailView details = open(main, feed.rvFeed, "Featured");
        details.findViewById(R.id.btnOverflow).performClick();
        // On a project that is already featured, this menu item removes the link: the test waits
        // for the SectionActivity record to be flagged deleted.
        pick("Feature this project");
        AppDriver.waitUntil(() -> deleted(featured));
        // Runs the click debouncer's re-enabling (ButterKnife's, shared by every later test).
        details.findViewById(R.id.btnClose).performClick();
        AppDriver.idle();
    }

    @Test
    public void remixOpensTheEditorWithTheDesignAndShareOpensTheShareScreen() throws Exception {
        seedTeam(false, false);
        Activity main = Backend.logIn(Backend.EMAIL, Backend.PASSWORD);
        // No projects exist yet, so the feed is awaited empty before the editor posts the design.
        feed(main, 0);
        JsonObject project = EditorJobsTest.postTextDesign(main, "ROUND TRIP");
        String projectId = project.get("objectId").getAsString();
        FeedFragment feed = feed(main, 1);

        // A null caption opens the first, and only, card.
        ProjectDetailView details = open(main, feed.rvFeed, null);
        RecyclerView sections = details.findViewById(R.id.recycler_view);
        item(sections, R.id.btnShare, null).performClick();
        // getNextStartedActivity takes the intent off the queue, so the remix intent checked below
        // is the next one started.
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(projectId, share.getStringExtra("projectId"));

        item(sections, R.id.btnRemix, null).performClick();
        // The editor is started only after asynchronous work, so the test polls for a started
        // activity before taking it.
        AppDriver.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(projectId, intent.getStringExtra(EditorActivity.KEY_PROJECT_ID));
        EditorActivity editor = EditorJobsTest.openRemix(intent, project, "ROUND TRIP");
        editor.findViewById(R.id.post).performClick();
        // The screen shown after posting carries the remix's id. The remix's basedOnArray must be
        // a one-element array holding the original id, e.g. ["abc"] for an original with id abc.
        String remixId = Backend.nextScreen().getIntent().getStringExtra("projectId");
        assertEquals("[\"" + projectId + "\"]", Backend.state().get("Project", remixId).get("basedOnArray").toString());
        // Runs the click debouncer's re-enabling (ButterKnife's, shared by every later test).
        details.findViewById(R.id.btnClose).performClick();
        AppDriver.idle();
    }

    @Test
    public void onlyTheOwnerOrAnAdminMayDelete() throws Exception {
        // Ann is not an admin and Bob owns the only project.
        seedTeam(false, false);
        JsonObject bobs = publish(bob, "Bob's");
        Activity main = Backend.logIn(Backend.EMAIL, Backend.PASSWORD);
        feed(main, 1);

        // Calls the data layer directly, since Ann's detail view offers no overflow menu. The task
        // must fault and the record must stay unflagged.
        Task<Boolean> task = LocalProjectDataManager.delete(bobs.get("objectId").getAsString());
        AppDriver.waitUntil(task::isCompleted);
        assertTrue(task.isFaulted());
        assertFalse(deleted(bobs));
    }

    @Test
    public void onlyAnAdminMayFeature() throws Exception {
        seedTeam(false, false);
        JsonObject bobs = publish(bob, "Bob's");
        Activity main = Backend.logIn(Backend.EMAIL, Backend.PASSWORD);
        feed(main, 1);
        // A small 4 by 4 bitmap is passed as the layers image that feature takes.
        Bitmap layers = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

        Task<Boolean> refused = LocalFeedData.feature(bobs.get("objectId").getAsString(), true, layers);
        AppDriver.waitUntil(refused::isCompleted);
        assertTrue(refused.isFaulted());
        assertTrue(Backend.find("SectionActivity", "project", Backend.pointer("Project", bobs)).isEmpty());

        // Putting Ann's id in the team's adminUserIds lets the same call succeed and create
        // exactly one SectionActivity.
        JsonObject admins = new JsonObject();
        JsonArray ids = new JsonArray();
        ids.add(ann.get("objectId"));
        admins.add("adminUserIds", ids);
        Backend.state().update("Team", team.get("objectId").getAsString(), admins);
        Task<Boolean> featured = LocalFeedData.feature(bobs.get("objectId").getAsString(), true, layers);
        AppDriver.waitUntil(featured::isCompleted);
        assertFalse(featured.isFaulted());
        assertEquals(1, Backend.find("SectionActivity", "project", Backend.pointer("Project", bobs)).size());
    }

    @Test
    public void withoutATeamFeedAMemberSeesOnlyTheirOwnPosts() throws Exception {
        // noTeamFeed is on and Ann is not an admin.
        seedTeam(false, true);
        publish(ann, "Ann's");
        publish(bob, "Bob's");
        Activity main = Backend.logIn(Backend.EMAIL, Backend.PASSWORD);
        // Only Ann's own post loads, and the fragment starts in my-posts mode.
        FeedFragment feed = feed(main, 1);
        assertEquals(FeedFragment.kMyPostsMode, feed.postsMode);
        assertEquals("Ann's", captions(feed.rvFeed).get(0));

        // Asking for the team feed directly faults while the team has no feed.
        Task<Boolean> teamFeed = LocalFeedData.refreshProjects(
                com.dravitia.designforce.common.models.local.LocalTeamDataManager.getCurrentTeamFeedId(), true);
        AppDriver.waitUntil(teamFeed::isCompleted);
        assertTrue(teamFeed.isFaulted());
    }
}
