/*
 * Represents an editable block of text as a fullscreen image layer, built from a stored Realm
 * element (font asset, parameter string, pack), from plain text and a font name, or from exported
 * JSON. Parameter strings set baseline, padding and the ax/ay/aw/ah offsets, with "A"-prefixed
 * keys winning on device while plain-key values are kept for JSON output. Setters store a value
 * and call reload() only when it changes, and setText also drops the cached line split. The JSON
 * update path applies base layer state, text, font, recentering and alignment in that order, and
 * toJsonDerived writes the same keys back out.
 */
package com.jalnovik.androidstudioeditor.data.layers;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.Log;

import com.jalnovik.androidstudioeditor.data.database.ElementType;
import com.jalnovik.androidstudioeditor.data.database.ElementWrapper;
import com.jalnovik.androidstudioeditor.data.database.IElement;
import com.jalnovik.androidstudioeditor.data.database.IPack;
import com.jalnovik.androidstudioeditor.data.database.OSElementRLM;
import com.jalnovik.androidstudioeditor.data.database.PackWrapper;
import com.jalnovik.androidstudioeditor.data.database.RealmUtils;
import com.jalnovik.androidstudioeditor.imageloading.base.FullscreenImageLoader;
import com.jalnovik.androidstudioeditor.imageloading.base.IImageLoader;
import com.jalnovik.androidstudioeditor.imageloading.base.ImageLoader;
import com.jalnovik.androidstudioeditor.imageloading.layer.TextBitmapLoader;
import com.jalnovik.androidstudioeditor.utils.Utils;
import com.jalnovik.androidstudioeditor.utils.ui.TypefaceUtils;

import io.realm.Realm;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Draws through TextBitmapLoader, which reads this layer as its text source; a separate
 * TextThumbnail view feeds the same loader for thumbnails.
 */
public class TextLayer extends FullscreenImageLayer implements ITextLayer
{
    public static final String TAG = "TextLayer";
    /**
     * Returned by getType and matched first in isOfType before the superclass check; derived from
     * Utils.hash of the class name.
     */
    public static final int CLASS_TYPE = Utils.hash("TextLayer");

    /**
     * getTextSize returns this constant, so every text layer and its thumbnail render at this
     * size.
     */
    public static final int DEFAULT_POINT_SIZE = 60;
    public static final String DEFAULT_TEXT = "text";

    /**
     * Fixed at construction; when true the constructors raise maxSizeLogicalPixels to 640 and
     * getClassJsonName reports the crop class name.
     */
    protected final boolean isCrop;

    /**
     * Offsets read from the element parameter string; getJsonTopLeftCorner subtracts them and
     * recenterFromOldCenter adds them to the old frame's half size.
     */
    protected float ax;
    protected float ay;

    /**
     * Extra width and height added to the source size both in getJsonTopLeftCorner and in the
     * exported original frame string.
     */
    protected float aw;
    protected float ah;

    protected String text;

    /**
     * May be null; getTypeface then builds one from fontName and style on first use, while
     * TextThumbnail reads this field directly.
     */
    protected Typeface typeface;
    protected String fontName;

    /**
     * Within this class only assign copies it, so it otherwise stays 0 and is what getTypeface
     * passes to Typeface.create.
     */
    protected int style;
    protected Paint.Align alignment = Paint.Align.CENTER;
    /**
     * Also served as letter spacing to the bitmap loader through getLetterSpacing.
     */
    protected float kerning = 0f;
    protected int lineSpacing = 0;

    /**
     * On-device padding, taken from the "A"-prefixed key when present, otherwise from the plain
     * key.
     */
    protected int paddingX = 0;
    protected int paddingY = 0;

    /**
     * On-device baseline shift, chosen by the same override rule as padding.
     */
    protected int baselineAdjustment = 0;

    /** Values read from the non-override json keys, repeated on output json. */
    protected int outputPadX = 0;
    protected int outputPadY = 0;
    protected int outputBaselineAdjustment = 0;

    public static final String BASELINE_ADJUSTMENT = "baselineAdjustment";

