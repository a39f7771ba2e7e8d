// Stands in for the app's server (the Parse server and the asset server), which cannot be had.
package backend;

import static backend.AccountFunctions.id;
import static backend.AccountFunctions.isTrue;
import static backend.AccountFunctions.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The cloud functions of the main screen, the team feed and projects, computed from the state's
 * objects: Team (adminUserIds, featuredSection, teamSettings, industry), TeamSettings and
 * Industry (enterprise, noTeamFeed), TeamJoin (user, team, revoked), Project (team, owner,
 * likeCount, deleted), SectionActivity (section, project, team, featuredDate, deleted), Like
 * (user, project, liked), SocialPost (project), Invite (team), JoinRequestCode (joinRequest, a
 * JoinRequest with its team). A project belongs to the team it was published in; a deleted one
 * stays stored, marked deleted, and is no longer handed out.
 */
public final class FeedFunctions
{
	/** Projects in one page of a feed. */
	static final int FEED_PAGE = 10;
	private static final int MEMBERS_PAGE = 1000;
	private static final int PAGE = 100;

	private FeedFunctions()
	{
	}

	static void register(final Functions functions)
	{
		functions.addCloud("getTeamMembers", call -> {
			final JsonObject team = memberTeam(call, string(call.params, "teamId"));
			PaymentFunctions.renewMember(call.state, team, call.user);
			final List<JsonObject> joins = new ArrayList<>();
			for (final JsonObject join : call.state.find("TeamJoin", where("team", AccountFunctions.pointer("Team", team)), Integer.MAX_VALUE))
			{
				final JsonObject user = target(call.state, join, "user");
				// The app pages by the members' profile dates (profileDataUpdatedAt).
				if (after(join, "updatedAt", call.params) || user != null && after(user, "profileDataUpdatedAt", call.params))
				{
					joins.add(join);
				}
			}
			return page("teamJoins", call.state, "TeamJoin", joins, MEMBERS_PAGE);
		});
		functions.addCloud("getJoinRequestCodes", call -> {
			final JsonObject team = adminTeam(call, memberTeam(call, string(call.params, "teamId")));
			final List<JsonObject> codes = new ArrayList<>();
			for (final JsonObject code : call.state.find("JoinRequestCode", new JsonObject(), Integer.MAX_VALUE))
			{
				final JsonObject request = target(call.state, code, "joinRequest");
				if (request != null && id(team).equals(targetId(request, "team")) && after(code, "updatedAt", call.params))
				{
					codes.add(code);
				}
			}
			return page("joinRequestCodes", call.state, "JoinRequestCode", codes, PAGE);
		});
		functions.addCloud("getTeamInvites", call -> {
			final JsonObject team = adminTeam(call, memberTeam(call, string(call.params, "teamId")));
			final List<JsonObject> invites = new ArrayList<>();
			for (final JsonObject invite : call.state.find("Invite", where("team", AccountFunctions.pointer("Team", team)), Integer.MAX_VALUE))
			{
				if (after(invite, "updatedAt", call.params))
				{
					invites.add(invite);
				}
			}
			return page("teamInvites", call.state, "Invite", invites, PAGE);
		});
		functions.addCloud("getFeedProjects", call -> {
			final JsonObject team = memberTeam(call, string(call.params, "teamId"));
			final String userId = string(call.params, "userId");
			if (!call.user.get("objectId").getAsString().equals(userId) && !canSeeTeamPosts(call.state, team, call.user))
			{
				throw new Failure(141, "team posts are not shown to this member");
			}
			final List<JsonObject> projects = new ArrayList<>();
			for (final JsonObject project : teamProjects(call.state, team))
			{
				if (userId == null || userId.equals(targetId(project, "owner")))
				{
					projects.add(project);
				}
			}
			return feedPage(call, "Project", projects, "createdAt", projects);
		});
		functions.addCloud("getSectionProjects", call -> {
			final JsonObject team = memberTeam(call, string(call.params, "teamId"));
			final String sectionId = string(call.params, "sectionId");
			if (sectionId == null || !sectionId.equals(targetId(team, "featuredSection")))
			{
				throw new Failure(141, "not a section of this team");
			}
			final List<JsonObject> activities = new ArrayList<>();
			final List<JsonObject> projects = new ArrayList<>();
			for (final JsonObject activity : sectionActivities(call.state, sectionId))
			{
				activities.add(activity);
				projects.add(target(call.state, activity, "project"));
			}
			return feedPage(call, "SectionActivity", activities, "featuredDate", projects);
		});
		functions.addCloud("refreshSectionActivities", call -> {
			final JsonArray current = new JsonArray();
			final JsonArray deleted = new JsonArray();
			final List<JsonObject> projects = new ArrayList<>();
			for (final String activityId : strings(call.params, "sectionActivityIds"))
			{
				final JsonObject activity = call.state.get("SectionActivity", activityId);
				final JsonObject project = activity == null ? null : visibleProject(call, targetId(activity, "project"));
				if (project == null || isTrue(activity, "deleted"))
				{
					deleted.add(activity == null ? gone("SectionActivity", activityId) : AccountFunctions.full(call.state, "SectionActivity", activity));
				}
				else
				{
					current.add(AccountFunctions.full(call.state, "SectionActivity", activity));
					projects.add(project);
				}
			}
			final JsonObject result = new JsonObject();
			result.add("sectionActivities", current);
			result.add("deletedSectionActivities", deleted);
			result.add("userActivities", userActivities(call.state, call.user, projects));
			return result;
		});
		functions.addCloud("refreshProjects", call -> {
			final JsonArray found = new JsonArray();
			final List<JsonObject> projects = new ArrayList<>();
			for (final String projectId : strings(call.params, "projectIds"))
			{
				final JsonObject project = visibleProject(call, projectId);
				if (project != null)
				{
					found.add(AccountFunctions.full(call.state, "Project", project));
					projects.add(project);
				}
			}
			final JsonObject result = new JsonObject();
			result.add("projects", found);
			result.add("userActivities", userActivities(call.state, call.user, projects));
			return result;
		});
		functions.addCloud("deleteProject", call -> {
			final JsonObject project = existingProject(call, string(call.params, "projectId"));
			if (!call.user.get("objectId").getAsString().equals(targetId(project, "owner")))
			{
				adminTeam(call, call.state.get("Team", targetId(project, "team")));
			}
			final JsonObject deleted = new JsonObject();
			deleted.addProperty("deleted", true);
			for (final JsonObject activity : call.state.find("SectionActivity", where("project", AccountFunctions.pointer("Project", project)), Integer.MAX_VALUE))
			{
				call.state.update("SectionActivity", id(activity), deleted);
			}
			final JsonObject result = new JsonObject();
			result.add("project", AccountFunctions.full(call.state, "Project", call.state.update("Project", id(project), deleted)));
			return result;
		});
		functions.addCloud("addProjectToSection", call -> {
			final JsonObject project = existingProject(call, string(call.params, "projectId"));
			final JsonObject team = featuringTeam(call, project);
			JsonObject activity = featured(call.state, project);
			if (activity == null)
			{
				final JsonObject fields = new JsonObject();
				fields.add("section", team.get("featuredSection"));
				fields.add("project", AccountFunctions.pointer("Project", project));
				fields.add("team", AccountFunctions.pointer("Team", team));
				fields.add("featuredDate", date(new java.util.Date()));
				activity = call.state.create("SectionActivity", fields);
			}
			final JsonObject result = new JsonObject();
			result.add("sectionActivity", AccountFunctions.full(call.state, "SectionActivity", activity));
			return result;
		});
		functions.addCloud("removeProjectFromSection", call -> {
			final JsonObject project = existingProject(call, string(call.params, "projectId"));
			featuringTeam(call, project);
			final JsonObject activity = featured(call.state, project);
			final JsonObject result = new JsonObject();
			if (activity != null)
			{
				final JsonObject deleted = new JsonObject();
				deleted.addProperty("deleted", true);
				result.add("sectionActivity", AccountFunctions.full(call.state, "SectionActivity", call.state.update("SectionActivity", id(activity), deleted)));
			}
			return result;
		});
		functions.addCloud("likeProject", call -> {
			final JsonObject project = existingProject(call, string(call.params, "projectId"));
			final boolean like = isTrue(call.params, "shouldLike");
			final JsonObject where = where("project", AccountFunctions.pointer("Project", project));
			where.add("user", AccountFunctions.pointer("_User", call.user));
			final List<JsonObject> likes = call.state.find("Like", where, 1);
			final JsonObject fields = new JsonObject();
			fields.addProperty("liked", like);
			final JsonObject activity;
			if (likes.isEmpty())
			{
				where.addProperty("liked", like);
				activity = call.state.create("Like", where);
			}
			else
			{
				activity = call.state.update("Like", id(likes.get(0)), fields);
			}
			final JsonObject count = new JsonObject();
			count.addProperty("likeCount", call.state.find("Like", likedWhere(project), Integer.MAX_VALUE).size());
			call.state.update("Project", id(project), count);
			final JsonObject result = new JsonObject();
			result.add("activity", AccountFunctions.full(call.state, "Like", activity));
			return result;
		});
		functions.addCloud("social_posts_for_project", call -> {
			final JsonObject project = existingProject(call, string(call.params, "project_id"));
			final JsonObject since = new JsonObject();
			if (call.params.has("updated_since") && call.params.get("updated_since").isJsonObject())
			{
				since.add("greaterThanDate", call.params.get("updated_since"));
			}
			final List<JsonObject> posts = new ArrayList<>();
			for (final JsonObject post : call.state.find("SocialPost", where("project", AccountFunctions.pointer("Project", project)), Integer.MAX_VALUE))
			{
				if (after(post, "updatedAt", since))
				{
					posts.add(post);
				}
			}
			// Oldest change first: the app asks for the next page after the newest it got.
			posts.sort(Comparator.comparing(post -> post.get("updatedAt").getAsString()));
			return page("social_posts", call.state, "SocialPost", posts, PAGE);
		});
	}

