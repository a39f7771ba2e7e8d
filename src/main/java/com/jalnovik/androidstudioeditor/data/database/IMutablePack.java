/*
 * Extends the pack view with one setter for each of its getters, so a pack record can be filled
 * field by field: identity and product id, titles and descriptions, image and data URL strings,
 * minimum versions, timestamps, visibility, price and featured flags, the free item count and the
 * Realm list of elements.
 */
package com.jalnovik.androidstudioeditor.data.database;

import io.realm.RealmList;

import java.util.Date;

public interface IMutablePack extends IPack {

    void setObjectId(String id);

    void setProductId(String id);

    void setType(String type);

    void setTitle(String title);

    void setSubtitle(String subtitle);

    void setIconFileURLString(String url);

    void setUrlDescription(String url);

    void setPackRemixIdsString(String ids);

    void setMinVersion(double minVersion);

    void setMinVersionAndroid(double minVersion);

    void setUpdatedTime(Date updated);

    void setCreatedTime(Date created);

    void setHidden(boolean hidden);

    void setPublicPack(boolean publicPack);

    void setFeatured2FileURLString(String url);

    void setLogo2FileURLString(String url);

    void setElements2FileURLString(String url);

    void setEmbedded(boolean embedded);

    void setFree(boolean free);

    void setFreeItemCount(int freeCount);

    void setElements(RealmList<OSElementRLM> elements);

    void setFeatured(boolean featured);

    void setFeaturediPadFileURLString(String title);

    void setUrlString(String title);

    void setFeaturedDescription2(String description);
}
