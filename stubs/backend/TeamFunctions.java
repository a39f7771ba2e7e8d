// Stands in for the app's server (the Parse server and the asset server), which cannot be had.
package backend;

import static backend.AccountFunctions.isTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

/**
 * The cloud functions of a team's details and invites, computed from the state's
 * objects: Team (adminUserIds, industry, teamSettings, name, website, phoneNumber, shareText,
 * autoBranding*), TeamSettings and Industry (enterprise, paidThroughDate), Invite (code, team,
 * inviter, link; the code is what verifyTeamLinkCode and joinTeam take).
 */
public final class TeamFunctions
{
	/** The team keys updateTeamValues sets as they come (a String, a Boolean or a File). */
	private static final String[] VALUES = {"name", "website", "phoneNumber", "shareText", "autoBrandingStyle", "autoBrandingIsPersonal", "autoBrandingImage"};
	/** How long after its paid-through date a team's upgrade stays active: two days. */
	private static final long GRACE = 172800000L;

	private static final Random RANDOM = new SecureRandom();

	private TeamFunctions()
	{
	}

	static void register(final Functions functions)
	{
		functions.addCloud("updateTeamValues", call -> {
			final JsonObject team = adminsTeam(call);
			final JsonObject fields = new JsonObject();
			for (final String key : VALUES)
			{
				if (call.params.has(key))
				{
					fields.add(key, call.params.get(key));
				}
			}
			if (call.params.has("deleteAutoBrandingImage"))
			{
				final JsonObject delete = new JsonObject();
				delete.addProperty("__op", "Delete");
				fields.add("autoBrandingImage", delete);
			}
			if (fields.entrySet().isEmpty())
			{
				throw new Failure(141, "no team value to update");
			}
			if (fields.has("name") && (!fields.get("name").isJsonPrimitive() || fields.get("name").getAsString().trim().isEmpty()))
			{
				throw new Failure(141, "a team needs a name");
			}
			call.state.update("Team", team.get("objectId").getAsString(), fields);
			final JsonObject result = new JsonObject();
			result.add("savedTeam", AccountFunctions.full(call.state, "Team", team));
			return result;
		});
		functions.addCloud("makeInviteLinkForTeam", call -> {
			final JsonObject team = adminsTeam(call);
			if (!isUpgradeActive(call.state, team))
			{
				throw new Failure(141, "inviting members needs an active upgrade");
			}
			final JsonObject where = new JsonObject();
			where.add("team", AccountFunctions.pointer("Team", team));
			where.add("inviter", AccountFunctions.pointer("_User", call.user));
			for (final JsonObject invite : call.state.find("Invite", where, Integer.MAX_VALUE))
			{
				if (invite.has("link") && !isTrue(invite, "expired"))
				{
					return linkObject(call.state, invite);
				}
			}
			final String code = Long.toString(RANDOM.nextLong() & Long.MAX_VALUE, 36);
			final JsonObject fields = new JsonObject();
			fields.addProperty("code", code);
			fields.add("team", where.get("team"));
			fields.add("inviter", where.get("inviter"));
			fields.addProperty("link", "http://127.0.0.1:" + Server.port() + "/join/" + code);
			return linkObject(call.state, call.state.create("Invite", fields));
		});
	}

	/** {linkObject: the invite, whose link's last path segment is its code}. */
	private static JsonObject linkObject(final State state, final JsonObject invite)
	{
		final JsonObject result = new JsonObject();
		result.add("linkObject", AccountFunctions.full(state, "Invite", invite));
		return result;
	}

	/** The team of the call's teamId, when the caller is one of its admins. */
	private static JsonObject adminsTeam(final Functions.Call call) throws Failure
	{
		if (call.user == null)
		{
			throw new Failure(209, "invalid session token");
		}
		final JsonElement teamId = call.params.get("teamId");
		final JsonObject team = teamId == null || !teamId.isJsonPrimitive() ? null : call.state.get("Team", teamId.getAsString());
		if (team == null)
		{
			throw new Failure(101, "Object not found.");
		}
		final JsonArray admins = team.has("adminUserIds") ? team.getAsJsonArray("adminUserIds") : new JsonArray();
		if (!admins.contains(call.user.get("objectId")))
		{
			throw new Failure(141, "only a team admin can do this");
		}
		return team;
	}

	/**
	 * As the app decides it: an enterprise industry or enterprise settings, or settings paid
	 * through a date at most two days past.
	 */
	private static boolean isUpgradeActive(final State state, final JsonObject team)
	{
		final JsonObject industry = target(state, team, "industry");
		final JsonObject settings = target(state, team, "teamSettings");
		if (industry != null && isTrue(industry, "enterprise") || settings != null && isTrue(settings, "enterprise"))
		{
			return true;
		}
		if (settings == null || !settings.has("paidThroughDate"))
		{
			return false;
		}
		final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		try
		{
			return format.parse(settings.getAsJsonObject("paidThroughDate").get("iso").getAsString()).getTime() + GRACE > new Date().getTime();
		}
		catch (ParseException e)
		{
			return false;
		}
	}

	private static JsonObject target(final State state, final JsonObject object, final String key)
	{
		final JsonObject pointer = object.has(key) ? object.getAsJsonObject(key) : null;
		return pointer == null ? null : state.get(pointer.get("className").getAsString(), pointer.get("objectId").getAsString());
	}
}