    public static final String FONT_KEY = "font";
    public static final String TEXT_KEY = "text";
    public static final String ALIGNMENT_KEY = "alignment";
    public static final String KERNING_KEY = "kerning";
    public static final String LINE_SPACING_KEY = "lineSpacing";
    public static final String PARAMETER_NAME_PADDING_X = "padX";
    public static final String PARAMETER_NAME_PADDING_Y = "padY";
    public static final String JSON_ORIGINAL_FRAME_KEY = "originalFrame";
    /**
     * Prefix that turns "padX", "padY" and "baselineAdjustment" into the keys whose values win
     * over the plain ones on device.
     */
    public static final String ANDROID_OVERRIDE_KEY_PREFIX = "A";

    /**
     * setKerning stores the value on any API level but reloads only when this returns true.
     */
    public static boolean isKerningAvailable()
    {
        return Build.VERSION.SDK_INT >= 21;
    }

    /**
     * Opens the default Realm for the lookup and closes it in finally, so the Realm is released
     * even if building the layer throws.
     */
    public static TextLayer create(String id, Typeface typeface)
    {
        Realm realm = null;
        try {
            realm = RealmUtils.getDefaultRealm();
            IElement element = OSElementRLM.getElement(realm, id);
            // An id that is not stored gives no layer, as in SvgLayer.create.
            return element == null ? null : create(realm, element, typeface);
        }
        finally {
            if (realm != null)
                realm.close();
        }
    }

    /**
     * Resolves the typeface from the element's asset name before delegating, so callers need only
     * an AssetManager.
     */
    public static ILayer create(@NonNull Realm realm, @NonNull AssetManager assetManager, @NonNull OSElementRLM element) {
        String assetName = element.getAssetName();
        Typeface typeface = TypefaceUtils.getTypeface(assetManager, assetName);
        return create(realm, element, typeface);
    }

    /**
     * Starts from the default text, then applies the element's parameter string, pack title and
     * download flag; the raw parameter string is stored as the initial element parameters only
     * after they have been applied.
     */
    public static TextLayer create(Realm realm, IElement element, Typeface typeface)
    {
        String text = DEFAULT_TEXT;
        boolean isCrop = OSElementRLM.isCrop(element);
        TextLayer layer = new TextLayer(text, element.getAssetName(), typeface, isCrop);
        layer.updateParameters(element);
        layer.updatePackTitle(realm, element);
        layer.updateIsDownloaded(element);
        layer.setInitialElementParameters(element.getParamsString());
        return layer;
    }

    /**
     * Leaves the typeface null, so it is created lazily from fontName on first getTypeface call.
     */
    public static TextLayer create(String text, String fontName)
    {
        return create(text, fontName, false);
    }

    public static TextLayer create(String text, String fontName, boolean isCrop)
    {
        TextLayer layer = new TextLayer(text, fontName, isCrop);
        return layer;
    }

    /**
     * A null font name reaches Typeface.create in getTypeface, which then uses the default family.
     */
    public static TextLayer create(String text, boolean isCrop)
    {
        return create(text, null, isCrop);
    }

    /**
     * The default text is the literal "text".
     */
    public static TextLayer create(boolean isCrop) {
        return create(DEFAULT_TEXT, isCrop);
    }

    /**
     * Starts from a default-text layer and fills it from JSON; the element type picks which stored
     * font elements the font name is looked up among.
     */
    public static TextLayer create(Realm realm, AssetManager assetManager, JSONObject json, boolean isCrop, int widthPixels, int heightPixels)
    {
        TextLayer l = create(isCrop);
        ElementType type = isCrop ? ElementType.TEXT_CROP : ElementType.TEXT;
        l.update(realm, assetManager, json, type, widthPixels, heightPixels);
        return l;
    }

    /**
     * Opens and closes the default Realm around the Realm-taking overload; the finally block
     * closes it even when the update throws.
     */
    public void update(String id, AssetManager assetManager)
    {
        Realm realm = null;
        try {
            realm = RealmUtils.getDefaultRealm();
            update(realm, id, assetManager);
        }
        finally {
            if (realm != null)
                realm.close();
        }
    }

    public void update(String id, Typeface typeface)
    {
        Realm realm = null;
        try {
            realm = RealmUtils.getDefaultRealm();
            update(realm, id, typeface);
        }
        finally {
            if (realm != null)
                realm.close();
        }
    }

    /**
     * Does nothing when no element is stored under the id.
     */
    public void update(Realm realm, String id, AssetManager assetManager) {
        IElement element = OSElementRLM.getElement(realm, id);
        if (element != null)
            update(realm, element, assetManager);
    }

