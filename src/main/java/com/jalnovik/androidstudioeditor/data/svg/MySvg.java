/*
 * Loads an SVG file through a NativeSvg handle, records it into an Android Picture and wraps that
 * picture with the document's canvas rectangle, limits rectangle and single-color information.
 * parse gets a handle, optionally collects unsupported element names, reads both rectangles and
 * the color, resolves AUTODETECT, then records the picture and frees the handle in a finally
 * block. Drawing walks the shape tree depth first: each node's segments are rebuilt in one reused
 * Path and filled, then stroked, with one reused Paint before its children are drawn. The finished
 * object only reports the stored values.
 */
package com.jalnovik.androidstudioeditor.data.svg;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.io.File;
import java.util.Collection;

/**
 * A thin wrapper around a Picture object parsed from an SVG to allow for
 * logging and reporting of limits.
 */
public class MySvg
{
    private static final String TAG = "MySvg";
    
    /**
     * Read from the document's canvas bounds; its width and height, cut to ints, set the size of
     * the recorded picture.
     */
    @NonNull
    protected final RectF canvasSize;
    
	/**
	 * The limits as specified in the SVG in the format (left, top, right, bottom)
	 */
    @NonNull
	protected final RectF limits;
	
    @NonNull
	protected final Picture picture;
	
	protected final int color;
	protected final boolean isSingleColor;
	
	public MySvg(@NonNull Picture picture, @NonNull RectF canvasSize, @NonNull RectF limits, int color, boolean isSingleColor)
	{
        this.picture = picture;
		this.canvasSize = canvasSize;
		this.limits = limits;
		this.color = color;
		this.isSingleColor = isSingleColor;
	}
	
	/**
	 * Returns the Picture that was recorded from the SVG.
	 */
	public Picture renderToPicture()
    {
        return picture;
    }
	
    public float getCanvasWidth()
    {
        return canvasSize.width();
    }

    public float getCanvasHeight()
    {
        return canvasSize.height();
    }

    public float getLimitWidth()
    {
        return limits.width();
    }

    public float getLimitHeight()
    {
        return limits.height();
    }

	/**
	 * Returns the color of the SVG or returns -1 if the SVG is not a single solid color (as indicated by isSingleColor())
	 */
	public int getColor()
    {
        return color;
    }

	/**
	 * Tests if the SVG consists of a single solid color that can e.g. be styled with a ColorFilter with a single set color.
	 */
	public boolean isSingleColor()
    {
        return isSingleColor;
    }

	public enum ColorType
	{
		STICKER,	// full-color sticker
		WHITE,		// single color sticker where we want all visible parts to be white
		AUTODETECT; // check if the svg is a single color, if yes, use WHITE, if no, use STICKER
	}
    
    /**
     * Uses the file's absolute path and collects no unsupported element names.
     */
    @Nullable
    public static MySvg parse(@NonNull File file, ColorType colorType, boolean autocenter)
    {
        return parse(file.getAbsolutePath(), colorType, autocenter);
    }
    
    @Nullable
    public static MySvg parse(@NonNull String filepath, @NonNull ColorType colorType, boolean autocenter)
    {
        return parse(filepath, colorType, autocenter, null);
    }
	
    /**
     * Same as the String form, given the file's absolute path.
     */
    @Nullable
    public static MySvg parse(@NonNull File file, @NonNull ColorType colorType, boolean autocenter, @Nullable Collection<String> unsupportedElementNames)
    {
        return parse(file.getAbsolutePath(), colorType, autocenter, unsupportedElementNames);
    }

