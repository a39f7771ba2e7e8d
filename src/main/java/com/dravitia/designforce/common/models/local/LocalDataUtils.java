/*
 * Static helpers shared by the local data models: comma-joined string conversion, JSON to Map and
 * List conversion, null-tolerant reads from ParseObjects, time-threshold checks, deletion of the
 * default Realm file, and running Bolts tasks on a new thread. The JSON helpers recurse through
 * toItemFromJson, so nested objects and arrays come back as nested Maps and Lists. callAsync and
 * FinishTaskAsyncContinuation work as a pair: the first starts a task on a new thread, and the
 * second copies that task's outcome into a completion source whose task was already returned to
 * the caller.
 */
package com.dravitia.designforce.common.models.local;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import bolts.Continuation;
import bolts.Task;

import com.parse.ParseFile;
import com.parse.ParseObject;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalDataUtils {

	public static final String STRING_SEPARATOR = ",";
	public static final int DATABASE_VERSION = 36;
	public static final String DEFAULT_REALM_FILENAME = "designforce.realm";
	/**
	 * Millisecond spans used as thresholds by isExpired; the hour span is its default.
	 */
	public static final long THRESHOLD_DAY_MILLISECONDS = 24 * 60 * 60 * 1000;
	public static final long THRESHOLD_HOUR_MILLISECONDS = 60 * 60 * 1000;
	public static final long THRESHOLD_MINUTE_MILLISECONDS = 60 * 1000;

	/**
	 * Joins elements with STRING_SEPARATOR and adds none at the end: [a, b, c] gives "a,b,c" and
	 * an empty collection gives "". Elements are written with their toString, so an element that
	 * contains a comma comes back as several parts from toArray.
	 */
	@NonNull public static String toString(@NonNull Collection objects) {
		StringBuilder stringBuilder = new StringBuilder("");
		// Empty for the first element and the separator afterwards, so separators only go between
		// items.
		String separator = "";
		for (Object object : objects) {
			stringBuilder.append(separator);
			separator = STRING_SEPARATOR;
			stringBuilder.append(object);
		}
		return stringBuilder.toString();
	}

	@NonNull public static String safeToString(@Nullable Collection objects) {
		// Null gives "", the same result as an empty collection.
		return (objects == null) ? "" : toString(objects);
	}

	@NonNull public static String toString(@NonNull String[] strings) {
		StringBuilder stringBuilder = new StringBuilder("");
		String separator = "";
		for (String string : strings) {
			stringBuilder.append(separator);
			separator = STRING_SEPARATOR;
			stringBuilder.append(string);
		}
		return stringBuilder.toString();
	}

	@NonNull public static String[] toArray(@NonNull String string) {
		// Checked because "".split(",") gives one empty element; this returns zero elements
		// instead, which matches toString of an empty array.
		return (string.length() == 0) ? new String[0] : string.split(STRING_SEPARATOR);
	}

	@NonNull public static JSONObject toJsonObject(@NonNull Map<String, Object> map) {
		return new JSONObject(map);
	}

	@Nullable public static JSONObject toJsonObject(@NonNull String jsonString) {
		JSONObject jsonObject = null;
		try {
			// Malformed JSON is only printed and null is returned, so callers must check for null.
			jsonObject = new JSONObject(jsonString);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	@NonNull public static String toJsonString(@NonNull Map<String, Object> map) {
		return toJsonObject(map).toString();
	}

	@NonNull public static Map<String, Object> toMap(@NonNull JSONObject jsonObject) {
		// Each value goes through toItemFromJson, so nested JSON objects become Maps and arrays
		// become Lists all the way down; a key whose value cannot be read is skipped.
		Map<String, Object> map = new HashMap<>(jsonObject.length());
		Iterator<String> keyIterator = jsonObject.keys();
		while (keyIterator.hasNext()) {
			String key = keyIterator.next();
			Object value;
			try {
				value = jsonObject.get(key);
			} catch (JSONException e) {
				e.printStackTrace();
                continue;
			}
			value = toItemFromJson(value);
			map.put(key, value);
		}
		return map;
	}

    @NonNull public static List<Object> toList(@NonNull JSONArray jsonArray) {
        List<Object> list = new ArrayList<>(jsonArray.length());
        // An element that cannot be read is skipped, so the list can be shorter than the array.
        for (int i = 0; i != jsonArray.length(); ++i) {
            Object object;
            try {
                object = jsonArray.get(i);
            } catch (JSONException e) {
                e.printStackTrace();
                continue;
            }
            object = toItemFromJson(object);
            list.add(object);
        }
        return list;
    }

    /**
     * Other values, including JSONObject.NULL and primitives, are returned unchanged.
     */
    @NonNull protected static Object toItemFromJson(@NonNull Object object) {
        if (object instanceof JSONObject) {
            object = toMap((JSONObject) object);
        } else if (object instanceof JSONArray) {
            object = toList((JSONArray) object);
        }
        return object;
    }

    @Nullable public static Map<String, Object> toMapFromJSONString(@NonNull String jsonString) {
        JSONObject jsonObject = toJsonObject(jsonString);
        // Returns null only when the string fails to parse.
        return (jsonObject == null) ? null : toMap(jsonObject);
    }

	@NonNull public static String safeGetString(@NonNull ParseObject parseObject, @NonNull String key) {
		return safeGetString(parseObject, key, "");
	}

	@NonNull public static String safeGetString(@NonNull ParseObject parseObject, @NonNull String key, @NonNull String defaultValue) {
		String string;
		// A key that is present but gives null from getString also falls back to the default.
		if (parseObject.containsKey(key)) {
			string = parseObject.getString(key);
			if (string == null) {
				string = defaultValue;
			}
		} else {
			string = defaultValue;
		}
		return string;
	}

	public static boolean safeGetBoolean(@NonNull ParseObject parseObject, @NonNull String key, boolean defaultValue) {
		// Only the key's presence is checked; the value comes from getBoolean as is.
		return parseObject.containsKey(key) ? parseObject.getBoolean(key) : defaultValue;
	}

	@NonNull public static String safeGetJsonString(@NonNull ParseObject parseObject, @NonNull String key) {
		String string;
		if (parseObject.containsKey(key)) {
			JSONObject jsonObject = parseObject.getJSONObject(key);
			// When no JSONObject comes back, the value is tried as a string with "{}" as the
			// default, so a missing or null value always yields "{}".
			if (jsonObject == null) {
				string = safeGetString(parseObject, key, "{}");
			} else {
				string = jsonObject.toString();
			}
		} else {
			string = "{}";
		}
		return string;
	}

	public static boolean isExpired(@NonNull Date refreshAt) {
		return isExpired(refreshAt, THRESHOLD_HOUR_MILLISECONDS);
	}

	public static boolean isExpired(@NonNull Date refreshAt, long thresholdMilliseconds) {
		long currentTimeMilliseconds = new Date().getTime();
		// The comparison is strict: with the default hour threshold a refreshAt exactly 60 minutes
		// old is not expired, while 61 minutes (3,660,000 ms > 3,600,000 ms) is.
		return currentTimeMilliseconds - refreshAt.getTime() > thresholdMilliseconds;
	}

	public static void deleteRealm() {
        RealmConfiguration realmConfiguration;
		Realm realm = null;
        // An instance is opened only to read the default configuration, and it is closed before
        // deleting because Realm.deleteRealm requires that no instance of that configuration is
        // open.
        try {
			realm = Realm.getDefaultInstance();
			realmConfiguration = realm.getConfiguration();
        } finally {
			if (realm != null) {
				realm.close();
			}
        }
        Realm.deleteRealm(realmConfiguration);
    }

	public static boolean safeEqual(@Nullable String a, @Nullable String b) {
		boolean equal;
		if (a == null) {
			equal = (b == null);
		}  else {
			// Two nulls count as equal; a null and a non-null never do.
			equal = (b != null) && a.equals(b);
		}
		return equal;
	}

	@NonNull
	public static String safeGetFileUrl(@Nullable ParseFile parseFile) {
		return parseFile == null ? "" : parseFile.getUrl();
	}

	/**
	 * Builds a continuation that forwards a finished task's result or error into the given source.
	 */
	@NonNull public static <TContinuationResult> Continuation<TContinuationResult, Void> finishTaskAsync(@NonNull Task<TContinuationResult>.TaskCompletionSource taskCompletionSource) {
		return new FinishTaskAsyncContinuation<>(taskCompletionSource);
	}

	public static <TResult> Task<TResult> callAsync(FunctionTask<TResult> asyncTask) {
		// The source's task is returned at once, before the thread runs, and it completes when the
		// created task finishes.
		final Task<TResult>.TaskCompletionSource taskCompletionSource = Task.create();
		new Thread(new Runnable() {
			@Override
			public void run() {
				// createTask itself runs on the new thread, so any blocking work it does before it
				// returns stays off the caller's thread.
				asyncTask.createTask().continueWith(LocalDataUtils.<TResult>finishTaskAsync(taskCompletionSource));
			}
		}).start();
		return taskCompletionSource.getTask();
	}

	public interface FunctionTask<TResult> {
		Task<TResult> createTask();
	}

	protected static class FinishTaskAsyncContinuation<TContinuationResult> implements Continuation<TContinuationResult, Void> {

		protected final Task<TContinuationResult>.TaskCompletionSource taskCompletionSource;

		public FinishTaskAsyncContinuation(Task<TContinuationResult>.TaskCompletionSource taskCompletionSource) {
			this.taskCompletionSource = taskCompletionSource;
		}

		@Override
		public Void then(Task<TContinuationResult> task) throws Exception {
			// An error takes priority; otherwise the task's result, possibly null, is passed on.
			Exception error = task.getError();
			if (error == null) {
				taskCompletionSource.setResult(task.getResult());
			} else {
				taskCompletionSource.setError(error);
			}
			return null;
		}
	}
}