    public void update(Realm realm, String id, Typeface typeface) {
        IElement element = OSElementRLM.getElement(realm, id);
        if (element != null)
            update(realm, element, typeface);
    }

    /**
     * Looks up the typeface by the element's asset name and passes both on.
     */
    public void update(Realm realm, IElement element, AssetManager assetManager) {
        String assetName = element.getAssetName();
        Typeface typeface = TypefaceUtils.getTypeface(assetManager, assetName);
        update(realm, element, assetName, typeface);
    }

    public void update(Realm realm, IElement element, Typeface typeface) {
        String assetName = element.getAssetName();
        update(realm, element, assetName, typeface);
    }

    /**
     * fontName and typeface are assigned directly without a reload; the parameter setters may
     * reload on their own, and the final reload makes sure the new font is drawn even when no
     * parameter changed.
     */
    public void update(Realm realm, IElement element, String assetName, Typeface typeface) {
        fontName = assetName;
        this.typeface = typeface;
        updateParameters(element);
        updatePackTitle(realm, element);
        updateIsDownloaded(element);

        reload();
    }

    /**
     * Copies only style and text settings; typeface, the ax/ay/aw/ah offsets and the output values
     * are left for copy() to set after calling this.
     */
    public TextLayer assign(TextLayer that) {
        assign((FullscreenImageLayer) that);
        this.text = that.text;
        this.fontName = that.fontName;
        this.style = that.style;
        this.alignment = that.alignment;
        this.kerning = that.kerning;
        this.lineSpacing = that.lineSpacing;
        this.paddingX = that.paddingX;
        this.paddingY = that.paddingY;
        this.baselineAdjustment = that.baselineAdjustment;
        return this;
    }