	/**
	 * Whether the user sees the posts of the team's other members: not when the team (its
	 * enterprise industry, else its settings) has no team feed, unless the user is an admin.
	 */
	static boolean canSeeTeamPosts(final State state, final JsonObject team, final JsonObject user)
	{
		final JsonObject industry = target(state, team, "industry");
		final JsonObject rules = industry != null && isTrue(industry, "enterprise") ? industry : target(state, team, "teamSettings");
		return rules == null || !isTrue(rules, "noTeamFeed") || isAdmin(team, user);
	}

	/** The team's projects, not deleted, in creation order. */
	private static List<JsonObject> teamProjects(final State state, final JsonObject team) throws Failure
	{
		final List<JsonObject> projects = new ArrayList<>();
		for (final JsonObject project : state.find("Project", where("team", AccountFunctions.pointer("Team", team)), Integer.MAX_VALUE))
		{
			if (!isTrue(project, "deleted"))
			{
				projects.add(project);
			}
		}
		return projects;
	}

	/** The section's current (not removed) activities of projects not deleted. */
	private static List<JsonObject> sectionActivities(final State state, final String sectionId) throws Failure
	{
		final JsonObject section = new JsonObject();
		section.addProperty("__type", "Pointer");
		section.addProperty("className", "Section");
		section.addProperty("objectId", sectionId);
		final List<JsonObject> activities = new ArrayList<>();
		for (final JsonObject activity : state.find("SectionActivity", where("section", section), Integer.MAX_VALUE))
		{
			final JsonObject project = target(state, activity, "project");
			if (!isTrue(activity, "deleted") && project != null && !isTrue(project, "deleted"))
			{
				activities.add(activity);
			}
		}
		return activities;
	}

