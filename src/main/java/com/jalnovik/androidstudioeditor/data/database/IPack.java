/*
 * Read-only view of a pack: ids, type, titles and descriptions, URL strings for icon, logo,
 * featured images and element data, minimum versions, timestamps, visibility, price and featured
 * flags, free item count and its elements as a Realm list.
 */
package com.jalnovik.androidstudioeditor.data.database;

import io.realm.RealmList;

import java.util.Date;

public interface IPack {

    String getObjectId();

    String getProductId();

    String getType();

    String getTitle();

    String getSubtitle();

    String getIconFileURLString();

    String getUrlDescription();

    String getPackRemixIdsString();

    double getMinVersion();

    double getMinVersionAndroid();

    Date getUpdatedTime();

    Date getCreatedTime();

    boolean isHidden();

    boolean isPublicPack();

    String getFeatured2FileURLString();

    String getLogo2FileURLString();

    String getElements2FileURLString();

    boolean isEmbedded();

    boolean isFree();

    int getFreeItemCount();

    boolean isFeatured();

    RealmList<OSElementRLM> getElements();

    String getFeaturediPadFileURLString();

    String getUrlString();

    String getFeaturedDescription2();
}
