/*
 * Builds layer objects from their JSON descriptions and maps a layer's JSON "class" string to an
 * ElementType. createLayer reads "class" and picks the matching factory: SvgLayer.create with
 * SHAPE or CROP, or TextLayer.create with its crop flag off or on. It returns null when "class" is
 * missing or names no known layer. getElementType(JSONObject) reads the same key and delegates to
 * the String overload. The class-name table appears in both createLayer and
 * getElementType(String), so a new layer class must be added to both switches.
 */
package com.jalnovik.androidstudioeditor.data.layers;

import android.content.res.AssetManager;
import android.support.annotation.NonNull;
import android.util.Log;

import com.jalnovik.androidstudioeditor.data.SvgLoader;
import com.jalnovik.androidstudioeditor.data.database.ElementType;

import io.realm.Realm;

import org.json.JSONException;
import org.json.JSONObject;

public class LayerFactory {
    public static final String TAG = "LayerFactory";

    /**
     * The Realm, loaders and logical canvas size are passed straight through to the chosen
     * factory. Callers must handle a null result, which comes from a missing "class" key or an
     * unrecognised name.
     */
    public static ILayer createLayer(Realm realm, @NonNull SvgLoader svgLoader, AssetManager assetManager, JSONObject layerJsonObject, int canvasLogicalWidth, int canvasLogicalHeight) {
        ILayer layer = null;
        String layerClass;
        try {
            // org.json's getString throws JSONException when the key is absent, so a layer without
            // "class" ends here rather than reaching the switch.
            layerClass = layerJsonObject.getString("class");
        } catch (JSONException e) {
            Log.e(TAG, "Could not get the class name for the project", e);
            return layer;
        }

        switch (layerClass) {
            case LocalPhotoLayer.BASE_PHOTO_CLASS_NAME:
                Log.e(TAG, "Creating the base photo from JSON is not implemented.", new Throwable());
                break;


            case "OverlayLayer":
                layer = SvgLayer.create(realm, svgLoader, layerJsonObject, ElementType.SHAPE, canvasLogicalWidth, canvasLogicalHeight);
                break;

            case "CropLayer":
                layer = SvgLayer.create(realm, svgLoader, layerJsonObject, ElementType.CROP, canvasLogicalWidth, canvasLogicalHeight);
                break;

            case "TextLayer":
                // The boolean picks the plain text layer (false) or the text crop layer (true),
                // matching ElementType TEXT versus TEXT_CROP in getElementType.
                layer = TextLayer.create(realm, assetManager, layerJsonObject, false, canvasLogicalWidth, canvasLogicalHeight);
                break;

            case "TextCropLayer":
                layer = TextLayer.create(realm, assetManager, layerJsonObject, true, canvasLogicalWidth, canvasLogicalHeight);
                break;

            default:
                // layer is still null here, so the unknown class is only logged and null is
                // returned.
                Log.e(TAG, "Could not create layer with class " + layerClass);

        }
        return layer;
    }

    /**
     * javaClass must not be null, because a switch on a null String throws NullPointerException.
     * Any name without a case, such as "BasePhotoLayer", is logged and maps to UNKNOWN.
     */
    public static ElementType getElementType(String javaClass) {
        ElementType element;
        switch (javaClass) {
            case "OverlayLayer":
                element = ElementType.SHAPE;
                break;

            case "CropLayer":
                element = ElementType.CROP;
                break;
            case "TextLayer":
                element = ElementType.TEXT;
                break;

            case "TextCropLayer":
                element = ElementType.TEXT_CROP;
                break;

            default:
                Log.e(TAG, "Could not find the layer type with class " + javaClass);
                element = ElementType.UNKNOWN;
                break;
        }
        return element;

    }

    /**
     * A missing "class" key prints the stack trace and gives UNKNOWN, the same result the String
     * overload gives for an unknown name.
     */
    public static ElementType getElementType(JSONObject layerJsonObject) {
        String javaClass;
        try {
            javaClass = layerJsonObject.getString("class");
        } catch (JSONException e) {
            e.printStackTrace();
            return ElementType.UNKNOWN;
        }
        return getElementType(javaClass);
    }
}
