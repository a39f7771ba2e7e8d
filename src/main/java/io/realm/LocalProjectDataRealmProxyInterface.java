/*
 * Accessors for a stored project: ids and timestamps, captions, image size and several image and
 * link URLs, a JSON string, links to its team, owner and social stats record, and counters and
 * flags for likes, remixes and refreshing. Each realmGet$ reads one persisted field and each
 * realmSet$ writes it, and Realm's proxy classes implement the pairs.
 */
package io.realm;

import com.dravitia.designforce.common.models.local.LocalStatsData;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalUserData;

import java.util.Date;

public interface LocalProjectDataRealmProxyInterface {
    public String realmGet$objectId();
    public void realmSet$objectId(String objectId);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date updatedAt);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date createdAt);
    public String realmGet$caption();
    public void realmSet$caption(String caption);
    public String realmGet$feedCaption();
    public void realmSet$feedCaption(String feedCaption);
    /**
     * Width and height are separate ints, so a ratio has to be derived: 1080 by 1350 gives 1080 /
     * 1350 = 0.8, while a height of 0 gives no ratio.
     */
    public int realmGet$imageWidth();
    public void realmSet$imageWidth(int imageWidth);
    public int realmGet$imageHeight();
    public void realmSet$imageHeight(int imageHeight);
    public String realmGet$imageFileUrl();
    public void realmSet$imageFileUrl(String imageFileUrl);
    public String realmGet$thumbnail345Url();
    public void realmSet$thumbnail345Url(String thumbnail345Url);
    public String realmGet$thumbnail576Url();
    public void realmSet$thumbnail576Url(String thumbnail576Url);
    public String realmGet$shortLinkUrlString();
    public void realmSet$shortLinkUrlString(String shortLinkUrlString);
    public boolean realmGet$refreshing();
    public void realmSet$refreshing(boolean refreshing);
    public Date realmGet$refreshAt();
    public void realmSet$refreshAt(Date refreshAt);
    public String realmGet$projectType();
    public void realmSet$projectType(String projectType);
    public boolean realmGet$dataAvailable();
    public void realmSet$dataAvailable(boolean dataAvailable);
    /**
     * The JSON is held as one String; this layer neither parses nor checks it.
     */
    public String realmGet$jsonString();
    public void realmSet$jsonString(String jsonString);
    public String realmGet$basedOn();
    public void realmSet$basedOn(String basedOn);
    public String realmGet$stockObjectId();
    public void realmSet$stockObjectId(String stockObjectId);
    /**
     * team, owner and teamSocialStats are links to other Realm objects and can be null when unset,
     * unlike the int and boolean fields.
     */
    public LocalTeamData realmGet$team();
    public void realmSet$team(LocalTeamData team);
    public LocalUserData realmGet$owner();
    public void realmSet$owner(LocalUserData owner);
    public int realmGet$remixCount();
    public void realmSet$remixCount(int remixCount);
    public int realmGet$likeCount();
    public void realmSet$likeCount(int likeCount);
    public LocalStatsData realmGet$teamSocialStats();
    public void realmSet$teamSocialStats(LocalStatsData teamSocialStats);
    /**
     * likeStatus is a bare int; this interface does not fix which values are allowed.
     */
    public int realmGet$likeStatus();
    public void realmSet$likeStatus(int likeStatus);
    public boolean realmGet$togglingLike();
    public void realmSet$togglingLike(boolean togglingLike);
    public boolean realmGet$autoBrandingAdded();
    public void realmSet$autoBrandingAdded(boolean autoBrandingAdded);
    public String realmGet$trackingString();
    public void realmSet$trackingString(String trackingString);
}
