/*
 * Holds one pack record in a Realm database: its key, display text, flags, minimum-version
 * numbers, asset URL strings, timestamps, a type string, a free-item count and an ordered list of
 * OSElementRLM entries. Each public getter and setter goes through a matching realmGet$ or
 * realmSet$ accessor, so the same calls work on a plain instance and on a Realm-managed one. The
 * static helper isLinkPack reads only the type string, treating any type that starts with "l-" as
 * a linked pack. getElementsForPack uses that test to choose between handing back the pack's own
 * element list and building a filtered list of active elements.
 */
package com.jalnovik.androidstudioeditor.data.database;

import android.support.annotation.NonNull;

import io.realm.OSPackRLMRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class OSPackRLM extends RealmObject implements IMutablePack, OSPackRLMRealmProxyInterface
{

	/**
	 * Starting value of freeItemCount for every new instance.
	 */
	public static final int DEFAULT_FREE_ITEM_COUNT = 6;


	@PrimaryKey
	@Required
	private String objectId;
	@Required
	private String title = "";
	@Required
	private String subtitle = " ";
	@Required
	private String productId = "";
	@Required
	private String urlString = "";
	@Required
	private String urlDescription = "";

	/**
	 * A new pack starts not featured, free, not hidden and not embedded.
	 */
	private boolean isFeatured = false;
	private boolean isFree = true;
	private boolean isHidden = false;
	private boolean isEmbedded = false;
	/**
	 * Both version thresholds start at 3.0 until a setter replaces them.
	 */
	private double minVersion = 3.0;
	private double minVersionAndroid = 3.0;

	@Required
	private String iconFileURLString = "";
	@Required
	private String logo2FileURLString = "";
	@Required
	private String elements2FileURLString = "";
	@Required
	private String featured2FileURLString = "";
	@Required
	private String featurediPadFileURLString = "";
	@Required
	private String featuredDescription2 = "";
	@Required
	private String packRemixIdsString = "";

	/**
	 * Starts as an empty unmanaged list, so getElements never returns null on a new instance.
	 */
	private RealmList<OSElementRLM> elements = new RealmList<>();

	private boolean publicPack = true;

	@NonNull
	@Required
	private Date updatedTime = new Date(0);
	@NonNull
	@Required
	private Date createdTime = new Date(0);

	@Required
	private String type = "";

	/**
	 * Initialised from DEFAULT_FREE_ITEM_COUNT, so it is 6 until setFreeItemCount is called.
	 */
	private int freeItemCount = DEFAULT_FREE_ITEM_COUNT;


	/**
	 * Getters read through realmGet$ rather than the field. A Realm-managed proxy can then supply
	 * the stored value, while an unmanaged instance simply returns its field.
	 */
	public String getObjectId()
	{
		return realmGet$objectId();
	}
	public void setObjectId( String objectId )
	{
		realmSet$objectId( objectId );

	}


	public String getTitle()
	{
		return realmGet$title();
	}
	public void setTitle( String title )
	{
		realmSet$title( title );

	}


	public String getSubtitle()
	{
		return realmGet$subtitle();
	}
	public void setSubtitle( String subtitle )
	{
		realmSet$subtitle( subtitle );

	}


	public String getProductId()
	{
		return realmGet$productId();
	}
	public void setProductId( String productId )
	{
		realmSet$productId( productId );

	}


	public String getUrlString()
	{
		return realmGet$urlString();
	}
	public void setUrlString( String urlString )
	{
		realmSet$urlString( urlString );

	}


	public String getUrlDescription()
	{
		return realmGet$urlDescription();
	}
	public void setUrlDescription( String urlDescription )
	{
		realmSet$urlDescription( urlDescription );

	}


	public boolean isFeatured()
	{
		return realmGet$isFeatured();
	}
	public void setFeatured( boolean isFeatured )
	{
		realmSet$isFeatured( isFeatured );
	}


	public boolean isFree()
	{
		return realmGet$isFree();
	}
	public void setFree( boolean isFree )
	{
		realmSet$isFree( isFree );

	}


	public boolean isHidden()
	{
		return realmGet$isHidden();
	}
	public void setHidden( boolean isHidden )
	{
		realmSet$isHidden( isHidden );

	}


	public boolean isEmbedded()
	{
		return realmGet$isEmbedded();
	}
	public void setEmbedded( boolean isEmbedded )
	{
		realmSet$isEmbedded( isEmbedded );

	}


	public double getMinVersion()
	{
		return realmGet$minVersion();
	}
	public void setMinVersion( double minVersion )
	{
		realmSet$minVersion( minVersion );

	}


	public double getMinVersionAndroid()
	{
		return realmGet$minVersionAndroid();
	}
	public void setMinVersionAndroid( double minVersionAndroid )
	{
		realmSet$minVersionAndroid( minVersionAndroid );
	}


	@NonNull
	public Date getUpdatedTime()
	{
		return realmGet$updatedTime();
	}
	public void setUpdatedTime( @NonNull Date updatedTime )
	{
		realmSet$updatedTime( updatedTime );

	}


	@NonNull
	public Date getCreatedTime()
	{
		return realmGet$createdTime();
	}
	public void setCreatedTime( @NonNull Date createdTime )
	{
		realmSet$createdTime( createdTime );

	}


	public String getIconFileURLString()
	{
		return realmGet$iconFileURLString();
	}
	public void setIconFileURLString( String iconFileURLString )
	{
		realmSet$iconFileURLString( iconFileURLString );

	}


	public String getLogo2FileURLString()
	{
		return realmGet$logo2FileURLString();
	}
	public void setLogo2FileURLString( String logo2FileURLString )
	{
		realmSet$logo2FileURLString( logo2FileURLString );

	}


	public String getElements2FileURLString()
	{
		return realmGet$elements2FileURLString();
	}
	public void setElements2FileURLString( String elements2FileURLString )
	{
		realmSet$elements2FileURLString( elements2FileURLString );

	}


	public String getFeatured2FileURLString()
	{
		return realmGet$featured2FileURLString();
	}
	public void setFeatured2FileURLString( String featured2FileURLString )
	{
		realmSet$featured2FileURLString( featured2FileURLString );

	}


	public String getFeaturediPadFileURLString()
	{
		return realmGet$featurediPadFileURLString();
	}
	public void setFeaturediPadFileURLString( String featurediPadFileURLString )
	{
		realmSet$featurediPadFileURLString( featurediPadFileURLString );

	}


	public String getFeaturedDescription2()
	{
		return realmGet$featuredDescription2();
	}
	public void setFeaturedDescription2( String featuredDescription2 )
	{
		realmSet$featuredDescription2( featuredDescription2 );

	}


	public String getPackRemixIdsString()
	{
		return realmGet$packRemixIdsString();
	}
	public void setPackRemixIdsString( String packRemixIdsString )
	{
		realmSet$packRemixIdsString( packRemixIdsString );

	}

	/**
	 * Returns the stored list itself with no filtering, even for link packs; use
	 * getElementsForPack when only active elements should count.
	 */
	public RealmList<OSElementRLM> getElements()
	{
		return realmGet$elements();
	}


	/**
	 * Returns the elements to treat as belonging to the pack. For a link pack, only elements whose
	 * params JSON holds "active": true are kept; an element with "active": false, with no "active"
	 * key, with a non-boolean value or with unparsable params is dropped. Any other pack gets its
	 * own element list back unchanged. For example, params {"active":true}, {"active":false} and
	 * {} yield a list holding only the first element.
	 */
	public static RealmList<OSElementRLM> getElementsForPack( OSPackRLM pack )
	{
		RealmList<OSElementRLM> packElements;

		// If the pack is a linked pack then only return the active elements
		if ( OSPackRLM.isLinkPack( pack ) )
		{
			// A new unmanaged list, so adding to or removing from the filtered result never
			// changes the pack's stored elements.
			packElements = new RealmList<>();

			RealmList<OSElementRLM> elements = pack.getElements();

			for ( OSElementRLM element : elements )
			{
				try
				{
					JSONObject elementParameters = new JSONObject( element.getParamsString() );

					if ( elementParameters != null && elementParameters.has( "active" ) )
					{
						// A non-boolean value makes getBoolean throw a JSONException, which the
						// catch below handles, so that element is skipped.
						boolean isActive = elementParameters.getBoolean( "active" );
						if ( isActive )
						{
							packElements.add( element );
						}
					}
				}
				catch ( JSONException e )
				{
					// The failure is only printed. The loop then carries on with the next element,
					// so one bad params string does not stop the rest from being checked.
					e.printStackTrace();
				}
			}
		}
		else
		{
			// The pack's own list, not a copy, so changes made through it affect the pack.
			packElements = pack.getElements();
		}

		return packElements;
	}

	/**
	 * Replaces the whole list reference rather than merging entries into the existing list.
	 */
	public void setElements( RealmList<OSElementRLM> elements )
	{
		realmSet$elements( elements );

	}


	public boolean isPublicPack()
	{
		return realmGet$publicPack();
	}
	public void setPublicPack( boolean publicPack )
	{
		realmSet$publicPack( publicPack );
	}

	/**
	 * Changing the type can change the result of isLinkPack, and with it which elements
	 * getElementsForPack returns.
	 */
	@Override
	public void setType( String type )
	{
		realmSet$type( type );
	}


	/**
	 * Stores the count as given, with no range check.
	 */
	@Override
	public void setFreeItemCount( int freeItemCount )
	{
		realmSet$freeItemCount( freeItemCount );

	}
	public String getType()
	{
		return realmGet$type();
	}

	/**
	 * The test is a plain prefix match: "l-abc" gives true, while "link", "" and null give false.
	 * The null and empty checks return false before startsWith is reached.
	 */
	public static boolean isLinkPack( @NonNull OSPackRLM iPack )
	{
		String packType = iPack.getType();
		if(packType != null && packType.length() != 0  )
		{
			return packType != null && packType.startsWith( "l-" );
		}

		return false;
	}
	@Override
	public int getFreeItemCount()
	{
		return realmGet$freeItemCount();
	}


	/**
	 * These accessors read or write the backing fields directly. They are what the public getters
	 * and setters call, so all access goes through this single layer.
	 */
	@Override
	public Date realmGet$createdTime()
	{
		return createdTime;
	}

	@Override
	public RealmList<OSElementRLM> realmGet$elements()
	{
		return elements;
	}

	@Override
	public String realmGet$elements2FileURLString()
	{
		return elements2FileURLString;
	}

	@Override
	public String realmGet$featured2FileURLString()
	{
		return featured2FileURLString;
	}

	@Override
	public String realmGet$featuredDescription2()
	{
		return featuredDescription2;
	}

	@Override
	public String realmGet$featurediPadFileURLString()
	{
		return featurediPadFileURLString;
	}

	@Override
	public int realmGet$freeItemCount()
	{
		return freeItemCount;
	}

	@Override
	public String realmGet$iconFileURLString()
	{
		return iconFileURLString;
	}

	@Override
	public boolean realmGet$isEmbedded()
	{
		return isEmbedded;
	}

	@Override
	public boolean realmGet$isFeatured()
	{
		return isFeatured;
	}

	@Override
	public boolean realmGet$isFree()
	{
		return isFree;
	}

	@Override
	public boolean realmGet$isHidden()
	{
		return isHidden;
	}

	@Override
	public String realmGet$logo2FileURLString()
	{
		return logo2FileURLString;
	}

	@Override
	public double realmGet$minVersion()
	{
		return minVersion;
	}

	@Override
	public double realmGet$minVersionAndroid()
	{
		return minVersionAndroid;
	}

	@Override
	public String realmGet$objectId()
	{
		return objectId;
	}

	@Override
	public String realmGet$packRemixIdsString()
	{
		return packRemixIdsString;
	}

	@Override
	public String realmGet$productId()
	{
		return productId;
	}

	@Override
	public boolean realmGet$publicPack()
	{
		return publicPack;
	}

	@Override
	public String realmGet$subtitle()
	{
		return subtitle;
	}

	@Override
	public String realmGet$title()
	{
		return title;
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
	public String realmGet$urlDescription()
	{
		return urlDescription;
	}

	@Override
	public String realmGet$urlString()
	{
		return urlString;
	}

	@Override
	public void realmSet$createdTime( Date createdTime )
	{
		this.createdTime = createdTime;
	}

	@Override
	public void realmSet$elements( RealmList<OSElementRLM> elements )
	{
		this.elements = elements;
	}

	@Override
	public void realmSet$elements2FileURLString( String elements2FileURLString )
	{
		this.elements2FileURLString = elements2FileURLString;
	}

	@Override
	public void realmSet$featured2FileURLString( String featured2FileURLString )
	{
		this.featured2FileURLString = featured2FileURLString;
	}

	@Override
	public void realmSet$featuredDescription2( String featuredDescription2 )
	{
		this.featuredDescription2 = featuredDescription2;
	}

	@Override
	public void realmSet$featurediPadFileURLString( String featurediPadFileURLString )
	{
		this.featurediPadFileURLString = featurediPadFileURLString;
	}

	@Override
	public void realmSet$freeItemCount( int freeItemCount )
	{
		this.freeItemCount = freeItemCount;
	}

	@Override
	public void realmSet$iconFileURLString( String iconFileURLString )
	{
		this.iconFileURLString = iconFileURLString;
	}

	@Override
	public void realmSet$isEmbedded( boolean isEmbedded )
	{
		this.isEmbedded = isEmbedded;
	}

	@Override
	public void realmSet$isFeatured( boolean isFeatured )
	{
		this.isFeatured = isFeatured;
	}

	@Override
	public void realmSet$isFree( boolean isFree )
	{
		this.isFree = isFree;
	}

	@Override
	public void realmSet$isHidden( boolean isHidden )
	{
		this.isHidden = isHidden;
	}

	@Override
	public void realmSet$logo2FileURLString( String logo2FileURLString )
	{
		this.logo2FileURLString = logo2FileURLString;
	}

	@Override
	public void realmSet$minVersion( double minVersion )
	{
		this.minVersion = minVersion;
	}

	@Override
	public void realmSet$minVersionAndroid( double minVersionAndroid )
	{
		this.minVersionAndroid = minVersionAndroid;
	}

	@Override
	public void realmSet$objectId( String objectId )
	{
		this.objectId = objectId;
	}

	@Override
	public void realmSet$packRemixIdsString( String packRemixIdsString )
	{
		this.packRemixIdsString = packRemixIdsString;
	}

	@Override
	public void realmSet$productId( String productId )
	{
		this.productId = productId;
	}

	@Override
	public void realmSet$publicPack( boolean publicPack )
	{
		this.publicPack = publicPack;
	}

	@Override
	public void realmSet$subtitle( String subtitle )
	{
		this.subtitle = subtitle;
	}

	@Override
	public void realmSet$title( String title )
	{
		this.title = title;
	}

	@Override
	public void realmSet$type( String type )
	{
		this.type = type;
	}

	@Override
	public void realmSet$updatedTime( Date updatedTime )
	{
		this.updatedTime = updatedTime;
	}

	@Override
	public void realmSet$urlDescription( String urlDescription )
	{
		this.urlDescription = urlDescription;
	}

	@Override
	public void realmSet$urlString( String urlString )
	{
		this.urlString = urlString;
	}
}
