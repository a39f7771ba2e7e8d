/*
 * Keeps one last-update timestamp per class-name key in a Realm database. getUpdateTime finds the
 * row for a key or creates it with an epoch time. getUpdateDate opens the default realm, reads the
 * time and closes the realm, returning null on any failure. getLastUpdateDate turns that null into
 * the epoch.
 */
package com.jalnovik.androidstudioeditor.data.database;

import android.support.annotation.NonNull;
import android.util.Log;

import io.realm.OSUpdateTimeRLMRealmProxyInterface;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

public class OSUpdateTimeRLM extends RealmObject implements OSUpdateTimeRLMRealmProxyInterface
{
	private static final String TAG = "OSUpdateTimeRLM";

	@PrimaryKey
	@Required
	private String className;

	@NonNull
	@Required
	private Date updateTime = new Date( 0 );


	@NonNull
	public static OSUpdateTimeRLM getUpdateTime( @NonNull Realm realm, @NonNull String className )
	{
		OSUpdateTimeRLM updateTime = RealmUtils.getRealmObject( realm, OSUpdateTimeRLM.class, "className", className );
		if ( updateTime == null )
		{
			OSUpdateTimeRLM newUpdateTime = new OSUpdateTimeRLM();
			newUpdateTime.setClassName( className );
			// The write runs in its own transaction. Calling this method while this realm already
			// has a transaction open would attempt a nested transaction, which Realm does not
			// allow.
			realm.beginTransaction();
			updateTime = realm.copyToRealmOrUpdate( newUpdateTime );
			realm.commitTransaction();
		}
		return updateTime;
	}


	public static Date getUpdateDate( @NonNull String className )
	{
		Date updateTime = null;
		Realm realm = null;
		try
		{
			realm = RealmUtils.getDefaultRealm();

			OSUpdateTimeRLM updateTimeRLM = getUpdateTime( realm, className );
			// The Date is read while the realm is still open, because the managed object cannot be
			// used after close in the finally block.
			updateTime = updateTimeRLM.getUpdateTime();
		}
		catch ( Exception e )
		{
			// Any exception is logged and the method returns null instead of throwing.
			Log.e( TAG, "Error getting the update time for " + className, e );
		}
		finally
		{
			if ( realm != null )
			{
				realm.close();
			}
		}
		return updateTime;
	}


	@NonNull
	public static Date getLastUpdateDate( @NonNull String className )
	{
		Date updateTime = getUpdateDate( className );
		if ( updateTime == null )
		{
			// A missing time falls back to the epoch, so callers always receive a Date.
			updateTime = new Date( 0 );
		}
		return updateTime;
	}


	public String getClassName()
	{
		return realmGet$className();
	}
	public void setClassName( String className )
	{
		realmSet$className( className );

	}


	@NonNull
	public Date getUpdateTime()
	{
		return realmGet$updateTime();
	}
	public void setUpdateTime( @NonNull Date updateTime )
	{
		realmSet$updateTime( updateTime );

	}


	@Override
	public String realmGet$className()
	{
		return className;
	}

	@Override
	public Date realmGet$updateTime()
	{
		return updateTime;
	}

	@Override
	public void realmSet$className( String className )
	{
		this.className = className;
	}

	@Override
	public void realmSet$updateTime( Date updateTime )
	{
		this.updateTime = updateTime;
	}

}
