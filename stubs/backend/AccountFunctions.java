// Stands in for the app's server (the Parse server and the asset server), which cannot be had.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * The cloud functions of accounts, teams and joining, computed from the state's objects:
 * _User, Team (adminUserIds, memberCount, minAppVersionAndroid, industry, teamSettings),
 * TeamSettings (maxMemberCount, userPay), TeamJoin (user, team, revoked), Industry (name,
 * publiclyAvailable, userPay), Link (team, industry, paygate, expired, referrer), Invite (code,
 * team, inviter, expired), PasswordReset (user, email), SocialAccount (user), _Installation and
 * DeferredLink (address, app, intendedPath; GET /deeplinks/al-intent).
 */
public final class AccountFunctions
{
	/** A new team's minAppVersionAndroid. */
	private static final int MIN_APP_VERSION = 1;
	/** How deep pointers in results are turned into full objects. */
	private static final int DEPTH = 4;

	private static final String[] INDUSTRIES = {"Real Estate", "Restaurant", "Retail", "Fitness", "Salon & Spa", "Insurance"};

	private AccountFunctions()
	{
	}

	static void register(final Functions functions)
	{
		functions.addCloud("login", call -> {
			final JsonObject user = call.state.checkPassword(string(call.params, "email"), string(call.params, "password"));
			if (user == null)
			{
				throw new Failure(101, "invalid login parameters");
			}
			final JsonObject result = new JsonObject();
			result.addProperty("token", call.state.newSession(id(user)));
			result.add("user", full(call.state, "_User", user));
			return result;
		});
		functions.addCloud("registerUser", call -> {
			final String email = string(call.params, "email");
			if (email == null || string(call.params, "password") == null || string(call.params, "name") == null)
			{
				throw new Failure(141, "{\"message\":\"email, password and name are required\"}");
			}
			if (userByEmail(call.state, email) != null)
			{
				throw new Failure(141, "{\"message\":\"email already taken\"}");
			}
			final JsonObject user = call.state.addUser(email, string(call.params, "password"));
			final JsonObject fields = new JsonObject();
			fields.addProperty("email", email);
			fields.addProperty("name", string(call.params, "name"));
			fields.addProperty("emailVerified", false);
			fields.addProperty("profileImageNumber", 0);
			final String image = string(call.params, "profileImage");
			if (image != null)
			{
				final String name = call.state.putFile("profile.png", Base64.getMimeDecoder().decode(image), "image/png");
				final JsonObject file = new JsonObject();
				file.addProperty("__type", "File");
				file.addProperty("name", name);
				file.addProperty("url", Server.running().fileUrl(name));
				fields.add("profileImage", file);
			}
			call.state.update("_User", id(user), fields);
			final JsonObject result = new JsonObject();
			result.addProperty("userID", id(user));
			result.addProperty("username", email);
			return result;
		});
		functions.addCloud("requestPasswordReset", call -> {
			final JsonObject user = userByEmail(call.state, string(call.params, "email"));
			if (user == null)
			{
				throw new Failure(141, "no user exists with this email");
			}
			final JsonObject reset = new JsonObject();
			reset.add("user", pointer("_User", user));
			reset.addProperty("email", string(call.params, "email"));
			call.state.create("PasswordReset", reset);
			return new JsonObject();
		});
		functions.addCloud("refreshCurrentUser", call -> {
			final JsonObject user = loggedIn(call);
			final JsonObject result = new JsonObject();
			result.add("user", full(call.state, "_User", user));
			result.add("socialAccounts", all(call.state, "SocialAccount", where("user", pointer("_User", user))));
			return result;
		});
		functions.addCloud("getUsersTeams", call -> {
			final JsonObject user = loggedIn(call);
			final JsonArray teams = new JsonArray();
			final JsonArray joins = new JsonArray();
			final JsonArray revoked = new JsonArray();
			for (final JsonObject join : call.state.find("TeamJoin", where("user", pointer("_User", user)), Integer.MAX_VALUE))
			{
				final JsonObject team = call.state.get("Team", join.getAsJsonObject("team").get("objectId").getAsString());
				if (isTrue(join, "revoked"))
				{
					revoked.add(full(call.state, "Team", team));
				}
				else
				{
					teams.add(full(call.state, "Team", team));
					joins.add(full(call.state, "TeamJoin", join));
				}
			}
			final JsonObject result = new JsonObject();
			result.add("teams", teams);
			result.add("teamJoins", joins);
			result.add("revokedTeams", revoked);
			return result;
		});
		functions.addCloud("refreshTeam", call -> {
			loggedIn(call);
			final JsonObject team = call.state.get("Team", String.valueOf(string(call.params, "teamId")));
			if (team == null)
			{
				throw new Failure(101, "Object not found.");
			}
			PaymentFunctions.renewTeam(call.state, team);
			final JsonObject result = new JsonObject();
			result.add("team", full(call.state, "Team", team));
			return result;
		});
		functions.addCloud("getPublicIndustries", call -> {
			final JsonObject result = new JsonObject();
			result.add("industries", all(call.state, "Industry", where("publiclyAvailable", true)));
			return result;
		});
		functions.addCloud("createTeamFromInApp", call -> {
			final JsonObject user = loggedIn(call);
			final String name = string(call.params, "teamName");
			if (name == null || name.trim().length() < 3)
			{
				throw new Failure(141, "team name must have at least 3 characters");
			}
			final JsonObject fields = new JsonObject();
			fields.addProperty("name", name);
			for (final String[] key : new String[][] {{"website", "website"}, {"phoneNumber", "phoneNumber"}, {"shareText", "shareText"}, {"referrerId", "referrerId"}})
			{
				if (string(call.params, key[0]) != null)
				{
					fields.addProperty(key[1], string(call.params, key[0]));
				}
			}
			JsonObject industry = null;
			if (string(call.params, "industryId") != null)
			{
				industry = call.state.get("Industry", string(call.params, "industryId"));
				if (industry == null)
				{
					throw new Failure(10011, "industry not found");
				}
			}
			else if (string(call.params, "industry") != null)
			{
				final JsonObject own = new JsonObject();
				own.addProperty("name", string(call.params, "industry"));
				own.addProperty("publiclyAvailable", false);
				industry = call.state.create("Industry", own);
			}
			if (industry != null)
			{
				fields.add("industry", pointer("Industry", industry));
			}
			if (string(call.params, "linkId") != null && call.state.get("Link", string(call.params, "linkId")) != null)
			{
				fields.add("link", pointer("Link", call.state.get("Link", string(call.params, "linkId"))));
			}
			final JsonArray admins = new JsonArray();
			admins.add(user.get("objectId"));
			fields.add("adminUserIds", admins);
			fields.addProperty("appCreated", true);
			fields.addProperty("memberCount", 0);
			fields.addProperty("minAppVersionAndroid", MIN_APP_VERSION);
			fields.add("teamSettings", pointer("TeamSettings", call.state.create("TeamSettings", new JsonObject())));
			final JsonObject team = call.state.create("Team", fields);
			addMember(call.state, user, team, call.params);
			final JsonObject result = new JsonObject();
			result.add("team", full(call.state, "Team", team));
			return result;
		});
		functions.addCloud("getLinkInfo", call -> {
			final JsonObject link = call.state.get("Link", String.valueOf(string(call.params, "linkId")));
			if (link == null)
			{
				throw new Failure(101, "Object not found.");
			}
			final JsonObject result = new JsonObject();
			result.add("link", full(call.state, "Link", link));
			return result;
		});
		functions.addCloud("verifyTeamLinkCode", call -> {
			final List<JsonObject> invites = call.state.find("Invite", where("code", string(call.params, "code")), 1);
			if (invites.isEmpty())
			{
				throw new Failure(141, "invite code not found");
			}
			final JsonObject invite = invites.get(0);
			if (isTrue(invite, "expired"))
			{
				throw new Failure(141, "link expired");
			}
			final JsonObject team = target(call.state, invite, "team");
			if (team.has("minAppVersionAndroid") && team.get("minAppVersionAndroid").getAsInt() > appVersion(call.params))
			{
				throw new Failure(141, "client version not great enough");
			}
			final JsonObject result = new JsonObject();
			result.add("team", full(call.state, "Team", team));
			result.add("invite", full(call.state, "Invite", invite));
			final JsonObject join = call.user == null ? null : join(call.state, call.user, team);
			if (join != null)
			{
				result.add("teamJoin", full(call.state, "TeamJoin", join));
			}
			return result;
		});
		functions.addCloud("joinTeam", call -> {
			final JsonObject user = loggedIn(call);
			final List<JsonObject> invites = call.state.find("Invite", where("code", string(call.params, "code")), 1);
			if (invites.isEmpty())
			{
				throw new Failure(10011, "invite code not found");
			}
			if (isTrue(invites.get(0), "expired"))
			{
				throw new Failure(10012, "link expired");
			}
			final JsonObject team = target(call.state, invites.get(0), "team");
			joinMember(call, user, team);
			final JsonObject result = new JsonObject();
			result.add("team", full(call.state, "Team", team));
			return result;
		});
		functions.addCloud("joinTeamFromLink", call -> {
			final JsonObject user = loggedIn(call);
			final JsonObject link = call.state.get("Link", String.valueOf(string(call.params, "linkId")));
			if (link == null || !link.has("team"))
			{
				throw new Failure(10011, "link not found");
			}
			if (isTrue(link, "expired"))
			{
				throw new Failure(10012, "link expired");
			}
			final JsonObject team = target(call.state, link, "team");
			final JsonObject join = joinMember(call, user, team);
			final JsonObject result = new JsonObject();
			result.add("teamJoin", full(call.state, "TeamJoin", join));
			return result;
		});
		functions.addCloud("updateInstallation", call -> {
			final JsonObject fields = State.copy(call.params).getAsJsonObject();
			final JsonElement objectId = fields.remove("installationObjectId");
			fields.remove("platform");
			if (objectId != null && objectId.isJsonPrimitive() && call.state.get("_Installation", objectId.getAsString()) != null)
			{
				call.state.update("_Installation", objectId.getAsString(), fields);
			}
			else
			{
				call.state.create("_Installation", fields);
			}
			return new JsonObject();
		});
	}

