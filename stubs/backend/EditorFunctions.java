// Stands in for the app's server (the Parse server and the asset server), which cannot be had.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.imageio.ImageIO;

/**
 * The design editor's functions.
 * Asset functions (AssetCloud): elements, packs and categories, answered from the Pack, Element
 * and Category objects of the state (the public packs are seed data: the fonts the app bundles
 * and a few small PNG overlays; a team's packs are Packs named in its packIds). A sync asks for
 * what changed after greaterThanTime (Unix seconds) and gets it oldest first.
 * Cloud functions: saveProjectImages (a base64 image to an image file and its two thumbnails),
 * publishProject (a new Project of the caller's team, in the shape the app reads) and
 * postPublishProject (counts the publish on the publisher's TeamJoin).
 */
final class EditorFunctions
{
	/** Fonts the app bundles in assets/fonts: name, asset name. */
	private static final String[][] FONTS = {{"Avenir Black", "Avenir-Black.ttf"}, {"DejaVu Serif", "DejaVuSerif.ttf"}, {"DejaVu Sans Mono", "DejaVuSansMono.ttf"}};
	/** Overlays drawn as small PNGs: name, asset name, shape. */
	private static final String[][] OVERLAYS = {{"Circle", "circle.png", "circle"}, {"Square", "square.png", "square"}};
	private static final int[] THUMB_WIDTHS = {345, 576};

	private EditorFunctions()
	{
	}

	static void register(final Functions functions)
	{
		functions.addAsset("elements", EditorFunctions::elements);
		functions.addAsset("packs", EditorFunctions::packs);
		functions.addAsset("categories", EditorFunctions::categories);
		functions.addCloud("saveProjectImages", EditorFunctions::saveProjectImages);
		functions.addCloud("publishProject", EditorFunctions::publishProject);
		functions.addCloud("postPublishProject", EditorFunctions::postPublishProject);
	}

	/** The public packs: "Fonts" (embedded Text elements) and "Shapes" (PNG overlays), in a category. */
	static void seed(final State state)
	{
		try
		{
			final JsonObject fonts = pack(state, "Fonts", "text");
			for (final String[] font : FONTS)
			{
				final JsonObject element = element(state, fonts, font[0], font[1], "Text");
				element.addProperty("embedded", true);
			}
			final JsonObject shapes = pack(state, "Shapes", "overlay");
			for (final String[] overlay : OVERLAYS)
			{
				final JsonObject element = element(state, shapes, overlay[0], overlay[1], "Shape");
				final byte[] png = png(overlay[2], 200);
				element.add("asset", file(state, overlay[1], png, "image/png"));
				element.add("thumbnail", file(state, overlay[1], png, "image/png"));
			}
			final JsonObject category = new JsonObject();
			category.addProperty("name", "Popular");
			category.addProperty("listed", true);
			final JsonArray packNames = new JsonArray();
			packNames.add(new JsonPrimitive("Fonts"));
			packNames.add(new JsonPrimitive("Shapes"));
			category.add("packNames", packNames);
			state.create("Category", category);
		}
		catch (Failure | IOException e)
		{
			throw new IllegalStateException(e);
		}
	}

	private static JsonObject pack(final State state, final String title, final String type) throws Failure
	{
		final JsonObject fields = new JsonObject();
		fields.addProperty("title", title);
		fields.addProperty("type", type);
		fields.addProperty("isPublic", true);
		fields.addProperty("isFree", true);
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
		fields.addProperty("searchable", true);
		final JsonArray keywords = new JsonArray();
		keywords.add(new JsonPrimitive(name.toLowerCase(Locale.US)));
		fields.add("keywords", keywords);
		fields.add("pack", pointer("Pack", pack));
		final JsonObject element = state.create("Element", fields);
		pack.getAsJsonArray("elementIds").add(element.get("objectId"));
		return element;
	}

