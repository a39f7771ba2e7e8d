/*
 * Renders a text layer's lines into bitmaps. Both load methods take a snapshot of the text, paint
 * settings, padding and spacing under the layer's lock. They measure a box from the widest line
 * and the height of a fixed test string, draw each line at a constant pitch, and store the
 * measured box on the layer as its source size. loadImage scales the box to the requested height
 * within the scratch limits, while loadFullscreenImage draws through the layer transform mapped
 * onto the screen. The Paint, Canvas, Rect and matrix fields are shared scratch state, and the
 * synchronized load methods serialise their use.
 */
package com.jalnovik.androidstudioeditor.imageloading.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.Nullable;

import com.jalnovik.androidstudioeditor.data.Transform;
import com.jalnovik.androidstudioeditor.imageloading.base.FullscreenImageLoader;
import com.jalnovik.androidstudioeditor.imageloading.base.ImageLoader;

public class TextBitmapLoader implements FullscreenImageLoader.IFullscreenBitmapLoader {

    protected ITextLayer layer;
    protected final Paint paint = new Paint();
    protected Canvas drawingCanvas = null;
    protected final float[] transform = Transform.create();
    protected final float[] matrixValues = new float[9];
    protected final Matrix canvasMatrix = new Matrix();
    protected final Rect tempRect = new Rect();

    public TextBitmapLoader(ITextLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onDestroy(ImageLoader imageLoader) {
        if (layer != null) {
            layer.onDestroy(this);
            layer = null;
        }
    }

    @Override
    public boolean canLoadImage() {
        return true;
    }

    @Override
    public int getDefaultWidth() {
        // A stored source width of zero means the box has not been measured yet, so calculateSize
        // measures and stores it first.
        if (layer.getSourceWidth() == 0) {
            calculateSize();
        }
        return (int) layer.getSourceWidth();
    }

    @Override
    public int getDefaultHeight() {
        if (layer.getSourceHeight() == 0) {
            calculateSize();
        }
        return (int) layer.getSourceHeight();
    }

    @Override
    public void getTransformFromUnitSquare(float[] transform) {
        layer.getTransform(transform);

        final int textBoxWidth;
        final int textBoxHeight;
        // Both sizes are read under the loader's lock so that they come from the same measuring
        // pass and do not interleave with a load method using the shared paint.
        synchronized (this) {
            textBoxWidth = getDefaultWidth();
            textBoxHeight = getDefaultHeight();
        }

        Transform.scale(transform, textBoxWidth, textBoxHeight);
    }

    protected static final String EM_STANDARD = "M";
    /**
     * The bounds of this string cover capitals, descenders and accented letters, which gives a
     * line height that does not depend on the actual text.
     */
    protected static final String TEST_EFFECTIVE_LINE_HEIGHT = getTestHeightLine();

    public static String getTestHeightLine() {
        // Upper- and lower-case Latin letters, followed by the characters U+00C0 to U+00FF
        String cs = "";
        for (char c = 'A'; c <= 'Z'; c++)
            cs += c;
        for (char c = 'a'; c <= 'z'; c++)
            cs += c;
        for (char c = '\u00c0'; c <= '\u00ff'; c++)
            cs += c;
        return cs;
    }

    @Nullable
    @Override
    public synchronized Bitmap loadImage(int outWidth, int outHeight, int maxScratchWidth, int maxScratchHeight) {
        final String[] textLines;
        final int paddingX;
        final int paddingY;
        final int baselineAdjustment;
        final int lineSpacing;

        synchronized (layer) {
            preparePaint();
            textLines = layer.getTextLines();
            paddingX = layer.getPaddingX();
            paddingY = layer.getPaddingY();
            baselineAdjustment = layer.getBaselineAdjustment();
            lineSpacing = layer.getLineSpacing();
        }

        final int textBoxWidth = calculateTextBoxWidth(textLines, paddingX);
        calculateTestTextBounds();
        final int lineHeight = getCalculatedHeight();
        final int textOffsetY = getCalculatedTextOffsetY();
        final int textBoxHeight = calculateTextBoxHeight(textLines, lineHeight, lineSpacing, paddingY);

        // The scale maps the stored source height, or the freshly measured box height when none is
        // stored yet, onto outHeight; e.g. a height of 100 with outHeight 50 gives 0.5.
        float currentPaintScale = outHeight / (layer.getSourceHeight() != 0 ? layer.getSourceHeight() : (float) textBoxHeight);

        int imageWidth = (int) (textBoxWidth * currentPaintScale);
        // An oversize width resets the scale from the width limit, and the height is then derived
        // from that scale; if the height still overflows, both are recomputed from the height
        // limit. E.g. box 400x100 with outHeight 200 gives scale 2 and width 800, and with
        // maxScratchWidth 600 the scale drops to 1.5 and the height to 150.
        if (imageWidth > maxScratchWidth) {
            imageWidth = maxScratchWidth;
            currentPaintScale = imageWidth / (float) textBoxWidth;
        }

        int imageHeight = (int) (textBoxHeight * currentPaintScale);
        if (imageHeight > maxScratchHeight) {
            imageHeight = maxScratchHeight;
            currentPaintScale = imageHeight / (float) textBoxHeight;
            imageWidth = (int) (textBoxWidth * currentPaintScale);
        }

        final Bitmap bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);

        prepareCanvas(bitmap, currentPaintScale);

        drawText(textBoxWidth, paddingX, paddingY, textOffsetY, lineHeight, lineSpacing, baselineAdjustment, textLines);

        synchronized (layer) {
            // The size is stored after drawing so getDefaultWidth and getDefaultHeight can reuse
            // it without measuring again.
            layer.setSourceSize(textBoxWidth, textBoxHeight);
        }

        return bitmap;
    }