    @Nullable
	public static MySvg parse(@NonNull String filepath, @NonNull ColorType colorType, boolean autocenter, @Nullable Collection<String> unsupportedElementNames)
    {
        Log.d(TAG, "Started to parse " + filepath);
        long handler = NativeSvg.parse(filepath);
        // A zero handle means the document could not be parsed, so null is returned and nothing
        // else is queried.
        if (handler == 0)
        {
            // the svg document could not be parsed
            return null;
        }
        Log.d(TAG, "Finished parsing " + filepath);

        // Names are appended to the caller's collection without clearing it first; a null name is
        // logged and skipped, so fewer names than the reported count may be added.
        if (unsupportedElementNames != null)
        {
            int numberOfUnsupportedElementNames = NativeSvg.getUnsupportedElementNamesCount(handler);
            for (int i = 0; i != numberOfUnsupportedElementNames; ++i)
            {
                String name = NativeSvg.getUnsupportedElementName(handler, i);
                if (name == null)
                {
                    Log.w(TAG, "Failed to get unsupported element name number " + i + ". There should be " + numberOfUnsupportedElementNames + " unsupported element names.");
                }
                else
                {
                    unsupportedElementNames.add(name);
                }
            }
        }

        float canvasLeft = NativeSvg.getCanvasLeft(handler);
        float canvasTop = NativeSvg.getCanvasTop(handler);
        float canvasRight = NativeSvg.getCanvasRight(handler);
        float canvasBottom = NativeSvg.getCanvasBottom(handler);

        float limitsLeft = NativeSvg.getLimitLeft(handler);
        float limitsTop = NativeSvg.getLimitTop(handler);
        float limitsRight = NativeSvg.getLimitRight(handler);
        float limitsBottom = NativeSvg.getLimitBottom(handler);

        // RectF takes left, top, right, bottom, so width() is right minus left; e.g. a canvas from
        // 0,0 to 100,50 gives a 100 by 50 picture.
        RectF canvasSize = new RectF(canvasLeft, canvasTop, canvasRight, canvasBottom);
        RectF limits = new RectF(limitsLeft, limitsTop, limitsRight, limitsBottom);

        Log.d(TAG, "Will make picture for " + filepath);
        boolean isSingleColor = NativeSvg.isSingleColor(handler);
        int color = isSingleColor ? NativeSvg.getSingleColor(handler) : -1;

        // AUTODETECT is replaced before drawing, so drawing only sees STICKER or WHITE; e.g. a
        // single-color SVG with AUTODETECT is drawn all white, and an explicit STICKER or WHITE
        // passes through unchanged.
        switch (colorType)
        {
            case AUTODETECT:
                colorType = isSingleColor ? ColorType.WHITE : ColorType.STICKER;
                break;
            default:
                break;
        }
        Picture picture;
        try
        {
            // The int casts cut the canvas size toward zero, e.g. 99.7 becomes 99; limits are
            // passed only when autocenter is set.
            picture = createPicture(handler, (int)canvasSize.width(), (int)canvasSize.height(), colorType, autocenter ? limits : null);
        }
        finally
        {
            // The handle is destroyed even if drawing throws, and only after all tree and fill
            // pointers taken from it have been used.
            NativeSvg.destroy(handler);
        }
        Log.d(TAG, "Finished picture for " + filepath);
        Log.d(TAG, "MySvg finished for " + filepath);
        // color and isSingleColor describe the document itself, not the ColorType it was drawn
        // with.
        return new MySvg(picture, canvasSize, limits, color, isSingleColor);
    }

    /**
     * @param limits If non-null, the picture will have the limits centered.
     * If null, then the whole SVG (as specified with the width/height
     * attributes) will fit the picture.
     */
    protected static Picture createPicture(long svg, int width, int height, ColorType colorType, @Nullable RectF limits)
    {
        Picture picture = new Picture();
        Canvas canvas = picture.beginRecording(width, height);
        if (limits != null)
        {
            // Centers the limits box: e.g. width 100 and limits from 10 to 50 give offsetX 30 and
            // a shift of 30 - 10 = 20, so the limits land at 30 to 70.
            float offsetX = (width - limits.width()) * 0.5f;
            float offsetY = (height - limits.height()) * 0.5f;
            canvas.translate(offsetX - limits.left, offsetY - limits.top);
        }
        try
        {
            drawSvg(svg, canvas, colorType);
        }
        finally
        {
            // Ends recording even when drawing throws; the exception still reaches parse.
            picture.endRecording();
        }
        return picture;
	}

    ///////////////////////////////////////////////
    /// Methods to draw an SVG document on a Canvas
    ///////////////////////////////////////////////
    
	protected static void drawSvg(long svg, Canvas canvas, ColorType colorType)
	{
		// One Paint and one Path are made per picture and reused for every node; anti-aliasing
		// applies to all drawing.
		Paint paint = new Paint();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		Path path = new Path();
		drawSvg(svg, canvas, paint, path, colorType);
	}
	
	protected static void drawSvg(long svg, Canvas canvas, Paint paint, Path path, ColorType colorType)
	{
		long tree = NativeSvg.getTreeRoot(svg);
		drawTree(tree, canvas, paint, path, colorType);
	}

