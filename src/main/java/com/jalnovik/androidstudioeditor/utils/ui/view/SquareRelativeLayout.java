/*
 * A RelativeLayout made square in the same way as the image view. It hands its measured size to
 * the handler through the ISizeHandler callbacks and registers as a set-size listener for the
 * result. Unlike the image view, it then measures itself again with exact specs of the reported
 * size. The children are then laid out against the square size rather than against the first pass.
 */
package com.jalnovik.androidstudioeditor.utils.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.jalnovik.androidstudioeditor.utils.Utils;
import com.jalnovik.androidstudioeditor.utils.ui.size.ISizableView;
import com.jalnovik.androidstudioeditor.utils.ui.size.ISizableViewGetter;
import com.jalnovik.androidstudioeditor.utils.ui.size.SizableView;
import com.jalnovik.androidstudioeditor.utils.ui.size.SquareSizeHandler;

public class SquareRelativeLayout extends RelativeLayout implements SquareSizeHandler.ISizeHandler,
    ISizableViewGetter, ISizableView.ISetSizeListener {

  public static final String TAG = "SquareRelativeLayout";
  /**
   * Returned by getType to tell this view type apart from other sizable view getters.
   */
  public static final int CLASS_TYPE = Utils.hash(TAG);

  public SquareRelativeLayout(final Context context) {
    super(context);
    initialize();
  }

  public SquareRelativeLayout(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }

  public SquareRelativeLayout(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
    initialize();
  }

  @Override
  public SizableView getSizableView() {
    return sizableView;
  }

  @Override
  public int getType() {
    return CLASS_TYPE;
  }

  // -----------------------------------------------------------------------------------------------------------------
  // implementation of SquareSizeHandler.ISizeHandler
  // -----------------------------------------------------------------------------------------------------------------

  @Override
  public int getWidth(final SquareSizeHandler squareSizeHandler) {
    // Reports the width from the most recent super.onMeasure, which is what the handler bases the
    // square on.
    return getMeasuredWidth();
  }

  @Override
  public int getHeight(final SquareSizeHandler squareSizeHandler) {
    // Reports the height from the most recent super.onMeasure, used alongside the width.
    return getMeasuredHeight();
  }

  // -----------------------------------------------------------------------------------------------------------------
  // implementation of ISetSizeListener
  // -----------------------------------------------------------------------------------------------------------------

  @Override
  public void onDestroy(final ISizableView sizableView) {
    // do nothing
  }

  @Override
  public void onSetSize(final ISizableView sizableView, final int width, final int height) {
    // Sets the square dimension; onMeasure then measures the children within it.
    setMeasuredDimension(width, height);
  }

  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    // super measures first so getWidth/getHeight hand the sizable view this pass's values; the
    // children are then measured again at the square size, once it is known.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    sizableView.setSize();
    if (sizableView.isSizeKnown()) {
      // EXACTLY specs make RelativeLayout take exactly the sizable view's width and height and
      // measure its children within that box.
      super.onMeasure(MeasureSpec.makeMeasureSpec(sizableView.getWidth(), MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(sizableView.getHeight(), MeasureSpec.EXACTLY));
    }
  }

  protected void initialize() {
    // Registered from every constructor so onSetSize applies sizes for each way the layout is
    // created.
    sizableView.addSetSizeListener(this);
  }

  /**
   * Field initializers run before constructor bodies, so the sizable view exists when initialize
   * registers on it.
   */
  protected final SizableView sizableView = SquareSizeHandler.createSizableView(this);
}