	/**
	 * One page of a feed, newest first by the date key: after greaterThanDate (a refresh) or
	 * before lessThanDate (the next older page). Answers {objects, limit, userActivities}.
	 */
	private static JsonObject feedPage(final Functions.Call call, final String className, final List<JsonObject> objects,
		final String dateKey, final List<JsonObject> projects) throws Failure
	{
		final String newer = isoParam(call.params, "greaterThanDate");
		final String older = isoParam(call.params, "lessThanDate");
		final List<Integer> order = new ArrayList<>();
		for (int i = 0; i < objects.size(); i++)
		{
			final String date = iso(objects.get(i).get(dateKey));
			if ((newer == null || date.compareTo(newer) > 0) && (older == null || date.compareTo(older) < 0))
			{
				order.add(i);
			}
		}
		order.sort((a, b) -> iso(objects.get(b).get(dateKey)).compareTo(iso(objects.get(a).get(dateKey))));
		final JsonArray page = new JsonArray();
		final List<JsonObject> shown = new ArrayList<>();
		for (final int i : order.subList(0, Math.min(FEED_PAGE, order.size())))
		{
			page.add(AccountFunctions.full(call.state, className, objects.get(i)));
			shown.add(projects.get(i));
		}
		final JsonObject result = new JsonObject();
		result.add("objects", page);
		result.addProperty("limit", FEED_PAGE);
		result.add("userActivities", userActivities(call.state, call.user, shown));
		return result;
	}

