/*
 * Accessors for a stored section with an object id, created, updated and refresh dates, type,
 * image URL and name strings, and a dataAvailable flag; it links to no other Realm object.
 */
package io.realm;

import java.util.Date;

public interface LocalSectionDataRealmProxyInterface {
    public String realmGet$objectId();
    public void realmSet$objectId(String objectId);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date createdAt);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date updatedAt);
    public Date realmGet$refreshDate();
    public void realmSet$refreshDate(Date refreshDate);
    public String realmGet$type();
    public void realmSet$type(String type);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String imageUrl);
    public String realmGet$name();
    public void realmSet$name(String name);
    public boolean realmGet$dataAvailable();
    public void realmSet$dataAvailable(boolean dataAvailable);
}
