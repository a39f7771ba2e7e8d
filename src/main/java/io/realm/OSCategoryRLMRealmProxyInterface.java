/*
 * Declares one realmGet$/realmSet$ accessor pair for each field of a category record: text fields,
 * two boolean flags, an updatedTime Date and a packs list. The packs list is typed
 * RealmList<OSPackRLM>, which links a category directly to OSPackRLM objects rather than to ids.
 */
package io.realm;

import com.jalnovik.androidstudioeditor.data.database.OSPackRLM;

import java.util.Date;

public interface OSCategoryRLMRealmProxyInterface {
    public String realmGet$objectId();
    public void realmSet$objectId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public boolean realmGet$listed();
    public void realmSet$listed(boolean value);
    public String realmGet$thumbnailFileURLString();
    public void realmSet$thumbnailFileURLString(String value);
    public String realmGet$packTitlesArrayString();
    public void realmSet$packTitlesArrayString(String value);
    public boolean realmGet$allCategory();
    public void realmSet$allCategory(boolean value);
    public String realmGet$imageFileURLString();
    public void realmSet$imageFileURLString(String value);
    public Date realmGet$updatedTime();
    public void realmSet$updatedTime(Date value);
    /**
     * This is the only link field here. Its element type is OSPackRLM, which is the one model type
     * this interface imports.
     */
    public RealmList<OSPackRLM> realmGet$packs();
    public void realmSet$packs(RealmList<OSPackRLM> value);
}
