/*
 * An ImageView whose measured size comes from a square size handler. The sizable view reads this
 * pass's measurement through the ISizeHandler callbacks. This view also registers as a set-size
 * listener, so each size the sizable view reports is applied through onSetSize as the measured
 * dimensions. A measure pass therefore runs super.onMeasure and then setSize, which may change the
 * dimensions super chose.
 */
package com.jalnovik.androidstudioeditor.utils.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jalnovik.androidstudioeditor.utils.Utils;
import com.jalnovik.androidstudioeditor.utils.ui.size.ISizableView;
import com.jalnovik.androidstudioeditor.utils.ui.size.ISizableViewGetter;
import com.jalnovik.androidstudioeditor.utils.ui.size.SizableView;
import com.jalnovik.androidstudioeditor.utils.ui.size.SquareSizeHandler;

public class SquareImageView extends ImageView implements SquareSizeHandler.ISizeHandler, ISizableViewGetter,
        ISizableView.ISetSizeListener
{
  public static final String TAG = "SquareImageView";
  /**
   * Returned by getType to tell this view type apart from other sizable view getters.
   */
  public static final int CLASS_TYPE = Utils.hash(TAG);

  public SquareImageView(final Context context)
  {
    super(context);
    initialize();
  }

  public SquareImageView(final Context context, final AttributeSet attrs)
  {
    super(context, attrs);
    initialize();
  }

  public SquareImageView(final Context context, final AttributeSet attrs, final int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    initialize();
  }

  @Override
  public SizableView getSizableView()
  {
    return sizableView;
  }

  @Override
  public int getType()
  {
    return CLASS_TYPE;
  }

  // -----------------------------------------------------------------------------------------------------------------
  // implementation of SquareSizeHandler.ISizeHandler
  // -----------------------------------------------------------------------------------------------------------------

  @Override
  public int getWidth(final SquareSizeHandler squareSizeHandler)
  {
    // Hands the handler the width the superclass measured, which is only current after
    // super.onMeasure.
    return getMeasuredWidth();
  }

  @Override
  public int getHeight(final SquareSizeHandler squareSizeHandler)
  {
    return getMeasuredHeight();
  }

  // -----------------------------------------------------------------------------------------------------------------
  // implementation of ISetSizeListener
  // -----------------------------------------------------------------------------------------------------------------

  @Override
  public void onDestroy(final ISizableView sizableView)
  {
    // do nothing
  }

  @Override
  public void onSetSize(final ISizableView sizableView, final int width, final int height)
  {
    // Replaces the dimensions that super.onMeasure set with the size the sizable view reports.
    setMeasuredDimension(width, height);
  }

  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Must follow super.onMeasure so the handler reads this pass's measured size rather than the
    // previous one.
    sizableView.setSize();
  }

  protected void initialize()
  {
    // Each constructor registers the listener, so every instance applies sizes no matter how it
    // was inflated.
    sizableView.addSetSizeListener(this);
  }

  /**
   * Initialized before any constructor body runs, so initialize can register on it.
   */
  protected final SizableView sizableView = SquareSizeHandler.createSizableView(this);
}