	protected static void drawTree(long tree, Canvas canvas, Paint paint, Path path, ColorType colorType)
	{
		// A node's own shape is drawn before its children, so children paint over their parent.
		drawTreeShape(tree, canvas, paint, path, colorType);
		drawTreeChildren(tree, canvas, paint, path, colorType);
	}
	
	private static void drawTreeShape(long tree, Canvas canvas, Paint paint, Path path, ColorType colorType)
	{
		// Clears the segments left by the previous node while keeping the Path's storage.
		path.rewind();
		final boolean hasPath = addSvgTreeShapeToPath(tree, path);
		if (hasPath)
		{
            // Multiplying by 255 maps a 0 to 1 alpha onto Paint's 0 to 255 scale; e.g. 0.5 gives
            // 127 after truncation.
            final int treeAlpha = (int)(255*NativeSvg.getTreeAlpha(tree));

            long fillPtr = NativeSvg.getTreeFill(tree);
			// A zero pointer means no fill, so only a stroke can be drawn for this node.
			if (fillPtr != 0)
            {
                if (colorType == ColorType.WHITE)
                {
                    paint.setColor(Color.WHITE);
                }
                else
                {
                    setFill(paint, fillPtr);
                }

                // For a plain color the paint's own alpha is scaled by the tree alpha, e.g. 200
                // with tree alpha 127 gives 200*127/255 = 99; with a shader the tree alpha
                // replaces it.
                paint.setAlpha(paint.getShader() == null ? paint.getAlpha() * treeAlpha / 255 : treeAlpha);
                canvas.drawPath(path, paint);
            }

            long strokePtr = NativeSvg.getTreeStrokeFill(tree);
            if (strokePtr != 0)
            {
                final float STROKE_WIDTH = NativeSvg.getTreeStrokeWidth(tree);
                // Strokes of zero or negative width are not drawn.
                if (STROKE_WIDTH > 0)
                {
                    if (colorType == ColorType.WHITE)
                    {
                        paint.setColor(Color.WHITE);
                    }
                    else
                    {
                        setFill(paint, strokePtr);
                    }

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(STROKE_WIDTH);

                    paint.setAlpha(paint.getShader() == null ? paint.getAlpha() * treeAlpha / 255 : treeAlpha);
                    canvas.drawPath(path, paint);

                    // The Paint is shared, so the style goes back to FILL for the next node's
                    // fill.
                    paint.setStyle(Paint.Style.FILL);
                }
            }
		}
	}

	/**
	 * Set the fill of the paint to the fill specified by fillPtr
	 */
	private static void setFill(Paint paint, long fillPtr)
	{
		// The type code picks how color or shader is set; an unknown code leaves the paint as the
		// previous node left it.
		final int TYPE = NativeSvg.getFillType(fillPtr);
		switch (TYPE)
		{
			case 0: // solid
				setSolidFill(paint, fillPtr);
				break;
			case 1: // linear gradient
				setLinearGradientFill(paint, fillPtr);
				break;
			case 2: // radial gradient
				setRadialGradientFill(paint, fillPtr);
				break;

			default:
				// Unknown fill type
		}

		// TODO add support for other fill types
	}

	private static void setSolidFill(Paint paint, long fillPtr)
	{
		// Clearing the shader matters because the Paint is reused; a gradient from an earlier node
		// would otherwise cover the solid color.
		paint.setShader(null);
		int color = NativeSvg.getSolidFillColor(fillPtr);
		paint.setColor(color);
	}

	private static void setLinearGradientFill(Paint paint, long fillPtr)
	{
		// The stop count sizes both arrays, which getGradientStopInfo fills in place with one
		// color and one offset per stop.
		int stopsCount = NativeSvg.getLinearGradientFillStopCount(fillPtr);
		int[] stopColors = new int[stopsCount];
		float[] stopOffsets = new float[stopsCount];
		NativeSvg.getGradientStopInfo(fillPtr, stopColors, stopOffsets);

		// CLAMP repeats the end stop colors beyond the gradient's ends.
		LinearGradient gradient = new LinearGradient(
				NativeSvg.getLinearGradientFillX1(fillPtr),
				NativeSvg.getLinearGradientFillY1(fillPtr),
				NativeSvg.getLinearGradientFillX2(fillPtr),
				NativeSvg.getLinearGradientFillY2(fillPtr),
				stopColors,
				stopOffsets,
				Shader.TileMode.CLAMP
		);

		float[] matrixValues = new float[9];
		NativeSvg.getLinearGradientFillTransform(fillPtr, matrixValues);
		setShaderTransform(gradient, matrixValues);

		paint.setShader(gradient);
	}

