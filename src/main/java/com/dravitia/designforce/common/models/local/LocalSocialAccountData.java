/*
 * Mirrors a user's social network accounts from Parse into Realm rows and runs the Parse Cloud
 * calls that register, refresh, activate and post through those accounts. Cloud results that carry
 * a socialAccount ParseObject go to the pin and update methods. These find or create a row by
 * object id, copy the keys that are present, and upsert any listed sub-accounts recursively inside
 * one write transaction. Sharing looks up a stored row by id and branches on its network: Facebook
 * and page posts first install a matching SDK access token and ask for a login when stored
 * permissions fall short, Twitter posts go straight to a cloud function, and Instagram posts are
 * handed to a post manager with a downloaded image and the comment on the clipboard. Methods
 * without a Realm parameter that touch storage open and close the default instance themselves, and
 * continuations that write open their own instance because a Realm instance stays on the thread
 * that opened it.
 */
package com.dravitia.designforce.common.models.local;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

import com.facebook.AccessToken;
import com.facebook.login.LoginResult;
import com.jalnovik.androidstudioeditor.data.database.FileFetcher;
import com.jalnovik.androidstudioeditor.data.database.FileHandler;
import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.R;
import com.dravitia.designforce.common.SocialAccountType;
import com.dravitia.designforce.common.models.FacebookPermission;
import com.dravitia.designforce.common.models.PermissionType;
import com.dravitia.designforce.utils.IFacebookManager;
import com.dravitia.designforce.utils.IInstagramPostManager;
import com.dravitia.designforce.utils.ParseUtils;
import com.dravitia.designforce.utils.PublicTemporaryFileHandler;
import com.parse.ParseCloud;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterSession;

import io.realm.LocalSocialAccountDataRealmProxyInterface;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The proxy interface is implemented by hand with realmGet$/realmSet$ methods that read and write
 * the plain fields. The public getters and setters go through those methods, so on a managed
 * instance Realm's generated proxy can redirect them to the database. On an unmanaged instance,
 * such as the one built in safeGet before copyToRealm, the fields themselves hold the values.
 */
public class LocalSocialAccountData extends RealmObject implements LocalSocialAccountDataRealmProxyInterface {

    /**
     * Log tag shared by every error logged in this class, including those logged inside
     * continuations.
     */
    private static final String TAG = "LocalSocialAccountData";

    /**
     * Keys read from a social account ParseObject in update. A key is copied only when the object
     * contains it. PARSE_KEY_USER is a pointer to the owning ParseUser, whose object id becomes
     * branderUserId. PARSE_KEY_SUB_SOCIAL_ACCOUNTS holds a list whose ParseObject entries become
     * sub-account rows.
     */
    protected static final String PARSE_KEY_IS_ACTIVE = "isActive";
    protected static final String PARSE_KEY_NAME = "name";
    protected static final String PARSE_KEY_NETWORK = "network";
    protected static final String PARSE_KEY_NETWORK_USER_ID = "networkUserId";
    protected static final String PARSE_KEY_PROFILE_URL = "profileUrl";
    protected static final String PARSE_KEY_USERNAME = "username";
    protected static final String PARSE_KEY_PRIVATE_DATA = "privateData";
    protected static final String PARSE_KEY_SUB_SOCIAL_ACCOUNTS = "subSocialAccounts";
    protected static final String PARSE_KEY_USER = "user";

    /**
     * Key under which the cloud functions' result map carries the social account ParseObject to
     * pin. It is checked after registering, after fetching pages, and in the page-share recovery.
     */
    private static final String PARSE_RESULT_KEY_SOCIAL_ACCOUNT = "socialAccount";

    /**
     * Parse error codes that isErrorInvalidToken and isErrorTwitterTooLong compare through
     * ParseUtils to classify a failed cloud call.
     */
    private static final int PARSE_ERROR_CODE_INVALID_TOKEN = 190;
    private static final int PARSE_ERROR_CODE_TWITTER_MESSAGE_TOO_LONG = 186;

    //region Fields

    @NonNull
    @PrimaryKey
    @Required
    private String id = "";

    /**
     * Network name as sent by the server. share maps it through SocialAccountType.toAccountType.
     * The literals "facebook" and "facebook_page" are also matched directly by the Facebook
     * account query and by the permission checks.
     */
    @NonNull
    @Required
    private String network = "";

    /**
     * The account's own id on its network. For a Facebook account it is sent as facebookId when
     * fetching pages, and it becomes the user id of the access token rebuilt in
     * setAsCurrentFacebookAccount.
     */
    @NonNull
    @Required
    private String networkUserId = "";

    @NonNull
    @Required
    private String profileUrl = "";

    @NonNull
    @Required
    private String username = "";

    @NonNull
    @Required
    private String name = "";

    /**
     * Object id of the owning ParseUser, set only when the cloud object includes the user pointer.
     * The current-user queries and the owner lookup for a page compare it with the signed-in
     * user's id, so a row left at the empty default matches no user.
     */
    @NonNull
    @Required
    private String branderUserId = "";

    /**
     * Starts at the epoch so the required column is never null. update does not set it; only the
     * public setter changes it.
     */
    @NonNull
    @Required
    private Date updatedAt = new Date(0);

    /**
     * Same epoch default as updatedAt. It is written only through setSyncTime and never by the
     * cloud copy in update.
     */
    @NonNull
    @Required
    private Date syncTime = new Date(0);

    //endregion

    @Nullable
    private LocalSocialAccountTokenData privateData;

    /**
     * Child accounts linked under this one. A "facebook_page" row is reached from its parent
     * through this list, and getOwnerAccounts finds parents by querying the link in reverse.
     * update appends entries in place and never removes them.
     */
    @NonNull
    private RealmList<LocalSocialAccountData> subAccounts = new RealmList<>();

    /**
     * Mirrors the cloud isActive flag. activateAccount sets it locally only after the server call
     * succeeds.
     */
    private boolean active = false;

    //region Private Upsert

