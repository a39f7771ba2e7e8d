/*
 * Robolectric tests that drive the app's main screen against a test backend to check stock photo
 * packs, overlays, link previews, remixes and team auto-branding. seed writes a user, a team with
 * three stock packs and an empty team pack, and a membership. It keeps the user, team and team
 * pack in fields that the tests later read. start then logs in, and the helpers find fragments
 * through nested fragment managers, switch tabs, force list rows to bind and click them. Each test
 * then checks the outcome both on screen and in the backend's stored objects.
 */
package com.dravitia.designforce.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dravitia.designforce.AppDriver;
import com.dravitia.designforce.Backend;
import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.AssetUploadActivity;
import com.dravitia.designforce.activity.ShareActivity;
import com.dravitia.designforce.activity.editor.EditorActivity;
import com.dravitia.designforce.activity.editor.EditorJobsTest;
import com.dravitia.designforce.common.models.AutoBrandingStyle;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.jalnovik.androidstudioeditor.data.database.AssetCloud;

import com.parse.ParseException;

import io.realm.Realm;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/** Stock photos, links, overlays, remixes, auto-branding and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class StockJobsTest {
    /**
     * Set by seed and read by the tests afterwards, so they stay null until seed has run.
     */
    private JsonObject ann;
    private JsonObject team;
    private JsonObject teamPack;

    /** The seed's pack with that title. */
    private static JsonObject pack(String title) throws Exception {
        // Takes the first object the backend returns for a Pack with this title.
        return Backend.find("Pack", "title", title).get(0);
    }

    /**
     * Ann (an admin or not) in "Ann's Team", whose stock packs are the seed's City, Nature and
     * Articles packs and whose own overlay pack holds one overlay; its upgrade paid or not.
     * Logged in: the main screen.
     */
    private Activity start(boolean admin, boolean upgraded) throws Exception {
        // Seeding comes before logging in, so the app loads the prepared team, settings and
        // membership on login.
        seed(admin, upgraded);
        return Backend.logIn(Backend.EMAIL, Backend.PASSWORD);
    }

    /**
     * Writes in a fixed order: user, team, optional removal of the paid date, team pack, the
     * team's pack ids and finally the membership carrying the admin flag.
     */
    private void seed(boolean admin, boolean upgraded) throws Exception {
        ann = Backend.user(Backend.EMAIL, Backend.PASSWORD, "Ann");
        team = Backend.team("Ann's Team");
        // A Parse-style "__op": "Delete" body removes paidThroughDate from the team's settings
        // object, which leaves the team without the upgrade.
        if (!upgraded) {
            JsonObject unpaid = new JsonObject();
            JsonObject delete = new JsonObject();
            delete.addProperty("__op", "Delete");
            unpaid.add("paidThroughDate", delete);
            Backend.state().update("TeamSettings", team.getAsJsonObject("teamSettings").get("objectId").getAsString(), unpaid);
        }
        JsonObject packFields = new JsonObject();
        packFields.addProperty("title", "Ann's Team");
        packFields.addProperty("type", "team");
        packFields.addProperty("isPublic", false);
        // The team pack starts with no elements, so the overlays list begins empty.
        packFields.add("elementIds", new JsonArray());
        teamPack = Backend.state().create("Pack", packFields);
        JsonObject fields = new JsonObject();
        JsonArray stock = new JsonArray();
        // Ids are added in the order City, Nature, Articles; openPack's wait for three packs
        // relies on exactly these three.
        for (String title : new String[]{"City", "Nature", "Articles"}) {
            stock.add(pack(title).get("objectId"));
        }
        fields.add("stockPackIds", stock);
        fields.add("teamPackId", teamPack.get("objectId"));
        Backend.state().update("Team", team.get("objectId").getAsString(), fields);
        Backend.member(ann, team, admin);
    }

    /** The fragment of that type on the main screen (also inside the tabs), or null. */
    static <T> T fragment(Activity main, Class<T> type) {
        // The activity must be an AppCompatActivity, because the search starts from its support
        // fragment manager.
        return find(((AppCompatActivity) main).getSupportFragmentManager(), type);
    }

    private static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            // Fragments that are not added are neither returned nor searched, so stale instances a
            // manager still lists are skipped. The search is depth first and returns the first
            // match.
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Shows the main screen's tab. */
    private static void tab(Activity main, int position) throws Exception {
        // Waits for the tab host before touching its pager; the helpers use position 1 for stock
        // photos and 2 for overlays.
        AppDriver.waitUntil(() -> fragment(main, MainTabFragment.class) != null);
        fragment(main, MainTabFragment.class).viewPager.setCurrentItem(position);
        AppDriver.idle();
    }

    /** The clickable view of the list's item at that adapter position, scrolled to. */
    private static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Measuring and laying out the list at its current bounds applies the scroll and binds the
        // holder at that position. Without this pass findViewHolderForAdapterPosition has no
        // holder to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        AppDriver.idle();
        // Returns the row view itself, or its first descendant in depth-first order that has a
        // click listener.
        return clickable(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        // The loop condition re-checks for a ViewGroup, so a plain view ends the search with null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void click(View view) throws Exception {
        // Keeps at least 550 ms between successive clicks made through this helper.
        Thread.sleep(550);
        view.performClick();
        AppDriver.idle();
    }

    /** The stock tab once its packs are in, then the pack at that position opened. */
    private static StockPhotoPackDetailsFragment openPack(Activity main, int position) throws Exception {
        tab(main, 1);
        AppDriver.waitUntil(() -> fragment(main, StockPhotoFragment.class) != null
                && fragment(main, StockPhotoFragment.class).packAdapter.getItemCount() == 3);
        click(item(fragment(main, StockPhotoFragment.class).stockPhotoRecyclerView, position));
        AppDriver.waitUntil(() -> fragment(main, StockPhotoPackDetailsFragment.class) != null
                && fragment(main, StockPhotoPackDetailsFragment.class).stockPhotoAdapter != null
                && fragment(main, StockPhotoPackDetailsFragment.class).stockPhotoAdapter.getItemCount() > 0);
        return fragment(main, StockPhotoPackDetailsFragment.class);
    }

    /** The overlays tab once its first refresh is done. */
    private static OverlaysFragment overlays(Activity main) throws Exception {
        tab(main, 2);
        // Waits until the first refresh is done, then lets pending backend work settle before the
        // test reads the lists.
        AppDriver.waitUntil(() -> fragment(main, OverlaysFragment.class) != null && !fragment(main, OverlaysFragment.class).isRefreshing);
        Backend.settle();
        return fragment(main, OverlaysFragment.class);
    }

    /** What a pull on the overlays list does. */
    private static void pull(OverlaysFragment overlays) throws Exception {
        // The pull listener is private in SwipeRefreshLayout, so reflection reads it and calls
        // onRefresh, running the same code a swipe would without a gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(overlays.srFeed)).onRefresh();
        // Returns only once the fragment reports the refresh finished.
        AppDriver.waitUntil(() -> !overlays.isRefreshing);
        AppDriver.idle();
    }

    @Test
    public void browseStockPacksAndPickAPhoto() throws Exception {
        // Non-admin on an upgraded team: every photo is shown unlocked.
        Activity main = start(false, true);
        StockPhotoPackDetailsFragment city = openPack(main, 0);
        // With the upgrade there is no header, so the whole adapter holds just the 4 photos.
        assertEquals(4, city.stockPhotoAdapter.getItemCount());
        assertEquals(4, city.adapter.getItemCount());

        click(item(city.stockPhotoRecyclerView, 0));
        // The editor is started from the application context, so the application's
        // started-activity queue is checked rather than the activity's.
        AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent editor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        // The picked photo is the pack's first element, passed to the editor by id.
        assertEquals(pack("City").getAsJsonArray("elementIds").get(0).getAsString(), editor.getStringExtra("elementId"));
    }

    @Test
    public void photosPastTheFreeCountAreLockedWithoutTheUpgrade() throws Exception {
        // Admin on a team without the upgrade.
        Activity main = start(true, false);
        // The upgrade header comes first.
        StockPhotoPackDetailsFragment city = openPack(main, 1);
        // Two photos end up in the locked adapter, and 2 free photos stay in the photo adapter.
        AppDriver.waitUntil(() -> city.subscriptionStocksAdapter.getItemCount() == 2);
        assertEquals(2, city.stockPhotoAdapter.getItemCount());
        // 2 free photos + 1 header + 2 locked photos give 5 rows in the combined adapter.
        assertEquals(2 + 1 + 2, city.adapter.getItemCount());
    }

    @Test
    public void adminUploadsAndRemovesAnOverlay() throws Exception {
        Activity main = start(true, true);
        OverlaysFragment overlays = overlays(main);
        // Matches the empty elementIds written by seed.
        assertEquals(0, overlays.elementsAdapter.getItemCount());

        // Granting storage access lets the PNG button go straight to the chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Backend.clickText(main, "Upload");
        click(main.findViewById(R.id.btnPNG));
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        File png = new File(main.getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Writes a real 64×32 PNG, so the upload screen has an image to read from the returned
            // URI.
            Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Feeds the chooser back a file URI, as a picked image would.
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Activity upload = AppDriver.next();
        assertTrue(upload instanceof AssetUploadActivity);
        AppDriver.waitUntil(() -> upload.findViewById(R.id.btnUpload).isEnabled());
        click(upload.findViewById(R.id.btnUpload));
        // The upload screen finishing is the sign that the upload completed.
        AppDriver.waitUntil(upload::isFinishing);

        JsonObject pack = Backend.state().get("Pack", teamPack.get("objectId").getAsString());
        assertEquals(1, pack.getAsJsonArray("elementIds").size());
        JsonObject overlay = Backend.state().get("Element", pack.getAsJsonArray("elementIds").get(0).getAsString());
        // The overlay's name is the file name without its extension: "logo.png" gives "logo".
        assertEquals("logo", overlay.get("name").getAsString());
        // The list only shows the new overlay after a refresh.
        pull(overlays);
        AppDriver.waitUntil(() -> overlays.elementsAdapter.getItemCount() == 1);

        // Another admin removed it already: the server refuses, the app says so and unblocks.
        JsonObject kept = new JsonObject();
        // Snapshots the one-element id list before the server copy is emptied, so it can be
        // restored for the second removal.
        kept.add("elementIds", pack.getAsJsonArray("elementIds"));
        JsonObject removed = new JsonObject();
        removed.add("elementIds", new JsonArray());
        Backend.state().update("Pack", teamPack.get("objectId").getAsString(), removed);
        removeOverlay(overlays);
        // The server refuses because the pack no longer holds the element; the app shows an error
        // and hides its blocking view.
        AppDriver.waitUntil(() -> Backend.dialogText().startsWith("Error Removing Overlay"));
        assertEquals(View.GONE, overlays.blockingView.getVisibility());
        assertEquals(0, Backend.state().get("Pack", teamPack.get("objectId").getAsString()).getAsJsonArray("elementIds").size());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // With the element back in the pack, the same removal now succeeds and empties both the
        // list and the stored pack.
        Backend.state().update("Pack", teamPack.get("objectId").getAsString(), kept);
        removeOverlay(overlays);
        AppDriver.waitUntil(() -> overlays.elementsAdapter.getItemCount() == 0);
        assertEquals(0, Backend.state().get("Pack", teamPack.get("objectId").getAsString()).getAsJsonArray("elementIds").size());
        Backend.settle();
    }

    /** An overlay's long press on the Overlays tab, then "Yes" in "Remove Overlay?". */
    private static void removeOverlay(OverlaysFragment overlays) {
        // Subtracts the pack, pack-header and no-overlays rows and one more from the total,
        // picking the last row before those trailing rows. For example 10 rows, 3 pack rows, 1
        // header and 0 placeholders give position 5.
        int position = overlays.designsView.getAdapter().getItemCount() - overlays.packAdapter.getItemCount() - overlays.packHeaderAdapter.getItemCount()
                - overlays.noOverlaysAdapter.getItemCount() - 1;
        // A long press is what opens the removal confirmation.
        item(overlays.designsView, position).performLongClick();
        AppDriver.idle();
        assertEquals("Remove Overlay?: Are you sure you want to delete this overlay?", Backend.dialogText());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void previewAndPublishALink() throws Exception {
        Activity main = start(false, true);
        // Position 2 is the pack whose first element is a link; the test reads the Articles pack's
        // first element id.
        StockPhotoPackDetailsFragment articles = openPack(main, 2);
        assertEquals(2, articles.stockPhotoAdapter.getItemCount());
        String elementId = pack("Articles").getAsJsonArray("elementIds").get(0).getAsString();
        click(item(articles.stockPhotoRecyclerView, 0));
        AppDriver.waitUntil(() -> fragment(main, LinkPreviewFragment.class) != null);
        LinkPreviewFragment preview = fragment(main, LinkPreviewFragment.class);
        JsonObject element = Backend.state().get("Element", elementId);
        // The preview loads exactly the element's parameters.link URL.
        assertEquals(element.getAsJsonObject("parameters").get("link").getAsString(), shadowOf(preview.webView).getLastLoadedUrl());

        click(preview.getView().findViewById(R.id.btnShare));
        Activity share = Backend.nextScreen();
        assertTrue(share instanceof ShareActivity);
        // Sharing creates a project tied to the stock element, typed "link" and owned by the
        // logged-in user.
        JsonObject project = Backend.find("Project", "stockObjectId", elementId).get(0);
        assertEquals("link", project.get("type").getAsString());
        assertEquals(ann.get("objectId"), project.getAsJsonObject("owner").get("objectId"));
    }

    @Test
    public void remixAFeaturedProject() throws Exception {
        // Seeds without logging in, so the featured section exists on the team before the app
        // loads it.
        seed(false, true);
        // A design Ann posts from the editor, featured in the team's featured section.
        JsonObject section = new JsonObject();
        section.addProperty("type", "featured");
        JsonObject sections = new JsonObject();
        sections.add("featuredSection", Backend.pointer("Section", Backend.state().create("Section", section)));
        Backend.state().update("Team", team.get("objectId").getAsString(), sections);
        Activity main = Backend.logIn(Backend.EMAIL, Backend.PASSWORD);
        // Posts a design through the editor, which yields the project to feature.
        JsonObject project = EditorJobsTest.postTextDesign(main, "ROUND TRIP");
        JsonObject activity = new JsonObject();
        // A SectionActivity links the featured section, the project and the team, and carries a
        // Parse Date object as featuredDate.
        activity.add("section", sections.get("featuredSection"));
        activity.add("project", Backend.pointer("Project", project));
        activity.add("team", Backend.pointer("Team", team));
        JsonObject date = new JsonObject();
        date.addProperty("__type", "Date");
        date.addProperty("iso", "2026-01-01T00:00:00.000Z");
        activity.add("featuredDate", date);
        Backend.state().create("SectionActivity", activity);

        OverlaysFragment overlays = overlays(main);
        // Binding row 0 creates the featured carousel, so its RecyclerView can be found by id.
        item(overlays.designsView, 0);
        RecyclerView featured = overlays.designsView.findViewById(R.id.rvFeatured);
        AppDriver.waitUntil(() -> featured.getAdapter().getItemCount() == 1);
        click(item(featured, 0));
        AppDriver.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        // Opening a featured item starts the editor with that project's id, and openRemix then
        // checks the remix of its "ROUND TRIP" text.
        assertEquals(project.get("objectId").getAsString(), editor.getStringExtra(EditorActivity.KEY_PROJECT_ID));
        EditorJobsTest.openRemix(editor, project, "ROUND TRIP");
    }

    @Test
    public void adminSetsTheAutoBrandingStyleAndPersonalBranding() throws Exception {
        Activity main = start(true, true);
        OverlaysFragment overlays = overlays(main);
        // Row 0 must be bound before its edit button can be found.
        item(overlays.designsView, 0);
        click(overlays.designsView.findViewById(R.id.edit_button));
        AppDriver.waitUntil(() -> fragment(main, AutoBrandingSettingsFragment.class) != null);
        AutoBrandingSettingsFragment settings = fragment(main, AutoBrandingSettingsFragment.class);
        // Selecting page 1 saves the "dark" style to the team. string returns null while the key
        // is absent, so the wait simply keeps polling.
        settings.viewPager.setCurrentItem(1);
        AppDriver.waitUntil(() -> "dark".equals(string(Backend.state().get("Team", team.get("objectId").getAsString()), "autoBrandingStyle")));
        // Toggling the personal switch saves autoBrandingIsPersonal as true.
        click(settings.swPersonal);
        AppDriver.waitUntil(() -> Backend.state().get("Team", team.get("objectId").getAsString()).has("autoBrandingIsPersonal"));
        assertTrue(Backend.state().get("Team", team.get("objectId").getAsString()).get("autoBrandingIsPersonal").getAsBoolean());
        Backend.settle();
    }

    @Test
    public void onlyAdminsMayUploadOrRemoveOverlaysOrEditTheBranding() throws Exception {
        Activity main = start(false, true);
        OverlaysFragment overlays = overlays(main);
        item(overlays.designsView, 0);
        // For a non-admin the edit button is hidden and no visible "Upload" text exists anywhere
        // in the window.
        assertEquals(View.GONE, overlays.designsView.findViewById(R.id.edit_button).getVisibility());
        assertFalse(shown(main.getWindow().getDecorView(), "Upload"));

        // The asset server removes only from the team's own pack.
        JsonObject shapes = pack("Shapes");
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", team.get("objectId").getAsString());
        params.put("packId", shapes.get("objectId").getAsString());
        params.put("elementId", shapes.getAsJsonArray("elementIds").get(0).getAsString());
        Object[] answer = new Object[1];
        // The callback keeps whichever of the result or the error is non-null in a one-slot array,
        // because a lambda cannot assign a local variable.
        AssetCloud.callFunction("removeElementFromPack", params, (json, error) -> answer[0] = json != null ? json : error);
        AppDriver.waitUntil(() -> answer[0] != null);
        assertFalse(answer[0] instanceof JSONObject && ((JSONObject) answer[0]).has("pack"));
        // Shapes still holds its 2 elements after the call.
        assertEquals(2, pack("Shapes").getAsJsonArray("elementIds").size());
    }

    @Test
    public void aRefusedStyleChangePutsTheOldStyleBack() throws Exception {
        // Non-admin, so the server refuses the style change.
        start(false, true);
        // Not an admin, so the server refuses; the app has already shown the new style.
        ParseException[] refused = new ParseException[1];
        boolean[] done = new boolean[1];
        // try-with-resources closes the Realm instance once the checks are done.
        try (Realm realm = Realm.getDefaultInstance()) {
            LocalTeamData local = LocalTeamData.getCurrentTeam(realm);
            String old = local.getAutoBrandingStyleString();
            LocalTeamData.setAutoBrandingStyle(realm, local, AutoBrandingStyle.DARK_BACKGROUND, (object, e) -> {
                refused[0] = e;
                done[0] = true;
            });
            // The local team shows the new style at once, before the server has answered.
            assertEquals("dark", LocalTeamData.getCurrentTeam(realm).getAutoBrandingStyleString());
            AppDriver.waitUntil(() -> done[0]);
            assertNotNull(refused[0]);
            // After the refusal the local value is back to the one read before the change.
            assertEquals(old, LocalTeamData.getCurrentTeam(realm).getAutoBrandingStyleString());
        }
        // The server's team never received the style field.
        assertFalse(Backend.state().get("Team", team.get("objectId").getAsString()).has("autoBrandingStyle"));
    }

    private static boolean shown(View view, String text) {
        // contentEquals compares the text as a CharSequence, so styled text still matches. isShown
        // also requires every ancestor to be visible.
        if (view instanceof android.widget.TextView && view.isShown() && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shown(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static String string(JsonObject object, String key) {
        // Gives null for a missing key instead of failing on get.
        return object.has(key) ? object.get(key).getAsString() : null;
    }
}
