/*
 * Declares the Realm accessor pairs for a user record. It holds profile text and image fields, the
 * email and its verified flag, a refresh time, lists of teams and top posts, and three boolean
 * flags.
 */
package io.realm;

import com.dravitia.designforce.common.models.local.LocalSocialPostData;
import com.dravitia.designforce.common.models.local.LocalTeamData;

import java.util.Date;

public interface LocalUserDataRealmProxyInterface {
    public String realmGet$objectId();
    public void realmSet$objectId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$profileImageUrl();
    public void realmSet$profileImageUrl(String value);
    public Date realmGet$profileUpdated();
    public void realmSet$profileUpdated(Date value);
    public int realmGet$profileImageNumber();
    public void realmSet$profileImageNumber(int value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public boolean realmGet$emailVerified();
    public void realmSet$emailVerified(boolean value);
    public Date realmGet$refreshTime();
    public void realmSet$refreshTime(Date value);
    /**
     * teams and topPerformingSocialPosts are lists of linked records. The post model also holds a
     * single user link, so the relation between a user and a post can be reached from either side.
     */
    public RealmList<LocalTeamData> realmGet$teams();
    public void realmSet$teams(RealmList<LocalTeamData> value);
    public RealmList<LocalSocialPostData> realmGet$topPerformingSocialPosts();
    public void realmSet$topPerformingSocialPosts(RealmList<LocalSocialPostData> value);
    public boolean realmGet$dataAvailable();
    public void realmSet$dataAvailable(boolean value);
    /**
     * currentUser, like dataAvailable, is a per-record boolean stored separately on each user
     * record.
     */
    public boolean realmGet$currentUser();
    public void realmSet$currentUser(boolean value);
    public boolean realmGet$publishToCameraRoll();
    public void realmSet$publishToCameraRoll(boolean value);
}