    @NonNull
    private static String pin(@NonNull ParseObject socialAccount) {
        // Opens its own default Realm, pins in one transaction and returns only the id. The
        // managed row cannot be used once the Realm is closed in finally, so a plain string is
        // handed back instead.
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();

            LocalSocialAccountData localSocialData = pin(realm, socialAccount);
            return localSocialData.getId();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Wraps update in a single write transaction on the caller's Realm. The caller must not
     * already be inside a transaction, because Realm's beginTransaction does not nest.
     */
    private static LocalSocialAccountData pin(@NonNull Realm realm,
                                              @NonNull ParseObject socialAccount) {
        realm.beginTransaction();

        LocalSocialAccountData localSocialAccountData = update(realm, socialAccount);

        realm.commitTransaction();
        return localSocialAccountData;
    }

    /**
     * Batch entry point for cloud results that opens the default Realm itself. Any failure is
     * logged and swallowed, so callers get no error and cannot tell whether the batch was stored.
     */
    public static void pinAll(@NonNull Collection socialAccounts) {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            pinAll(realm, socialAccounts);
        } catch (Exception e) {
            Log.e(TAG, "Failed to pin all social account data.", e);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * An empty collection opens no transaction at all. Otherwise every element is written inside
     * the same transaction and committed together.
     */
    private static void pinAll(@NonNull Realm realm,
                               @NonNull Collection socialAccounts) {

        if (socialAccounts.size() != 0) {
            realm.beginTransaction();

            updateAll(realm, socialAccounts);

            realm.commitTransaction();
        }
    }

    /**
     * The collection is untyped, so each element is checked. Nulls and non-ParseObject entries are
     * skipped instead of failing the whole batch.
     */
    private static void updateAll(@NonNull Realm realm,
                                  @NonNull Collection socialAccounts) {
        for (Object socialAccountObject : socialAccounts) {
            if (socialAccountObject != null
                    && socialAccountObject instanceof ParseObject) {
                update(realm, (ParseObject) socialAccountObject);
            }
        }
    }

    /**
     * Find-or-create by the ParseObject's object id, then copy its fields. This must run inside a
     * write transaction, since safeGet may call copyToRealm and the setters write to a managed
     * row. The returned row is managed and belongs to the given Realm.
     */
    @NonNull
    public static LocalSocialAccountData update(@NonNull Realm realm,
                                               @NonNull ParseObject socialAccount) {
        LocalSocialAccountData localSocialAccountData = safeGet(realm, socialAccount.getObjectId());
        update(realm, localSocialAccountData, socialAccount);
        return localSocialAccountData;
    }

    /**
     * Copies only the keys present on the ParseObject, so a partially fetched object leaves the
     * other local columns as they were. For example, an object holding just name and isActive
     * changes only those two columns.
     */
    private static void update(@NonNull Realm realm,
                               @NonNull LocalSocialAccountData localSocialAccountData,
                               @NonNull ParseObject socialAccount) {
        // An object with no fetched data, such as a bare pointer, changes nothing beyond the row
        // that safeGet may already have created with just its id.
        if (socialAccount.isDataAvailable()) {
            if (socialAccount.containsKey(PARSE_KEY_NAME)) {
                localSocialAccountData.setName(socialAccount.getString(PARSE_KEY_NAME));
            }

            if (socialAccount.containsKey(PARSE_KEY_NETWORK)) {
                localSocialAccountData.setNetwork(socialAccount.getString(PARSE_KEY_NETWORK));
            }

            if (socialAccount.containsKey(PARSE_KEY_NETWORK_USER_ID)) {
                localSocialAccountData.setNetworkUserId(socialAccount.getString(PARSE_KEY_NETWORK_USER_ID));
            }

            if (socialAccount.containsKey(PARSE_KEY_PROFILE_URL)) {
                localSocialAccountData.setProfileUrl(socialAccount.getString(PARSE_KEY_PROFILE_URL));
            }

            if (socialAccount.containsKey(PARSE_KEY_USERNAME)) {
                localSocialAccountData.setUsername(socialAccount.getString(PARSE_KEY_USERNAME));
            }

            if (socialAccount.containsKey(PARSE_KEY_IS_ACTIVE)) {
                localSocialAccountData.setActive(socialAccount.getBoolean(PARSE_KEY_IS_ACTIVE));
            }

            // privateData is replaced only when the pointer is present. A missing pointer keeps
            // the old token row instead of clearing it.
            ParseObject tokens = socialAccount.getParseObject(PARSE_KEY_PRIVATE_DATA);
            if (tokens != null) {
                LocalSocialAccountTokenData localSocialAccountTokenData = LocalSocialAccountTokenData.update(realm, tokens);
                localSocialAccountData.setPrivateData(localSocialAccountTokenData);
            }

            // A Parse pointer carries its object id even when the user object itself was not
            // fetched, so branderUserId can be set from it.
            ParseUser user = socialAccount.getParseUser(PARSE_KEY_USER);
            if (user != null) {
                localSocialAccountData.setBranderUserId(user.getObjectId());
            }

            // Each sub-account is upserted recursively through the public update, which may create
            // its row. The contains check compares managed rows, so syncing the same list again
            // adds no duplicates, and rows missing from the new list stay linked. Example:
            // existing [A, B] with a new list [B, C] ends as [A, B, C].
            List subSocialAccounts = socialAccount.getList(PARSE_KEY_SUB_SOCIAL_ACCOUNTS);
            if (subSocialAccounts != null) {
                for (Object subSocialAccount : subSocialAccounts) {
                    if (subSocialAccount instanceof ParseObject) {
                        LocalSocialAccountData localSubAccount = update(realm, (ParseObject) subSocialAccount);

                        if (!localSocialAccountData.getSubAccounts().contains(localSubAccount)) {
                            localSocialAccountData.getSubAccounts().add(localSubAccount);
                        }
                    }
                }
            }
        }
    }

    /**
     * When a Facebook login has occurred, notify the server and update the local account.
     */
    @NonNull
    public static Task<Boolean> onFacebookLogin(LoginResult loginResult) {
        // A login result without an access token fails the task at once, without any server call.
        AccessToken accessToken = loginResult.getAccessToken();
        if (accessToken == null) {
            return Task.forError(new Exception("Not logged into Facebook."));
        }

        // The token's granted and declined permission collections are copied into lists before
        // being sent as cloud function parameters.
        List<String> grantedPermissions = new ArrayList<>(accessToken.getPermissions());
        List<String> declinedPermissions = new ArrayList<>(accessToken.getDeclinedPermissions());

        Map<String, Object> parameters = new HashMap<>(5);
        parameters.put("facebookId", accessToken.getUserId());
        parameters.put("token", accessToken.getToken());
        parameters.put("permissions", grantedPermissions);
        parameters.put("declinedPermissions", declinedPermissions);
        parameters.put("expirationDate", accessToken.getExpires());

        // facebook_RegisterUser receives the Facebook identity and token. The continuation runs
        // after it and resolves to whether a social account came back.
        return ParseCloud.callFunctionInBackground("facebook_RegisterUser", parameters)
                .continueWith(new Continuation<Object, Boolean>() {
                    @Override
                    public Boolean then(Task<Object> task) throws Exception {
                        // Rethrowing inside continueWith makes the returned task faulted with the
                        // server's own exception instead of producing a Boolean.
                        if (task.isFaulted()) {
                            throw task.getError();
                        }

                        Object result = task.getResult();
                        boolean registrationTransferred;
                        // Any result other than a map containing socialAccount resolves to false
                        // rather than failing. The value stored under socialAccount is cast
                        // straight to ParseObject.
                        if (result != null
                                && result instanceof Map
                                && ((Map) result).containsKey(PARSE_RESULT_KEY_SOCIAL_ACCOUNT)) {
                            ParseObject socialAccount = (ParseObject) ((Map) result).get(PARSE_RESULT_KEY_SOCIAL_ACCOUNT);

                            Realm realm = null;
                            try {
                                realm = Realm.getDefaultInstance();

                                // The continuation opens its own Realm and closes it in finally,
                                // because Realm instances are confined to their thread and this
                                // code may not run on the caller's thread.
                                LocalSocialAccountData localSocialAccountData = LocalSocialAccountData.pin(realm, socialAccount);

                                // When MANAGE_PAGES is granted, the page list is requested right
                                // away. That task is not awaited, so this method's result does not
                                // depend on it.
                                if (hasPermission(realm, localSocialAccountData, FacebookPermission.MANAGE_PAGES)) {
                                    getFacebookPages(localSocialAccountData.getNetworkUserId());
                                }
                            } finally {
                                if (realm != null) {
                                    realm.close();
                                }
                            }

                            registrationTransferred = true;
                        } else {
                            registrationTransferred = false;
                        }

                        return registrationTransferred;
                    }
                });
    }

    //endregion

    //region Permissions

    public static boolean hasPermission(@NonNull Realm realm,
                                        @NonNull LocalSocialAccountData localSocialAccountData,
                                        @NonNull FacebookPermission permission) {
        // Single-permission convenience wrapper that passes a one-element list to hasPermissions.
        List<FacebookPermission> permissions = new ArrayList<>(1);
        permissions.add(permission);
        return hasPermissions(realm, localSocialAccountData, permissions);
    }

    /**
     * Gets whether the account has all the permissions specified.
     */
    private static boolean hasPermissions(@NonNull Realm realm,
                                          @NonNull LocalSocialAccountData localSocialAccountData,
                                          @NonNull Collection<FacebookPermission> permissions) {
        // A "facebook_page" row is checked against its owner's token data, the owner being the
        // parent row that belongs to the current user. Any other network uses its own privateData.
        LocalSocialAccountTokenData privateData;
        if (localSocialAccountData.getNetwork().equals("facebook_page")) {
            LocalSocialAccountData parent = getOwnerAccount(realm, localSocialAccountData);
            if (parent == null) {
                privateData = null;
            } else {
                privateData = parent.getPrivateData();
            }
        } else {
            privateData = localSocialAccountData.getPrivateData();
        }

        boolean hasPermissions;
        // With no token data, the answer is true only for an empty request. Asking for zero
        // permissions on an account without a token gives true; asking for one gives false.
        if (privateData == null) {
            hasPermissions = permissions.size() == 0;
        } else {
            hasPermissions = LocalSocialAccountTokenData.hasPermissions(privateData, permissions);
        }

        return hasPermissions;
    }

    @Nullable
    private static LocalSocialAccountData getOwnerAccount(@NonNull Realm realm,
                                                          @NonNull LocalSocialAccountData localSocialAccountData) {
        // With no signed-in user no owner can match, so null is returned. Otherwise the first
        // parent whose branderUserId equals the current user id is chosen, which picks the right
        // one when a page is linked under several users' accounts.
        String currentUserId = LocalUserData.getCurrentUserId(realm);
        if (currentUserId != null) {
            Collection<LocalSocialAccountData> ownerAccounts = getOwnerAccounts(realm, localSocialAccountData);

            for (LocalSocialAccountData ownerAccount : ownerAccounts) {
                if (ownerAccount.getBranderUserId().equals(currentUserId)) {
                    return ownerAccount;
                }
            }
        }

        return null;
    }

    @NonNull
    private static Collection<LocalSocialAccountData> getOwnerAccounts(@NonNull Realm realm,
                                                                       @NonNull LocalSocialAccountData localSocialAccountData) {
        Collection<LocalSocialAccountData> ownerAccounts;
        // Reverse link query: it returns every account whose subAccounts list holds a row with
        // this id. The result may be empty.
        ownerAccounts = startQuery(realm)
                .equalTo("subAccounts.id", localSocialAccountData.getId())
                .findAll();
        return ownerAccounts;
    }

    @NonNull
    public static Collection<LocalSocialAccountData> getCurrentUserAccounts(@NonNull Realm realm) {
        // The signed-out case yields an empty list rather than null. Otherwise the result is a
        // Realm query result tied to the caller's Realm, so it must not be used after that Realm
        // is closed.
        Collection<LocalSocialAccountData> accounts;
        String currentUserId = LocalUserData.getCurrentUserId(realm);
        if (currentUserId == null) {
            accounts = new ArrayList<>(0);
        }
        else {
            accounts = getUserAccounts(realm, currentUserId);
        }
        return accounts;
    }

    @NonNull
    private static Collection<LocalSocialAccountData> getUserAccounts(@NonNull Realm realm,
                                                                      @NonNull String userId) {
        Collection<LocalSocialAccountData> accounts;
        accounts = startQuery(realm)
                .equalTo("branderUserId", userId)
                .findAll();
        return accounts;
    }

    //endregion

    //region Facebook Pages

    public static Task<Boolean> getFacebookPages() {
        // Resolves the current user's Facebook network id on a short-lived Realm, then delegates
        // to the id-based overload. With no stored Facebook account, the task fails without any
        // network call.
        final String networkUserId = getCurrentUserFacebookAccountNetworkUserId();
        Task<Boolean> requestTask;

        if (networkUserId != null) {
            requestTask = getFacebookPages(networkUserId);
        } else {
            requestTask = Task.forError(new Exception("The user has no Facebook account to get Facebook pages."));
        }

        return requestTask;
    }

    public static Task<Boolean> getFacebookPages(@NonNull String facebookUserId) {
        // facebook_GetPagesForFacebookUser returns the refreshed social account. It is pinned
        // through the id-returning pin, which opens its own Realm on the continuation's thread, so
        // sub-accounts listed under it are upserted too.
        Map<String, Object> parameters = new HashMap<>(1);
        parameters.put("facebookId", facebookUserId);

        return ParseCloud.callFunctionInBackground("facebook_GetPagesForFacebookUser", parameters)
                .continueWith(new Continuation<Object, Boolean>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public Boolean then(Task<Object> task) throws Exception {
                        if (task.isFaulted()) {
                            Exception error = task.getError();
                            Log.e(TAG, "Failed to get the user's Facebook pages.", error);
                            throw error;
                        }

                        Map result = (Map) task.getResult();
                        // Unlike onFacebookLogin, a response without socialAccount is an error
                        // here. The task resolves to true only after pinning.
                        if (result != null && result.containsKey(PARSE_RESULT_KEY_SOCIAL_ACCOUNT)) {
                            ParseObject socialAccount = (ParseObject) result.get(PARSE_RESULT_KEY_SOCIAL_ACCOUNT);
                            LocalSocialAccountData.pin(socialAccount);
                        }
                        else {
                            throw new Exception(
                                    "Failed to get a response from Parse while getting the user's Facebook pages."
                            );
                        }
                        return true;
                    }
                });
    }

    //endregion

    //region Twitter

    @NonNull
    public static Task<Boolean> onTwitterLogin(@NonNull TwitterSession session) {
        // Sends the Twitter name, numeric id and the OAuth token and secret to
        // twitter_RegisterUser, then pins the returned social account.
        TwitterAuthToken twitterAuthToken = session.getAuthToken();

        Map<String, Object> parameters = new HashMap<>(4);
        parameters.put("twitterName", session.getUserName());
        // Formatting with Locale.US keeps the id in ASCII digits, since %d under some device
        // locales produces other digit characters.
        parameters.put("twitterId", String.format(Locale.US, "%d", session.getUserId()));
        parameters.put("token", twitterAuthToken.token);
        parameters.put("tokenSecret", twitterAuthToken.secret);

        return ParseCloud.callFunctionInBackground("twitter_RegisterUser", parameters)
                .continueWith(new Continuation<Object, Boolean>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public Boolean then(Task<Object> task) throws Exception {
                        if (task.isFaulted()) {
                            Exception error = task.getError();
                            Log.e(TAG, "Failed to register parse user.", error);
                            throw error;
                        }

                        // A missing socialAccount fails the task. On success the account is pinned
                        // and the task resolves to true.
                        Map result = (Map) task.getResult();
                        if (result != null && result.containsKey(PARSE_RESULT_KEY_SOCIAL_ACCOUNT)) {
                            ParseObject socialAccount = (ParseObject) result.get(PARSE_RESULT_KEY_SOCIAL_ACCOUNT);
                            LocalSocialAccountData.pin(socialAccount);
                        }
                        else {
                            throw new Exception("Failed to get a response from Parse in registering Twitter account.");
                        }
                        return true;
                    }
                });
    }