    @Override
    public boolean isThumbnail() {
        return false;
    }

    @Override
    public synchronized Bitmap loadFullscreenImage(int screenOriginWidth, int screenOriginHeight, int outWidth, int outHeight) {
        prepareMatrix(screenOriginWidth, screenOriginHeight, outWidth, outHeight);

        final String[] textLines;
        final int paddingX;
        final int paddingY;
        final int baselineAdjustment;
        final int lineSpacing;
        synchronized (layer) {
            preparePaint();
            textLines = layer.getTextLines();
            paddingX = layer.getPaddingX();
            paddingY = layer.getPaddingY();
            baselineAdjustment = layer.getBaselineAdjustment();
            lineSpacing = layer.getLineSpacing();
        }

        final int textBoxWidth = calculateTextBoxWidth(textLines, paddingX);
        calculateTestTextBounds();
        final int lineHeight = getCalculatedHeight();
        final int textOffsetY = getCalculatedTextOffsetY();
        final int textBoxHeight = calculateTextBoxHeight(textLines, lineHeight, lineSpacing, paddingY);

        // The box is centred on the origin, which matches the half-output translation in
        // prepareMatrix, so the layer transform places the text by its centre.
        final float left = -(textBoxWidth / 2f);
        final float top = -(textBoxHeight / 2f);

        final Bitmap bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);

        prepareCanvas(bitmap, canvasMatrix);

        drawText(textBoxWidth, left, top, paddingX, paddingY, textOffsetY, lineHeight, lineSpacing, baselineAdjustment, textLines);

        synchronized (layer) {
            layer.setSourceSize(textBoxWidth, textBoxHeight);
        }

