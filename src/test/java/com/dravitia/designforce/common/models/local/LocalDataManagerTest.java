/*
 * Reproduces an app update. It writes a schema-version 32 database with a team in it, then uses
 * Realm's low-level Store to remove the columns that later steps add and to put back what those
 * steps removed. Opening the default Realm then runs the migration over that file. The assertions
 * check that the team, its settings and industry survive, that existing teams get a branding
 * style, and that the migrated tables accept the newer fields.
 */
package com.dravitia.designforce.common.models.local;

import static com.parse.ParseJson.json;
import static com.parse.ParseJson.object;
import static org.junit.Assert.*;

import android.content.Context;
import com.dravitia.designforce.common.models.AutoBrandingStyle;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmFieldType;
import io.realm.internal.Store;
import io.realm.internal.Table;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App update: a database written by an older version is migrated by LocalDataManager's steps. */
@RunWith(RobolectricTestRunner.class)
public class LocalDataManagerTest {

    /** The fields steps 32 to 35 add, by class. */
    private static final String[][] ADDED_SINCE_32 = {
            {"LocalTeamData", "autoBrandingStyleString", "autoBrandingIsPersonal", "autoBrandingLogoUrl"},
            {"LocalTeamSettingsData", "showAllTeamMembers"},
            {"LocalProjectData", "autoBrandingAdded"},
            {"LocalIndustryData", "mappedIndustryObjectId", "publiclyAvailable", "priceTier", "userPay", "limitBoostToPushToAdmin", "noTeamFeed",
                    "showAllTeamMembers", "allowPersonalURL", "allowInviteToShare", "forceInviteToShare", "showOnlyUsersScheduledPosts",
                    "usedStockContentIsLimitedToUser", "customUpgradeWebpage"}};

    @Test
    public void version32DatabaseIsMigratedAndKeepsItsTeams() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Deleting the configuration's file clears what App start created, so the version 32 file
        // below is written fresh under the same name.
        RealmConfiguration current = LocalDataManager.createDefaultRealm(context);
        Realm.deleteRealm(current); // the one App start made

        // A version 32 file with a team in it: the tables as steps up to 31 left them.
        Realm old = Realm.getInstance(new RealmConfiguration.Builder(context).name("designforce.realm").schemaVersion(32).modules(new LocalRealmModule()).build());
        // The team is pinned while the file still has every current column; dropping columns
        // afterwards leaves the older fields' values in place.
        LocalTeamData.pin(old, object(json("Team", "t1", "'name':'Bakery','teamSettings':" + json("TeamSettings", "st1", "'enterprise':true")
                + ",'industry':" + json("Industry", "i1", "'name':'Food','enterprise':true"))));
        old.close();
        // Store opens the same file by path, and every change below runs in one transaction
        // between begin and commit.
        Store store = Store.open(new File(context.getFilesDir(), "designforce.realm").getAbsolutePath());
        store.begin();
        // Each row's first entry is the class name, and Realm stores its table with the class_
        // prefix; the inner loop starts at index 1, so it drops only the listed fields.
        for (String[] fields : ADDED_SINCE_32) {
            Table table = store.getTable("class_" + fields[0]);
            for (int i = 1; i < fields.length; i++) table.removeColumn(table.getColumnIndex(fields[i]));
        }
        store.getTable("class_LocalIndustryData").addColumn(RealmFieldType.BOOLEAN, "dataAvailable", false); // dropped by step 34
        store.getTable("class_LocalIndustryData").setPrimaryKey("objectId"); // as step 18 made it
        store.getTable("class_LocalScheduledPostData").setPrimaryKey("objectId"); // as step 25 made it
        // The Store must be committed and released before Realm opens the file again below.
        store.commit();
        Store.release(store);

        // The default instance finds the file at version 32 and runs the later steps; the reads
        // below fail if any step did not.
        Realm realm = Realm.getDefaultInstance();
        LocalTeamData team = LocalTeamData.get(realm, "t1");
        assertEquals("Bakery", team.getName());
        assertTrue(LocalTeamData.isEnterprise(team));
        assertEquals("Food", team.getIndustry().getName());
        assertEquals(AutoBrandingStyle.LIGHT_BACKGROUND, LocalTeamData.getAutoBrandingStyle(team)); // step 32's value for existing teams
        // userPay was one of the removed columns, so right after migration it reads false.
        assertFalse(LocalTeamData.isUserPay(team));
        // The migrated file takes the newer fields.
        LocalTeamData.pin(realm, object(json("Team", "t1", "'name':'Bakery','autoBrandingStyle':'dark','industry':"
                + json("Industry", "i1", "'name':'Food','userPay':true,'customUpgradeWebpage':'http://127.0.0.1/up'"))));
        assertEquals(AutoBrandingStyle.DARK_BACKGROUND, LocalTeamData.getAutoBrandingStyle(team));
        assertTrue(LocalTeamData.isUserPay(team));
        // getCustomUpgradeWebPage reads through the current team, so the team is made current
        // first.
        LocalTeamData.setAsCurrent(realm, team, false);
        assertEquals("http://127.0.0.1/up", LocalTeamData.getCustomUpgradeWebPage(realm));
        realm.close();
    }
}
