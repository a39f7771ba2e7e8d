/*
 * Checks the limits behind the editor's everyday jobs, reusing EditorJobsTest's helpers to log in,
 * open a new design from the FAB and add a text layer through the Text tab. Each test drives real
 * views through clicks, synthetic touches or the picker round trip, then reads the editor's
 * project, its JSON, its dialogs or the backend's stored objects. It covers the clamping of
 * leading and kerning, small two-finger gestures that must not change a layer, when a filter is
 * written into the project JSON, an unreadable picked photo, and a publish the backend refuses.
 */
package com.dravitia.designforce.activity.editor;

import static com.dravitia.designforce.activity.editor.EditorJobsTest.click;
import static com.dravitia.designforce.activity.editor.EditorJobsTest.newTextLayer;
import static com.dravitia.designforce.activity.editor.EditorJobsTest.transform;
import static com.dravitia.designforce.activity.editor.EditorJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.dravitia.designforce.AppDriver;
import com.dravitia.designforce.Backend;
import com.dravitia.designforce.R;
import com.google.gson.JsonObject;
import com.jalnovik.androidstudioeditor.data.Transform;
import com.jalnovik.androidstudioeditor.data.layers.TextLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;

/** The rules the editor's jobs rest on: touches, text formatting, filters, photo and publish errors. */
@RunWith(RobolectricTestRunner.class)
public class EditorRulesTest {
    /** Leading steps by 1 within 0..100, kerning within -10..50; alignment goes round. */
    @Test
    public void textFormattingStepsStayInBounds() throws Exception {
        EditorActivity editor = EditorJobsTest.newDesign();
        TextLayer layer = newTextLayer(editor, "DejaVu Serif");
        // The options panel must be open first, as the leading, kerning and alignment buttons are
        // pressed through it.
        click(editor, R.id.btnOptions);
        for (int i = 0; i <= layer.getLineSpacing() + 1; i++) {
            click(editor, R.id.btnDecreaseLeading);
        }
        // Twelve steps of 1 go past -10 from any starting kerning up to 2 (0 would reach -12
        // without a floor), so the assertions below see the lower bound.
        for (int i = 0; i < 12; i++) {
            click(editor, R.id.btnDecreaseKerning);
        }
        assertEquals(0, layer.getLineSpacing());
        assertEquals(-10, layer.getKerning(), 0);
        // The kerning label must show the clamped value as a whole number, not only the layer.
        assertEquals("-10", ((TextView) editor.findViewById(R.id.tvKerning)).getText().toString());
        Paint.Align align = layer.getTextAlignment();
        // Paint.Align has three values, so the first two presses give an alignment other than the
        // starting one and the third press brings it back.
        for (int i = 0; i < 3; i++) {
            click(editor, R.id.btnAlignment);
            // For i of 0 and 1 the alignment must differ from the start; for i of 2 it must equal
            // it again.
            assertEquals(i < 2, align != layer.getTextAlignment());
        }
    }

    /** Two fingers that turn under 10 degrees and pinch under 30% leave the layer as it was. */
    @Test
    public void smallTwoFingerMovesLeaveLayer() throws Exception {
        EditorActivity editor = EditorJobsTest.newDesign();
        TextLayer layer = newTextLayer(editor, "Avenir Black");
        float[] before = transform(layer);
        // The second finger goes from 200 to 250 logical units, a 25% pinch, and turns from 0 to 9
        // degrees, both under the limits stated above, so scale and rotation must stay within
        // 0.001.
        EditorJobsTest.twoFingers(editor, new float[] {200, 210, 230, 250}, new float[] {0, 3, 6, 9});
        float[] after = transform(layer);
        assertEquals(Transform.getScaleX(before), Transform.getScaleX(after), 0.001);
        assertEquals(Transform.getRotation(before), Transform.getRotation(after), 0.001);
    }

    /** A filter is kept in the design only with a background photo, and "original" is none. */
    @Test
    public void filterIsWrittenOnlyWithBasePhoto() throws Exception {
        ActivityController<EditorActivity> controller = EditorJobsTest.openEditor();
        EditorActivity editor = controller.get();
        click(editor, R.id.filtersButton);
        View root = editor.getWindow().getDecorView();
        AppDriver.waitUntil(() -> withText(root, "sepia") != null);
        ((View) withText(root, "sepia").getParent()).performClick();
        // The project keeps the chosen filter as its string resource id even without a photo.
        assertEquals(R.string.filterSepiaName, editor.project.getFilter());
        // With no background photo yet, toJson leaves the "filter" key out.
        assertFalse(editor.project.toJson().has("filter"));
        Uri photo = Uri.parse("content://media/external/images/media/8");
        shadowOf(editor.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(EditorJobsTest.jpeg(40, 30)));
        click(editor, R.id.btnGallery);
        EditorJobsTest.pick(controller, Activity.RESULT_OK, new Intent().setData(photo));
        // Called only to wait until the picked photo has become the background; its width is not
        // checked here.
        EditorJobsTest.basePhotoWidth(editor);
        // Once a background exists, the same filter is written, by its name.
        assertEquals("sepia", editor.project.toJson().getString("filter"));
        ((View) withText(root, "original").getParent()).performClick();
        // Choosing "original" removes the key, as it means no filter.
        assertFalse(editor.project.toJson().has("filter"));
    }

    /** A picked file that is no image: "Could not load image.", no background. */
    @Test
    public void unreadablePhotoIsReported() throws Exception {
        ActivityController<EditorActivity> controller = EditorJobsTest.openEditor();
        Uri photo = Uri.parse("content://media/external/images/media/9");
        // Bytes that no image decoder can read, registered as the content behind the picked URI.
        shadowOf(controller.get().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream("not an image".getBytes()));
        click(controller.get(), R.id.btnGallery);
        EditorJobsTest.pick(controller, Activity.RESULT_OK, new Intent().setData(photo));
        // The alert the editor shows once the picker's result has been handled.
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Could not load image.", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertNull(controller.get().project.getBasePhoto());
    }

    /**
     * The backend refuses the publish (the user left the team meanwhile): nothing is stored or
     * counted, and the editor stays open with the failure on its publishing dialog.
     */
    @Test
    public void refusedPublishStoresNothing() throws Exception {
        EditorActivity editor = EditorJobsTest.newDesign();
        // The first stored team membership, which belongs to the user that newDesign logged in.
        JsonObject join = Backend.state().find("TeamJoin", new JsonObject(), 10).get(0);
        JsonObject revoked = new JsonObject();
        revoked.addProperty("revoked", true);
        // A revoked membership is what makes the backend refuse the publish.
        Backend.state().update("TeamJoin", join.get("objectId").getAsString(), revoked);
        editor.findViewById(R.id.post).performClick();
        // The post finishes later than the click, so the test waits for the failure text on the
        // editor's publishing dialog.
        AppDriver.waitUntil(() -> ((TextView) editor.dg.findViewById(R.id.tvText)).getText().toString().startsWith("There was a problem publishing"));
        assertFalse(editor.isFinishing());
        assertEquals(0, Backend.state().find("Project", new JsonObject(), 10).size());
        // Unlike a successful publish, which sets projectCount to 1, the refused one leaves the
        // membership uncounted.
        assertFalse(Backend.state().get("TeamJoin", join.get("objectId").getAsString()).has("projectCount"));
    }
}
