/*
 * Shows a grid of element thumbnails for one or more packs in a RecyclerView, reading element ids,
 * thumbnail files and tint colors from Realm on a background thread and applying them on the UI
 * thread. setPackIds starts refreshFromLocalData, which waits for asset migration, builds the
 * lists, and hands them to setData, which replaces the parallel arrays only when the id sequence
 * changed. Elements whose thumbnail file is missing are queued in requestingElements and fetched
 * by a worker thread, and each success posts back to mark that item loaded and rebind it. Each
 * ElementHolder decodes the file at its measured size, tints it and retries every second while
 * decoding yields nothing.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import bolts.Continuation;
import bolts.Task;

import com.jalnovik.androidstudioeditor.data.database.AssetManager;
import com.jalnovik.androidstudioeditor.data.database.ElementWrapper;
import com.jalnovik.androidstudioeditor.data.database.IElement;
import com.jalnovik.androidstudioeditor.data.database.OSElementRLM;
import com.jalnovik.androidstudioeditor.data.database.OSPackRLM;
import com.jalnovik.androidstudioeditor.data.database.PackWrapper;
import com.jalnovik.androidstudioeditor.data.database.RealmUtils;
import com.jalnovik.androidstudioeditor.data.layers.Layer;
import com.jalnovik.androidstudioeditor.imageloading.utils.BitmapLoading;
import com.jalnovik.androidstudioeditor.utils.ICallbackResult;
import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.editor.view.SquareLayout;
import com.dravitia.designforce.common.models.local.LocalDataUtils;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.utils.Log;
import com.dravitia.designforce.utils.Px;
import com.dravitia.designforce.utils.ResourcesUtils;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ElementsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SingleTypeRecyclerViewAdapter {

  @NonNull
  final Context context;

  @NonNull
  final ElementClickListener listener;

  /**
   * elementIds, thumbnailFiles and elementDefaultColors are parallel arrays indexed by element
   * index and replaced together in setData; they start empty so getItemCount and the loops work
   * before the first load.
   */
  @NonNull
  String[] elementIds = new String[0];
  @NonNull
  File[] thumbnailFiles = new File[0];
  @NonNull
  int[] elementDefaultColors = new int[0];
  /**
   * Bit i is set once thumbnailFiles[i] has been seen on disk and cleared when it is found
   * missing; checkThumbnailDownloadFinish reads it to decide completion.
   */
  @NonNull
  BitSet hasElementLoaded = new BitSet(0);
  /**
   * Maps an element id to the holder currently bound to it; onBindViewHolder removes the holder's
   * previous id before adding the new one.
   */
  Map<String, ElementHolder> elementIdToElementHolderMap = new HashMap<>();

  /**
   * Ids with missing thumbnails, filled on the UI thread by refreshLoadStatus and drained by
   * requestThumbnails on a worker thread, so every access synchronizes on the list itself.
   */
  @NonNull
  final List<String> requestingElements = new ArrayList<>();

  /**
   * One decode options object shared by every holder's BitmapLoading call.
   */
  @NonNull
  BitmapFactory.Options options = new BitmapFactory.Options();

  @Nullable
  private String[] packIds;

  @Nullable
  private ICallbackResult<ElementsAdapter> onThumbnailsLoaded;

  /**
   * Drawn behind a loaded thumbnail, so transparent parts of the image show it.
   */
  int backgroundResource;

  /**
   * In dp; converted to pixels each time a cell is created.
   */
  float cellPadding;

  /**
   * When false, getItemCount reports 0 while the loaded arrays stay intact.
   */
  protected boolean visible;

  /**
   * May be null; it is checked at the moment of each long press.
   */
  ElementLongClickListener longClickListener;

  // region create instance

  protected ElementsAdapter(@NonNull Context context, @NonNull ElementClickListener listener) {
    this.context    = context;
    this.listener   = listener;
    // Defaults are a checker tile behind thumbnails, 1 dp of padding per cell, and visible.
    backgroundResource = R.drawable.checker_tile;
    cellPadding = 1;
    visible   = true;
  }

  /**
   * The team is looked up and its pack ids are handed on while the Realm is still open, because
   * the finally block closes it even after the return inside try. Without a current team the
   * adapter has no pack ids, never loads and stays empty.
   */
  @NonNull
  public static ElementsAdapter createForCurrentTeam(@NonNull Context context, @NonNull ElementClickListener listener) {
    Realm realm = null;
    try {
      realm = Realm.getDefaultInstance();
      LocalTeamData currentTeam = LocalTeamData.getCurrentTeam(realm);
      if (currentTeam != null) {
        return createForTeam(context, currentTeam, listener);
      }
    } finally {
      if (realm != null) {
        realm.close();
      }
    }
    return new ElementsAdapter(context, listener);
  }

  @NonNull
  private static ElementsAdapter createForTeam(@NonNull Context context, @NonNull LocalTeamData team, @NonNull ElementClickListener listener) {
    String[] packIds = LocalDataUtils.toArray(team.getTeamPackId());
    return createForPacks(context, packIds, listener);
  }

  @NonNull
  public static ElementsAdapter createForPack(@NonNull Context context, @NonNull String packId, @NonNull ElementClickListener listener) {
    String[] packIds = { packId };
    return createForPacks(context, packIds, listener);
  }

  /**
   * setPackIds starts loading asynchronously, so the returned adapter has zero items until the
   * data is posted back.
   */
  @NonNull
  public static ElementsAdapter createForPacks(@NonNull Context context, @NonNull String[] packIds, @NonNull ElementClickListener listener) {
    ElementsAdapter elementAdapter = new ElementsAdapter(context, listener);
    elementAdapter.setPackIds(packIds);
    return elementAdapter;
  }

  /**
   * Only reloadThumbnail reads this flag, so after destroy holders stop decoding bitmaps.
   */
  boolean isDestroyed = false;

  public void destroy() {
    isDestroyed = true;
  }

  // region setters/getters

  public void setBackgroundResource(int resource) {
    backgroundResource = resource;
  }

  public void setCellPadding(float padding) {
    cellPadding = padding;
  }

  // endregion

  // region refresh data

  public void refreshFromLocalData() {
    // The refresh waits for AssetManager migration; if that reports an exception the refresh is
    // dropped without notice.
    AssetManager.onMigrated(new ICallbackResult<Void>() {
      @Override
      public void resultReceived(Void aVoid, Exception e) {
        if (e == null) {
          doRefreshFromLocalData();
        }
      }
    });

  }

  /**
   * The Realm queries run on a new thread to keep them off the UI thread.
   */
  protected void doRefreshFromLocalData() {
    new Thread(new Runnable() {
      @Override
      public void run() {
        loadFromLocalData();
      }
    }).start();
  }

  /**
   * Builds the three lists in pack order and then element order; pack ids with no Realm pack are
   * skipped, and null packIds does nothing, so the current data stays.
   */
  private void loadFromLocalData() {
    if (packIds != null) {
      final List<String> elementIds = new ArrayList<>();
      final List<File> elementThumbnails = new ArrayList<>();
      final List<Integer> elementDefaultColors = new ArrayList<>();

      Realm realm = null;
      try {
        realm = RealmUtils.getDefaultRealm();
        for (String packId : packIds) {
          OSPackRLM pack = PackWrapper.getRealmPack(realm, packId);
          if (pack != null) {
            Collection<OSElementRLM> elements = OSPackRLM.getElementsForPack(pack);
            for (OSElementRLM element : elements) {
              elementIds.add(element.getObjectId());
              // The file path is computed whether or not the file exists yet; existence is checked
              // later in refreshLoadStatus.
              elementThumbnails.add(ElementWrapper.getThumbnailFile(realm, context, element));

              JSONObject parameters = null;
              try {
                parameters = new JSONObject(element.getParamsString());
              } catch (JSONException e) {
                // unparsable params fall back to the default color
              }

              // -1 marks no tint. For example, unparsable params leave parameters null, the color
              // becomes -1 and setThumbnailBitmap adds no color filter.
              int defaultColor =
                      parameters != null ? Layer.getElementColor(parameters) : -1;
              elementDefaultColors.add(defaultColor);
            }
          }
        }
      } finally {
        // The Realm closes before the post, so only ids, files and ints reach the UI thread.
        if (realm != null) {
          realm.close();
        }
      }

      setDataAsync(elementIds, elementThumbnails, elementDefaultColors);
    }
  }

  /**
   * Posted to the UI thread because setData replaces arrays that binding reads and calls
   * notifyDataSetChanged.
   */
  protected void setDataAsync(final List<String> elementIds, final List<File> elementThumbnails, final List<Integer> elementDefaultColors) {
    UiUtils.postOnUiThread(new Runnable() {
      @Override
      public void run() {
        setData(elementIds, elementThumbnails, elementDefaultColors);
      }
    });
  }

  /**
   * When the id sequence is unchanged, the old files and colors are kept even if the new lists
   * differ. Every index's file is then rechecked, and if any is missing one request thread is
   * started for the whole queue.
   */
  protected void setData(List<String> elementIds, List<File> elementThumbnails, List<Integer> elementDefaultColors) {
    if (!areElementIdsTheSame(elementIds)) {
      this.elementIds           = elementIds.toArray(new String[elementIds.size()]);
      this.thumbnailFiles       = elementThumbnails.toArray(new File[elementThumbnails.size()]);
      this.elementDefaultColors = new int[elementDefaultColors.size()];
      for (int i = 0; i != this.elementDefaultColors.length; i++) {
        this.elementDefaultColors[i] = elementDefaultColors.get(i);
      }
      notifyDataSetChanged();
    }

    boolean shouldRequestThumbnails = false;

    for (int i = 0; i != thumbnailFiles.length; i++) {
      // |= rather than || so refreshLoadStatus runs for every index instead of stopping at the
      // first missing file.
      shouldRequestThumbnails |= !refreshLoadStatus(i);
    }

    if (shouldRequestThumbnails) {
      requestThumbnailsAsync();
    }
  }

  /**
   * Order matters: ["a","b"] against ["b","a"] fails at the first index. Two empty sequences
   * match, so an empty first load does not notify.
   */
  protected boolean areElementIdsTheSame(@NonNull Collection<String> elementIds) {
    if (this.elementIds.length != elementIds.size()) {
      return false;
    }

    int i = 0;
    for (String elementId : elementIds) {
      if (!this.elementIds[i++].equals(elementId)) {
        return false;
      }
    }

    return true;
  }

  /**
   * Returns whether the file exists. If it exists and was not flagged, the bit is set, the item is
   * rebound and completion is checked. If it is missing, the bit is cleared and the id is queued,
   * and repeated calls for the same missing file queue it again.
   */
  private boolean refreshLoadStatus(int i) {
    boolean doesThumbnailExistLocally = thumbnailFiles[i].exists();
    if (doesThumbnailExistLocally) {
      if (!hasElementLoaded.get(i)) {
        hasElementLoaded.set(i, true);
        notifyElementRefreshed(i);
      }
    }
    else {
      hasElementLoaded.set(i, false);
      synchronized (requestingElements) {
        requestingElements.add(elementIds[i]);
      }
    }
    return doesThumbnailExistLocally;
  }

  private void requestThumbnailsAsync() {
    new Thread(new Runnable() {
      @Override
      public void run() {
        requestThumbnails();
      }
    }).start();
  }

  /**
   * The queue is copied and cleared under the lock, so ids added while downloads run wait for a
   * later call; an empty queue returns at once.
   */
  private void requestThumbnails() {
    final String[] requestElements;
    synchronized (requestingElements) {
      if (requestingElements.size() == 0) {
        return;
      }
      requestElements = requestingElements.toArray(new String[requestingElements.size()]);
      requestingElements.clear();
    }

    Realm realm = null;
    try {
      realm = RealmUtils.getDefaultRealm();
      for (final String elementId : requestElements) {
        // Ids no longer present in Realm are skipped.
        IElement element = OSElementRLM.getElement(realm, elementId);
        if (element != null) {
          // A faulted download is only logged, so that item's bit stays clear; a success hops to
          // the UI thread through onThumbnailLoaded.
          ElementWrapper.getBoltRequestThumbnail(realm, context, element)
                  .continueWith(new Continuation<Boolean, Void>() {
                    @Override
                    public Void then(Task<Boolean> task) throws Exception {
                      if (task.isFaulted()) {
                        Log.e("Failed to download the thumbnail for element " + elementId);
                      }
                      else {
                        onThumbnailLoaded(elementId);
                      }
                      return null;
                    }
                  });
        }
      }
    } finally {
      if (realm != null) {
        realm.close();
      }
    }
  }

  private void onThumbnailLoaded(final String elementId) {
    UiUtils.postOnUiThread(new Runnable() {
      @Override
      public void run() {
        setThumbnailLoaded(elementId);
      }
    });
  }

  /**
   * Finds the first index with this id. Ids no longer in the arrays and items already loaded are
   * ignored; if the file is still absent, refreshLoadStatus re-queues the id for the next
   * requestThumbnails run.
   */
  protected void setThumbnailLoaded(String elementId) {
    for (int i = 0; i != elementIds.length; i++) {
      if (elementIds[i].equals(elementId)) {
        if (!hasElementLoaded.get(i)) {
          refreshLoadStatus(i);
        }
        break;
      }
    }
  }

  /**
   * Uses the element index as the adapter position, which matches elementIndexFromPosition here
   * because it returns the position unchanged.
   */
  private void notifyElementRefreshed(int i) {
    notifyItemChanged(i);
    checkThumbnailDownloadFinish();
  }

  private void checkThumbnailDownloadFinish() {
    // nextClearBit(0) gives the first index not yet loaded, so with 3 thumbnails and bits 0 to 2
    // set it returns 3 and the callback fires. The check runs only after an item becomes loaded.
    if (hasElementLoaded.nextClearBit(0) >= thumbnailFiles.length) {
      if (onThumbnailsLoaded != null) {
        onThumbnailsLoaded.resultReceived(this, null);
      }
    }
  }

  // endregion

  // region holder

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // viewType is ignored; every cell is built by the single-argument variant.
    return onCreateViewHolder(parent);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    SquareLayout layout = new SquareLayout(context);
    // cellPadding in dp is converted by Px.fromDP and truncated to whole pixels by the int cast.
    int p = (int)Px.fromDP(cellPadding, context.getResources());
    layout.setPadding(p, p, p, p);
    ImageView image = new ImageView(context);
    image.setBackgroundColor(ResourcesUtils.getColor(context, R.color.ImagePlaceholderGrey));
    image.setScaleType(ImageView.ScaleType.FIT_CENTER);
    layout.addView(image, new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
    // The layout is passed both as item view and as info button, so click and long click apply to
    // the whole cell.
    return new ElementHolder(layout, layout, image);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    if (viewHolder instanceof  ElementHolder) {
      ElementHolder elementHolder = (ElementHolder) viewHolder;
      // remove old mapping
      String oldElementId = elementHolder.getElementId();
      // The old mapping is removed first so a recycled holder is not left mapped to the id it
      // showed before.
      if (oldElementId != null) {
        elementIdToElementHolderMap.remove(oldElementId);
      }

      // update holder
      int i = elementIndexFromPosition(position);
      String elementId = elementIds[i];
      elementHolder.setElementId(elementId);
      elementHolder.loadThumbnail(thumbnailFiles[i], elementDefaultColors[i]);

      // update mapping
      elementIdToElementHolderMap.put(elementId, elementHolder);
    }
  }

  /**
   * Protected hook from adapter position to array index; here the two are identical.
   */
  protected int elementIndexFromPosition(int position) {
    return position;
  }

  /**
   * Per-cell state. Decoding runs on whichever thread calls reloadThumbnail, and the calls shown
   * here come from binding, pre-draw and the main-looper handler.
   */
  class ElementHolder extends RecyclerView.ViewHolder {

    @NonNull
    protected final ImageView thumbnail;

    @NonNull
    protected ElementViewClickListener elementViewClickListener;

    protected String elementId;

    @Nullable
    protected File thumbnailFile;
    protected int thumbnailColor;

    /**
     * Both stay 0 until the first pre-draw measurement, and isSizeKnown needs both non-zero before
     * any decode.
     */
    protected int thumbnailWidth = 0;
    protected int thumbnailHeight = 0;

    /**
     * Posts retries on the main looper, and retryReload simply reruns reloadThumbnail.
     */
    private final Handler retryHandler = new Handler(Looper.getMainLooper());
    private final Runnable retryReload = new Runnable() {
      @Override
      public void run() {
        reloadThumbnail();
      }
    };

    public ElementHolder(@NonNull View itemView, @NonNull View infoButton, @NonNull ImageView thumbnail) {
      super(itemView);
      this.thumbnail  = thumbnail;

      // Runs before every draw but reloads only when the measured size changes. The first pass
      // after layout moves the size off 0 and triggers the first real decode, and returning true
      // lets drawing go ahead.
      thumbnail.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
          int width   = ElementHolder.this.thumbnail.getMeasuredWidth();
          int height  = getThumbnailHeight(width);
          if (width != thumbnailWidth || height != thumbnailHeight) {
            thumbnailWidth = width;
            thumbnailHeight = height;
            reloadThumbnail();
          }

          return true;
        }
      });

      // One click listener per holder, whose elementId is updated on each bind, so a click reports
      // the id currently bound.
      elementViewClickListener = new ElementViewClickListener(listener);
      infoButton.setOnClickListener(elementViewClickListener);
      infoButton.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
          if (longClickListener != null) {
            longClickListener.onElementLongClicked(elementId);
          }
          // Returning false leaves the long press unconsumed.
          return false;
        }
      });
    }

    /**
     * The default ignores width and uses the measured height; subclasses can derive height from
     * width.
     */
    protected int getThumbnailHeight(int width) {
      return thumbnail.getMeasuredHeight();
    }

    public boolean isSizeKnown() {
      return thumbnailWidth != 0 && thumbnailHeight != 0;
    }

    public void setElementId(@NonNull String elementId) {
      this.elementId = elementId;
      this.elementViewClickListener.elementId = elementId;
    }

    /**
     * Reads the click listener's copy, which setElementId keeps equal to the field.
     */
    @Nullable
    public String getElementId() {
      return this.elementViewClickListener.elementId;
    }

    /**
     * The placeholder background is reset first so a recycled cell does not show its previous
     * image's background; file and color are written together under the holder's lock.
     */
    public void loadThumbnail(File thumbnailFile, int defaultColor) {
      thumbnail.setBackgroundResource(R.color.ImagePlaceholderGrey);

      synchronized (this) {
        this.thumbnailFile  = thumbnailFile;
        thumbnailColor    = defaultColor;
      }
      reloadThumbnail();
    }

    public void reloadThumbnail() {
      if (isDestroyed) return;
      // Draws only when there is a file on disk and a measured size; otherwise the placeholder is
      // shown.
      if (thumbnailFile != null && thumbnailFile.exists() && isSizeKnown()) {
        setThumbnailImageViewHeight();

        Bitmap b = BitmapLoading.loadBitmapAboveSize(options, thumbnailFile.getAbsolutePath(), thumbnailWidth, thumbnailHeight);
        if (b != null) {
          setThumbnailBitmap(b, thumbnailColor);
        } else {
          Log.w("Tried to load thumbnail " + thumbnailFile.getAbsolutePath() + ", but got no image. Will try to reload. File exists? " + thumbnailFile.exists());

          showThumbnailUnloaded();
          // Removing the pending retry first keeps at most one queued, and retries repeat every
          // 1000 ms for as long as decoding returns null.
          retryHandler.removeCallbacks(retryReload);
          retryHandler.postDelayed(retryReload, 1000);
        }
      } else {
        showThumbnailUnloaded();
      }
    }

    /**
     * Empty hook, called just before decoding.
     */
    protected void setThumbnailImageViewHeight() {

    }

    public void showThumbnailUnloaded() {
      thumbnail.setBackgroundColor(ResourcesUtils.getColor(context, R.color.ImagePlaceholderGrey));
      thumbnail.setImageDrawable(null);
    }

    public void setThumbnailBitmap(@NonNull Bitmap bitmap, int defaultColor) {
      Drawable drawable = new BitmapDrawable(thumbnail.getContext().getResources(), bitmap);
      // -1 is opaque white as an ARGB int, and MULTIPLY with opaque white leaves every pixel
      // unchanged, so skipping the filter for -1 draws the same image.
      if(defaultColor != -1) {
        drawable.setColorFilter(new PorterDuffColorFilter(defaultColor, PorterDuff.Mode.MULTIPLY));
      }

      thumbnail.setBackgroundResource(backgroundResource);
      thumbnail.setImageDrawable(drawable);
      onThumbnailBitmapSet();
    }

    /**
     * Empty hook, called after a bitmap is shown.
     */
    protected void onThumbnailBitmapSet() {

    }
  }

  /**
   * Holds the bound id; a click before the first bind, while elementId is null, is ignored.
   */
  static class ElementViewClickListener implements View.OnClickListener {

    @NonNull
    final ElementClickListener listener;

    @Nullable
    public String elementId;

    ElementViewClickListener(@NonNull ElementClickListener listener) {
      this.listener = listener;
    }

    @Override
    public void onClick(View view) {
      if (null != elementId) {
        listener.onElementSelected(elementId);
      }
    }
  }
  // endregion

  @Override
  public int getItemCount() {
    // Reports 0 while hidden; otherwise the number of loaded element ids.
    return !visible ? 0 : elementIds.length;
  }

  //region pack ids
  public void setPackIds(@Nullable String[] packIds) {
    // Setting the ids always starts a new refresh; null ids make loadFromLocalData do nothing, so
    // the current items remain.
    this.packIds = packIds;

    refreshFromLocalData();
  }
//endregion

  public interface ElementClickListener {
    void onElementSelected(String elementId);
  }

  public interface ElementLongClickListener {
    void onElementLongClicked(String elementId);
  }

  /**
   * Checks the files on disk directly rather than the bitset; with no elements it returns true.
   */
  public boolean isThumbnailDownloadFinished() {
    for (File thumbnailFile : thumbnailFiles) {
      if (thumbnailFile.exists()) {
        continue;
      }
      return false;
    }
    return true;
  }

  /**
   * Invoked on the UI thread from checkThumbnailDownloadFinish once all items are flagged as
   * loaded.
   */
  public void setOnThumbnailsLoaded(@Nullable ICallbackResult<ElementsAdapter> onThumbnailsLoaded) {
    this.onThumbnailsLoaded = onThumbnailsLoaded;
  }

  public void setVisible(boolean visible) {
    // Nothing is notified here, so the RecyclerView sees the new count only after a later notify.
    this.visible = visible;
  }

  public void setLongClickListener(ElementLongClickListener longClickListener) {
    this.longClickListener = longClickListener;
  }
}
