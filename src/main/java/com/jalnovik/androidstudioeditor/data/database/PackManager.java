package com.jalnovik.androidstudioeditor.data.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A utility class to manage the installed packs list, kept in shared preferences.
 */
public class PackManager
{
	public static final String TAG = "PackManager";

	/** preferences to store the list of packs the user has installed */
	protected static final String INSTALLED_PACKS_KEY = "kOSPackManagerInstalledPackIds";
	protected static final String PACK_MANAGER_PREFERENCES = "PackManagerPreferences";


	/**
	 * Add a pack to the list
	 */
	public static void addPack( Context context, IPack pack )
	{
		SharedPreferences prefs = getSharedPreferences( context );

		// Copy the set, the one returned by the preferences must not be modified
		Set<String> packIds = new HashSet<String>( prefs.getStringSet( INSTALLED_PACKS_KEY, new HashSet<String>() ) );
		String id = pack.getObjectId();
		// Only writes when the id is new, so adding an installed pack twice costs no disk write.
		if ( ! packIds.contains( id ) )
		{
			packIds.add( id );
			setInstalledPackIds( prefs, packIds );
		}
	}


	/**
	 * Removes a pack from the list
	 */
	public static void removePack( Context context, IPack pack )
	{
		SharedPreferences prefs = getSharedPreferences( context );

		// The returned set is a copy, so removing from it before saving does not touch the
		// preferences' own set.
		Set<String> packIds = getInstalledPackIds( prefs );

		String id = pack.getObjectId();
		// remove returns false when the id is absent, and then nothing is written.
		if ( packIds.remove( id ) )
		{
			setInstalledPackIds( prefs, packIds );
		}
	}


	/**
	 * Removes all packs
	 */
	public static void removeAllPacks( Context context )
	{
		SharedPreferences prefs = getSharedPreferences( context );
		if ( prefs.contains( INSTALLED_PACKS_KEY ) )
		{
			SharedPreferences.Editor editor = prefs.edit();
			editor.remove( INSTALLED_PACKS_KEY );
			// commit writes synchronously before returning.
			editor.commit();
		}
	}


	/**
	 * Sets the current pack list to the supplied list
	 */
	public static void setPacks( Context context, List<IPack> packs )
	{
		// Replaces the whole stored list. Duplicate ids collapse into one. An empty list stores an
		// empty set, while removeAllPacks deletes the key instead.
		Set<String> packIds = new HashSet<String>();
		for ( IPack pack : packs )
		{
			packIds.add( pack.getObjectId() );
		}
		SharedPreferences prefs = getSharedPreferences( context );

		setInstalledPackIds( prefs, packIds );
	}


	/**
	 * Gets the installed packs from the local database
	 * @param realm the realm to use
	 */
	public static List<IPack> getInstalledPacks( Realm realm, Context context )
	{
		SharedPreferences prefs = getSharedPreferences( context );
		Set<String> packIds = getInstalledPackIds( prefs );

		List<IPack> packs = new ArrayList<>();

		// HashSet iteration order is unspecified, so the order of the returned packs can change
		// between calls.
		for ( String packId : packIds )
		{
			IPack pack = PackWrapper.getRealmPack( realm, packId );
			if ( pack != null )
			{
				packs.add( pack );
			}
			else
			{
				// A missing pack is only left out of the result; its id stays in the preferences.
				Log.e( TAG, "Could not find local pack " + packId );
			}
		}

		return packs;
	}


	/**
	 * Gets the shared preferences
	 */
	protected static SharedPreferences getSharedPreferences( Context context )
	{
		// Multi-process mode makes each call re-read values written by another process.
		return context.getSharedPreferences( PACK_MANAGER_PREFERENCES, Context.MODE_MULTI_PROCESS );
	}


	/**
	 * Gets the current installed packs
	 */
	protected static Set<String> getInstalledPackIds( SharedPreferences prefs )
	{
		// Copy the set, the one returned by the preferences must not be modified
		return new HashSet<String>( prefs.getStringSet( INSTALLED_PACKS_KEY, new HashSet<String>() ) );
	}


	/**
	 * Save the current pack ids back to the shared preferences
	 */
	protected static void setInstalledPackIds( SharedPreferences prefs, Set<String> packIds )
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putStringSet( INSTALLED_PACKS_KEY, packIds );
		// Synchronous write; the saved set is stored under INSTALLED_PACKS_KEY, replacing the
		// previous one.
		editor.commit();
	}
}