	/** The public industries every new state starts with. */
	static void seed(final State state)
	{
		for (final String name : INDUSTRIES)
		{
			final JsonObject industry = new JsonObject();
			industry.addProperty("name", name);
			industry.addProperty("publiclyAvailable", true);
			try
			{
				state.create("Industry", industry);
			}
			catch (Failure failure)
			{
				throw new IllegalStateException(failure);
			}
		}
	}

	/**
	 * The answer to the deferred deep-link request from an address: the oldest link recorded for
	 * it and not yet handed out ({app, intendedPath}), or {} when there is none.
	 */
	static JsonObject deferredLink(final State state, final String address) throws Failure
	{
		final JsonObject where = where("address", address);
		for (final JsonObject link : state.find("DeferredLink", where, Integer.MAX_VALUE))
		{
			if (!isTrue(link, "delivered"))
			{
				final JsonObject delivered = new JsonObject();
				delivered.addProperty("delivered", true);
				state.update("DeferredLink", id(link), delivered);
				final JsonObject answer = new JsonObject();
				answer.add("app", link.get("app"));
				answer.add("intendedPath", link.get("intendedPath"));
				return answer;
			}
		}
		return new JsonObject();
	}

	/** 10009 already a member, 10013 the app is too old, 10017 the team is full. */
	private static void checkJoin(final Functions.Call call, final JsonObject user, final JsonObject team) throws Failure
	{
		final JsonObject join = join(call.state, user, team);
		if (join != null && !isTrue(join, "revoked"))
		{
			throw new Failure(10009, "user already joined team");
		}
		if (team.has("minAppVersionAndroid") && team.get("minAppVersionAndroid").getAsInt() > appVersion(call.params))
		{
			throw new Failure(10013, "client version not great enough");
		}
		final JsonObject settings = team.has("teamSettings") ? target(call.state, team, "teamSettings") : null;
		if (settings != null && settings.has("maxMemberCount")
			&& team.get("memberCount").getAsInt() >= settings.get("maxMemberCount").getAsInt())
		{
			throw new Failure(10017, "team count is maxed");
		}
	}

