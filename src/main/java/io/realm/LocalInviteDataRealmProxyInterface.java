/*
 * Accessors for a stored invite: object id, name, email and team id as strings, a link to the
 * LocalUserData that used it, and created, updated and refresh dates. The team is held only as an
 * id string while the user is a Realm link, so removing a team record leaves the stored id
 * unchanged.
 */
package io.realm;

import com.dravitia.designforce.common.models.local.LocalUserData;

import java.util.Date;

public interface LocalInviteDataRealmProxyInterface {
    public String realmGet$objectId();
    public void realmSet$objectId(String objectId);
    public String realmGet$name();
    public void realmSet$name(String name);
    public String realmGet$email();
    public void realmSet$email(String email);
    public String realmGet$teamId();
    public void realmSet$teamId(String teamId);
    public LocalUserData realmGet$usedBy();
    public void realmSet$usedBy(LocalUserData usedBy);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date updatedAt);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date createdAt);
    public Date realmGet$refreshAt();
    public void realmSet$refreshAt(Date refreshAt);
}