	/** elements: by elementIds, by assetName and assetType, or the public ones (of assetTypes) changed after greaterThanTime. */
	private static JsonElement elements(final Functions.Call call) throws Failure
	{
		final long after = seconds(call.params);
		final List<JsonObject> found = new ArrayList<>();
		for (final JsonObject element : call.state.find("Element", new JsonObject(), Integer.MAX_VALUE))
		{
			final boolean wanted;
			if (call.params.has("elementIds"))
			{
				wanted = contains(call.params.getAsJsonArray("elementIds"), element.get("objectId"));
			}
			else if (call.params.has("assetName"))
			{
				wanted = element.get("assetName").equals(call.params.get("assetName"))
					&& (!call.params.has("assetType") || element.get("type").equals(call.params.get("assetType")));
			}
			else
			{
				wanted = isPublic(call.state, element)
					&& (!call.params.has("assetTypes") || contains(call.params.getAsJsonArray("assetTypes"), element.get("type")));
			}
			if (wanted && millis(element) > after * 1000)
			{
				found.add(element);
			}
		}
		return page("elements", found);
	}

	/** packs: by packIds or packTitles, or the public ones changed after greaterThanTime; with their elements when includeElements. */
	private static JsonElement packs(final Functions.Call call) throws Failure
	{
		final long after = seconds(call.params);
		final List<JsonObject> found = new ArrayList<>();
		for (final JsonObject pack : call.state.find("Pack", new JsonObject(), Integer.MAX_VALUE))
		{
			final boolean wanted;
			if (call.params.has("packIds"))
			{
				wanted = contains(call.params.getAsJsonArray("packIds"), pack.get("objectId"));
			}
			else if (call.params.has("packTitles"))
			{
				wanted = contains(call.params.getAsJsonArray("packTitles"), pack.get("title"));
			}
			else
			{
				wanted = call.params.has("publicPacks") && pack.has("isPublic") && pack.get("isPublic").getAsBoolean();
			}
			if (wanted && millis(pack) > after * 1000)
			{
				found.add(pack);
			}
		}
		final JsonObject answer = page("packs", found);
		if (call.params.has("includeElements"))
		{
			final JsonArray elements = new JsonArray();
			for (final JsonObject pack : found)
			{
				for (final JsonElement elementId : pack.getAsJsonArray("elementIds"))
				{
					final JsonObject element = call.state.get("Element", elementId.getAsString());
					if (element != null)
					{
						elements.add(element);
					}
				}
			}
			answer.add("elements", elements);
		}
		return answer;
	}

	/** categories: those changed after greaterThanTime. */
	private static JsonElement categories(final Functions.Call call) throws Failure
	{
		final long after = seconds(call.params);
		final List<JsonObject> found = new ArrayList<>();
		for (final JsonObject category : call.state.find("Category", new JsonObject(), Integer.MAX_VALUE))
		{
			if (millis(category) > after * 1000)
			{
				found.add(category);
			}
		}
		return page("categories", found);
	}

	/** saveProjectImages {image: base64} → originalFile, thumb345, thumb576. */
	private static JsonElement saveProjectImages(final Functions.Call call) throws Failure
	{
		loggedIn(call);
		if (!call.params.has("image"))
		{
			throw new Failure(141, "No image.");
		}
		final byte[] data;
		final BufferedImage image;
		try
		{
			data = Base64.getMimeDecoder().decode(call.params.get("image").getAsString());
			image = ImageIO.read(new java.io.ByteArrayInputStream(data));
		}
		catch (IllegalArgumentException | IOException e)
		{
			throw new Failure(141, "The image could not be read.");
		}
		if (image == null)
		{
			throw new Failure(141, "The image could not be read.");
		}
		final JsonObject result = new JsonObject();
		result.add("originalFile", file(call.state, "image.jpg", data, "image/jpeg"));
		for (final int width : THUMB_WIDTHS)
		{
			final int height = Math.max(1, image.getHeight() * width / image.getWidth());
			final BufferedImage thumb = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
			final Graphics2D graphics = thumb.createGraphics();
			graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			graphics.drawImage(image, 0, 0, width, height, null);
			graphics.dispose();
			try
			{
				result.add("thumb" + width, file(call.state, "thumb" + width + ".jpg", encode(thumb, "jpg"), "image/jpeg"));
			}
			catch (IOException e)
			{
				throw new IllegalStateException(e);
			}
		}
		return result;
	}