    //endregion

    //region Local Data

    @NonNull
    private static LocalSocialAccountData safeGet(@NonNull Realm realm,
                                                 @NonNull String objectId) {
        // Find-or-create by id. A new row is built unmanaged with only the id set, then copied
        // into the Realm, and callers must use the managed copy that copyToRealm returns. Needs an
        // open write transaction.
        LocalSocialAccountData localSocialAccountData = get(realm, objectId);
        if (localSocialAccountData == null) {
            localSocialAccountData = new LocalSocialAccountData();
            localSocialAccountData.setId(objectId);
            localSocialAccountData = realm.copyToRealm(localSocialAccountData);
        }

        return localSocialAccountData;
    }

    @Nullable
    public static LocalSocialAccountData get(@NonNull Realm realm,
                                             @NonNull String objectId) {
        LocalSocialAccountData localSocialAccountData;
        // Primary-key lookup that returns null when the id is not stored. The row is managed and
        // usable only while the caller's Realm stays open.
        localSocialAccountData = startQuery(realm)
                .equalTo("id", objectId)
                .findFirst();
        return localSocialAccountData;
    }

    @NonNull
    private static RealmQuery<LocalSocialAccountData> startQuery(@NonNull Realm realm) {
        // Shared root for every query in this class.
        return realm.where(LocalSocialAccountData.class);
    }

