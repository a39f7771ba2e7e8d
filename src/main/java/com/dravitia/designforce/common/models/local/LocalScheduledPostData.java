/*
 * Realm model of a scheduled social post, holding its user, project, team, target social accounts
 * and post date, plus static helpers that sync it from a Parse object and query it. update(realm,
 * parseObject) finds or creates the row by objectId through safeGet. It then either deletes the
 * row, when the server object carries "deletedDate", or copies timestamps, relations and the
 * account list across, updating the related models through their own update methods.
 * getCurrentlyScheduledPostsForTeam lists future posts for a team that are not flagged deleted,
 * and removeScheduledPost deletes by id inside its own transaction. The public getters and setters
 * reach the fields only through the realmGet$ and realmSet$ methods.
 */
package com.dravitia.designforce.common.models.local;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.parse.ParseObject;

import io.realm.LocalScheduledPostDataRealmProxyInterface;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.Required;

import java.util.Collection;
import java.util.Date;

public class LocalScheduledPostData extends RealmObject implements LocalScheduledPostDataRealmProxyInterface {
    @Required
    @NonNull
    private String objectId = "";
    @Nullable
    private LocalUserData user = null;
    @Nullable
    private LocalProjectData project = null;
    @Nullable
    private LocalTeamData team = null;
    @Required
    @NonNull
    private Date postDate = new Date(0);
    @NonNull
    private RealmList<LocalSocialAccountData> socialAccounts = new RealmList<>();
    /**
     * The team query leaves out rows flagged here. A server-side deletion instead removes the row
     * inside update.
     */
    private boolean deleted = false;

    @Required
    @NonNull
    private Date createdAt = new Date(0);

    @Required
    @NonNull
    private Date updatedAt = new Date(0);

    /**
     * Set from the local clock on each update that does not delete, unlike createdAt and
     * updatedAt, which come from the server.
     */
    @Required
    @NonNull
    private Date refreshDate = new Date(0);

    @NonNull
    public String getObjectId() {
        return realmGet$objectId();
    }

    public void setObjectId(@NonNull String objectId) {
        realmSet$objectId(objectId);
    }

    @Nullable
    public LocalUserData getUser() {
        return realmGet$user();
    }

    public void setUser(@Nullable LocalUserData user) {
        realmSet$user(user);
    }

    @Nullable
    public LocalProjectData getProject() {
        return realmGet$project();
    }

    public void setProject(@Nullable LocalProjectData project) {
        realmSet$project(project);
    }

    @Nullable
    public LocalTeamData getTeam() {
        return realmGet$team();
    }

    public void setTeam(@Nullable LocalTeamData team) {
        realmSet$team(team);
    }

    @NonNull
    public Date getPostDate() {
        return realmGet$postDate();
    }

    public void setPostDate(@NonNull Date postDate) {
        realmSet$postDate(postDate);
    }

    public boolean isDeleted() {
        return realmGet$deleted();
    }

    public void setDeleted(boolean deleted) {
        realmSet$deleted(deleted);
    }

    @NonNull
    public RealmList<LocalSocialAccountData> getSocialAccounts() {
        return realmGet$socialAccounts();
    }

    public void setSocialAccounts(@NonNull RealmList<LocalSocialAccountData> socialAccounts) {
        realmSet$socialAccounts(socialAccounts);
    }

    @NonNull
    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(@NonNull Date createdAt) {
        realmSet$createdAt(createdAt);
    }

