/*
 * Extends the element view with one setter for each of its getters, letting a record be filled
 * field by field, whether that covers identity and descriptive strings, asset and thumbnail URLs,
 * timestamps, version, pack id or the boolean status flags.
 */
package com.jalnovik.androidstudioeditor.data.database;

import java.util.Date;

public interface IMutableElement extends IElement {

    void setObjectId(String id);

    void setName(String s);

    void setType(String paramString);

    void setSubtype(String paramString);

    void setKeywords(String paramString);

    void setThumbnailURLString(String paramString);

    void setAssetName(String paramString);

    void setParamsString(String paramString);

    void setMd5(String paramString);

    void setUpdatedTime(Date updated);

    void setCreatedTime(Date created);

    void setActive(boolean active);

    void setEmbedded(boolean embedded);

    void setBrandr(boolean brandr);

    void setVersion(int version);

    void setBrandrTeamElement(boolean val);


    void setAssetURLString(String assetURL);

    void setPackId(String packId);

    void setSearchable(boolean searchable);
}
