/*
 * Decides whether stored elements, remix projects and packs can be used by comparing their version
 * numbers with EditorConfig's layer version; anything at or below it counts as supported. Element
 * checks look each name up in a Realm, opening and closing the default Realm when the caller gives
 * none, and fail on the first missing or too-new element. isRemixSupported collects element names
 * and types from a project JSON's overlays before running the typed check. Pack checks come in two
 * forms: one logs a missing pack and reports unsupported, the other lets
 * LayerVersionErrorPackMissing reach the caller.
 */
package com.jalnovik.androidstudioeditor.data;

import android.support.annotation.NonNull;
import android.util.Log;

import com.jalnovik.androidstudioeditor.data.database.ElementType;
import com.jalnovik.androidstudioeditor.data.database.ElementWrapper;
import com.jalnovik.androidstudioeditor.data.database.IElement;
import com.jalnovik.androidstudioeditor.data.database.LayerVersionErrorPackMissing;
import com.jalnovik.androidstudioeditor.data.database.OSElementRLM;
import com.jalnovik.androidstudioeditor.data.database.PackWrapper;
import com.jalnovik.androidstudioeditor.data.database.RealmUtils;
import com.jalnovik.androidstudioeditor.data.layers.LayerFactory;

import io.realm.Realm;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditorConfigUtils
{

	private static final String TAG = "EditorConfigUtils";

	public static boolean isElementSupported(int version)
	{
		// Example: with a layer version of 45, version 45 passes and 46 fails.
		return version <= EditorConfig.getLayerVersion();
	}

	public static boolean isElementSupported(@NonNull IElement element)
	{
		return isElementSupported(element.getVersion());
	}

	public static boolean areElementsSupported(Collection<String> elementNameList)
	{
		Realm realm = null;
		try
		{
			realm = RealmUtils.getDefaultRealm();
			return areElementsSupported(realm, elementNameList);
		}
		finally
		{
			// The null check covers getDefaultRealm throwing before assignment; otherwise the
			// Realm is closed even when a lookup throws.
			if (realm != null)
				realm.close();
		}
	}

	public static boolean areElementsSupported(Realm realm, Collection<String> elementNameList)
	{
		// An empty list yields true; the loop stops at the first element that is missing or newer
		// than supported.
		for (String elementName : elementNameList)
		{
			IElement element = OSElementRLM.getElement(realm, elementName);
			if (element == null)
			{
				Log.e(TAG, "Could not check the version number of element " + elementName + " because the element was not found.");
				return false;
			}
			if (!isElementSupported(element))
				return false;
		}
		return true;
	}

	public static boolean areElementsSupported(Map<String, ElementType> elementNameTypeMap)
	{
		Realm realm = null;
		try
		{
			realm = RealmUtils.getDefaultRealm();
			return areElementsSupported(realm, elementNameTypeMap);
		}
		finally
		{
			if (realm != null)
				realm.close();
		}

	}

	private static boolean areElementsSupported(Realm realm, Map<String, ElementType> elementNameTypeMap)
	{
		for (Map.Entry<String, ElementType> elementNameType : elementNameTypeMap.entrySet())
		{
			// Looks up by both name and type, unlike the list overload, which looks up by name
			// through OSElementRLM alone.
			IElement element = ElementWrapper.getElement(realm, elementNameType.getKey(), elementNameType.getValue());
			if (element == null)
			{
				Log.e(TAG, "Could not check the version number of element " + elementNameType.getKey() + " because the element was not found.");
				return false;
			}
			if (!isElementSupported(element))
				return false;
		}
		return true;
	}

	public static boolean isRemixSupported(JSONObject projectJson)
	{
		// Keyed by element name, so two overlays with the same name keep only the type of the
		// later one.
		Map<String, ElementType> elementNameTypeMap = new HashMap<>();
		JSONArray projectArray;
		try
		{
			// A project without an overlays array is reported unsupported.
			projectArray = projectJson.getJSONArray("overlays");
		}
		catch (JSONException e)
		{
			Log.d(TAG, "Could not find the overlays in the project.", e);
			return false;
		}

		for (int i = 0; i < projectArray.length(); ++i)
		{
			JSONObject projectElementJson;

			try
			{
				projectElementJson = projectArray.getJSONObject(i);
				String elementName;
				// svgName wins over font; an overlay with neither makes the whole remix
				// unsupported.
				if (projectElementJson.has("svgName"))
					elementName = projectElementJson.getString("svgName");
				else if (projectElementJson.has("font"))
					elementName = projectElementJson.getString("font");
				else
				{
					Log.e(TAG, "Could not identify a layer in the remix.");
					return false;
				}

				ElementType elementType = LayerFactory.getElementType(projectElementJson);

				// Overlays of UNKNOWN type are skipped rather than rejected, so a remix made only
				// of such overlays yields an empty map and counts as supported.
				if (elementType != ElementType.UNKNOWN)
					elementNameTypeMap.put(elementName, elementType);
			}
			catch (JSONException e)
			{
				Log.e(TAG, "Could not get a project element.", e);
				return false;
			}
		}

		return areElementsSupported(elementNameTypeMap);
	}

	/**
	 * See {@link #isPackSupportedSafe(String)} for safe usage
	 */
	@Deprecated
	public static boolean isPackSupported(@NonNull String pack)
	{
		try
		{
			// A missing pack is printed and treated as unsupported, so callers cannot tell it
			// apart from a pack that is too new.
			return isElementSupported(PackWrapper.getLayerVersion(pack));
		}
		catch (LayerVersionErrorPackMissing layerVersionErrorPackMissing)
		{
			layerVersionErrorPackMissing.printStackTrace();
			return false;
		}
	}

	/**
	 * See {@link #arePacksSupportedSafe(String[])} for safe usage
	 */
	@Deprecated
	public static boolean arePacksSupported(@NonNull String[] packList)
	{
		// Stops at the first unsupported or missing pack; an empty array yields true.
		for (String pack : packList)
		{
			if (!isPackSupported(pack))
				return false;
		}
		return true;
	}

	public static boolean isPackSupportedSafe(@NonNull String pack) throws LayerVersionErrorPackMissing
	{
		return isElementSupported(PackWrapper.getLayerVersion(pack));
	}


	public static boolean arePacksSupportedSafe(@NonNull String[] packList) throws LayerVersionErrorPackMissing
	{
		for (String pack : packList)
		{
			// The first missing pack throws out of the loop, so packs after it are not checked.
			if (!isPackSupportedSafe(pack))
				return false;
		}
		return true;
	}


}
