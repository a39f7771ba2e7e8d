// Stands in for the app's server (the Parse server and the asset server), which cannot be had.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The server's functions by name: cloud functions (POST /parse/functions/&lt;name&gt;) and asset
 * functions (POST /assets/&lt;name&gt;, AssetCloud's &lt;base&gt;/&lt;function&gt;). Each area of the app adds
 * its functions from its own file, called from the constructor.
 */
public final class Functions
{
	public interface Function
	{
		/**
		 * A cloud function's value is sent as {"result": value}; an asset function's value is the
		 * whole answer (a JSON object). Runs under the state's lock.
		 */
		JsonElement run(Call call) throws Failure;
	}

	/** One request to a function. */
	public static final class Call
	{
		/** The request's JSON body. */
		public final JsonObject params;
		/** The stored _User of the request's session token; null without one (and for assets). */
		public final JsonObject user;
		public final State state;

		Call(final JsonObject params, final JsonObject user, final State state)
		{
			this.params = params;
			this.user = user;
			this.state = state;
		}
	}

	private final Map<String, Function> cloud = new HashMap<>();
	private final Map<String, Function> assets = new HashMap<>();

	Functions()
	{
		// Each area registers here.
		AccountFunctions.register(this);
		EditorFunctions.register(this);
		FeedFunctions.register(this);
		ProfileFunctions.register(this);
		SocialFunctions.register(this);
		TeamFunctions.register(this);
		InsightsFunctions.register(this);
		ShareFunctions.register(this);
		StockFunctions.register(this);
		SyncFunctions.register(this);
	}

	public void addCloud(final String name, final Function function)
	{
		cloud.put(name, function);
	}

	public void addAsset(final String name, final Function function)
	{
		assets.put(name, function);
	}

	Function cloud(final String name)
	{
		return cloud.get(name);
	}

	Function asset(final String name)
	{
		return assets.get(name);
	}
}
