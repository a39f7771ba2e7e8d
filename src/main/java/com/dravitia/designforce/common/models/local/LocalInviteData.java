/*
 * Mirrors invite records from the Parse backend into Realm and asks a server cloud function to
 * send new invites. update looks up or creates the local row by objectId through safeGet, then
 * copies the Parse fields onto it. It also pulls in the linked user and team through their own
 * local update methods. Both steps write to the Realm, so the caller must hold an open write
 * transaction. getTeamInvites reads the stored rows back by the plain teamId string rather than
 * through a linked object.
 */
package com.dravitia.designforce.common.models.local;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import bolts.Task;

import com.jalnovik.androidstudioeditor.data.database.RealmUtils;
import com.dravitia.designforce.common.models.CloudFunctions;
import com.parse.ParseObject;
import com.parse.ParseUser;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalInviteData extends RealmObject {

    public static final String EMAIL_KEY = "email";
    public static final String NAME_KEY = "name";
    public static final String TEAM_KEY = "team";
    public static final String USED_BY_KEY = "usedBy";

    // Static methods

    @Nullable
    public static LocalInviteData get(@NonNull Realm realm, @NonNull String objectId) {
        return RealmUtils.getRealmObject(realm, LocalInviteData.class, "objectId", objectId);
    }

    /**
     * Returns a managed row: safeGet has already copied any new instance into the Realm, so the
     * setters in the protected update write straight through to storage.
     */
    @NonNull
    public static LocalInviteData update(@NonNull Realm realm, @NonNull ParseObject parseInvite) {

        LocalInviteData localInvite = safeGet(realm, parseInvite.getObjectId());
        update(realm, localInvite, parseInvite);
        return localInvite;

    }

    /**
     * Finds the row by objectId or creates one holding only that id, with every other field at its
     * default. The return value of copyToRealm replaces the local reference so later setters act
     * on the managed copy, not the detached instance.
     */
    @NonNull
    protected static LocalInviteData safeGet(@NonNull Realm realm, @NonNull String objectId) {

        LocalInviteData localInvite = LocalInviteData.get(realm, objectId);
        if (localInvite == null) {

            localInvite = new LocalInviteData();
            localInvite.setObjectId(objectId);
            localInvite = realm.copyToRealm(localInvite);

        }

        return localInvite;

    }

    /**
     * When the Parse object was fetched without data, nothing changes, and a just-created row
     * keeps only defaults. Name, email and usedBy are touched only when their key is present, so a
     * partial payload leaves earlier values in place. The two server timestamps are always
     * overwritten, and refreshAt is stamped with the current local time.
     */
    protected static void update(@NonNull Realm realm, @NonNull LocalInviteData localInvite, @NonNull ParseObject parseInvite) {
        if (parseInvite.isDataAvailable()) {

            if (parseInvite.containsKey(LocalInviteData.USED_BY_KEY)) {

                ParseUser parseUser = parseInvite.getParseUser(LocalInviteData.USED_BY_KEY);
                if (parseUser != null) {

                    LocalUserData localUser = LocalUserData.update(realm, parseUser);
                    localInvite.setUsedBy(localUser);

                }

            }

            // The team is stored only as its id string, after making sure a local team row exists
            // for it.
            ParseObject team = parseInvite.getParseObject(LocalInviteData.TEAM_KEY);
            if (team != null) {

                LocalTeamData localTeam = LocalTeamData.update(realm, team);
                localInvite.setTeamId(localTeam.getObjectId());
            }

            if (parseInvite.containsKey(LocalInviteData.NAME_KEY)) {

                localInvite.setName(parseInvite.getString(LocalInviteData.NAME_KEY));

            }

            if (parseInvite.containsKey(LocalInviteData.EMAIL_KEY)) {

                localInvite.setEmail(parseInvite.getString(LocalInviteData.EMAIL_KEY));

            }

            localInvite.setCreatedAt(parseInvite.getCreatedAt());
            localInvite.setUpdatedAt(parseInvite.getUpdatedAt());
            localInvite.setRefreshAt(new Date(System.currentTimeMillis()));

        }

    }


    /**
     * Bundles the team id and the recipient maps into the options for the "sendInvites" cloud
     * function. Nothing is written locally; the returned task carries the server's result map as
     * is.
     */
    @NonNull
    public static Task<Map<String, ?>> sentInvites(@NonNull String teamId, @NonNull List<HashMap<String, String>> recipientList) {
        Map<String, Object> options = new HashMap<>();
        options.put("teamId", teamId);
        options.put("recipients", recipientList);

        return CloudFunctions.runCloudFunctionAsync("sendInvites", options);
    }

    /**
     * Matches the teamId string field, which update fills from the linked team's objectId.
     */
    @NonNull
    public static RealmResults<LocalInviteData> getTeamInvites(@NonNull Realm realm, @NonNull String teamId) {
        return realm.where(LocalInviteData.class).equalTo("teamId", teamId).findAll();
    }

    // Realm

    @PrimaryKey
    @Required
    private String objectId = "";

    @Required
    private String teamId = "";

    @Nullable
    private LocalUserData usedBy;

    @Required
    private String email = "";

    @Required
    private String name = "";

    /**
     * These epoch dates stay in place until update copies real timestamps from a Parse object that
     * has data.
     */
    @Required
    private Date updatedAt = new Date(0);

    @Required
    private Date createdAt = new Date(0);

    @Required
    private Date refreshAt = new Date(0);

    // Accessors

    @NonNull
    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(@NonNull String objectId) {
        this.objectId = objectId;
    }

    @Nullable
    public LocalUserData getUsedBy() {
        return usedBy;
    }

    public void setUsedBy(@Nullable LocalUserData usedBy) {
        this.usedBy = usedBy;
    }

    @NonNull
    public String getEmail() {
        return email;
    }

    public void setEmail(@NonNull String email) {
        this.email = email;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    @NonNull
    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(@NonNull Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @NonNull
    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(@NonNull Date createdAt) {
        this.createdAt = createdAt;
    }

    @NonNull
    public Date getRefreshAt() {
        return refreshAt;
    }

    public void setRefreshAt(@NonNull Date refreshAt) {
        this.refreshAt = refreshAt;
    }

    @NonNull
    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(@NonNull String teamId) {
        this.teamId = teamId;
    }
}
