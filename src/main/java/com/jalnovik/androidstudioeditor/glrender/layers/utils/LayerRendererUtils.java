/*
 * Builds the renderer for a layer from its type. The fullscreen image type is tested before the
 * plain image type, so layers matching it get a FullscreenImageRenderer. Any other type is logged
 * and yields null. Crop layers get the chosen renderer wrapped in a CropRenderer, so cropping
 * works with either kind of image renderer.
 */
package com.jalnovik.androidstudioeditor.glrender.layers.utils;

import android.util.Log;

import com.jalnovik.androidstudioeditor.data.layers.IFullscreenImageLayer;
import com.jalnovik.androidstudioeditor.data.layers.IImageLayer;
import com.jalnovik.androidstudioeditor.data.layers.ILayer;
import com.jalnovik.androidstudioeditor.glrender.ProjectRendererContext;
import com.jalnovik.androidstudioeditor.glrender.layers.CropRenderer;
import com.jalnovik.androidstudioeditor.glrender.layers.FullscreenImageRenderer;
import com.jalnovik.androidstudioeditor.glrender.layers.ILayerRenderer;
import com.jalnovik.androidstudioeditor.glrender.layers.ImageRenderer;

public class LayerRendererUtils
{
    public static final String TAG = "LayerRendererUtils";

    public static ILayerRenderer create(final ILayer layer, ProjectRendererContext context)
    {
        ILayerRenderer layerRenderer;
        if(layer.isOfType(IFullscreenImageLayer.CLASS_TYPE)) {
            IFullscreenImageLayer fullscreenImageLayer = (IFullscreenImageLayer)layer;
            layerRenderer = new FullscreenImageRenderer(fullscreenImageLayer, context);
        } else if(layer.isOfType(IImageLayer.CLASS_TYPE)) {
            IImageLayer imageLayer = (IImageLayer)layer;
            layerRenderer = new ImageRenderer(imageLayer, context);
        } else {
            Log.e(TAG, "Could not recognized layer of type " + layer.getType() + " to load for rendering.");
            return null;
        }
        if(layer.isCrop()) {
            layerRenderer = new CropRenderer(layerRenderer, context);
        }
        return layerRenderer;
    }
}
