/*
 * Builds and manages an editor layer whose content is a vector graphic or a bitmap, taken from an
 * element in the Realm database or from a file or URI. The factories resolve the element, decode
 * its thumbnail and apply its parameters; the thumbnail is recorded into a Picture as a
 * placeholder, and a load starts at once. The loader answers through the inner handler, which
 * swaps in the rendered Picture or bitmap, drops the thumbnail, recomputes sizes and runs the
 * queued callbacks. JSON output expresses scale against an 800-unit reference and writes colour
 * relative to the graphic's detected single colour.
 */
package com.jalnovik.androidstudioeditor.data.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.jalnovik.androidstudioeditor.data.EditorConfig;
import com.jalnovik.androidstudioeditor.data.SvgLoader;
import com.jalnovik.androidstudioeditor.data.database.ElementType;
import com.jalnovik.androidstudioeditor.data.database.ElementWrapper;
import com.jalnovik.androidstudioeditor.data.database.IElement;
import com.jalnovik.androidstudioeditor.data.database.OSElementRLM;
import com.jalnovik.androidstudioeditor.data.database.RealmUtils;
import com.jalnovik.androidstudioeditor.data.svg.MySvg;
import com.jalnovik.androidstudioeditor.imageloading.base.FullscreenImageLoader;
import com.jalnovik.androidstudioeditor.imageloading.base.IImageLoader;
import com.jalnovik.androidstudioeditor.imageloading.base.ImageLoader;
import com.jalnovik.androidstudioeditor.imageloading.layer.RemotePhotoBitmapLoader;
import com.jalnovik.androidstudioeditor.imageloading.layer.SvgBitmapLoader;
import com.jalnovik.androidstudioeditor.utils.FileUtils;
import com.jalnovik.androidstudioeditor.utils.ICallbackResult;
import com.jalnovik.androidstudioeditor.utils.Utils;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SvgLayer extends FullscreenImageLayer implements ISvgLayer
{

	public static final String SVG_NAME_KEY = "svgName";
	public static final String SIZE_KEY = "size";
	public static final String TAG = "SvgLayer";
	/**
	 * Hashed identifier returned by getType and accepted by isOfType.
	 */
	public static final int CLASS_TYPE = Utils.hash("SvgLayer");
	public static final String SVG_CLASS_NAME = "OverlayLayer";
	public static final String CROP_CLASS_NAME = "CropLayer";
	/**
	 * Draw-limit width and height used until a loaded graphic or bitmap replaces them.
	 */
	public static final int DEFAULT_SVG_CANVAS_SIZE = 800;
	private boolean sticker = false;
	protected boolean canColor = true;
	/**
	 * Stops duplicate load requests: set under this object's lock in requestSvg and cleared by
	 * each handler outcome.
	 */
	protected boolean isLoading = false;
	/**
	 * The width of the svg canvas. Different to the size of the loaded images
	 */
	protected float canvasWidth = 0;
	/**
	 * The height of the svg canvas. Different to the size of the loaded images
	 */
	protected float canvasHeight = 0;
	/**
	 * Target size taken from the element parameters; zero skips initial scaling. While a thumbnail
	 * is shown, the four size getters report this value.
	 */
	protected int initialSize = 0;
	protected float svgDrawLimitCanvasWidth = DEFAULT_SVG_CANVAS_SIZE;
	protected float svgDrawLimitCanvasHeight = DEFAULT_SVG_CANVAS_SIZE;
	protected Picture picture = null;
	protected Bitmap bitmap = null;
	protected Bitmap thumbnail = null;
	protected boolean thumbnailHasPadding;
	/**
	 * Single colour detected in the loaded graphic, or white. JSON colour reading and writing use
	 * it so a detected colour is not replaced by white.
	 */
	protected int svgColor = Color.WHITE;
	protected final SvgHandler svgHandler = new SvgHandler();
	/**
	 * Callbacks waiting for the current load; the handler runs each once and then clears the list.
	 */
	protected final List<ICallbackResult<SvgLayer>> onSvgLoadedCallbacks = new ArrayList<ICallbackResult<SvgLayer>>();
	@NonNull
	protected final SvgLoader svgLoader;
	@NonNull
	protected Uri assetUri;
	@NonNull
	protected String svgName;
	@NonNull
	protected String assetName;
	protected int layerVersion;
	@NonNull
	protected String elementId;
	protected final boolean isCrop;
	public static final String LOADED_SVG_NAME = "android_loaded_svg";
	/**
	 * Known thumbnail widths and the shape sizes getThumbnailSize maps them to.
	 */
	private static final int THUMBNAIL_SIZE_1 = 46, THUMBNAIL_SIZE_2 = 62, THUMBNAIL_SIZE_3 = 102, THUMBNAIL_SHAPE_SIZE_1 = 36, THUMBNAIL_SHAPE_SIZE_2 = 48, THUMBNAIL_SHAPE_SIZE_3 = 84;
	public static final int DEFAULT_INITIAL_SIZE = 240;
	public static final String PARAMETER_SIZE = "size";
	public static final String IS_STICKER_KEY = "isSticker";

	/**
	 * Looks up the element by id in the default Realm and returns null if it is absent. The Realm
	 * is closed in the finally block, including after the early return.
	 */
	public static SvgLayer create (@NonNull SvgLoader svgLoader, final Context context, final String elementId)
	{
		Realm realm = null;
		try
		{
			realm = RealmUtils.getDefaultRealm();
			final IElement element = OSElementRLM.getElement(realm, elementId);
			if (element != null)
			{
				return create(realm, svgLoader, context, element);
			}
			else
			{
				Log.e(TAG, "Could not find element " + elementId);
			}
		}
		finally
		{
			if (realm != null)
			{
				realm.close();
			}
		}
		return null;
	}

	/**
	 * A thumbnail that fails to decode is logged, and the layer is built without one. Padding is
	 * assumed when the asset's extension is empty or ends in "svg", so "star.svg" gives true and
	 * "photo.png" gives false.
	 */
	public static SvgLayer create(Realm realm, @NonNull final SvgLoader svgLoader, final Context context, @NonNull final IElement element)
	{
		Bitmap thumbnail = null;
		File file = ElementWrapper.getThumbnailFile(realm, context, element);
		try
		{
			Uri uri = Uri.fromFile(file);
			thumbnail = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
		}
		catch (Exception e)
		{
			Log.e(TAG, "Could not open the SVG thumbnail file " + file, e);
		}
		boolean thumbnailHasPadding;
		String extension = FileUtils.getFileExtension(element.getAssetName());
		thumbnailHasPadding = extension.equals("") || extension.endsWith("svg");
		return create(svgLoader, element, thumbnail, thumbnailHasPadding);
	}

	/**
	 * Builds the layer from the element's fields, then applies its parameters for the sticker flag
	 * and initial size.
	 */
	public static SvgLayer create(@NonNull final SvgLoader svgLoader, @NonNull final IElement element, @Nullable final Bitmap thumbnail, final boolean thumbnailHasPadding)
	{
		final SvgLayer svgLayer = new SvgLayer(element.getName(), element.getAssetName(), element.getVersion(), OSElementRLM.isCrop(element), svgLoader, element.getObjectId(), thumbnail, thumbnailHasPadding);
		JSONObject parameters = ElementWrapper.getParametersDictionary(element);
		svgLayer.setElementParameters(parameters);
		return svgLayer;
	}

	/**
	 * With an empty element id, requestSvg reads this URI directly; the initial size is set to 240
	 * after construction.
	 */
	@Nullable
	public static SvgLayer create (@NonNull final SvgLoader svgLoader, @NonNull final Uri uri)
	{
		SvgLayer svgLayer = new SvgLayer(LOADED_SVG_NAME, uri, EditorConfig.getLayerVersion(), false, svgLoader, "", null, false);
		svgLayer.initialSize = DEFAULT_INITIAL_SIZE;
		return svgLayer;
	}

	/**
	 * The path is kept as assetName with no URI, so requestSvg turns it into a file URI.
	 */
	public static SvgLayer create (@NonNull SvgLoader svgLoader, @NonNull String filepath)
	{
		final SvgLayer svgLayer = new SvgLayer(LOADED_SVG_NAME, filepath, EditorConfig.getLayerVersion(), false, svgLoader, "", null, false);
		svgLayer.initialSize = DEFAULT_INITIAL_SIZE;
		return svgLayer;
	}

	/**
	 * Restores a layer from saved JSON, whose svgName entry holds the asset name written by
	 * toJsonDerived. Returns null if that entry is missing or no matching element exists.
	 */
	public static SvgLayer create (Realm realm, @NonNull final SvgLoader svgLoader, final JSONObject jsonObject, final ElementType elementType, final int logicalWidth, final int logicalHeight)
	{
		String svgName;
		try
		{
			svgName = jsonObject.getString(SVG_NAME_KEY);
		}
		catch (Exception e)
		{
			return null;
		}
		final Context context = svgLoader.getContext();
		final IElement element = ElementWrapper.getElement(realm, svgName, elementType);
		if (element != null)
		{
			final SvgLayer svgLayer = create(realm, svgLoader, context, element);
			svgLayer.requestSvg(new ICallbackResult<SvgLayer>()
			{
				@Override
				public void resultReceived(SvgLayer result, Exception ex)
				{
					if (ex != null)
					{
						Log.d(TAG, "Could not properly load " + result.getTitle() + " because the SVG did not load.", ex);
					}
					// The saved transform is applied only after the load attempt, even a failed
					// one, so getCanvasSize inside update sees the real canvas.
					result.update(jsonObject, logicalWidth, logicalHeight);
					result.reload();
				}
			});
			return svgLayer;
		}
		else
		{
			Log.e(TAG, "Could not find element " + svgName + " of type " + elementType);
		}
		return null;
	}

	/**
	 * Same lookup as the id-based factory, but by element name and type.
	 */
	public static SvgLayer create (@NonNull SvgLoader svgLoader, String elementName, ElementType elementType)
	{
		final Context context = svgLoader.getContext();
		Realm realm = null;
		try
		{
			realm = RealmUtils.getDefaultRealm();
			IElement element = ElementWrapper.getElement(realm, elementName, elementType);
			if (element != null)
			{
				return create(realm, svgLoader, context, element);
			}
			else
			{
				Log.e(TAG, "Could not find element " + elementName + " of type " + elementType);
			}
		}
		finally
		{
			if (realm != null)
			{
				realm.close();
			}
		}
		return null;
	}

	/**
	 * setThumbnail runs last because it records the placeholder and calls requestSvg, which reads
	 * elementId, assetUri and svgLoader. This constructor leaves assetName unset.
	 */
	protected SvgLayer (@NonNull final String svgName, @NonNull final Uri uri, final int layerVersion, final boolean isCrop, final @NonNull SvgLoader svgLoader, @NonNull final String elementId, @Nullable final Bitmap thumbnail, final boolean thumbnailHasPadding)
	{
		this.svgName = svgName;
		assetUri = uri;
		this.layerVersion = layerVersion;
		this.isCrop = isCrop;
		this.svgLoader = svgLoader;
		this.elementId = elementId;
		this.setThumbnail(thumbnail, thumbnailHasPadding);
	}

	/**
	 * Path-based variant: assetUri stays null, so requestSvg falls back to assetName.
	 */
	protected SvgLayer (@NonNull final String svgName, @NonNull String assetName, final int layerVersion, final boolean isCrop, final @NonNull SvgLoader svgLoader, @NonNull final String elementId, @Nullable final Bitmap thumbnail, final boolean thumbnailHasPadding)
	{
		this.svgName = svgName;
		this.assetName = assetName;
		this.layerVersion = layerVersion;
		this.isCrop = isCrop;
		this.svgLoader = svgLoader;
		this.elementId = elementId;
		this.setThumbnail(thumbnail, thumbnailHasPadding);
	}

	/**
	 * Copies the asset identity and version from other; sizes, flags and colour keep this layer's
	 * values.
	 */
	public SvgLayer assign(SvgLayer other)
	{
		svgName = other.svgName;
		assetName = other.assetName;
		assetUri = other.assetUri;
		layerVersion = other.layerVersion;
		elementId = other.elementId;
		releaseBitmap();
		// The picture is shared only when the other layer is neither bitmap-backed nor showing its
		// thumbnail. This layer's own bitmap is released either way.
		if (other.bitmap == null && other.thumbnail == null)
			picture = other.picture;
		return this;
	}

	/**
	 * Applies the generic JSON state, then recentres on the middle of a square of side max(width,
	 * height). A 400x300 canvas gives the centre (200, 200). The result is true whether or not the
	 * sticker flag parses.
	 */
	public boolean update (JSONObject layer, int logicalWidth, int logicalHeight)
	{
		updateLayer(layer, logicalWidth, logicalHeight);
		float centerX = getCanvasSize() * 0.5f;
		float centerY = getCanvasSize() * 0.5f;
		recenterFromOldCenter(centerX, centerY);

        if (layer.has(IS_STICKER_KEY))
        {
			try
			{
				sticker = layer.getBoolean(IS_STICKER_KEY);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		return true;
	}

	@Override
	public ILayer copy()
	{
		// The thumbnail is copied so each layer can recycle its own. The constructor starts the
		// copy's load before assign overwrites its identity fields.
		SvgLayer copy = new SvgLayer(getTitle(), assetUri, layerVersion, isCrop(), svgLoader, elementId, thumbnail != null ? thumbnail.copy(Bitmap.Config.ARGB_8888, false) : null, thumbnailHasPadding);
		copy.assign(this);

		return copy;
	}

	@Override
	public int getType()
	{
		return CLASS_TYPE;
	}

	@Override
	public boolean isOfType (int type)
	{
		return type == CLASS_TYPE || super.isOfType(type);
	}

	@Override
	public String getClassJsonName()
	{
		// Crop elements serialise under a different class name than overlays.
		return isCrop() ? CROP_CLASS_NAME : SVG_CLASS_NAME;
	}

	@Override
	protected JSONObject toJsonDerived(final JSONObject forJson)
	{
		// The size entry is getSourceWidth: initialSize while a thumbnail shows, the draw-limit
		// width otherwise.
		final JSONObject layer = wrapParent(forJson);
		try
		{
			layer.put(SVG_NAME_KEY, assetName);
			layer.put(SIZE_KEY, getSourceWidth());
			layer.put(IS_STICKER_KEY, isSticker());
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return layer;
	}

	@Override
	public String getTitle()
	{
		return svgName;
	}

	@Nullable
	@Override
	public IImageLoader createThumbnailLoader(@NonNull final IImageLoader.IImageHandler imageHandler)
	{
		IImageLoader loader = null;
		// Only element-backed layers get an auto-refreshing remote thumbnail loader; file-loaded
		// layers return null.
		if (elementId.length() > 0)
		{
			final RemotePhotoBitmapLoader bitmapLoader = RemotePhotoBitmapLoader.createFromElementId(svgLoader.getContext(), elementId, this);
			loader = RemotePhotoBitmapLoader.createAutoRefreshImageLoader(bitmapLoader, imageHandler);
			addImageLoader(loader);
			onNewImageLoader(loader);
		}
		return loader;
	}

	@Override
	protected ImageLoader.IBitmapLoader newLoader()
	{
		return newFullscreenLoader();
	}

	@Override
	protected FullscreenImageLoader.IFullscreenBitmapLoader newFullscreenLoader()
	{
		return new SvgBitmapLoader(this);
	}

	@Override
	public boolean isCrop()
	{
		return isCrop;
	}

	@Override
	public boolean isRenderingThumbnail()
	{
		return thumbnail != null;
	}

	@Override
	public Picture getPicture()
	{
		// Starts a lazy load when no picture exists yet; the caller still gets null until the
		// handler stores one.
		if (picture == null)
		{
			requestSvg();
		}
		return picture;
	}

	@Override
	public float getSourceWidth()
	{
		// While the placeholder thumbnail is shown, the source and canvas getters report
		// initialSize, so the placeholder takes the intended size.
		return thumbnail != null ? initialSize : svgDrawLimitCanvasWidth;
	}

	@Override
	public float getSourceHeight()
	{
		return thumbnail != null ? initialSize : svgDrawLimitCanvasHeight;
	}

	@Override
	public float getCanvasWidth()
	{
		return thumbnail != null ? initialSize : canvasWidth;
	}

	@Override
	public float getCanvasHeight()
	{
		return thumbnail != null ? initialSize : canvasHeight;
	}

	@Override
	public boolean canColor()
	{
		return canColor;
	}

	protected void setThumbnail (Bitmap bitmap, boolean thumbnailHasPadding)
	{
		// A null bitmap is ignored, leaving no placeholder and no load request.
		if (bitmap != null)
		{
			this.thumbnail = bitmap;
			this.thumbnailHasPadding = thumbnailHasPadding;

			// Padded thumbnails are recorded into a smaller square, centred so the padding is cut
			// off. A 102-wide bitmap gives size 84 and offset (84 - 102) >> 1 = -9.
			int size = thumbnailHasPadding ? getThumbnailSize(bitmap) : bitmap.getWidth();

			final Picture picture = new Picture();
			final Canvas gl = picture.beginRecording(size, size);
			final int x = (size - bitmap.getWidth()) >> 1;
			final int y = (size - bitmap.getHeight()) >> 1;
			gl.drawBitmap(bitmap, x, y, null);
			picture.endRecording();
			this.picture = picture;
			this.requestSvg();
		}
	}

	public static int getThumbnailSize(final Bitmap bitmap)
	{
		return getThumbnailSize(bitmap.getWidth());
	}

	/**
	 * Known widths use the table; any other width scales by 84/102 with integer division, so 204
	 * gives 168.
	 */
	public static int getThumbnailSize(final int width)
	{
		int size;
		switch (width)
		{
			case THUMBNAIL_SIZE_1: size = THUMBNAIL_SHAPE_SIZE_1; break;
			case THUMBNAIL_SIZE_2: size = THUMBNAIL_SHAPE_SIZE_2; break;
			case THUMBNAIL_SIZE_3: size = THUMBNAIL_SHAPE_SIZE_3; break;
			default: size = width * THUMBNAIL_SHAPE_SIZE_3 / THUMBNAIL_SIZE_3;
		}
		return size;
	}

	protected void requestSvg()
	{
		requestSvg(null);
	}

	protected void requestSvg(@Nullable final ICallbackResult<SvgLayer> onSvgLoaded)
	{
		// The callback is queued before the isLoading check, so a caller joining a load already in
		// flight is still notified when it ends.
		if (onSvgLoaded != null)
		{
			synchronized (onSvgLoadedCallbacks)
			{
				onSvgLoadedCallbacks.add(onSvgLoaded);
			}
		}
		synchronized (this)
		{
			if (isLoading)
				return;
			else
				isLoading = true;
		}
		// With no element id, the graphic comes from the URI or the asset path, with colour
		// autodetection and centring on. Element loads use the sticker colour type for stickers
		// and centre according to the layer version.
		if (elementId.length() == 0)
		{
			svgLoader.requestSvgFromFile(assetUri != null ? assetUri : Uri.fromFile(new File(assetName)), svgHandler, MySvg.ColorType.AUTODETECT, true);
		}
		else
		{
            svgLoader.requestSvg(elementId, svgHandler, isSticker() ? MySvg.ColorType.STICKER : MySvg.ColorType.AUTODETECT, isAutoCentered());
		}
	}

	private boolean isAutoCentered()
	{
		// Layers of version 43 or later are loaded with auto-centring.
		return layerVersion >= 43;
	}

	/**
	 * Under the lock, the new picture replaces the bitmap and thumbnail, which switches the size
	 * getters from initialSize to the graphic's sizes before checkInitialScale uses them.
	 */
	protected void setSvg (MySvg svg)
	{
		synchronized (this)
		{
			picture = svg.renderToPicture();
			releaseBitmap();
			releaseThumbnail();
			canvasWidth = svg.getCanvasWidth();
			canvasHeight = svg.getCanvasHeight();
			svgDrawLimitCanvasWidth = svg.getLimitWidth();
			svgDrawLimitCanvasHeight = svg.getLimitHeight();
			checkInitialScale();
			this.maxSizeLogicalPixels = Layer.getDefaultMaxSize(isCrop());
			postSourceSizeChange();
			// A single-colour graphic's colour is adopted only while the layer colour is still
			// white. With a red graphic on a white layer, both become red; if the layer is already
			// blue, nothing changes and svgColor stays white.
			svgColor = Color.WHITE;
			if (svg.isSingleColor())
			{
				int color = svg.getColor();
				if (color != Color.WHITE && getColor() == Color.WHITE)
				{
					svgColor = color;
					setColor(color);
				}
			}
			// Loaders reset their size after the source size changes, then reload.
			resetReloadSize();
			reload();
		}
	}

	/**
	 * The bitmap is centred on a square canvas: 300x200 gives a 300x300 canvas drawn at (0, 50).
	 * The maximum size is the largest of the canvas side and the logical dimensions.
	 */
	public void setBitmap(Bitmap bitmap, int logicalWidth, int logicalHeight)
	{
		synchronized (this)
		{
			final Picture picture = new Picture();
			svgDrawLimitCanvasWidth = bitmap.getWidth();
			svgDrawLimitCanvasHeight = bitmap.getHeight();
			canvasWidth = canvasHeight = Math.max(svgDrawLimitCanvasWidth, svgDrawLimitCanvasHeight);
			float x = (canvasWidth - svgDrawLimitCanvasWidth) * 0.5f;
			float y = (canvasHeight - svgDrawLimitCanvasHeight) * 0.5f;
			checkInitialScale();
			final Canvas gl = picture.beginRecording((int) canvasWidth, (int) canvasHeight);
			gl.drawBitmap(bitmap, x, y, null);
			picture.endRecording();

			this.picture = picture;
			// The previous bitmap is recycled before the new one is stored, so the new one is not
			// released.
			releaseBitmap();
			this.bitmap = bitmap;
			releaseThumbnail();
			this.maxSizeLogicalPixels = Math.max(canvasWidth, Math.max(logicalWidth, logicalHeight));
			postSourceSizeChange();
			resetReloadSize();
			reload();
		}
	}

	protected void resetReloadSize()
	{
		for (IImageLoader loader : getImageLoaders())
		{
			loader.resetReloadSize();
		}
	}

	protected void releaseThumbnail ()
	{
		if (thumbnail != null)
		{
			thumbnail.recycle();
			thumbnail = null;
		}
	}

	public boolean isSticker()
	{
		return sticker;
	}

	/**
	 * Null parameters leave the default sticker flag and size.
	 */
	protected void setElementParameters (JSONObject parameters)
	{
		if (parameters != null)
		{
			setIsSticker(parameters);
			setInitialSize(parameters);
			setInitialElementParameters(parameters);
		}
	}

	private void setIsSticker (JSONObject parameters)
	{
        if (parameters.has(IS_STICKER_KEY))
        {
			try
			{
				setIsSticker(parameters.getBoolean(IS_STICKER_KEY));
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}

	private void setIsSticker (boolean isSticker)
	{
		// Sets the sticker flag read by isSticker(); stickers cannot be coloured.
		this.sticker = isSticker;
		this.canColor = !isSticker;
	}

	protected void setInitialSize (JSONObject parameters)
	{
		if (parameters.has(SIZE_KEY))
		{
			try
			{
				initialSize = parameters.getInt(SIZE_KEY);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
				return;
			}
			// At construction the canvas sizes are still zero, so this is a no-op; setSvg and
			// setBitmap call checkInitialScale again once the sizes are known.
			checkInitialScale();
		}
	}

	/**
	 * Scales so the longer side fits initialSize: 240 against a 480x240 canvas gives scaleX 0.5
	 * and scaleY 1, so 0.5 is used.
	 */
	protected void checkInitialScale()
	{
		if (initialSize != 0 && canvasWidth != 0 && canvasHeight != 0)
		{
			float scaleX = initialSize / canvasWidth;
			float scaleY = initialSize / canvasHeight;
			float scaleToUse = scaleX < scaleY ? scaleX : scaleY;
			scale(scaleToUse, scaleToUse);
		}
	}

	/**
	 * Each outcome clears isLoading and runs the queued callbacks, passing null on success or the
	 * failure's exception.
	 */
	protected class SvgHandler implements SvgLoader.SvgHandler{
		@Override
		public void onSvgLoaded(final MySvg svg)
		{
			if (svg != null)
			{
				setSvg(svg);
				callCallbacks(null);
			}
			else
			{
				Log.e(TAG, "Received no SVG upon request.");
				callCallbacks(new Exception("Failed to download SVG."));
			}
			isLoading = false;
		}

		@Override
		public void onBitmapLoaded(final Bitmap bitmap, final int logicalWidth, final int logicalHeight)
		{
			setBitmap(bitmap, logicalWidth, logicalHeight);
			isLoading = false;
			callCallbacks(null);
		}

		@Override
		public void onLoadError(final Exception e)
		{
			Log.e(TAG, "Could not load SVG " + getTitle(), e);
			isLoading = false;
			callCallbacks(e);
		}

		/**
		 * Each callback receives this layer; the list is cleared so callbacks of a finished load
		 * do not run again.
		 */
		protected void callCallbacks(final Exception ex)
		{
			synchronized (onSvgLoadedCallbacks)
			{
				for (ICallbackResult<SvgLayer> onSvgLoaded : onSvgLoadedCallbacks)
				{
					onSvgLoaded.resultReceived(SvgLayer.this, ex);
				}
				onSvgLoadedCallbacks.clear();
			}
		}
	};

	protected void releaseBitmap(){
		if (bitmap != null)
		{
			bitmap.recycle();
			bitmap = null;
		}
	}

	@Override
	protected float[] getJsonTopLeftCorner ()
	{
		// The canvas is centred on the layer origin, so its top-left corner lies at minus half the
		// width and height.
		return localVectorToWorldSpace(-0.5f * getCanvasWidth(), -0.5f * getCanvasHeight());
	}

	@Override
	protected void fixTransformFromRemoteScale (final int logicalWidth, final int logicalHeight)
	{
		// Inverse of getJsonScale: a 400-wide bitmap is scaled by 800 / 400 = 2, while
		// getJsonScale reports 0.5.
		if (bitmap != null)
		{
			float scale = 800.0f / bitmap.getWidth();
			scale(scale, scale);
		}
		else
		{
			float scale = 800.0f / getCanvasSize();
			scale(scale, scale);
		}
	}

	@Override
	protected float getJsonScale ()
	{
		// Bitmap layers measure against the bitmap width, vector layers against the longer canvas
		// side.
		if (bitmap != null)
		{
			return (float) bitmap.getWidth() / 800.0f;
		}
		else
		{
			return (float) getCanvasSize() / 800.0f;
		}
	}

	protected float getCanvasSize()
	{
		return Math.max(canvasWidth, canvasHeight);
	}

	@Override
	protected void setColorFromJson (final int color)
	{
		// A white colour from JSON is ignored when the graphic has a detected colour, so a red
		// graphic stays red.
		if (color != Color.WHITE || svgColor == Color.WHITE)
		{
			setColor(color);
		}
	}

	@Override
	protected int getJsonColor ()
	{
		int color = getColor();
		// White is written as the detected colour, matching the rule setColorFromJson applies on
		// reading.
		if (color == Color.WHITE)
		{
			color = svgColor;
		}
		return color;
	}

}
