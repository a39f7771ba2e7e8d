// Stands in for the app's server (the Parse server and the asset server), which cannot be had.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An HTTP server on 127.0.0.1 (port: system property backend.port, default 1337) that answers
 * from its {@link State}:
 * - /parse/: Parse's REST protocol as the Parse Android SDK 1.13.1 sends it (JSON bodies, a GET
 *   with parameters sent as POST with "_method", X-Parse-* headers, errors as {code, error} with
 *   status 400): functions/&lt;name&gt;, users/me, logout, files/&lt;name&gt;, classes/&lt;Class&gt; (create and
 *   query) and classes/&lt;Class&gt;/&lt;id&gt; (update);
 * - /keen/3.0/projects/&lt;project&gt;/events/&lt;collection&gt;: the Keen client's POST of one event;
 * - /files/&lt;stored name&gt;: GET of an uploaded file, at the URL the upload answered with;
 * - /assets/&lt;function&gt;: AssetCloud's POST of a JSON body to &lt;base&gt;/&lt;function&gt;;
 * - /deeplinks/al-intent: GET of the deferred deep link recorded for the caller's address;
 * - /instaLogin: the Instagram sign-in page (a redirect to /instaLogin/success or /failure).
 */
public final class Server
{
	private static final Charset UTF8 = Charset.forName("UTF-8");

	private static Server running;

	private final int port;
	private final HttpServer http;
	private final ExecutorService executor;
	private final State state = new State();
	private final Functions functions = new Functions();

	/** The port setting. */
	public static int port()
	{
		return Integer.getInteger("backend.port", 1337);
	}

	/** Starts the server on the port, or returns the one already running there. */
	public static synchronized Server start(final int port) throws IOException
	{
		if (running != null && running.port != port)
		{
			throw new IllegalStateException("backend already running on port " + running.port);
		}
		if (running == null)
		{
			running = new Server(port);
		}
		return running;
	}

	/** The running server, or null. */
	public static synchronized Server running()
	{
		return running;
	}

	public static synchronized void stop()
	{
		if (running != null)
		{
			running.http.stop(0);
			running.executor.shutdown();
			running = null;
		}
	}

	public static void main(final String[] args) throws IOException
	{
		start(port());
		System.out.println("Backend stand-in on http://127.0.0.1:" + port() + "/ (Parse: /parse/, assets: /assets/)");
	}

	private Server(final int port) throws IOException
	{
		this.port = port;
		http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		executor = Executors.newCachedThreadPool(runnable -> {
			final Thread thread = new Thread(runnable, "backend");
			thread.setDaemon(true);
			return thread;
		});
		http.setExecutor(executor);
		http.createContext("/", new HttpHandler()
		{
			@Override
			public void handle(final HttpExchange exchange) throws IOException
			{
				answer(exchange);
			}
		});
		http.start();
	}

	public State state()
	{
		return state;
	}

	public Functions functions()
	{
		return functions;
	}

	/** A status, a content type and a body. */
	private static final class Answer
	{
		final int status;
		final String type;
		final byte[] body;

		Answer(final int status, final String type, final byte[] body)
		{
			this.status = status;
			this.type = type;
			this.body = body;
		}

		static Answer json(final int status, final JsonElement json)
		{
			return new Answer(status, "application/json; charset=utf-8", json.toString().getBytes(UTF8));
		}

		static Answer error(final int status, final int code, final String message)
		{
			final JsonObject json = new JsonObject();
			json.addProperty("code", code);
			json.addProperty("error", message);
			return json(status, json);
		}
	}

	private void answer(final HttpExchange exchange) throws IOException
	{
		Answer answer;
		try
		{
			final byte[] body = readAll(exchange.getRequestBody());
			synchronized (state)
			{
				answer = route(exchange, body);
			}
		}
		catch (Failure failure)
		{
			answer = Answer.error(400, failure.code, failure.getMessage());
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
			answer = Answer.error(500, 1, String.valueOf(e));
		}
		exchange.getResponseHeaders().set("Content-Type", answer.type);
		exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
		final OutputStream out = exchange.getResponseBody();
		out.write(answer.body);
		out.close();
	}

