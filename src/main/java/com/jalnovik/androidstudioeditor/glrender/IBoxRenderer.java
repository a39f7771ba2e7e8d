package com.jalnovik.androidstudioeditor.glrender;

/**
 * Draws itself with the given vertex and index buffers and projection; destroy releases it.
 */
public interface IBoxRenderer
{
  void onDrawFrame( int vertexBuffer, int indexBuffer, float[] projectionMatrix, boolean isOutput, boolean areFiltersAllowed );
  void destroy();
  void refresh();
  // true if this can be drawn on the screen.
  boolean isReadyToDraw();
}
