/*
 * Declares realmGet$/realmSet$ accessor pairs for a pack record's fields: strings, an int
 * freeItemCount, two double minimum-version values, Dates and boolean flags. The elements accessor
 * is typed RealmList<OSElementRLM>, so a pack links to its element objects directly, while an
 * element points back to its pack only by a packId String. The number types differ: freeItemCount
 * is an int, minVersion and minVersionAndroid are doubles, and none of the primitive accessors can
 * hold null.
 */
package io.realm;

import com.jalnovik.androidstudioeditor.data.database.OSElementRLM;

import java.util.Date;

public interface OSPackRLMRealmProxyInterface {
    public String realmGet$objectId();
    public void realmSet$objectId(String value);
    public String realmGet$packRemixIdsString();
    public void realmSet$packRemixIdsString(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$subtitle();
    public void realmSet$subtitle(String value);
    public String realmGet$iconFileURLString();
    public void realmSet$iconFileURLString(String value);
    public int realmGet$freeItemCount();
    public void realmSet$freeItemCount(int value);
    public String realmGet$productId();
    public void realmSet$productId(String value);
    public boolean realmGet$isFree();
    public void realmSet$isFree(boolean value);
    /**
     * Both minimum-version accessors use double rather than String, so a version is read and
     * written as a single number.
     */
    public double realmGet$minVersion();
    public void realmSet$minVersion(double value);
    public double realmGet$minVersionAndroid();
    public void realmSet$minVersionAndroid(double value);
    public boolean realmGet$isFeatured();
    public void realmSet$isFeatured(boolean value);
    public String realmGet$featuredDescription2();
    public void realmSet$featuredDescription2(String value);
    public String realmGet$featurediPadFileURLString();
    public void realmSet$featurediPadFileURLString(String value);
    public String realmGet$featured2FileURLString();
    public void realmSet$featured2FileURLString(String value);
    public String realmGet$logo2FileURLString();
    public void realmSet$logo2FileURLString(String value);
    public String realmGet$elements2FileURLString();
    public void realmSet$elements2FileURLString(String value);
    public boolean realmGet$isEmbedded();
    public void realmSet$isEmbedded(boolean value);
    public Date realmGet$createdTime();
    public void realmSet$createdTime(Date value);
    public Date realmGet$updatedTime();
    public void realmSet$updatedTime(Date value);
    public String realmGet$urlString();
    public void realmSet$urlString(String value);
    public String realmGet$urlDescription();
    public void realmSet$urlDescription(String value);
    public boolean realmGet$publicPack();
    public void realmSet$publicPack(boolean value);
    public boolean realmGet$isHidden();
    public void realmSet$isHidden(boolean value);
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * This is the only link field here, and its element type is OSElementRLM, the one model type
     * this interface imports.
     */
    public RealmList<OSElementRLM> realmGet$elements();
    public void realmSet$elements(RealmList<OSElementRLM> value);
}
