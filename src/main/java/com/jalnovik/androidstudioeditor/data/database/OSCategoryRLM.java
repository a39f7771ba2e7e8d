/*
 * Keeps a local Realm copy of Studio categories in step with the cloud and rebuilds each
 * category's ordered pack list. syncPackCategories asks the cloud "categories" function for
 * categories newer than the last recorded sync time. It writes each one into Realm through get,
 * update and create inside one transaction, then moves the stored sync time forward. Pack order is
 * kept twice: as the packs RealmList, and as a JSON array string of pack names. getPackIds parses
 * that string back so refreshPacks can re-fetch the packs and rebuild the list in the same order.
 * The readers that take no Realm open and close the default Realm themselves.
 */
package com.jalnovik.androidstudioeditor.data.database;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

import io.realm.OSCategoryRLMRealmProxyInterface;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Studio category stored in Realm.
 */

@SuppressWarnings("unused")
public class OSCategoryRLM extends RealmObject implements IMutableCategory, OSCategoryRLMRealmProxyInterface
{
	private static final String TAG = "RealmCategory";
	/**
	 * Name that getPopular looks up through getByName.
	 */
	public static final String NAME_POPULAR = "Popular";

	/**
	 * Key under which OSUpdateTimeRLM records the time of the last category sync.
	 */
	public static final String UPDATE_TIME_STRING = "OSCategoryRLM";

	/**
	 * Some of these keys name Realm fields in queries (objectId, name, listed); some name values
	 * read from cloud objects in update (name, packNames, image, thumbnail, listed).
	 */
	public static final String OBJECT_ID_KEY = "objectId";
	public static final String THUMBNAIL_FILE_PATH_KEY = "thumbnail";
	public static final String IMAGE_FILE_PATH_KEY = "image";
	public static final String NAME_KEY = "name";
	public static final String PACK_NAMES_KEY = "packNames";
	public static final String IS_LISTED_KEY = "listed";

	/**
	 * The primary key lets copyToRealmOrUpdate in create replace a row with the same id instead of
	 * adding a second one.
	 */
	@PrimaryKey
	@Required
	private String objectId;

	@Required
	private String name = "";

	/**
	 * Rebuilt from scratch by update and by refreshPacks, which both clear it before adding packs.
	 */
	private RealmList<OSPackRLM> packs = new RealmList<>();

	/**
	 * The names of the packs in {@link #packs} as a JSON array string, in the order they appear in the
	 * Studio category.
	 */
	@NonNull
	@Required
	private String packTitlesArrayString = "";

	@Required
	private String imageFileURLString = "";

	@Required
	private String thumbnailFileURLString = "";

	private boolean listed = false;
	/**
	 * update never writes this flag, so a sync leaves its current value in place.
	 */
	private boolean allCategory = false;

	/**
	 * Starts at the epoch (0 ms), which update treats as never updated, so the first cloud copy is
	 * always applied.
	 */
	@NonNull
	@Required
	private Date updatedTime = new Date(0);

	public static Task<Boolean> syncPackCategories()
	{
		// Passes a fresh mutable map because the other overload adds greaterThanTime to it.
		return syncPackCategories(new HashMap<String, Object>());
	}

