package com.jalnovik.androidstudioeditor.glrender;

/**
 * A drawing surface whose size may change; listeners are told of size changes.
 */
public interface ISurface
{
  interface ISurfaceChangeListener
  {
    public void onSurfaceChanged(ISurface surface, int width, int height );
  }

  int getWidth();
  int getHeight();
  /**
   * False while either dimension is still zero or otherwise unknown.
   */
  boolean isSizeKnown();

  void addSurfaceChangeListener(ISurfaceChangeListener listener);
  void removeSurfaceChangeListener( ISurfaceChangeListener listener );
}
