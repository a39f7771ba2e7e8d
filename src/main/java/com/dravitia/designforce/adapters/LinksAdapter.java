/*
 * Shows link elements from one or more packs, adding a title and a thumbnail aspect ratio to what
 * the parent stock adapter already shows. When setDataAsync receives element ids, thumbnails and
 * default colors, it reads each element's parameters from Realm on the calling thread. It then
 * posts to the UI thread to install that data together with two arrays of titles and ratios,
 * indexed the same way as the ids. onBindViewHolder lets the parent bind first, then reads both
 * arrays at the element index the parent maps from the adapter position.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnovik.androidstudioeditor.data.database.ElementWrapper;
import com.jalnovik.androidstudioeditor.data.database.OSElementRLM;
import com.jalnovik.androidstudioeditor.data.database.RealmUtils;
import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.R;

import io.realm.Realm;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class LinksAdapter extends StockElementsAdapter {

  /**
   * Titles indexed like the element ids; starts empty and is replaced as a whole, on the UI
   * thread, by each data load.
   */
  @NonNull
  String[] elementTitles = new String[0];

  /**
   * Ratios indexed like elementTitles; a 0.0 entry means the element had no parseable size.
   */
  @NonNull
  double[] thumbnailAspectRatiosWidthToHeight = new double[0];

  @NonNull
  public static LinksAdapter createForLinkPack(@NonNull Context context,
                                               @NonNull String linkPackId,
                                               @NonNull ElementsAdapter.ElementClickListener clickListener) {
    // Wraps the single pack id so the shared pack-list factory can be used.
    String[] packIds = {linkPackId};
    return newLinksAdapterForPacks(context, packIds, clickListener);
  }

  @NonNull
  private static LinksAdapter newLinksAdapterForPacks(@NonNull Context context,
                                                      @NonNull String[] packIds,
                                                      @NonNull ElementsAdapter.ElementClickListener clickListener) {

    LinksAdapter linksAdapter = new LinksAdapter(context, clickListener);
    linksAdapter.setPackIds(packIds);
    return linksAdapter;
  }

  private LinksAdapter(@NonNull Context context, @NonNull ElementsAdapter.ElementClickListener clickListener) {
    super(context, clickListener);
  }

  @Override
  protected void setDataAsync(final List<String> elementIds,
                              final List<File> elementThumbnails,
                              final List<Integer> elementDefaultColors) {

    // Fresh arrays sized to the ids are filled off the UI thread and only swapped into the fields
    // inside the posted runnable, so a bind on the UI thread does not see half-filled arrays or
    // arrays sized for other data.
    final String[] elementTitles = new String[elementIds.size()];
    final double[] thumbnailAspectRatiosWidthToHeight = new double[elementTitles.length];
    getLinkData(elementIds, elementTitles, thumbnailAspectRatiosWidthToHeight);

    UiUtils.postOnUiThread(new Runnable() {
      @Override
      public void run() {
        // All three setters run in one UI-thread task, so titles and ratios are swapped in
        // together with the data they belong to.
        setData(elementIds, elementThumbnails, elementDefaultColors);
        setElementTitles(elementTitles);
        setThumbnailAspectRatiosWidthToHeight(thumbnailAspectRatiosWidthToHeight);
      }
    });
  }

  /**
   * Fills the two output arrays in place, slot by slot matching elementIds; a missing element or
   * parameter dictionary leaves a 0.0 ratio and an empty title.
   */
  private void getLinkData(@NonNull List<String> elementIds,
                           @NonNull String[] elementTitles,
                           @NonNull double[] thumbnailAspectRatiosWidthToHeight) {

    Realm realm = null;
    try {
      realm = RealmUtils.getDefaultRealm();

      // Counter kept alongside the for-each loop so each output slot matches its id's position in
      // the list.
      int idIndex = 0;
      for (String elementId : elementIds) {
        OSElementRLM element = OSElementRLM.getElement(realm, elementId);
        if (element != null) {
          JSONObject elementParamsDict = ElementWrapper.getParametersDictionary(element);
          if (elementParamsDict != null) {
            // optString gives an empty string when the key is absent, so a present dictionary
            // never leaves a null title.
            elementTitles[idIndex] = elementParamsDict.optString("title");

            String imageSize = elementParamsDict.optString("imageSize");
            thumbnailAspectRatiosWidthToHeight[idIndex] = toAspectRatioWidthToHeight(imageSize);
          }
        }

        // Still null only when the element or its parameter dictionary was missing; the empty
        // string keeps setTitle's non-null parameter.
        if (elementTitles[idIndex] == null) {
          elementTitles[idIndex] = "";

        }
        ++idIndex;
      }
    } finally {
      if (realm != null) {
        realm.close();
      }
    }
  }

  /**
   * For example, "300x200" splits into 300 and 200 and returns height over width, 200 / 300 ≈
   * 0.667; parts after the second are ignored. A string with no "x", including the empty string
   * from a missing key, returns 0.0. A non-numeric part makes parseDouble throw
   * NumberFormatException, which propagates out of getLinkData.
   */
  private double toAspectRatioWidthToHeight(@NonNull String imageSize) {
    double ratio = 0.0;
    // link elements store sizes as "WIDTHxHEIGHT"
    String[] dimensions = imageSize.split("x");
    if (dimensions.length >= 2) {
      double width = Double.parseDouble(dimensions[0]);
      double height = Double.parseDouble(dimensions[1]);
      ratio = height / width;
    }
    return ratio;
  }

  private void setElementTitles(@NonNull String[] elementTitles) {
    this.elementTitles = elementTitles;
  }

  public void setThumbnailAspectRatiosWidthToHeight(@NonNull double[] thumbnailAspectRatiosWidthToHeight) {
    this.thumbnailAspectRatiosWidthToHeight = thumbnailAspectRatiosWidthToHeight;
  }

  @Override
  @NonNull
  protected StockElementHolder createStockElementHolder(@NonNull ViewGroup parent) {
    View itemView = LayoutInflater.from(context).inflate(R.layout.link_item, parent, false);
    ImageView thumbnail = (ImageView) itemView.findViewById(R.id.link_image);
    TextView titleView = (TextView) itemView.findViewById(R.id.link_title);
    View postedView = itemView.findViewById(R.id.posted_view);
    // The same item view is passed as both root and clickable view, so a tap anywhere on the row
    // counts as a click.
    return new LinkHolder(itemView, itemView, thumbnail, titleView, postedView);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
    if (holder instanceof LinkHolder) {
      // The same element index addresses both arrays, which were sized from the same id list.
      int elementIndex = elementIndexFromPosition(position);
      LinkHolder linkHolder = (LinkHolder) holder;
      linkHolder.setTitle(elementTitles[elementIndex]);
      linkHolder.setThumbnailAspectRatioWidthToHeight(thumbnailAspectRatiosWidthToHeight[elementIndex]);
    }
  }

  /**
   * Adds a title view and stores the ratio that the parent holder reads through getAspectRatio.
   */
  private class LinkHolder extends StockElementHolder {

    @NonNull
    final TextView titleView;
    /**
     * Value returned by getAspectRatio; 0.0 until a bind sets it.
     */
    double thumbnailAspectRatioWidthToHeight;

    public LinkHolder(@NonNull View root,
                      @NonNull View clickableView,
                      @NonNull ImageView thumbnail,
                      @NonNull TextView titleView,
                      @NonNull View postedView) {

      super(root, clickableView, thumbnail, postedView);
      this.titleView = titleView;
    }

    public void setTitle(@NonNull String title) {
      titleView.setText(title);
    }

    public void setThumbnailAspectRatioWidthToHeight(double thumbnailAspectRatioWidthToHeight) {
      this.thumbnailAspectRatioWidthToHeight = thumbnailAspectRatioWidthToHeight;
    }

    @Override
    protected double getAspectRatio() {
      return thumbnailAspectRatioWidthToHeight;
    }

    @Override
    protected void setThumbnailImageViewHeight() {
      ViewGroup.LayoutParams layoutParams = thumbnail.getLayoutParams();
      layoutParams.height = thumbnailHeight;
      thumbnail.setLayoutParams(layoutParams);
    }
  }
}
