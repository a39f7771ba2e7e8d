/*
 * Loads the public industries from the default Realm into an array of plain values and shows each
 * one as a row with a radio button, allowing at most one selected row. If nothing is stored
 * locally, the constructor starts an industry update and reloads the array once that task
 * succeeds. A click on a row goes through a per-row click listener to the shared clickListener,
 * which calls setSelectedPosition and then redraws the new and the old rows. selectedPosition and
 * selectedIndustry are kept in step by setSelectedPosition, which also reports each change to the
 * optional IndustrySelectionListener.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.local.LocalIndustryData;
import com.dravitia.designforce.utils.Log;

import io.realm.Realm;

import java.util.Collection;

/**
 * SelectIndustryAdapter provides a list of the public industries to select from.
 */
public class SelectIndustryAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements SingleTypeRecyclerViewAdapter {

  private static final String TAG = "SelectIndustryAdapter";

  protected static class IndustryData {
    @NonNull
    public final String id;
    @NonNull
    public final String name;

    /**
     * Only the name and objectId strings are kept, so rows can be bound after the Realm instance
     * they were read from has been closed.
     */
    public IndustryData(@NonNull LocalIndustryData localIndustryData) {
      this.name = localIndustryData.getName();
      this.id = localIndustryData.getObjectId();
    }
  }

  public interface IndustrySelectionListener {
    /**
     * Called when the selected industry changes.
     *
     * @param name The industry the user selected, or {@code null} if the user deselected an
     *             industry.
     * @param id The objectId of the selected industry, or {@code null} if no industry is
     *           selected.
     */
    void onIndustrySet(@Nullable String name, @Nullable String id);
  }

  protected class SelectIndustryHolder extends RecyclerView.ViewHolder {

    private TextView tvIndustryName;
    private RadioButton radioButton;

    protected SelectIndustryHolder(View root) {
      super(root);
      tvIndustryName = (TextView) itemView.findViewById(R.id.tvIndustryName);
      radioButton = (RadioButton) itemView.findViewById(R.id.radioButton);

    }

    public void setIndustryName(String industryName) {
      tvIndustryName.setText(industryName);
    }

    public void setSelected(boolean selected) {
      radioButton.setChecked(selected);
    }

    protected void setOnClickListener(SelectIndustryAdapterClickListener adapterClickListener) {
      itemView.setOnClickListener(adapterClickListener);
    }
  }

  protected interface SelectIndustryClickListener {
    void industrySelected(String industryName, int position);
  }

  /**
   * Captures the row's name and position when the row is bound, so a click reports the position
   * the row had at that bind.
   */
  protected class SelectIndustryAdapterClickListener implements View.OnClickListener {

    final String industryName;
    final int position;
    final SelectIndustryClickListener listener;


    public SelectIndustryAdapterClickListener(String industryName, int position, SelectIndustryClickListener listener) {
      this.industryName = industryName;
      this.position = position;
      this.listener = listener;
    }


    @Override
    public void onClick(View v) {
      listener.industrySelected(industryName, position);
    }
  }

  Context context;
  @Nullable
  private final IndustrySelectionListener industrySelectionListener;
  IndustryData[] industries;
  SelectIndustryClickListener clickListener;
  /**
   * NO_POSITION (-1) means no row is selected. Any negative value is treated the same way by the
   * checks below.
   */
  int selectedPosition = RecyclerView.NO_POSITION;
  @Nullable
  IndustryData selectedIndustry = null;
  /**
   * When false, getItemCount reports 0 and the list shows no rows, while the loaded industries are
   * kept.
   */
  boolean canSelectIndustry = true;

