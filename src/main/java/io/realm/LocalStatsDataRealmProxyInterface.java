/*
 * Declares the paired Realm accessors for a stats record: a string id, an int day key, created and
 * updated timestamps, and three int counters. Each int is a primitive, so it has no null state and
 * reads as zero until set.
 */
package io.realm;

import java.util.Date;

public interface LocalStatsDataRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$dayInt();
    public void realmSet$dayInt(int value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
    public int realmGet$engagements();
    public void realmSet$engagements(int value);
    public int realmGet$maxReach();
    public void realmSet$maxReach(int value);
    public int realmGet$shareCount();
    public void realmSet$shareCount(int value);
}