    /**
     * Invalid JSON is logged and leaves the layer unchanged; each numeric key that is missing or
     * not a number keeps its current value. Example: {"ApadX": 10, "padX": 4, "ax": 2.5} gives
     * paddingX 10, outputPadX 4 and ax 2.5.
     */
    public TextLayer setParameters(String src) {
        JSONObject json = null;

        try {
            json = new JSONObject(src);
        }
        catch (JSONException e) {
            Log.e(TAG, "Could not parse parameters string " + src, e);
            return this;
        }

        setBaselineAdjustment(json);
        setPaddingX(json);
        setPaddingY(json);

        // The offsets are plain fields, so changing them triggers no reload.
        if (json.has("ax")) {
            try {
                ax = (float)json.getDouble("ax");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (json.has("ay")) {
            try {
                ay = (float)json.getDouble("ay");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (json.has("aw")) {
            try {
                aw = (float)json.getDouble("aw");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (json.has("ah")) {
            try {
                ah = (float)json.getDouble("ah");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return this;
    }

    /**
     * The override key decides the on-device value, but only the plain key feeds the exported
     * value; with {"AbaselineAdjustment": 3} alone, the on-device value becomes 3 and the output
     * value keeps its previous value.
     */
    protected void setBaselineAdjustment(JSONObject json) {
        String key = ANDROID_OVERRIDE_KEY_PREFIX + BASELINE_ADJUSTMENT;
        if (json.has(key))
            setBaselineAdjustment(json, key);
        else if (json.has(BASELINE_ADJUSTMENT))
            setBaselineAdjustment(json, BASELINE_ADJUSTMENT);

        // save the original value for exporting
        if (json.has(BASELINE_ADJUSTMENT)) {
            try {
                outputBaselineAdjustment = json.getInt(BASELINE_ADJUSTMENT);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A value that is not an int is printed and the current adjustment is kept.
     */
    protected void setBaselineAdjustment(JSONObject json, String key) {
        try {
            setBaselineAdjustment(json.getInt(key));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Because of the else-if, an "ApadX" value that is present but not an int is ignored and
     * "padX" is not tried as a fallback for the on-device value.
     */
    protected void setPaddingX(JSONObject json) {
        String key = ANDROID_OVERRIDE_KEY_PREFIX + PARAMETER_NAME_PADDING_X;
        if (json.has(key)) {
            try {
                setPaddingX(json.getInt(key));
            } catch (JSONException e) {
            }
        }
        else if (json.has(PARAMETER_NAME_PADDING_X)) {
            try {
                setPaddingX(json.getInt(PARAMETER_NAME_PADDING_X));
            } catch (JSONException e) {
            }
        }

        if (json.has(PARAMETER_NAME_PADDING_X)) {
            try {
                outputPadX = json.getInt(PARAMETER_NAME_PADDING_X);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same override and export rules as setPaddingX, applied to the vertical padding.
     */
    protected void setPaddingY(JSONObject json) {
        String key = ANDROID_OVERRIDE_KEY_PREFIX + PARAMETER_NAME_PADDING_Y;
        if (json.has(key)) {
            try {
                setPaddingY(json.getInt(key));
            } catch (JSONException e) {
            }
        }
        else if (json.has(PARAMETER_NAME_PADDING_Y)) {
            try {
                setPaddingY(json.getInt(PARAMETER_NAME_PADDING_Y));
            } catch (JSONException e) {
            }
        }

        if (json.has(PARAMETER_NAME_PADDING_Y)) {
            try {
                outputPadY = json.getInt(PARAMETER_NAME_PADDING_Y);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getText()
    {
        return text;
    }

    /**
     * text must not be null, since replaceAll is called on it; converting CRLF first means an
     * unchanged text written with different line endings causes no reload.
     */
    public void setText(String text)
    {
        // normalize \r\n newlines to \n
        text = text.replaceAll("\\r\\n", "\n");

        if (this.text == null || ! this.text.equals(text)) {
            this.text = text;
            // Drops the cached split so getTextLines rebuilds it from the new text.
            textLines = null;
            reload();
        }
    }

    @Override
    public Typeface getTypeface()
    {
        // Built once and cached; later changes to fontName or style do not rebuild it while the
        // field is non-null.
        if (typeface == null) {
            typeface = Typeface.create(fontName, style);
        }

        return typeface;
    }

    public String getFontName()
    {
        return fontName;
    }

    public int getStyle()
    {
        return style;
    }

    public Paint.Align getTextAlignment()
    {
        return alignment;
    }

    public void setTextAlignment(Paint.Align alignment)
    {
        if (this.alignment != alignment) {
            this.alignment = alignment;
            reload();
        }
    }

    /**
     * Cycles LEFT to CENTER to RIGHT and back to LEFT, each step reloading through
     * setTextAlignment.
     */
    public void toggleAlignment()
    {
        switch (getTextAlignment()) {
            case LEFT :
                setTextAlignment(Paint.Align.CENTER);
                break;
            case CENTER :
                setTextAlignment(Paint.Align.RIGHT);
                break;
            case RIGHT :
                setTextAlignment(Paint.Align.LEFT);
                break;
        }
    }

    public float getKerning()
    {
        return kerning;
    }

    /**
     * The new value is always stored, so it is exported and passed as letter spacing even below
     * API 21, where no reload is triggered.
     */
    public void setKerning(float kerning)
    {
        if (this.kerning != kerning) {
            this.kerning = kerning;

            if (isKerningAvailable())
                reload();
        }
    }

    public int getLineSpacing()
    {
        return lineSpacing;
    }

    public void setLineSpacing(int lineSpacing)
    {
        if (this.lineSpacing != lineSpacing) {
            this.lineSpacing = lineSpacing;
            reload();
        }
    }

    public int getTextSize()
    {
        return DEFAULT_POINT_SIZE;
    }

    public int getTextColor()
    {
        return Color.WHITE;
    }

    public int getBaselineAdjustment()
    {
        return baselineAdjustment;
    }

    public void setBaselineAdjustment(int baselineAdjustment)
    {
        if (this.baselineAdjustment != baselineAdjustment) {
            this.baselineAdjustment = baselineAdjustment;
            reload();
        }
    }

    /**
     * Cache of the split text, built lazily by getTextLines and cleared by setText.
     */
    protected String[] textLines = null;

    /**
     * Splits on each single CR or LF and trims every line; String.split drops trailing empty
     * strings, so "a \n\n b\n" gives ["a", "", "b"].
     */
    public String[] getTextLines()
    {
        if (textLines == null) {
            textLines = text.split("[\\r\\n]");
            for (int i = 0; i != textLines.length; i++)
                textLines[i] = textLines[i].trim();
        }

        return textLines;
    }

    public int getPaddingX()
    {
        return paddingX;
    }

    /**
     * Changing either padding reloads the bitmap with the new value.
     */
    public void setPaddingX(int paddingX)
    {
        if (this.paddingX != paddingX) {
            this.paddingX = paddingX;
            reload();
        }
    }

    public int getPaddingY()
    {
        return paddingY;
    }

    public void setPaddingY(int paddingY)
    {
        if (this.paddingY != paddingY) {
            this.paddingY = paddingY;
            reload();
        }
    }

    /**
     * Builds through the protected constructor, so the typeface is not resolved again here.
     */
    public ILayer copy()
    {
        // The copy shares this layer's typeface object and takes its offsets and export values.
        TextLayer layer = create(this.text, this.fontName, isCrop);
        layer.assign(this);
        layer.typeface = this.typeface;
        layer.ax = this.ax;
        layer.ay = this.ay;
        layer.aw = this.aw;
        layer.ah = this.ah;
        layer.outputPadX = this.outputPadX;
        layer.outputPadY = this.outputPadY;
        layer.outputBaselineAdjustment = this.outputBaselineAdjustment;
        return layer;
    }

    public int getType()
    {
        return CLASS_TYPE;
    }

    /**
     * Accepts this class's hash or any type the superclass accepts.
     */
    public boolean isOfType(int type)
    {
        return type == CLASS_TYPE || super.isOfType(type);
    }

    public static final String THUMBNAIL_TEXT = "Tt";

    /**
     * Adapter that lets TextBitmapLoader draw the sample "Tt" with this layer's padding, spacing,
     * baseline, typeface, size, alignment, transform and letter spacing, while keeping its own
     * source size.
     */
    protected class TextThumbnail implements TextBitmapLoader.ITextLayer
    {
        protected final String[] thumbnailTextLines = { "Tt" };

        /**
         * Set by the loader through setSourceSize and kept apart from the layer's own source size,
         * so rendering a thumbnail never triggers postSourceSizeChange.
         */
        protected int sourceWidth;
        protected int sourceHeight;

        public void onDestroy(ImageLoader.IBitmapLoader loader)
        {
        }

        public String[] getTextLines()
        {
            return thumbnailTextLines;
        }

        public int getPaddingX()
        {
            return paddingX;
        }

        public int getPaddingY()
        {
            return paddingY;
        }

        public int getLineSpacing()
        {
            return lineSpacing;
        }

        public int getBaselineAdjustment()
        {
            return baselineAdjustment;
        }

        /**
         * Reads the outer field directly, so it may be null and does not trigger the lazy creation
         * in the outer getTypeface.
         */
        public Typeface getTypeface()
        {
            return TextLayer.this.typeface;
        }

        public int getTextSize()
        {
            return TextLayer.this.getTextSize();
        }

        public int getTextColor()
        {
            return Color.WHITE;
        }

        public Paint.Align getTextAlignment()
        {
            return TextLayer.this.alignment;
        }

        public void getTransform(float[] outTransform)
        {
            TextLayer.this.getTransform(outTransform);
        }

        public float getSourceWidth()
        {
            return sourceWidth;
        }

        public float getSourceHeight()
        {
            return sourceHeight;
        }

        public void setSourceSize(int width, int height)
        {
            sourceWidth = width;
            sourceHeight = height;
        }

        public float getLetterSpacing()
        {
            return TextLayer.this.getLetterSpacing();
        }
    }

    public static final String TEXT_CLASS_NAME = "TextLayer";
    public static final String CROP_CLASS_NAME = "TextCropLayer";

    /**
     * Crop layers export under a different class name, which keeps the crop flag across a JSON
     * round trip.
     */
    public String getClassJsonName()
    {
        return isCrop() ? CROP_CLASS_NAME : TEXT_CLASS_NAME;
    }

    /**
     * Nests the parent's JSON, with a fixed "size" of 240, under "super", then adds the text keys.
     * Alignment maps LEFT to 0, CENTER to 1 and RIGHT to 2, the inverse of
     * setTextAlignment(JSONObject). Padding and baseline are written from the plain-key output
     * values, not the on-device ones.
     */
    protected JSONObject toJsonDerived(JSONObject json)
    {
        JSONObject parentJson = wrapParent(json);
        try {
            parentJson.put("size", 240);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject childJson = new JSONObject();
        try {
            childJson.put("super", parentJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // convert the parameters
        int alignment = 0;
        switch (getTextAlignment()) {
            case LEFT :
                alignment = 0;
                break;
            case CENTER :
                alignment = 1;
                break;
            case RIGHT :
                alignment = 2;
                break;
            default :
                Log.w(TAG, "Unrecognized alignment: " + getTextAlignment());
                alignment = 1;
                break;
        }

        // All puts share one try, so a failing put, such as a non-finite kerning, skips every key
        // after it.
        try {
            childJson.put(FONT_KEY, getFontName());
            childJson.put(TEXT_KEY, getText());
            childJson.put(ALIGNMENT_KEY, alignment);
            childJson.put(KERNING_KEY, getKerning());
            childJson.put(LINE_SPACING_KEY, getLineSpacing());
            childJson.put(PARAMETER_NAME_PADDING_X, outputPadX);
            childJson.put(PARAMETER_NAME_PADDING_Y, outputPadY);
            childJson.put(BASELINE_ADJUSTMENT, outputBaselineAdjustment);
            childJson.put(JSON_ORIGINAL_FRAME_KEY, getTextOriginalFrameString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return childJson;
    }

    /**
     * Takes the local offset from the layer centre to the top-left of the padded frame, shifted by
     * ax and ay. Example: source 200x100, aw 20, ah 10, ax 5, ay 0 gives (-115, -55) before
     * conversion to world space.
     */
    protected float[] getJsonTopLeftCorner()
    {
        return localVectorToWorldSpace(-0.5f * (getSourceWidth() + aw) - ax, -0.5f * (getSourceHeight() + ah) - ay);
    }

    public float getSourceWidth()
    {
        return sourceWidth;
    }

    public float getSourceHeight()
    {
        return sourceHeight;
    }

    /**
     * Notifies through postSourceSizeChange only when the size actually changes.
     */
    public void setSourceSize(int width, int height)
    {
        if (this.sourceWidth != width || this.sourceHeight != height) {
            this.sourceWidth = width;
            this.sourceHeight = height;
            postSourceSizeChange();
        }
    }

    public float getLetterSpacing()
    {
        return getKerning();
    }

    /**
     * Keeps the text up to the first newline; a newline at index 0 fails the > 0 test, so "\nabc"
     * is returned whole while "ab\ncd" gives "ab".
     */
    public String getTitle()
    {
        String title = getText();
        int newlineIndex = title.indexOf('\n');
        if (newlineIndex > 0)
            title = title.substring(0, newlineIndex);
        return title;
    }

    /**
     * Filled in through setSourceSize; the JSON frame and corner calculations depend on these
     * values.
     */
    protected int sourceWidth;
    protected int sourceHeight;

    /**
     * Runs the thumbnail through an asynchronous loader over a fresh TextThumbnail, whose source
     * size starts at 0.
     */
    public IImageLoader createThumbnailLoader(IImageLoader.IImageHandler imageHandler)
    {
        return ImageLoader.createAsyncLoader(new TextBitmapLoader(new TextThumbnail()), imageHandler);
    }

    protected ImageLoader.IBitmapLoader newLoader()
    {
        return newFullscreenLoader();
    }

    /**
     * The fullscreen loader reads text and style straight from this layer.
     */
    protected FullscreenImageLoader.IFullscreenBitmapLoader newFullscreenLoader()
    {
        return new TextBitmapLoader(this);
    }

    public boolean isCrop() {
        return isCrop;
    }

    public boolean isRenderingThumbnail() {
        return false;
    }

    /**
     * Always returns true. A missing "text" key leaves the current text. When the font name
     * differs, fontName is set before the lookup, so if no element matches, the name changes but
     * the old typeface is kept.
     */
    public boolean update(Realm realm, AssetManager assetManager, JSONObject json, ElementType type, int widthPixels, int heightPixels) {
        updateLayer(json, widthPixels, heightPixels);

        try {
            setText(json.getString(TEXT_KEY));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // only update font if it changed
        if (json.has(FONT_KEY)) {
            String fontName = null;
            try {
                fontName = json.getString(FONT_KEY);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (fontName != null)  {
                if (this.fontName == null || ! this.fontName.equals(fontName)) {
                    this.fontName = fontName;
                    // A found element replaces the typeface and also applies its parameter string,
                    // which can change ax and ay.
                    IElement element = ElementWrapper.getElement(realm, this.fontName, type);
                    if (element != null)
                        update(realm, element, assetManager);
                }
            }
        }

        // update the font frame to properly position text
        recenterFromOldCenter(json);

        // update alignment
        setTextAlignment(json);
        return true;
    }

    /**
     * Parses the {{x1, y1}, {x2, y2}} original frame string, determines its old center and recenters the layer about it.
     */
    protected void recenterFromOldCenter(JSONObject json)
    {
        // only update if json has originalFrame
        if (! json.has(JSON_ORIGINAL_FRAME_KEY))
            return;

        // Reads width and height from the frame and ignores its origin; the old centre is half the
        // size plus (ax, ay). Example: "{{0, 0}, {300, 120}}" with ax 4, ay -2 gives centre (154,
        // 58).
        String value;
        try {
            value = json.getString(JSON_ORIGINAL_FRAME_KEY);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        double[] rect = new double[4];
        // The pattern has no sign, so "-5" reads as 5; fewer than four numbers leave the remaining
        // entries 0.
        Pattern pattern = Pattern.compile("\\d+\\.?\\d*"); // matches "12", "435.", "0.1", etc
        Matcher matcher = pattern.matcher(value);
        int count = 0;
        // Stops after four numbers, so any further numbers in the string are ignored.
        while (matcher.find() && count != rect.length) {
            String s = matcher.group();
            try {
                rect[count] = Double.parseDouble(s);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return;
            }

            ++count;
        }

        float width = (float) (rect[2] - rect[0]);
        float height = (float) (rect[3] - rect[1]);

        float centerX = 0.5f * width + ax;
        float centerY = 0.5f * height + ay;

        recenterFromOldCenter(centerX, centerY);
    }

    /**
     * Integer 0, 1 and 2 map to LEFT, CENTER and RIGHT; any other integer is logged and a
     * non-integer value returns, both leaving the alignment unchanged.
     */
    protected void setTextAlignment(JSONObject json)
    {
        // update alignment
        if (json.has(ALIGNMENT_KEY)) {
            int align;
            try {
                align = json.getInt(ALIGNMENT_KEY);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }

            Paint.Align alignment;
            switch (align) {
                case 0 :
                    alignment = Paint.Align.LEFT;
                    break;
                case 1 :
                    alignment = Paint.Align.CENTER;
                    break;
                case 2 :
                    alignment = Paint.Align.RIGHT;
                    break;
                default :
                    Log.w(TAG, "Could not recognize alignment value " + align);
                    return;
            }

            setTextAlignment(alignment);
        }
    }

    /**
     * A null or empty parameter string leaves every parameter as it is.
     */
    protected void updateParameters(IElement element) {
        String parameters = element.getParamsString();
        if (parameters != null && parameters.length() != 0)
            setParameters(parameters);
    }

    /**
     * Sets the pack name only when the element's pack is found in the same Realm.
     */
    protected void updatePackTitle(Realm realm, IElement element) {
        String packId = element.getPackId();
        IPack pack = PackWrapper.getRealmPack(realm, packId);
        if (pack != null) {
            String packName = pack.getTitle();
            setPack(packName);
        }
    }

    /**
     * Elements embedded in the app count as not downloaded; all others count as downloaded.
     */
    protected void updateIsDownloaded(IElement element) {
        setIsDownloaded(! element.isEmbedded());
    }

    /**
     * Exported layers use the font name as their title rather than the text.
     */
    public String getJsonTitle() {
        return getFontName();
    }

    /**
     * Locale.US fixes the decimal point as '.', which recenterFromOldCenter's pattern parses.
     * Example: source 200x100 with aw 20, ah 10 gives "{{0.000000, 0.000000}, {220.000000,
     * 110.000000}}", read back as width 220 and height 110.
     */
    public String getTextOriginalFrameString() {
        return String.format(Locale.US, "{{%f, %f}, {%f, %f}}", 0.0f, 0.0f, getSourceWidth() + aw, getSourceHeight() + ah);
    }

    /**
     * Text goes through setText so line endings are normalised and the line cache is cleared; crop
     * layers get a 640 logical pixel size limit.
     */
    public TextLayer(String text, String fontName, Typeface typeface, boolean isCrop)
    {
        setText(text);

        this.fontName = fontName;
        this.typeface = typeface;

        this.isCrop = isCrop;
        if (isCrop())
            maxSizeLogicalPixels = 640.0f;
    }

    /**
     * Leaves the typeface null, so getTypeface builds it from fontName on first use.
     */
    protected TextLayer(String text, String fontName, boolean isCrop)
    {
        setText(text);

        this.fontName = fontName;

        this.isCrop = isCrop;
        if (isCrop())
            maxSizeLogicalPixels = 640.0f;
    }
}
