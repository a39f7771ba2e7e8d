/*
 * Tests LocalJoinRequestData.joinTeamFromLink through a paygate link to the team "Agents", and
 * LocalTeamData.refreshTeam for renewing a team's own subscription. Agents' industry is
 * enterprise, user-pay and tier 5. logIn runs before each test: it creates the user Bo Li, opens a
 * Parse session for them, and builds the team and its link. Purchases come from PlayBilling, whose
 * buy result carries the purchase JSON in PURCHASE_DATA. failure waits on a bolts Task and
 * requires it to be faulted, and assertCode and assertPurchaseRefused then check that error's
 * Parse code or message.
 */
package com.dravitia.designforce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dravitia.designforce.activity.LoginActivity;
import com.dravitia.designforce.common.models.local.LocalJoinRequestData;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalTeamJoinData;
import com.dravitia.designforce.common.models.local.LocalUserData;
import com.dravitia.designforce.iab.utils.Purchase;
import com.dravitia.designforce.utils.ParseUtils;
import com.google.gson.JsonObject;
import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bolts.Task;
import billing.PlayBilling;
import io.realm.Realm;

/**
 * Joining a user-pay team through its link with a purchase (joinTeamFromLink with the purchase
 * parameters): the server's purchase error codes, and the paid-through date a good purchase gives;
 * and the renewal of a team's own subscription from Play's purchases.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseJoinTest {
    private Context context;
    private JsonObject team;
    private String linkId;

    @Before
    public void logIn() throws Exception {
        context = RuntimeEnvironment.getApplication();
        JsonObject user = Backend.user("bo@example.com", "secret1", "Bo Li");
        // A session token is made for the user's objectId, and ParseUser.become makes it the SDK's
        // current user. The result of getCurrentUserId is not used.
        String token = Backend.state().newSession(user.get("objectId").getAsString());
        ParseUser.become(token);
        LocalUserData.getCurrentUserId();

        JsonObject industry = new JsonObject();
        industry.addProperty("name", "Insurance Agents");
        industry.addProperty("enterprise", true);
        industry.addProperty("userPay", true);
        // Tier 5 on the industry is why enterprise_user_tier_5 is the product that joins, while
        // enterprise_user_tier_1 is refused.
        industry.addProperty("priceTier", 5);
        team = Backend.team("Agents");
        JsonObject fields = new JsonObject();
        fields.add("industry", Backend.pointer("Industry", Backend.state().create("Industry", industry)));
        Backend.state().update("Team", team.get("objectId").getAsString(), fields);
        linkId = link(team);
    }

    @Test
    public void joinWithoutPurchaseIsRefused() throws Exception {
        // A join with no product at all fails with CLOUD_ERROR_PRODUCT_ID_MISSING.
        assertCode(ParseUtils.CLOUD_ERROR_PRODUCT_ID_MISSING, LocalJoinRequestData.joinTeamFromLink(linkId, null, null));
        // Unpaid billing owns nothing: the app does not even ask the server.
        Exception error = failure(LocalJoinRequestData.joinTeamFromLinkWithPurchasedProduct(context, "enterprise_user_tier_5", linkId, null, null));
        // The refusal message is checked, and the team still has no TeamJoin.
        assertTrue(error.getMessage().contains("Cannot join the team without a purchase."));
        assertTrue(Backend.find("TeamJoin", "team", Backend.pointer("Team", team)).isEmpty());
    }

    @Test
    public void purchaseNotOwnedOrOfAnotherProductIsRefused() throws Exception {
        // The package and product are right, but the token was never issued by PlayBilling. It is
        // refused with the same message as the real tier-1 purchase below.
        Purchase forged = new Purchase(new JSONObject().put("packageName", context.getPackageName())
                .put("productId", "enterprise_user_tier_5").put("purchaseToken", "made-up").toString());
        assertPurchaseRefused(LocalJoinRequestData.joinTeamFromLink(linkId, null, null, forged));

        PlayBilling.setPaid(true);
        // The third argument of buy is null here, while other tests pass a team's objectId.
        Purchase cheaper = new Purchase(PlayBilling.buy(context.getPackageName(), "enterprise_user_tier_1", null)
                .getStringExtra(PlayBilling.PURCHASE_DATA));
        assertPurchaseRefused(LocalJoinRequestData.joinTeamFromLink(linkId, null, null, cheaper));
    }

    @Test
    public void lapsedTeamSubscriptionIsRefused() throws Exception {
        // Shop's TeamSettings have userPay and a paid-through date already in the past. A join
        // through Shop's link therefore fails with CLOUD_ERROR_TEAM_SUBSCRIPTION_IS_LAPSED even
        // without any purchase.
        JsonObject settings = new JsonObject();
        settings.addProperty("userPay", true);
        settings.add("paidThroughDate", date("2020-01-01T00:00:00.000Z"));
        String settingsId = Backend.state().create("TeamSettings", settings).get("objectId").getAsString();
        JsonObject smallTeam = Backend.team("Shop");
        JsonObject fields = new JsonObject();
        // The settings pointer is built from the stored record, which is read back by its
        // objectId.
        fields.add("teamSettings", Backend.pointer("TeamSettings", Backend.state().get("TeamSettings", settingsId)));
        Backend.state().update("Team", smallTeam.get("objectId").getAsString(), fields);

        assertCode(ParseUtils.CLOUD_ERROR_TEAM_SUBSCRIPTION_IS_LAPSED, LocalJoinRequestData.joinTeamFromLink(link(smallTeam), null, null));
    }

    @Test
    public void ownedPurchaseJoinsPaidThroughAMonth() throws Exception {
        PlayBilling.setPaid(true);
        // The purchase is for tier 5 and is tied to Agents' objectId.
        Purchase purchase = new Purchase(PlayBilling.buy(context.getPackageName(), "enterprise_user_tier_5", team.get("objectId").getAsString())
                .getStringExtra(PlayBilling.PURCHASE_DATA));

        // isPaymentStatusOkayForTeam is false before the join and true after it.
        assertFalse(LoginActivity.isPaymentStatusOkayForTeam(team.get("objectId").getAsString()));
        Task<Boolean> join = LocalJoinRequestData.joinTeamFromLink(linkId, null, null, purchase);
        AppDriver.waitUntil(join::isCompleted);
        assertNull(join.getError());

        Realm realm = Realm.getDefaultInstance();
        try {
            LocalTeamJoinData local = LocalTeamJoinData.getJoinForTeamAndUser(realm, team.get("objectId").getAsString(), LocalUserData.getCurrentUserId(realm));
            assertEquals("enterprise_user_tier_5", local.getProductId());
            // Integer division drops the fraction, so 29 covers any paid-through date from 29 up
            // to 30 days after the moment of the check.
            long days = (local.getPaidThroughDate().getTime() - System.currentTimeMillis()) / (24L * 60 * 60 * 1000);
            assertEquals(29, days);
            assertTrue(LocalTeamJoinData.isPaidThroughCurrent(local));
            assertTrue(LoginActivity.isPaymentStatusOkayForTeam(team.get("objectId").getAsString()));
        } finally {
            realm.close();
        }
    }

    @Test
    public void teamSubscriptionRenewsOnlyFromItsOwnPurchase() throws Exception {
        // Shop starts unpaid. A tier-10 purchase tied to Agents and a tier-1 purchase tied to Shop
        // leave Shop's upgrade inactive, while a tier-10 purchase tied to Shop activates it. Tier
        // 10 is the SMB tier PaymentRulesTest expects for a team without enterprise settings.
        String shopId = Backend.unpaidTeam("Shop").get("objectId").getAsString();
        PlayBilling.setPaid(true);
        PlayBilling.buy(context.getPackageName(), "smb_tier_10", team.get("objectId").getAsString());
        PlayBilling.buy(context.getPackageName(), "smb_tier_1", shopId);
        assertFalse(isUpgradeActiveAfterRefresh(shopId));

        PlayBilling.buy(context.getPackageName(), "smb_tier_10", shopId);
        assertTrue(isUpgradeActiveAfterRefresh(shopId));
    }

    private static boolean isUpgradeActiveAfterRefresh(String teamId) throws Exception {
        // Refreshes the team and waits for that to finish, failing on any error. It then reads
        // isUpgradeActive through a fresh Realm instance, which is closed in finally.
        Task<Boolean> refresh = LocalTeamData.refreshTeam(teamId);
        AppDriver.waitUntil(refresh::isCompleted);
        assertNull(refresh.getError());
        Realm realm = Realm.getDefaultInstance();
        try {
            return LocalTeamData.isUpgradeActive(LocalTeamData.get(realm, teamId));
        } finally {
            realm.close();
        }
    }

    /**
     * Every Link made here has paygate set to true.
     */
    private static String link(JsonObject team) throws Exception {
        JsonObject link = new JsonObject();
        link.add("team", Backend.pointer("Team", team));
        link.addProperty("paygate", true);
        return Backend.state().create("Link", link).get("objectId").getAsString();
    }

    /**
     * Parse's JSON form of a Date field: an object with __type "Date" and an iso string.
     */
    private static JsonObject date(String iso) {
        JsonObject date = new JsonObject();
        date.addProperty("__type", "Date");
        date.addProperty("iso", iso);
        return date;
    }

    private static void assertPurchaseRefused(Task<Boolean> join) throws Exception {
        assertTrue(failure(join).getMessage().contains("Cannot join the team without a purchase."));
    }

    private static void assertCode(int code, Task<Boolean> join) throws Exception {
        Exception error = failure(join);
        // The error's toString is the assertion message, so a wrong code shows what actually came
        // back.
        assertTrue(error.toString(), ParseUtils.isErrorOfParseErrorCode(error, code));
    }

    /**
     * Waits for the task to complete, then requires it to have faulted, since every caller of this
     * method expects the join to fail.
     */
    private static Exception failure(Task<Boolean> task) throws Exception {
        AppDriver.waitUntil(task::isCompleted);
        assertTrue(task.isFaulted());
        return task.getError();
    }
}
