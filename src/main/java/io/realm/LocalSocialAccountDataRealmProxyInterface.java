/*
 * Accessors for a stored social account: id, branderUserId, name, profile URL, network, network
 * user id and username strings, an active flag, update and sync dates, a link to one
 * LocalSocialAccountTokenData and a list of further LocalSocialAccountData.
 */
package io.realm;

import com.dravitia.designforce.common.models.local.LocalSocialAccountData;
import com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData;

import java.util.Date;

public interface LocalSocialAccountDataRealmProxyInterface {
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date updatedAt);
    public Date realmGet$syncTime();
    public void realmSet$syncTime(Date syncTime);
    public String realmGet$id();
    public void realmSet$id(String id);
    public String realmGet$branderUserId();
    public void realmSet$branderUserId(String branderUserId);
    public String realmGet$name();
    public void realmSet$name(String name);
    public String realmGet$profileUrl();
    public void realmSet$profileUrl(String profileUrl);
    public boolean realmGet$active();
    public void realmSet$active(boolean active);
    public String realmGet$network();
    public void realmSet$network(String network);
    public String realmGet$networkUserId();
    public void realmSet$networkUserId(String networkUserId);
    public String realmGet$username();
    public void realmSet$username(String username);
    /**
     * privateData is a separate linked record, so it can be null and is stored apart from the
     * account's own fields.
     */
    public LocalSocialAccountTokenData realmGet$privateData();
    public void realmSet$privateData(LocalSocialAccountTokenData privateData);
    /**
     * subAccounts holds the same type as its owner, so accounts can nest; a list that leads back
     * to an ancestor would make a recursive walk over it loop forever.
     */
    public RealmList<LocalSocialAccountData> realmGet$subAccounts();
    public void realmSet$subAccounts(RealmList<LocalSocialAccountData> subAccounts);
}
