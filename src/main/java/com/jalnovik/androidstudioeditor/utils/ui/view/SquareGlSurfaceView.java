/*
 * A GLSurfaceView set up for an OpenGL ES 2 context whose size is decided by a square size
 * handler. On each measure pass the superclass measures first. The handler then reads that result
 * through the ISizeHandler callbacks when setSize runs. Once the sizable view knows a size, it
 * replaces the measured dimensions.
 */
package com.jalnovik.androidstudioeditor.utils.ui.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.jalnovik.androidstudioeditor.utils.Utils;
import com.jalnovik.androidstudioeditor.utils.ui.size.ISizableViewGetter;
import com.jalnovik.androidstudioeditor.utils.ui.size.SizableView;
import com.jalnovik.androidstudioeditor.utils.ui.size.SquareSizeHandler;

public class SquareGlSurfaceView extends GLSurfaceView implements SquareSizeHandler.ISizeHandler,
    ISizableViewGetter {

  public static final String TAG = "SquareGlSurfaceView";
  /**
   * getType returns this value to tell this view type apart from other ISizableViewGetter
   * implementations.
   */
  public static final int CLASS_TYPE = Utils.hash(TAG);

  public SquareGlSurfaceView(final Context context) {
    super(context);
    init();
  }

  public SquareGlSurfaceView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    init();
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

  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // setSize reads getWidth and getHeight, so it must follow super.onMeasure to see this pass's
    // measurement.
    sizableView.setSize();
    if (sizableView.isSizeKnown()) {
      setMeasuredDimension(sizableView.getWidth(), sizableView.getHeight());
    }
  }

  /**
   * Field initializers run before the constructor bodies, so the sizable view already exists when
   * init is called.
   */
  protected final SizableView sizableView = SquareSizeHandler.createSizableView(this);

  protected void init() {
    // GLSurfaceView requires the client version to be chosen before a renderer is set, so it is
    // done during construction.
    setEGLContextClientVersion(2);
  }
}
