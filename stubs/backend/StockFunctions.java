// Stands in for the app's server (the Parse server and the asset server), which cannot be had.
package backend;

import static backend.EditorFunctions.file;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.imageio.ImageIO;

/**
 * Stock photos, links and a team's own overlays.
 * Seed data: two stock photo packs (type "stock", plain gradient photos, the first freeItemCount
 * of them free) and a link pack (type "l-articles", Link elements whose parameters hold an
 * active flag and the link, a small page stored here). A team shows them when its stockPackIds
 * name them.
 * Asset functions: addElementToPack and removeElementFromPack change a team's own pack (the
 * team's teamPackId) and answer with the pack.
 * Cloud functions: usedStockContentForTeam (the team's projects made from stock, as UsedStock),
 * publishLink (a new link Project of the caller's team from a Link element of one of the team's
 * stock packs) and updateProjectImagesForAutoBranding (the owner's project gets the branded
 * images).
 */
final class StockFunctions
{
	/** Stock photo packs: title, free item count, photo names. */
	private static final Object[][] PHOTO_PACKS = {
		{"City", 2, new String[] {"Bridge", "Street", "Tower", "Harbour"}},
		{"Nature", 2, new String[] {"Forest", "Lake", "Meadow"}}};
	/** The link pack's articles: name, page title. */
	private static final String[][] LINKS = {{"Ten Tips", "Ten tips for your brand"}, {"Weekly News", "This week's news"}};

	private StockFunctions()
	{
	}

	static void register(final Functions functions)
	{
		functions.addAsset("addElementToPack", StockFunctions::addElementToPack);
		functions.addAsset("removeElementFromPack", StockFunctions::removeElementFromPack);
		functions.addCloud("usedStockContentForTeam", StockFunctions::usedStockContentForTeam);
		functions.addCloud("publishLink", StockFunctions::publishLink);
		functions.addCloud("updateProjectImagesForAutoBranding", StockFunctions::updateProjectImagesForAutoBranding);
	}

