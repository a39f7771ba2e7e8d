/*
 * Read-only view of a category: id, name, image and thumbnail URL strings, listing flags, update
 * time and packs.
 */
package com.jalnovik.androidstudioeditor.data.database;

import io.realm.RealmList;

import java.util.Date;

public interface ICategory {

    String getObjectId();

    String getName();

    String getImageFileURLString();

    String getPackTitlesArrayString();

    boolean isListed();

    boolean isAllCategory();

    Date getUpdatedTime();

    RealmList<OSPackRLM> getPacks();

    String getThumbnailFileURLString();

}