  public SelectIndustryAdapter(Context c, @Nullable IndustrySelectionListener listener) {
    context = c;
    industrySelectionListener = listener;

    loadIndustriesFromLocal();

    // The constructor does not wait for the update, so the list starts empty and fills in only if
    // the task succeeds.
    if (industries.length == 0) {
      // Nothing stored locally, so try to update the industries.
      LocalIndustryData.updateIndustries(c, true).continueWith(new Continuation<Boolean, Void>() {
        @Override
        public Void then(Task<Boolean> task) throws Exception {
          // On failure the error is only logged and the list stays empty.
          if (task.isFaulted()) {
            Log.e(TAG, "Failed to load industries.", task.getError());
          } else {
            reloadIndustriesFromLocal();
          }
          return null;
        }
      });

    }

    clickListener = new SelectIndustryClickListener() {
      @Override
      public void industrySelected(String industryName, int position) {

        // The old position is saved before setSelectedPosition overwrites it, so the previously
        // checked row is also redrawn and unchecked. For example, clicking row 2 while row 5 is
        // selected refreshes rows 2 and 5.
        int oldSelectedPosition = selectedPosition;
        setSelectedPosition(position);

        if (selectedPosition >= 0) {
          notifyItemChanged(selectedPosition);
        }

        if (oldSelectedPosition >= 0) {
          notifyItemChanged(oldSelectedPosition);
        }
      }
    };
  }

  /**
   * Replaces the whole array. Its size comes from the collection, and whichIndustry fills it in
   * the collection's iteration order.
   */
  private void loadIndustriesFromLocal() {
    Realm realm = null;
    try {
      realm = Realm.getDefaultInstance();
      Collection<LocalIndustryData> localIndustries = LocalIndustryData.getPublicIndustries(realm);

      industries = new IndustryData[localIndustries.size()];
      int whichIndustry = 0;
      for (LocalIndustryData industry : localIndustries) {
        industries[whichIndustry++] = new IndustryData(industry);
      }
    } finally {
      if (realm != null) {
        realm.close();
      }
    }
  }

  /**
   * notifyDataSetChanged is needed because the array has been replaced, possibly with a different
   * length, so every row must be rebound.
   */
  private void reloadIndustriesFromLocal() {
    loadIndustriesFromLocal();
    notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return onCreateViewHolder(parent);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(context).inflate(R.layout.select_industry_item, parent, false);
    return new SelectIndustryHolder(root);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    SelectIndustryHolder industryHolder = (SelectIndustryHolder) holder;

    // A new click listener is attached on every bind because holders are recycled and may now show
    // a different position.
    industryHolder.setOnClickListener(new SelectIndustryAdapterClickListener(
        industries[position].name, position, clickListener));

    industryHolder.setIndustryName(industries[position].name);

    // The check state is set on every bind so a recycled holder does not keep the check mark from
    // its previous row.
    industryHolder.setSelected(position == selectedPosition);
  }

  @Override
  public int getItemCount() {
    return canSelectIndustry ? industries.length : 0;
  }

  /**
   * Sets which industry is currently selected (if any), and invokes the industry selection listener
   * if one was provided in the constructor.
   *
   * @param position The position of the industry to indicate as selected. This can be
   *                 {@link RecyclerView#NO_POSITION} to reset the selection.
   */
  public void setSelectedPosition(int position) {
    selectedPosition = position;
    // Any out-of-range position, including NO_POSITION, clears the selection. For example,
    // position 7 with 5 industries gives null.
    if (position < 0 || position >= industries.length) {
      selectedIndustry = null;
    } else {
      selectedIndustry = industries[position];
    }

    // The listener is called on every call, even when the selection is unchanged, and gets two
    // nulls when nothing is selected.
    if (industrySelectionListener != null) {
      if (selectedIndustry == null) {
        industrySelectionListener.onIndustrySet(null, null);
      } else {
        industrySelectionListener.onIndustrySet(selectedIndustry.name, selectedIndustry.id);
      }
    }
  }

  /**
   * Get the ID of the currently selected industry.
   *
   * @return The {@code objectId} of the currently selected industry, or {@code null} if no industry is
   * selected.
   */
  @Nullable
  public String getSelectedIndustryId() {
    return selectedIndustry == null ? null : selectedIndustry.id;
  }

  public void setCanSelectIndustry(boolean value) {
    canSelectIndustry = value;
  }

  public boolean isCanSelectIndustry() {
    return canSelectIndustry;
  }


}
