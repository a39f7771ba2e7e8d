// Stands in for the app's server (the Parse server and the asset server), which cannot be had.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

/**
 * The server's data, kept in memory while it runs: stored objects by class in Parse's REST form
 * (objectId, createdAt, updatedAt and the fields; users are class _User), users' passwords,
 * session tokens and uploaded files. The objects handed out are the stored ones: change them
 * only under this object's lock (the server holds it while it answers).
 */
public final class State
{
	private static final String CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

	private final Map<String, Map<String, JsonObject>> classes = new HashMap<>();
	/** user objectId -> password */
	private final Map<String, String> passwords = new HashMap<>();
	/** session token -> user objectId */
	private final Map<String, String> sessions = new HashMap<>();
	private final Map<String, byte[]> files = new HashMap<>();
	private final Map<String, String> fileTypes = new HashMap<>();
	private final Random random = new SecureRandom();

	public State()
	{
		AccountFunctions.seed(this);
		EditorFunctions.seed(this);
	}

	/** Back to a new state: no objects but the seed data. */
	public synchronized void reset()
	{
		classes.clear();
		passwords.clear();
		sessions.clear();
		files.clear();
		fileTypes.clear();
		AccountFunctions.seed(this);
		EditorFunctions.seed(this);
	}

	/** A new object of the class with the given fields (values or {"__op":...} operations). */
	public synchronized JsonObject create(final String className, final JsonObject fields) throws Failure
	{
		final JsonObject object = new JsonObject();
		final String objectId = randomString(10);
		final String now = iso(new Date());
		object.addProperty("objectId", objectId);
		object.addProperty("createdAt", now);
		object.addProperty("updatedAt", now);
		apply(object, fields);
		table(className).put(objectId, object);
		return object;
	}

	/** The stored object, or null. */
	public synchronized JsonObject get(final String className, final String objectId)
	{
		return table(className).get(objectId);
	}

	/** Applies the fields to the stored object; null when there is none. */
	public synchronized JsonObject update(final String className, final String objectId, final JsonObject fields) throws Failure
	{
		final JsonObject object = get(className, objectId);
		if (object != null)
		{
			apply(object, fields);
			object.addProperty("updatedAt", iso(new Date()));
		}
		return object;
	}

	/**
	 * The class's stored objects (in creation order) that match a query's where: each key must
	 * equal the value (a pointer or object matches by class and id, an array field matches if an
	 * element does) or pass the operators $gt, $gte, $lt, $lte (numbers, strings and dates).
	 */
	public synchronized List<JsonObject> find(final String className, final JsonObject where, final int limit) throws Failure
	{
		final List<JsonObject> found = new ArrayList<>();
		for (final JsonObject object : table(className).values())
		{
			if (found.size() >= limit)
			{
				break;
			}
			if (matches(object, where))
			{
				found.add(object);
			}
		}
		return found;
	}

	/** A new _User with that username and password. */
	public synchronized JsonObject addUser(final String username, final String password) throws Failure
	{
		final JsonObject fields = new JsonObject();
		fields.addProperty("username", username);
		final JsonObject user = create("_User", fields);
		passwords.put(user.get("objectId").getAsString(), password);
		return user;
	}

	/** The _User with that username and password, or null. */
	public synchronized JsonObject checkPassword(final String username, final String password)
	{
		for (final JsonObject user : table("_User").values())
		{
			final String objectId = user.get("objectId").getAsString();
			if (user.has("username") && user.get("username").getAsString().equals(username)
				&& password != null && password.equals(passwords.get(objectId)))
			{
				return user;
			}
		}
		return null;
	}

	/** Gives the user a new password. */
	public synchronized void setPassword(final String userId, final String password)
	{
		passwords.put(userId, password);
	}

	/** A new session token for the user. */
	public synchronized String newSession(final String userId)
	{
		final String token = "r:" + randomString(32);
		sessions.put(token, userId);
		return token;
	}

	/** The _User the session token belongs to, or null. */
	public synchronized JsonObject sessionUser(final String token)
	{
		final String userId = sessions.get(token);
		return userId == null ? null : get("_User", userId);
	}

	public synchronized void endSession(final String token)
	{
		sessions.remove(token);
	}

	/** Stores an upload; its stored name ends with the given name. */
	public synchronized String putFile(final String name, final byte[] data, final String contentType)
	{
		final String storedName = randomString(32) + "_" + name;
		files.put(storedName, data);
		if (contentType != null && !contentType.isEmpty())
		{
			fileTypes.put(storedName, contentType);
		}
		return storedName;
	}