	/**
	 * Fetches any updated categories from the cloud then sets them in the Realm table.
	 * <p>
	 * Returns a task that is true if the categories are up to date or false if there are more
	 * categories to retrieve.
	 * </p>
	 */
	@NonNull
	public static Task<Boolean> syncPackCategories(@NonNull Map<String, Object> parameters)
	{
		final TaskCompletionSource<Boolean> taskCompletionSource = new TaskCompletionSource<>();
		// Sent as greaterThanTime, so the cloud returns only categories changed since the last
		// successful sync.
		Date greaterThanTime = OSUpdateTimeRLM.getLastUpdateDate(UPDATE_TIME_STRING);
		// Adds the greater than date parameter to the cloud call.
		parameters.put("greaterThanTime", greaterThanTime);
		// The returned task completes later, from this callback, on the success path and on every
		// error path.
		AssetCloud.callFunction("categories",
								parameters, new AssetCloud.AssetCloudResponse()
		{
			@Override
			public void handle(JSONObject jsonResponse, Exception exception)
			{
				if (exception != null)
				{
					Log.e(TAG, "Unable to update pack categories", exception);
					taskCompletionSource.setError(exception);
				}
				else
				{
					JSONArray categories;
					try
					{
						categories = jsonResponse.getJSONArray("categories");
					} catch (JSONException e)
					{
						Log.e(TAG, "Could not get the categories", e);
						taskCompletionSource.setError(e);
						return;
					}
					// An empty page means everything is already stored, so the result is true and
					// the stored sync time is left alone.
					if (categories == null || categories.length() == 0)
					{
						// Nothing to do.
						taskCompletionSource.setResult(true);
					}
					else
					{
						// If "limit" is missing or is not an Integer, the cast fails and limit
						// stays 0; a non-empty page then never equals it, so the result is true.
						int limit = 0;
						try
						{
							limit = (int) jsonResponse.get("limit");
						} catch (Exception ignore)
						{
						}
						Log.d(TAG,
							  String.format("Got %d categories. Asked for %d.",
											categories.length(), limit));
						Realm realm = null;
						try
						{
							realm = RealmUtils.getDefaultRealm();
							// One transaction covers every category and the sync time, so any
							// exception cancels the whole page, including the time update.
							realm.beginTransaction();
							// Holds the result of the last CloudObject.create call; if that
							// returns null for the final entry, the sync time is not moved.
							CloudObject liveCategory = null;
							// Creates a date formatter for the JSONUtils to parse dates with
							final DateFormat DATE_FORMAT = JSONUtils.createDateFormat();
							for (int i = 0; i != categories.length(); ++i)
							{
								JSONObject jsonCategory;
								try
								{
									jsonCategory = categories.getJSONObject(i);
								} catch (JSONException e)
								{
									continue;
								}
								// Creates the cloud category.
								liveCategory = CloudObject.create(jsonCategory, DATE_FORMAT);
								if (liveCategory == null)
								{
									continue;
								}
								// Adds the cloud category to realm. Updates the category if it exists.
								OSCategoryRLM existingCategory = OSCategoryRLM.get(realm,
																				   liveCategory.getObjectId());
								if (existingCategory != null)
								{
									OSCategoryRLM.update(realm, existingCategory, liveCategory);
								}
								else
								{
									OSCategoryRLM.create(realm, liveCategory);
								}
							}
							if (liveCategory != null)
							{
								// The next call sends the last processed category's updatedAt as
								// greaterThanTime.
								OSUpdateTimeRLM updateTime = OSUpdateTimeRLM.getUpdateTime(realm,
																						   OSCategoryRLM.UPDATE_TIME_STRING);
								updateTime.setUpdateTime(liveCategory.getUpdatedAt());
							}
							realm.commitTransaction();
							// Sets the result based on whether there are more to retrieve or not.
							if (limit == categories.length())
							{
								// There are more categories to update.
								taskCompletionSource.setResult(false);
							}
							else
							{
								// That's all of them.
								taskCompletionSource.setResult(true);
							}
						} catch (Exception e)
						{
							Log.e(TAG, "Error updating categories.", e);
							// The transaction may already be committed when setResult throws, so
							// it is cancelled only while still open.
							if (realm != null && realm.isInTransaction())
							{
								realm.cancelTransaction();
							}
							// trySetError does not throw if a result was already set before the
							// exception.
							taskCompletionSource.trySetError(e);
						} finally
						{
							if (realm != null)
							{
								realm.close();
							}
						}
					}
				}
			}
		});
		return taskCompletionSource.getTask();
	}

	/**
	 * Refreshes the packs of the category with the given name from the cloud.
	 */
	@NonNull
	public static Task<Boolean> refreshPacksByCategoryName(Context context, @NonNull String categoryName)
	{
		// The Realm can close as soon as the task is returned, because the category lookup and
		// getPackIds run before then. The later continuation opens its own Realm.
		Realm realm = null;
		try
		{
			realm = RealmUtils.getDefaultRealm();
			return refreshPacksByCategoryName(context, realm, categoryName);
		} finally
		{
			if (realm != null)
			{
				realm.close();
			}
		}
	}

