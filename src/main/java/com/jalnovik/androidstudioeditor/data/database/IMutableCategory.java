/*
 * Extends the category view with one setter for each getter, so an implementation can be filled
 * field by field; the pack titles string must not be null.
 */
package com.jalnovik.androidstudioeditor.data.database;

import android.support.annotation.NonNull;

import io.realm.RealmList;

import java.util.Date;

public interface IMutableCategory extends  ICategory{

    void setObjectId(String str);

    void setName(String str);

    void setImageFileURLString(String str);

    void setPackTitlesArrayString(@NonNull String str);

    void setListed(boolean listed);

    void setAllCategory(boolean all);

    void setUpdatedTime(Date updated);

    void setPacks(RealmList<OSPackRLM> packs);

    void setThumbnailFileURLString(String url);

}
