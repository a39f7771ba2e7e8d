/*
 * Read-only view of an element: id, name, type and subtype, keywords, thumbnail and asset URL
 * strings, parameter string, MD5 string, pack id, timestamps, version and status flags.
 */
package com.jalnovik.androidstudioeditor.data.database;

import java.util.Date;

public interface IElement {

    String getObjectId();

    String getName();

    String getType();

    String getSubtype();

    String getKeywords();

    String getThumbnailURLString();

    String getAssetName();

    String getAssetURLString();

    String getParamsString();

    String getMd5();

    String getPackId();

    Date getUpdatedTime();

    Date getCreatedTime();

    int getVersion();

    boolean isBrandr();

    boolean isEmbedded();

    boolean isActive();

    boolean isBrandrTeamElement();

    boolean isSearchable();
}