	private static void setRadialGradientFill(Paint paint, long fillPtr)
	{
		int stopsCount = NativeSvg.getRadialGradientFillStopCount(fillPtr);
		int[] stopColors = new int[stopsCount];
		float[] stopOffsets = new float[stopsCount];
		NativeSvg.getGradientStopInfo(fillPtr, stopColors, stopOffsets);

		// Built from a center and radius; stops and transform are handled as in the linear case.
		RadialGradient gradient = new RadialGradient(
				NativeSvg.getRadialGradientFillCX(fillPtr),
				NativeSvg.getRadialGradientFillCY(fillPtr),
				NativeSvg.getRadialGradientFillRadius(fillPtr),
				stopColors,
				stopOffsets,
				Shader.TileMode.CLAMP
		);

		float[] matrixValues = new float[9];
		NativeSvg.getRadialGradientFillTransform(fillPtr, matrixValues);
		setShaderTransform(gradient, matrixValues);

		paint.setShader(gradient);
	}

	private static void setShaderTransform(Shader shader, float[] matrixValues)
	{
		Matrix matrix = new Matrix();
		// Matrix.setValues reads the nine values as a 3x3 matrix in row-major order; as the local
		// matrix it transforms the gradient's coordinates.
		matrix.setValues(matrixValues);
		shader.setLocalMatrix(matrix);
	}

	private static boolean addSvgTreeShapeToPath(long tree, Path path)
	{
		// No segments means false, so drawTreeShape draws nothing for this node, though its
		// children are still drawn.
		int nodesCount = NativeSvg.getTreeNumberOfNodes(tree);
		if (nodesCount == 0)
		{
			return false;
		}
		else
		{
			for (int i = 0; i != nodesCount; ++i)
			{
				long node = NativeSvg.getTreeNode(tree, i);
				addSvgNodeToPath(node, path);
			}
			// close ends the current contour, the one started by the last moveTo, once all
			// segments are added.
			path.close();
			return true;
		}
	}

	private static void addSvgNodeToPath(long node, Path path)
	{
		int nodeType = NativeSvg.getNodeType(node);
		// The node point is read for every type; extra fields are read by index only for curves,
		// circles and ellipses.
		float px = NativeSvg.getNodePointX(node);
		float py = NativeSvg.getNodePointY(node);
		switch (nodeType)
		{
			case 1: // move to
				path.moveTo(px, py);
				break;

			case 2: // line to
				path.lineTo(px, py);
				break;

			case 5: // cubic curve
			{
				// Fields 0 to 3 are the two control points; the node point is where the curve
				// ends.
				float cp1x = NativeSvg.getNodeFieldFloat(node, 0);
				float cp1y = NativeSvg.getNodeFieldFloat(node, 1);
				float cp2x = NativeSvg.getNodeFieldFloat(node, 2);
				float cp2y = NativeSvg.getNodeFieldFloat(node, 3);
				path.cubicTo(cp1x, cp1y, cp2x, cp2y, px, py);
				break;
			}

			case 6: // circle
			{
				float r = NativeSvg.getNodeFieldFloat(node, 0);
				path.addCircle(px, py, r, Path.Direction.CW);
				break;
			}

			case 7: // ellipse
			{
				float rx = NativeSvg.getNodeFieldFloat(node, 0);
				float ry = NativeSvg.getNodeFieldFloat(node, 1);
				// e.g. center 10,20 with rx 5 and ry 3 gives the oval from 5,17 to 15,23.
				path.addOval(new RectF(px - rx, py - ry, px + rx, py + ry), Path.Direction.CW);
				break;
			}

			// Other types add nothing to the path, though their point was already read.
			default:
				// Unknown node type
		}

		// TODO add support for other node types
	}

	private static void drawTreeChildren(long tree, Canvas canvas, Paint paint, Path path, ColorType colorType)
	{
		// Recursing through drawTree gives a depth-first walk; children are drawn in index order,
		// so later ones paint over earlier ones.
		int childrenCount = NativeSvg.getTreeNumberOfChildren(tree);
		for (int i = 0; i != childrenCount; ++i)
		{
			long childTree = NativeSvg.getTreeChild(tree, i);
			drawTree(childTree, canvas, paint, path, colorType);
		}
	}
}
