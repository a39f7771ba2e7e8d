/*
 * Calls a named remote function by posting its parameters as JSON to BASE_URL_STRING/functionName,
 * and reports the parsed reply to an AssetCloudResponse. callFunction queues the work on a lazily
 * created single-thread executor, so calls run one at a time and the handler runs on that worker
 * thread. doCallFunction writes the body, checks the status, reads and parses the reply, then
 * unwraps an error or success envelope. Failures go through handleError, which logs the error and
 * passes the exception to the handler with a null object.
 */
package com.jalnovik.androidstudioeditor.data.database;

import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class AssetCloud
{
	public static final String TAG = "AssetCloud";

	/**
	 * Called with either a JSON object and a null exception, or a null object and an exception.
	 */
	public interface AssetCloudResponse
	{
		void handle(JSONObject jsonObject, Exception exception);
	}

	private static final int MAX_TRIES = 4;

	protected static boolean isUsingDevDatabase()
	{
		return false;
	}

	/**
	 * Chosen once, when the class loads; isUsingDevDatabase returns false here, so the second URL
	 * is used.
	 */
	public static String BASE_URL_STRING = isUsingDevDatabase() ? "https://assets-dev.example/v1/assets" : "https://assets.example/v1/assets";

	protected static ThreadPoolExecutor threadPoolExecutor = null;

	public static void callFunction(final String functionName, final Map<String, Object> parameters, final AssetCloudResponse handler)
	{
		final Runnable doCall = new Runnable()
		{
			@Override
			public void run()
			{
				doCallFunction(functionName,parameters,handler);
			}
		};
		getThreadPoolExecutor().execute(doCall);

	}

	/**
	 * Setting doOutput makes this a POST; the content type and the fixed length must be set before
	 * getOutputStream opens the request body.
	 */
	protected static void doCallFunction(final String functionName, final Map<String, Object> parameters, final AssetCloudResponse handler)
	{
		final String urlString = BASE_URL_STRING + "/" + functionName;
		URL url;
		try
		{
			url = new URL(urlString);
		}
		catch (MalformedURLException e)
		{
			handleError("Error parsing url: " + urlString,e,handler);
			return;
		}

		HttpURLConnection connection;
		try
		{
			connection = (HttpURLConnection)url.openConnection();
		}
		catch (Exception e)
		{
			handleError("Error opening the connection to " + urlString,e,handler);
			return;
		}
		connection.setRequestProperty("Content-Type", "application/json");
		final String jsonOutString = toJSONString(parameters);
		connection.setDoOutput(true);
		// The length counts UTF-8 bytes, not chars, to match the UTF-8 writer below; for example,
		// é is 1 char but 2 bytes, and a length that differs from the bytes written makes the
		// stream reject the body.
		connection.setFixedLengthStreamingMode(jsonOutString.getBytes(Charset.forName("UTF-8")).length);
		OutputStream os;
		try
		{
			os = connection.getOutputStream();
		}
		catch (IOException e)
		{
			handleError("Error opening the connection for writing the parameters",e,handler);
			connection.disconnect();
			return;
		}

		final BufferedWriter writer;
		try
		{
			writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
		}
		catch (UnsupportedEncodingException e)
		{
			handleError("Error formatting the connection for writing the parameters",e,handler);
			try
			{
				os.close();
			}
			catch (IOException e1)
			{
				e1.printStackTrace();
			}
			return;
		}

		try
		{
			writer.write(jsonOutString);
		}
		catch (IOException e)
		{
			handleError("Error writing the json '" + jsonOutString + "'",e,handler);
			connection.disconnect();
			return;
		}
		finally
		{
			try
			{
				writer.flush();
				writer.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}

		try
		{
			connection.connect();
		}
		catch (IOException e)
		{
			handleError("Error connecting to " + urlString,e,handler);
			connection.disconnect();
			return;
		}

		// The status is read before getInputStream, which throws for an error status; that case is
		// then reported as a failure to open the response.
		final int responseCode = getResponseCode(connection);

		final InputStream inputStream;
		try
		{
			inputStream = connection.getInputStream();
		}
		catch (IOException e)
		{
			handleError("Error opening the response from "  + urlString,e,handler);
			connection.disconnect();
			return;
		}


		String jsonString = null;

		// Only 200 and 201 are read as success; any other status, including other 2xx codes, is
		// reported as an HTTP error and leaves jsonString null.
		switch (responseCode)
		{
			case HttpURLConnection.HTTP_CREATED:
			case HttpURLConnection.HTTP_OK:
			{
				BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
				final StringBuilder sb = new StringBuilder();
				String line;
				try
				{

					while ((line = br.readLine()) != null)
					{
						sb.append(line).append("\n");
					}
					jsonString = sb.toString();
				}
				catch (IOException e)
				{
					handleError("Error reading the response from "  + urlString,e,handler);
				}
				finally
				{
					try
					{
						br.close();
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
				}
			}
			break;
			default:
			{
				handleError("The connection's response is bad: " + responseCode, new Exception("HTTP Error: " + responseCode), handler);
				try
				{
					inputStream.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}

		connection.disconnect();

		// Null here means the error has already been reported, so returning avoids a second
		// handler call.
		if (jsonString == null)
		{
			return;
		}

		JSONObject jsonObject = null;

		try
		{
			jsonObject = new JSONObject(jsonString);
		}
		catch (JSONException e)
		{
			handleError("Error parsing JSON string: " + jsonString,e, handler);
			return;
		}

		// A reply such as {"error": {"message": "m"}} becomes an Exception with message m; if
		// message is missing, the JSONException itself is passed on instead.
		if (jsonObject.has("error"))
		{
			Exception error;
			try
			{
				final JSONObject errorJsonObject = jsonObject.getJSONObject("error");
				final String errorString = errorJsonObject.getString("message");
				error = new Exception(errorString);
			}
			catch (JSONException e)
			{
				error = e;
			}
			handleError("Error from parsing JSON string " + jsonString,error, handler);
			return;
		}

		// A success envelope is unwrapped to its inner object; if success isn't an object, the
		// whole reply is passed on.
		if (jsonObject.has("success"))
		{
			try
			{
				jsonObject = jsonObject.getJSONObject("success");
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}

		handler.handle(jsonObject,null);
	}

	protected static void handleError(final String errorMessage, final Exception ex, final AssetCloudResponse handler)
	{
		Log.e(TAG,errorMessage,ex);
		handler.handle(null,ex);
	}

	protected static String toJSONString(final Map<String, Object> parameters)
	{
		final Map<String, Object> jsonParameters = jsonifyParameters(parameters);

		final JSONObject jsonOutObject = new JSONObject(jsonParameters);

		return jsonOutObject.toString();
	}

	/**
	 * Replaces each Date value with Unix seconds in the caller's map itself, dropping the
	 * milliseconds: a Date at 1500000000999 ms becomes 1500000000. Only values of existing keys
	 * are replaced, so the iteration over entries can continue.
	 */
	protected static Map<String, Object> jsonifyParameters(final Map<String, Object> parameters)
	{
		for (final Map.Entry<String,Object> parameter : parameters.entrySet())
		{
			final Object val = parameter.getValue();
			if (val instanceof Date)
			{
				final Date date = (Date) val;
				final long unixTimestamp = date.getTime() / 1000L;
				parameters.put(parameter.getKey(),unixTimestamp);
			}
		}

		return parameters;
	}

	/**
	 * Returns the first code that is read without an IOException.
	 */
	protected static int getResponseCode(final HttpURLConnection connection)
	{
		for (int tryIndex = 0; true; ++tryIndex)
		{
			int response = 0;

			// Retry on IOException; after MAX_TRIES failures give up and return 0
			if (tryIndex != MAX_TRIES)
			{
				try
				{
					response = connection.getResponseCode();
				}
				catch (IOException e)
				{
					e.printStackTrace();
					continue;
				}
			}

			return response;
		}
	}

	/**
	 * Created on first use; the one-second keep-alive does not apply to the single core thread,
	 * because core threads don't time out by default.
	 */
	protected static ThreadPoolExecutor getThreadPoolExecutor()
	{
		if (threadPoolExecutor == null)
		{
			threadPoolExecutor = new ThreadPoolExecutor(1,1,1, TimeUnit.SECONDS,new LinkedBlockingQueue<Runnable>());
		}

		return threadPoolExecutor;
	}
}
