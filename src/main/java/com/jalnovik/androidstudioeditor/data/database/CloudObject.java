/*
 * Wraps a JSON dictionary from the asset service, with its object id and its creation and update
 * dates pulled out. Its getters are lenient and return null, an empty string or a default instead
 * of throwing. create parses both dates with one DateFormat, and getDate uses the epoch for a date
 * that is missing or fails to parse.
 */
package com.jalnovik.androidstudioeditor.data.database;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudObject
{
	public static final String TAG = "CloudObject";

	public static final String OBJECT_ID_KEY = "objectId";

	public static CloudObject create(final JSONObject dictionary)
	{
		final DateFormat dateFormat = JSONUtils.createDateFormat();
		return create(dictionary,dateFormat);
	}

	/**
	 * Returns null when objectId is absent or is not a String, since the failed cast is caught as
	 * well; missing dates don't stop creation.
	 */
	public static CloudObject create(final JSONObject dictionary, final DateFormat dateFormat)
	{
		final String objectId;

		try
		{
			objectId = (String) dictionary.get(OBJECT_ID_KEY);
		}
		catch (Exception ex)
		{
			Log.e(TAG,"Could not get the object id.",ex);
			return null;

		}
		final Date updatedAt = getDate(dictionary,UPDATED_AT_KEY,dateFormat);
		final Date createdAt = getDate(dictionary,CREATED_AT_KEY,dateFormat);

		final CloudObject result = new CloudObject(dictionary);

		result.setObjectId(objectId);
		result.setUpdatedAt(updatedAt);
		result.setCreatedAt(createdAt);

		return result;
	}

	protected final JSONObject dictionary;
	protected String objectId;
	protected Date updatedAt;
	protected Date createdAt;

	public static final String UPDATED_AT_KEY = "updatedAt";
	public static final String CREATED_AT_KEY = "createdAt";

	public String getObjectId()
	{
		return objectId;
	}

	public void setObjectId(String objectId)
	{
		this.objectId = objectId;
	}

	public Date getUpdatedAt()
	{
		return updatedAt;
	}

	public void setUpdatedAt(Date updatedAt)
	{
		this.updatedAt = updatedAt;
	}

	public Date getCreatedAt()
	{
		return createdAt;
	}

	public void setCreatedAt(Date createdAt)
	{
		this.createdAt = createdAt;
	}

	public boolean containsKey(String key)
	{
		return dictionary.has(key);
	}

	public Object getObject(String key)
	{
		Object o = null;
		try
		{
			o = dictionary.get(key);
		}
		catch (final JSONException ignored)
		{

		}
		return o;
	}

	/**
	 * Unchecked cast: the value is returned as stored in the JSON, so asking for a type that
	 * doesn't match fails with ClassCastException where the caller uses the result, not here.
	 */
	public <T> T get(String key, T defaultValue)
	{
		final Object value = getObject(key);
		if (value == null)
		{
			Log.w(TAG, "Could not find key " + key);
		}
		else
		{
			defaultValue = (T)value;
		}

		return defaultValue;
	}

	/**
	 * Uses toString, so the number 3 gives "3" and a JSON null gives "null"; a missing key gives
	 * null.
	 */
	public String getString(String key)
	{
		String result = null;
		if (dictionary.has(key))
		{
			result = getObject(key).toString();
		}
		return result;
	}

	/**
	 * Returns defaultValue when the key is missing or its value can't be read as a number;
	 * org.json also converts numeric strings such as "2.5".
	 */
	public double getDouble(String key, double defaultValue)
	{
		try
		{
			defaultValue = dictionary.getDouble(key);
		}
		catch (JSONException ignored)
		{

		}
		return defaultValue;
	}

	/**
	 * Reads the url field of a nested file object, and returns an empty string when either level
	 * is missing.
	 */
	public String getFileAbsolutePath(String key)
	{
		final JSONObject jsonObject;
		try
		{
			jsonObject = dictionary.getJSONObject(key);
		}
		catch (JSONException e)
		{
			return "";
		}

		String s = "";
		try
		{
			s = jsonObject.getString("url");
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return s;
	}

	public JSONArray getList(String key)
	{
		JSONArray array = null;
		try
		{
			array = dictionary.getJSONArray(key);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return array;
	}

	/**
	 * Never returns null: a missing key or an unparseable value is logged and gives new Date(0),
	 * the Unix epoch, so callers can't tell it apart from a real epoch date.
	 */
	public static Date getDate(final JSONObject dictionary, final String key, final DateFormat dateFormat)
	{
		Object value = null;
		try
		{
			value = dictionary.get(key);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		Date date;
		if (value == null)
		{
			logDateError(dictionary,key,new Throwable("Null value"));
			date = new Date(0);
		}
		else
		{
			try
			{
				date = JSONUtils.toDate(value,dateFormat);
			}
			catch (ParseException e)
			{
				logDateError(dictionary, key, e);
				date = new Date(0);
			}
		}

		return date;
	}

	/**
	 * Reads objectId from a nested pointer object, and gives null when either level is missing.
	 */
	public String getPointerId(String key)
	{
		String string = null;
		try
		{
			string = dictionary.getJSONObject(key).getString("objectId");
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
		return string;
	}

	protected static void logDateError(final JSONObject dictionary, final String key, final Throwable throwable)
	{
		try
		{
			Log.e(TAG, "Could not get the date " + key + " of the cloud object " + dictionary.getString(OBJECT_ID_KEY), throwable);
		}
		catch (final JSONException ignored)
		{
			Log.e(TAG, "Could not get the date " + key + " of a cloud object", throwable);
		}
	}

	protected CloudObject(final JSONObject dictionary)
	{
		this.dictionary = dictionary;
	}
}
