// Stands in for the app's server (the Parse server and the asset server), which cannot be had.
package backend;

import static backend.AccountFunctions.id;
import static backend.AccountFunctions.isTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Sharing, scheduling and invite-to-share functions, computed from the state's Project, Team,
 * TeamJoin, SocialAccount (user, network, isActive, privateData, subSocialAccounts) and
 * SocialAccountToken (token, tokenSecret, permissions, expiration) objects.
 * Posting to a social network cannot be reached from here: a post is recorded as a SocialPost
 * (socialAccount, project, team, user, caption, postId) and counted on the project and the poster's
 * TeamJoin (InsightsFunctions counts the day's stats from the posts).
 * Instagram posts are made by the Instagram app the image is handed to: the intent registered
 * before the hand-off is recorded as the post of the user's Instagram account.
 * Also: ScheduledPost (user, project, team, postDate, socialAccounts, caption, deletedDate),
 * InviteToShare (project, team, inviter, phoneNumber, emailAddress, message: the outbox of the
 * texts and mails the server would send) and ShortLink (code, project).
 */
final class ShareFunctions
{
	/** A tweet's length limit; a link counts as 23 characters, the attached image as 24. */
	private static final int TWEET_LIMIT = 140;
	private static final int TWEET_URL_LENGTH = 23;
	private static final int TWEET_IMAGE_LENGTH = 24;
	private static final Pattern URL = Pattern.compile("(https?://)?(www\\.)?[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]{2,}(/\\S*)?");
	private static final int PAGE = 100;

	private ShareFunctions()
	{
	}

	static void register(final Functions functions)
	{
		functions.addCloud("facebook_PublishProject", ShareFunctions::facebookPublishProject);
		functions.addCloud("twitter_Tweet", ShareFunctions::twitterTweet);
		functions.addCloud("instagram_registerIntent", ShareFunctions::instagramRegisterIntent);
		functions.addCloud("saveCaptionToProject", ShareFunctions::saveCaptionToProject);
		functions.addCloud("shortenLinkForProject", ShareFunctions::shortenLinkForProject);
		functions.addCloud("schedulePost", ShareFunctions::schedulePost);
		functions.addCloud("deleteScheduledPost", ShareFunctions::deleteScheduledPost);
		functions.addCloud("getScheduledPostsForTeam", ShareFunctions::getScheduledPostsForTeam);
		functions.addCloud("inviteToShare", ShareFunctions::inviteToShare);
	}

	/** facebook_PublishProject {projectId, socialAccountId, teamId, caption}: 190 when the token is expired or lacks the publish permission. */
	private static JsonElement facebookPublishProject(final Functions.Call call) throws Failure
	{
		final JsonObject user = loggedIn(call);
		final JsonObject project = sharedProject(call, user);
		final JsonObject account = ownAccount(call, user, string(call.params, "socialAccountId"));
		final String network = string(account, "network");
		if (!"facebook".equals(network) && !"facebook_page".equals(network))
		{
			throw new Failure(141, "Not a Facebook account.");
		}
		final JsonObject token = token(call.state, account);
		final String permission = "facebook".equals(network) ? "publish_actions" : "publish_pages";
		if (token == null || expired(token) || !hasPermission(token, permission))
		{
			throw new Failure(190, "Error validating access token: the session is invalid or lacks " + permission + ".");
		}
		return post(call.state, user, account, project, string(call.params, "caption"));
	}

	/** twitter_Tweet {teamId, socialAccountId, text, projectId}: 186 when the text with its image is over 140 characters. */
	private static JsonElement twitterTweet(final Functions.Call call) throws Failure
	{
		final JsonObject user = loggedIn(call);
		final JsonObject project = sharedProject(call, user);
		final JsonObject account = ownAccount(call, user, string(call.params, "socialAccountId"));
		if (!"twitter".equals(string(account, "network")))
		{
			throw new Failure(141, "Not a Twitter account.");
		}
		final JsonObject token = token(call.state, account);
		if (token == null || string(token, "token") == null || string(token, "tokenSecret") == null)
		{
			throw new Failure(89, "Invalid or expired token.");
		}
		final String text = string(call.params, "text") == null ? "" : string(call.params, "text");
		if (tweetLength(text) > TWEET_LIMIT)
		{
			throw new Failure(186, "Status is over 140 characters.");
		}
		return post(call.state, user, account, project, text);
	}

	/** A tweet's length with its image: each link counts 23 characters. */
	static int tweetLength(final String text)
	{
		int length = TWEET_IMAGE_LENGTH;
		for (final String word : text.split("\\s", -1))
		{
			length += URL.matcher(word).matches() ? TWEET_URL_LENGTH : word.codePointCount(0, word.length());
		}
		// The whitespace between the words.
		return length + text.split("\\s", -1).length - 1;
	}

	/** instagram_registerIntent {projectId, teamId}: the post of the user's active Instagram account. */
	private static JsonElement instagramRegisterIntent(final Functions.Call call) throws Failure
	{
		final JsonObject user = loggedIn(call);
		final JsonObject project = sharedProject(call, user);
		for (final JsonObject account : call.state.find("SocialAccount", where("user", AccountFunctions.pointer("_User", user)), Integer.MAX_VALUE))
		{
			if ("instagram".equals(string(account, "network")) && isTrue(account, "isActive"))
			{
				return post(call.state, user, account, project, string(project, "caption"));
			}
		}
		throw new Failure(141, "No Instagram account connected.");
	}

	/** Records the post, counts it and answers {socialPost}. */
	private static JsonObject post(final State state, final JsonObject user, final JsonObject account, final JsonObject project, final String caption) throws Failure
	{
		final JsonObject team = target(state, project, "team");
		final JsonObject fields = new JsonObject();
		fields.add("socialAccount", AccountFunctions.pointer("SocialAccount", account));
		fields.add("project", AccountFunctions.pointer("Project", project));
		fields.add("team", AccountFunctions.pointer("Team", team));
		fields.add("user", AccountFunctions.pointer("_User", user));
		fields.addProperty("caption", caption == null ? "" : caption);
		fields.addProperty("postId", string(account, "network") + "_" + UUID.randomUUID().toString().replace("-", ""));
		for (final String count : new String[] {"commentsCount", "likesCount", "maximumReach", "repostCount", "engagementsCount"})
		{
			fields.addProperty(count, 0);
		}
		final JsonObject post = state.create("SocialPost", fields);
		increment(state, "Project", project, "shareCount");
		final JsonObject join = membership(state, user, team);
		if (join != null)
		{
			increment(state, "TeamJoin", join, "shareCount");
		}
		final JsonObject result = new JsonObject();
		result.add("socialPost", AccountFunctions.full(state, "SocialPost", post));
		return result;
	}

	/** saveCaptionToProject {caption, projectId} → project; its owner or a team admin. */
	private static JsonElement saveCaptionToProject(final Functions.Call call) throws Failure
	{
		final JsonObject user = loggedIn(call);
		final JsonObject project = ownedProject(call, user);
		final JsonObject fields = new JsonObject();
		fields.addProperty("caption", string(call.params, "caption") == null ? "" : string(call.params, "caption"));
		call.state.update("Project", id(project), fields);
		final JsonObject result = new JsonObject();
		result.add("project", AccountFunctions.full(call.state, "Project", project));
		return result;
	}

	/** shortenLinkForProject {projectId} → project with its shortURL (made once). */
	private static JsonElement shortenLinkForProject(final Functions.Call call) throws Failure
	{
		final JsonObject user = loggedIn(call);
		final JsonObject project = sharedProject(call, user);
		if (string(project, "shortURL") == null)
		{
			final JsonObject link = new JsonObject();
			link.addProperty("code", UUID.randomUUID().toString().substring(0, 8));
			link.add("project", AccountFunctions.pointer("Project", project));
			call.state.create("ShortLink", link);
			final JsonObject fields = new JsonObject();
			fields.addProperty("shortURL", "http://127.0.0.1:" + Server.port() + "/s/" + link.get("code").getAsString());
			call.state.update("Project", id(project), fields);
		}
		final JsonObject result = new JsonObject();
		result.add("project", AccountFunctions.full(call.state, "Project", project));
		return result;
	}

	/**
	 * schedulePost {postDate, projectId, socialAccountIds, scheduledSocialPostId?, caption?} →
	 * scheduledPost: a new one, or the edited one (its owner's, not cancelled). The date must be
	 * in the future and every account the caller's own active one.
	 */
	private static JsonElement schedulePost(final Functions.Call call) throws Failure
	{
		final JsonObject user = loggedIn(call);
		final JsonObject project = sharedProject(call, user);
		final JsonElement postDate = call.params.get("postDate");
		if (postDate == null || !postDate.isJsonObject() || !"Date".equals(string(postDate.getAsJsonObject(), "__type")))
		{
			throw new Failure(141, "A post date is required.");
		}
		if (string(postDate.getAsJsonObject(), "iso").compareTo(format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", new Date())) <= 0)
		{
			throw new Failure(141, "Can't schedule a post in the past.");
		}
		final JsonArray accounts = new JsonArray();
		if (call.params.has("socialAccountIds") && call.params.get("socialAccountIds").isJsonArray())
		{
			for (final JsonElement accountId : call.params.getAsJsonArray("socialAccountIds"))
			{
				accounts.add(AccountFunctions.pointer("SocialAccount", ownAccount(call, user, accountId.getAsString())));
			}
		}
		if (accounts.size() == 0)
		{
			throw new Failure(141, "Select an account to schedule the post to.");
		}
		final JsonObject fields = new JsonObject();
		fields.add("postDate", postDate);
		fields.add("socialAccounts", accounts);
		fields.addProperty("caption", string(call.params, "caption") == null ? string(project, "caption") == null ? "" : string(project, "caption") : string(call.params, "caption"));
		JsonObject scheduled;
		if (string(call.params, "scheduledSocialPostId") != null)
		{
			scheduled = ownScheduledPost(call, user, string(call.params, "scheduledSocialPostId"));
			fields.add("project", AccountFunctions.pointer("Project", project));
			call.state.update("ScheduledPost", id(scheduled), fields);
		}
		else
		{
			fields.add("user", AccountFunctions.pointer("_User", user));
			fields.add("project", AccountFunctions.pointer("Project", project));
			fields.add("team", project.get("team"));
			scheduled = call.state.create("ScheduledPost", fields);
		}
		final JsonObject result = new JsonObject();
		result.add("scheduledPost", AccountFunctions.full(call.state, "ScheduledPost", scheduled));
		return result;
	}

	/** deleteScheduledPost {scheduledPostId} → scheduledPost, cancelled (deletedDate). */
	private static JsonElement deleteScheduledPost(final Functions.Call call) throws Failure
	{
		final JsonObject user = loggedIn(call);
		final JsonObject scheduled = ownScheduledPost(call, user, string(call.params, "scheduledPostId"));
		final JsonObject fields = new JsonObject();
		final JsonObject date = new JsonObject();
		date.addProperty("__type", "Date");
		date.addProperty("iso", format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", new Date()));
		fields.add("deletedDate", date);
		call.state.update("ScheduledPost", id(scheduled), fields);
		final JsonObject result = new JsonObject();
		result.add("scheduledPost", AccountFunctions.full(call.state, "ScheduledPost", scheduled));
		return result;
	}

	/** getScheduledPostsForTeam {teamId, updatedGreaterThanDate} → scheduledPosts changed after the date (cancelled ones too), oldest change first; limit. */
	private static JsonElement getScheduledPostsForTeam(final Functions.Call call) throws Failure
	{
		final JsonObject user = loggedIn(call);
		final JsonObject team = memberTeam(call, user);
		final List<JsonObject> posts = new ArrayList<>();
		for (final JsonObject post : call.state.find("ScheduledPost", where("team", AccountFunctions.pointer("Team", team)), Integer.MAX_VALUE))
		{
			if (after(post, call.params.get("updatedGreaterThanDate")))
			{
				posts.add(post);
			}
		}
		return page(call.state, "scheduledPosts", "ScheduledPost", posts);
	}

	/**
	 * inviteToShare {projectId, phoneNumber?, emailAddress?} → email, phone (sent or not),
	 * emailAddress, phoneNumber (those sent to): a text and a mail with the project's link, put in
	 * the outbox. The team (its industry or settings) must allow inviting customers to share.
	 */
	private static JsonElement inviteToShare(final Functions.Call call) throws Failure
	{
		final JsonObject user = loggedIn(call);
		final JsonObject project = sharedProject(call, user);
		final JsonObject team = target(call.state, project, "team");
		final JsonObject industry = team.has("industry") ? target(call.state, team, "industry") : null;
		final JsonObject settings = team.has("teamSettings") ? target(call.state, team, "teamSettings") : null;
		if (!(industry != null && isTrue(industry, "allowInviteToShare")) && !(settings != null && isTrue(settings, "allowInviteToShare")))
		{
			throw new Failure(141, "This team does not invite customers to share.");
		}
		final String phone = string(call.params, "phoneNumber");
		final String email = string(call.params, "emailAddress");
		final boolean phoneValid = phone != null && phone.replaceAll("[^0-9]", "").length() >= 10 && phone.matches("[0-9()+.\\- ]+");
		final boolean emailValid = email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
		if (!phoneValid && !emailValid)
		{
			throw new Failure(141, "No valid phone number or email address.");
		}
		final JsonObject fields = new JsonObject();
		fields.add("project", AccountFunctions.pointer("Project", project));
		fields.add("team", AccountFunctions.pointer("Team", team));
		fields.add("inviter", AccountFunctions.pointer("_User", user));
		fields.addProperty("message", string(user, "name") + " of " + string(team, "name") + " invites you to share this post: " + string(project.getAsJsonObject("image"), "url"));
		final JsonObject result = new JsonObject();
		result.addProperty("phone", phoneValid);
		result.addProperty("email", emailValid);
		if (phoneValid)
		{
			fields.addProperty("phoneNumber", phone);
			result.addProperty("phoneNumber", phone);
		}
		if (emailValid)
		{
			fields.addProperty("emailAddress", email);
			result.addProperty("emailAddress", email);
		}
		call.state.create("InviteToShare", fields);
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

	/** The project named by projectId, of a team the user is a member of. */
	private static JsonObject sharedProject(final Functions.Call call, final JsonObject user) throws Failure
	{
		final JsonObject project = call.state.get("Project", String.valueOf(string(call.params, "projectId")));
		if (project == null || isTrue(project, "deleted") || membership(call.state, user, target(call.state, project, "team")) == null)
		{
			throw new Failure(101, "Object not found.");
		}
		return project;
	}

	/** The project named by projectId, the user's own or of a team they administer. */
	private static JsonObject ownedProject(final Functions.Call call, final JsonObject user) throws Failure
	{
		final JsonObject project = sharedProject(call, user);
		if (!project.getAsJsonObject("owner").get("objectId").equals(user.get("objectId")) && !isAdmin(target(call.state, project, "team"), user))
		{
			throw new Failure(119, "Only the project's owner or a team admin may change it.");
		}
		return project;
	}

	/** The team named by teamId, of which the user is a member. */
	private static JsonObject memberTeam(final Functions.Call call, final JsonObject user) throws Failure
	{
		final JsonObject team = call.state.get("Team", String.valueOf(string(call.params, "teamId")));
		if (team == null || membership(call.state, user, team) == null)
		{
			throw new Failure(101, "Object not found.");
		}
		return team;
	}

	/** The user's own active social account of that id. */
	private static JsonObject ownAccount(final Functions.Call call, final JsonObject user, final String accountId) throws Failure
	{
		final JsonObject account = accountId == null ? null : call.state.get("SocialAccount", accountId);
		if (account == null || !account.has("user") || !account.getAsJsonObject("user").get("objectId").equals(user.get("objectId")))
		{
			throw new Failure(101, "Social account not found.");
		}
		if (account.has("isActive") && !isTrue(account, "isActive"))
		{
			throw new Failure(141, "The social account is not active.");
		}
		return account;
	}

	/** A scheduled post not cancelled, the user's own or of a team they administer. */
	private static JsonObject ownScheduledPost(final Functions.Call call, final JsonObject user, final String scheduledPostId) throws Failure
	{
		final JsonObject scheduled = scheduledPostId == null ? null : call.state.get("ScheduledPost", scheduledPostId);
		if (scheduled == null || scheduled.has("deletedDate"))
		{
			throw new Failure(101, "Object not found.");
		}
		if (!scheduled.getAsJsonObject("user").get("objectId").equals(user.get("objectId")) && !isAdmin(target(call.state, scheduled, "team"), user))
		{
			throw new Failure(119, "Only the post's author or a team admin may change it.");
		}
		return scheduled;
	}

	/** The account's token, or for a Facebook page its owner account's. */
	private static JsonObject token(final State state, final JsonObject account) throws Failure
	{
		if (account.has("privateData"))
		{
			return target(state, account, "privateData");
		}
		for (final JsonObject owner : state.find("SocialAccount", where("subSocialAccounts", AccountFunctions.pointer("SocialAccount", account)), 1))
		{
			return token(state, owner);
		}
		return null;
	}

	private static boolean expired(final JsonObject token)
	{
		final JsonElement expiration = token.get("expiration");
		return expiration == null || !expiration.isJsonObject()
			|| string(expiration.getAsJsonObject(), "iso").compareTo(format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", new Date())) <= 0;
	}

	private static boolean hasPermission(final JsonObject token, final String permission)
	{
		final JsonElement permissions = token.get("permissions");
		if (permissions != null && permissions.isJsonArray())
		{
			return permissions.getAsJsonArray().contains(new JsonPrimitive(permission));
		}
		return permissions != null && permissions.isJsonPrimitive() && (("," + permissions.getAsString() + ",").replace(" ", "").contains("," + permission + ","));
	}

	private static JsonObject membership(final State state, final JsonObject user, final JsonObject team) throws Failure
	{
		if (team == null)
		{
			return null;
		}
		final JsonObject where = where("user", AccountFunctions.pointer("_User", user));
		where.add("team", AccountFunctions.pointer("Team", team));
		for (final JsonObject join : state.find("TeamJoin", where, Integer.MAX_VALUE))
		{
			if (!isTrue(join, "revoked"))
			{
				return join;
			}
		}
		return null;
	}

	private static boolean isAdmin(final JsonObject team, final JsonObject user)
	{
		return team != null && team.has("adminUserIds") && team.getAsJsonArray("adminUserIds").contains(user.get("objectId"));
	}

	private static void increment(final State state, final String className, final JsonObject object, final String key) throws Failure
	{
		final JsonObject fields = new JsonObject();
		fields.addProperty(key, (object.has(key) ? object.get(key).getAsInt() : 0) + 1);
		state.update(className, id(object), fields);
	}

	/** Whether the object changed after the date param ({"__type":"Date","iso":...}; none: always). */
	private static boolean after(final JsonObject object, final JsonElement date)
	{
		return date == null || !date.isJsonObject() || object.get("updatedAt").getAsString().compareTo(string(date.getAsJsonObject(), "iso")) > 0;
	}

	/** Oldest change first; a full page makes the app ask again after its newest. */
	private static JsonObject page(final State state, final String key, final String className, final List<JsonObject> found)
	{
		found.sort(Comparator.comparing(object -> object.get("updatedAt").getAsString()));
		final JsonArray list = new JsonArray();
		for (final JsonObject object : found.subList(0, Math.min(PAGE, found.size())))
		{
			list.add(AccountFunctions.full(state, className, object));
		}
		final JsonObject result = new JsonObject();
		result.add(key, list);
		result.addProperty("limit", PAGE);
		return result;
	}

	private static JsonObject target(final State state, final JsonObject object, final String key)
	{
		final JsonElement pointer = object.get(key);
		if (pointer == null || !pointer.isJsonObject())
		{
			return null;
		}
		return state.get(pointer.getAsJsonObject().get("className").getAsString(), pointer.getAsJsonObject().get("objectId").getAsString());
	}

	private static JsonObject where(final String key, final JsonElement value)
	{
		final JsonObject where = new JsonObject();
		where.add(key, value);
		return where;
	}

	private static String format(final String pattern, final Date date)
	{
		final SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format.format(date);
	}

	private static String string(final JsonObject object, final String key)
	{
		final JsonElement value = object == null ? null : object.get(key);
		return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
	}
}
