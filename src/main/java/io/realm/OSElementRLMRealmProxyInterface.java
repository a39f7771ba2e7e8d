/*
 * Declares realmGet$/realmSet$ accessor pairs for an element record's fields: strings, created and
 * updated Dates, an int version and several boolean flags. This interface has no RealmList. An
 * element's pack is held as the packId String, unlike OSPackRLMRealmProxyInterface, which holds
 * its elements as a RealmList<OSElementRLM>. The getter and setter of each pair share one value
 * type, so a value read with a getter can be written back with the matching setter.
 */
package io.realm;

import java.util.Date;

public interface OSElementRLMRealmProxyInterface {
    public String realmGet$objectId();
    public void realmSet$objectId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$thumbnailURLString();
    public void realmSet$thumbnailURLString(String value);
    public String realmGet$assetURLString();
    public void realmSet$assetURLString(String value);
    public String realmGet$assetName();
    public void realmSet$assetName(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$subtype();
    public void realmSet$subtype(String value);
    public String realmGet$paramsString();
    public void realmSet$paramsString(String value);
    public Date realmGet$updatedTime();
    public void realmSet$updatedTime(Date value);
    public Date realmGet$createdTime();
    public void realmSet$createdTime(Date value);
    /**
     * The pack is referenced by a String, so a maintainer following links from an element has to
     * match it against pack objectId values themselves.
     */
    public String realmGet$packId();
    public void realmSet$packId(String value);
    public boolean realmGet$embedded();
    public void realmSet$embedded(boolean value);
    public boolean realmGet$active();
    public void realmSet$active(boolean value);
    public boolean realmGet$searchable();
    public void realmSet$searchable(boolean value);
    public String realmGet$md5();
    public void realmSet$md5(String value);
    public String realmGet$keywords();
    public void realmSet$keywords(String value);
    /**
     * Declared as a primitive int, so it can never be null, unlike the String and Date accessors.
     */
    public int realmGet$version();
    public void realmSet$version(int value);
    public boolean realmGet$isBrandr();
    public void realmSet$isBrandr(boolean value);
    public boolean realmGet$isBrandrTeamElement();
    public void realmSet$isBrandrTeamElement(boolean value);
}
