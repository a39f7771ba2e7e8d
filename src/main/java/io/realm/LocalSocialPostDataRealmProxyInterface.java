/*
 * Declares the read and write accessors Realm uses for each persisted field of a social post
 * record, one realmGet$ and one realmSet$ per field, with matching types. Plain values cover text,
 * int counters and timestamps. Five accessor pairs link the post to other stored records: its
 * social account, its user, its project, its team and another post of the same type.
 */
package io.realm;

import com.dravitia.designforce.common.models.local.LocalProjectData;
import com.dravitia.designforce.common.models.local.LocalSocialAccountData;
import com.dravitia.designforce.common.models.local.LocalSocialPostData;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalUserData;

import java.util.Date;

public interface LocalSocialPostDataRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$caption();
    public void realmSet$caption(String value);
    public String realmGet$link();
    public void realmSet$link(String value);
    /**
     * The counters are primitive ints, so an unset count reads as zero rather than null.
     */
    public int realmGet$likeCount();
    public void realmSet$likeCount(int value);
    public int realmGet$commentCount();
    public void realmSet$commentCount(int value);
    public int realmGet$repostCount();
    public void realmSet$repostCount(int value);
    public int realmGet$engagementCount();
    public void realmSet$engagementCount(int value);
    public int realmGet$maximumReach();
    public void realmSet$maximumReach(int value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
    public Date realmGet$syncTime();
    public void realmSet$syncTime(Date value);
    public String realmGet$postId();
    public void realmSet$postId(String value);
    public LocalSocialAccountData realmGet$socialAccount();
    public void realmSet$socialAccount(LocalSocialAccountData value);
    public LocalUserData realmGet$user();
    public void realmSet$user(LocalUserData value);
    public LocalProjectData realmGet$project();
    public void realmSet$project(LocalProjectData value);
    public LocalTeamData realmGet$team();
    public void realmSet$team(LocalTeamData value);
    /**
     * The parent link is typed to the post model itself, so one post can refer to another;
     * following parents ends when the getter returns null.
     */
    public LocalSocialPostData realmGet$parent();
    public void realmSet$parent(LocalSocialPostData value);
}