	/** A stored file's bytes, or null. */
	public synchronized byte[] file(final String storedName)
	{
		return files.get(storedName);
	}

	/** A stored file's content type as uploaded, or null. */
	public synchronized String fileType(final String storedName)
	{
		return fileTypes.get(storedName);
	}

	private Map<String, JsonObject> table(final String className)
	{
		Map<String, JsonObject> table = classes.get(className);
		if (table == null)
		{
			table = new LinkedHashMap<>();
			classes.put(className, table);
		}
		return table;
	}

	private static void apply(final JsonObject object, final JsonObject fields) throws Failure
	{
		for (final Map.Entry<String, JsonElement> field : fields.entrySet())
		{
			final JsonElement value = field.getValue();
			if (value.isJsonObject() && value.getAsJsonObject().has("__op"))
			{
				final String op = value.getAsJsonObject().get("__op").getAsString();
				if (!op.equals("Delete"))
				{
					throw new Failure(111, "unsupported operation " + op);
				}
				object.remove(field.getKey());
			}
			else
			{
				object.add(field.getKey(), copy(value));
			}
		}
	}

	private static boolean matches(final JsonObject object, final JsonObject where) throws Failure
	{
		for (final Map.Entry<String, JsonElement> constraint : where.entrySet())
		{
			final JsonElement value = object.get(constraint.getKey());
			final JsonElement condition = constraint.getValue();
			if (condition.isJsonObject() && !condition.getAsJsonObject().has("__type"))
			{
				for (final Map.Entry<String, JsonElement> operator : condition.getAsJsonObject().entrySet())
				{
					final String name = operator.getKey();
					if (!name.equals("$gt") && !name.equals("$gte") && !name.equals("$lt") && !name.equals("$lte"))
					{
						throw new Failure(102, "unsupported query operator " + name);
					}
					final Integer order = value == null ? null : compare(key(value), key(operator.getValue()));
					if (order == null
						|| name.equals("$gt") && order <= 0 || name.equals("$gte") && order < 0
						|| name.equals("$lt") && order >= 0 || name.equals("$lte") && order > 0)
					{
						return false;
					}
				}
			}
			else if (!equal(value, condition))
			{
				return false;
			}
		}
		return true;
	}

	private static boolean equal(final JsonElement value, final JsonElement condition)
	{
		if (value == null)
		{
			return false;
		}
		if (value.isJsonArray())
		{
			for (final JsonElement element : value.getAsJsonArray())
			{
				if (equal(element, condition))
				{
					return true;
				}
			}
		}
		return key(value).equals(key(condition));
	}

	/** A date as its ISO text, a pointer or object as "className/objectId", anything else as is. */
	private static JsonElement key(final JsonElement value)
	{
		if (value.isJsonObject() && value.getAsJsonObject().has("__type"))
		{
			final JsonObject object = value.getAsJsonObject();
			final String type = object.get("__type").getAsString();
			if (type.equals("Date"))
			{
				return object.get("iso");
			}
			if (type.equals("Pointer") || type.equals("Object"))
			{
				return new JsonPrimitive(object.get("className").getAsString() + "/" + object.get("objectId").getAsString());
			}
		}
		return value;
	}

	private static Integer compare(final JsonElement a, final JsonElement b)
	{
		if (!a.isJsonPrimitive() || !b.isJsonPrimitive())
		{
			return null;
		}
		final JsonPrimitive x = a.getAsJsonPrimitive();
		final JsonPrimitive y = b.getAsJsonPrimitive();
		if (x.isNumber() && y.isNumber())
		{
			return Double.compare(x.getAsDouble(), y.getAsDouble());
		}
		if (x.isString() && y.isString())
		{
			return x.getAsString().compareTo(y.getAsString());
		}
		return null;
	}

	static JsonElement copy(final JsonElement value)
	{
		return new JsonParser().parse(value.toString());
	}

	/** Parse's date form, e.g. 2016-01-02T03:04:05.000Z. */
	private static String iso(final Date date)
	{
		final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format.format(date);
	}

	private String randomString(final int length)
	{
		final StringBuilder builder = new StringBuilder(length);
		for (int i = 0; i < length; i++)
		{
			builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
		}
		return builder.toString();
	}
}
