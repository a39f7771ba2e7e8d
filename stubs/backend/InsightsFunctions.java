// Stands in for the app's server (the Parse server and the asset server), which cannot be had.
package backend;

import static backend.AccountFunctions.isTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

/**
 * The insights functions (the feed's stats card and the "Last 7 Days" screen), computed from the
 * shares the state holds: SocialPost (team, user, socialAccount, project, maximumReach,
 * engagementsCount, createdAt). A day's Stats (team, user for one member's own, dayInt in UTC,
 * shareCount, maximumReach, engagements) are kept in step with that day's shares when asked for.
 * The insight texts are the server's own content, class Insights (insight, version, active),
 * which the app queries as a class.
 */
public final class InsightsFunctions
{
	/** Days of stats in getTeam3WeekStats, today included. */
	private static final int STATS_DAYS = 21;
	/** Days of shares in getTeamTopPerformingPosts, today included. */
	private static final int TOP_DAYS = 7;
	/** Posts in each list of getTeamTopPerformingPosts. */
	private static final int TOP_POSTS = 10;
	private static final String[] COUNTS = {"shareCount", "maximumReach", "engagements"};

	private InsightsFunctions()
	{
	}

	static void register(final Functions functions)
	{
		functions.addCloud("getTeam3WeekStats", InsightsFunctions::getTeam3WeekStats);
		functions.addCloud("getTeamTopPerformingPosts", InsightsFunctions::getTeamTopPerformingPosts);
	}

	/**
	 * getTeam3WeekStats {teamId, includeTeamStats, greaterThanDateTeam, greaterThanDateUser} →
	 * teamStats (empty unless asked for) and userStats (the caller's own shares in the team): the
	 * Stats of the last 21 days updated after the given dates.
	 */
	private static JsonElement getTeam3WeekStats(final Functions.Call call) throws Failure
	{
		final JsonObject user = loggedIn(call);
		final JsonObject team = memberTeam(call, user);
		final List<JsonObject> shares = shares(call.state, team, STATS_DAYS);
		final JsonObject result = new JsonObject();
		result.add("teamStats", isTrue(call.params, "includeTeamStats")
			? stats(call.state, team, null, shares, call.params.get("greaterThanDateTeam")) : new JsonArray());
		result.add("userStats", stats(call.state, team, user, shares, call.params.get("greaterThanDateUser")));
		return result;
	}

	/**
	 * getTeamTopPerformingPosts {teamId, includeTeamPosts} → userPosts (the caller's) and
	 * teamPosts (everyone's; empty unless asked for): the shares of the last 7 days with the
	 * largest reach, then the most engagements, at most 10 each.
	 */
	private static JsonElement getTeamTopPerformingPosts(final Functions.Call call) throws Failure
	{
		final JsonObject user = loggedIn(call);
		final JsonObject team = memberTeam(call, user);
		final List<JsonObject> shares = shares(call.state, team, TOP_DAYS);
		shares.sort(Comparator.comparingInt((JsonObject post) -> count(post, "maximumReach"))
			.thenComparingInt(post -> count(post, "engagementsCount")).reversed());
		final JsonArray userPosts = new JsonArray();
		final JsonArray teamPosts = new JsonArray();
		for (final JsonObject post : shares)
		{
			if (userPosts.size() < TOP_POSTS && isBy(post, user))
			{
				userPosts.add(post(call.state, post));
			}
			if (teamPosts.size() < TOP_POSTS && isTrue(call.params, "includeTeamPosts"))
			{
				teamPosts.add(post(call.state, post));
			}
		}
		final JsonObject result = new JsonObject();
		result.add("userPosts", userPosts);
		result.add("teamPosts", teamPosts);
		return result;
	}

	/** The team's shares made in the last days (UTC days, today included). */
	private static List<JsonObject> shares(final State state, final JsonObject team, final int days) throws Failure
	{
		final int first = day(new Date(System.currentTimeMillis() - (days - 1) * 86400000L));
		final List<JsonObject> shares = new ArrayList<>();
		for (final JsonObject post : state.find("SocialPost", where("team", AccountFunctions.pointer("Team", team)), Integer.MAX_VALUE))
		{
			if (day(post) >= first)
			{
				shares.add(post);
			}
		}
		return shares;
	}

