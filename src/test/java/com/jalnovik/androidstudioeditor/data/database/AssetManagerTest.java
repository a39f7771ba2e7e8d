package com.jalnovik.androidstudioeditor.data.database;

import static org.junit.Assert.*;

import android.content.Context;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** First start: App start copies the bundled R.raw.realm to default.realm and opens it as the editor realm. */
@RunWith(RobolectricTestRunner.class)
public class AssetManagerTest {

    /** Waits until the AssetManager that App.onCreate started has loaded the bundled realm. */
    static void awaitAssetLoad() throws Exception {
        CountDownLatch migrated = new CountDownLatch(1);
        Exception[] error = new Exception[1];
        AssetManager.onMigrated((result, e) -> {
            error[0] = e;
            migrated.countDown();
        });
        assertTrue(migrated.await(20, TimeUnit.SECONDS));
        assertNull(error[0]);
    }

    @Test
    public void bundledRealmIsCopiedAndOpenedAtAppStart() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        awaitAssetLoad();

        // The copy opens as the editor realm (its configuration is set directly: setDefaultRealmConfiguration
        // keeps the first one, which an earlier test's App start may have set).
        File file = new File(context.getFilesDir(), "default.realm");
        assertTrue(file.exists());
        RealmUtils.defaultRealmConfiguration = new RealmConfiguration.Builder(context).name("default.realm").modules(new JalnoVikRealmModule()).schemaVersion(7).build();
        Realm realm = RealmUtils.getDefaultRealm();
        assertEquals(file.getAbsolutePath(), realm.getPath());
        realm.close();
        assertEquals(new Date(0), OSUpdateTimeRLM.getLastUpdateDate(OSCategoryRLM.UPDATE_TIME_STRING));
        assertTrue(OSCategoryRLM.getListedCategories().isEmpty());
    }
}
