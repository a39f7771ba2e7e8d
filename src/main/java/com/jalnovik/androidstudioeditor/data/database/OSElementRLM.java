/*
 * Stores one element's metadata as a Realm object keyed by objectId. Its public getters and
 * setters satisfy IMutableElement by delegating to realmGet$/realmSet$ methods that read and write
 * the fields. getElement fetches a stored element by its primary key. isCrop classifies any
 * IElement by passing its type string to ElementType. Fields start with non-null defaults so that
 * new unmanaged instances meet the @Required and @NonNull markings, except type and objectId,
 * which start null.
 */
package com.jalnovik.androidstudioeditor.data.database;

import android.support.annotation.NonNull;

import io.realm.OSElementRLMRealmProxyInterface;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

public class OSElementRLM extends RealmObject implements IMutableElement, OSElementRLMRealmProxyInterface
{
	/**
	 * Must match the objectId field's name, since getElement queries Realm by this string.
	 */
	public static final String PRIMARY_KEY_NAME = "objectId";

	@Required
	private String name = "";
	@Required
	private String assetName = "";
	@PrimaryKey
	@Required
	private String objectId;
	@Required
	private String md5 = "1";
	@Required
	private String type;
	@Required
	private String subtype = "";
	@Required
	private String assetURLString = "";
	@Required
	private String thumbnailURLString = "";

	private boolean active = false;
	private boolean searchable = false;
	private boolean embedded = false;
	private boolean isBrandr = false;
	private boolean isBrandrTeamElement = false;

	@Required
	private String packId = "";
	/**
	 * Starts as an empty JSON object string.
	 */
	@Required
	private String paramsString = "{}";
	@Required
	private String keywords = "";
	private int version = 40;

	@NonNull
	@Required
	private Date updatedTime = new Date(0);
	@NonNull
	@Required
	private Date createdTime = new Date(0);

	/**
	 * Returns whatever RealmUtils.getRealmObject finds for this objectId in the given open Realm.
	 */
	public static OSElementRLM getElement(Realm realm, String elementId)
	{
		return RealmUtils.getRealmObject(realm, OSElementRLM.class, PRIMARY_KEY_NAME, elementId);
	}


	/**
	 * Returns true if the element is a crop.
	 */
	public static boolean isCrop(IElement element)
	{
		// Reads only getType, so it works for any IElement implementation, not just Realm rows.
		return ElementType.isCrop(element.getType());
	}

	/**
	 * Each public accessor delegates to the matching realmGet$/realmSet$ method below.
	 */
	@Override
	public String getName()
	{
		return realmGet$name();
	}

	@Override
	public void setName(String name)
	{
		realmSet$name(name);
	}

	@Override
	public String getAssetName()
	{
		return realmGet$assetName();
	}

	@Override
	public void setAssetName(String assetName)
	{
		realmSet$assetName(assetName);
	}

	@Override
	public String getObjectId()
	{
		return realmGet$objectId();
	}

	@Override
	public void setObjectId(String objectId)
	{
		realmSet$objectId(objectId);
	}

	@Override
	public String getMd5()
	{
		return realmGet$md5();
	}

	@Override
	public void setMd5(String md5)
	{
		realmSet$md5(md5);
	}

	@Override
	public String getType()
	{
		return realmGet$type();
	}

	@Override
	public void setType(String type)
	{
		realmSet$type(type);
	}

	@Override
	public String getSubtype()
	{
		return realmGet$subtype();
	}

	@Override
	public void setSubtype(String subtype)
	{
		realmSet$subtype(subtype);
	}

	@Override
	public String getAssetURLString()
	{
		return realmGet$assetURLString();
	}

	@Override
	public void setAssetURLString(String assetURLString)
	{
		realmSet$assetURLString(assetURLString);
	}

	@Override
	public String getThumbnailURLString()
	{
		return realmGet$thumbnailURLString();
	}

	@Override
	public void setThumbnailURLString(String thumbnailURLString)
	{
		realmSet$thumbnailURLString(thumbnailURLString);
	}

	@NonNull
	@Override
	public Date getUpdatedTime()
	{
		return realmGet$updatedTime();
	}

	@Override
	public void setUpdatedTime(@NonNull Date updatedTime)
	{
		realmSet$updatedTime(updatedTime);
	}

	@NonNull
	@Override
	public Date getCreatedTime()
	{
		return realmGet$createdTime();
	}

	@Override
	public void setCreatedTime(@NonNull Date createdTime)
	{
		realmSet$createdTime(createdTime);
	}

	@Override
	public boolean isActive()
	{
		return realmGet$active();
	}

	@Override
	public void setActive(boolean active)
	{
		realmSet$active(active);
	}

	@Override
	public boolean isSearchable()
	{
		return realmGet$searchable();
	}

	@Override
	public void setSearchable(boolean searchable)
	{
		realmSet$searchable(searchable);
	}

	@Override
	public boolean isEmbedded()
	{
		return realmGet$embedded();
	}

	@Override
	public void setEmbedded(boolean embedded)
	{
		realmSet$embedded(embedded);
	}

	@Override
	public String getPackId()
	{
		return realmGet$packId();
	}

