/*
 * Shows a one-row header with a title, subtext and an optional action button, and can be hidden
 * and shown again as a removed or inserted item. All texts and the click listener are fixed at
 * construction and applied when the holder is created, so binding has nothing to do. The
 * three-argument constructor leaves button text and listener null, which hides the button.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravitia.designforce.R;

public class OverlaysHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements SingleTypeRecyclerViewAdapter {

  @NonNull
  protected final Context context;
  /**
   * False by default, so the header starts as one item; change it only through setHidden so the
   * list is notified.
   */
  private boolean hidden;
  protected final String headerText;
  protected final String subText;
  protected final String buttonText;
  protected final View.OnClickListener clickListener;

  public OverlaysHeaderAdapter(@NonNull Context context,
                               String headerText,
                               String subText) {
    this.context = context;
    this.headerText = headerText;
    this.subText = subText;
    this.buttonText = null;
    this.clickListener = null;
  }

  public OverlaysHeaderAdapter(@NonNull Context context,
                               String headerText,
                               String subText,
                               String buttonText,
                               View.OnClickListener clickListener) {
    this.context = context;
    this.headerText = headerText;
    this.subText = subText;
    this.buttonText = buttonText;
    this.clickListener = clickListener;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                    int viewType) {

    View view = LayoutInflater.from(context).inflate(R.layout.overlays_header, parent, false);
    return new OverlaysHeaderHolder(view, headerText, subText);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    return onCreateViewHolder(parent, 0);
  }

  @Override
  public int getItemCount() {
    // Either 0 or 1 item; this count must agree with the notify calls in setHidden.
    return hidden ? 0 : 1;
  }

  public void setHidden(boolean hidden) {
    // Notifies only on a real change; a repeated call with the same value would otherwise report
    // an insertion or removal of row 0 that the item count does not reflect.
    if (this.hidden != hidden) {
      this.hidden = hidden;
      if (hidden) {
        notifyItemRemoved(0);
      } else {
        notifyItemInserted(0);
      }
    }
  }

  /**
   * Inner, non-static class so it can read the adapter's buttonText and clickListener directly.
   */
  protected class OverlaysHeaderHolder extends RecyclerView.ViewHolder {
    private TextView tvHeader;
    private TextView tvSubText;
    private TextView btnAction;

    public OverlaysHeaderHolder(View root, String headerText, String subText) {
      super(root);

      tvHeader = (TextView) root.findViewById(R.id.tvHeader);
      tvSubText = (TextView) root.findViewById(R.id.tvSubText);
      btnAction = (TextView) root.findViewById(R.id.btnAction);
      tvHeader.setText(headerText);
      tvSubText.setText(subText);

      // A null button text hides the button; with text but no listener the button shows and
      // nothing is attached to it.
      if (buttonText == null) {
        btnAction.setVisibility(View.GONE);
      } else {
        btnAction.setText(buttonText);
      }
      if (clickListener != null) {
        btnAction.setOnClickListener(clickListener);
      }
    }
  }
}