	/**
	 * publishProject: a new Project of the team (the caller must be a member) from the uploaded
	 * image files (imageFile, thumb345File, thumb576File), JSONString, basedOnArray, imageSize,
	 * projectSession, trackingDataString, caption, autoBrandingAdded → savedProject and
	 * shouldCallPostFunction.
	 */
	private static JsonElement publishProject(final Functions.Call call) throws Failure
	{
		final JsonObject user = loggedIn(call);
		final JsonObject team = call.params.has("teamId") ? call.state.get("Team", call.params.get("teamId").getAsString()) : null;
		if (team == null)
		{
			throw new Failure(141, "Team not found.");
		}
		final JsonObject join = membership(call.state, user, team);
		if (join == null)
		{
			throw new Failure(141, "You are not a member of this team.");
		}
		if (!isFile(call.params.get("imageFile")))
		{
			throw new Failure(141, "No image file.");
		}
		final JsonObject fields = new JsonObject();
		fields.add("owner", pointer("_User", user));
		fields.add("team", pointer("Team", team));
		fields.addProperty("type", "image");
		fields.add("image", call.params.get("imageFile"));
		copyFile(call.params, "thumb345File", fields, "thumb345");
		copyFile(call.params, "thumb576File", fields, "thumb576");
		final JsonArray basedOn = new JsonArray();
		if (call.params.has("basedOnArray"))
		{
			// The app sends a remix's lineage as one text, e.g. "[a, b]".
			for (final JsonElement entry : call.params.getAsJsonArray("basedOnArray"))
			{
				for (final String id : entry.getAsString().replaceAll("[\\[\\]]", "").split(","))
				{
					if (!id.trim().isEmpty())
					{
						basedOn.add(new JsonPrimitive(id.trim()));
					}
				}
			}
		}
		fields.add("basedOnArray", basedOn);
		fields.add("JSON", call.params.has("JSONString") ? new JsonParser().parse(call.params.get("JSONString").getAsString()) : new JsonObject());
		fields.addProperty("imageSizeString", call.params.has("imageSize") ? call.params.get("imageSize").getAsString() : "1242x1242");
		for (final String key : new String[] {"projectSession", "trackingDataString", "caption"})
		{
			if (call.params.has(key))
			{
				fields.addProperty(key, call.params.get(key).getAsString());
			}
		}
		if (call.params.has("autoBrandingAdded"))
		{
			fields.addProperty("autoBrandingAdded", call.params.get("autoBrandingAdded").getAsBoolean());
		}
		for (final String count : new String[] {"likeCount", "remixCount", "engagements", "maximumReach", "shareCount"})
		{
			fields.addProperty(count, 0);
		}
		final JsonObject project = call.state.create("Project", fields);
		for (final JsonElement parentId : basedOn)
		{
			final JsonObject parent = call.state.get("Project", parentId.getAsString());
			if (parent != null)
			{
				final JsonObject remixes = new JsonObject();
				remixes.addProperty("remixCount", parent.get("remixCount").getAsInt() + 1);
				call.state.update("Project", parentId.getAsString(), remixes);
			}
		}
		final JsonObject result = new JsonObject();
		result.add("savedProject", full(call.state, project));
		result.addProperty("shouldCallPostFunction", true);
		return result;
	}

	/** postPublishProject {projectId}: the owner's TeamJoin counts one more project. */
	private static JsonElement postPublishProject(final Functions.Call call) throws Failure
	{
		final JsonObject user = loggedIn(call);
		final JsonObject project = call.params.has("projectId") ? call.state.get("Project", call.params.get("projectId").getAsString()) : null;
		if (project == null || !project.getAsJsonObject("owner").get("objectId").equals(user.get("objectId")))
		{
			throw new Failure(141, "Project not found.");
		}
		final JsonObject team = call.state.get("Team", project.getAsJsonObject("team").get("objectId").getAsString());
		final JsonObject join = membership(call.state, user, team);
		if (join != null)
		{
			final JsonObject fields = new JsonObject();
			fields.addProperty("projectCount", (join.has("projectCount") ? join.get("projectCount").getAsInt() : 0) + 1);
			call.state.update("TeamJoin", join.get("objectId").getAsString(), fields);
		}
		return new JsonObject();
	}

	private static JsonObject loggedIn(final Functions.Call call) throws Failure
	{
		if (call.user == null)
		{
			throw new Failure(209, "invalid session token");
		}
		return call.user;
	}