	/**
	 * A join through a code or a link: the checks, then the member with the payment fields of a
	 * user-pay team's purchase (PaymentFunctions.joinFields, which refuses a join without one).
	 */
	private static JsonObject joinMember(final Functions.Call call, final JsonObject user, final JsonObject team) throws Failure
	{
		checkJoin(call, user, team);
		final JsonObject payment = PaymentFunctions.joinFields(call.state, team, call.params);
		final JsonObject join = addMember(call.state, user, team, call.params);
		call.state.update("TeamJoin", id(join), payment);
		return join;
	}

	/** Makes the user a member (a new or reinstated TeamJoin) and counts them. */
	private static JsonObject addMember(final State state, final JsonObject user, final JsonObject team, final JsonObject params) throws Failure
	{
		final JsonObject fields = new JsonObject();
		fields.add("user", pointer("_User", user));
		fields.add("team", pointer("Team", team));
		fields.addProperty("revoked", false);
		if (string(params, "personalWebsite") != null)
		{
			fields.addProperty("website", string(params, "personalWebsite"));
		}
		if (string(params, "personalPhoneNumber") != null)
		{
			fields.addProperty("phoneNumber", string(params, "personalPhoneNumber"));
		}
		JsonObject join = join(state, user, team);
		if (join == null)
		{
			join = state.create("TeamJoin", fields);
		}
		else
		{
			state.update("TeamJoin", id(join), fields);
		}
		final JsonObject count = new JsonObject();
		count.addProperty("memberCount", (team.has("memberCount") ? team.get("memberCount").getAsInt() : 0) + 1);
		state.update("Team", id(team), count);
		return join;
	}

