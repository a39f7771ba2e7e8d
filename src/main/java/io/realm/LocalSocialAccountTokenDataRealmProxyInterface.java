/*
 * Accessors for a stored token record: an id, sync, update and expiration dates, token and token
 * secret strings, and the permissions held as one String. It links to no other Realm object, so
 * nothing here points back to the account that holds it.
 */
package io.realm;

import java.util.Date;

public interface LocalSocialAccountTokenDataRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String id);
    public Date realmGet$syncTime();
    public void realmSet$syncTime(Date syncTime);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date updatedAt);
    public String realmGet$token();
    public void realmSet$token(String token);
    public String realmGet$tokenSecret();
    public void realmSet$tokenSecret(String tokenSecret);
    public Date realmGet$expirationDate();
    public void realmSet$expirationDate(Date expirationDate);
    public String realmGet$permissionsArrayString();
    public void realmSet$permissionsArrayString(String permissionsArrayString);
}
