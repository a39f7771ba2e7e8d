/*
 * Drives the app under Robolectric through the connected-accounts screens and calls the backend's
 * cloud functions over HTTP to test its rules. UI tests log in through Backend, reach Connect
 * Accounts through the fourth main tab, and wait for on-screen text with find and awaitSnack.
 * Backend tests register accounts with call and read refusal codes with error, both built on
 * request. Results are checked in the backend's stored SocialAccount and SocialAccountToken
 * objects, and in one test in the device's Realm.
 */
package com.dravitia.designforce.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dravitia.designforce.AppDriver;
import com.dravitia.designforce.Backend;
import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.local.LocalSocialAccountData;
import com.facebook.AccessToken;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Server;

import io.realm.Realm;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/** Connected social accounts (view and disconnect, connect, Facebook Pages). */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** The connected accounts are listed; a long press and "Yes" disconnects one. */
    @Test
    public void connectedAccountsAreListedAndOneIsDisconnected() throws Exception {
        // Both accounts are registered on the backend before login, so the list is filled from the
        // server.
        JsonObject ann = annWithTeam();
        String session = Backend.state().newSession(ann.get("objectId").getAsString());
        call(session, "twitter_RegisterUser", "{twitterName:'annbakes',twitterId:'4242',token:'t',tokenSecret:'s'}");
        call(session, "facebook_RegisterUser", "{facebookId:'77',token:'f',permissions:['user_friends'],declinedPermissions:[]}");
        Activity main = Backend.logIn(Backend.EMAIL, Backend.PASSWORD);
        openConnectAccounts(main);
        AppDriver.waitUntil(() -> find(main, "annbakes") != null && find(main, "Facebook") != null);

        // Climbs from the label to the RecyclerView's direct child, the row view that handles the
        // long press.
        View twitterRow = find(main, "annbakes");
        while (!(twitterRow.getParent() instanceof RecyclerView)) {
            twitterRow = (View) twitterRow.getParent();
        }
        twitterRow.performLongClick();
        AppDriver.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.waitUntil(() -> find(main, "annbakes") == null);

        // Disconnecting clears isActive while the stored account remains, and the other network's
        // account stays active.
        assertFalse(account("twitter").get("isActive").getAsBoolean());
        assertTrue(account("facebook").get("isActive").getAsBoolean());
        assertNotNull(find(main, "Facebook"));
        assertNull(find(main, "Twitter"));
    }

    /** Facebook, Twitter and Instagram, each connected from the "Connect Account" screen. */
    @Test
    public void facebookTwitterAndInstagramAreConnected() throws Exception {
        Activity main = openConnectAccount();
        Backend.clickText(main, "Facebook");
        awaitSnack(main, "Connected your Facebook account.");
        Backend.clickText(main, "Twitter");
        awaitSnack(main, "Connected your Twitter account.");
        Backend.clickText(main, "Instagram");
        // Instagram is connected through its web view sign-in, not through an SDK.
        signInToInstagram(main);
        awaitSnack(main, "Connected your Instagram account.");

        JsonObject facebook = account("facebook");
        // The stored identity and token must match the Facebook SDK's current access token.
        assertEquals(AccessToken.getCurrentAccessToken().getUserId(), facebook.get("networkUserId").getAsString());
        JsonObject token = Backend.state().get("SocialAccountToken", facebook.getAsJsonObject("privateData").get("objectId").getAsString());
        assertEquals(AccessToken.getCurrentAccessToken().getToken(), token.get("token").getAsString());
        assertTrue(account("twitter").get("isActive").getAsBoolean());
        assertTrue(account("instagram").get("isActive").getAsBoolean());
        // Instagram's account reaches the device through the user refresh.
        Realm realm = Realm.getDefaultInstance();
        // Three accounts in Realm show that the Instagram account, connected outside the app,
        // arrived with the user refresh.
        assertEquals(3, LocalSocialAccountData.getCurrentUserAccounts(realm).size());
        realm.close();
    }

    /** After Facebook, the pages permission is granted and one of the identity's pages chosen. */
    @Test
    public void aFacebookPageIsConnected() throws Exception {
        Activity main = openConnectAccount();
        Backend.clickText(main, "Facebook");
        awaitSnack(main, "Connected your Facebook account.");
        String facebookId = account("facebook").get("networkUserId").getAsString();
        // Two pages belong to the connected identity and one to another, which must not be
        // offered.
        page(facebookId, "501", "Ann's Bakery");
        page(facebookId, "502", "Ann's Cafe");
        page("someone else", "503", "Bob's Gym");

        Backend.clickText(main, "Facebook Page");
        Backend.click(main, R.id.facebook_page_permission_request_button);
        AppDriver.waitUntil(() -> find(main, "Ann's Cafe") != null);
        assertNotNull(find(main, "Ann's Bakery"));
        assertNull(find(main, "Bob's Gym"));
        Backend.clickText(main, "Ann's Cafe");
        awaitSnack(main, "Connected your Facebook Page account.");

        // The lookup returns two page accounts: the first inactive, the second the chosen page and
        // active. The Facebook account now lists both as sub-accounts.
        List<JsonObject> pages = Backend.find("SocialAccount", "network", "facebook_page");
        assertEquals(2, pages.size());
        assertFalse(pages.get(0).get("isActive").getAsBoolean());
        assertEquals("Ann's Cafe", pages.get(1).get("name").getAsString());
        assertTrue(pages.get(1).get("isActive").getAsBoolean());
        assertEquals(2, account("facebook").getAsJsonArray("subSocialAccounts").size());
    }

    /** The Facebook Page row asks for a Facebook account first; its tap is ignored until then. */
    @Test
    public void theFacebookPageRowWaitsForAFacebookAccount() throws Exception {
        Activity main = openConnectAccount();
        // Without a Facebook account the row shows this hint, and tapping it opens no permission
        // button.
        assertNotNull(find(main, "Connect a Facebook account first"));
        Backend.clickText(main, "Facebook Page");
        assertNull(Backend.view(main, R.id.facebook_page_permission_request_button));

        Backend.clickText(main, "Facebook");
        // Connecting Facebook removes the hint, which re-enables the row.
        AppDriver.waitUntil(() -> find(main, "Connect a Facebook account first") == null);
    }

    /** Reconnecting an identity reuses its account, active again, with the new token. */
    @Test
    public void reconnectingReusesTheAccount() throws Exception {
        JsonObject ann = annWithTeam();
        String session = Backend.state().newSession(ann.get("objectId").getAsString());
        // The account is registered, hidden, then registered again with the same twitterId and new
        // tokens.
        String id = call(session, "twitter_RegisterUser", "{twitterName:'ann',twitterId:'9',token:'t1',tokenSecret:'s1'}")
                .getAsJsonObject("socialAccount").get("objectId").getAsString();
        call(session, "hideAccount", "{socialAccountId:'" + id + "'}");
        JsonObject again = call(session, "twitter_RegisterUser", "{twitterName:'ann',twitterId:'9',token:'t2',tokenSecret:'s2'}")
                .getAsJsonObject("socialAccount");

        // The second registration returns the same objectId, active again with the new token, and
        // still only one twitter account exists.
        assertEquals(id, again.get("objectId").getAsString());
        assertTrue(again.get("isActive").getAsBoolean());
        assertEquals("t2", again.getAsJsonObject("privateData").get("token").getAsString());
        assertEquals(1, Backend.find("SocialAccount", "network", "twitter").size());
    }

    /** Only the owner may change or hide an account; pages need the pages permission. */
    @Test
    public void accountRulesOwnerAndPagesPermission() throws Exception {
        JsonObject ann = annWithTeam();
        JsonObject bob = Backend.user("bob@example.com", "secret2", "Bob");
        String annSession = Backend.state().newSession(ann.get("objectId").getAsString());
        String bobSession = Backend.state().newSession(bob.get("objectId").getAsString());
        String id = call(annSession, "facebook_RegisterUser", "{facebookId:'77',token:'f',permissions:['user_friends'],declinedPermissions:[]}")
                .getAsJsonObject("socialAccount").get("objectId").getAsString();

        // Another user's hide or update of the account answers 101.
        assertEquals(101, error(bobSession, "hideAccount", "{socialAccountId:'" + id + "'}"));
        assertEquals(101, error(bobSession, "update_social_account", "{object_id:'" + id + "',is_active:false}"));
        // Getting pages answers 141 both for another user and for the owner, whose token lacks any
        // pages permission.
        assertEquals(141, error(bobSession, "facebook_GetPagesForFacebookUser", "{facebookId:'77'}"));
        assertEquals(141, error(annSession, "facebook_GetPagesForFacebookUser", "{facebookId:'77'}"));
        // A twitterId of "@ann", unlike the numeric ids used elsewhere, is refused with 141.
        assertEquals(141, error(annSession, "twitter_RegisterUser", "{twitterName:'ann',twitterId:'@ann',token:'t',tokenSecret:'s'}"));
        // The refused calls above left the account active.
        assertTrue(account("facebook").get("isActive").getAsBoolean());
    }

    /** An Instagram sign-in for no known user ends on the failure page; nothing is connected. */
    @Test
    public void instagramSignInFailureIsReported() throws Exception {
        Activity main = openConnectAccount();
        Backend.clickText(main, "Instagram");
        WebView web = (WebView) Backend.view(main, R.id.instagram_auth_web_view);
        // With the userId parameter replaced by "nobody", the sign-in URL redirects to a failure
        // page.
        String next = redirect(shadowOf(web).getLastLoadedUrl().replaceAll("userId=[^&]*", "userId=nobody"));
        assertTrue(next.contains("/failure"));
        // Calls the client as a starting page load would, so the app sees the failure URL.
        shadowOf(web).getWebViewClient().onPageStarted(web, next, null);
        AppDriver.idle();
        awaitSnack(main, "Failed to connect your Instagram account.");
        // After the failure no Instagram account was stored.
        assertTrue(Backend.find("SocialAccount", "network", "instagram").isEmpty());
    }

    /**
     * Stores the standard login user as a team member with Backend.member's flag true.
     */
    private static JsonObject annWithTeam() throws Exception {
        JsonObject ann = Backend.user(Backend.EMAIL, Backend.PASSWORD, "Ann");
        Backend.member(ann, Backend.team("Ann's Team"), true);
        return ann;
    }

    /** Ann logged in, on Account, Connect Accounts, "Connect an account". */
    private static Activity openConnectAccount() throws Exception {
        annWithTeam();
        Activity main = Backend.logIn(Backend.EMAIL, Backend.PASSWORD);
        openConnectAccounts(main);
        Backend.clickText(main, "Connect an account");
        return main;
    }

    private static void openConnectAccounts(Activity main) throws Exception {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(0);
        // The tab strip's first child holds the tabs; index 3 is the fourth tab, which leads to
        // the Connect Accounts entry.
        tabs.getChildAt(3).performClick();
        AppDriver.idle();
        Backend.clickText(main, "Connect Accounts");
    }

    /** As Android's web view would: loads the sign-in page and starts loading where it redirects. */
    private static void signInToInstagram(Activity main) throws Exception {
        WebView web = (WebView) Backend.view(main, R.id.instagram_auth_web_view);
        String next = redirect(shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The next URL is started as a page load only when the client does not take it over, as a
        // real web view would.
        if (!client.shouldOverrideUrlLoading(web, next)) {
            client.onPageStarted(web, next, null);
        }
        AppDriver.idle();
    }

    /**
     * Redirects are not followed, so the 302 must come from this URL itself, and its Location
     * header gives the next address.
     */
    private static String redirect(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        return connection.getHeaderField("Location");
    }

    /**
     * After the message appears, Backend.settle lets the work still running finish before the test
     * checks stored data.
     */
    private static void awaitSnack(Activity main, String text) throws Exception {
        AppDriver.waitUntil(() -> find(main, text) != null);
        Backend.settle();
    }

    /** The stand-in's data on a Facebook identity: a page it manages. */
    private static void page(String facebookId, String pageId, String name) throws Exception {
        // Stores a FacebookPage record that ties a page id and name to the Facebook identity that
        // manages it.
        JsonObject page = new JsonObject();
        page.addProperty("facebookId", facebookId);
        page.addProperty("pageId", pageId);
        page.addProperty("name", name);
        Backend.state().create("FacebookPage", page);
    }

    /**
     * Returns the first stored account on the network and throws IndexOutOfBoundsException when
     * there is none.
     */
    private static JsonObject account(String network) throws Exception {
        return Backend.find("SocialAccount", "network", network).get(0);
    }

    /**
     * Expects HTTP 200 and returns the response's "result" object.
     */
    private static JsonObject call(String session, String function, String params) throws Exception {
        HttpURLConnection connection = request(session, function, params);
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return new JsonParser().parse(new String(in.readAllBytes(), "UTF-8")).getAsJsonObject().getAsJsonObject("result");
        }
    }

    /**
     * Expects HTTP 400 and returns the "code" field from the error body.
     */
    private static int error(String session, String function, String params) throws Exception {
        HttpURLConnection connection = request(session, function, params);
        assertEquals(400, connection.getResponseCode());
        try (InputStream in = connection.getErrorStream()) {
            return new JsonParser().parse(new String(in.readAllBytes(), "UTF-8")).getAsJsonObject().get("code").getAsInt();
        }
    }

    private static HttpURLConnection request(String session, String function, String params) throws Exception {
        // Posts to the server's functions endpoint with the test application id and the given
        // session token.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + Server.port() + "/parse/functions/" + function).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("X-Parse-Application-Id", "test");
        connection.setRequestProperty("X-Parse-Session-Token", session);
        connection.setDoOutput(true);
        // Gson's parse is lenient, so unquoted keys and single quotes in params are accepted; the
        // body is sent as strict JSON.
        connection.getOutputStream().write(new JsonParser().parse(params).toString().getBytes("UTF-8"));
        return connection;
    }

    private static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search for a shown TextView whose text matches exactly; it returns the first
     * match in child order, or null.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