    //endregion

    //region Facebook Account

    @Nullable
    private static String getCurrentUserFacebookAccountNetworkUserId() {
        // The network id string is read out before the Realm closes in finally, so the value
        // outlives the managed row it came from.
        Realm realm = null;
        String networkUserId = null;

        try {
            realm = Realm.getDefaultInstance();

            LocalSocialAccountData localSocialData = getCurrentUserFacebookAccount(realm);
            if (localSocialData == null) {
                networkUserId = null;
            } else {
                networkUserId = localSocialData.getNetworkUserId();
            }

        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        return networkUserId;
    }

    @Nullable
    public static LocalSocialAccountData getCurrentUserFacebookAccount(@NonNull Realm realm) {
        LocalSocialAccountData localSocialData;

        // Looks up by the current user's object id, while getCurrentUserAccounts uses
        // LocalUserData.getCurrentUserId. Both are compared against branderUserId.
        LocalUserData currentUser = LocalUserData.getCurrentUser(realm);
        if (currentUser == null) {
            localSocialData = null;
        } else {
            localSocialData = getFacebookAccount(realm, currentUser.getObjectId());
        }

        return localSocialData;
    }

    @Nullable
    private static LocalSocialAccountData getFacebookAccount(@NonNull Realm realm,
                                                             @NonNull String userId) {
        LocalSocialAccountData localSocialData;
        // Returns the first account of that user whose network is exactly "facebook". Rows with
        // "facebook_page" never match.
        localSocialData = startQueryByUser(realm, userId)
                        .equalTo("network", "facebook")
                        .findFirst();
        return localSocialData;
    }

    private static RealmQuery<LocalSocialAccountData> startQueryByUser(@NonNull Realm realm,
                                                                       @NonNull String userId) {
        return startQuery(realm)
                .equalTo("branderUserId", userId);
    }

    //endregion

    //region Sharing

    @NonNull
    public static Task<String> share(@NonNull Context context,
                                        @NonNull String accountId,
                                        @NonNull String projectId,
                                        @NonNull String comment,
                                        @NonNull IFacebookManager facebookManager,
                                        @NonNull IInstagramPostManager instagramPostManager) {
        // Entry point for posting a project. The default Realm is open only while the task is
        // built, covering the lookup, the team id and the permission setup. Later continuations
        // capture ids, strings and the passed managers rather than Realm rows.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            return share(context, realm, accountId, projectId, comment, facebookManager, instagramPostManager);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    @NonNull
    private static Task<String> share(@NonNull Context context,
                                         @NonNull Realm realm,
                                         @NonNull String accountId,
                                         @NonNull String projectId,
                                         @NonNull String comment,
                                         @NonNull IFacebookManager facebookManager,
                                         @NonNull IInstagramPostManager instagramPostManager) {
        Task<String> shareTask;

        // An account id that is not stored becomes a failed task, not a thrown exception.
        LocalSocialAccountData account = get(realm, accountId);
        if (account == null) {
            shareTask = Task.forError(new Exception(
                    "Could not share project because the account " + accountId + " is not stored on the device."));
        } else {
            shareTask = share(context, realm, account, projectId, comment, facebookManager, instagramPostManager);
        }
        return shareTask;
    }

    @NonNull
    private static Task<String> share(@NonNull Context context,
                                         @NonNull Realm realm,
                                         @NonNull LocalSocialAccountData account,
                                         @NonNull String projectId,
                                         @NonNull String comment,
                                         @NonNull IFacebookManager facebookManager,
                                         @NonNull IInstagramPostManager instagramPostManager) {
        Task<String> shareTask;
        // The network string is mapped to the enum. An unmapped string and an enum value with no
        // case below give the same failed task.
        SocialAccountType accountType = SocialAccountType.toAccountType(account.getNetwork());

        if (accountType != null) {
            switch (accountType) {
                case FACEBOOK:
                    shareTask = shareToFacebook(realm, account, projectId, comment, facebookManager);
                    break;
                case FACEBOOK_PAGE:
                    shareTask = shareToFacebookPage(realm, account, projectId, comment, facebookManager);
                    break;
                case TWITTER:
                    shareTask = shareToTwitter(realm, account, projectId, comment);
                    break;
                case INSTAGRAM:
                    shareTask = shareToInstagram(context, realm, account, projectId, comment, instagramPostManager);
                    break;
                default:
                    shareTask = Task.forError(new Exception("Failed to post to unrecognized social network: " + account.getNetwork()));
                    break;
            }
        } else {
            shareTask = Task.forError(new Exception("Failed to post to unrecognized social network: " + account.getNetwork()));
        }

        return shareTask;
    }

    @NonNull
    private static Task<String> shareToFacebook(@NonNull Realm realm,
                                                   @NonNull LocalSocialAccountData account,
                                                   @NonNull final String projectId,
                                                   @NonNull final String comment,
                                                   @NonNull final IFacebookManager facebookManager) {
        // PUBLISH_PAGES and PUBLISH_ACTIONS are requested first, and facebook_PublishProject runs
        // only if that step succeeds. A failure at either stage reaches the final continuation.
        final String accountId = account.getId();
        // Read now, while the Realm is open, and captured for the cloud call that runs later.
        String teamId = LocalTeamData.getCurrentTeamId(realm);
        FacebookPermission[] permissions = new FacebookPermission[] {
                FacebookPermission.PUBLISH_PAGES,
                FacebookPermission.PUBLISH_ACTIONS
        };

        return getFacebookPermissions(realm, account, facebookManager, permissions)
                .onSuccessTask(new Continuation<String, Task<String>>() {
                    @Override
                    public Task<String> then(Task<String> task) throws Exception {
                        Map<String, Object> parameters = new HashMap<>(4);
                        parameters.put("projectId", projectId);
                        parameters.put("socialAccountId", accountId);
                        parameters.put("teamId", teamId);
                        parameters.put("caption", comment);
                        return ParseCloud.callFunctionInBackground("facebook_PublishProject", parameters);
                    }
                })
                .continueWithTask(new Continuation<String, Task<String>>() {
                    @Override
                    public Task<String> then(Task<String> task) throws Exception {
                        Task<String> resultTask = task;
                        // Only an invalid-token error triggers recovery; any other fault is
                        // returned unchanged. The recovery task ends faulted too, so the share is
                        // still reported as failed after the login is renewed.
                        if (task.isFaulted()) {
                            Exception error = task.getError();
                            Log.e(TAG, "Failed to share the project on Facebook.", error);
                            if (isErrorInvalidToken(error)) {
                                resultTask = handleInvalidFacebookToken(error, accountId, facebookManager);
                            }
                        }
                        return resultTask;
                    }
                });
    }

    @NonNull
    private static Task<String> shareToFacebookPage(@NonNull Realm realm,
                                                       @NonNull LocalSocialAccountData account,
                                                       @NonNull final String projectId,
                                                       @NonNull final String comment,
                                                       @NonNull final IFacebookManager facebookManager) {
        // Same publish request as shareToFacebook. Inside getFacebookPermissions the page's owner
        // token is installed and checked instead of the page's own.
        final String accountId = account.getId();
        String teamId = LocalTeamData.getCurrentTeamId(realm);
        FacebookPermission[] facebookPermissions = new FacebookPermission[] {
                FacebookPermission.PUBLISH_PAGES,
                FacebookPermission.PUBLISH_ACTIONS
        };

        return getFacebookPermissions(realm, account, facebookManager, facebookPermissions)
                .onSuccessTask(new Continuation<String, Task<String>>() {
                    @Override
                    public Task<String> then(Task<String> task) throws Exception {
                        Map<String, Object> parameters = new HashMap<>(4);
                        parameters.put("projectId", projectId);
                        parameters.put("socialAccountId", accountId);
                        parameters.put("teamId", teamId);
                        parameters.put("caption", comment);
                        return ParseCloud.callFunctionInBackground("facebook_PublishProject", parameters);
                    }
                })
                .continueWithTask(new Continuation<String, Task<String>>() {
                    @Override
                    public Task<String> then(Task<String> task) throws Exception {
                        Task<String> resultTask = task;

                        // On an invalid token, the recovery is followed by continueWith rather
                        // than onSuccess, so a page-list refresh runs even though the recovery
                        // always ends faulted. Any socialAccount ParseObject found in a map result
                        // is pinned. Whatever happens, the chain ends by rethrowing the original
                        // error.
                        if (task.isFaulted()) {
                            final Exception error = task.getError();
                            Log.e(TAG, "Failed to share the project on Facebook page.", error);
                            if (isErrorInvalidToken(error)) {
                                resultTask = handleInvalidFacebookToken(error, accountId, facebookManager)
                                        .continueWith(new Continuation<String, Object>() {
                                            @Override
                                            public Object then(Task<String> task) throws Exception {
                                                // The current access token here is whatever token
                                                // the recovery login left in place.
                                                AccessToken token = AccessToken.getCurrentAccessToken();
                                                Map<String, Object> parameters = new HashMap<>(1);
                                                parameters.put("facebookId", token.getUserId());
                                                return ParseCloud.callFunctionInBackground("facebook_GetPagesForFacebookUser", parameters);
                                            }
                                })
                                    .continueWith(new Continuation<Object, String>() {
                                        @SuppressWarnings("unchecked")
                                        @Override
                                        public String then(Task<Object> task) throws Exception {
                                            if (task.isFaulted()) {
                                                throw task.getError();
                                            }
                                            Object resultObject = task.getResult();
                                            if (resultObject != null && resultObject instanceof Map) {
                                                Object socialAccountObject = ((Map) resultObject).get("socialAccount");
                                                if (socialAccountObject != null
                                                        && socialAccountObject instanceof ParseObject) {
                                                    ParseObject socialAccount = (ParseObject) socialAccountObject;
                                                    LocalSocialAccountData.pin(socialAccount);
                                                }
                                            }
                                            throw error;
                                        }
                                    });
                            }
                        }

                        return resultTask;
                    }
                });
    }

    public static boolean isErrorInvalidToken(@NonNull Exception error) {
        return ParseUtils.isErrorOfParseErrorCode(error, PARSE_ERROR_CODE_INVALID_TOKEN);
    }

    public static boolean isErrorTwitterTooLong(Exception error) {
        return ParseUtils.isErrorOfParseErrorCode(error, PARSE_ERROR_CODE_TWITTER_MESSAGE_TOO_LONG);
    }

    /**
     * Resets the stored permissions on the account's token row, then forces a fresh login by
     * requesting USER_FRIENDS. Either way the task ends faulted: with the login's error if the
     * login fails, otherwise with the original error. An unknown account, or an exception during
     * setup, also yields the original error.
     */
    public static Task<String> handleInvalidFacebookToken(@NonNull final Exception error,
                                                          @NonNull String accountId,
                                                          @NonNull final IFacebookManager facebookManager) {
        Realm realm = null;
        Task<String> logInTask;
        try {
            realm = Realm.getDefaultInstance();
            LocalSocialAccountData socialAccount = get(realm, accountId);
            if (socialAccount != null) {
                LocalSocialAccountTokenData privateData = socialAccount.getPrivateData();
                if (privateData != null) {
                    // Runs before getFacebookPermissions so that its permission check sees the
                    // reset state rather than the old stored permissions.
                    LocalSocialAccountTokenData.resetPermissions(realm, privateData);
                }

                FacebookPermission[] permissions = new FacebookPermission[] {
                        FacebookPermission.USER_FRIENDS
                };
                logInTask = getFacebookPermissions(realm, socialAccount, facebookManager, permissions)
                        .continueWith(new Continuation<String, String>() {
                            @Override
                            public String then(Task<String> task) throws Exception {
                                if (task.isFaulted()) {
                                    throw task.getError();
                                }

                                // Reached only after a successful re-login, yet the original error
                                // is still raised so callers treat the share as not done.
                                throw error;
                            }
                        });
            } else {
                logInTask = Task.forError(error);
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to handle invalid Facebook token.", e);
            logInTask = Task.forError(error);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return logInTask;
    }

    @NonNull
    private static Task<String> shareToTwitter(@NonNull Realm realm,
                                                  @NonNull LocalSocialAccountData account,
                                                  @NonNull final String projectId,
                                                  @NonNull final String comment) {
        // No permission step here: twitter_Tweet posts with the stored account id, the comment as
        // the text, and the current team. The task's result is the function's return value.
        Map<String, Object> parameters = new HashMap<>(4);
        parameters.put("teamId", LocalTeamData.getCurrentTeamId(realm));
        parameters.put("socialAccountId", account.getId());
        parameters.put("text", comment);
        parameters.put("projectId", projectId);
        return ParseCloud.callFunctionInBackground("twitter_Tweet", parameters);
    }

    @NonNull
    private static Task<String> shareToInstagram(@NonNull Context context,
                                                    @NonNull Realm realm,
                                                    @NonNull LocalSocialAccountData account,
                                                    @NonNull final String projectId,
                                                    @NonNull final String comment,
                                                    @NonNull final IInstagramPostManager instagramPostManager) {
        Task<String> resultTask;

        // Makes no cloud call. The project image is fetched to a file, the comment is put on the
        // clipboard, and the post manager receives the file, team and project before
        // onReadyToShare. A project missing from the device fails at once.
        LocalProjectData project = LocalProjectData.get(realm, projectId);
        if (project == null) {
            resultTask = Task.forError(new Exception("Failed to post project " + projectId + " because the project data is not on the device."));
        }
        else {
            final String teamId = LocalTeamData.getCurrentTeamId(realm);
            final String accountId = account.getId();

            // One completion source covers the file and one covers the clipboard copy. The final
            // task waits for both.
            final TaskCompletionSource<String> setFileTaskCompletionSource = new TaskCompletionSource<>();
            final TaskCompletionSource<String> commentTaskCompletionSource = new TaskCompletionSource<>();

            FileHandler file = PublicTemporaryFileHandler.create(project.getImageFileUrl());
            FileFetcher.getInstance(context).requestFileData(file, new FileFetcher.FileFetcherResponse() {
                @Override
                public void handle(boolean success, final File file, String filePath) {
                    // Clipboard work is posted to the UI thread. It runs and completes its source
                    // whether or not the download succeeded.
                    UiUtils.postOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData commentClipData = ClipData.newPlainText(
                                    context.getResources().getString(R.string.share_instagram_comment_label),
                                    comment);
                            clipboard.setPrimaryClip(commentClipData);

                            instagramPostManager.onCommentCopiedToClipboard(comment);
                            commentTaskCompletionSource.setResult(comment);
                        }
                    });

                    if (file != null) {
                        instagramPostManager.setFile(file);

                        // Team and project are set together and only when a current team exists;
                        // without one the manager receives just the file.
                        if (teamId != null) {
                            instagramPostManager.setTeamId(teamId);
                            instagramPostManager.setProjectId(projectId);
                        }

                        setFileTaskCompletionSource.setResult(accountId);
                    }
                    else {
                        setFileTaskCompletionSource.setError(new Exception("Failed to download the image file to share to Instagram."));
                    }
                }
            });

            final List<Task<String>> tasks = new ArrayList<>(2);
            tasks.add(setFileTaskCompletionSource.getTask());
            tasks.add(commentTaskCompletionSource.getTask());
            // whenAll waits for both sources. Each is then checked in order, and the first fault
            // calls onImageDownloadFailed and is rethrown. Example: a failed download still copies
            // the comment, then onImageDownloadFailed runs and the task fails with the download
            // error.
            resultTask = Task.whenAll(tasks).continueWith(new Continuation<Void, String>() {
                @Override
                public String then(Task<Void> task) throws Exception {
                    for (Task<String> completedTask : tasks) {
                        if (completedTask.isFaulted()) {
                            instagramPostManager.onImageDownloadFailed();
                            throw completedTask.getError();
                        }
                    }

                    instagramPostManager.onReadyToShare();
                    return accountId;
                }
            });
        }

        return resultTask;
    }

    private static Task<String> getFacebookPermissions(@NonNull Realm realm,
                                                       @NonNull final LocalSocialAccountData account,
                                                       @NonNull final IFacebookManager facebookManager,
                                                       FacebookPermission[] permissions) {
        return getFacebookPermissions(realm, account, facebookManager, Arrays.asList(permissions));
    }

    private static Task<String> getFacebookPermissions(@NonNull Realm realm,
                                                       @NonNull final LocalSocialAccountData account,
                                                       @NonNull final IFacebookManager facebookManager,
                                                       Collection<FacebookPermission> permissions) {
        // Installs the right SDK access token first. A login is requested only when the stored
        // permissions lack a requested one. The task resolves to the given account's id, which
        // stays the page's own id even when its owner's token is used.
        Task<String> permissionTask;

        // A Facebook page uses its owner account's token when the owner is known.
        if (account.getNetwork().equals("facebook_page")) {
            // With no owner found for the current user, the page's own privateData, if it has any,
            // is installed instead.
            LocalSocialAccountData ownerAccount = getOwnerAccount(realm, account);
            if (ownerAccount != null) {
                setAsCurrentFacebookAccount(ownerAccount, facebookManager);
            } else {
                setAsCurrentFacebookAccount(account, facebookManager);
            }
        } else {
            setAsCurrentFacebookAccount(account, facebookManager);
        }

        // hasPermissions also resolves a page to its owner, matching the token just installed.
        if (hasPermissions(realm, account, permissions)) {
            permissionTask = Task.forResult(account.getId());
        } else {
            // All permissions in one login request must share one type. The first permission's
            // type wins, and later ones of another type are logged and dropped. Example: [READ x,
            // PUBLISH y, READ z] becomes a read login for x and z.
            PermissionType permissionType = null;
            List<String> facebookPermissions = new ArrayList<>(permissions.size());
            for (FacebookPermission permission : permissions) {
                if (permissionType == null) {
                    permissionType = permission.permissionType;
                } else if (permissionType != permission.permissionType) {
                    Log.e(TAG,
                            "Failed to ask for permission " + permission.facebookValue + " because it is a " + permission.permissionType + " permissions while there are " + permissionType + " permissions in the same request.",
                            new Throwable()
                    );
                    continue;
                }

                facebookPermissions.add(permission.facebookValue);
            }

            final String accountId = account.getId();

            // When no permission type was collected, no login is started and the id is returned as
            // it is.
            if (permissionType == null) {
                permissionTask = Task.forResult(accountId);
            } else {
                Task<LoginResult> loginTask;
                switch (permissionType) {
                    case READ:
                        loginTask = facebookManager.logInWithReadPermissions(facebookPermissions);
                        break;
                    case PUBLISH:
                        loginTask = facebookManager.logInWithPublishPermissions(facebookPermissions);
                        break;
                    // Any PermissionType other than READ or PUBLISH fails the task, returning
                    // early past the shared exit.
                    default:
                        Exception error = new Exception("Unhandled permission type in permission request: " + permissionType);
                        Log.e(TAG, "Could not handle permission request.", error);
                        return Task.forError(error);
                }

                // After login, onFacebookLogin sends the new token to the server and pins the
                // social account it returns. Only then does the task resolve to the account id,
                // and that happens even when registration returns false.
                permissionTask = loginTask
                        .continueWithTask(new Continuation<LoginResult, Task<String>>() {
                            @Override
                            public Task<String> then(Task<LoginResult> task) throws Exception {
                                if (task.isFaulted()) {
                                    throw task.getError();
                                }

                                LoginResult result = task.getResult();
                                if (result == null) {
                                    // A null LoginResult is treated as a cancelled login and fails
                                    // the task.
                                    throw new Exception("The user cancelled the authentication process.");
                                }

                                return onFacebookLogin(result).continueWith(
                                        new Continuation<Boolean, String>() {
                                            @Override
                                            public String then(Task<Boolean> task) throws Exception {
                                                if (task.isFaulted()) {
                                                    throw task.getError();
                                                }

                                                return accountId;
                                            }
                                        });
                            }
                        });
            }
        }

        return permissionTask;
    }

    /**
     * Rebuilds an SDK AccessToken from the stored token row and makes it current, so later SDK
     * calls act as this account. An account without privateData leaves the current token
     * untouched.
     */
    private static void setAsCurrentFacebookAccount(@NonNull LocalSocialAccountData account,
                                                    @NonNull IFacebookManager facebookManager) {
        LocalSocialAccountTokenData privateData = account.getPrivateData();
        if (privateData != null) {
            // Only change the token if it is not the current one
            AccessToken currentAccessToken = AccessToken.getCurrentAccessToken();
            // The comparison uses the token string only, so a matching string skips the rebuild
            // even if the stored permissions have changed.
            if (currentAccessToken == null
                    || !currentAccessToken.getToken().equals(privateData.getToken())) {
                Collection<String> permissions = Arrays.asList(LocalSocialAccountTokenData.getPermissions(privateData));
                // No declined permissions are stored locally, so the rebuilt token lists none.
                Collection<String> declinedPermissions = new ArrayList<>(0);
                AccessToken newToken = new AccessToken(privateData.getToken(),
                        facebookManager.getApplicationId(),
                        account.getNetworkUserId(),
                        permissions,
                        declinedPermissions,
                        null,
                        privateData.getExpirationDate(),
                        null);

                AccessToken.setCurrentAccessToken(newToken);
            }
        }
    }

    //endregion

    //region Fields

    @NonNull
    public String getId() {
        // Accessors go through realmGet$ rather than the field, so a managed instance reads from
        // the database.
        return realmGet$id();
    }

    /**
     * On a managed row this setter, like the others, must run inside a write transaction.
     */
    public void setId(@NonNull String objectId) {
        realmSet$id(objectId);
    }

    @NonNull
    public String getNetwork() {
        return realmGet$network();
    }

    public void setNetwork(@NonNull String network) {
        realmSet$network(network);
    }

    @NonNull
    public String getNetworkUserId() {
        return realmGet$networkUserId();
    }

    public void setNetworkUserId(@NonNull String networkUserId) {
        realmSet$networkUserId(networkUserId);
    }

    @NonNull
    public String getProfileUrl() {
        return realmGet$profileUrl();
    }

    public void setProfileUrl(@NonNull String profileUrl) {
        realmSet$profileUrl(profileUrl);
    }

    @NonNull
    public String getUsername() {
        return realmGet$username();
    }

    public void setUsername(@NonNull String username) {
        realmSet$username(username);
    }

    @NonNull
    public String getName() {
        return realmGet$name();
    }

    public void setName(@NonNull String name) {
        realmSet$name(name);
    }

    public boolean isActive() {
        return realmGet$active();
    }

    public void setActive(boolean active) {
        realmSet$active(active);
    }

    @NonNull
    public String getBranderUserId() {
        return realmGet$branderUserId();
    }

    public void setBranderUserId(@NonNull String userId) {
        realmSet$branderUserId(userId);
    }

    @NonNull
    public Date getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(@NonNull Date updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    @NonNull
    public Date getSyncTime() {
        return realmGet$syncTime();
    }

    public void setSyncTime(@NonNull Date syncTime) {
        realmSet$syncTime(syncTime);
    }

    @Nullable
    public LocalSocialAccountTokenData getPrivateData() {
        return realmGet$privateData();
    }

    public void setPrivateData(@Nullable LocalSocialAccountTokenData privateData) {
        realmSet$privateData(privateData);
    }

    /**
     * Returns the list object itself, so update can add sub-accounts to it in place within its
     * transaction.
     */
    @NonNull
    public RealmList<LocalSocialAccountData> getSubAccounts() {
        return realmGet$subAccounts();
    }

    public void setSubAccounts(@NonNull RealmList<LocalSocialAccountData> subAccounts) {
        realmSet$subAccounts(subAccounts);
    }

    //endregion

    public static Task<String> activateAccount(@NonNull final String accountId) {
        // Sets is_active on the server through update_social_account, then sets the flag locally
        // only after success. A missing local row or a failed local write is ignored or logged,
        // and the task still resolves to the id.
        Map<String, Object> parameters = new HashMap<>(2);
        parameters.put("object_id", accountId);
        parameters.put("is_active", true);

        return ParseCloud.callFunctionInBackground("update_social_account", parameters)
                .continueWith(new Continuation<Object, String>() {
                    @Override
                    public String then(Task<Object> task) throws Exception {
                        if (task.isFaulted()) {
                            throw task.getError();
                        }

                        Realm realm = null;

                        try {
                            // Opens its own Realm on the continuation's thread, because Realm
                            // instances cannot be shared across threads.
                            realm = Realm.getDefaultInstance();

                            LocalSocialAccountData localSocialAccountData = LocalSocialAccountData.get(realm, accountId);
                            if (localSocialAccountData != null) {
                                realm.beginTransaction();
                                localSocialAccountData.setActive(true);
                                realm.commitTransaction();
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Failed to activate an account.", e);
                        } finally {
                            if (realm != null) {
                                realm.close();
                            }
                        }

                        return accountId;
                    }
                });
    }

    public static boolean hasFacebookAccount() {
        // True when the current user has a stored account with network "facebook". Page accounts
        // do not count.
        return getCurrentUserFacebookAccountNetworkUserId() != null;
    }

    //region Realm Proxy

    @Override
    public boolean realmGet$active() {
        // Field-level implementations of the proxy interface. They hold the values for unmanaged
        // instances and are overridden by Realm's proxy for managed ones.
        return active;
    }

    @Override
    public String realmGet$branderUserId() {
        return branderUserId;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$network() {
        return network;
    }

    @Override
    public String realmGet$networkUserId() {
        return networkUserId;
    }

    @Override
    public LocalSocialAccountTokenData realmGet$privateData() {
        return privateData;
    }

    @Override
    public String realmGet$profileUrl() {
        return profileUrl;
    }

    /**
     * Raw RealmList in the signature to match the interface; the field holds
     * LocalSocialAccountData entries.
     */
    @Override
    public RealmList realmGet$subAccounts() {
        return subAccounts;
    }

    @Override
    public Date realmGet$syncTime() {
        return syncTime;
    }

    @Override
    public Date realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    @Override
    public void realmSet$active(boolean active) {
        this.active = active;
    }

    @Override
    public void realmSet$branderUserId(String branderUserId) {
        this.branderUserId = branderUserId;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$network(String network) {
        this.network = network;
    }

    @Override
    public void realmSet$networkUserId(String networkUserId) {
        this.networkUserId = networkUserId;
    }

    @Override
    public void realmSet$privateData(LocalSocialAccountTokenData privateData) {
        this.privateData = privateData;
    }

    @Override
    public void realmSet$profileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    @Override
    public void realmSet$subAccounts(RealmList subAccounts) {
        this.subAccounts = subAccounts;
    }

    @Override
    public void realmSet$syncTime(Date syncTime) {
        this.syncTime = syncTime;
    }

    @Override
    public void realmSet$updatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void realmSet$username(String username) {
        this.username = username;
    }

    //endregion

}
