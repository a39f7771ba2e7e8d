/*
 * Pins one Facebook account JSON twice through pinAll, as a repeated refresh would. The account
 * carries two page sub-accounts and a token with page permissions. The test then checks in Realm
 * that the user still has a single top-level account, that its pages keep their order, and that a
 * page's permission check is answered from its parent account's token.
 */
package com.dravitia.designforce.common.models.local;

import static com.parse.ParseJson.json;
import static com.parse.ParseJson.object;
import static org.junit.Assert.*;

import backend.Server;
import backend.State;
import com.dravitia.designforce.common.models.FacebookPermission;
import com.parse.ParseUser;
import io.realm.Realm;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Connected accounts: a Facebook account with its pages, as refreshCurrentUser stores them. */
@RunWith(RobolectricTestRunner.class)
public class LocalSocialAccountDataTest {

    @Test
    public void pagesAreKeptUnderTheirAccountAndUseItsToken() throws Exception {
        // The user is made current in Parse so that the current-user queries below find the pinned
        // account.
        State state = Server.running().state();
        String userId = state.addUser("ann@example.com", "secret").get("objectId").getAsString();
        ParseUser.become(state.newSession(userId));
        String user = json("_User", userId, "'name':'Ann'");
        String pages = json("SocialAccount", "p1", "'name':'Bakery','network':'facebook_page'") + ","
                + json("SocialAccount", "p2", "'name':'Cafe','network':'facebook_page'");
        String account = json("SocialAccount", "fb1", "'name':'Ann F','network':'facebook','networkUserId':'1001','user':" + user
                + ",'privateData':" + json("SocialAccountToken", "k1", "'token':'abc','permissions':['manage_pages','publish_pages']")
                + ",'subSocialAccounts':[" + pages + "]");
        // refreshCurrentUser's socialAccounts, on two refreshes.
        LocalSocialAccountData.pinAll(Arrays.asList(object(account)));
        // The identical second pinAll must update the stored objects rather than add a second
        // account or more pages.
        LocalSocialAccountData.pinAll(Arrays.asList(object(account)));

        Realm realm = Realm.getDefaultInstance();
        Collection<LocalSocialAccountData> accounts = LocalSocialAccountData.getCurrentUserAccounts(realm);
        // Pages sit under their account and are not counted among the user's top-level accounts.
        assertEquals(1, accounts.size());
        LocalSocialAccountData facebook = LocalSocialAccountData.getCurrentUserFacebookAccount(realm);
        assertEquals("1001", facebook.getNetworkUserId());
        assertEquals(2, facebook.getSubAccounts().size());
        // Pages keep the order of subSocialAccounts, so index 1 is the second one listed.
        assertEquals("Cafe", facebook.getSubAccounts().get(1).getName());
        // A page is published to with its owner's token and permissions.
        LocalSocialAccountData page = LocalSocialAccountData.get(realm, "p1");
        // The page JSON has no privateData, so these checks use the parent's permissions:
        // publish_pages is listed there and publish_actions is not.
        assertTrue(LocalSocialAccountData.hasPermission(realm, page, FacebookPermission.PUBLISH_PAGES));
        assertFalse(LocalSocialAccountData.hasPermission(realm, page, FacebookPermission.PUBLISH_ACTIONS));
        realm.close();
    }
}