        return bitmap;
    }

    protected void prepareMatrix(int screenOriginWidth, int screenOriginHeight, int outWidth, int outHeight) {
        // Put the layer's own matrix into the canvas matrix
        layer.getTransform(transform);
        // Unlike getTransformFromUnitSquare, this transform is not scaled by the box size, because
        // the text is drawn in unscaled box units around the origin.
        Transform.copyToCanvasMatrixValues(transform, matrixValues);
        canvasMatrix.setValues(matrixValues);

        // Then translate and scale it to fit in the screen
        float rateX = outWidth / (float) screenOriginWidth;
        float rateY = outHeight / (float) screenOriginHeight;
        canvasMatrix.postScale(rateX, rateY);
        canvasMatrix.postTranslate(outWidth * 0.5f, outHeight * 0.5f);
    }

    protected void preparePaint() {
        paint.setTypeface(layer.getTypeface());
        paint.setTextSize(layer.getTextSize());
        paint.setColor(layer.getTextColor());
        paint.setTextAlign(layer.getTextAlignment());

        // setLetterSpacing exists only from API 21 and takes ems, so the layer's value is divided
        // by the measured width of "M"; e.g. 6 with an "M" 12 pixels wide gives 0.5 em.
        if (Build.VERSION.SDK_INT >= 21) {
            paint.getTextBounds(EM_STANDARD, 0, EM_STANDARD.length(), tempRect);
            paint.setLetterSpacing(layer.getLetterSpacing() / tempRect.width());
        }
    }

    protected void setCanvasTarget(Bitmap bitmap) {
        if (drawingCanvas == null) {
            drawingCanvas = new Canvas(bitmap);
            drawingCanvas.drawPaint(paint);
        } else {
            drawingCanvas.setBitmap(bitmap);
        }
        // Clearing with mode CLEAR makes every pixel transparent before any text is drawn.
        drawingCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
    }

    protected void prepareCanvas(Bitmap bitmap, float currentPaintScale) {
        setCanvasTarget(bitmap);
        // The matrix is reset first because a fullscreen render may have left the layer matrix on
        // the shared canvas.
        drawingCanvas.setMatrix(null);
        drawingCanvas.scale(currentPaintScale, currentPaintScale);
    }

    protected void prepareCanvas(Bitmap bitmap, Matrix canvasMatrix) {
        setCanvasTarget(bitmap);
        drawingCanvas.setMatrix(canvasMatrix);
    }

    protected float getTextX(int textBoxWidth, int paddingX) {
        // x is the anchor for the paint's alignment: right-aligned text ends half the horizontal
        // padding from the right edge, left-aligned text starts half of it from the left, and
        // centred text sits mid-box, so paddingX is split between both sides.
        switch (paint.getTextAlign()) {
            case RIGHT:
                return textBoxWidth - paddingX / 2f;

            case LEFT:
                return paddingX / 2f;

            case CENTER:
            default:
                return textBoxWidth / 2f;
        }
    }

    protected int getTextY(int paddingY, int textOffsetY, int baselineAdjustment) {
        // The first baseline sits half the vertical padding down, plus the test string's ascent,
        // minus the layer's adjustment; e.g. paddingY 10, offset 30 and adjustment 2 give 5 + 30 -
        // 2 = 33.
        return (paddingY >> 1) + textOffsetY - baselineAdjustment;
    }

    protected void drawText(int textBoxWidth, int paddingX, int paddingY, int textOffsetY, int lineHeight, int lineSpacing, int baselineAdjustment, String[] textLines) {
        drawText(textBoxWidth, 0f, 0f, paddingX, paddingY, textOffsetY, lineHeight, lineSpacing, baselineAdjustment, textLines);
    }

    protected void drawText(int textBoxWidth, float left, float top, int paddingX, int paddingY, int textOffsetY, int lineHeight, int lineSpacing, int baselineAdjustment, String[] textLines) {
        final float x = left + getTextX(textBoxWidth, paddingX);
        float y = top + getTextY(paddingY, textOffsetY, baselineAdjustment);
        // Every line moves down by the same pitch, the test string's height plus the spacing,
        // whatever glyphs the line itself has.
        final int lineOffset = lineHeight + lineSpacing;

        for (String line : textLines) {
            drawingCanvas.drawText(line, x, y, paint);
            y += lineOffset;
        }
    }

    protected int calculateTextBoxWidth(String[] textLines, int paddingX) {
        // With no lines the width is just the padding, and it is at least 1.
        if (textLines.length == 0) {
            return Math.max(1, paddingX);
        }
        // Starting at 1 keeps the text width positive even when every line measures as empty.
        int textXSize = 1;
        for (String text : textLines) {
            textXSize = Math.max(textXSize, (int) Math.ceil(paint.measureText(text)));
        }
        return textXSize + paddingX;
    }

    protected int calculateTextBoxHeight(String[] textLines, int lineHeight, int lineSpacing, int paddingY) {
        // At least one line is counted, so empty text still gets one line's height; e.g. 3 lines
        // of height 20 with spacing 5 and padding 10 give 60 + 10 + 10 = 80.
        int numLines = Math.max(textLines.length, 1);
        return  lineHeight * numLines + (numLines - 1) * lineSpacing + paddingY;
    }

    protected void calculateTestTextBounds() {
        paint.getTextBounds(TEST_EFFECTIVE_LINE_HEIGHT, 0, TEST_EFFECTIVE_LINE_HEIGHT.length(), tempRect);
    }

    protected int getCalculatedHeight() {
        return tempRect.height();
    }

    protected int getCalculatedTextOffsetY() {
        // getTextBounds measures from the baseline, so top is negative above it, and its negation
        // is the distance from the top of the tallest test glyph down to the baseline.
        return -tempRect.top;
    }

    protected void calculateSize() {
        // Measures the box the same way the load methods do, but without drawing, and stores it on
        // the layer for the default size getters.
        preparePaint();

        int textBoxWidth = calculateTextBoxWidth(layer.getTextLines(), layer.getPaddingX());
        calculateTestTextBounds();
        int textBoxHeight = calculateTextBoxHeight(layer.getTextLines(), getCalculatedHeight(), layer.getLineSpacing(), layer.getPaddingY());

        layer.setSourceSize(textBoxWidth, textBoxHeight);
    }

    public interface ITextLayer {
        void onDestroy(ImageLoader.IBitmapLoader bitmapLoader);

        int getTextSize();

        String[] getTextLines();

        float getSourceWidth();

        float getSourceHeight();

        void setSourceSize(int sourceWidth, int sourceHeight);

        int getPaddingX();

        int getLineSpacing();

        int getPaddingY();

        int getBaselineAdjustment();

        int getTextColor();

        Paint.Align getTextAlignment();

        Typeface getTypeface();

        void getTransform(float[] transform);

        float getLetterSpacing();
    }
}
