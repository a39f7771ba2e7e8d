// Stands in for the app's server (the Parse server and the asset server), which cannot be had.
package backend;

import static backend.AccountFunctions.string;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import billing.PlayBilling;

/**
 * Payments, computed from the state's objects: Team (industry, teamSettings), Industry and
 * TeamSettings (enterprise, userPay, priceTier, paidThroughDate), TeamJoin (productIdentifier,
 * purchaseToken, paidThroughDate). A member of a user-pay team joins with a purchase, which is
 * checked with Google Play's billing service (billing.PlayBilling) as a server checks a purchase
 * token; a team's own subscription, and a member's TeamJoin in a user-pay team, are renewed from
 * Play's purchases made for the team; also the plain upgrade page at /upgrade.
 */
final class PaymentFunctions
{
	static final int ERROR_TEAM_SUBSCRIPTION_IS_LAPSED = 10018;
	static final int ERROR_PRODUCT_ID_MISSING = 10025;

	/** A subscription's period and the grace after a paid-through date. */
	private static final long PERIOD = 30L * 24 * 60 * 60 * 1000;
	private static final long GRACE = 2L * 24 * 60 * 60 * 1000;
	/** The app whose purchases the server reads from Play. */
	private static final String PACKAGE_NAME = "com.dravitia.designforce";

	private PaymentFunctions()
	{
	}

	/**
	 * The TeamJoin fields a join of the team through a code or a link gives, from the purchase in the
	 * parameters (productIdentifier, purchaseToken, packageName): none for a team whose members do
	 * not pay. 10018 when the team's own subscription has lapsed, 10025 without a product, and
	 * "Cannot join the team without a purchase." when Play owns no such purchase of the team's
	 * product.
	 */
	static JsonObject joinFields(final State state, final JsonObject team, final JsonObject params) throws Failure
	{
		final JsonObject fields = new JsonObject();
		final JsonObject industry = target(state, team, "industry");
		final JsonObject settings = target(state, team, "teamSettings");
		if (!isTrue(industry, "userPay") && !isTrue(settings, "userPay"))
		{
			return fields;
		}
		if (!isUpgradeActive(industry, settings))
		{
			throw new Failure(ERROR_TEAM_SUBSCRIPTION_IS_LAPSED, "team subscription is lapsed");
		}
		final String productId = string(params, "productIdentifier");
		if (productId == null)
		{
			throw new Failure(ERROR_PRODUCT_ID_MISSING, "product id missing");
		}
		final JsonObject purchase = ownedPurchase(string(params, "packageName"), productId, string(params, "purchaseToken"));
		if (purchase == null || !productId.equals(product(industry, settings)))
		{
			throw new Failure(141, "Cannot join the team without a purchase.");
		}
		fields.addProperty("productIdentifier", productId);
		fields.addProperty("purchaseToken", string(params, "purchaseToken"));
		fields.add("paidThroughDate", date(purchase.get("purchaseTime").getAsLong() + PERIOD));
		return fields;
	}

	/**
	 * Renews the team's own subscription (a team whose members do not pay) from Google Play's
	 * billing service, as a server does on Play's notice of a purchase: the latest owned purchase of
	 * the team's product made for the team (its developer payload) pays the team's settings through
	 * a period from its time.
	 */
	static void renewTeam(final State state, final JsonObject team) throws Failure
	{
		final JsonObject industry = target(state, team, "industry");
		final JsonObject settings = target(state, team, "teamSettings");
		final String productId = product(industry, settings);
		if (settings == null || productId == null || isTrue(industry, "userPay") || isTrue(settings, "userPay"))
		{
			return;
		}
		renew(state, "TeamSettings", settings, team, productId);
	}

	/**
	 * Renews a member's own payment in a user-pay team the same way: the latest owned purchase of
	 * the team's member product made for the team pays the member's TeamJoin through a period from
	 * its time.
	 */
	static void renewMember(final State state, final JsonObject team, final JsonObject user) throws Failure
	{
		final JsonObject industry = target(state, team, "industry");
		final JsonObject settings = target(state, team, "teamSettings");
		final String productId = product(industry, settings);
		if (productId == null || !isTrue(industry, "userPay") && !isTrue(settings, "userPay"))
		{
			return;
		}
		final JsonObject where = new JsonObject();
		where.add("team", AccountFunctions.pointer("Team", team));
		where.add("user", AccountFunctions.pointer("_User", user));
		for (final JsonObject join : state.find("TeamJoin", where, Integer.MAX_VALUE))
		{
			renew(state, "TeamJoin", join, team, productId);
		}
	}

