// Stands in for the app's server (the Parse server and the asset server), which cannot be had.
package backend;

import static backend.AccountFunctions.string;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The cloud functions of the profile and settings screens, computed from the state's objects:
 * updateUserValues changes the caller's own _User (name, email and username, password,
 * publishToCameraRoll, profileImage from uploaded image data; profileDataUpdatedAt), and
 * savePersonalWebsite / savePersonalPhoneNumber change the caller's TeamJoin of a team whose
 * Industry or TeamSettings has allowPersonalURL.
 */
public final class ProfileFunctions
{
	private static final Pattern EMAIL = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,}$", Pattern.CASE_INSENSITIVE);

	private ProfileFunctions()
	{
	}

	static void register(final Functions functions)
	{
		functions.addCloud("updateUserValues", ProfileFunctions::updateUserValues);
		functions.addCloud("savePersonalWebsite", call -> savePersonal(call, "website"));
		functions.addCloud("savePersonalPhoneNumber", call -> savePersonal(call, "phoneNumber"));
	}

	private static JsonElement updateUserValues(final Functions.Call call) throws Failure
	{
		final JsonObject user = loggedIn(call);
		final String userId = user.get("objectId").getAsString();
		if (!userId.equals(string(call.params, "userId")))
		{
			throw new Failure(141, "a user can only change their own values");
		}
		final JsonObject fields = new JsonObject();
		if (call.params.has("name"))
		{
			final String name = string(call.params, "name");
			if (name == null || name.trim().isEmpty())
			{
				throw new Failure(141, "name must not be empty");
			}
			fields.addProperty("name", name);
		}
		if (call.params.has("email"))
		{
			final String email = string(call.params, "email");
			if (email == null || !EMAIL.matcher(email).matches())
			{
				throw new Failure(141, "invalid email address");
			}
			for (final JsonObject other : call.state.find("_User", where("username", email), Integer.MAX_VALUE))
			{
				if (!other.get("objectId").getAsString().equals(userId))
				{
					throw new Failure(202, "email already taken");
				}
			}
			fields.addProperty("email", email);
			fields.addProperty("username", email);
			fields.addProperty("emailVerified", false);
		}
		if (call.params.has("publishToCameraRoll"))
		{
			final JsonElement value = call.params.get("publishToCameraRoll");
			if (!value.isJsonPrimitive() || !value.getAsJsonPrimitive().isBoolean())
			{
				throw new Failure(141, "publishToCameraRoll must be true or false");
			}
			fields.add("publishToCameraRoll", value);
		}
		if (call.params.has("profileImageData"))
		{
			fields.add("profileImage", upload(call.state, string(call.params, "profileImageData")));
		}
		String password = null;
		if (call.params.has("password"))
		{
			password = string(call.params, "password");
			if (password == null || password.isEmpty())
			{
				throw new Failure(141, "password must not be empty");
			}
		}
		if (fields.entrySet().isEmpty() && password == null)
		{
			throw new Failure(141, "no value to update");
		}
		if (password != null)
		{
			call.state.setPassword(userId, password);
		}
		call.state.update("_User", userId, fields);
		final JsonObject date = new JsonObject();
		date.addProperty("__type", "Date");
		date.add("iso", user.get("updatedAt"));
		user.add("profileDataUpdatedAt", date);
		final JsonObject result = new JsonObject();
		result.add("savedUser", AccountFunctions.full(call.state, "_User", user));
		return result;
	}

	/** The base64 image data (line-wrapped as Android's Base64.DEFAULT writes it) stored as a File. */
	private static JsonObject upload(final State state, final String data) throws Failure
	{
		final byte[] bytes;
		try
		{
			bytes = data == null ? new byte[0] : Base64.getMimeDecoder().decode(data);
		}
		catch (IllegalArgumentException e)
		{
			throw new Failure(141, "profile image data is not base64");
		}
		final boolean png = bytes.length > 8 && bytes[0] == (byte) 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
		final boolean jpeg = bytes.length > 3 && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8;
		if (!png && !jpeg)
		{
			throw new Failure(141, "profile image must be a PNG or JPEG image");
		}
		final String name = state.putFile(png ? "profile.png" : "profile.jpg", bytes, png ? "image/png" : "image/jpeg");
		final JsonObject file = new JsonObject();
		file.addProperty("__type", "File");
		file.addProperty("name", name);
		file.addProperty("url", Server.running().fileUrl(name));
		return file;
	}

	/** Sets the key of the caller's TeamJoin of params.teamId to params[key]. */
	private static JsonElement savePersonal(final Functions.Call call, final String key) throws Failure
	{
		final JsonObject user = loggedIn(call);
		final String teamId = string(call.params, "teamId");
		final JsonObject team = teamId == null ? null : call.state.get("Team", teamId);
		if (team == null)
		{
			throw new Failure(101, "Object not found.");
		}
		final JsonObject where = where("user", AccountFunctions.pointer("_User", user));
		where.add("team", AccountFunctions.pointer("Team", team));
		final List<JsonObject> joins = call.state.find("TeamJoin", where, 1);
		if (joins.isEmpty() || isTrue(joins.get(0), "revoked"))
		{
			throw new Failure(141, "not a member of this team");
		}
		if (!isTrue(target(call.state, team, "industry"), "allowPersonalURL")
			&& !isTrue(target(call.state, team, "teamSettings"), "allowPersonalURL"))
		{
			throw new Failure(141, "this team does not allow a personal website or phone number");
		}
		final String value = string(call.params, key);
		if (value == null)
		{
			throw new Failure(141, key + " is required");
		}
		final JsonObject fields = new JsonObject();
		fields.addProperty(key, value.trim());
		final JsonObject join = call.state.update("TeamJoin", joins.get(0).get("objectId").getAsString(), fields);
		final JsonObject result = new JsonObject();
		result.add("teamJoin", AccountFunctions.full(call.state, "TeamJoin", join));
		return result;
	}

	private static JsonObject loggedIn(final Functions.Call call) throws Failure
	{
		if (call.user == null)
		{
			throw new Failure(209, "invalid session token");
		}
		return call.user;
	}

	/** The stored object a pointer field names, or null. */
	private static JsonObject target(final State state, final JsonObject object, final String key)
	{
		final JsonElement value = object.get(key);
		if (value == null || !value.isJsonObject() || !value.getAsJsonObject().has("__type")
			|| !value.getAsJsonObject().get("__type").getAsString().equals("Pointer"))
		{
			return null;
		}
		return state.get(value.getAsJsonObject().get("className").getAsString(), value.getAsJsonObject().get("objectId").getAsString());
	}

	private static JsonObject where(final String key, final JsonElement value)
	{
		final JsonObject where = new JsonObject();
		where.add(key, value);
		return where;
	}

	private static JsonObject where(final String key, final String value)
	{
		final JsonObject where = new JsonObject();
		where.addProperty(key, value);
		return where;
	}

	private static boolean isTrue(final JsonObject object, final String key)
	{
		final JsonElement value = object == null ? null : object.get(key);
		return value != null && value.isJsonPrimitive() && value.getAsBoolean();
	}
}
