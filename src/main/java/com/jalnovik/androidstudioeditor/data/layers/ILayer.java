package com.jalnovik.androidstudioeditor.data.layers;

import android.graphics.RectF;

import com.jalnovik.androidstudioeditor.data.notification.event.IProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.handling.IProjectEventListener;
import com.jalnovik.androidstudioeditor.imageloading.base.IImageLoader;

import org.json.JSONObject;

public interface ILayer {

    /*
     * Type
     */

    int getType();
    /**
     * getType gives one id. isOfType is also true for the ids of parent classes and interfaces.
     */
    boolean isOfType(int type);

    /*
     * Whether this layer is a crop layer
     */
    boolean isCrop();


    /*
     * View Identification
     */

    String getTitle();

    /**
     * @return the class json name which created this layer. Ex: "TextLayer"
     */
    String getClassJsonName();
    String getPack();

    /*
     * Set the identifier of this layer
     */
    void setId(int i);

    /*
     * Returns the identifier of this layer
     */
    int getId();

    /*
     * Returns the color associated with this layer
     */
    int getColor();
    /**
     * The color is only meaningful to layers where canColor is true.
     */
    void setColor(int color);
    boolean canColor();


    /*
     * Loader creation
     */

    IImageLoader createThumbnailLoader(IImageLoader.IImageHandler handler);

    // An indication that the thumbnail is being rendered
    boolean isRenderingThumbnail();

    /*
     * Invalidation pass down messaging
     */

    void addLayerEventListener(IProjectEventListener listener);

    void removeLayerEventListener(IProjectEventListener listener);

    /**
     * Layers receive events through this method and pass them on to registered listeners.
     */
    void onEvent(IProjectEvent event);

    /*
     * Scene Tree
     */

    /*
     * Get/set the transform of this layer
     */

    void getTransform(float[] m);
    /**
     * The transform is passed as a float array that getTransform fills and setTransform reads.
     */
    void setTransform(float[] m);

    /*
     * Bounding Box
     */

    void getAxisAlignedBoundingBox(RectF outBounds);

    /*
     * User manipulations
     */

    void translate(float x, float y);
    void rotate(float degrees);
    void scale(float x, float y);

    /**
     * The first three values align horizontally and the last three vertically, despite the CENTER
     * names.
     */
    enum Alignment {
        LEFT, CENTER_VERTICAL, RIGHT,
        TOP, CENTER_HORIZONTAL, BOTTOM
    }

    /*
     * Align this layer to the offset
     */
    void align(Alignment alignment, float offset, float groupSize);

    /*
     * I/O
     */

    // Serialization
    JSONObject toJson(int measuredW, int measuredH);

    /*
     * Copy
     */

    ILayer copy();

    /*
     * Destroyers
     */

    /*
     * Free up any resources this layer has created
     */
    void destroy();

    /*
     * Recover resources this layer has freed
     */
    void revive();

}
