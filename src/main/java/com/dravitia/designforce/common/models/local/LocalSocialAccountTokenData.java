/*
 * Mirrors a Parse token object into a Realm record keyed by the Parse object id, keeping the
 * token, secret, permission list and dates on the device. The public update finds or creates that
 * record through safeGet and then copies whichever fields the Parse object carries. Because
 * creating and changing a managed Realm object needs an open write transaction, callers must
 * already hold one when calling update. resetPermissions opens and commits its own transaction, so
 * it must be called outside one. getPermissions and hasPermissions read the stored permission
 * string back as an array.
 */
package com.dravitia.designforce.common.models.local;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.dravitia.designforce.common.models.FacebookPermission;
import com.parse.ParseObject;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Collection;
import java.util.Date;

public class LocalSocialAccountTokenData extends RealmObject {

    private static final String TAG = "SocialAccountTokenData";

    protected static final String PARSE_KEY_TOKEN = "token";
    protected static final String PARSE_KEY_TOKEN_SECRET = "tokenSecret";
    protected static final String PARSE_KEY_PERMISSIONS = "permissions";
    protected static final String PARSE_KEY_EXPIRATION = "expiration";

    /**
     * Returns the managed record for the token's object id, created if absent, with the Parse
     * fields applied; the result is the same live object that update modified.
     */
    @NonNull
    public static LocalSocialAccountTokenData update(@NonNull Realm realm, @NonNull ParseObject token) {
        LocalSocialAccountTokenData localSocialAccountTokenData = safeGet(realm, token.getObjectId());
        update(localSocialAccountTokenData, token);
        return localSocialAccountTokenData;
    }

    private static void update(
            @NonNull LocalSocialAccountTokenData socialAccountTokenData,
            @NonNull ParseObject token) {
        // A Parse pointer that was never fetched has no field data, so nothing is copied; the
        // record may still have just been created by safeGet with only its id set.
        if (!token.isDataAvailable()) {
            return;
        }
        // Keys that are absent leave the earlier stored value in place rather than clearing it.
        if (token.containsKey(PARSE_KEY_TOKEN)) {
            socialAccountTokenData.setToken(token.getString(PARSE_KEY_TOKEN));
        }
        if (token.containsKey(PARSE_KEY_TOKEN_SECRET)) {
            socialAccountTokenData.setTokenSecret(token.getString(PARSE_KEY_TOKEN_SECRET));
        }
        if (token.containsKey(PARSE_KEY_PERMISSIONS)) {
            Object permissions = token.get(PARSE_KEY_PERMISSIONS);
            // Permissions may arrive as a collection or as an already serialized string, and both
            // are stored in the single string column; any other type is logged and the old value
            // is kept.
            if (permissions instanceof Collection) {
                socialAccountTokenData.setPermissionsArrayString(
                        LocalDataUtils.toString((Collection<?>) permissions));
            } else if (permissions instanceof String) {
                socialAccountTokenData.setPermissionsArrayString(
                        (String) permissions);
            } else {
                Log.e(TAG, "Could not get the permissions for the social account because the type " +
                        "was not recognized. " + permissions);
            }
        }
        // Unlike the other keys, a missing expiration resets the date to the epoch (new Date(0)),
        // the same value a new record starts with.
        if (token.containsKey(PARSE_KEY_EXPIRATION)) {
            socialAccountTokenData.setExpirationDate(token.getDate(PARSE_KEY_EXPIRATION));
        } else {
            socialAccountTokenData.setExpirationDate(new Date(0));
        }
        socialAccountTokenData.setUpdatedAt(token.getUpdatedAt());
        // Records when this device last copied the token, separate from the Parse updatedAt copied
        // above.
        socialAccountTokenData.setSyncTime(new Date());
    }

    /**
     * Queries by primary key first, so each Parse id maps to at most one record; copyToRealm
     * returns the managed copy, which is what later setters must change.
     */
    @NonNull
    private static LocalSocialAccountTokenData safeGet(@NonNull Realm realm, @NonNull String id) {
        LocalSocialAccountTokenData localSocialAccountTokenData = get(realm, id);
        if (localSocialAccountTokenData == null) {
            localSocialAccountTokenData = new LocalSocialAccountTokenData();
            localSocialAccountTokenData.setId(id);
            localSocialAccountTokenData = realm.copyToRealm(localSocialAccountTokenData);
        }
        return localSocialAccountTokenData;
    }

    @NonNull
    private static RealmQuery<LocalSocialAccountTokenData> startQuery(@NonNull Realm realm) {
        return realm.where(LocalSocialAccountTokenData.class);
    }

    @Nullable
    private static LocalSocialAccountTokenData get(@NonNull Realm realm, @NonNull String id) {
        return startQuery(realm)
                .equalTo("id", id)
                .findFirst();
    }


    /**
     * Decodes the stored permission string on every call, so the result reflects the last update
     * or reset.
     */
    @NonNull
    public static String[] getPermissions(@NonNull LocalSocialAccountTokenData socialAccountTokenData) {
        return LocalDataUtils.toArray(socialAccountTokenData.getPermissionsArrayString());
    }

    @PrimaryKey
    @NonNull
    @Required
    private String id = "";

    @NonNull
    @Required
    private String token = "";
    @NonNull
    @Required
    private String tokenSecret = "";
    @NonNull
    @Required
    private String permissionsArrayString = "";
    @NonNull
    @Required
    private Date expirationDate = new Date(0);
    @NonNull
    @Required
    private Date updatedAt = new Date(0);
    @NonNull
    @Required
    private Date syncTime = new Date(0);

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    @NonNull
    public String getToken() {
        return token;
    }

    public void setToken(@NonNull String token) {
        this.token = token;
    }

    @NonNull
    public String getTokenSecret() {
        return tokenSecret;
    }

    public void setTokenSecret(@NonNull String tokenSecret) {
        this.tokenSecret = tokenSecret;
    }

    @NonNull
    public String getPermissionsArrayString() {
        return permissionsArrayString;
    }

    public void setPermissionsArrayString(@NonNull String permissionsArrayString) {
        this.permissionsArrayString = permissionsArrayString;
    }

    @NonNull
    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(@NonNull Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    @NonNull
    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(@NonNull Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @NonNull
    public Date getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(@NonNull Date syncTime) {
        this.syncTime = syncTime;
    }

    /**
     * Compares the decoded granted permissions with the requested collection; the matching rule is
     * decided by FacebookPermission.hasPermissions.
     */
    public static boolean hasPermissions(@NonNull LocalSocialAccountTokenData socialAccountToken, @NonNull Collection<FacebookPermission> permissions) {
        String[] grantedPermissions = getPermissions(socialAccountToken);
        return FacebookPermission.hasPermissions(grantedPermissions, permissions);
    }

    /**
     * Stores the literal "[]" as the permission string, after which hasPermissions reads the
     * permission list from that value.
     */
    public static void resetPermissions(@NonNull Realm realm, @NonNull LocalSocialAccountTokenData socialAccountToken) {
        realm.beginTransaction();
        socialAccountToken.setPermissionsArrayString("[]");
        realm.commitTransaction();
    }
}