	@NonNull
	private static Task<Boolean> refreshPacksByCategoryName(Context context, @NonNull Realm realm,
															@NonNull String categoryName)
	{
		OSCategoryRLM category = OSCategoryRLM.getByName(realm, categoryName);
		if (category != null)
		{
			return refreshPacks(context, realm, category);
		}
		else
		{
			// A missing category fails the task instead of returning false.
			return Task.forError(new Exception("Failed to refresh the packs in " + categoryName + " because the category was not found."));
		}
	}

	@NonNull
	private static Task<Boolean> refreshPacks(@NonNull Context context, @NonNull Realm realm,
											  @NonNull OSCategoryRLM category)
	{
		final TaskCompletionSource<Boolean> taskCompletionSource = new TaskCompletionSource<>();
		// Ids come from the stored pack-title string, not from the packs list, so the refresh
		// follows the recorded order.
		final String[] packIds = getPackIds(realm, category);
		// A category with no resolvable pack titles (including the initial empty string) cannot be
		// refreshed, so the task fails immediately.
		if (packIds.length == 0)
		{
			return Task.forError(new Exception("Category packs could not be refreshed because no packs are recorded."));
		}
		else
		{
			// Only the id is kept, because the Realm passed in is closed by the caller before the
			// continuation runs.
			final String categoryId = category.getObjectId();
			// onSuccess runs only if PackWrapper.update succeeded. Faults and cancellations skip
			// to the continueWith below.
			PackWrapper.update(context, packIds).onSuccess(new Continuation<Boolean, Object>()
			{
				@Override
				public Object then(Task<Boolean> task) throws Exception
				{
					if (task.getResult() == Boolean.TRUE)
					{
						Realm realm = null;
						try
						{
							realm = RealmUtils.getDefaultRealm();
							// Re-fetched in the new Realm, since objects from the caller's closed
							// Realm cannot be used here.
							OSCategoryRLM category = OSCategoryRLM.get(realm, categoryId);
							// Sets the packs in the category in the same order as the
							// recorded pack titles.
							List<OSPackRLM> categoryPacks = category.getPacks();
							realm.beginTransaction();
							// Cleared and refilled in packIds order. Ids whose pack is not in
							// Realm are left out.
							categoryPacks.clear();
							for (String id : packIds)
							{
								OSPackRLM pack = PackWrapper.getRealmPack(realm, id);
								if (pack != null)
								{
									categoryPacks.add(pack);
								}
							}
							realm.commitTransaction();
						} finally
						{
							if (realm != null)
							{
								realm.close();
							}
						}
						taskCompletionSource.setResult(true);
					}
					else
					{
						// The update finished without reporting TRUE, so the list is left
						// unchanged and the result is false.
						taskCompletionSource.setResult(false);
					}
					return null;
				}
			}).continueWith(new Continuation<Object, Object>()
			{
				@Override
				public Object then(Task<Object> task) throws Exception
				{
					if (task.isFaulted())
					{
						taskCompletionSource.trySetError(task.getError());
					}
					else if (task.isCancelled())
					{
						taskCompletionSource.trySetCancelled();
					}
					return null;
				}
			});
		}
		return taskCompletionSource.getTask();
	}

	/**
	 * Gets the IDs of the local packs named in the category's pack titles.
	 */
	@NonNull
	private static String[] getPackIds(@NonNull Realm realm, @NonNull OSCategoryRLM category)
	{
		// Takes each quoted run of characters other than a quote; in
		// ["Retro","Summer Sale"] both Retro and Summer Sale are found.
		Pattern regex = Pattern.compile("\"[^\"]+\"");
		Matcher regexMatcher = regex.matcher(category.getPackTitlesArrayString());
		// Capacity only; the result length depends on how many quoted names resolve to local
		// packs.
		List<String> ids = new ArrayList<>(category.getPacks().size());
		while (regexMatcher.find())
		{
			// Strips the surrounding quotes: "Retro" becomes Retro.
			String packName = regexMatcher.group().replaceAll("\"", "");
			IPack pack = PackWrapper.getPackByName(realm, packName);
			// Names with no local pack are skipped, so the array can be shorter than the title
			// list.
			if (pack != null)
			{
				ids.add(pack.getObjectId());
			}
		}
		return ids.toArray(new String[ids.size()]);
	}

