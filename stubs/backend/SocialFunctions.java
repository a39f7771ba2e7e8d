// Stands in for the app's server (the Parse server and the asset server), which cannot be had.
package backend;

import static backend.AccountFunctions.id;
import static backend.AccountFunctions.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URI;
import java.util.List;
import java.util.Random;

/**
 * The cloud functions of connected social accounts, computed from the state's objects:
 * SocialAccount (network "facebook", "facebook_page", "twitter" or "instagram", networkUserId,
 * username, name, profileUrl, isActive, user, privateData, subSocialAccounts), SocialAccountToken
 * (token, tokenSecret, permissions, expiration) and FacebookPage (facebookId, pageId, name): the
 * pages a Facebook identity manages, which the server would read from Facebook. The Instagram
 * sign-in page (GET /instaLogin) connects an Instagram identity of the server's own making.
 */
public final class SocialFunctions
{
	private static final String MANAGE_PAGES = "manage_pages";

	private static final Random RANDOM = new Random();

	private SocialFunctions()
	{
	}

	static void register(final Functions functions)
	{
		functions.addCloud("facebook_RegisterUser", call -> {
			final JsonObject user = loggedIn(call);
			final String facebookId = string(call.params, "facebookId");
			final String token = string(call.params, "token");
			// The token is taken as given. Nothing here asks Facebook whether it is valid or
			// whether it belongs to facebookId, so any non-empty string connects the account.
			if (facebookId == null || token == null || token.isEmpty())
			{
				throw new Failure(141, "facebookId and token are required");
			}
			final JsonObject privateData = new JsonObject();
			privateData.addProperty("token", token);
			privateData.add("permissions", call.params.has("permissions") ? call.params.get("permissions") : new JsonArray());
			if (call.params.has("expirationDate"))
			{
				privateData.add("expiration", call.params.get("expirationDate"));
			}
			final String name = user.has("name") ? user.get("name").getAsString() : user.get("username").getAsString();
			return answer(call.state, connect(call.state, user, "facebook", facebookId, name, name, privateData));
		});
		functions.addCloud("facebook_GetPagesForFacebookUser", call -> {
			final JsonObject user = loggedIn(call);
			final String facebookId = string(call.params, "facebookId");
			final JsonObject account = account(call.state, user, "facebook", facebookId);
			if (account == null)
			{
				throw new Failure(141, "no Facebook account " + facebookId + " for this user");
			}
			final JsonObject token = call.state.get("SocialAccountToken", account.getAsJsonObject("privateData").get("objectId").getAsString());
			// The permission check reads the permissions list stored when the account was
			// registered, not the permissions Facebook currently grants.
			if (!token.getAsJsonArray("permissions").contains(new JsonPrimitive(MANAGE_PAGES)))
			{
				throw new Failure(141, "(#200) the manage_pages permission is needed to list pages");
			}
			final JsonObject where = new JsonObject();
			where.addProperty("facebookId", facebookId);
			final JsonArray pages = new JsonArray();
			// The pages are the stored FacebookPage objects for this facebookId rather than a list
			// fetched from Facebook, so only pages already put into the state appear.
			for (final JsonObject page : call.state.find("FacebookPage", where, Integer.MAX_VALUE))
			{
				final String pageId = page.get("pageId").getAsString();
				JsonObject pageAccount = account(call.state, user, "facebook_page", pageId);
				if (pageAccount == null)
				{
					pageAccount = create(call.state, user, "facebook_page", pageId, page.get("name").getAsString(), page.get("name").getAsString(), false);
				}
				pages.add(AccountFunctions.pointer("SocialAccount", pageAccount));
			}
			final JsonObject fields = new JsonObject();
			fields.add("subSocialAccounts", pages);
			return answer(call.state, call.state.update("SocialAccount", id(account), fields));
		});
		functions.addCloud("twitter_RegisterUser", call -> {
			final JsonObject user = loggedIn(call);
			final String twitterName = string(call.params, "twitterName");
			final String twitterId = string(call.params, "twitterId");
			// Twitter credentials are only checked for presence and a numeric id; they are never
			// verified with Twitter.
			if (twitterName == null || twitterId == null || !twitterId.matches("[0-9]+")
				|| string(call.params, "token") == null || string(call.params, "tokenSecret") == null)
			{
				throw new Failure(141, "twitterName, a numeric twitterId, token and tokenSecret are required");
			}
			final JsonObject privateData = new JsonObject();
			privateData.addProperty("token", string(call.params, "token"));
			privateData.addProperty("tokenSecret", string(call.params, "tokenSecret"));
			return answer(call.state, connect(call.state, user, "twitter", twitterId, twitterName, twitterName, privateData));
		});
		functions.addCloud("update_social_account", call -> {
			final JsonObject account = owned(call, string(call.params, "object_id"));
			if (!call.params.has("is_active"))
			{
				throw new Failure(141, "is_active is required");
			}
			final JsonObject fields = new JsonObject();
			fields.addProperty("isActive", call.params.get("is_active").getAsBoolean());
			return answer(call.state, call.state.update("SocialAccount", id(account), fields));
		});
		functions.addCloud("hideAccount", call -> {
			final JsonObject account = owned(call, string(call.params, "socialAccountId"));
			final JsonObject fields = new JsonObject();
			fields.addProperty("isActive", false);
			return answer(call.state, call.state.update("SocialAccount", id(account), fields));
		});
	}

