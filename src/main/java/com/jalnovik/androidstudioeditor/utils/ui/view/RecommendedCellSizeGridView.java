/*
 * A GridView that fits as many columns as the measured width allows, using recommended cell width
 * and spacing, then asks a provider for an adapter built for the fitted column width. The
 * recommendations and the provider can be set in either order, before or after measuring.
 * Whichever setter runs once both are present and a measure pass has happened builds the adapter;
 * until then onMeasure builds it. Once an adapter is built the provider is cleared, so later
 * measure passes keep that adapter until a new provider is set.
 */
package com.jalnovik.androidstudioeditor.utils.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

public class RecommendedCellSizeGridView extends GridView {

  /**
   * Returns false without changing anything when the cast fails. Otherwise it sets the
   * recommendations first and then the provider, and returns true.
   */
  public static boolean setCellAdapterProvider(final View view,
      final ICellSizeRecommendations cellSizeRecommendations,
      final ICellAdapterProvider cellAdapterProvider) {
    boolean result = false;

    final RecommendedCellSizeGridView recommendedCellSizeGridView;
    try {
      recommendedCellSizeGridView = (RecommendedCellSizeGridView) view;
    } catch (final ClassCastException e) {
      // not a RecommendedCellSizeGridView
      return result;
    }
    recommendedCellSizeGridView.setCellSizeRecommendations(cellSizeRecommendations);
    recommendedCellSizeGridView.setCellAdapterProvider(cellAdapterProvider);
    result = true;

    return result;
  }

  public RecommendedCellSizeGridView(final Context context) {
    super(context);
  }

  public RecommendedCellSizeGridView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  public RecommendedCellSizeGridView(final Context context, final AttributeSet attrs,
      final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Builds the adapter at once only if a measure pass has run and recommendations are present;
   * otherwise the provider waits for onMeasure.
   */
  public void setCellAdapterProvider(@NonNull final ICellAdapterProvider cellAdapterProvider) {
    this.cellAdapterProvider = cellAdapterProvider;

    if (isMeasured && cellSizeRecommendations != null) {
      setCellAdapter();
    }
  }

  /**
   * Mirrors setCellAdapterProvider: the adapter is built here only after measuring and only when a
   * provider is waiting.
   */
  public void setCellSizeRecommendations(
      @NonNull final ICellSizeRecommendations cellSizeRecommendations) {
    this.cellSizeRecommendations = cellSizeRecommendations;

    if (isMeasured && cellAdapterProvider != null) {
      setCellAdapter();
    }
  }

  /**
   * Requires both fields to be non-null, which every caller checks first.
   */
  protected void setCellAdapter() {
    final int recommendedCellWidth = cellSizeRecommendations.getRecommendedCellWidth();
    final int recommendedCellHeight = cellSizeRecommendations.getRecommendedCellHeight();
    final int recommendedCellSpacing = cellSizeRecommendations.getRecommendedCellSpacing();

    final int layoutWidth = getMeasuredWidth();
    if (layoutWidth <= 0) {
      // No width yet; the provider is kept so a later measure pass builds the adapter.
      return;
    }
    // Fits as many cells as satisfy n*cell + (n-1)*spacing <= width. Example: width 1000, cell
    // 200, spacing 10 gives 1010/210 = 4 columns, 970 pixels for cells, 242 each. A width that
    // cannot hold one cell still gets a single column.
    final int columns = Math.max(1, (layoutWidth + recommendedCellSpacing) / (recommendedCellWidth + recommendedCellSpacing));
    // Integer division drops the remainder, so columns plus spacing may end a few pixels short of
    // the width; in the example, 4 × 242 + 30 = 998 of 1000.
    final int totalColumnWidth = layoutWidth - ((columns - 1) * recommendedCellSpacing);
    final int width = totalColumnWidth / columns;
    setColumnWidth(width);
    setNumColumns(columns);
    setVerticalSpacing(recommendedCellSpacing);
    setHorizontalSpacing(recommendedCellSpacing);

    // The provider receives the fitted column width, not the recommended width, together with the
    // recommended height.
    final ListAdapter adapter = cellAdapterProvider.getCellAdapter(width, recommendedCellHeight);
    setAdapter(adapter);

    // Clearing the provider stops onMeasure and the setters from rebuilding the adapter on every
    // later pass.
    cellAdapterProvider = null;
  }

  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    // getMeasuredWidth, which setCellAdapter reads, holds this pass's value only after
    // super.onMeasure.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    if (cellAdapterProvider != null && cellSizeRecommendations != null) {
      setCellAdapter();
    }

    // Set after the first pass, so setters called from now on build the adapter themselves; a zero
    // width still leaves the provider for the next pass.
    isMeasured = true;
  }

  protected ICellSizeRecommendations cellSizeRecommendations = null;
  protected ICellAdapterProvider cellAdapterProvider = null;
  protected boolean isMeasured = false;

  /**
   * Supplies the measurements setCellAdapter divides by; cell width plus spacing must not be zero.
   */
  public interface ICellSizeRecommendations {
    /**
     * @return The recommended cell width.
     */
    int getRecommendedCellWidth();

    /**
     * @return The recommended cell height.
     */
    int getRecommendedCellHeight();

    /**
     * @return The recommended cell spacing.
     */
    int getRecommendedCellSpacing();
  }

  /**
   * Called once per provider with the fitted column width and the recommended cell height.
   */
  public interface ICellAdapterProvider {
    ListAdapter getCellAdapter(int cellWidth, int cellHeight);
  }
}
