package com.jalnovik.androidstudioeditor.data.database;

import android.support.annotation.NonNull;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class RealmUtils
{
	/**
	 * Shared by every getDefaultRealm call.
	 */
	protected static RealmConfiguration defaultRealmConfiguration;

	/**
	 * Sets the default realm configuration, only if none is set yet
	 */
	public static void setDefaultRealmConfiguration( RealmConfiguration configuration )
	{
		// The first configuration wins; later calls are ignored.
		if ( defaultRealmConfiguration == null )
		{
			defaultRealmConfiguration = configuration;
		}
	}


	/**
	 * Gets the default realm instance
	 * @return the default instance
	 */
	public static Realm getDefaultRealm()
	{
		// Each call opens an instance that the caller must close, as getUpdateDate does in its
		// finally block.
		return Realm.getInstance( defaultRealmConfiguration );
	}


	/**
	 * Gets a RealmObject from the database provided the primary key name and value
	 * @param realm the realm repository you are querying
	 * @param roClass the class of the RealmObject you are querying
	 * @param primaryKeyName the name of the primary key
	 * @param primaryKey the value of the primary key you are querying
	 * @param <RO> the RealmObject type
	 * @return the RealmObject
	 */
	public static <RO extends RealmObject> RO getRealmObject( @NonNull Realm realm, @NonNull Class<RO> roClass, @NonNull String primaryKeyName,
			@NonNull String primaryKey )
	{
		RealmQuery<RO> query = realm.where( roClass );
		// Returns null when nothing matches. On a primary key field at most one object can match.
		return query.equalTo( primaryKeyName, primaryKey ).findFirst();
	}


	/**
	 * Runs a Query and copies its results into a List
	 * @param query the query to run, which returns RealmResults
	 * @param <RO> the Realm Object type
	 * @return the List of results
	 */
	public static <RO extends RealmObject> List<RO> getQueryResults( RealmQuery<RO> query )
	{
		RealmResults<RO> results = query.findAll();
		// A plain list snapshot that does not update when the database changes. Its objects are
		// still managed by the realm the query ran on.
		return new ArrayList<RO>( results );
	}
}
