/*
 * Accessors for a stored join request that links a LocalTeamData and a LocalUserData, with used
 * and denied flags, created, updated and refresh times, a verification email address and a type
 * string. Both parties are Realm object links, unlike the team id string kept by invites.
 */
package io.realm;

import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalUserData;

import java.util.Date;

public interface LocalJoinRequestDataRealmProxyInterface {
    public String realmGet$objectId();
    public void realmSet$objectId(String objectId);
    public LocalTeamData realmGet$team();
    public void realmSet$team(LocalTeamData team);
    public LocalUserData realmGet$user();
    public void realmSet$user(LocalUserData user);
    /**
     * used and denied are separate booleans; nothing in this interface keeps them exclusive.
     */
    public boolean realmGet$used();
    public void realmSet$used(boolean used);
    public boolean realmGet$denied();
    public void realmSet$denied(boolean denied);
    public Date realmGet$updatedTime();
    public void realmSet$updatedTime(Date updatedTime);
    public Date realmGet$createdTime();
    public void realmSet$createdTime(Date createdTime);
    public String realmGet$verificationEmailAddress();
    public void realmSet$verificationEmailAddress(String verificationEmailAddress);
    public String realmGet$type();
    public void realmSet$type(String type);
    public Date realmGet$refreshTime();
    public void realmSet$refreshTime(Date refreshTime);
}
