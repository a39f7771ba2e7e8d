/*
 * Accessors for one feed entry, linking a LocalProjectData to the LocalFeedData that lists it,
 * with a sortedAt date and a section activity id. This feed link and the feed's own list are
 * separate fields, and nothing here sets one when the other changes.
 */
package io.realm;

import com.dravitia.designforce.common.models.local.LocalFeedData;
import com.dravitia.designforce.common.models.local.LocalProjectData;

import java.util.Date;

public interface LocalFeedProjectDataRealmProxyInterface {
    public LocalProjectData realmGet$project();
    public void realmSet$project(LocalProjectData project);
    public long realmGet$primaryKey();
    public void realmSet$primaryKey(long primaryKey);
    public Date realmGet$sortedAt();
    public void realmSet$sortedAt(Date sortedAt);
    public String realmGet$sectionActivityId();
    public void realmSet$sectionActivityId(String sectionActivityId);
    public LocalFeedData realmGet$feed();
    public void realmSet$feed(LocalFeedData feed);
}
