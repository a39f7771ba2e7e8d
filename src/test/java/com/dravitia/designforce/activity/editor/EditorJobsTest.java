package com.dravitia.designforce.activity.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dravitia.designforce.AppDriver;
import com.dravitia.designforce.Backend;
import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.ShareActivity;
import com.google.gson.JsonObject;

import java.util.List;
import com.jalnovik.androidstudioeditor.data.Project;
import com.jalnovik.androidstudioeditor.data.layers.ILayer;
import com.jalnovik.androidstudioeditor.data.layers.TextLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The editor's jobs (D1-D11) from the program's start: logged in, the FAB, the editor's screens. */
@RunWith(RobolectricTestRunner.class)
public class EditorJobsTest {
    /** Logs in and opens a new design with the FAB; the editor's project (GL stand-in running). */
    static EditorActivity newDesign() throws Exception {
        Activity main = Backend.startLoggedIn(true);
        main.findViewById(R.id.fab).performClick();
        Activity editor = AppDriver.next();
        assertTrue(String.valueOf(editor), editor instanceof EditorActivity);
        return (EditorActivity) editor;
    }

    @Test
    public void d1NewDesign() throws Exception {
        EditorActivity editor = newDesign();
        Project project = editor.project;
        assertEquals(0, project.getLayers().size());
        AppDriver.picture(editor, "d1");
    }

    /** A view under root showing the text (an item of a list), or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** D5: the Text tab, a font of the backend's public font pack, typing; D8: a drag on the surface. */
    static TextLayer newTextLayer(EditorActivity editor, String font) throws Exception {
        View root = editor.getWindow().getDecorView();
        editor.findViewById(R.id.textButton).performClick();
        AppDriver.waitUntil(() -> withText(root, font) != null);
        View item = withText(root, font);
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        AppDriver.idle();
        List<ILayer> layers = editor.project.getLayers();
        return (TextLayer) layers.get(layers.size() - 1);
    }

    @Test
    public void d5TextLayerTypeAndFont() throws Exception {
        EditorActivity editor = newDesign();
        TextLayer layer = newTextLayer(editor, "DejaVu Serif");
        assertEquals("DejaVuSerif.ttf", layer.getFontName());
        ((EditText) editor.findViewById(R.id.etText)).setText("Hello");
        AppDriver.idle();
        assertEquals("Hello", layer.getText());
    }

    @Test
    public void d8DragLayerOnSurface() throws Exception {
        EditorActivity editor = newDesign();
        TextLayer layer = newTextLayer(editor, "Avenir Black");
        float[] before = new float[16];
        layer.getTransform(before);
        View surface = editor.findViewById(R.id.project_surface_view);
        float x = surface.getWidth() / 2f;
        float y = surface.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + 20, y + 10, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x + 40, y + 20, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x + 40, y + 20, 0));
        AppDriver.idle();
        float[] after = new float[16];
        layer.getTransform(after);
        assertTrue(after[12] > before[12]);
        assertTrue(after[13] > before[13]);
    }

    @Test
    public void d11Publish() throws Exception {
        EditorActivity editor = newDesign();
        editor.findViewById(R.id.post).performClick();
        Activity share = Backend.nextScreen();
        assertTrue(String.valueOf(share), share instanceof ShareActivity);
        List<JsonObject> projects = Backend.state().find("Project", new JsonObject(), 10);
        assertEquals(1, projects.size());
        JsonObject project = projects.get(0);
        JsonObject user = Backend.find("_User", "username", Backend.EMAIL).get(0);
        assertEquals(user.get("objectId"), project.getAsJsonObject("owner").get("objectId"));
        assertEquals("1242x1242", project.get("imageSizeString").getAsString());
        assertEquals(editor.project.toJson().toString(), project.get("JSON").toString());
        assertEquals(share.getIntent().getStringExtra("projectId"), project.get("objectId").getAsString());
    }
}