	/**
	 * GET /instaLogin?start=1&amp;userId=&lt;id&gt;: signs the user in to Instagram (an identity the server
	 * makes for the user, kept on reconnecting) and answers where to go next: /instaLogin/success,
	 * or /instaLogin/failure when there is no such user.
	 */
	static String instagramLogin(final State state, final URI uri, final int port) throws Failure
	{
		String userId = null;
		for (final String param : uri.getRawQuery() == null ? new String[0] : uri.getRawQuery().split("&"))
		{
			if (param.startsWith("userId="))
			{
				userId = param.substring("userId=".length());
			}
		}
		final JsonObject user = userId == null ? null : state.get("_User", userId);
		final String base = "http://127.0.0.1:" + port + "/instaLogin/";
		if (user == null)
		{
			return base + "failure?error=unknown_user";
		}
		final JsonObject where = new JsonObject();
		where.add("user", AccountFunctions.pointer("_User", user));
		where.addProperty("network", "instagram");
		final List<JsonObject> known = state.find("SocialAccount", where, 1);
		// No Instagram sign-in takes place. The id is made up here as a random number of at least
		// 1000000000, or it is reused from the user's earlier Instagram account so reconnecting
		// keeps the same identity.
		final String instagramId = known.isEmpty() ? String.valueOf(1000000000L + RANDOM.nextInt(Integer.MAX_VALUE)) : known.get(0).get("networkUserId").getAsString();
		final String name = user.has("name") ? user.get("name").getAsString() : user.get("username").getAsString();
		final JsonObject privateData = new JsonObject();
		// The token is random hex made here, not an access token issued by Instagram.
		privateData.addProperty("token", Long.toHexString(RANDOM.nextLong()));
		connect(state, user, "instagram", instagramId, name.toLowerCase().replaceAll("[^a-z0-9]", ""), name, privateData);
		return base + "success";
	}

	/** The user's account of that identity, active, with a new token; a new one if there is none. */
	private static JsonObject connect(final State state, final JsonObject user, final String network, final String networkUserId,
		final String username, final String name, final JsonObject privateData) throws Failure
	{
		JsonObject account = account(state, user, network, networkUserId);
		if (account == null)
		{
			account = create(state, user, network, networkUserId, username, name, true);
		}
		final JsonObject fields = new JsonObject();
		fields.addProperty("isActive", true);
		fields.addProperty("username", username);
		if (account.has("privateData"))
		{
			state.update("SocialAccountToken", account.getAsJsonObject("privateData").get("objectId").getAsString(), privateData);
		}
		else
		{
			fields.add("privateData", AccountFunctions.pointer("SocialAccountToken", state.create("SocialAccountToken", privateData)));
		}
		return state.update("SocialAccount", id(account), fields);
	}

	private static JsonObject create(final State state, final JsonObject user, final String network, final String networkUserId,
		final String username, final String name, final boolean active) throws Failure
	{
		final JsonObject fields = new JsonObject();
		fields.addProperty("network", network);
		fields.addProperty("networkUserId", networkUserId);
		fields.addProperty("username", username);
		fields.addProperty("name", name);
		fields.addProperty("profileUrl", "");
		fields.addProperty("isActive", active);
		fields.add("user", AccountFunctions.pointer("_User", user));
		return state.create("SocialAccount", fields);
	}

	/** The user's account of that network and network user id, or null. */
	private static JsonObject account(final State state, final JsonObject user, final String network, final String networkUserId) throws Failure
	{
		final JsonObject where = new JsonObject();
		where.add("user", AccountFunctions.pointer("_User", user));
		where.addProperty("network", network);
		where.addProperty("networkUserId", String.valueOf(networkUserId));
		final List<JsonObject> found = state.find("SocialAccount", where, 1);
		return found.isEmpty() ? null : found.get(0);
	}

	/** The caller's own account with that id. */
	private static JsonObject owned(final Functions.Call call, final String accountId) throws Failure
	{
		final JsonObject user = loggedIn(call);
		final JsonObject account = accountId == null ? null : call.state.get("SocialAccount", accountId);
		if (account == null || !account.getAsJsonObject("user").get("objectId").equals(user.get("objectId")))
		{
			throw new Failure(101, "Object not found.");
		}
		return account;
	}

	private static JsonObject answer(final State state, final JsonObject account)
	{
		final JsonObject result = new JsonObject();
		result.add("socialAccount", AccountFunctions.full(state, "SocialAccount", account));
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
}
