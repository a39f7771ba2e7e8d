package com.dravitia.designforce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravitia.designforce.activity.UpgradeStoreAlertActivity;
import com.dravitia.designforce.activity.UpgradeWebViewActivity;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalTeamDataManager;
import com.dravitia.designforce.common.models.local.LocalUserData;
import com.dravitia.designforce.utils.BranderAlerts;
import com.google.gson.JsonObject;
import com.parse.ParseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import bolts.Task;

/**
 * The upgrade screens, for a logged-in member: the upgrade through the web page or the store.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreScreensTest {

    @Test
    public void upgradeThroughWebPageOrStore() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JsonObject industry = new JsonObject();
        industry.addProperty("name", "Brokers");
        // With no customUpgradeWebpage in the industry, the store alert is the expected screen.
        memberOf(team(new JsonObject(), industry));
        BranderAlerts.startUpgradeActivityForMainActivity(host);
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals(UpgradeStoreAlertActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(R.layout.alert_store, store.getIntExtra("layoutId", 0));
        Activity alert = AppDriver.start(store);
        // The alert_store layout shows three pages in its pager and the price on its pay button.
        assertEquals(3, ((ViewPager) alert.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals("$9.99", ((TextView) alert.findViewById(R.id.expired_payment_pay_button)).getText().toString());

        String page = RuntimeEnvironment.getApplication().getString(R.string.upgrade_webpage_url);
        // The same industry object, now naming the upgrade page, goes into a new Industry and
        // Team, which the second memberOf makes current.
        industry.addProperty("customUpgradeWebpage", page);
        memberOf(team(new JsonObject(), industry));
        BranderAlerts.startUpgradeActivityForMainActivity(host);
        Activity web = AppDriver.start(shadowOf(host).getNextStartedActivity());
        assertTrue(web instanceof UpgradeWebViewActivity);
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // The query carries Bo's email, with @ encoded as %40, the team name, and "Bo Li" split
        // into first and last name.
        assertEquals(page + "?email=bo%40example.com&company=Agents&firstname=Bo&lastname=Li", url);
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes the whole stream one token, so next() returns the full page.
            String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(html, html.contains("<dd>bo@example.com</dd>") && html.contains("<dd>Agents</dd>"));
        }
    }

    /**
     * Returns the created Team, named Agents, whose objectId the callers read; the Industry record
     * is made only when industry is not null.
     */
    private static JsonObject team(JsonObject settings, JsonObject industry) throws Exception {
        JsonObject fields = new JsonObject();
        fields.addProperty("name", "Agents");
        fields.addProperty("minAppVersionAndroid", 1);
        fields.addProperty("memberCount", 0);
        fields.add("teamSettings", Backend.pointer("TeamSettings", Backend.state().create("TeamSettings", settings)));
        if (industry != null) {
            fields.add("industry", Backend.pointer("Industry", Backend.state().create("Industry", industry)));
        }
        return Backend.state().create("Team", fields);
    }

    /** Bo, logged in, a member of the team, which the app has read and made current. */
    private static void memberOf(JsonObject team) throws Exception {
        // Only the first call creates and logs in Bo; a later call reuses the session and only
        // joins the new team.
        if (ParseUser.getCurrentUser() == null) {
            JsonObject user = Backend.user("bo@example.com", "secret1", "Bo Li");
            ParseUser.become(Backend.state().newSession(user.get("objectId").getAsString()));
            LocalUserData.getCurrentUserId();
        }
        // The refresh is awaited so the team is stored locally before setAsCurrent selects it.
        Backend.member(Backend.find("_User", "username", "bo@example.com").get(0), team, false);
        Task<Boolean> refresh = LocalTeamData.refreshTeam(team.get("objectId").getAsString());
        AppDriver.waitUntil(refresh::isCompleted);
        LocalTeamDataManager.setAsCurrent(team.get("objectId").getAsString());
    }
}
