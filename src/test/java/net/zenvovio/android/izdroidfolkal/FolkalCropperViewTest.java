/*
 * Checks where FolkalCropperView places its crop rectangle. laidOutCropper inflates the library's
 * default layout, gives the cropper an 800 by 800 bitmap and runs measure, layout and draw at 600
 * by 600 pixels, while touch feeds single events straight to onTouchEvent. One test checks the
 * centred start and a drag that shifts the rectangle by the finger's offset; the other checks that
 * a drag carrying it past the image is ignored.
 */
package net.zenvovio.android.izdroidfolkal;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The crop rectangle of the cropper's own layout, centred and then dragged. */
@RunWith(RobolectricTestRunner.class)
public class FolkalCropperViewTest {

    private FolkalCropperView laidOutCropper() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.default_folkal_layout, null);
        FolkalCropperView cropper = root.findViewById(R.id.folkal_cropper);
        cropper.setImageBitmap(Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888));
        cropper.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        cropper.layout(0, 0, 600, 600);
        cropper.draw(new Canvas(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888)));
        return cropper;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void cropRectangleStartsCentredAndFollowsADrag() {
        FolkalCropperView cropper = laidOutCropper();
        // This is 250 dp in pixels. At density 1 it is 250, left is (600 - 250) / 2 = 175, and the
        // rectangle runs from 175,175 to 425,425.
        float size = 250 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        float left = (600 - size) / 2;
        assertEquals(new RectF(left, left, left + size, left + size),
                cropper.getCropDimensions().getCropViewPort());

        touch(cropper, MotionEvent.ACTION_DOWN, 300, 300);
        touch(cropper, MotionEvent.ACTION_MOVE, 340, 290);
        touch(cropper, MotionEvent.ACTION_UP, 340, 290);
        // The finger moved by +40 in x and -10 in y, so at density 1 the rectangle becomes 215,165
        // to 465,415. The 800-pixel image is shown 600 pixels wide.
        assertEquals(new RectF(left + 40, left - 10, left + size + 40, left + size - 10),
                cropper.getCropDimensions().getCropViewPort());
        assertEquals(600, cropper.getCropDimensions().getImageScaledWidth());
    }

    @Test
    public void aDragPastTheImageEdgeIsDropped() {
        FolkalCropperView cropper = laidOutCropper();
        // Copied, since the view could hand back the very rectangle that a move changes.
        RectF before = new RectF(cropper.getCropDimensions().getCropViewPort());
        touch(cropper, MotionEvent.ACTION_DOWN, 300, 300);
        // A 600-pixel move would put the right edge far beyond the 600-pixel view, and the
        // assertion shows the whole move is refused rather than clamped.
        touch(cropper, MotionEvent.ACTION_MOVE, 900, 300);
        assertEquals(before, cropper.getCropDimensions().getCropViewPort());
    }
}