	/**
	 * Brings the Stats of the team (user null) or of the user in the team in step with the shares
	 * by day (a day with none left counts zero) and answers those updated after the date.
	 */
	private static JsonArray stats(final State state, final JsonObject team, final JsonObject user, final List<JsonObject> shares,
		final JsonElement since) throws Failure
	{
		final Map<Integer, int[]> days = new TreeMap<>();
		for (final JsonObject post : shares)
		{
			if (user == null || isBy(post, user))
			{
				final int[] counts = days.computeIfAbsent(day(post), day -> new int[COUNTS.length]);
				counts[0]++;
				counts[1] += count(post, "maximumReach");
				counts[2] += count(post, "engagementsCount");
			}
		}
		final int first = day(new Date(System.currentTimeMillis() - (STATS_DAYS - 1) * 86400000L));
		final List<JsonObject> kept = new ArrayList<>();
		for (final JsonObject stats : state.find("Stats", where("team", AccountFunctions.pointer("Team", team)), Integer.MAX_VALUE))
		{
			final boolean mine = user == null ? !stats.has("user") : isBy(stats, user);
			final int day = stats.get("dayInt").getAsInt();
			if (mine && day >= first)
			{
				kept.add(update(state, stats, days.remove(day)));
			}
		}
		for (final Map.Entry<Integer, int[]> day : days.entrySet())
		{
			final JsonObject fields = where("team", AccountFunctions.pointer("Team", team));
			if (user != null)
			{
				fields.add("user", AccountFunctions.pointer("_User", user));
			}
			fields.addProperty("dayInt", day.getKey());
			kept.add(update(state, state.create("Stats", fields), day.getValue()));
		}
		final String after = since != null && since.isJsonObject() ? since.getAsJsonObject().get("iso").getAsString() : "";
		final JsonArray answer = new JsonArray();
		for (final JsonObject stats : kept)
		{
			if (stats.get("updatedAt").getAsString().compareTo(after) > 0)
			{
				answer.add(AccountFunctions.full(state, "Stats", stats));
			}
		}
		return answer;
	}

	/** Writes the counts (null: none) to the Stats where they differ. */
	private static JsonObject update(final State state, final JsonObject stats, final int[] counts) throws Failure
	{
		final JsonObject fields = new JsonObject();
		for (int i = 0; i < COUNTS.length; i++)
		{
			final int value = counts == null ? 0 : counts[i];
			if (!stats.has(COUNTS[i]) || stats.get(COUNTS[i]).getAsInt() != value)
			{
				fields.addProperty(COUNTS[i], value);
			}
		}
		return fields.entrySet().isEmpty() ? stats : state.update("Stats", stats.get("objectId").getAsString(), fields);
	}

	/** A share as the app reads it: full objects, without its account's tokens. */
	private static JsonObject post(final State state, final JsonObject stored)
	{
		final JsonObject post = AccountFunctions.full(state, "SocialPost", stored);
		if (post.has("socialAccount") && post.get("socialAccount").isJsonObject())
		{
			post.getAsJsonObject("socialAccount").remove("privateData");
		}
		return post;
	}

	private static JsonObject loggedIn(final Functions.Call call) throws Failure
	{
		if (call.user == null)
		{
			throw new Failure(209, "invalid session token");
		}
		return call.user;
	}

	/** The team of the teamId parameter, of which the user is a member (not revoked). */
	private static JsonObject memberTeam(final Functions.Call call, final JsonObject user) throws Failure
	{
		final JsonElement teamId = call.params.get("teamId");
		final JsonObject team = teamId == null || !teamId.isJsonPrimitive() ? null : call.state.get("Team", teamId.getAsString());
		if (team != null)
		{
			final JsonObject where = where("team", AccountFunctions.pointer("Team", team));
			where.add("user", AccountFunctions.pointer("_User", user));
			for (final JsonObject join : call.state.find("TeamJoin", where, Integer.MAX_VALUE))
			{
				if (!isTrue(join, "revoked"))
				{
					return team;
				}
			}
		}
		throw new Failure(141, "You are not a member of this team.");
	}

	private static boolean isBy(final JsonObject object, final JsonObject user)
	{
		return object.has("user") && object.getAsJsonObject("user").get("objectId").equals(user.get("objectId"));
	}

	private static int count(final JsonObject object, final String key)
	{
		return object.has(key) ? object.get(key).getAsInt() : 0;
	}

	/** The UTC day (YYYYMMDD) a share was made. */
	private static int day(final JsonObject post)
	{
		return Integer.parseInt(post.get("createdAt").getAsString().substring(0, 10).replace("-", ""));
	}

	private static int day(final Date date)
	{
		final SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return Integer.parseInt(format.format(date));
	}

	private static JsonObject where(final String key, final JsonElement value)
	{
		final JsonObject where = new JsonObject();
		where.add(key, value);
		return where;
	}
}
