/*
 * Accessor pairs for each persisted field of a feed record, where realmGet$ reads a field and
 * realmSet$ writes it, and Realm's proxy classes implement them. A feed links to one LocalTeamData
 * and holds a list of LocalFeedProjectData entries, next to three boolean flags, a type string, an
 * object id and a refresh time.
 */
package io.realm;

import com.dravitia.designforce.common.models.local.LocalFeedProjectData;
import com.dravitia.designforce.common.models.local.LocalTeamData;

import java.util.Date;

public interface LocalFeedDataRealmProxyInterface {
    public LocalTeamData realmGet$team();
    public void realmSet$team(LocalTeamData team);
    public long realmGet$primaryKey();
    public void realmSet$primaryKey(long primaryKey);
    public boolean realmGet$exhaustedProjects();
    public void realmSet$exhaustedProjects(boolean exhaustedProjects);
    public boolean realmGet$refreshingProjects();
    public void realmSet$refreshingProjects(boolean refreshingProjects);
    public boolean realmGet$loadingMoreProjects();
    public void realmSet$loadingMoreProjects(boolean loadingMoreProjects);
    public String realmGet$type();
    public void realmSet$type(String type);
    public String realmGet$feedObjectId();
    public void realmSet$feedObjectId(String feedObjectId);
    public Date realmGet$refreshedAt();
    public void realmSet$refreshedAt(Date refreshedAt);
    /**
     * A RealmList keeps its entries in the order they were added, so list order is stored along
     * with the links.
     */
    public RealmList<LocalFeedProjectData> realmGet$feedProjects();
    public void realmSet$feedProjects(RealmList<LocalFeedProjectData> feedProjects);
}
