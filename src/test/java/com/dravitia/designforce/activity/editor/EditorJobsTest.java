package com.dravitia.designforce.activity.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dravitia.designforce.AppDriver;
import com.dravitia.designforce.Backend;
import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.ShareActivity;
import com.dravitia.designforce.activity.editor.view.SquareLayout;
import com.dravitia.designforce.fragment.SettingsFragment;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import com.jalnovik.androidstudioeditor.data.Project;
import com.jalnovik.androidstudioeditor.data.Transform;
import com.jalnovik.androidstudioeditor.data.layers.ILayer;
import com.jalnovik.androidstudioeditor.data.layers.SvgLayer;
import com.jalnovik.androidstudioeditor.data.layers.IPhotoFileLayer;
import com.jalnovik.androidstudioeditor.data.layers.TextLayer;

import androidx.test.platform.app.InstrumentationRegistry;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import backend.Server;

/** The editor's jobs from the program's start: logged in, the FAB, the editor's screens. */
@RunWith(RobolectricTestRunner.class)
public class EditorJobsTest {
    /** Logs in and opens a new design with the FAB; the editor's project (GL stand-in running). */
    static EditorActivity newDesign() throws Exception {
        return openEditor().get();
    }

    /** As newDesign, keeping the editor's controller to take it through a trip to another app. */
    static ActivityController<EditorActivity> openEditor() throws Exception {
        return openEditor(new JsonObject());
    }

    /** As openEditor, for Ann's team with these fields (e.g. its packIds). */
    static ActivityController<EditorActivity> openEditor(JsonObject teamFields) throws Exception {
        return openEditor(logIn(teamFields));
    }

    /** The editor the FAB of the main screen opens for a new design. */
    static ActivityController<EditorActivity> openEditor(Activity main) throws Exception {
        main.findViewById(R.id.fab).performClick();
        AppDriver.idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<EditorActivity> editor = Robolectric.buildActivity(EditorActivity.class, intent).setup();
        AppDriver.idle();
        return editor;
    }

    /** Ann, admin of her team with these fields, logged in; the main screen. */
    static Activity logIn(JsonObject teamFields) throws Exception {
        JsonObject team = Backend.team("Ann's Team");
        Backend.state().update("Team", team.get("objectId").getAsString(), teamFields);
        Backend.member(Backend.user(Backend.EMAIL, Backend.PASSWORD, "Ann"), team, true);
        return Backend.logIn(Backend.EMAIL, Backend.PASSWORD);
    }

    /**
     * The picker the editor started (gallery or camera) hands back its result: the editor is
     * paused and stopped while it runs, gets the result, then starts and resumes as on Android.
     */
    static Intent pick(ActivityController<EditorActivity> editor, int resultCode, Intent result) {
        Intent picker = shadowOf(editor.get()).getNextStartedActivityForResult().intent;
        editor.pause().stop();
        shadowOf(editor.get()).receiveResult(picker, resultCode, result);
        editor.restart().resume();
        AppDriver.idle();
        return picker;
    }

