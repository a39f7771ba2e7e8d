// Stands in for NativeSvg, the binding to the native svg_parser library, which cannot be had here
// (loading it throws UnsatisfiedLinkError): the library is not loaded, and parse makes a tree of its
// own from the SVG file's root element, its canvas and limits the root's viewBox (else its width
// and height) and no drawable nodes. So an SVG overlay gets its size and draws nothing, as GL draws
// nothing (see StandInGLSurfaceView). Only the calls MySvg makes. A Robolectric shadow, named in
// robolectric.properties.
package com.dravitia.designforce;

import android.util.Xml;

import com.jalnovik.androidstudioeditor.data.svg.NativeSvg;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.xmlpull.v1.XmlPullParser;

import java.io.FileReader;
import java.io.Reader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

@Implements(NativeSvg.class)
public class StandInNativeSvg {
    /** Each tree's box (left, top, width, height) by its handler. */
    private static final Map<Long, float[]> trees = new ConcurrentHashMap<>();
    private static final AtomicLong lastHandler = new AtomicLong();

    @Implementation
    protected static void __staticInitializer__() {
    }

    /** MySvg passes the SVG file's path. 0 (not parsed) when the root element gives no size. */
    @Implementation
    protected static long parse(String path) {
        float[] box = new float[4];
        try (Reader in = new FileReader(path)) {
            XmlPullParser svg = Xml.newPullParser();
            svg.setInput(in);
            svg.nextTag();
            String viewBox = svg.getAttributeValue(null, "viewBox");
            String[] values = viewBox != null ? viewBox.trim().split("[\\s,]+")
                    : new String[] {"0", "0", svg.getAttributeValue(null, "width"), svg.getAttributeValue(null, "height")};
            for (int i = 0; i < 4; i++) {
                // A length's unit ("px") is dropped.
                box[i] = Float.parseFloat(values[i].replaceAll("[a-z]+$", ""));
            }
        } catch (Exception e) {
            return 0;
        }
        if (box[2] <= 0 || box[3] <= 0) {
            return 0;
        }
        long handler = lastHandler.incrementAndGet();
        trees.put(handler, box);
        return handler;
    }

    @Implementation
    protected static void destroy(long tree_handler) {
        trees.remove(tree_handler);
    }

    @Implementation
    protected static long getTreeRoot(long tree_handler) {
        return tree_handler;
    }

    @Implementation
    protected static int getTreeNumberOfNodes(long tree_handler) {
        return 0;
    }

    @Implementation
    protected static int getTreeNumberOfChildren(long tree_handler) {
        return 0;
    }

    @Implementation
    protected static int getUnsupportedElementNamesCount(long tree_handler) {
        return 0;
    }

    @Implementation
    protected static boolean isSingleColor(long fill_handler) {
        return false;
    }

    @Implementation
    protected static float getCanvasLeft(long tree_handler) {
        return trees.get(tree_handler)[0];
    }

    @Implementation
    protected static float getCanvasTop(long tree_handler) {
        return trees.get(tree_handler)[1];
    }

    @Implementation
    protected static float getCanvasRight(long tree_handler) {
        return trees.get(tree_handler)[0] + trees.get(tree_handler)[2];
    }

    @Implementation
    protected static float getCanvasBottom(long tree_handler) {
        return trees.get(tree_handler)[1] + trees.get(tree_handler)[3];
    }

    @Implementation
    protected static float getLimitLeft(long tree_handler) {
        return getCanvasLeft(tree_handler);
    }

    @Implementation
    protected static float getLimitTop(long tree_handler) {
        return getCanvasTop(tree_handler);
    }

    @Implementation
    protected static float getLimitRight(long tree_handler) {
        return getCanvasRight(tree_handler);
    }

    @Implementation
    protected static float getLimitBottom(long tree_handler) {
        return getCanvasBottom(tree_handler);
    }
}
