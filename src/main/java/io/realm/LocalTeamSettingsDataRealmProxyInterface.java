/*
 * Declares the Realm accessor pairs for a team's settings record. It holds a string id, a link to
 * the paying user, a transaction id, a price tier and a member limit, timestamps, and a set of
 * boolean switches for sharing, visibility, feeds and push behavior.
 */
package io.realm;

import com.dravitia.designforce.common.models.local.LocalUserData;

import java.util.Date;

public interface LocalTeamSettingsDataRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public LocalUserData realmGet$payingUser();
    public void realmSet$payingUser(LocalUserData value);
    public String realmGet$transactionId();
    public void realmSet$transactionId(String value);
    /**
     * The booleans and ints here are primitives, so an unset switch reads false and an unset tier
     * or limit reads zero. Callers cannot tell an unset value from an explicit false or zero.
     */
    public boolean realmGet$userPay();
    public void realmSet$userPay(boolean value);
    public int realmGet$priceTier();
    public void realmSet$priceTier(int value);
    public boolean realmGet$showAllTeamMembers();
    public void realmSet$showAllTeamMembers(boolean value);
    public boolean realmGet$showOnlyUsersScheduledPosts();
    public void realmSet$showOnlyUsersScheduledPosts(boolean value);
    public boolean realmGet$privateStockContent();
    public void realmSet$privateStockContent(boolean value);
    public boolean realmGet$inviteToShareForced();
    public void realmSet$inviteToShareForced(boolean value);
    public boolean realmGet$allowPersonalURL();
    public void realmSet$allowPersonalURL(boolean value);
    public boolean realmGet$inviteToShareAllowed();
    public void realmSet$inviteToShareAllowed(boolean value);
    public int realmGet$maxMemberCount();
    public void realmSet$maxMemberCount(int value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
    /**
     * paidThroughDate is a nullable Date, unlike the primitive fields around it.
     */
    public Date realmGet$paidThroughDate();
    public void realmSet$paidThroughDate(Date value);
    public boolean realmGet$limitBoostPushToAdmin();
    public void realmSet$limitBoostPushToAdmin(boolean value);
    public boolean realmGet$enterprise();
    public void realmSet$enterprise(boolean value);
    public boolean realmGet$noTeamFeed();
    public void realmSet$noTeamFeed(boolean value);
}