	/** The user's TeamJoin to the team that is not revoked, or null. */
	private static JsonObject membership(final State state, final JsonObject user, final JsonObject team) throws Failure
	{
		final JsonObject where = new JsonObject();
		where.add("user", pointer("_User", user));
		where.add("team", pointer("Team", team));
		for (final JsonObject join : state.find("TeamJoin", where, Integer.MAX_VALUE))
		{
			if (!join.has("revoked") || !join.get("revoked").getAsBoolean())
			{
				return join;
			}
		}
		return null;
	}

	/** The project as the app reads it: a full object, its owner a full _User. */
	private static JsonObject full(final State state, final JsonObject project)
	{
		final JsonObject json = State.copy(project).getAsJsonObject();
		json.addProperty("__type", "Object");
		json.addProperty("className", "Project");
		final JsonObject owner = State.copy(state.get("_User", project.getAsJsonObject("owner").get("objectId").getAsString())).getAsJsonObject();
		owner.addProperty("__type", "Object");
		owner.addProperty("className", "_User");
		json.add("owner", owner);
		return json;
	}

	private static boolean isPublic(final State state, final JsonObject element)
	{
		final JsonObject pack = element.has("pack") ? state.get("Pack", element.getAsJsonObject("pack").get("objectId").getAsString()) : null;
		return pack != null && pack.has("isPublic") && pack.get("isPublic").getAsBoolean();
	}

	private static JsonObject page(final String key, final List<JsonObject> found)
	{
		found.sort(Comparator.comparingLong(EditorFunctions::millis));
		final JsonArray list = new JsonArray();
		for (final JsonObject object : found)
		{
			list.add(object);
		}
		final JsonObject answer = new JsonObject();
		answer.add(key, list);
		// A page holds everything found, so it is never full.
		answer.addProperty("limit", found.size() + 1);
		return answer;
	}

	private static long seconds(final JsonObject params)
	{
		return params.has("greaterThanTime") ? params.get("greaterThanTime").getAsLong() : 0;
	}

	private static long millis(final JsonObject object)
	{
		final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		try
		{
			return format.parse(object.get("updatedAt").getAsString()).getTime();
		}
		catch (ParseException e)
		{
			throw new IllegalStateException(e);
		}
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

	private static boolean isFile(final JsonElement value)
	{
		return value != null && value.isJsonObject() && value.getAsJsonObject().has("__type")
			&& value.getAsJsonObject().get("__type").getAsString().equals("File");
	}

	private static void copyFile(final JsonObject params, final String from, final JsonObject fields, final String to)
	{
		if (isFile(params.get(from)))
		{
			fields.add(to, params.get(from));
		}
	}

	private static JsonObject pointer(final String className, final JsonObject object)
	{
		final JsonObject pointer = new JsonObject();
		pointer.addProperty("__type", "Pointer");
		pointer.addProperty("className", className);
		pointer.add("objectId", object.get("objectId"));
		return pointer;
	}

	/** Stores the bytes as a file of the state: {"__type":"File", name, url}. */
	static JsonObject file(final State state, final String name, final byte[] data, final String type)
	{
		final String storedName = state.putFile(name, data, type);
		final JsonObject file = new JsonObject();
		file.addProperty("__type", "File");
		file.addProperty("name", storedName);
		try
		{
			file.addProperty("url", new URI("http", null, "127.0.0.1", Server.port(), "/files/" + storedName, null, null).toASCIIString());
		}
		catch (URISyntaxException e)
		{
			throw new IllegalArgumentException(e);
		}
		return file;
	}

	/** A shape drawn in black on a transparent square. */
	private static byte[] png(final String shape, final int size) throws IOException
	{
		final BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
		final Graphics2D graphics = image.createGraphics();
		graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		graphics.setColor(Color.BLACK);
		if (shape.equals("circle"))
		{
			graphics.fillOval(size / 8, size / 8, size * 3 / 4, size * 3 / 4);
		}
		else
		{
			graphics.fillRect(size / 8, size / 8, size * 3 / 4, size * 3 / 4);
		}
		graphics.dispose();
		return encode(image, "png");
	}

	private static byte[] encode(final BufferedImage image, final String format) throws IOException
	{
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, format, out);
		return out.toByteArray();
	}
}
