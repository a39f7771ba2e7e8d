/*
 * Declares the Realm accessor pairs for a team record, which mixes the team's own profile and
 * configuration with local refresh bookkeeping. Boolean flags and Date fields track which areas
 * are being refreshed and when each was last fetched. List fields hold related stats, posts,
 * sections and used stock entries. Single links point to a settings record, a featured section and
 * an industry record. Several id collections are kept as single strings rather than lists.
 */
package io.realm;

import com.dravitia.designforce.common.models.local.LocalIndustryData;
import com.dravitia.designforce.common.models.local.LocalSectionData;
import com.dravitia.designforce.common.models.local.LocalSocialPostData;
import com.dravitia.designforce.common.models.local.LocalStatsData;
import com.dravitia.designforce.common.models.local.LocalTeamSettingsData;
import com.dravitia.designforce.common.models.local.LocalUsedStockData;

import java.util.Date;

public interface LocalTeamDataRealmProxyInterface {
    public String realmGet$objectId();
    public void realmSet$objectId(String value);
    /**
     * The refresh timestamps are nullable Date objects, while the in-progress flags beside them
     * are primitive booleans that read false until set.
     */
    public Date realmGet$refreshAt();
    public void realmSet$refreshAt(Date value);
    public boolean realmGet$refreshing();
    public void realmSet$refreshing(boolean value);
    public Date realmGet$joinRequestRefreshTime();
    public void realmSet$joinRequestRefreshTime(Date value);
    public Date realmGet$inviteRefreshTime();
    public void realmSet$inviteRefreshTime(Date value);
    public Date realmGet$memberRefreshTime();
    public void realmSet$memberRefreshTime(Date value);
    public Date realmGet$usedStockElementsRefreshTime();
    public void realmSet$usedStockElementsRefreshTime(Date value);
    public boolean realmGet$refreshingStats();
    public void realmSet$refreshingStats(boolean value);
    public Date realmGet$statsRefreshTime();
    public void realmSet$statsRefreshTime(Date value);
    public Date realmGet$packAndElementsRefreshTime();
    public void realmSet$packAndElementsRefreshTime(Date value);
    /**
     * User stats and team stats use the same stats model type in two separate lists, so only the
     * list that holds a record, not its type, tells the two kinds apart.
     */
    public RealmList<LocalStatsData> realmGet$userStats();
    public void realmSet$userStats(RealmList<LocalStatsData> value);
    public RealmList<LocalSocialPostData> realmGet$topPerformingSocialPosts();
    public void realmSet$topPerformingSocialPosts(RealmList<LocalSocialPostData> value);
    public RealmList<LocalStatsData> realmGet$teamStats();
    public void realmSet$teamStats(RealmList<LocalStatsData> value);
    public boolean realmGet$isRefreshingScheduledPosts();
    public void realmSet$isRefreshingScheduledPosts(boolean value);
    public Date realmGet$scheduledPostsRefreshTime();
    public void realmSet$scheduledPostsRefreshTime(Date value);
    public Date realmGet$lastScheduledPostUpdatedAtTime();
    public void realmSet$lastScheduledPostUpdatedAtTime(Date value);
    public boolean realmGet$dataAvailable();
    public void realmSet$dataAvailable(boolean value);
    public boolean realmGet$current();
    public void realmSet$current(boolean value);
    public boolean realmGet$inactivated();
    public void realmSet$inactivated(boolean value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$logoFileUrl();
    public void realmSet$logoFileUrl(String value);
    public String realmGet$tint();
    public void realmSet$tint(String value);
    public String realmGet$colors();
    public void realmSet$colors(String value);
    public String realmGet$promoImageUrl();
    public void realmSet$promoImageUrl(String value);
    public String realmGet$website();
    public void realmSet$website(String value);
    public String realmGet$teamPackId();
    public void realmSet$teamPackId(String value);
    /**
     * Pack ids and admin user ids are stored as single strings rather than lists, so any split or
     * join format is handled outside this interface.
     */
    public String realmGet$packIds();
    public void realmSet$packIds(String value);
    public String realmGet$adminUserIds();
    public void realmSet$adminUserIds(String value);
    public String realmGet$shareText();
    public void realmSet$shareText(String value);
    /**
     * The Android minimum app version is a primitive int, so an unset value reads as zero.
     */
    public int realmGet$minAppVersion_Android();
    public void realmSet$minAppVersion_Android(int value);
    /**
     * featuredSection further down is a separate single link of the same section type as this
     * list.
     */
    public RealmList<LocalSectionData> realmGet$sections();
    public void realmSet$sections(RealmList<LocalSectionData> value);
    public LocalTeamSettingsData realmGet$teamSettings();
    public void realmSet$teamSettings(LocalTeamSettingsData value);
    public String realmGet$stockPackIds();
    public void realmSet$stockPackIds(String value);
    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String value);
    public String realmGet$emailDomain();
    public void realmSet$emailDomain(String value);
    public boolean realmGet$appCreated();
    public void realmSet$appCreated(boolean value);
    public boolean realmGet$autoBrandingIsPersonal();
    public void realmSet$autoBrandingIsPersonal(boolean value);
    public String realmGet$autoBrandingLogoUrl();
    public void realmSet$autoBrandingLogoUrl(String value);
    public String realmGet$autoBrandingStyleString();
    public void realmSet$autoBrandingStyleString(String value);
    /**
     * The default remix JSON is kept as raw text, and parsing it is left to callers.
     */
    public String realmGet$defaultRemixJson();
    public void realmSet$defaultRemixJson(String value);
    public RealmList<LocalUsedStockData> realmGet$usedStockObjects();
    public void realmSet$usedStockObjects(RealmList<LocalUsedStockData> value);
    public LocalSectionData realmGet$featuredSection();
    public void realmSet$featuredSection(LocalSectionData value);
    /**
     * memberCount is a stored int rather than a count derived from a list held here.
     */
    public int realmGet$memberCount();
    public void realmSet$memberCount(int value);
    public LocalIndustryData realmGet$industry();
    public void realmSet$industry(LocalIndustryData value);
}
