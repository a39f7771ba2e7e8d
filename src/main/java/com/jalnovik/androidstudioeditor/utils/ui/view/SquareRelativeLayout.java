package com.jalnovik.androidstudioeditor.utils.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.jalnovik.androidstudioeditor.utils.Utils;
import com.jalnovik.androidstudioeditor.utils.ui.size.ISizableView;
import com.jalnovik.androidstudioeditor.utils.ui.size.ISizableViewGetter;
import com.jalnovik.androidstudioeditor.utils.ui.size.SizableView;
import com.jalnovik.androidstudioeditor.utils.ui.size.SquareSizeHandler;

/**
 * RelativeLayout kept square through a SizableView that reports the size back via onSetSize.
 */
public class SquareRelativeLayout extends RelativeLayout implements SquareSizeHandler.ISizeHandler,
    ISizableViewGetter, ISizableView.ISetSizeListener {

  public static final String TAG = "SquareRelativeLayout";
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
    return getMeasuredWidth();
  }

  @Override
  public int getHeight(final SquareSizeHandler squareSizeHandler) {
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
    // Sets the dimension that onMeasure then passes on to super.onMeasure as its arguments.
    setMeasuredDimension(width, height);
  }

  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    // Sizing runs before super.onMeasure, so getWidth/getHeight give the sizable view the
    // dimensions left by the previous measure pass; the first pass sees zero.
    sizableView.setSize();
    super.onMeasure(getMeasuredWidth(), getMeasuredHeight());
  }

  protected void initialize() {
    // sizableView is already assigned here because field initializers run after super() and before
    // this constructor body.
    sizableView.addSetSizeListener(this);
  }

  protected final SizableView sizableView = SquareSizeHandler.createSizableView(this);
}