	/**
	 * Pays the object through a period from Play's latest owned purchase of the product made for the
	 * team, when that is later than its paid-through date.
	 */
	private static void renew(final State state, final String className, final JsonObject object, final JsonObject team, final String productId) throws Failure
	{
		final JsonElement paidThrough = object.get("paidThroughDate");
		final long current = paidThrough != null && paidThrough.isJsonObject() ? parse(paidThrough.getAsJsonObject().get("iso").getAsString()) : 0;
		long renewed = current;
		for (final String data : PlayBilling.getPurchases(PACKAGE_NAME))
		{
			final JsonObject purchase = new JsonParser().parse(data).getAsJsonObject();
			if (PACKAGE_NAME.equals(string(purchase, "packageName")) && productId.equals(string(purchase, "productId"))
				&& team.get("objectId").getAsString().equals(string(purchase, "developerPayload")))
			{
				renewed = Math.max(renewed, purchase.get("purchaseTime").getAsLong() + PERIOD);
			}
		}
		if (renewed > current)
		{
			final JsonObject fields = new JsonObject();
			fields.add("paidThroughDate", date(renewed));
			state.update(className, object.get("objectId").getAsString(), fields);
		}
	}

	/** The plain page the upgrade address serves: the team and person it was opened for. */
	static String upgradePage(final URI uri)
	{
		final StringBuilder page = new StringBuilder("<!DOCTYPE html>\n<html><head><title>Upgrade</title></head><body>\n<h1>Upgrade</h1>\n");
		final String query = uri.getRawQuery();
		if (query != null)
		{
			page.append("<dl>\n");
			for (final String pair : query.split("&"))
			{
				final int equals = pair.indexOf('=');
				page.append("<dt>").append(escape(equals < 0 ? pair : pair.substring(0, equals))).append("</dt><dd>")
					.append(escape(equals < 0 ? "" : pair.substring(equals + 1))).append("</dd>\n");
			}
			page.append("</dl>\n");
		}
		return page.append("</body></html>\n").toString();
	}

	/** Play's data of the owned purchase of the package with that product and token, or null. */
	private static JsonObject ownedPurchase(final String packageName, final String productId, final String token)
	{
		if (packageName == null || token == null)
		{
			return null;
		}
		for (final String data : PlayBilling.getPurchases(packageName))
		{
			final JsonObject purchase = new JsonParser().parse(data).getAsJsonObject();
			if (packageName.equals(string(purchase, "packageName")) && productId.equals(string(purchase, "productId"))
				&& token.equals(string(purchase, "purchaseToken")))
			{
				return purchase;
			}
		}
		return null;
	}

	/** The product a member of the team buys, as the app picks it (type and price tier). */
	private static String product(final JsonObject industry, final JsonObject settings)
	{
		if (isTrue(industry, "enterprise") && isTrue(industry, "userPay"))
		{
			return "enterprise_user_tier_" + industry.get("priceTier");
		}
		if (settings == null)
		{
			return "smb_tier_10";
		}
		if (isTrue(settings, "enterprise"))
		{
			return isTrue(settings, "userPay") ? "enterprise_user_tier_" + settings.get("priceTier") : null;
		}
		return "smb_tier_10";
	}

	/** An enterprise industry or settings, or settings paid through a date at most two days past. */
	private static boolean isUpgradeActive(final JsonObject industry, final JsonObject settings)
	{
		if (isTrue(industry, "enterprise") || isTrue(settings, "enterprise"))
		{
			return true;
		}
		final JsonElement paidThrough = settings == null ? null : settings.get("paidThroughDate");
		return paidThrough != null && paidThrough.isJsonObject()
			&& parse(paidThrough.getAsJsonObject().get("iso").getAsString()) + GRACE > System.currentTimeMillis();
	}

	private static JsonObject date(final long time)
	{
		final JsonObject date = new JsonObject();
		date.addProperty("__type", "Date");
		date.addProperty("iso", format().format(new Date(time)));
		return date;
	}

	private static long parse(final String iso)
	{
		try
		{
			return format().parse(iso).getTime();
		}
		catch (java.text.ParseException e)
		{
			throw new NumberFormatException(iso);
		}
	}

	private static SimpleDateFormat format()
	{
		final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format;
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

	private static String escape(final String text)
	{
		String decoded;
		try
		{
			decoded = java.net.URLDecoder.decode(text, "UTF-8");
		}
		catch (java.io.UnsupportedEncodingException | IllegalArgumentException e)
		{
			decoded = text;
		}
		return decoded.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static boolean isTrue(final JsonObject object, final String key)
	{
		final JsonElement value = object == null ? null : object.get(key);
		return value != null && value.isJsonPrimitive() && value.getAsBoolean();
	}
}