	public static List<OSCategoryRLM> getAllCategories()
	{
		Realm realm = null;
		try
		{
			realm = RealmUtils.getDefaultRealm();
			RealmQuery<OSCategoryRLM> query = realm.where(OSCategoryRLM.class);
			return RealmUtils.getQueryResults(query);
		} finally
		{
			if (realm != null)
			{
				realm.close();
			}
		}
	}

	public static List<OSCategoryRLM> getListedCategories()
	{
		Realm realm = null;
		try
		{
			realm = RealmUtils.getDefaultRealm();
			// Only categories whose listed field is true.
			RealmQuery<OSCategoryRLM> query = realm.where(OSCategoryRLM.class).equalTo(IS_LISTED_KEY, true);
			return RealmUtils.getQueryResults(query);
		} finally
		{
			if (realm != null)
			{
				realm.close();
			}
		}
	}

	/**
	 * Looks up by the objectId primary-key field; the Realm must be open.
	 */
	public static OSCategoryRLM get(Realm realm, String objectId)
	{
		return RealmUtils.getRealmObject(realm, OSCategoryRLM.class, OBJECT_ID_KEY, objectId);
	}

	/**
	 * Gets the popular category.
	 */
	public static OSCategoryRLM getPopular(Realm realm)
	{
		return OSCategoryRLM.getByName(realm, NAME_POPULAR);
	}

	/**
	 * Gets the category matching the given name.
	 */
	public static OSCategoryRLM getByName(Realm realm, String categoryName)
	{
		return RealmUtils.getRealmObject(realm, OSCategoryRLM.class, NAME_KEY, categoryName);
	}

	/**
	 * The public accessors go through the realmGet$/realmSet$ methods below instead of touching
	 * fields directly.
	 */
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
	public RealmList<OSPackRLM> getPacks()
	{
		return realmGet$packs();
	}

	@Override
	public void setPacks(RealmList<OSPackRLM> packs)
	{
		realmSet$packs(packs);
	}

	@Override
	public String getImageFileURLString()
	{
		return realmGet$imageFileURLString();
	}

	@Override
	public void setImageFileURLString(String imageFileURLString)
	{
		realmSet$imageFileURLString(imageFileURLString);
	}

	@Override
	public String getThumbnailFileURLString()
	{
		return realmGet$thumbnailFileURLString();
	}