	/** {"&lt;projectId&gt;": {"liked": bool}} for the projects the user has liked or unliked. */
	private static JsonObject userActivities(final State state, final JsonObject user, final List<JsonObject> projects) throws Failure
	{
		final JsonObject activities = new JsonObject();
		for (final JsonObject project : projects)
		{
			final JsonObject where = where("project", AccountFunctions.pointer("Project", project));
			where.add("user", AccountFunctions.pointer("_User", user));
			for (final JsonObject like : state.find("Like", where, 1))
			{
				final JsonObject activity = new JsonObject();
				activity.addProperty("liked", isTrue(like, "liked"));
				activities.add(id(project), activity);
			}
		}
		return activities;
	}

	/** {key: the objects as full objects, limit}, at most one page of them. */
	private static JsonObject page(final String key, final State state, final String className, final List<JsonObject> objects, final int limit)
	{
		final JsonArray array = new JsonArray();
		for (final JsonObject object : objects.subList(0, Math.min(limit, objects.size())))
		{
			array.add(AccountFunctions.full(state, className, object));
		}
		final JsonObject result = new JsonObject();
		result.add(key, array);
		result.addProperty("limit", limit);
		return result;
	}

	/** The team, of which the logged-in user must be a member (not revoked). */
	private static JsonObject memberTeam(final Functions.Call call, final String teamId) throws Failure
	{
		if (call.user == null)
		{
			throw new Failure(209, "invalid session token");
		}
		final JsonObject team = teamId == null ? null : call.state.get("Team", teamId);
		if (team == null)
		{
			throw new Failure(101, "Object not found.");
		}
		final JsonObject where = where("team", AccountFunctions.pointer("Team", team));
		where.add("user", AccountFunctions.pointer("_User", call.user));
		for (final JsonObject join : call.state.find("TeamJoin", where, 1))
		{
			if (!isTrue(join, "revoked"))
			{
				return team;
			}
		}
		throw new Failure(141, "not a member of this team");
	}

	/** The team, of which the logged-in user must be an admin. */
	private static JsonObject adminTeam(final Functions.Call call, final JsonObject team) throws Failure
	{
		if (team == null || !isAdmin(team, call.user))
		{
			throw new Failure(141, "only a team admin may do this");
		}
		return team;
	}

	/** The project's team, which must have a featured section, with the user its admin. */
	private static JsonObject featuringTeam(final Functions.Call call, final JsonObject project) throws Failure
	{
		final JsonObject team = adminTeam(call, memberTeam(call, targetId(project, "team")));
		if (!team.has("featuredSection") || !team.getAsJsonObject("featuredSection").get("objectId").getAsString().equals(string(call.params, "sectionId")))
		{
			throw new Failure(141, "not the team's featured section");
		}
		return team;
	}

	/** The project's current activity in its team's featured section, or null. */
	private static JsonObject featured(final State state, final JsonObject project) throws Failure
	{
		for (final JsonObject activity : state.find("SectionActivity", where("project", AccountFunctions.pointer("Project", project)), Integer.MAX_VALUE))
		{
			if (!isTrue(activity, "deleted"))
			{
				return activity;
			}
		}
		return null;
	}

