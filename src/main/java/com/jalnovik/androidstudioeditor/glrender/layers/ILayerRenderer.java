/*
 * Layer renderer that also reports its layer and whether it is drawing a thumbnail.
 */
package com.jalnovik.androidstudioeditor.glrender.layers;

import com.jalnovik.androidstudioeditor.data.layers.ILayer;
import com.jalnovik.androidstudioeditor.glrender.IBoxRenderer;

public interface ILayerRenderer extends IBoxRenderer {
    ILayer getLayer();
    boolean isRenderingThumbnail();
}
