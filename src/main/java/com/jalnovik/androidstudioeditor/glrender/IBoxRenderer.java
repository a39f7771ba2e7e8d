package com.jalnovik.androidstudioeditor.glrender;

/**
 * Draws itself for a given view size and projection; destroy releases it.
 */
public interface IBoxRenderer
{
  void onDrawFrame( int view_width, int view_height, float[] project_matrix, boolean user_asked, boolean include_heavy );
  void destroy();
  void refresh();
  // true if this can be drawn on the screen.
  boolean isReadyToDraw();
}