	/** A project not deleted, in a team the user is a member of. */
	private static JsonObject existingProject(final Functions.Call call, final String projectId) throws Failure
	{
		final JsonObject project = projectId == null ? null : call.state.get("Project", projectId);
		if (project == null || isTrue(project, "deleted"))
		{
			throw new Failure(101, "Object not found.");
		}
		memberTeam(call, targetId(project, "team"));
		return project;
	}

	/** As existingProject, or null when it is gone or not the user's to see. */
	private static JsonObject visibleProject(final Functions.Call call, final String projectId) throws Failure
	{
		try
		{
			final JsonObject project = existingProject(call, projectId);
			final JsonObject team = call.state.get("Team", targetId(project, "team"));
			return call.user.get("objectId").getAsString().equals(targetId(project, "owner"))
				|| canSeeTeamPosts(call.state, team, call.user) ? project : null;
		}
		catch (Failure failure)
		{
			if (failure.code == 209)
			{
				throw failure;
			}
			return null;
		}
	}

	private static JsonObject likedWhere(final JsonObject project)
	{
		final JsonObject where = where("project", AccountFunctions.pointer("Project", project));
		where.addProperty("liked", true);
		return where;
	}

	/** An object the server no longer has, by its id (the app reads only the objectId). */
	private static JsonObject gone(final String className, final String objectId)
	{
		final JsonObject object = new JsonObject();
		object.addProperty("__type", "Object");
		object.addProperty("className", className);
		object.addProperty("objectId", objectId);
		final String now = iso(date(new java.util.Date()));
		object.addProperty("createdAt", now);
		object.addProperty("updatedAt", now);
		return object;
	}

	private static boolean isAdmin(final JsonObject team, final JsonObject user)
	{
		if (team.has("adminUserIds"))
		{
			for (final JsonElement admin : team.getAsJsonArray("adminUserIds"))
			{
				if (admin.getAsString().equals(user.get("objectId").getAsString()))
				{
					return true;
				}
			}
		}
		return false;
	}

	/** Whether the object's date is after the params' greaterThanDate (none: every object). */
	private static boolean after(final JsonObject object, final String key, final JsonObject params)
	{
		final String since = isoParam(params, "greaterThanDate");
		return since == null || object.has(key) && iso(object.get(key)).compareTo(since) > 0;
	}

	private static String isoParam(final JsonObject params, final String key)
	{
		final JsonElement value = params.get(key);
		return value == null || value.isJsonNull() ? null : iso(value);
	}

	/** A date field ({"__type":"Date","iso":...}) or createdAt/updatedAt text as its ISO text. */
	private static String iso(final JsonElement value)
	{
		return value.isJsonObject() ? value.getAsJsonObject().get("iso").getAsString() : value.getAsString();
	}

	static JsonObject date(final java.util.Date date)
	{
		final java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US);
		format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
		final JsonObject json = new JsonObject();
		json.addProperty("__type", "Date");
		json.addProperty("iso", format.format(date));
		return json;
	}

	/** The stored object a pointer field names, or null. */
	private static JsonObject target(final State state, final JsonObject object, final String key)
	{
		final String objectId = targetId(object, key);
		return objectId == null ? null : state.get(object.getAsJsonObject(key).get("className").getAsString(), objectId);
	}

	private static String targetId(final JsonObject object, final String key)
	{
		final JsonElement value = object.get(key);
		return value == null || !value.isJsonObject() || !value.getAsJsonObject().has("objectId") ? null
			: value.getAsJsonObject().get("objectId").getAsString();
	}

	private static List<String> strings(final JsonObject params, final String key)
	{
		final List<String> strings = new ArrayList<>();
		if (params.has(key) && params.get(key).isJsonArray())
		{
			for (final JsonElement element : params.getAsJsonArray(key))
			{
				strings.add(element.getAsString());
			}
		}
		return strings;
	}

	private static JsonObject where(final String key, final JsonElement value)
	{
		final JsonObject where = new JsonObject();
		where.add(key, value);
		return where;
	}
}