    static byte[] jpeg(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    static int basePhotoWidth(EditorActivity editor) throws Exception {
        AppDriver.waitUntil(() -> editor.project.getBasePhoto() != null);
        return ((IPhotoFileLayer) editor.project.getBasePhoto()).getPhotoProvider().getDefaultWidth();
    }

    /** A photo picked in the gallery (a content URI) becomes the background. */
    @Test
    public void galleryPhoto() throws Exception {
        ActivityController<EditorActivity> editor = openEditor();
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(editor.get().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(jpeg(40, 30)));
        click(editor.get(), R.id.btnGallery);
        Intent picker = pick(editor, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals(40, basePhotoWidth(editor.get()));
        assertEquals(View.GONE, editor.get().findViewById(R.id.photoSelectLayout).getVisibility());
    }

    /** The camera writes its photo to the file the editor named; that becomes the background. */
    @Test
    public void cameraPhoto() throws Exception {
        ActivityController<EditorActivity> editor = openEditor();
        click(editor.get(), R.id.btnCamera);
        Uri output = shadowOf(editor.get()).peekNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        FileUtils.writeByteArrayToFile(new File(output.getPath()), jpeg(50, 20));
        Intent picker = pick(editor, Activity.RESULT_OK, null);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, picker.getAction());
        assertEquals(50, basePhotoWidth(editor.get()));
    }

    @Test
    public void newDesignOpensAnEmptyEditor() throws Exception {
        EditorActivity editor = newDesign();
        Project project = editor.project;
        assertEquals(0, project.getLayers().size());
        AppDriver.picture(editor, "new-design");
    }

    /** The first view under root (root too) that passes the test, or null. */
    static View first(View root, Predicate<View> test) {
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = first(((ViewGroup) root).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A view under root showing the text (an item of a list), or null. */
    static View withText(View root, String text) {
        return first(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /**
     * From the main screen: a new design holding a text layer with that text, posted as the
     * editor writes it; the project the server stored. The editor is closed again.
     */
    public static JsonObject postTextDesign(Activity main, String text) throws Exception {
        ActivityController<EditorActivity> editor = openEditor(main);
        newTextLayer(editor.get(), "DejaVu Serif");
        ((EditText) editor.get().findViewById(R.id.etText)).setText(text);
        AppDriver.idle();
        editor.get().findViewById(R.id.post).performClick();
        Activity share = Backend.nextScreen();
        editor.pause().stop().destroy();
        return Backend.state().get("Project", share.getIntent().getStringExtra("projectId"));
    }

    /**
     * The editor that a remix's intent opens: it holds the remixed project's layers as the editor
     * wrote them (a text layer with that text on top).
     */
    public static EditorActivity openRemix(Intent intent, JsonObject project, String text) throws Exception {
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        AppDriver.waitUntil(() -> !editor.project.getLayers().isEmpty());
        assertEquals(text, ((TextLayer) editor.project.getLayers().get(0)).getText());
        JsonArray saved = new JsonParser().parse(project.getAsJsonObject("JSON").get("overlays").toString()).getAsJsonArray();
        JsonArray loaded = new JsonParser().parse(editor.project.toJson().toString()).getAsJsonObject().getAsJsonArray("overlays");
        // Loading looks the font's pack title up (the Text tab leaves it empty); the rest stays.
        for (JsonArray overlays : new JsonArray[] {saved, loaded}) {
            overlays.get(0).getAsJsonObject().getAsJsonObject("super").getAsJsonObject("super").remove("pack");
        }
        assertEquals(saved, loaded);
        return editor;
    }

    /** The Text tab, a font of the backend's public font pack, typing; a drag on the surface. */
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
    public void textLayerTypeAndFont() throws Exception {
        EditorActivity editor = newDesign();
        TextLayer layer = newTextLayer(editor, "DejaVu Serif");
        assertEquals("DejaVuSerif.ttf", layer.getFontName());
        ((EditText) editor.findViewById(R.id.etText)).setText("Hello");
        AppDriver.idle();
        assertEquals("Hello", layer.getText());
    }

    /** A text layer finished, then selected again: tapping its edit-text button shows the finish button. */
    @Test
    public void editTextShowsFinishButton() throws Exception {
        EditorActivity editor = newDesign();
        TextLayer layer = newTextLayer(editor, "DejaVu Serif");
        View finish = editor.findViewById(R.id.editor_layer_button_finish);
        tap(finish);
        tap(editor.findViewById(R.id.project_surface_view));
        assertEquals(layer, editor.projectSelectedLayer.getSelectedLayer());
        assertEquals(View.INVISIBLE, finish.getVisibility());
        tap(editor.findViewById(R.id.editor_layer_button_edit_text));
        assertEquals(View.VISIBLE, finish.getVisibility());
    }

    /** A tap (down, up) at the view's centre. */
    static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f);
        AppDriver.idle();
    }

    /** A touch on the view: the action and each pointer's x, y (pointer ids 0, 1, ...). */
    static void touch(View view, int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] pointers = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            pointers[i] = new MotionEvent.PointerProperties();
            pointers[i].id = i;
            pointers[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, n, pointers, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    static float[] transform(ILayer layer) {
        float[] m = new float[16];
        layer.getTransform(m);
        return m;
    }

    @Test
    public void dragLayerOnSurface() throws Exception {
        EditorActivity editor = newDesign();
        TextLayer layer = newTextLayer(editor, "Avenir Black");
        float[] before = transform(layer);
        View surface = editor.findViewById(R.id.project_surface_view);
        float x = surface.getWidth() / 2f;
        float y = surface.getHeight() / 2f;
        touch(surface, MotionEvent.ACTION_DOWN, x, y);
        touch(surface, MotionEvent.ACTION_MOVE, x + 20, y + 10);
        touch(surface, MotionEvent.ACTION_MOVE, x + 40, y + 20);
        touch(surface, MotionEvent.ACTION_UP, x + 40, y + 20);
        AppDriver.idle();
        float[] after = transform(layer);
        assertTrue(after[12] > before[12]);
        assertTrue(after[13] > before[13]);
    }

    /**
     * Two fingers on the surface: the first at the centre, the second at the given distances
     * (logical units) and angles (degrees) from it, in turn.
     */
    static void twoFingers(EditorActivity editor, float[] distances, float[] degrees) {
        View surface = editor.findViewById(R.id.project_surface_view);
        float sx = surface.getWidth() / (float) editor.project.getLogicalCanvasWidth();
        float sy = surface.getHeight() / (float) editor.project.getLogicalCanvasHeight();
        float x = surface.getWidth() / 2f;
        float y = surface.getHeight() / 2f;
        touch(surface, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 0; i < distances.length; i++) {
            double angle = Math.toRadians(degrees[i]);
            int action = i == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            touch(surface, action, x, y, x + (float) (distances[i] * Math.cos(angle)) * sx, y + (float) (distances[i] * Math.sin(angle)) * sy);
        }
        touch(surface, MotionEvent.ACTION_UP, x, y);
        AppDriver.idle();
    }

    @Test
    public void pinchScalesAndTurnRotates() throws Exception {
        EditorActivity editor = newDesign();
        TextLayer layer = newTextLayer(editor, "Avenir Black");
        float scale = Transform.getScaleX(transform(layer));
        twoFingers(editor, new float[] {100, 110, 140, 180}, new float[] {0, 0, 0, 0});
        assertTrue(Transform.getScaleX(transform(layer)) > scale * 1.5f);
        assertEquals(0, Transform.getRotation(transform(layer)), 0.001);
        scale = Transform.getScaleX(transform(layer));
        twoFingers(editor, new float[] {200, 200, 200, 200}, new float[] {0, 15, 30, 45});
        assertEquals(scale, Transform.getScaleX(transform(layer)), 0.01);
        assertEquals(Math.toRadians(45), Transform.getRotation(transform(layer)), Math.toRadians(5));
        // The finger angle crosses from just below 180 degrees to just above -180 degrees.
        twoFingers(editor, new float[] {200, 200, 200, 200}, new float[] {170, 176, 184, 190});
        assertTrue(Transform.getRotation(transform(layer)) > Math.toRadians(50));
    }

    @Test
    public void deleteSelectedLayer() throws Exception {
        EditorActivity editor = newDesign();
        TextLayer layer = newTextLayer(editor, "Avenir Black");
        View delete = editor.findViewById(R.id.editor_layer_button_delete);
        touch(delete, MotionEvent.ACTION_DOWN, 1, 1);
        touch(delete, MotionEvent.ACTION_UP, 1, 1);
        AppDriver.idle();
        assertEquals(-1, editor.project.getLayerIndex(layer));
        assertEquals(0, editor.project.getLayers().size());
    }

    /** Clicks the view and runs what the click posts (the screens' buttons take one click at a time). */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppDriver.idle();
    }

    /** A file of the backend's state, as the app gets it. */
    static JsonObject file(String name, byte[] data) {
        String stored = Backend.state().putFile(name, data, "image/jpeg");
        JsonObject file = new JsonObject();
        file.addProperty("__type", "File");
        file.addProperty("name", stored);
        file.addProperty("url", "http://127.0.0.1:" + Server.port() + "/files/" + stored);
        return file;
    }

    /** A stock pack holding one stock photo (60x40, with a caption); its id. */
    static String stockPack() throws Exception {
        JsonObject element = new JsonObject();
        element.addProperty("type", "BasePhoto");
        element.add("parameters", new Gson().fromJson("{\"caption\": \"The bridge at dawn\"}", JsonObject.class));
        return pack("City", "Bridge", "bridge.jpg", jpeg(60, 40), element);
    }

    /** A pack of that title holding one active element (these fields, name, asset, the asset as thumbnail); its id. */
    static String pack(String title, String name, String assetName, byte[] asset, JsonObject element) throws Exception {
        JsonObject pack = new JsonObject();
        pack.addProperty("title", title);
        pack.add("elementIds", new JsonArray());
        pack = Backend.state().create("Pack", pack);
        element.addProperty("name", name);
        element.addProperty("assetName", assetName);
        element.addProperty("active", true);
        element.add("pack", Backend.pointer("Pack", pack));
        element.add("asset", file(assetName, asset));
        element.add("thumbnail", file(assetName, asset));
        element = Backend.state().create("Element", element);
        pack.getAsJsonArray("elementIds").add(element.get("objectId"));
        Backend.state().update("Pack", pack.get("objectId").getAsString(), pack);
        return pack.get("objectId").getAsString();
    }

    /** The Stock tab shows the team's one stock pack; its photo opens the editor as the background. */
    @Test
    public void stockPhoto() throws Exception {
        JsonObject team = new JsonObject();
        team.add("stockPackIds", new Gson().toJsonTree(new String[] {stockPack()}));
        Activity main = logIn(team);
        View root = main.getWindow().getDecorView();
        withText(root, "Stock").performClick();
        // A stock photo's cell (it holds the hidden "Posted" marker).
        AppDriver.waitUntil(() -> withText(root, "Posted") != null);
        ((View) withText(root, "Posted").getParent()).performClick();
        EditorActivity editor = (EditorActivity) Backend.nextScreen();
        assertEquals(60, basePhotoWidth(editor));
        assertEquals("The bridge at dawn", editor.project.getCaption());
        assertEquals("Bridge", ((Map<?, ?>) editor.project.getTrackingData().get("stockImage")).get("name"));
    }

    /** The team's one installed pack (the backend's Shapes) fills the Packs tab; its first element is added. */
    @Test
    public void packElement() throws Exception {
        JsonArray packIds = new JsonArray();
        packIds.add(Backend.find("Pack", "title", "Shapes").get(0).get("objectId"));
        JsonObject team = new JsonObject();
        team.add("packIds", packIds);
        EditorActivity editor = openEditor(team).get();
        View grid = editor.findViewById(R.id.recyclerView);
        AppDriver.waitUntil(() -> first(grid, v -> v instanceof SquareLayout && v.hasOnClickListeners()) != null);
        first(grid, v -> v instanceof SquareLayout && v.hasOnClickListeners()).performClick();
        AppDriver.idle();
        List<ILayer> layers = editor.project.getLayers();
        assertEquals(1, layers.size());
        assertTrue(layers.get(0) instanceof SvgLayer);
        assertEquals("Circle", layers.get(0).getTitle());
        assertEquals(layers.get(0), editor.projectSelectedLayer.getSelectedLayer());
    }

    /** An SVG overlay (a team pack's): added at its viewBox's size (it draws nothing here), then posted. */
    @Test
    public void svgOverlayPosts() throws Exception {
        JsonObject element = new JsonObject();
        element.addProperty("type", "Shape");
        byte[] svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 300 150\"><circle r=\"9\"/></svg>".getBytes("UTF-8");
        JsonObject team = new JsonObject();
        team.add("packIds", new Gson().toJsonTree(new String[] {pack("Logos", "Logo", "logo.svg", svg, element)}));
        EditorActivity editor = openEditor(team).get();
        View grid = editor.findViewById(R.id.recyclerView);
        AppDriver.waitUntil(() -> first(grid, v -> v instanceof SquareLayout && v.hasOnClickListeners()) != null);
        first(grid, v -> v instanceof SquareLayout && v.hasOnClickListeners()).performClick();
        AppDriver.idle();
        SvgLayer layer = (SvgLayer) editor.project.getLayers().get(0);
        editor.findViewById(R.id.post).performClick();
        Activity share = Backend.nextScreen();
        assertTrue(String.valueOf(share), share instanceof ShareActivity);
        assertEquals(300, layer.getCanvasWidth(), 0);
        assertEquals(150, layer.getCanvasHeight(), 0);
        JsonObject json = Backend.state().find("Project", new JsonObject(), 10).get(0).getAsJsonObject("JSON");
        assertEquals("logo.svg", json.getAsJsonArray("overlays").get(0).getAsJsonObject().get("svgName").getAsString());
    }

    /** The options, one step up of leading and kerning, the next alignment. */
    @Test
    public void lineSpacingKerningAlignment() throws Exception {
        EditorActivity editor = newDesign();
        TextLayer layer = newTextLayer(editor, "DejaVu Serif");
        float leading = layer.getLineSpacing();
        float kerning = layer.getKerning();
        Paint.Align align = layer.getTextAlignment();
        click(editor, R.id.btnOptions);
        click(editor, R.id.btnIncreaseLeading);
        click(editor, R.id.btnIncreaseKerning);
        click(editor, R.id.btnAlignment);
        assertEquals(leading + 1, layer.getLineSpacing(), 0);
        assertEquals(kerning + 1, layer.getKerning(), 0);
        assertEquals(Paint.Align.values()[(align.ordinal() + 1) % 3], layer.getTextAlignment());
    }

    /** The palette shows for the selected text layer; the team's colour comes first. */
    @Test
    public void recolourSelectedLayer() throws Exception {
        EditorActivity editor = newDesign();
        TextLayer layer = newTextLayer(editor, "DejaVu Serif");
        ViewGroup swatches = (ViewGroup) ((ViewGroup) editor.findViewById(R.id.colorPalette)).getChildAt(0);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.colorPalette).getVisibility());
        swatches.getChildAt(1).performClick();
        assertEquals(ColorUtils.getAllColors()[1], layer.getColor());
    }

    /** The Filters tab, "sepia" in the filter list. */
    @Test
    public void photoFilter() throws Exception {
        EditorActivity editor = newDesign();
        editor.findViewById(R.id.filtersButton).performClick();
        AppDriver.idle();
        View root = editor.getWindow().getDecorView();
        AppDriver.waitUntil(() -> withText(root, "sepia") != null);
        ((View) withText(root, "sepia").getParent()).performClick();
        AppDriver.idle();
        assertEquals(R.string.filterSepiaName, editor.project.getFilter());
    }

    /** Discard leaves the editor; nothing reaches the backend. */
    @Test
    public void discardLeavesTheEditor() throws Exception {
        EditorActivity editor = newDesign();
        newTextLayer(editor, "DejaVu Serif");
        editor.findViewById(R.id.discard).performClick();
        AppDriver.idle();
        assertTrue(editor.isFinishing());
        assertEquals(0, Backend.state().find("Project", new JsonObject(), 10).size());
    }

    @Test
    public void postPublishesTheDesign() throws Exception {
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
        String id = project.get("objectId").getAsString();
        assertEquals(share.getIntent().getStringExtra("projectId"), id);
        // postPublishProject counts the publish; the image is copied to the camera roll (the user's default).
        JsonObject join = Backend.state().find("TeamJoin", new JsonObject(), 10).get(0);
        AppDriver.waitUntil(() -> Backend.state().get("TeamJoin", join.get("objectId").getAsString()).has("projectCount"));
        assertEquals(1, Backend.state().get("TeamJoin", join.get("objectId").getAsString()).get("projectCount").getAsInt());
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), id + ".jpg");
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(copy.toString()));
        assertEquals(copy.length(), Backend.state().file(project.getAsJsonObject("image").get("name").getAsString()).length);
    }

    /** After a publish, a screen opened later on the main screen stays on top when the user leaves and comes back. */
    @Test
    public void screenOpenedAfterPublishingSurvivesLeavingAndComingBack() throws Exception {
        Activity main = logIn(new JsonObject());
        openEditor(main).get().findViewById(R.id.post).performClick();
        assertTrue(Backend.nextScreen() instanceof ShareActivity);
        // Back on the main screen after the publish, then to Settings; away and back again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        Backend.clickText(main, main.getString(R.string.tab_label_account));
        Backend.clickText(main, "Settings");
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        AppDriver.idle();
        assertTrue(((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof SettingsFragment);
    }
}