	private static JsonObject join(final State state, final JsonObject user, final JsonObject team) throws Failure
	{
		final JsonObject where = where("user", pointer("_User", user));
		where.add("team", pointer("Team", team));
		final List<JsonObject> joins = state.find("TeamJoin", where, 1);
		return joins.isEmpty() ? null : joins.get(0);
	}

	private static JsonObject loggedIn(final Functions.Call call) throws Failure
	{
		if (call.user == null)
		{
			throw new Failure(209, "invalid session token");
		}
		return call.user;
	}

	private static JsonObject userByEmail(final State state, final String email) throws Failure
	{
		final List<JsonObject> users = state.find("_User", where("username", email), 1);
		return users.isEmpty() ? null : users.get(0);
	}

	private static int appVersion(final JsonObject params)
	{
		final String version = string(params, "appVersion");
		return version == null ? 0 : Integer.parseInt(version);
	}

	/** The stored object a pointer field names. */
	private static JsonObject target(final State state, final JsonObject object, final String key)
	{
		final JsonObject pointer = object.getAsJsonObject(key);
		return state.get(pointer.get("className").getAsString(), pointer.get("objectId").getAsString());
	}

	/** A stored object as a result: a full object, its pointers (also in lists) full objects too. */
	static JsonObject full(final State state, final String className, final JsonObject stored)
	{
		return full(state, className, stored, DEPTH);
	}

	private static JsonObject full(final State state, final String className, final JsonObject stored, final int depth)
	{
		final JsonObject object = new JsonObject();
		object.addProperty("__type", "Object");
		object.addProperty("className", className);
		for (final Map.Entry<String, JsonElement> field : stored.entrySet())
		{
			object.add(field.getKey(), expand(state, field.getValue(), depth - 1));
		}
		return object;
	}

	private static JsonElement expand(final State state, final JsonElement value, final int depth)
	{
		if (value.isJsonArray())
		{
			final JsonArray array = new JsonArray();
			for (final JsonElement element : value.getAsJsonArray())
			{
				array.add(expand(state, element, depth));
			}
			return array;
		}
		if (depth > 0 && value.isJsonObject() && value.getAsJsonObject().has("__type")
			&& value.getAsJsonObject().get("__type").getAsString().equals("Pointer"))
		{
			final String className = value.getAsJsonObject().get("className").getAsString();
			final JsonObject stored = state.get(className, value.getAsJsonObject().get("objectId").getAsString());
			if (stored != null)
			{
				return full(state, className, stored, depth);
			}
		}
		return State.copy(value);
	}

	private static JsonArray all(final State state, final String className, final JsonObject where) throws Failure
	{
		final JsonArray array = new JsonArray();
		for (final JsonObject object : state.find(className, where, Integer.MAX_VALUE))
		{
			array.add(full(state, className, object));
		}
		return array;
	}

	static JsonObject pointer(final String className, final JsonObject object)
	{
		final JsonObject pointer = new JsonObject();
		pointer.addProperty("__type", "Pointer");
		pointer.addProperty("className", className);
		pointer.add("objectId", object.get("objectId"));
		return pointer;
	}

	private static JsonObject where(final String key, final Object value)
	{
		final JsonObject where = new JsonObject();
		if (value instanceof JsonElement)
		{
			where.add(key, (JsonElement) value);
		}
		else if (value instanceof Boolean)
		{
			where.addProperty(key, (Boolean) value);
		}
		else
		{
			where.addProperty(key, String.valueOf(value));
		}
		return where;
	}

	static String id(final JsonObject object)
	{
		return object.get("objectId").getAsString();
	}

	static String string(final JsonObject object, final String key)
	{
		final JsonElement value = object.get(key);
		return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
	}

	static boolean isTrue(final JsonObject object, final String key)
	{
		final JsonElement value = object.get(key);
		return value != null && value.isJsonPrimitive() && value.getAsBoolean();
	}
}