	static void seed(final State state)
	{
		try
		{
			int hue = 0;
			for (final Object[] photos : PHOTO_PACKS)
			{
				final JsonObject pack = pack(state, (String) photos[0], "stock", (Integer) photos[1]);
				for (final String name : (String[]) photos[2])
				{
					final byte[] jpg = photo(hue++ * 0.15f, 640, 480);
					final JsonObject element = element(state, pack, name, name.toLowerCase(Locale.US) + ".jpg", "BasePhoto");
					element.add("asset", file(state, name + ".jpg", jpg, "image/jpeg"));
					element.add("thumbnail", file(state, name + "_thumb.jpg", jpg, "image/jpeg"));
				}
			}
			final JsonObject links = pack(state, "Articles", "l-articles", 6);
			for (final String[] link : LINKS)
			{
				final JsonObject element = element(state, links, link[0], link[0].toLowerCase(Locale.US).replace(' ', '-') + ".html", "Link");
				final byte[] page = ("<html><head><title>" + link[1] + "</title></head><body><h1>" + link[1] + "</h1></body></html>")
					.getBytes(StandardCharsets.UTF_8);
				final JsonObject parameters = new JsonObject();
				parameters.addProperty("active", true);
				parameters.add("link", file(state, "article.html", page, "text/html").get("url"));
				element.add("parameters", parameters);
				element.add("thumbnail", file(state, "article_thumb.jpg", photo(hue++ * 0.15f, 400, 300), "image/jpeg"));
			}
		}
		catch (Failure | IOException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * addElementToPack {teamId, packId (the team's own pack), name, assetName, type, asset and
	 * thumbnail (URLs of files uploaded here)} → the new element under elements, the pack under
	 * packs.
	 */
	private static JsonElement addElementToPack(final Functions.Call call) throws Failure
	{
		final JsonObject pack = teamPack(call);
		for (final String key : new String[] {"name", "assetName", "type"})
		{
			if (string(call.params, key) == null || string(call.params, key).isEmpty())
			{
				throw new Failure(141, "No " + key + ".");
			}
		}
		final JsonObject element = element(call.state, pack, string(call.params, "name"), string(call.params, "assetName"), string(call.params, "type"));
		element.add("asset", uploaded(call.state, string(call.params, "asset")));
		element.add("thumbnail", uploaded(call.state, string(call.params, "thumbnail")));
		final JsonObject changed = call.state.update("Pack", pack.get("objectId").getAsString(), new JsonObject());
		final JsonObject answer = new JsonObject();
		answer.add("packs", list(changed));
		answer.add("elements", list(element));
		return answer;
	}

	/** removeElementFromPack {teamId, packId (the team's own pack), elementId} → the pack, without the element. */
	private static JsonElement removeElementFromPack(final Functions.Call call) throws Failure
	{
		final JsonObject pack = teamPack(call);
		final JsonElement elementId = call.params.get("elementId");
		final JsonArray kept = new JsonArray();
		for (final JsonElement id : pack.getAsJsonArray("elementIds"))
		{
			if (!id.equals(elementId))
			{
				kept.add(id);
			}
		}
		if (kept.size() == pack.getAsJsonArray("elementIds").size())
		{
			throw new Failure(101, "The element is not in this pack.");
		}
		final JsonObject inactive = new JsonObject();
		inactive.addProperty("active", false);
		call.state.update("Element", elementId.getAsString(), inactive);
		final JsonObject fields = new JsonObject();
		fields.add("elementIds", kept);
		final JsonObject answer = new JsonObject();
		answer.add("pack", call.state.update("Pack", pack.get("objectId").getAsString(), fields));
		return answer;
	}

	/** usedStockContentForTeam {teamId, greaterThanDate} → projects: the team's projects with a stockObjectId, created after the date. */
	private static JsonElement usedStockContentForTeam(final Functions.Call call) throws Failure
	{
		final JsonObject team = memberTeam(call);
		final String after = call.params.has("greaterThanDate") ? call.params.getAsJsonObject("greaterThanDate").get("iso").getAsString() : "";
		final JsonArray projects = new JsonArray();
		final JsonObject where = new JsonObject();
		where.add("team", AccountFunctions.pointer("Team", team));
		for (final JsonObject project : call.state.find("Project", where, Integer.MAX_VALUE))
		{
			if (project.has("stockObjectId") && project.get("createdAt").getAsString().compareTo(after) > 0)
			{
				projects.add(AccountFunctions.full(call.state, "Project", project));
			}
		}
		final JsonObject result = new JsonObject();
		result.add("projects", projects);
		return result;
	}

	/**
	 * publishLink {teamId, elementId}: a Link element (active) of one of the team's stock packs
	 * becomes a new Project of the team, type "link", its image the element's thumbnail →
	 * savedProject.
	 */
	private static JsonElement publishLink(final Functions.Call call) throws Failure
	{
		final JsonObject team = memberTeam(call);
		final JsonObject element = call.params.has("elementId") ? call.state.get("Element", call.params.get("elementId").getAsString()) : null;
		if (element == null || !"Link".equals(string(element, "type")) || !element.has("parameters")
			|| !element.getAsJsonObject("parameters").has("active") || !element.getAsJsonObject("parameters").get("active").getAsBoolean())
		{
			throw new Failure(101, "Link not found.");
		}
		final JsonElement packId = element.getAsJsonObject("pack").get("objectId");
		if (!team.has("stockPackIds") || !contains(team.getAsJsonArray("stockPackIds"), packId))
		{
			throw new Failure(141, "This link is not available to the team.");
		}
		final JsonObject thumbnail = element.getAsJsonObject("thumbnail");
		final BufferedImage image = image(call.state, thumbnail);
		final JsonObject fields = new JsonObject();
		fields.add("owner", AccountFunctions.pointer("_User", call.user));
		fields.add("team", AccountFunctions.pointer("Team", team));
		fields.addProperty("type", "link");
		fields.add("stockObjectId", element.get("objectId"));
		fields.add("caption", element.get("name"));
		fields.add("shortURL", element.getAsJsonObject("parameters").get("link"));
		fields.add("image", thumbnail);
		fields.add("thumb345", thumbnail);
		fields.add("thumb576", thumbnail);
		fields.addProperty("imageSizeString", image.getWidth() + "x" + image.getHeight());
		fields.add("basedOnArray", new JsonArray());
		fields.add("JSON", new JsonObject());
		for (final String count : new String[] {"likeCount", "remixCount", "engagements", "maximumReach", "shareCount"})
		{
			fields.addProperty(count, 0);
		}
		final JsonObject result = new JsonObject();
		result.add("savedProject", AccountFunctions.full(call.state, "Project", call.state.create("Project", fields)));
		return result;
	}

	/**
	 * updateProjectImagesForAutoBranding {projectId, imageFile, imageSize, thumb345File,
	 * thumb576File}: the caller's own project takes the given files and counts as auto-branded →
	 * project.
	 */
	private static JsonElement updateProjectImagesForAutoBranding(final Functions.Call call) throws Failure
	{
		if (call.user == null)
		{
			throw new Failure(209, "invalid session token");
		}
		final JsonObject project = string(call.params, "projectId") == null ? null : call.state.get("Project", string(call.params, "projectId"));
		if (project == null || !project.getAsJsonObject("owner").get("objectId").equals(call.user.get("objectId")))
		{
			throw new Failure(101, "Project not found.");
		}
		if (!isFile(call.params.get("imageFile")))
		{
			throw new Failure(141, "No image file.");
		}
		final JsonObject fields = new JsonObject();
		fields.add("image", call.params.get("imageFile"));
		if (isFile(call.params.get("thumb345File")))
		{
			fields.add("thumb345", call.params.get("thumb345File"));
		}
		if (isFile(call.params.get("thumb576File")))
		{
			fields.add("thumb576", call.params.get("thumb576File"));
		}
		if (string(call.params, "imageSize") != null)
		{
			fields.addProperty("imageSizeString", string(call.params, "imageSize"));
		}
		fields.addProperty("autoBrandingAdded", true);
		final JsonObject result = new JsonObject();
		result.add("project", AccountFunctions.full(call.state, "Project", call.state.update("Project", project.get("objectId").getAsString(), fields)));
		return result;
	}

	/** The pack named by packId, which must be the own pack (teamPackId) of the team named by teamId. */
	private static JsonObject teamPack(final Functions.Call call) throws Failure
	{
		final JsonObject team = string(call.params, "teamId") == null ? null : call.state.get("Team", string(call.params, "teamId"));
		if (team == null)
		{
			throw new Failure(101, "Team not found.");
		}
		final String packId = string(call.params, "packId");
		if (packId == null || !packId.equals(string(team, "teamPackId")) || call.state.get("Pack", packId) == null)
		{
			throw new Failure(141, "Not the team's pack.");
		}
		return call.state.get("Pack", packId);
	}

	/** The team named by teamId, of which the logged-in user must be a member (not revoked). */
	private static JsonObject memberTeam(final Functions.Call call) throws Failure
	{
		if (call.user == null)
		{
			throw new Failure(209, "invalid session token");
		}
		final JsonObject team = string(call.params, "teamId") == null ? null : call.state.get("Team", string(call.params, "teamId"));
		if (team == null)
		{
			throw new Failure(101, "Team not found.");
		}
		final JsonObject where = new JsonObject();
		where.add("team", AccountFunctions.pointer("Team", team));
		where.add("user", AccountFunctions.pointer("_User", call.user));
		for (final JsonObject join : call.state.find("TeamJoin", where, Integer.MAX_VALUE))
		{
			if (!join.has("revoked") || !join.get("revoked").getAsBoolean())
			{
				return team;
			}
		}
		throw new Failure(141, "You are not a member of this team.");
	}

	private static JsonObject pack(final State state, final String title, final String type, final int freeItemCount) throws Failure
	{
		final JsonObject fields = new JsonObject();
		fields.addProperty("title", title);
		fields.addProperty("type", type);
		fields.addProperty("isPublic", false);
		fields.addProperty("isFree", true);
		fields.addProperty("freeItemCount", freeItemCount);
		fields.add("elementIds", new JsonArray());
		return state.create("Pack", fields);
	}

	private static JsonObject element(final State state, final JsonObject pack, final String name, final String assetName, final String type) throws Failure
	{
		final JsonObject fields = new JsonObject();
		fields.addProperty("name", name);
		fields.addProperty("assetName", assetName);
		fields.addProperty("type", type);
		fields.addProperty("active", true);
		fields.addProperty("searchable", false);
		fields.add("keywords", list(new JsonPrimitive(name.toLowerCase(Locale.US))));
		fields.add("pack", AccountFunctions.pointer("Pack", pack));
		final JsonObject element = state.create("Element", fields);
		pack.getAsJsonArray("elementIds").add(element.get("objectId"));
		return element;
	}

	/** The file uploaded here that the URL names, as {"__type":"File", name, url}. */
	private static JsonObject uploaded(final State state, final String url) throws Failure
	{
		final String prefix = "/files/";
		String storedName = null;
		try
		{
			final URI uri = url == null ? null : new URI(url);
			if (uri != null && uri.getPath() != null && uri.getPath().startsWith(prefix))
			{
				storedName = uri.getPath().substring(prefix.length());
			}
		}
		catch (URISyntaxException e)
		{
			// not a URL: answered below
		}
		if (storedName == null || state.file(storedName) == null)
		{
			throw new Failure(141, "The file was not uploaded.");
		}
		final JsonObject file = new JsonObject();
		file.addProperty("__type", "File");
		file.addProperty("name", storedName);
		file.addProperty("url", url);
		return file;
	}


	/** A stored image file, read. */
	private static BufferedImage image(final State state, final JsonObject file) throws Failure
	{
		try
		{
			final BufferedImage image = ImageIO.read(new ByteArrayInputStream(state.file(file.get("name").getAsString())));
			if (image != null)
			{
				return image;
			}
		}
		catch (IOException | RuntimeException e)
		{
			// answered below
		}
		throw new Failure(141, "The image could not be read.");
	}

	/** A plain photo: a sky-to-ground gradient of the hue. */
	private static byte[] photo(final float hue, final int width, final int height) throws IOException
	{
		final BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		final Graphics2D graphics = image.createGraphics();
		graphics.setPaint(new GradientPaint(0, 0, Color.getHSBColor(hue, 0.3f, 1f), 0, height, Color.getHSBColor(hue, 0.8f, 0.4f)));
		graphics.fillRect(0, 0, width, height);
		graphics.dispose();
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "jpg", out);
		return out.toByteArray();
	}

	private static boolean isFile(final JsonElement value)
	{
		return value != null && value.isJsonObject() && value.getAsJsonObject().has("__type")
			&& value.getAsJsonObject().get("__type").getAsString().equals("File");
	}

	private static boolean contains(final JsonArray list, final JsonElement value)
	{
		for (final JsonElement entry : list)
		{
			if (entry.equals(value))
			{
				return true;
			}
		}
		return false;
	}

	private static JsonArray list(final JsonElement value)
	{
		final JsonArray list = new JsonArray();
		list.add(value);
		return list;
	}

	private static String string(final JsonObject object, final String key)
	{
		return object.has(key) && object.get(key).isJsonPrimitive() ? object.get(key).getAsString() : null;
	}
}