    @NonNull
    public Date getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(@NonNull Date updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    @NonNull
    public Date getRefreshDate() {
        return realmGet$refreshDate();
    }

    public void setRefreshDate(@NonNull Date refreshDate) {
        realmSet$refreshDate(refreshDate);
    }


    /**
     * Must run inside a Realm write transaction, since safeGet may insert a row and update writes
     * fields. When the server object is marked deleted, the returned object has been removed from
     * the Realm and is no longer valid.
     */
    @NonNull
    public static LocalScheduledPostData update(@NonNull Realm realm, @NonNull ParseObject scheduledPostsData) {
        //get by id
        LocalScheduledPostData localScheduledPostData = safeGet(realm, scheduledPostsData.getObjectId());
        //update
        update(realm, localScheduledPostData, scheduledPostsData);
        return localScheduledPostData;
    }

    private static void update(@NonNull Realm realm, @NonNull LocalScheduledPostData localScheduledPostData, @NonNull ParseObject scheduledPostsData) {
        //delete ?
        if (scheduledPostsData.containsKey("deletedDate")) {
            // Removes every row with this objectId, including the one safeGet has just fetched or
            // created.
            RealmResults<LocalScheduledPostData> results = startQuery(realm)
                    .equalTo("objectId", localScheduledPostData.getObjectId())
                    .findAll();
            results.deleteAllFromRealm();
        } else {
            Date createdAtDate = scheduledPostsData.getCreatedAt();
            // Dates are compared by their millisecond values and written only when they differ.
            if (localScheduledPostData.getCreatedAt().getTime() != createdAtDate.getTime()) {
                localScheduledPostData.setCreatedAt(createdAtDate);
            }

            Date updateAtDate = scheduledPostsData.getUpdatedAt();
            if (localScheduledPostData.getUpdatedAt().getTime() != updateAtDate.getTime()) {
                localScheduledPostData.setUpdatedAt(updateAtDate);
            }

            localScheduledPostData.setRefreshDate(new Date());

            //update user
            if (scheduledPostsData.containsKey("user")) {
                LocalUserData userData = LocalUserData.update(realm, scheduledPostsData.getParseObject("user"));
                localScheduledPostData.setUser(userData);
            }

            //update project
            if (scheduledPostsData.containsKey("project")) {
                LocalProjectData projectData = LocalProjectData.update(realm, scheduledPostsData.getParseObject("project"));
                localScheduledPostData.setProject(projectData);
            }

            //update team
            if (scheduledPostsData.containsKey("team")) {
                LocalTeamData teamData = LocalTeamData.update(realm, scheduledPostsData.getParseObject("team"));
                localScheduledPostData.setTeam(teamData);
            }

            // As with the relations, a missing postDate key leaves the stored date as it was.
            if (scheduledPostsData.containsKey("postDate")) {
                localScheduledPostData.setPostDate(scheduledPostsData.getDate("postDate"));
            }

            //save the social accounts we wanna post to
            RealmList<LocalSocialAccountData> socialAccounts = new RealmList<>();
            if (scheduledPostsData.containsKey("socialAccounts")) {
                Object socialAccountsObj = scheduledPostsData.get("socialAccounts");
                if (socialAccountsObj instanceof Collection) {
                    Collection<?> parseObjects = (Collection<?>) socialAccountsObj;
                    for (Object parseObjectObj : parseObjects) {
                        // Each element is cast to ParseObject, so a collection holding anything
                        // else throws a ClassCastException part-way through.
                        ParseObject socialAccountParseObj = (ParseObject) parseObjectObj;
                        LocalSocialAccountData localSocialAccountData = LocalSocialAccountData.update(realm, socialAccountParseObj);
                        socialAccounts.add(localSocialAccountData);
                    }
                }
            }
            localScheduledPostData.setSocialAccounts(socialAccounts);

        }

    }

    /**
     * Returns the first row with this id or inserts a new one holding only the id and the
     * defaults. The managed copy returned by copyToRealm is the one later writes go to.
     */
    @NonNull
    private static LocalScheduledPostData safeGet(@NonNull Realm realm, @NonNull String id) {
        LocalScheduledPostData scheduledPostData = get(realm, id);
        if (scheduledPostData == null) {
            LocalScheduledPostData newLocalScheduledPostData = new LocalScheduledPostData();
            newLocalScheduledPostData.setObjectId(id);
            scheduledPostData = realm.copyToRealm(newLocalScheduledPostData);
        }
        return scheduledPostData;
    }

    @Nullable
    public static LocalScheduledPostData get(@NonNull Realm realm, @NonNull String id) {
        // Returns the first match, or null when no row has the id.
        return startQuery(realm).equalTo("objectId", id).findFirst();
    }

    @NonNull
    private static RealmQuery<LocalScheduledPostData> startQuery(@NonNull Realm realm) {
        return realm.where(LocalScheduledPostData.class);
    }

    /**
     * Returns null when the team has no settings or there is no current user. Otherwise it returns
     * the team's posts that are dated strictly after now and not flagged deleted, soonest first.
     * For example, a post dated exactly at the current millisecond is left out.
     */
    public static Collection<LocalScheduledPostData> getCurrentlyScheduledPostsForTeam(Realm realm, LocalTeamData currentTeamData) {
        RealmResults<LocalScheduledPostData> results = null;
        if (currentTeamData.getTeamSettings() != null) {
            LocalUserData userData = LocalUserData.getCurrentUser(realm);
            if (userData != null) {
                Date date = new Date();
                // When this team setting is true, the list is further narrowed to posts whose user
                // is the current user.
                boolean showOnlyScheduledPostsForTeam = LocalTeamData.showOnlyUserScheduledPosts(currentTeamData);
                if (!showOnlyScheduledPostsForTeam) {
                    results = LocalScheduledPostData.startQuery(realm)
                            .equalTo("team.objectId", currentTeamData.getObjectId())
                            .greaterThan("postDate", date)
                            .equalTo("deleted", false)
                            .findAllSorted("postDate", Sort.ASCENDING);
                } else {
                    //show only for the user
                    results = LocalScheduledPostData.startQuery(realm)
                            .equalTo("team.objectId", currentTeamData.getObjectId())
                            .equalTo("user.objectId", userData.getObjectId())
                            .greaterThan("postDate", date)
                            .equalTo("deleted", false)
                            .findAllSorted("postDate", Sort.ASCENDING);
                }
            }
        }
        return results;
    }

    /**
     * Opens and commits its own transaction, so the caller must not already be inside one. An id
     * that matches no rows commits an empty transaction.
     */
    public static void removeScheduledPost(Realm realm, String scheduledPostId) {
        realm.beginTransaction();
        RealmResults<LocalScheduledPostData> results = LocalScheduledPostData.startQuery(realm)
                .equalTo("objectId", scheduledPostId)
                .findAll();
        results.deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * For managed objects, Realm's generated proxy overrides these accessors. The field-based
     * bodies here serve unmanaged instances, such as the one safeGet builds before copyToRealm.
     */
    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public boolean realmGet$deleted() {
        return deleted;
    }

    @Override
    public String realmGet$objectId() {
        return objectId;
    }

    @Override
    public Date realmGet$postDate() {
        return postDate;
    }

    @Override
    public LocalProjectData realmGet$project() {
        return project;
    }

    @Override
    public Date realmGet$refreshDate() {
        return refreshDate;
    }

    @Override
    public RealmList realmGet$socialAccounts() {
        return socialAccounts;
    }

    @Override
    public LocalTeamData realmGet$team() {
        return team;
    }

    @Override
    public Date realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public LocalUserData realmGet$user() {
        return user;
    }

    @Override
    public void realmSet$createdAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$deleted(boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public void realmSet$objectId(String objectId) {
        this.objectId = objectId;
    }

    @Override
    public void realmSet$postDate(Date postDate) {
        this.postDate = postDate;
    }

    @Override
    public void realmSet$project(LocalProjectData project) {
        this.project = project;
    }

    @Override
    public void realmSet$refreshDate(Date refreshDate) {
        this.refreshDate = refreshDate;
    }

    @Override
    public void realmSet$socialAccounts(RealmList socialAccounts) {
        this.socialAccounts = socialAccounts;
    }

    @Override
    public void realmSet$team(LocalTeamData team) {
        this.team = team;
    }

    @Override
    public void realmSet$updatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void realmSet$user(LocalUserData user) {
        this.user = user;
    }
}
