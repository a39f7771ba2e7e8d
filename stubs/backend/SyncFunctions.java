// Stands in for the app's server (the Parse server and the asset server), which cannot be had.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * What the pushes and the background jobs ask of the server, computed from the state's objects:
 * getJoinRequestForCode (a JoinRequestCode by its code, with its JoinRequest, that request's team
 * and user), and the analytics events the Keen client posts (stored as KeenEvent: project,
 * collection, event).
 */
final class SyncFunctions
{
	private SyncFunctions()
	{
	}

	static void register(final Functions functions)
	{
		functions.addCloud("getJoinRequestForCode", call -> {
			if (call.user == null)
			{
				throw new Failure(209, "invalid session token");
			}
			final JsonElement code = call.params.get("requestCode");
			if (code == null)
			{
				throw new Failure(141, "requestCode is required");
			}
			final JsonObject where = new JsonObject();
			where.add("code", code);
			final List<JsonObject> codes = call.state.find("JoinRequestCode", where, 1);
			if (codes.isEmpty())
			{
				throw new Failure(141, "join request code not found");
			}
			final JsonObject result = new JsonObject();
			result.add("joinRequestCode", AccountFunctions.full(call.state, "JoinRequestCode", codes.get(0)));
			return result;
		});
	}

	/**
	 * POST &lt;keen_server_url&gt;/3.0/projects/&lt;project&gt;/events/&lt;collection&gt; with the event as its
	 * body and the project's write key as Authorization: the event is stored; {"created":true}.
	 */
	static JsonObject keenEvent(final State state, final String path, final String writeKey, final JsonObject event) throws Failure
	{
		final String[] parts = path.split("/", 5);
		if (parts.length != 5 || !parts[0].equals("3.0") || !parts[1].equals("projects") || !parts[3].equals("events") || parts[4].isEmpty())
		{
			throw new Failure(404, "no Keen route " + path);
		}
		if (writeKey == null || writeKey.isEmpty())
		{
			throw new Failure(401, "a write key is required");
		}
		final JsonObject fields = new JsonObject();
		fields.addProperty("project", parts[2]);
		fields.addProperty("collection", parts[4]);
		fields.add("event", event);
		state.create("KeenEvent", fields);
		final JsonObject answer = new JsonObject();
		answer.addProperty("created", true);
		return answer;
	}
}