	private Answer route(final HttpExchange exchange, final byte[] body) throws Failure
	{
		final String path = exchange.getRequestURI().getPath();
		final String method = exchange.getRequestMethod();
		if (path.startsWith("/parse/"))
		{
			return parse(exchange.getRequestHeaders(), method, path.substring("/parse/".length()), body);
		}
		if (path.startsWith("/assets/") && method.equals("POST"))
		{
			return asset(path.substring("/assets/".length()), body);
		}
		if (path.equals("/deeplinks/al-intent") && method.equals("GET"))
		{
			return Answer.json(200, AccountFunctions.deferredLink(state, exchange.getRemoteAddress().getAddress().getHostAddress()));
		}
		if (path.startsWith("/keen/") && method.equals("POST"))
		{
			return keen(exchange.getRequestHeaders(), path.substring("/keen/".length()), body);
		}
		if (path.startsWith("/files/") && method.equals("GET"))
		{
			return file(path.substring("/files/".length()));
		}
		if (path.equals("/instaLogin") && method.equals("GET"))
		{
			exchange.getResponseHeaders().set("Location", SocialFunctions.instagramLogin(state, exchange.getRequestURI(), port));
			return new Answer(302, "text/plain; charset=utf-8", new byte[0]);
		}
		if (path.startsWith("/instaLogin/") && method.equals("GET"))
		{
			return new Answer(200, "text/plain; charset=utf-8", path.substring("/instaLogin/".length()).getBytes(UTF8));
		}
		if (path.equals("/upgrade") && method.equals("GET"))
		{
			return new Answer(200, "text/html; charset=utf-8", PaymentFunctions.upgradePage(exchange.getRequestURI()).getBytes(UTF8));
		}
		return Answer.error(404, 1, "no route for " + method + " " + path);
	}

	private Answer parse(final Headers headers, String method, final String path, final byte[] body) throws Failure
	{
		// Any value of X-Parse-Application-Id is accepted here, unlike a Parse server, which
		// answers 403 unauthorized unless the header matches its configured application id.
		if (headers.getFirst("X-Parse-Application-Id") == null)
		{
			return Answer.error(403, 1, "unauthorized");
		}
		final String token = headers.getFirst("X-Parse-Session-Token");
		final JsonObject user = token == null ? null : state.sessionUser(token);
		if (token != null && user == null)
		{
			throw new Failure(209, "invalid session token");
		}
		if (path.startsWith("files/") && method.equals("POST"))
		{
			final String storedName = state.putFile(path.substring("files/".length()), body, headers.getFirst("Content-Type"));
			final JsonObject json = new JsonObject();
			json.addProperty("name", storedName);
			json.addProperty("url", fileUrl(storedName));
			return Answer.json(201, json);
		}

		final JsonObject params = body.length == 0 ? new JsonObject() : parseObject(body);
		final JsonElement override = params.remove("_method");
		if (override != null)
		{
			method = override.getAsString();
		}
		final String[] parts = path.split("/");
		if (parts.length == 2 && parts[0].equals("functions") && method.equals("POST"))
		{
			return function(parts[1], params, user);
		}
		if (path.equals("users/me") && method.equals("GET"))
		{
			if (user == null)
			{
				throw new Failure(209, "invalid session token");
			}
			final JsonObject me = State.copy(user).getAsJsonObject();
			me.addProperty("sessionToken", token);
			return Answer.json(200, me);
		}
		if (path.equals("logout") && method.equals("POST"))
		{
			if (token != null)
			{
				state.endSession(token);
			}
			return Answer.json(200, new JsonObject());
		}
		if (parts.length == 2 && parts[0].equals("classes") && method.equals("POST"))
		{
			final JsonObject object = state.create(parts[1], params);
			final JsonObject json = new JsonObject();
			json.add("objectId", object.get("objectId"));
			json.add("createdAt", object.get("createdAt"));
			// A Parse server also sends a Location header with the new object's URL when it
			// creates an object; this stub sends only the body, with no Location header.
			return Answer.json(201, json);
		}
		if (parts.length == 2 && parts[0].equals("classes") && method.equals("GET"))
		{
			return query(parts[1], params);
		}
		if (parts.length == 3 && parts[0].equals("classes") && method.equals("PUT"))
		{
			final JsonObject object = state.update(parts[1], parts[2], params);
			if (object == null)
			{
				throw new Failure(101, "Object not found.");
			}
			final JsonObject json = new JsonObject();
			json.add("updatedAt", object.get("updatedAt"));
			return Answer.json(200, json);
		}
		// A Parse server also answers other routes, such as GET and DELETE of classes/<Class>/<id>
		// and batch; in this stub each of those falls through to this 404.
		return Answer.error(404, 1, "no route for " + method + " /parse/" + path);
	}

