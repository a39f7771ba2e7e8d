/*
 * Checks the work that runs in the background after login: the team's pack is copied into the
 * editor library's Realm with its asset file on disk, and a Login analytics event is stored on the
 * test backend. teamPack and file build the server-side Pack, Element and File objects and link
 * the pack to the team through teamPackId; png makes the bytes that must come back unchanged. Two
 * Realms are read: the editor's, from RealmUtils, which holds packs and elements, and the app's
 * default one, which holds LocalTeamData.
 */
package com.dravitia.designforce.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.dravitia.designforce.AppDriver;
import com.dravitia.designforce.Backend;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalnovik.androidstudioeditor.data.database.ElementWrapper;
import com.jalnovik.androidstudioeditor.data.database.OSElementRLM;
import com.jalnovik.androidstudioeditor.data.database.OSPackRLM;
import com.jalnovik.androidstudioeditor.data.database.PackWrapper;
import com.jalnovik.androidstudioeditor.data.database.RealmUtils;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import io.realm.Realm;

/** The team asset sync after login and the analytics events, both landing on this machine. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    /**
     * The pack is created and Ann made a member before login, so the sync started by login has a
     * team pack to fetch.
     */
    @Test
    public void loginSyncsTheTeamPackAndRecordsTheLogin() throws Exception {
        JsonObject team = Backend.team("Ann's Team");
        byte[] png = png();
        JsonObject pack = teamPack(team, "Brand", png);
        Backend.member(Backend.user(Backend.EMAIL, Backend.PASSWORD, "Ann"), team, false);

        Backend.logIn(Backend.EMAIL, Backend.PASSWORD);

        Context context = RuntimeEnvironment.getApplication();
        String packId = pack.get("objectId").getAsString();
        String elementId = pack.getAsJsonArray("elementIds").get(0).getAsString();
        // The sync is finished only when the element row exists, its file is on disk and the
        // team's refresh time is set. Both Realms are opened and closed on every poll, so each
        // check reads fresh data.
        AppDriver.waitUntil(() -> {
            Realm realm = RealmUtils.getDefaultRealm();
            Realm appRealm = Realm.getDefaultInstance();
            try {
                OSElementRLM element = OSElementRLM.getElement(realm, elementId);
                return element != null && ElementWrapper.getSvgFile(context, element).exists()
                        && LocalTeamData.get(appRealm, team.get("objectId").getAsString()).getPackAndElementsRefreshTime() != null;
            } finally {
                realm.close();
                appRealm.close();
            }
        });
        Realm realm = RealmUtils.getDefaultRealm();
        try {
            OSPackRLM local = PackWrapper.getRealmPack(realm, packId);
            assertEquals("Brand", local.getTitle());
            assertEquals(1, local.getElements().size());
            OSElementRLM element = local.getElements().get(0);
            assertEquals("Brand logo", element.getName());
            // The file on disk must hold exactly the uploaded PNG bytes, so the asset is stored as
            // it was downloaded.
            assertArrayEquals(png, FileUtils.readFileToByteArray(ElementWrapper.getSvgFile(context, element)));
        } finally {
            realm.close();
        }
        // The pack, changed on the server, is fetched again; the caller hears once its files are in.
        Backend.state().update("Pack", packId, new JsonObject());
        String[] reported = new String[1];
        // The test needs only that the callback reports some id; an error alone leaves reported
        // empty and the wait times out.
        PackWrapper.update(context, packId, (id, error) -> reported[0] = id);
        AppDriver.waitUntil(() -> reported[0] != null);

        AppDriver.waitUntil(() -> !Backend.find("KeenEvent", "collection", "Login").isEmpty());
        List<JsonObject> logins = Backend.find("KeenEvent", "collection", "Login");
        // Exactly one Login event is allowed, so logging in must record it once; the event carries
        // success true and the user's email.
        assertEquals(1, logins.size());
        JsonObject event = logins.get(0).getAsJsonObject("event");
        assertTrue(event.get("success").getAsBoolean());
        assertEquals(Backend.EMAIL, event.getAsJsonObject("user").get("email").getAsString());
    }

    /** A private pack named as the team's pack, with one PNG overlay. */
    private static JsonObject teamPack(JsonObject team, String title, byte[] png) throws Exception {
        // The pack is private and free, and elementIds starts empty: the element needs the pack's
        // pointer, so its id is added after it is created.
        JsonObject fields = new JsonObject();
        fields.addProperty("title", title);
        fields.addProperty("type", "overlay");
        fields.addProperty("isPublic", false);
        fields.addProperty("isFree", true);
        fields.add("elementIds", new JsonArray());
        JsonObject pack = Backend.state().create("Pack", fields);

        JsonObject element = new JsonObject();
        element.addProperty("name", title + " logo");
        element.addProperty("assetName", "logo.png");
        element.addProperty("type", "Shape");
        element.addProperty("active", true);
        element.addProperty("searchable", true);
        element.add("keywords", new JsonArray());
        element.add("pack", Backend.pointer("Pack", pack));
        // Asset and thumbnail are each uploaded separately, so the backend stores two files with
        // the same bytes.
        element.add("asset", file("logo.png", png));
        element.add("thumbnail", file("logo.png", png));
        pack.getAsJsonArray("elementIds").add(Backend.state().create("Element", element).get("objectId"));

        JsonObject teamFields = new JsonObject();
        teamFields.addProperty("teamPackId", pack.get("objectId").getAsString());
        // teamPackId is what ties this pack to the team; without it the login sync would have no
        // team pack to fetch.
        Backend.state().update("Team", team.get("objectId").getAsString(), teamFields);
        return pack;
    }

    private static JsonObject file(String name, byte[] data) {
        // putFile returns the name the file is stored under; the object built here uses Parse's
        // File form, with a "__type" of "File", a name and a URL on the local server's port.
        String stored = Backend.state().putFile(name, data, "image/png");
        JsonObject file = new JsonObject();
        file.addProperty("__type", "File");
        file.addProperty("name", stored);
        file.addProperty("url", "http://127.0.0.1:" + backend.Server.port() + "/files/" + stored);
        return file;
    }

    private static byte[] png() {
        // An 8 by 8 image of one colour; PNG is lossless, so the quality value of 100 does not
        // change the output.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
