package com.dravitia.designforce.activity.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dravitia.designforce.AppDriver;
import com.dravitia.designforce.Backend;
import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.ShareActivity;
import com.google.gson.JsonObject;

import java.util.List;
import com.jalnovik.androidstudioeditor.data.Project;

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
