/*
 * Read and write accessors for a stored industry record: ids, timestamps, a name, hashtags and
 * pack ids held as strings, many boolean switches, two more string fields and an integer price
 * tier. The interface has no accessor for a linked Realm object, so any related record is named by
 * an id string here rather than linked.
 */
package io.realm;

import java.util.Date;

public interface LocalIndustryDataRealmProxyInterface {
    public String realmGet$objectId();
    public void realmSet$objectId(String objectId);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date updatedAt);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date createdAt);
    public String realmGet$name();
    public void realmSet$name(String name);
    public String realmGet$hashtags();
    public void realmSet$hashtags(String hashtags);
    public String realmGet$mappedIndustryObjectId();
    public void realmSet$mappedIndustryObjectId(String mappedIndustryObjectId);
    /**
     * Both pack id fields are a single String rather than a list, so several ids must be packed
     * into it by the writer and split apart by the reader.
     */
    public String realmGet$stockPackIds();
    public void realmSet$stockPackIds(String stockPackIds);
    public String realmGet$teamPackIds();
    public void realmSet$teamPackIds(String teamPackIds);
    /**
     * The boolean switches from here on are plain primitives, so an unset one reads as false.
     */
    public boolean realmGet$enterprise();
    public void realmSet$enterprise(boolean enterprise);
    public boolean realmGet$publiclyAvailable();
    public void realmSet$publiclyAvailable(boolean publiclyAvailable);
    public boolean realmGet$usedStockContentIsLimitedToUser();
    public void realmSet$usedStockContentIsLimitedToUser(boolean usedStockContentIsLimitedToUser);
    public boolean realmGet$showAllTeamMembers();
    public void realmSet$showAllTeamMembers(boolean showAllTeamMembers);
    public boolean realmGet$forcePacks();
    public void realmSet$forcePacks(boolean forcePacks);
    public boolean realmGet$userPay();
    public void realmSet$userPay(boolean userPay);
    public boolean realmGet$allowPersonalURL();
    public void realmSet$allowPersonalURL(boolean allowPersonalURL);
    public boolean realmGet$allowInviteToShare();
    public void realmSet$allowInviteToShare(boolean allowInviteToShare);
    public boolean realmGet$forceInviteToShare();
    public void realmSet$forceInviteToShare(boolean forceInviteToShare);
    public boolean realmGet$showOnlyUsersScheduledPosts();
    public void realmSet$showOnlyUsersScheduledPosts(boolean showOnlyUsersScheduledPosts);
    public boolean realmGet$limitBoostToPushToAdmin();
    public void realmSet$limitBoostToPushToAdmin(boolean limitBoostToPushToAdmin);
    public boolean realmGet$noTeamFeed();
    public void realmSet$noTeamFeed(boolean noTeamFeed);
    public String realmGet$customUpgradeWebpage();
    public void realmSet$customUpgradeWebpage(String customUpgradeWebpage);
    public String realmGet$promoImageUrl();
    public void realmSet$promoImageUrl(String promoImageUrl);
    /**
     * priceTier is a plain int, and nothing in this interface limits its range.
     */
    public int realmGet$priceTier();
    public void realmSet$priceTier(int priceTier);
}
