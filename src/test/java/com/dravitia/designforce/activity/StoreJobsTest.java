package com.dravitia.designforce.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.dravitia.designforce.AppDriver;
import com.dravitia.designforce.Backend;
import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import billing.PlayBilling;
import bolts.Task;
import io.realm.Realm;

/**
 * From the program's start: the paygate before joining a user-pay team through its
 * link (its join code, unpaid, is refused), and MainActivity's blocking renewal alert for a team
 * whose subscription has lapsed, or for a member of a user-pay team whose own payment has.
 * Unpaid, both block; paid (set here), the member gets through.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {

    @Test
    public void paygateBeforeJoiningUserPayTeam() throws Exception {
        JsonObject team = userPayTeam(5);
        JsonObject link = new JsonObject();
        link.add("team", Backend.pointer("Team", team));
        link.addProperty("paygate", true);
        String linkId = Backend.state().create("Link", link).get("objectId").getAsString();
        JsonObject invite = new JsonObject();
        invite.addProperty("code", "PAY7");
        invite.add("team", Backend.pointer("Team", team));
        Backend.state().create("Invite", invite);
        // Ann, admin of a team of her own, logs in and first opens the user-pay team's join code:
        // unpaid, the join is refused with the app's purchase alert.
        Backend.startLoggedIn(true);
        Activity code = AppDriver.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.deeplinks.example/join/PAY7")));
        AppDriver.waitUntil(() -> Backend.view(code, R.id.btnSetup) != null);
        Backend.click(code, R.id.btnSetup);
        AppDriver.waitUntil(() -> Backend.dialogText().startsWith("Missing Purchase"));
        assertEquals("Missing Purchase: Purchase is required for joining the team.", Backend.dialogText());
        assertTrue(Backend.find("TeamJoin", "team", Backend.pointer("Team", team)).isEmpty());

        // Then she opens the team's join link.
        Activity login = AppDriver.launch(new Intent().setData(Uri.parse("https://designforce.example/join?linkId=" + linkId)));
        AppDriver.waitUntil(() -> login.findViewById(R.id.btnPurchase) != null
                && "$4.99".equals(((TextView) login.findViewById(R.id.btnPurchase)).getText().toString()));

        // Unpaid: the purchase does not go through; Ann stays at the paygate and has not joined.
        Backend.click(login, R.id.btnPurchase);
        assertTrue(login.findViewById(R.id.btnPurchase).isEnabled());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertTrue(Backend.find("TeamJoin", "team", Backend.pointer("Team", team)).isEmpty());

        // Paid: the purchase goes through, the join carries it, and Ann reaches the team's main screen.
        PlayBilling.setPaid(true);
        Backend.click(login, R.id.btnPurchase);
        Activity main = Backend.nextScreen();
        assertTrue(main instanceof MainActivity);
        assertEquals(team.get("objectId").getAsString(), LocalTeamData.getCurrentTeamId());
        JsonObject join = Backend.find("TeamJoin", "team", Backend.pointer("Team", team)).get(0);
        assertEquals("enterprise_user_tier_5", join.get("productIdentifier").getAsString());
        assertNull(((MainActivity) main).loadingBlurDialog);
    }

    @Test
    public void adminIsNotBlockedByLapsedTeam() throws Exception {
        // Backend.unpaidTeam's settings have no paid-through date: the team's subscription has lapsed.
        MainActivity main = logInToMain(true).get();
        assertNull(main.loadingBlurDialog);
        Task<Boolean> refresh = LocalTeamData.refreshTeam(LocalTeamData.getCurrentTeamId());
        AppDriver.waitUntil(refresh::isCompleted);
        AppDriver.idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void renewalAlertBlocksMemberUntilPaid() throws Exception {
        ActivityController<MainActivity> controller = logInToMain(false);
        MainActivity main = controller.get();
        // Paid in the alert, the server has the renewal, and no alert follows; the block lifts
        // when the main screen next resumes.
        payInRenewalAlert(controller, R.layout.alert_expired_team_payment, "$9.99");
        // The resume's team refresh may join one that started before the purchase: refresh again
        // until the renewal arrives.
        List<Task<Boolean>> refresh = new ArrayList<>();
        AppDriver.waitUntil(() -> {
            if (refresh.isEmpty() || refresh.get(refresh.size() - 1).isCompleted()) {
                refresh.add(LocalTeamData.refreshTeam(LocalTeamData.getCurrentTeamId()));
            }
            return isCurrentTeamUpgraded();
        });
        AppDriver.idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        controller.pause().resume();
        AppDriver.idle();
        assertNull(main.loadingBlurDialog);
    }

    @Test
    public void renewalAlertBlocksUserPayMemberUntilPaid() throws Exception {
        // Ann's own membership of a user-pay team was paid through a date long past.
        JsonObject team = userPayTeam(3);
        JsonObject join = Backend.member(Backend.user(Backend.EMAIL, Backend.PASSWORD, "Ann"), team, false);
        JsonObject fields = new JsonObject();
        fields.addProperty("productIdentifier", "enterprise_user_tier_3");
        JsonObject lapsed = new JsonObject();
        lapsed.addProperty("__type", "Date");
        lapsed.addProperty("iso", "2020-01-01T00:00:00.000Z");
        fields.add("paidThroughDate", lapsed);
        Backend.state().update("TeamJoin", join.get("objectId").getAsString(), fields);
        ActivityController<MainActivity> controller = logInToMain();
        MainActivity main = controller.get();
        // Paid in the alert, the resume's members refresh brings Ann's renewed membership. (The
        // resume's team refresh may answer first and open the alert once more.) The next resume
        // lifts the block and opens no alert.
        payInRenewalAlert(controller, R.layout.alert_expired_user_payment, "$2.99");
        AppDriver.waitUntil(() -> !MainActivity.isPaymentNeeded());
        AppDriver.idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        controller.pause().resume();
        AppDriver.idle();
        assertNull(main.loadingBlurDialog);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        String paidThrough = Backend.state().get("TeamJoin", join.get("objectId").getAsString())
                .getAsJsonObject("paidThroughDate").get("iso").getAsString();
        assertTrue(Instant.parse(paidThrough).isAfter(Instant.now().plus(Duration.ofDays(29))));
    }

    /**
     * MainActivity blocks and opens the renewal alert of the layout; unpaid, paying at the price
     * does not go through and the alert stays; paid (set here), the alert closes with its result
     * and the main screen resumes.
     */
    private static void payInRenewalAlert(ActivityController<MainActivity> controller, int layoutId, String price) throws Exception {
        MainActivity main = controller.get();
        assertNotNull(main.loadingBlurDialog);
        AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(layoutId, request.getIntExtra("layoutId", 0));
        controller.pause();
        Activity alert = AppDriver.start(request);

        assertEquals(price, ((TextView) alert.findViewById(R.id.expired_payment_pay_button)).getText().toString());
        Backend.click(alert, R.id.expired_payment_pay_button);
        assertFalse(alert.isFinishing());

        PlayBilling.setPaid(true);
        Backend.click(alert, R.id.expired_payment_pay_button);
        assertTrue(alert.isFinishing());
        shadowOf(main).receiveResult(request, shadowOf(alert).getResultCode(), null);
        controller.resume();
    }

    /** A team of an enterprise industry whose members pay, at the price tier. */
    private static JsonObject userPayTeam(int priceTier) throws Exception {
        JsonObject industry = new JsonObject();
        industry.addProperty("name", "Insurance Agents");
        industry.addProperty("enterprise", true);
        industry.addProperty("userPay", true);
        industry.addProperty("priceTier", priceTier);
        JsonObject team = Backend.team("Agents");
        JsonObject fields = new JsonObject();
        fields.add("industry", Backend.pointer("Industry", Backend.state().create("Industry", industry)));
        Backend.state().update("Team", team.get("objectId").getAsString(), fields);
        return team;
    }

    /** Ann, member (or admin) of one team, logged in from the launcher up to MainActivity. */
    private static ActivityController<MainActivity> logInToMain(boolean admin) throws Exception {
        Backend.member(Backend.user(Backend.EMAIL, Backend.PASSWORD, "Ann"), Backend.unpaidTeam("Ann's Team"), admin);
        return logInToMain();
    }

    /** Ann, already a member, logged in from the launcher up to MainActivity. */
    private static ActivityController<MainActivity> logInToMain() throws Exception {
        Activity login = AppDriver.launch(new Intent());
        Backend.click(login, R.id.btnExtra);
        Backend.type(login, R.id.etEmail, Backend.EMAIL);
        Backend.type(login, R.id.etPassword, Backend.PASSWORD);
        Backend.click(login, R.id.btnStartLogin);
        AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        AppDriver.idle();
        return controller;
    }

    private static boolean isCurrentTeamUpgraded() {
        Realm realm = Realm.getDefaultInstance();
        try {
            return LocalTeamData.isUpgradeActive(LocalTeamData.getCurrentTeam(realm));
        } finally {
            realm.close();
        }
    }
}
