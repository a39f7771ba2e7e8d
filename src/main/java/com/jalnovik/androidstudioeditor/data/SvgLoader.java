/*
 * Loads a vector drawing or a bitmap for an editor element, a content URI or a remote asset, and
 * hands the result to an SvgHandler callback. Public requests are queued on one worker thread, so
 * they run one at a time in the order they were submitted. An element id is looked up in Realm to
 * find a local SVG file or its asset URL, and a URL is resolved to a cached file or fetched
 * through FileFetcher. Each path that finds a file ends in request, which picks bitmap or SVG
 * decoding by the file extension. An optional UnsupportedSvgElementsHandler is told which SVG
 * element names the parser reported as unsupported.
 */
package com.jalnovik.androidstudioeditor.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.jalnovik.androidstudioeditor.R;
import com.jalnovik.androidstudioeditor.data.database.ElementWrapper;
import com.jalnovik.androidstudioeditor.data.database.FileFetcher;
import com.jalnovik.androidstudioeditor.data.database.FileHandler;
import com.jalnovik.androidstudioeditor.data.database.IElement;
import com.jalnovik.androidstudioeditor.data.database.OSElementRLM;
import com.jalnovik.androidstudioeditor.data.database.RealmUtils;
import com.jalnovik.androidstudioeditor.data.svg.MySvg;
import com.jalnovik.androidstudioeditor.utils.FileUtils;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SvgLoader
{
	public static final String TAG = "SvgLoader";

	protected final Context context;

	/**
	 * Optional; when null, request parses without collecting unsupported element names.
	 */
	@Nullable
	protected UnsupportedSvgElementsHandler unsupportedSvgElementsHandler;

	/**
	 * One core thread, one maximum thread and an unbounded queue: tasks never run in parallel and
	 * wait in FIFO order, and the thread is kept for the life of the loader.
	 */
	protected final Executor	threadExecutor	= new ThreadPoolExecutor(	1,
																			1,
																			Long.MAX_VALUE,
																			TimeUnit.DAYS,
																			new LinkedBlockingQueue<Runnable>());

	/**
	 * Returns at once; the URI is loaded on the worker thread, and svgHandler is called from
	 * there, not from the caller's thread.
	 */
	public void requestSvgFromFile(@NonNull final Uri uri, final SvgHandler svgHandler, final MySvg.ColorType colorType, final boolean autocenter)
	{
		final Runnable runnable = new Runnable()
		{
			@Override
			public void run()
			{
				doRequestSvgFromFile(uri,svgHandler,colorType,autocenter);
			}
		};
		threadExecutor.execute(runnable);
	}

	private void doRequestSvgFromFile(@NonNull final Uri uri, @NonNull final SvgHandler svgHandler, final MySvg.ColorType colorType, final boolean autocenter)
	{
		request(uri,svgHandler,colorType,autocenter);
	}

	public void setUnsupportedSvgElementsHandler(@Nullable final UnsupportedSvgElementsHandler onUnsupportedSvgElementsHandler)
	{
		unsupportedSvgElementsHandler = onUnsupportedSvgElementsHandler;
	}

	public SvgLoader(final Context _context)
	{
		context = _context;
	}

	public Context getContext()
	{
		return context;
	}

	/**
	 * Queues a lookup by element id; the result or error reaches svgHandler from the worker thread
	 * or, for a remote fetch, from FileFetcher's callback.
	 */
	public void requestSvg(final String elementId, final SvgHandler svgHandler, final MySvg.ColorType colorType, final boolean autocenter)
	{
		final Runnable runnable = new Runnable()
		{
			@Override
			public void run()
			{
				doRequestSvg(elementId,svgHandler,colorType,autocenter);
			}
		};
		threadExecutor.execute(runnable);
	}

	protected void doRequestSvg(final String elementId, final SvgHandler svgHandler, final MySvg.ColorType colorType, final boolean autocenter)
	{
		File file = null;
		String assetUrl = null;
		Realm realm = null;

		try
		{
			// Only plain values (the File and the URL string) are taken out of the element,
			// because Realm objects can't be read once the realm below is closed.
			realm = RealmUtils.getDefaultRealm();
			final IElement element = OSElementRLM.getElement(realm, elementId);
			if (element != null)
			{
				file = ElementWrapper.getSvgFile(context,element);
				assetUrl = element.getAssetURLString();
			}
		}
		finally
		{
			if (realm != null)
			{
				realm.close();
			}
		}

		// A local file is preferred, and the asset URL is used only when that file is absent; an
		// unknown id or an element with no URL ends in onLoadError.
		if ((file != null) && (file.exists()))
		{
			final Uri uri = Uri.fromFile(file);
			request(uri,svgHandler,colorType,autocenter);
		}
		else if (assetUrl != null)
		{
			requestSvgFromUrl(assetUrl,svgHandler,colorType,autocenter);
		}
		else
		{
			svgHandler.onLoadError(new Exception("Could not find the SVG URL."));
		}
	}

	protected void requestSvgFromUrl(final String assetUrl, final SvgHandler svgHandler, final MySvg.ColorType colorType, final boolean autocenter)
	{
		// A null handler means the URL couldn't be turned into a fetchable asset, which is
		// reported below as an error.
		final FileHandler assetFileHandler = FileHandler.create(assetUrl,true);
		if (assetFileHandler != null)
		{
			final File file = assetFileHandler.getLocalFile(context);
			// An already downloaded copy is parsed directly, with no network request.
			if (file.exists())
			{
				final Uri uri = Uri.fromFile(file);
				request(uri,svgHandler,colorType,autocenter);
			}
			else
			{
				// The fetch completes asynchronously; on success the downloaded file goes through
				// the same request path as a local one.
				FileFetcher.getInstance(context).requestFileData(assetFileHandler,
																 new FileFetcher.FileFetcherResponse()
																 {
																	 @Override
																	 public void handle(boolean succeeded, final File file, final String path)
																	 {
																		 if (succeeded)
																		 {
																			 final Uri uri = Uri.fromFile(file);
																			 request(uri,svgHandler,colorType,autocenter);
																		 }
																		 else
																		 {
																			 svgHandler.onLoadError(new Exception("Could not load remote file."));
																		 }
																	 }
																 });
			}
		}
		else
		{
			svgHandler.onLoadError(new Exception("Could not find find remote asset."));;
		}
	}

	/**
	 * Chooses the decoder from the URI's extension: for example, photo.PNG is decoded as a bitmap,
	 * while icon.svg, a name with no extension, and a null extension are all parsed as SVG.
	 */
	protected void request(Uri uri, SvgHandler svgHandler, final MySvg.ColorType colorType, final boolean autocenter)
	{
		final String fileExtension = FileUtils.getExtensionForUri(context,uri);

		// Anything with a non-SVG extension is loaded as a bitmap
		if ((fileExtension != null) && (!(fileExtension.length() == 0)) && (!(fileExtension.toLowerCase().endsWith("svg"))))
		{
			Bitmap	bitmap;
			try
			{
				bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
			}
			catch (Exception exception)
			{
				final String tag = "SvgLoader";
				final String msg = "Could not open image file " + uri.getPath();
				android.util.Log.e(tag, msg, exception);
				svgHandler.onLoadError(exception);
				return;
			}


			if (bitmap == null)
			{
				final String tag = "SvgLoader";
				android.util.Log.e(tag, "Could not parse image file" + uri.getPath());
				svgHandler.onLoadError(new Exception("Bitmap null error."));
			}
			else
			{
				// The bitmap is reported as a square of the configured parse canvas size, not as
				// its own pixel dimensions.
				final int parseCanvasSize = context.getResources().getInteger(R.integer.parseCanvasSize);

				svgHandler.onBitmapLoaded(bitmap,parseCanvasSize,parseCanvasSize);
			}
		}
		else
		{
			// The SVG parser takes a File, so a URI with no existing file at its real path is
			// first read as bytes and copied into a temporary file.
			final String filePath = FileUtils.getRealPathFromURI(context, uri);

			File file = new File(filePath);
			File tempFile = null;


			if (!file.exists())
			{
				final byte[] bytes = FileUtils.getBytesForUri(context,uri);
				if (bytes == null)
				{
					svgHandler.onLoadError(new Exception("Failed to download SVG: " + uri));
					return;
				}
				else
				{
					try
					{
						file = File.createTempFile("temp","svg");
						tempFile = file;

						FileOutputStream stream = new FileOutputStream(file);
						try
						{
							stream.write(bytes);
						}
						finally
						{
							stream.close();
						}

					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
				}
			}

			final MySvg mySvg;
			if (unsupportedSvgElementsHandler == null)
			{
				mySvg = MySvg.parse(file, colorType, autocenter);
			}
			else
			{
				// The parser fills this collection; the handler is called only if at least one
				// name was found, and before svgHandler hears the result.
				final Collection<String> unsupportedElementNames  = new ArrayList<String>();
				mySvg = MySvg.parse(file,colorType, autocenter, unsupportedElementNames);
				if (unsupportedElementNames.size() != 0)
				{
					unsupportedSvgElementsHandler.onUnsupportedSvgElementNames(file,unsupportedElementNames);
				}
			}

			if (mySvg == null)
			{
				svgHandler.onLoadError(new Exception("Could not open SVG file."));
			}
			else
			{
				svgHandler.onSvgLoaded(mySvg);
			}

			// The temp file is deleted after both handlers have returned, so a handler must not
			// keep that File for later use.
			if (tempFile != null)
			{
				tempFile.delete();
			}
		}
	}

	/**
	 * A request ends in a call to one of these: an SVG, a bitmap with the size to treat it as, or
	 * an error.
	 */
	public interface SvgHandler
	{
		void onSvgLoaded(MySvg mySvg);
		void onBitmapLoaded(Bitmap bitmap, int w, int h);
		void onLoadError(Exception exception);
	}

	/**
	 * Receives the parsed SVG file and the element names its parser reported as unsupported;
	 * SvgLoader calls this only when that collection is not empty.
	 */
	public interface UnsupportedSvgElementsHandler
	{
		void onUnsupportedSvgElementNames(@NonNull final File svgFile, @NonNull final Collection<String> unsupportedElementNames);
	}
}
