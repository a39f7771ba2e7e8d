/*
 * Base layer of an editor canvas. It holds a color, a 4x4 column-major transform, selection state
 * and an id, and turns incoming project events into transform, color and selection changes that
 * are then reposted to listeners. Translate, rotate and scale all edit one shared transform array
 * through the Transform helpers, and scaling then clamps the resulting width and height into a
 * min/max range. Subclasses supply the unscaled source size, extra JSON fields and the unit-square
 * transform. JSON export writes a six-number affine string whose translation is moved from the
 * center-based origin to canvas coordinates, and updateLayer reads that string back and subtracts
 * half the canvas again.
 */
package com.jalnovik.androidstudioeditor.data.layers;

import android.graphics.Color;
import android.graphics.RectF;
import android.opengl.Matrix;
import android.util.Log;

import com.jalnovik.androidstudioeditor.data.EditorConfig;
import com.jalnovik.androidstudioeditor.data.Transform;
import com.jalnovik.androidstudioeditor.data.notification.codes.LayerColorEvent;
import com.jalnovik.androidstudioeditor.data.notification.codes.LayerTransformEventType;
import com.jalnovik.androidstudioeditor.data.notification.codes.SelectionEventType;
import com.jalnovik.androidstudioeditor.data.notification.event.IFloatProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.IIntProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.IProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.ITwoFloatProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.IntProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.LayerTransformEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.SimpleProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.handling.ILayerAssociatedEventNotification;
import com.jalnovik.androidstudioeditor.data.notification.handling.IProjectEventListener;
import com.jalnovik.androidstudioeditor.data.notification.handling.LayerAssociatedEventNotification;
import com.jalnovik.androidstudioeditor.utils.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Layer implements ILayer {

    /**
     * getType and isOfType compare against this hash of the class name, so a subclass that keeps
     * these overrides reports the base type.
     */
    public static final int CLASS_TYPE = Utils.hash("Layer");
    /**
     * All size limits are in logical pixels. The minimum applies to both width and height, and
     * getDefaultMaxSize picks either the crop maximum or the general maximum.
     */
    public static final float DEFAULT_MIN_SIZE_LOGICAL_PIXELS = 8f;
    public static final float DEFAULT_CROP_MAX_SIZE_LOGICAL_PIXELS = 640f;
    public static final float DEFAULT_MAX_SIZE_LOGICAL_PIXELS = 2400f;
    /**
     * Keys that setInitialPositionX and setInitialPositionY read from the initial element
     * parameters object.
     */
    private static final String PARAMETER_INITIAL_X_POSITION = "offsetX";
    private static final String PARAMETER_INITIAL_Y_POSITION = "offsetY";
    public static final String TAG = "Layer";
    /**
     * Keys that getElementColor reads. Each value is expected as a 0..1 fraction and is multiplied
     * by 255.
     */
    public static final String PARAMETER_COLOR_RED = "red";
    public static final String PARAMETER_COLOR_GREEN = "green";
    public static final String PARAMETER_COLOR_BLUE = "blue";
    public static final String PARAMETER_COLOR_ALPHA = "alpha";

    /**
     * Packed ARGB int. The default is opaque white.
     */
    protected int color = Color.WHITE;
    /**
     * A column-major 4x4 matrix shared by every geometry method. Translation sits in elements 12
     * and 13, and the 2D linear part in 0, 1, 4 and 5. The field is final, so callers copy into
     * and out of it rather than replacing it.
     */
    protected final float[] transform = Transform.create();

    /**
     * onEvent reposts every handled event here, and postSourceSizeChange posts here directly.
     */
    protected ILayerAssociatedEventNotification notification = new LayerAssociatedEventNotification();
    /**
     * Set and cleared only by SELECT and DESELECT events. It is kept so that a listener added
     * later can be sent a SELECT right away.
     */
    protected boolean isSelected = false;
    /**
     * Stays -1 until setId is called or updateLayer finds a layerID in JSON.
     */
    protected int id = -1;

    protected String pack = "";
    protected boolean isDownloaded = false;

    /**
     * Bounds that clampScale enforces. They are instance fields, so a subclass can give them other
     * values.
     */
    protected float minSizeLogicalPixels = Layer.DEFAULT_MIN_SIZE_LOGICAL_PIXELS;
    protected float maxSizeLogicalPixels = Layer.DEFAULT_MAX_SIZE_LOGICAL_PIXELS;

    // json string keys
    public static final String LAYER_ID_KEY = "layerID";
    /**
     * COLOR_KEY holds a nested object of red, green, blue and alpha fractions. APLHA_KEY is
     * written both inside that object and at the top level.
     */
    public static final String COLOR_KEY = "color";
    public static final String TRANSFORM_KEY = "transform";
    public static final String APLHA_KEY = "alpha";

    public static final String RED_KEY = "red";
    public static final String GREEN_KEY = "green";
    public static final String BLUE_KEY = "blue";

    /**
     * The class name is put on the object that toJsonDerived returns. It therefore lands on the
     * outermost object even when a subclass has wrapped the base fields with wrapParent.
     */
    public static final String CLASS_KEY = "class";  // top level only

    // static utility functions
    public static final String JSON_PARENT_KEY = "super";

    /**
     * Returns 640 for crop layers and 2400 otherwise.
     */
    public static float getDefaultMaxSize(boolean isCrop){
        return isCrop? DEFAULT_CROP_MAX_SIZE_LOGICAL_PIXELS : DEFAULT_MAX_SIZE_LOGICAL_PIXELS;
    }

    /**
     * Produces {"super": parent}, so a subclass can nest the base fields one level down and add
     * its own fields at the outer level. updateLayer follows "super" keys down to the innermost
     * object. If the put fails, the parent itself is returned unwrapped.
     */
    public static JSONObject wrapParent(JSONObject parent) {
        // lower the parent a level under the parent key
        JSONObject json = new JSONObject();
        try {
            json.put(JSON_PARENT_KEY, parent);
        }
        catch (JSONException e) {
            Log.e(TAG, "Could not make parent.", e);
            json = parent;
        }
        return json;
    }

    /**
     * Copies only the color and the transform, the transform being copied into this layer's own
     * array. Id, selection, pack, listeners and size limits stay as they were.
     */
    public Layer assign(Layer other) {
        this.color = other.color;
        other.getTransform(transform);

        return this;
    }

    @Override
    public int getType() {
        return CLASS_TYPE;
    }

    /**
     * Exact match only. No inheritance chain is checked here.
     */
    @Override
    public boolean isOfType(int type) {
        return CLASS_TYPE == type;
    }

    @Override
    public void translate(float translationX, float translationY) {
        Transform.translate(transform, translationX, translationY);
    }

    @Override
    public void rotate(float rotationRadians) {
        Transform.rotate(transform, rotationRadians);
    }

    /**
     * After the multiply, clampScale may apply a further uniform scale, so the final scale can
     * differ from the one requested.
     */
    @Override
    public void scale(float scaleX, float scaleY) {
        Transform.scale(transform, scaleX, scaleY);

        // clamp scale
        clampScale();
    }

    /**
     * Both measurements read the live transform, so the height is measured after any correction
     * the width check has already applied.
     */
    protected void clampScale(){
        clampScale(getWidth());
        clampScale(getHeight());
    }

    /**
     * The factor brings the offending measurement to the bound and is applied to both axes, which
     * keeps the aspect ratio. For example, a width of 5 is below the minimum of 8, so
     * Transform.scale receives 8/5 = 1.6 for x and y.
     */
    protected void clampScale(float measurement){
        if (measurement < minSizeLogicalPixels){
            final float uniformScale = minSizeLogicalPixels/measurement;
            Transform.scale(transform,uniformScale,uniformScale);
        }else if (measurement > maxSizeLogicalPixels){
            final float uniformScale = maxSizeLogicalPixels/measurement;
            Transform.scale(transform,uniformScale,uniformScale);
        }
    }

    /**
     * On-screen size is the source size times the matching scale factor that Transform reads from
     * the matrix. These values feed clampScale.
     */
    protected float getWidth(){
        return getSourceWidth()*Transform.getScaleX(transform);
    }

    protected float getHeight(){
        return getSourceHeight()*Transform.getScaleY(transform);
    }

    /**
     * Coordinates are centered on the viewport, so its left edge is -viewportWidth/2 and its right
     * edge is +viewportWidth/2. LEFT shifts the smallest transformed corner x onto the left edge:
     * with a width of 1000 and a minimum corner x of -300, translateX = -500 - (-300) = -200.
     * CENTER_VERTICAL and CENTER_HORIZONTAL cancel the current x or y position. The shift is sent
     * through onEvent as a LayerTransformEvent, so it passes the same dispatch and listener
     * posting as other events.
     */
    @Override
    public void align(Alignment alignment, float viewportWidth, float viewportHeight) {
        float translateX = 0.0f;
        float translateY = 0.0f;

        float minX;
        float maxX;
        float minY;
        float maxY;

        switch (alignment) {
            case LEFT:
                // getCorners stores each corner as four floats (x, y, z, w), so the x values sit
                // at 0, 4, 8, 12 and the y values at 1, 5, 9, 13.
                final float[] corners = getCorners();
                minX = corners[0];
                minX = Math.min(minX, corners[4]);
                minX = Math.min(minX, corners[8]);
                minX = Math.min(minX, corners[12]);

                translateX = -viewportWidth / 2f - minX;
                break;

            case RIGHT:
                final float[] cornersRight = getCorners();
                maxX = cornersRight[0];
                maxX = Math.max(maxX, cornersRight[4]);
                maxX = Math.max(maxX, cornersRight[8]);
                maxX = Math.max(maxX, cornersRight[12]);

                translateX = viewportWidth / 2f - maxX;
                break;

            case CENTER_VERTICAL:
                translateX = -Transform.getPositionX(transform);
                break;

            case TOP:
                final float[] cornersTop = getCorners();
                minY = cornersTop[1];
                minY = Math.min(minY, cornersTop[5]);
                minY = Math.min(minY, cornersTop[9]);
                minY = Math.min(minY, cornersTop[13]);

                translateY = -viewportHeight / 2f - minY;
                break;

            case BOTTOM:
                final float[] cornersBottom = getCorners();
                maxY = cornersBottom[1];
                maxY = Math.max(maxY, cornersBottom[5]);
                maxY = Math.max(maxY, cornersBottom[9]);
                maxY = Math.max(maxY, cornersBottom[13]);

                translateY = viewportHeight / 2f - maxY;
                break;

            case CENTER_HORIZONTAL:
                translateY = -Transform.getPositionY(transform);
                break;
        }

        LayerTransformEvent layerTransformEvent = new LayerTransformEvent();
        layerTransformEvent.setTranslation(translateX, translateY);
        onEvent(layerTransformEvent);
    }

    @Override
    public boolean canColor() {
        return true;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public void setColor(int color) {
        this.color = color;
    }

    /**
     * State is changed before the event is posted, so listeners see the updated layer. Event types
     * that match no branch change nothing but are still posted.
     */
    @Override
    public void onEvent(IProjectEvent event) {
        final int eventType = event.getEventType();

        if (eventType == LayerTransformEventType.MOVE.getEventType()) {
            onEventMove(event);
        }
        else if (eventType == LayerTransformEventType.ROTATE.getEventType()) {
            onEventRotate(event);
        }
        else if (eventType == LayerTransformEventType.SCALE.getEventType()) {
            onEventScale(event);
        }
        else if (eventType == SelectionEventType.SELECT.getEventType()){
            isSelected = true;
        }
        else if (eventType == SelectionEventType.DESELECT.getEventType()){
            isSelected = false;
        }
        else if (eventType == LayerColorEvent.COLOR.getEventType()){
            onEventColor(event);
        }

        notification.post(this, event);
    }

    /**
     * A listener added while the layer is already selected never saw the earlier SELECT. It alone
     * is sent a synthetic SELECT event right away.
     */
    @Override
    public void addLayerEventListener(IProjectEventListener eventListener) {
        notification.addListener(eventListener);

        // check for deferred notifications
        if (isSelected){
            notification.post(eventListener, this, new IProjectEvent() {

                @Override
                public int getEventType() {
                    return SelectionEventType.SELECT.getEventType();
                }
            });
        }
    }

    @Override
    public void removeLayerEventListener(IProjectEventListener eventListener) {
        notification.removeListener(eventListener);
    }

    /**
     * Copies out, so callers cannot change the layer's matrix through the array they pass in.
     */
    @Override
    public void getTransform(float[] transformOut) {
        Transform.copy(transform, transformOut);
    }

    /**
     * The raw copy is bracketed by start events for transformation, move, rotate and scale, and by
     * end events in reverse order, so listeners see one complete nested transformation. One
     * SimpleProjectEvent is reused, with its type changed before each post. The copy does not go
     * through clampScale.
     */
    @Override
    public void setTransform(float[] transformNew) {
        SimpleProjectEvent event = new SimpleProjectEvent();

        // emulate events
        onEvent(event, LayerTransformEventType.TRANSFORMATION_START);
        onEvent(event, LayerTransformEventType.MOVE_START);
        onEvent(event, LayerTransformEventType.ROTATE_START);
        onEvent(event, LayerTransformEventType.SCALE_START);

        Transform.copy(transformNew, transform);

        onEvent(event, LayerTransformEventType.SCALE_END);
        onEvent(event, LayerTransformEventType.ROTATE_END);
        onEvent(event, LayerTransformEventType.MOVE_END);
        onEvent(event, LayerTransformEventType.TRANSFORMATION_END);
    }

    /**
     * Unscaled content size in local units. getWidth and getHeight multiply it by the transform
     * scale, and getCorners uses it as a rectangle centered on the local origin.
     */
    public abstract float getSourceWidth();

    public abstract float getSourceHeight();

    /**
     * Starts with a zero-size box at corner 0 and grows it over corners 1 to 3. This gives the
     * screen-aligned bounds even when the layer is rotated.
     */
    @Override
    public void getAxisAlignedBoundingBox(RectF outBounds) {
        final float[] corners = getCorners();
        float x = corners[0];
        float y = corners[1];

        outBounds.set(x, y, x, y);

        for (int index = 1; index != 4; ++index) {
            x = corners[index * 4];
            outBounds.left = Math.min(x, outBounds.left);
            outBounds.right = Math.max(x, outBounds.right);

            y = corners[index * 4 + 1];
            outBounds.top = Math.min(y, outBounds.top);
            outBounds.bottom = Math.max(y, outBounds.bottom);
        }
    }

    @Override
    public void setId(int id){
        this.id = id;
    }

    @Override
    public int getId(){
        return id;
    }

    ////////////////////////////////////////////////////////////////////////
    /*
    Layer JSON interface.
     */
    ////////////////////////////////////////////////////////////////////////

    @Override
    public JSONObject toJson(int canvasWidth, int canvasHeight) {
        // The transform string is built before the try block. A JSONException inside the block
        // skips the remaining base fields, but export still continues to the subclass fields.
        JSONObject element = new JSONObject();
        final String transformString = getTransformString(canvasWidth, canvasHeight);
        try {
            element.put("version", EditorConfig.getLayerVersionString());
            element.put(LAYER_ID_KEY, getId());
            element.put("name", getJsonTitle());
            element.put("visible", true);
            element.put(TRANSFORM_KEY, transformString);
            // Writes the nested color object and the top-level alpha onto element.
            getColor(element);
            element.put("pack", getPack());
            element.put("downloaded", isDownloaded());
        }catch (JSONException e){
            e.printStackTrace();
        }

        // element is reassigned because a subclass may return a different object, for example one
        // built with wrapParent.
        element = toJsonDerived(element);

        try {
            element.put(CLASS_KEY, getClassJsonName());
        }catch(JSONException e){
            e.printStackTrace();
        }

        return element;
    }

    @Override
    public String getPack(){
        return pack;
    }

    protected void setPack(String pack){
        this.pack = pack;
    }

    protected boolean isDownloaded(){
        return isDownloaded;
    }

    protected void setIsDownloaded(boolean isDownloaded){
        this.isDownloaded = isDownloaded;
    }

    ////////////////////////////////////////////////////////////////////////
    /*
    Helper functions
     */
    ////////////////////////////////////////////////////////////////////////

    // Class specific functions.
    protected abstract JSONObject toJsonDerived(JSONObject element);

    /**
     * Changes the passed event's type in place before dispatching it. This is what lets
     * setTransform reuse one event object for its whole sequence.
     */
    protected void onEvent(SimpleProjectEvent event, LayerTransformEventType eventType) {
        event.setEventType(eventType.getEventType());
        onEvent(event);
    }

    /**
     * Events that do not convert to a two-float translation event come back as null and are
     * ignored.
     */
    protected void onEventMove(IProjectEvent event) {
        final ITwoFloatProjectEvent translationEvent = LayerTransformEvent.toTranslationEvent(event);

        if (translationEvent != null) {
            final float translationX = LayerTransformEvent.getScaleX(translationEvent);
            final float translationY = LayerTransformEvent.getScaleY(translationEvent);

            translate(translationX, translationY);
        }
    }

    protected void onEventRotate(IProjectEvent event) {
        final IFloatProjectEvent rotationEvent = LayerTransformEvent.toRotationEvent(event);

        if (rotationEvent != null) {
            final float rotation = LayerTransformEvent.getRotation(rotationEvent);

            rotate(rotation);
        }
    }

    /**
     * Goes through scale, so every scale event is also clamped to the size limits.
     */
    protected void onEventScale(IProjectEvent event) {
        final ITwoFloatProjectEvent scaleEvent = LayerTransformEvent.toScaleEvent(event);

        if (scaleEvent != null) {
            float scaleX = LayerTransformEvent.getScaleX(scaleEvent);
            float scaleY = LayerTransformEvent.getScaleY(scaleEvent);

            scale(scaleX, scaleY);
        }
    }

    /**
     * The int value is taken as a full ARGB code and replaces the color as is.
     */
    protected void onEventColor(IProjectEvent event){
        final IIntProjectEvent colorEvent = IntProjectEvent.toIntProjectEvent(event);

        if (colorEvent != null){
            final int colorCode = colorEvent.getIntValue();
            setColor(colorCode);
        }
    }

    /**
     * Builds a 4x4 matrix whose columns are the four local corners, each with w = 1 so that
     * translation applies. One multiplyMM then maps all four corners at once. Example: a 200x100
     * source with an identity transform gives corner 0 at (-100, -50).
     */
    protected float[] getCorners() {
        final float halfWidth = 0.5f * getSourceWidth();
        final float halfHeight = 0.5f * getSourceHeight();

        float[] corners = new float[] {
            -halfWidth, -halfHeight, 0f, 1f,
            -halfWidth, halfHeight, 0f, 1f,
            halfWidth, -halfHeight, 0f, 1f,
            halfWidth, halfHeight, 0f, 1f,
        };

        float[] cornersWorld = new float[16];
        Matrix.multiplyMM(cornersWorld, 0, transform, 0, corners, 0);

        return cornersWorld;
    }

    /**
     * Base fields live in the innermost "super" object, because subclasses wrap them. The method
     * descends to that object first, then applies the id (if present), the transform and the
     * color, in that order.
     */
    protected void updateLayer(JSONObject element, int canvasWidth, int canvasHeight) {
        // handle the recursive json order
        while(element.has(JSON_PARENT_KEY)) {
            try {
                element = element.getJSONObject(JSON_PARENT_KEY);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (element.has(LAYER_ID_KEY)){
            try {
                this.setId(element.getInt(LAYER_ID_KEY));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String srt = null;
        try {
            srt = element.getString(TRANSFORM_KEY);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The canvas-based fixup runs only when a transform string was actually read. Without one,
        // the current transform is kept.
        if (srt != null) {
            setTransform(srt);
            fixTransformFromRemote(canvasWidth, canvasHeight);
        }

        setColor(element);
    }

    /**
     * Expects six values in the order a, b, c, d, tx, ty. For example, "[ 1,000000, ..." splits
     * into "[ 1" and "000000", which are rejoined as "[ 1.000000". The brackets and space are then
     * handled by parseTransformElement.
     */
    protected void setTransform(String transformString) {
        // 12 elements means the decimal separators were written as commas;
        // rejoin each pair into one number.

        String[] transformElements = transformString.split(",");

        if (transformElements.length == 12){
            String[] transformElementsNew = new String[transformElements.length >> 1];

            for (int index = 0; index != transformElementsNew.length; ++index){
                final String beforeDecimal = transformElements[index<<1];
                final String afterDecimal = transformElements[(index<<1)+1];

                transformElementsNew[index] = beforeDecimal+"."+afterDecimal;
            }

            transformElements = transformElementsNew;
        }

        // matrix is stored in column order.
        transform[0] = parseTransformElement(transformElements[0], 1.0f);
        // A value that cannot be parsed falls back to the identity entry: 1 on the diagonal, 0
        // elsewhere. Matrix elements not listed here keep their current values.
        transform[1] = parseTransformElement(transformElements[1], 0.0f);
        transform[4] = parseTransformElement(transformElements[2], 0.0f);
        transform[5] = parseTransformElement(transformElements[3], 1.0f);
        transform[12] = parseTransformElement(transformElements[4], 0.0f);
        transform[13] = parseTransformElement(transformElements[5], 0.0f);
    }

    /**
     * Scale is fixed before translation. The scale hook does nothing in this class.
     */
    protected void fixTransformFromRemote(int canvasWidth, int canvasHeight) {
        fixTransformFromRemoteScale(canvasWidth, canvasHeight);
        fixTransformFromRemoteTranslation(canvasWidth, canvasHeight);
    }

    protected void fixTransformFromRemoteScale(int canvasWidth, int canvasHeight) {
        // derive class should implement
    }

    protected void fixTransformFromRemoteTranslation(int canvasWidth, int canvasHeight) {
        // Translate center of canvas to origin by shifting by half width/height.
        final float halfCanvasWidth = 0.5f * canvasWidth;
        final float halfCanvasHeight = 0.5f * canvasHeight;
        // Example: a 1080x1920 canvas passes (-540, -960) to translate, moving positions measured
        // from the canvas corner to positions measured from its center.
        translate(-halfCanvasWidth, -halfCanvasHeight);
    }

    /**
     * Square brackets are removed first. A string that is wholly one number is parsed directly.
     * Otherwise the first scientific-notation match is tried before the plain one, so "1.5e-3" is
     * not cut down to "1.5". If nothing matches, defaultValue is returned.
     */
    protected static float parseTransformElement(String transformElement, final float defaultValue) {
        // strip characters
        transformElement = transformElement.replaceAll("[\\[\\]]","");

        if (transformElement.matches(TRANSFORM_ELEMENT_STRING_PATTERN) ||
            transformElement.matches(TRANSFORM_ELEMENT_STRING_PATTERN_SCIENTIFIC)) {

            return Float.parseFloat(transformElement);
        }
        else {
            // otherwise extract the first number found
            Pattern pattern = Pattern.compile(TRANSFORM_ELEMENT_STRING_PATTERN_SCIENTIFIC);
            Matcher matcher = pattern.matcher(transformElement);

            if (matcher.find()) {
                return Float.parseFloat(matcher.group());
            } else {
                pattern = Pattern.compile(TRANSFORM_ELEMENT_STRING_PATTERN);
                matcher = pattern.matcher(transformElement);

                if (matcher.find()) {
                    return Float.parseFloat(matcher.group());
                }
            }
        }
        return defaultValue;
    }

    /**
     * Exported translation = internal position + half the canvas + the world-space offset of the
     * local top-left corner. Example: canvas 1000x800, layer at the origin with an identity
     * transform and a 200x100 source: topLeft is (-100, -50), so tx = 0 + 500 - 100 = 400 and ty =
     * 0 + 400 - 50 = 350.
     */
    protected String getTransformString(int canvasWidth, int canvasHeight) {
        // undo Android local shift to JSON center of canvas
        final float halfCanvasWidth = 0.5f * canvasWidth;
        final float halfCanvasHeight = 0.5f * canvasHeight;

        final float[] topLeft = getJsonTopLeftCorner();

        float translateX = transform[12] + halfCanvasWidth + topLeft[0];
        float translateY = transform[13] + halfCanvasHeight + topLeft[1];

        final float scale = getJsonScale();

        // %f follows the default locale, so in locales with comma decimals each number contains a
        // comma. That is the 12-piece case setTransform(String) rejoins.
        return String.format("[ %f, %f, %f, %f, %f, %f ]",
                transform[0]*scale, transform[1]*scale,
                transform[4]*scale, transform[5]*scale,
                translateX, translateY);
    }

    /**
     * Maps the local corner (-w/2, -h/2) as a direction, so rotation and scale apply but the layer
     * position does not.
     */
    protected float[] getJsonTopLeftCorner() {
        return localVectorToWorldSpace(-getSourceWidth() * 0.5f, -getSourceHeight() * 0.5f);
    }

    /**
     * Factor applied to the linear part on export. The value 1 here writes the matrix unchanged.
     */
    protected float getJsonScale(){
        return 1f;
    }

    public String getJsonTitle(){
        return getTitle();
    }

    /**
     * Reads the top-level alpha and the nested red, green and blue fractions, each defaulting to 1
     * when missing (the failure is logged). With no nested object the color is white. The alpha
     * inside the nested object is not read. Example: alpha 0.5 gives (int)127.5 = 127.
     */
    protected void setColor(JSONObject element){
        double alpha = 1d;
        try {
            alpha = element.getDouble(APLHA_KEY);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject rgba = null;
        try {
            rgba = element.getJSONObject(COLOR_KEY);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final int alpha255 = (int)(255f * alpha);
        final int colorCode;
        if (rgba == null){
            colorCode = Color.argb(alpha255,255,255,255);
        }
        else {
            double red = 1d;
            double green = 1d;
            double blue = 1d;

            try {
                red = rgba.getDouble(RED_KEY);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                green = rgba.getDouble(GREEN_KEY);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                blue = rgba.getDouble(BLUE_KEY);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            final int red255 = (int)(red * 255f);
            final int green255 = (int)(green * 255f);
            final int blue255 = (int)(blue * 255f);

            colorCode = Color.argb(alpha255, red255, green255, blue255);
        }
        setColorFromJson(colorCode);
    }

    /**
     * Hook that subclasses can override to treat imported colors differently from direct setColor
     * calls.
     */
    protected void setColorFromJson(int colorCode){
        setColor(colorCode);
    }

    /**
     * Writes each channel as a fraction of 255. Alpha is written both inside the nested object and
     * at the top level, and the top-level one is what setColor(JSONObject) reads back.
     */
    protected void getColor(JSONObject element){
        final int colorCode = getJsonColor();

        final int red = Color.red(colorCode);
        final int green = Color.green(colorCode);
        final int blue = Color.blue(colorCode);
        final int alpha = Color.alpha(colorCode);

        final float redNormalized = (float)red/255f;
        final float greenNormalized = (float)green/255f;
        final float blueNormalized = (float)blue/255f;
        final float alphaNormalized = (float)alpha/255f;

        final JSONObject colorJson = new JSONObject();
        try {
            colorJson.put(APLHA_KEY, alphaNormalized);
            colorJson.put(RED_KEY,redNormalized);
            colorJson.put(GREEN_KEY,greenNormalized);
            colorJson.put(BLUE_KEY,blueNormalized);
            element.put(COLOR_KEY,colorJson);
            element.put(APLHA_KEY,alphaNormalized);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Hook that lets a subclass export a color other than the one getColor returns.
     */
    protected int getJsonColor(){
        return getColor();
    }

    /**
     * The old local center is mapped as a direction (rotation and scale only) and added through
     * Transform.translate. Offsets that are near zero on both axes are only logged.
     */
    protected void recenterFromOldCenter(float oldCenterLocalX, float oldCenterLocalY) {
        if (Utils.isCloseToZero(oldCenterLocalX) && Utils.isCloseToZero(oldCenterLocalY)) {
            Log.d(TAG, "Center <" + oldCenterLocalX + "," + oldCenterLocalY + "> is close to zero. No adjustment needed.");
        }
        else {
            final float[] position = localVectorToWorldSpace(oldCenterLocalX, oldCenterLocalY);

            Transform.translate(transform, position[0], position[1]);
        }
    }

    /**
     * The input goes in slots 4 to 7 with w = 0 and the result in slots 0 to 3, so multiplyMV
     * never reads and writes overlapping ranges. Callers read x at index 0 and y at index 1. w = 0
     * leaves translation out.
     */
    protected float[] localVectorToWorldSpace(float x, float y) {
        float[] vector = { 0f, 0f, 0f, 0f, x, y, 0f, 0f };
        Matrix.multiplyMV(vector, 0, transform, 0, vector, 4);
        return vector;
    }

    /**
     * Posts straight to listeners without passing through onEvent, so no layer state changes.
     */
    protected void postSourceSizeChange() {
        notification.post(this, new IProjectEvent() {

            @Override
            public int getEventType() {
                return LayerTransformEventType.SOURCE_SIZE_CHANGE.getEventType();
            }
        });
    }

    /**
     * Text that is not valid JSON is logged and leaves the layer untouched.
     */
    public void setInitialElementParameters(String rawParameters) {
        JSONObject parameters = null;
        try {
            parameters = new JSONObject(rawParameters);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        setInitialElementParameters(parameters);
    }

    /**
     * Position is applied before color. The color is always replaced, so parameters with no color
     * keys reset it to opaque white.
     */
    public void setInitialElementParameters(JSONObject parameters) {
        setInitialPosition(parameters);
        setInitialColor(parameters);
    }

    private void setInitialPosition(JSONObject parameters) {
        setInitialPositionX(parameters);
        setInitialPositionY(parameters);
    }

    /**
     * Only acts when the key exists. A value that cannot be read as a double leaves x unchanged.
     */
    private void setInitialPositionX(JSONObject parameters) {
        if (parameters.has(PARAMETER_INITIAL_X_POSITION)) {
            double xPosition = 0;
            try {
                xPosition = parameters.getDouble(PARAMETER_INITIAL_X_POSITION);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            Transform.setPositionX(transform, (float)xPosition);
        }
    }

    private void setInitialPositionY(JSONObject parameters) {
        if (parameters.has(PARAMETER_INITIAL_Y_POSITION)) {
            double yPosition = 0;
            try {
                yPosition = parameters.getDouble(PARAMETER_INITIAL_Y_POSITION);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            // The y offset is negated before it is stored. For example, offsetY 100 sets the
            // position y to -100.
            Transform.setPositionY(transform, -(float)yPosition);
        }
    }

    private void setInitialColor(JSONObject parameters) {
        int newColorCode = getElementColor(parameters);
        setColor(newColorCode);
    }

    /**
     * Each channel present is a fraction multiplied by 255 and truncated: red 0.5 gives 127. A
     * missing or unreadable channel stays at 255.
     */
    public static int getElementColor(JSONObject parameters) {
        int red = 255;
        int green = 255;
        int blue = 255;
        int alpha = 255;

        if (parameters.has(PARAMETER_COLOR_RED)) {
            try {
                double redDouble = parameters.getDouble(PARAMETER_COLOR_RED);
                red = (int)(redDouble * 255);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (parameters.has(PARAMETER_COLOR_GREEN)) {
            try {
                double greenDouble = parameters.getDouble(PARAMETER_COLOR_GREEN);
                green = (int)(greenDouble * 255);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (parameters.has(PARAMETER_COLOR_BLUE)) {
            try {
                double blueDouble = parameters.getDouble(PARAMETER_COLOR_BLUE);
                blue = (int)(blueDouble * 255);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (parameters.has(PARAMETER_COLOR_ALPHA)) {
            try {
                double alphaDouble = parameters.getDouble(PARAMETER_COLOR_ALPHA);
                alpha = (int)(alphaDouble * 255);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return Color.argb(alpha, red, green, blue);

    }

    /**
     * Subclasses fill transformOut with a transform for the unit square.
     */
    protected abstract void getTransformFromUnitSquare(float[] transformOut);

    /**
     * Optional minus, digits, optional dot, optional digits. The scientific form adds a lowercase
     * e with an optionally signed exponent. Neither pattern accepts a leading plus or a leading
     * dot.
     */
    public static final String TRANSFORM_ELEMENT_STRING_PATTERN = "-?\\d+\\.?\\d*";
    public static final String TRANSFORM_ELEMENT_STRING_PATTERN_SCIENTIFIC = "-?\\d+\\.?\\d*e[-+]?\\d+";
}