	private Answer function(final String name, final JsonObject params, final JsonObject user) throws Failure
	{
		final Functions.Function function = functions.cloud(name);
		if (function == null)
		{
			throw new Failure(141, "Invalid function: \"" + name + "\"");
		}
		final JsonElement result;
		try
		{
			result = function.run(new Functions.Call(params, user, state));
		}
		catch (RuntimeException e)
		{
			// As Parse's cloud code answers a function that throws.
			e.printStackTrace();
			throw new Failure(141, String.valueOf(e));
		}
		final JsonObject json = new JsonObject();
		json.add("result", result);
		return Answer.json(200, json);
	}

	/** A query's parameters: where (a JSON text) and limit (default 100). */
	private Answer query(final String className, final JsonObject params) throws Failure
	{
		JsonObject where = new JsonObject();
		int limit = 100;
		for (final Map.Entry<String, JsonElement> param : params.entrySet())
		{
			if (param.getKey().equals("where"))
			{
				final JsonElement value = param.getValue();
				where = value.isJsonObject() ? value.getAsJsonObject() : parseObject(value.getAsString().getBytes(UTF8));
			}
			else if (param.getKey().equals("limit"))
			{
				limit = Integer.parseInt(param.getValue().getAsString());
			}
			else
			{
				// A Parse server accepts more query parameters, such as order, skip, keys, include
				// and count; this stub accepts only where and limit and answers any other with
				// code 102.
				throw new Failure(102, "unsupported query parameter " + param.getKey());
			}
		}
		final JsonArray results = new JsonArray();
		for (final JsonObject object : state.find(className, where, limit))
		{
			results.add(object);
		}
		final JsonObject json = new JsonObject();
		json.add("results", results);
		return Answer.json(200, json);
	}

	/** Answers the function's object, or {"error":{"code","message"}} (AssetCloud reads a 200 body only). */
	private Answer asset(final String name, final byte[] body)
	{
		final Functions.Function function = functions.asset(name);
		try
		{
			if (function == null)
			{
				throw new Failure(404, "unknown function " + name);
			}
			return Answer.json(200, function.run(new Functions.Call(parseObject(body), null, state)));
		}
		catch (Failure failure)
		{
			final JsonObject error = new JsonObject();
			error.addProperty("code", failure.code);
			error.addProperty("message", failure.getMessage());
			final JsonObject json = new JsonObject();
			json.add("error", error);
			return Answer.json(200, json);
		}
	}

	/** Keen's answers: 201 {"created":true}, or {"error_code","message"} with a 4xx status. */
	private Answer keen(final Headers headers, final String path, final byte[] body)
	{
		try
		{
			return Answer.json(201, SyncFunctions.keenEvent(state, path, headers.getFirst("Authorization"), parseObject(body)));
		}
		catch (Failure failure)
		{
			final JsonObject json = new JsonObject();
			json.addProperty("error_code", failure.code);
			json.addProperty("message", failure.getMessage());
			return Answer.json(failure.code >= 400 && failure.code < 500 ? failure.code : 400, json);
		}
	}

	private Answer file(final String storedName)
	{
		final byte[] data = state.file(storedName);
		if (data == null)
		{
			return Answer.error(404, 1, "file not found");
		}
		String type = state.fileType(storedName);
		if (type == null)
		{
			type = URLConnection.guessContentTypeFromName(storedName);
		}
		return new Answer(200, type == null ? "application/octet-stream" : type, data);
	}

	String fileUrl(final String storedName)
	{
		try
		{
			return new URI("http", null, "127.0.0.1", port, "/files/" + storedName, null, null).toASCIIString();
		}
		catch (URISyntaxException e)
		{
			throw new IllegalArgumentException(e);
		}
	}

	private static JsonObject parseObject(final byte[] body) throws Failure
	{
		try
		{
			final JsonElement json = new JsonParser().parse(new String(body, UTF8));
			if (json.isJsonObject())
			{
				return json.getAsJsonObject();
			}
		}
		catch (RuntimeException e)
		{
			// not JSON: answered below
		}
		throw new Failure(107, "invalid JSON");
	}

	private static byte[] readAll(final InputStream in) throws IOException
	{
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		final byte[] buffer = new byte[8192];
		int count;
		while ((count = in.read(buffer)) != -1)
		{
			out.write(buffer, 0, count);
		}
		return out.toByteArray();
	}
}