	@Override
	public void setThumbnailFileURLString(String thumbnailFileURLString)
	{
		realmSet$thumbnailFileURLString(thumbnailFileURLString);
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

	@Override
	public boolean isListed()
	{
		return realmGet$listed();
	}

	@Override
	public void setListed(boolean listed)
	{
		realmSet$listed(listed);
	}

	@Override
	public boolean isAllCategory()
	{
		return realmGet$allCategory();
	}

	@Override
	public void setAllCategory(boolean allCategory)
	{
		realmSet$allCategory(allCategory);
	}

	@Override
	@NonNull
	public String getPackTitlesArrayString()
	{
		return realmGet$packTitlesArrayString();
	}

	@Override
	public void setPackTitlesArrayString(@NonNull String packTitlesArrayString)
	{
		realmSet$packTitlesArrayString(packTitlesArrayString);
	}

	/**
	 * Fills an unmanaged instance and then copies it into Realm, returning the managed copy. Its
	 * epoch updatedTime makes update copy every value, and its null objectId takes the cloud id.
	 * Must run inside a write transaction.
	 */
	protected static OSCategoryRLM create(Realm realm, CloudObject liveCategory)
	{
		OSCategoryRLM realmCategory = new OSCategoryRLM();
		OSCategoryRLM.update(realm, realmCategory, liveCategory);
		return realm.copyToRealmOrUpdate(realmCategory);
	}

	/**
	 * Copies the cloud category into the given category if it was never updated or the cloud
	 * category is newer.
	 */
	protected static void update(Realm realm, IMutableCategory realmCategory,
								 CloudObject liveCategory)
	{
		// Example: stored 1000 ms and cloud 2000 ms copies; cloud 1000 ms skips. A stored value of
		// 0 or 1 ms always copies.
		final long realmUpdatedTime = realmCategory.getUpdatedTime().getTime();
		if (realmUpdatedTime <= 1 ||
			liveCategory.getUpdatedAt().getTime() > realmUpdatedTime)
		{
			// An existing id is left untouched; only an empty or null id takes the cloud id.
			if (realmCategory.getObjectId() == null || realmCategory.getObjectId().length() == 0)
			{
				realmCategory.setObjectId(liveCategory.getObjectId());
			}
			realmCategory.setName(liveCategory.get(NAME_KEY, ""));

			JSONArray jsonPackNames = liveCategory.getList(PACK_NAMES_KEY);
			// A missing or empty pack-name list keeps the current packs and titles.
			if (jsonPackNames != null && jsonPackNames.length() != 0)
			{
				// Updates the packs and stores the pack titles.
				RealmList<OSPackRLM> realmPacks = realmCategory.getPacks();
				realmPacks.clear();
				// Builds a JSON array string of the pack titles.
				StringBuilder packNamesArrayString = new StringBuilder();
				// The first found name is preceded by '[' and each later one by ','. For example,
				// Retro, Missing and Sale, with Missing not found locally, give ["Retro","Sale"].
				// If no name is found, the string is just "]", which getPackIds reads as no names.
				char packNamesPrefix = '[';
				for (int i = 0; i != jsonPackNames.length(); ++i)
				{
					String name;
					try
					{
						name = jsonPackNames.getString(i);
					} catch (JSONException e)
					{
						continue;
					}
					OSPackRLM pack = PackWrapper.getPackByName(realm, name);
					if (pack != null)
					{
						realmPacks.add(pack);
						packNamesArrayString.append(packNamesPrefix);
						packNamesPrefix = ',';
						packNamesArrayString.append('"').append(name).append('"');
					}
					else
					{
						Log.w(TAG, String.format("Could not find pack '%s' for category '%s'",
												 name, realmCategory.getName()));
					}
				}
				packNamesArrayString.append(']');
				realmCategory.setPackTitlesArrayString(packNamesArrayString.toString());
			}

			realmCategory.setImageFileURLString(
					liveCategory.getFileAbsolutePath(IMAGE_FILE_PATH_KEY));

			realmCategory.setThumbnailFileURLString(liveCategory.getFileAbsolutePath(
					THUMBNAIL_FILE_PATH_KEY));

			realmCategory.setListed(liveCategory.get(IS_LISTED_KEY, false));

			// The realmCategory is now up to date
			realmCategory.setUpdatedTime(liveCategory.getUpdatedAt());
		}
	}

	/**
	 * These realmGet$/realmSet$ methods read and write the fields directly and back the public
	 * accessors above.
	 */
	@Override
	public boolean realmGet$allCategory()
	{
		return allCategory;
	}

	@Override
	public String realmGet$imageFileURLString()
	{
		return imageFileURLString;
	}

	@Override
	public boolean realmGet$listed()
	{
		return listed;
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

	@NonNull
	@Override
	public String realmGet$packTitlesArrayString()
	{
		return packTitlesArrayString;
	}

	@Override
	public RealmList realmGet$packs()
	{
		return packs;
	}

	@Override
	public String realmGet$thumbnailFileURLString()
	{
		return thumbnailFileURLString;
	}

	@Override
	public Date realmGet$updatedTime()
	{
		return updatedTime;
	}

	@Override
	public void realmSet$allCategory(boolean allCategory)
	{
		this.allCategory = allCategory;
	}

	@Override
	public void realmSet$imageFileURLString(String imageFileURLString)
	{
		this.imageFileURLString = imageFileURLString;
	}

	@Override
	public void realmSet$listed(boolean listed)
	{
		this.listed = listed;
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
	public void realmSet$packTitlesArrayString(@NonNull String packTitlesArrayString)
	{
		this.packTitlesArrayString = packTitlesArrayString;
	}

	@Override
	public void realmSet$packs(RealmList packs)
	{
		this.packs = packs;
	}

	@Override
	public void realmSet$thumbnailFileURLString(String thumbnailFileURLString)
	{
		this.thumbnailFileURLString = thumbnailFileURLString;
	}

	@Override
	public void realmSet$updatedTime(Date updatedTime)
	{
		this.updatedTime = updatedTime;
	}
}
