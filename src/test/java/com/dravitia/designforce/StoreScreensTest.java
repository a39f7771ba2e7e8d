package com.dravitia.designforce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravitia.designforce.activity.StoreAlertActivity;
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
import billing.PlayBilling;

/**
 * H2 and H3 on their screens, for a logged-in member whose team is current: the renewal alert
 * MainActivity opens when the team's subscription has lapsed, and the upgrade through the web
 * page or the store.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreScreensTest {

    @Test
    public void renewalAlertBlocksUntilPaid() throws Exception {
        JsonObject settings = new JsonObject();
        settings.add("paidThroughDate", date("2020-01-01T00:00:00.000Z"));
        memberOf(team(settings, null));

        // Unpaid: the purchase does not go through and the alert stays; back leaves the app.
        Activity alert = alert();
        TextView pay = alert.findViewById(R.id.expired_payment_pay_button);
        assertEquals("$9.99", pay.getText().toString());
        Backend.click(alert, R.id.expired_payment_pay_button);
        assertFalse(alert.isFinishing());
        assertTrue(pay.isEnabled());
        alert.onBackPressed();
        assertTrue(alert.isFinishing());
        assertEquals(StoreAlertActivity.RESULT_EXIT_APP, shadowOf(alert).getResultCode());

        // Paid (set here): the purchase goes through and the alert lets the member through.
        PlayBilling.setPaid(true);
        alert = alert();
        Backend.click(alert, R.id.expired_payment_pay_button);
        assertTrue(alert.isFinishing());
        assertEquals(StoreAlertActivity.RESULT_PAID, shadowOf(alert).getResultCode());
        assertEquals(1, PlayBilling.getPurchases(alert.getPackageName()).size());
    }

    @Test
    public void upgradeThroughWebPageOrStore() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JsonObject industry = new JsonObject();
        industry.addProperty("name", "Brokers");
        memberOf(team(new JsonObject(), industry));
        BranderAlerts.startUpgradeActivityForMainActivity(host);
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals(UpgradeStoreAlertActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(R.layout.alert_store, store.getIntExtra("layoutId", 0));

        String page = RuntimeEnvironment.getApplication().getString(R.string.upgrade_webpage_url);
        industry.addProperty("customUpgradeWebpage", page);
        memberOf(team(new JsonObject(), industry));
        BranderAlerts.startUpgradeActivityForMainActivity(host);
        Activity web = AppDriver.start(shadowOf(host).getNextStartedActivity());
        assertTrue(web instanceof UpgradeWebViewActivity);
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(page + "?email=bo%40example.com&company=Agents&firstname=Bo&lastname=Li", url);
        try (InputStream in = new URL(url).openStream()) {
            String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(html, html.contains("<dd>bo@example.com</dd>") && html.contains("<dd>Agents</dd>"));
        }
    }

    /** The alert as MainActivity opens it for a lapsed team subscription. */
    private static Activity alert() {
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), StoreAlertActivity.class)
                .putExtra("layoutId", R.layout.alert_expired_team_payment)
                .putExtra("canCancel", false));
    }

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
        if (ParseUser.getCurrentUser() == null) {
            JsonObject user = Backend.user("bo@example.com", "secret1", "Bo Li");
            ParseUser.become(Backend.state().newSession(user.get("objectId").getAsString()));
            LocalUserData.getCurrentUserId();
        }
        Backend.member(Backend.find("_User", "username", "bo@example.com").get(0), team, false);
        Task<Boolean> refresh = LocalTeamData.refreshTeam(team.get("objectId").getAsString());
        AppDriver.waitUntil(refresh::isCompleted);
        LocalTeamDataManager.setAsCurrent(team.get("objectId").getAsString());
    }

    private static JsonObject date(String iso) {
        JsonObject date = new JsonObject();
        date.addProperty("__type", "Date");
        date.addProperty("iso", iso);
        return date;
    }
}
