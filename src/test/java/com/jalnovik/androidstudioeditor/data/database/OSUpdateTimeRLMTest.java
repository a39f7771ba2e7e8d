package com.jalnovik.androidstudioeditor.data.database;

import static org.junit.Assert.assertEquals;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sync mark that each pack-category sync reads and moves, in the editor realm. */
@RunWith(RobolectricTestRunner.class)
public class OSUpdateTimeRLMTest {

    @Test
    public void eachSyncMarkIsKeptInTheEditorRealm() throws Exception {
        AssetManagerTest.awaitAssetLoad();
        // The editor realm as AssetManager opens it: default.realm, the editor's module, schema 7
        // (set directly: setDefaultRealmConfiguration keeps the first one another test set).
        RealmUtils.defaultRealmConfiguration = new RealmConfiguration.Builder(RuntimeEnvironment.getApplication())
                .name("default.realm").modules(new JalnoVikRealmModule()).schemaVersion(7).build();

        assertEquals(new Date(0), OSUpdateTimeRLM.getLastUpdateDate(OSCategoryRLM.UPDATE_TIME_STRING));

        // As syncPackCategories does: the new mark is set inside the sync's write transaction.
        Date synced = new Date(1480000000000L);
        Realm realm = RealmUtils.getDefaultRealm();
        realm.beginTransaction();
        OSUpdateTimeRLM.getUpdateTime(realm, OSCategoryRLM.UPDATE_TIME_STRING).setUpdateTime(synced);
        realm.commitTransaction();
        realm.close();

        assertEquals(synced, OSUpdateTimeRLM.getLastUpdateDate(OSCategoryRLM.UPDATE_TIME_STRING));
        assertEquals(new Date(0), OSUpdateTimeRLM.getLastUpdateDate(PackWrapper.UPDATE_TIME_KEY));
    }
}