	@Override
	public void setPackId(String packId)
	{
		realmSet$packId(packId);
	}

	@Override
	public String getParamsString()
	{
		return realmGet$paramsString();
	}

	@Override
	public void setParamsString(String paramsString)
	{
		realmSet$paramsString(paramsString);
	}

	@Override
	public String getKeywords()
	{
		return realmGet$keywords();
	}

	@Override
	public void setKeywords(String keywords)
	{
		realmSet$keywords(keywords);
	}

	@Override
	public int getVersion()
	{
		return realmGet$version();
	}

	@Override
	public void setVersion(int version)
	{
		realmSet$version(version);
	}

	/**
	 * The field is named isBrandr, so this pair maps to realmGet$isBrandr and realmSet$isBrandr,
	 * even though the setter is named setBrandr.
	 */
	@Override
	public boolean isBrandr()
	{
		return realmGet$isBrandr();
	}

	@Override
	public void setBrandr(boolean isBrandr)
	{
		realmSet$isBrandr(isBrandr);
	}

	@Override
	public boolean isBrandrTeamElement()
	{
		return realmGet$isBrandrTeamElement();
	}

	@Override
	public void setBrandrTeamElement(boolean isBrandrTeamElement)
	{
		realmSet$isBrandrTeamElement(isBrandrTeamElement);
	}

	/**
	 * These realmGet$/realmSet$ methods read and write the fields directly, one pair per field,
	 * and back the public accessors above.
	 */
	@Override
	public boolean realmGet$active()
	{
		return active;
	}

	@Override
	public String realmGet$assetName()
	{
		return assetName;
	}

	@Override
	public String realmGet$assetURLString()
	{
		return assetURLString;
	}

	@Override
	public Date realmGet$createdTime()
	{
		return createdTime;
	}

	@Override
	public boolean realmGet$embedded()
	{
		return embedded;
	}

	@Override
	public boolean realmGet$isBrandr()
	{
		return isBrandr;
	}

	@Override
	public boolean realmGet$isBrandrTeamElement()
	{
		return isBrandrTeamElement;
	}

	@Override
	public String realmGet$keywords()
	{
		return keywords;
	}

	@Override
	public String realmGet$md5()
	{
		return md5;
	}

	@Override
	public String realmGet$name()
	{
		return name;
	}

	@Override
	public String realmGet$objectId()
	{
		return objectId;
	}

	@Override
	public String realmGet$packId()
	{
		return packId;
	}

	@Override
	public String realmGet$paramsString()
	{
		return paramsString;
	}

	@Override
	public boolean realmGet$searchable()
	{
		return searchable;
	}

	@Override
	public String realmGet$subtype()
	{
		return subtype;
	}

	@Override
	public String realmGet$thumbnailURLString()
	{
		return thumbnailURLString;
	}

	@Override
	public String realmGet$type()
	{
		return type;
	}

	@Override
	public Date realmGet$updatedTime()
	{
		return updatedTime;
	}

	@Override
	public int realmGet$version()
	{
		return version;
	}

	@Override
	public void realmSet$active(boolean active)
	{
		this.active = active;
	}

	@Override
	public void realmSet$assetName(String assetName)
	{
		this.assetName = assetName;
	}

	@Override
	public void realmSet$assetURLString(String assetURLString)
	{
		this.assetURLString = assetURLString;
	}

	@Override
	public void realmSet$createdTime(Date createdTime)
	{
		this.createdTime = createdTime;
	}

	@Override
	public void realmSet$embedded(boolean embedded)
	{
		this.embedded = embedded;
	}

	@Override
	public void realmSet$isBrandr(boolean isBrandr)
	{
		this.isBrandr = isBrandr;
	}

	@Override
	public void realmSet$isBrandrTeamElement(boolean isBrandrTeamElement)
	{
		this.isBrandrTeamElement = isBrandrTeamElement;
	}

	@Override
	public void realmSet$keywords(String keywords)
	{
		this.keywords = keywords;
	}

	@Override
	public void realmSet$md5(String md5)
	{
		this.md5 = md5;
	}

	@Override
	public void realmSet$name(String name)
	{
		this.name = name;
	}

	@Override
	public void realmSet$objectId(String objectId)
	{
		this.objectId = objectId;
	}

	@Override
	public void realmSet$packId(String packId)
	{
		this.packId = packId;
	}

	@Override
	public void realmSet$paramsString(String paramsString)
	{
		this.paramsString = paramsString;
	}

	@Override
	public void realmSet$searchable(boolean searchable)
	{
		this.searchable = searchable;
	}

	@Override
	public void realmSet$subtype(String subtype)
	{
		this.subtype = subtype;
	}

	@Override
	public void realmSet$thumbnailURLString(String thumbnailURLString)
	{
		this.thumbnailURLString = thumbnailURLString;
	}

	@Override
	public void realmSet$type(String type)
	{
		this.type = type;
	}

	@Override
	public void realmSet$updatedTime(Date updatedTime)
	{
		this.updatedTime = updatedTime;
	}

	@Override
	public void realmSet$version(int version)
	{
		this.version = version;
	}
}
