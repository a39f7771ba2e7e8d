/*
 * Declares the Realm accessor pairs for a team join record, which ties a linked user to a team
 * that is referenced only by its string id. Alongside the link it keeps contact text, share and
 * project counters, several timestamps and a revoked flag.
 */
package io.realm;

import com.dravitia.designforce.common.models.local.LocalUserData;

import java.util.Date;

public interface LocalTeamJoinDataRealmProxyInterface {
    public String realmGet$objectId();
    public void realmSet$objectId(String value);
    /**
     * The user is a real link to the user model. userName and userUpdatedAt are separate stored
     * fields beside it, so they hold their own values apart from the linked record.
     */
    public LocalUserData realmGet$user();
    public void realmSet$user(LocalUserData value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String value);
    public String realmGet$website();
    public void realmSet$website(String value);
    public String realmGet$teamId();
    public void realmSet$teamId(String value);
    public String realmGet$productId();
    public void realmSet$productId(String value);
    public int realmGet$shareCount();
    public void realmSet$shareCount(int value);
    public int realmGet$projectCount();
    public void realmSet$projectCount(int value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
    public Date realmGet$userUpdatedAt();
    public void realmSet$userUpdatedAt(Date value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public boolean realmGet$revoked();
    public void realmSet$revoked(boolean value);
    public Date realmGet$paidThroughDate();
    public void realmSet$paidThroughDate(Date value);
    public Date realmGet$refreshAt();
    public void realmSet$refreshAt(Date value);
}
