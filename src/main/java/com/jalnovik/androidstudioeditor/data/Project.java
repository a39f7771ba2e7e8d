/*
 * A Project keeps an ordered stack of layers on a fixed logical canvas, with index 0 at the
 * bottom. It also holds an optional base photo layer at that bottom slot, a filter id, a
 * design-lock flag, tracking data and a per-instance session id. State is loaded from project
 * JSON, which can be passed in directly, read from a ParseObject or downloaded through a Parse
 * cloud function, and it is written back with toJson. Every change to the stack mutates the list
 * under its own lock and then posts a reused layers event through the shared notification object,
 * and removed layers are destroyed. Base photo and filter changes travel as events on that same
 * notification and are applied by the PhotoEventListener registered in the constructor. destroy
 * must be the last call, because it nulls the notification.
 */
package com.jalnovik.androidstudioeditor.data;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Point;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.Log;

import com.jalnovik.androidstudioeditor.R;
import com.jalnovik.androidstudioeditor.data.database.ElementType;
import com.jalnovik.androidstudioeditor.data.database.ElementWrapper;
import com.jalnovik.androidstudioeditor.data.database.OSElementRLM;
import com.jalnovik.androidstudioeditor.data.database.OSPackRLM;
import com.jalnovik.androidstudioeditor.data.database.PackWrapper;
import com.jalnovik.androidstudioeditor.data.database.RealmUtils;
import com.jalnovik.androidstudioeditor.data.filters.Filter;
import com.jalnovik.androidstudioeditor.data.layers.ILayer;
import com.jalnovik.androidstudioeditor.data.layers.IPhotoFileLayer;
import com.jalnovik.androidstudioeditor.data.layers.Layer;
import com.jalnovik.androidstudioeditor.data.layers.LayerFactory;
import com.jalnovik.androidstudioeditor.data.layers.LocalPhotoLayer;
import com.jalnovik.androidstudioeditor.data.layers.SvgLayer;
import com.jalnovik.androidstudioeditor.data.layers.TextLayer;
import com.jalnovik.androidstudioeditor.data.notification.codes.FilterEventType;
import com.jalnovik.androidstudioeditor.data.notification.codes.LayersEventType;
import com.jalnovik.androidstudioeditor.data.notification.event.FilterEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.IIntProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.IProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.IntProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.LayersEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.PhotoProviderEvent;
import com.jalnovik.androidstudioeditor.data.notification.handling.ILayerAssociatedEventNotification;
import com.jalnovik.androidstudioeditor.data.notification.handling.IProjectEventListener;
import com.jalnovik.androidstudioeditor.data.notification.handling.IProjectEventNotification;
import com.jalnovik.androidstudioeditor.data.notification.handling.LayerAssociatedEventNotification;
import com.jalnovik.androidstudioeditor.imageloading.photo.IPhotoProvider;
import com.jalnovik.androidstudioeditor.utils.FileUtils;
import com.jalnovik.androidstudioeditor.utils.ICallbackResult;
import com.parse.FunctionCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseObject;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Project implements IProjectEventNotification	{

	public static final String TAG = "Project";

	static public final String OVERLAYS_KEY = "overlays";
	static public final String FILTER_NAME_KEY = "filter";
	static public final String FILTER_LIST_KEY = "filters";
	static public final String FILTER_CLASS_KEY = "class";
	static public final String VERSION_KEY = "version";
	static public final String NEXT_LAYER_ID_KEY = "newLayerID";
	static public final String IS_DESIGN_LOCKED_KEY = "locked";

	/**
	 * Calls the "refreshProjects" cloud function in the background with a one-element projectIds
	 * list. A null result hands the callback null and the error. Otherwise the callback gets each
	 * returned object whose objectId matches, with no error.
	 */
	static public void downloadProjectData(final String projectId, final ICallbackResult<ParseObject> callback) {
		// download the project and fill in the ui
		Map<String, Object> params = new HashMap<>();

		ArrayList<String> projects = new ArrayList<>();
		projects.add(projectId);
		params.put("projectIds", projects);
		ParseCloud.callFunctionInBackground("refreshProjects", params, new FunctionCallback<Map<String, Object>>() {

			@Override
			public void done(Map<String, Object> result, ParseException e) {
				// The error is only logged here; whether the callback runs depends on result, not
				// on e.
				if (e != null) {
					Log.e(TAG, "Could not download project " + projectId, e);
				}

				if (result == null) {
					callback.resultReceived(null, e);
				} else {
					// The result map is expected to hold a list of ParseObject under "projects";
					// the cast is unchecked.
					List<ParseObject> projects = (List<ParseObject>) result.get("projects");
					for (ParseObject projectObject : projects) {
						if (projectObject.getObjectId().equals(projectId)) {
							callback.resultReceived(projectObject, null);
						}
					}
				}
			}
		});
	}

	/**
	 * Inner class, so it can reach this Project's methods. A base-photo event becomes a
	 * setBasePhotoLayer call and a filter SET event becomes a setFilter call; every other event is
	 * ignored.
	 */
	protected class PhotoEventListener implements IProjectEventListener	{
		@Override
		public void onEvent(IProjectEvent event) {
			// Event types are compared as plain ints.
			if (event.getEventType() == LayersEventType.SET_BASE_PHOTO_IMAGE.getEventType()) {
				IPhotoProvider photo = PhotoProviderEvent.getPhotoProvider(event);
				if (photo != null) {
					setBasePhotoLayer(photo);
				}
			} else {
				// toFilterEventType returns null for non-filter types, and those events fall
				// through with no effect.
				final FilterEventType type = FilterEventType.toFilterEventType(event.getEventType());
				if (type != null) {
					switch (type) {
						case SET:
							onFilterChangeEvent(event);
							break;
					}
				}
			}
		}
	}

	/**
	 * The list is ordered bottom (0) to top and is also the lock object for every read and write
	 * of the stack.
	 */
	@NonNull protected final List<ILayer> layers = new ArrayList<>();
	final protected int logicalCanvasWidth;
	final protected int logicalCanvasHeight;
	/**
	 * When set, this layer is inserted at index 0. onRemoveLayer resets it to null when that layer
	 * is removed.
	 */
	protected IPhotoFileLayer basePhotoLayer = null;
	/**
	 * String resource id naming the current filter.
	 */
	@StringRes protected int filter = Filter.EMPTY_FILTER;

	/**
	 * Set to null by destroy, so no post or listener call is valid after that.
	 */
	protected ILayerAssociatedEventNotification notification = new LayerAssociatedEventNotification();
	/**
	 * One event object is reused for every add, remove and move post, and its contents are
	 * overwritten before each post.
	 */
	protected final LayersEvent layersEvent = new LayersEvent();

	/**
	 * Counter for ids given to layers whose id is negative when added. It is read from and written
	 * to the JSON so numbering continues after a reload.
	 */
	protected int nextLayerId = 0;

	/**
	 * Read from the "locked" key; toJson writes it only when true.
	 */
	protected boolean isDesignLocked;

	/**
	 * Set from the params of a base-photo element in addElement.
	 */
	@Nullable
	String caption = null;

	/**
	 * The getter returns this map itself, and setBasePhotoTrackingData clears and refills it.
	 */
	@NonNull
    protected final Map<String, Object> trackingData = new HashMap<>();

	/**
	 * A fresh random UUID for each Project instance.
	 */
	@NonNull
	protected String sessionId;

	public Project(final int logicalCanvasWidth, final int logicalCanvasHeight)	{
		this.logicalCanvasWidth = logicalCanvasWidth;
		this.logicalCanvasHeight = logicalCanvasHeight;
		// The listener is registered before anything else can post, so base photo and filter
		// events work from construction on.
		notification.addListener(new PhotoEventListener());
		sessionId = UUID.randomUUID().toString();
	}

	/**
	 * The notification is torn down before the layers are cleared, so no remove events go out.
	 * Layers are copied under the lock and destroyed outside it, so layer destruction never runs
	 * while the list is locked.
	 */
	@Override
	public void destroy()	{
		if ( notification != null )	{
			notification.destroy();
			notification = null;
		}

		List<ILayer> layersCopy;
		synchronized (layers)	{
			layersCopy = new ArrayList<>(layers);
			layers.clear();
		}

		for ( ILayer layer : layersCopy )	{
			layer.destroy();
		}
	}

	/**
	 * Asynchronous. The project is loaded only when the downloaded object is non-null and has its
	 * data available; otherwise nothing changes.
	 */
	public void loadProject(
			@NonNull final SvgLoader svgLoader,
			final AssetManager assetManager,
			final String parseObjectId){
		// Use Parse cloud code to get the project info.
		Project.downloadProjectData(parseObjectId, new ICallbackResult<ParseObject>() {

			@Override
			public void resultReceived(ParseObject result, Exception e) {
				if (e != null) {
					Log.e(TAG, "Could not load project", e);
				}

				if (result != null && result.isDataAvailable()) {
					loadProject(svgLoader, assetManager, result);
				}
			}
		});
	}

	/**
	 * The layer and filter definitions live in the object's "JSON" field.
	 */
	public void loadProject(@NonNull final SvgLoader svgLoader, final AssetManager assetManger, ParseObject project){
		JSONObject jsonData = project.getJSONObject("JSON");
		loadProject(svgLoader, assetManger, jsonData);
	}

	/**
	 * Steps run in order: lock flag, layer id counter, removal of all non-base layers, creation of
	 * layers from "overlays", and finally the filter.
	 */
	public void loadProject(@NonNull final SvgLoader svgLoader, final AssetManager assetManger, JSONObject project){
		boolean isDesignLocked;

		// Read the design lock flag from the project if it has one.
		if (project.has("locked")) {
			try {
				isDesignLocked = project.getBoolean("locked");
			} catch (JSONException e) {
				isDesignLocked = false;
			}
		} else {
			isDesignLocked = false;
		}
		this.isDesignLocked = isDesignLocked;

		// A missing or unreadable value keeps the current counter.
		if (project.has(NEXT_LAYER_ID_KEY))	{
			try {
				nextLayerId = project.getInt(NEXT_LAYER_ID_KEY);
			}
			catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// If we are using JSON to already set the base photo set it here and not now so we don't delete the base photo
		clearLayersExceptBase();

		JSONArray layersDefinition = null;
		try {
			// getJSONArray throws when the key is missing, which leaves null and leads to the
			// warning below.
			layersDefinition = project.getJSONArray(OVERLAYS_KEY);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (layersDefinition != null) {
			final List<ILayer> layers = new ArrayList<>();
			Realm realm = null;
			// One realm serves all layer creations and is closed in finally, even when a runtime
			// exception escapes.
			try {
				realm = RealmUtils.getDefaultRealm();

				// toJson writes overlays top first, so reading from the last entry rebuilds the
				// stack bottom up. Example: [base, A, B] is saved as [B, A]; reading A then B and
				// appending after base gives [base, A, B] again.
				for (int i = layersDefinition.length() - 1; i >= 0; --i) {
					try {
						// If the layer is hidden we don't show that layer
						boolean isVisible;

						final JSONObject layerJson = layersDefinition.getJSONObject(i);

						try {
							// Layer.toJson puts "visible" in the innermost "super" object
							JSONObject baseJson = layerJson;
							// Walks down nested parent objects, so {super:{super:{visible:false}}}
							// reads the innermost one. A missing key or any JSON error counts as
							// visible.
							while (baseJson.has(Layer.JSON_PARENT_KEY)) {
								baseJson = baseJson.getJSONObject(Layer.JSON_PARENT_KEY);
							}
							isVisible = baseJson.has("visible")
									? baseJson.getBoolean("visible")
									: true;
						} catch(JSONException e) {
							isVisible = true;
						}

						// Hidden layers are never created, so they are absent from the project and
						// from any later toJson.
						if (isVisible) {
							final ILayer layer = LayerFactory.createLayer(
									realm,
									svgLoader,
									assetManger,
									layerJson,
									logicalCanvasWidth,
									logicalCanvasHeight);

							if (layer != null) {
								layers.add(layer);
							}
						}
					} catch (JSONException e) {
						Log.e(TAG, "Could not read the project's layer " + i, e);
					}
				}
			} finally {
				if (realm != null) {
					realm.close();
				}
			}

			// Added after the realm is closed, each through addLayer, so it gets an id if needed
			// and posts an add event.
			for (ILayer layer : layers) {
				this.addLayer(layer);
			}
		} else {
			Log.w(TAG, "Project had no layers.");
		}

		setupFilter(project);
	}

	/**
	 * Looks the element up by id in the default realm and acts on its type. A base photo sets the
	 * photo from the element's SVG file, records tracking data and reads the caption. Text types
	 * add a TextLayer on top, and crop or shape types add an SvgLayer on top. An unknown id or
	 * type changes nothing.
	 */
	public void addElement(
			@NonNull final SvgLoader svgLoader,
			@NonNull final Context context,
			@NonNull final AssetManager assetManager,
			@NonNull final String elementId,
			final boolean isRecommended) {
		Realm realm = null;
		try {
			realm = RealmUtils.getDefaultRealm();

			final OSElementRLM element = OSElementRLM.getElement(realm, elementId);

			if (element != null) {
				final ElementType elementType = ElementType.toType(element.getType());

				if (elementType != null) {
					switch (elementType) {
						case BASE_PHOTO:
							final File svgFile = ElementWrapper.getSvgFile(context, element);
							// This only posts an event; PhotoEventListener then creates or updates
							// the base layer.
							setBasePhoto(svgFile.getAbsolutePath());

							setBasePhotoTrackingData(realm, element, isRecommended);

							try	{
								// A missing "caption" key throws a JSONException, which is caught
								// and leaves the earlier caption in place.
								final JSONObject json = new JSONObject(element.getParamsString());
								if (json != null) {
									caption = (String)json.get("caption");
								}
							}
							catch ( JSONException e ){
								e.printStackTrace();
							}
							break;

						case TEXT:
						case TEXT_CROP:
							final ILayer textLayer = TextLayer.create(realm, assetManager, element);

							addLayer(textLayer);
							break;

						case CROP:
						case SHAPE:
							final ILayer svgLayer = SvgLayer.create(realm, svgLoader, context, element);

							addLayer(svgLayer);
							break;
					}
				}
			}
		} finally {
			if (realm != null) {
				realm.close();
			}
		}
	}

	/**
	 * Builds a five-entry map from the element and its pack, then replaces all previous tracking
	 * data with it under "stockImage".
	 */
	protected void setBasePhotoTrackingData(
			@NonNull final Realm realm,
			@NonNull final OSElementRLM element,
			final boolean isRecommended) {
		final OSPackRLM pack = PackWrapper.getRealmPack(realm, element.getPackId());

		final Map<String, Object> stockImageTrackingData = new HashMap<>(5);
		stockImageTrackingData.put("objectId", element.getObjectId());
		stockImageTrackingData.put("name", element.getName());
		stockImageTrackingData.put("packTitle", pack.getTitle());
		stockImageTrackingData.put("packObjectId", pack.getObjectId());
		stockImageTrackingData.put("recommended", isRecommended);

		trackingData.clear();
		trackingData.put("stockImage", stockImageTrackingData);
	}

	/**
	 * Overlays are written top first, leaving out the base photo layer and any layer whose toJson
	 * returns null. The filter is written only when a base photo exists and the filter is not the
	 * empty name. CCFL always holds fixed neutral values, and hiddenPacks is written only when the
	 * hook returns a non-empty list.
	 */
	public JSONObject toJson() {
		// Save the Overlays Section.
		JSONArray overlays = new JSONArray();
		List<ILayer> layers = getLayers();

		// start at the bottom
		for ( int i = layers.size()-1; i >= 0; i-- ){
			final ILayer layer = layers.get(i);

			if ( layer != basePhotoLayer ){
				JSONObject layerJson = layer.toJson(logicalCanvasWidth, logicalCanvasHeight);

				if (layerJson != null) {
					overlays.put(layerJson);
				}
			}
		}

		JSONObject project = new JSONObject();
		try {
			project.put("platform", "Android");
			project.put(VERSION_KEY, EditorConfig.getLayerVersionString());
			project.put(NEXT_LAYER_ID_KEY, nextLayerId);

			project.put(OVERLAYS_KEY, overlays);

			// Constants, not taken from project state.
			JSONObject ccfl = new JSONObject();
			ccfl.put("saturation", 1);
			ccfl.put("contrast", 1);
			ccfl.put("brightness", 0);
			project.put("CCFL", ccfl);

			if (isDesignLocked) {
				project.put(IS_DESIGN_LOCKED_KEY, true);
			}

			if (basePhotoLayer != null && filter != R.string.filterEmptyName) {
				String filterName = Filter.getJsonName(filter);
				project.put(FILTER_NAME_KEY, filterName);
			}

			final List<String> hiddenPacksNames = getHiddenPackNames();

			if (hiddenPacksNames != null && hiddenPacksNames.size() != 0) {
				project.put("hiddenPacks", hiddenPacksNames);
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
		}

		return project;
	}

	//
	// IProjectEventNotification
	//

	@Override
	public void addListener(IProjectEventListener listener) {
		// Going through addLayerEventListener gives each new listener a replay of the existing
		// layers.
		addLayerEventListener(listener);
	}

	@Override
	public void removeListener(IProjectEventListener listener) {
		removeLayerEventListener(listener);
	}

	@Override
	public void post(IProjectEvent event) {
		notification.post(event);
	}

	public int getLogicalCanvasWidth() {
		return logicalCanvasWidth;
	}

	public int getLogicalCanvasHeight() {
		return logicalCanvasHeight;
	}

	/**
	 * Read under the lock so the size matches a consistent list.
	 */
	public int getNumberOfLayers() {
		synchronized (layers)	{
			return layers.size();
		}
	}

	/**
	 * Gets the layer at the specified index or null
	 * if the index is out of bounds.
	 * @param layerIndex the layer to lookup
	 * @return the layer or null if the index was out of bounds
	 */
	public ILayer getLayer(final int layerIndex) {
		ILayer layer = null;

		synchronized (layers)	{
			// Out-of-range indexes, including negative ones, give null rather than throwing.
			if (layerIndex >= 0 && layerIndex < layers.size()) {
				layer = layers.get(layerIndex);
			}
		}

		return layer;
	}

	/**
	 * Gets an unmodifiable view of the project's layers.
	 * @return an unmodifiable view of the project's layers.
	 */
	public List<ILayer> getLayers()	{
		synchronized (layers) {
			// The view is backed by the live list, so later changes show through it.
			return Collections.unmodifiableList(layers);
		}
	}

	/**
	 * Adds a layer at a specified index and posts an
	 * add layer event.
	 * @param layer the layer to add
	 * @param layerIndex the position to add the layer
	 */
	public void addLayer(final ILayer layer, final int layerIndex) {
		synchronized (layers)	{
			// List.add throws IndexOutOfBoundsException for an index outside 0..size. The event is
			// posted outside the lock.
			layers.add(layerIndex, layer);
		}

		onAddLayer(layer, layerIndex);
	}

	/**
	 * Adds a layer to the top of the layer stack and posts
	 * an add layer event.
	 * @param layer the layer to add
	 */
	public void addLayer(final ILayer layer){
		final int layerIndex;
		synchronized (layers)	{
			// The index is taken inside the same lock as the append, so the posted index matches
			// the layer's position.
			layerIndex = layers.size();
			layers.add(layer);
		}

		onAddLayer(layer, layerIndex);
	}

	/**
	 * Removes the specified layer and posts
	 * a remove layer event.
	 * @param layer the layer to remove
	 */
	public void removeLayer(final ILayer layer){
		final int layerIndex;

		synchronized (layers)	{
			// The layer must be in the list: indexOf gives -1 otherwise, and remove(-1) throws
			// IndexOutOfBoundsException.
			layerIndex = layers.indexOf(layer);
			layers.remove(layerIndex);
		}

		onRemoveLayer(layer, layerIndex);
	}

	/**
	 * Removes the specified layer and posts
	 * a remove layer event.
	 * @param layerIndex the layer index to remove
	 */
	public void removeLayer(final int layerIndex){
		final ILayer layer;

		synchronized (layers)	{
			// The index must be valid, or get throws before anything is removed.
			layer = layers.get(layerIndex);
			layers.remove(layerIndex);
		}

		onRemoveLayer(layer, layerIndex);
	}

	@Nullable
	public ILayer previewLayer(
			@NonNull final SvgLoader svgLoader,
			@NonNull final Uri uri) {
		// A null layer means nothing is added and the caller gets null.
		final ILayer layer = SvgLayer.create(svgLoader, uri);

		if (layer != null) {
			addLayer(layer);
		}

		return layer;
	}

	@Nullable
	public ILayer previewLayer(
			@NonNull final SvgLoader svgLoader,
			@NonNull final String filepath)	{
		final ILayer layer = SvgLayer.create(svgLoader, filepath);

		if (layer != null) {
			addLayer(layer);
		}

		return layer;
	}

	/**
	 * Removes all layers in the project except for the base photo layer.
	 */
	public void clearLayersExceptBase() {
		synchronized (layers)	{
			int count = layers.size();
			// Keeps index 0 when it is the base photo. Example: with [base, A, B], count is 3 and
			// basePhoto is 1, so indexes 2 and 1 are removed. Going top down keeps the lower
			// indexes stable.
			final int basePhoto = getLayer(0) == basePhotoLayer ? 1 : 0;
			for (int i = count-1; i >= basePhoto; i--) {
				// removeLayer locks the same list again, which works because Java monitors are
				// reentrant, and its events are posted while this lock is held.
				removeLayer(i);
			}
		}
	}

	/**
	 * Moves from oldPosition to newPosition and posts an onMoveLayer event
	 * @param oldLayerIndex the current position of the layer so we can do a quick lookup
	 * @param newLayerIndex the new position of the layer in the stack where 0 is the bottom.
	 */
	public void moveLayer(final int oldLayerIndex, final int newLayerIndex)	{
		final ILayer layer;

		synchronized (layers)	{
			layer = layers.get(oldLayerIndex);
		}

		moveLayer(layer, oldLayerIndex, newLayerIndex);
	}

	/**
	 * Finds the index of the passed in layer and returns it or -1 if the layer does not exist in the layer list.
	 */
	public int getLayerIndex(final ILayer layer){
		synchronized (layers)	{
			return layers.indexOf(layer);
		}
	}

	//
	// Events
	//

	public void addLayerEventListener(final IProjectEventListener eventListener) {
		// The listener is registered first, and then the listener alone gets an add event for each
		// existing layer, bottom up, with indexes 0, 1, 2…
		notification.addListener(eventListener);

		int layerIndex = 0;

		for ( ILayer layer : getLayers() ){
			layersEvent.setAddLayer(layerIndex);
			notification.post(eventListener, layer, layersEvent);

			layerIndex++;
		}
	}

	public void removeLayerEventListener(IProjectEventListener eventListener) {
		notification.removeListener(eventListener);
	}

	@StringRes
	public int getFilter() {
		return filter;
	}

	public void setFilter(@StringRes final int filter) {
		// Setting the current value posts nothing. Otherwise the event carries both the old and
		// the new filter.
		if (filter != this.filter) {
			final FilterEvent filterEvent = new FilterEvent();
			filterEvent.setFilterChange(this.filter, filter);
			this.filter = filter;

			post(filterEvent);
		}
	}

	public boolean isBasePhotoSet() {
		return basePhotoLayer != null;
	}

	public ILayer getBasePhoto() {
		return basePhotoLayer;

	}

	/**
	 * Does not touch the stack directly; PhotoEventListener handles the posted event.
	 */
	public void setBasePhoto(final String filepath) {
		post(PhotoProviderEvent.create(
				filepath,
				LayersEventType.SET_BASE_PHOTO_IMAGE.getEventType()));
	}

	public void setBasePhoto(final Context context, final Uri uri) {
		final String path = FileUtils.getRealPathFromURI(context, uri);
		// A readable file path is preferred, and otherwise the photo is read through the content
		// resolver and the URI.
		if (path != null && FileUtils.exist(path)) {
			setBasePhoto(path);
		} else	{
			post(PhotoProviderEvent.create(
					context.getContentResolver(),
					uri,
					LayersEventType.SET_BASE_PHOTO_IMAGE.getEventType()));
		}
	}

	@NonNull
	public String getSessionId() {
		return sessionId;
	}

	@NonNull
	public Map<String, Object> getTrackingData() {
        return trackingData;
	}

	// Protected API.

	protected void moveLayer(final ILayer layer, final int oldLayerIndex, final int newLayerIndex)	{
		// Removes first, then inserts into the shortened list. Example: [A, B, C] moved 0→2
		// becomes [B, C] and then [B, C, A]. An equal index changes nothing and posts nothing.
		if ( newLayerIndex != oldLayerIndex )	{
			synchronized (layers)	{
				layers.remove(oldLayerIndex);
				layers.add(newLayerIndex, layer);
			}

			onMoveLayer(layer, oldLayerIndex, newLayerIndex);
		}
	}

	protected void onAddLayer(final ILayer layer, final int layerIndex) {
		// Only layers without an id (negative) get one. Example: with nextLayerId at 5, the layer
		// gets 5 and the counter becomes 6.
		if (layer.getId() < 0) {
			layer.setId(nextLayerId++);
		}

		layersEvent.setAddLayer(layerIndex);
		notification.post(layer, layersEvent);
	}
	protected void onRemoveLayer(final ILayer layer, final int layerIndex)	{
		// Clearing the reference makes the next base photo event create a new layer at index 0.
		if (layer == basePhotoLayer) {
			basePhotoLayer = null;
		}

		layersEvent.setRemoveLayer(layerIndex);
		notification.post(layer, layersEvent);
		// Destroyed after the event, so listeners still see a live layer.
		layer.destroy();
	}

	protected void onMoveLayer(final ILayer layer, final int oldLayerIndex, final int newLayerIndex) {
		layersEvent.setMoveLayer(oldLayerIndex, newLayerIndex);
		notification.post(layer, layersEvent);
	}

	protected void onFilterChangeEvent(final IProjectEvent event) {
		// Events that are not int events are ignored.
		final IIntProjectEvent filterEvent = IntProjectEvent.toIntProjectEvent(event);
		if (filterEvent != null) {
			setFilter(filterEvent.getIntValue());
		}
	}

	protected void setBasePhotoLayer(final IPhotoProvider photoProvider) {
		// The first call creates a canvas-sized layer at index 0. Later calls only swap the
		// provider and keep the layer and its position.
		if (basePhotoLayer == null) {
			final Point logicalSize = new Point(logicalCanvasWidth, logicalCanvasHeight);
			basePhotoLayer = new LocalPhotoLayer(logicalSize, IPhotoFileLayer.ScaleType.FILL_SCREEN_KEEPING_ASPECT_RATIO);

			addLayer(basePhotoLayer, 0);
		}

		basePhotoLayer.setPhotoProvider(photoProvider);
	}

	protected void setupFilter(final JSONObject project) {
		setFilter(getFilterCode(project));
	}

	/**
	 * A "filter" name wins. Failing that, the "class" of the first entry in "filters" is used;
	 * otherwise the result is the empty filter name. Example: {"filters":[{"class":X}]} gives
	 * Filter.getCode(X).
	 */
	static protected int getFilterCode(final JSONObject project) {
		int filterCode = R.string.filterEmptyName;
		String filter = null;

		if (project.has(FILTER_NAME_KEY)) {
			try {
				filter = project.getString(FILTER_NAME_KEY);
			} catch (JSONException e) {
				Log.e(TAG, "Error reading the filter.", e);
			}
		}

		if (filter != null) {
			filterCode = Filter.getCode(filter);
		} else {
			JSONArray filters = null;
			if (project.has(FILTER_LIST_KEY)) {
				try {
					filters = project.getJSONArray(FILTER_LIST_KEY);
				} catch (JSONException e) {
					Log.e(TAG, "Error getting the filter list.", e);
				}
			}

			if (filters != null && filters.length() != 0) {
				JSONObject filterJSON = null;
				try {
					filterJSON = filters.getJSONObject(0);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				if (filterJSON != null) {
					String filterClass = null;

					try {
						filterClass = filterJSON.getString(FILTER_CLASS_KEY);
					} catch (JSONException e) {
						e.printStackTrace();
					}

					filterCode = Filter.getCode(filterClass);
				}
			}
		}

		return filterCode;
	}

	/**
	 * Returns null here, so toJson writes no hiddenPacks unless a subclass overrides this method.
	 */
	protected List<String> getHiddenPackNames() {
		return null;
	}

	/**
	 * Null until a base-photo element with a caption has been added.
	 */
	public String getCaption(){
		return caption;
	}
}
