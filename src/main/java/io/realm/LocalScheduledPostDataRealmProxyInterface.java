/*
 * Accessors for a stored scheduled post: object id, created, updated, post and refresh dates, a
 * deleted flag, links to a team, a user and a project, and a RealmList of LocalSocialAccountData
 * entries. Because deleted is only a flag, a post marked this way is still a record in the store.
 */
package io.realm;

import com.dravitia.designforce.common.models.local.LocalProjectData;
import com.dravitia.designforce.common.models.local.LocalSocialAccountData;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalUserData;

import java.util.Date;

public interface LocalScheduledPostDataRealmProxyInterface {
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date updatedAt);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date createdAt);
    public String realmGet$objectId();
    public void realmSet$objectId(String objectId);
    public LocalTeamData realmGet$team();
    public void realmSet$team(LocalTeamData team);
    public Date realmGet$postDate();
    public void realmSet$postDate(Date postDate);
    public boolean realmGet$deleted();
    public void realmSet$deleted(boolean deleted);
    public LocalUserData realmGet$user();
    public void realmSet$user(LocalUserData user);
    public LocalProjectData realmGet$project();
    public void realmSet$project(LocalProjectData project);
    public Date realmGet$refreshDate();
    public void realmSet$refreshDate(Date refreshDate);
    /**
     * The list holds links to account records, so setting it replaces the list's links while the
     * account records themselves stay stored.
     */
    public RealmList<LocalSocialAccountData> realmGet$socialAccounts();
    public void realmSet$socialAccounts(RealmList<LocalSocialAccountData> socialAccounts);
}
