/*
 * Stores the editor's Realm models with the editor's own helpers and reads them back: each test
 * writes in a transaction on the realm RealmUtils hands out, then checks the result through static
 * lookups such as OSCategoryRLM.getListedCategories, PackWrapper.getPackByName and
 * ElementWrapper.searchElements. setUp waits for the asset load and then points RealmUtils at
 * default.realm with schema 7, so every test works on that file.
 */
package com.jalnovik.androidstudioeditor.data.database;

import static org.junit.Assert.*;

import android.content.Context;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The editor's asset models stored through the Realm replacement, by the editor's own code. */
@RunWith(RobolectricTestRunner.class)
public class EditorRealmTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Comes first so that the asset load, which copies the bundled realm into default.realm,
        // has finished before any test opens that file.
        AssetManagerTest.awaitAssetLoad();
        context = RuntimeEnvironment.getApplication();
        RealmUtils.defaultRealmConfiguration = config(7);
    }

    private RealmConfiguration config(int version) {
        return new RealmConfiguration.Builder(context).name("default.realm").modules(new JalnoVikRealmModule()).schemaVersion(version).build();
    }

    private static OSPackRLM pack(String id, String title) {
        OSPackRLM pack = new OSPackRLM();
        pack.setObjectId(id);
        pack.setTitle(title);
        return pack;
    }

    /**
     * Every call uses objectId cat1, so two calls describe one category at two update times;
     * packNames keeps the given order.
     */
    private static CloudObject cloudCategory(String updatedAt, String... packNames) throws Exception {
        return CloudObject.create(new JSONObject().put("objectId", "cat1").put("createdAt", updatedAt).put("name", "Holidays").put("listed", true)
                .put("updatedAt", updatedAt).put("packNames", new JSONArray(packNames)));
    }

    @Test
    public void categoryWithPacksIsSavedToTheFileAndReadBack() throws Exception {
        Realm realm = RealmUtils.getDefaultRealm();
        realm.beginTransaction();
        realm.copyToRealm(pack("p1", "Snow"));
        realm.copyToRealm(pack("p2", "Sun"));
        // Missing names no stored pack, yet the create still commits.
        OSCategoryRLM.create(realm, cloudCategory("2016-05-01T10:00:00.000Z", "Sun", "Missing", "Snow"));
        realm.commitTransaction();
        realm.close();

        // a newer cloud copy updates the same row by its primary key
        realm = RealmUtils.getDefaultRealm();
        realm.beginTransaction();
        OSCategoryRLM.create(realm, cloudCategory("2016-06-01T10:00:00.000Z", "Snow"));
        realm.commitTransaction();
        realm.close();

        List<OSCategoryRLM> listed = OSCategoryRLM.getListedCategories();
        assertEquals(1, listed.size());
        realm = RealmUtils.getDefaultRealm();
        OSCategoryRLM category = OSCategoryRLM.get(realm, "cat1");
        assertEquals("Holidays", category.getName());
        // The pack list follows the newest copy: only Snow is left, so the one pack is p1 and the
        // titles string has one entry.
        assertEquals(1, category.getPacks().size());
        assertEquals("p1", category.getPacks().get(0).getObjectId());
        assertEquals("[\"Snow\"]", category.getPackTitlesArrayString());
        assertEquals(PackWrapper.getPackByName(realm, "Snow"), category.getPacks().get(0));
        realm.close();
    }

    @Test
    public void searchMatchesAnyKeywordAndRanksFullMatchesFirst() {
        Realm realm = RealmUtils.getDefaultRealm();
        realm.beginTransaction();
        // Against the query red car, e1 holds both words, e3 holds red only inside redwood, and e2
        // holds neither.
        String[][] elements = {{"e1", "red car"}, {"e2", "blue boat"}, {"e3", "redwood"}};
        for (String[] e : elements) {
            OSElementRLM element = new OSElementRLM();
            element.setObjectId(e[0]);
            element.setKeywords(e[1]);
            element.setType("svg");
            realm.copyToRealm(element);
        }
        realm.commitTransaction();

        // the results stay readable while this thread holds the realm open
        OSElementRLM[] found = ElementWrapper.searchElements("red car", false);
        // Matching one word is enough to be found, and the element that matches the whole query
        // comes first.
        assertEquals(2, found.length);
        assertEquals("e1", found[0].getObjectId());
        assertEquals("e3", found[1].getObjectId());
        realm.close();
    }

    @Test
    public void cancelledWritesAreDropped() {
        Realm realm = RealmUtils.getDefaultRealm();
        realm.beginTransaction();
        realm.copyToRealm(pack("p1", "Snow"));
        // Cancelling discards the pack copied in this transaction, so even this realm's own lookup
        // finds nothing.
        realm.cancelTransaction();
        assertNull(PackWrapper.getPackByName(realm, "Snow"));
        realm.close();

        assertThrows(IllegalStateException.class, realm::beginTransaction); // closed
    }
}
