// Stands in for the app's server (the Parse server and the asset server), which cannot be had.
package backend;

/**
 * An error the server answers with: {"code":code,"error":message} and a 4xx status on the Parse
 * side, {"error":{"code":code,"message":message}} on the asset side. A user-facing error from a
 * cloud function uses code 141 unless the app expects another.
 */
public final class Failure extends Exception
{
	public final int code;

	public Failure(final int code, final String message)
	{
		super(message);
		this.code = code;
	}
}
