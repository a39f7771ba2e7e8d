package com.dravitia.designforce.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dravitia.designforce.AppDriver;
import com.dravitia.designforce.Backend;
import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.DFFolkalActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.zenvovio.android.izdroidfolkal.FolkalCropperView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Server;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

/** Profile and settings, the cropper and the photo step of registration, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    private static Intent cropRequest;

    /** The account tab shows my profile; "My Posts" lists my posts and not a teammate's. */
    @Test
    public void myProfileAndMyPosts() throws Exception {
        JsonObject ann = Backend.user(Backend.EMAIL, Backend.PASSWORD, "Ann");
        JsonObject bob = Backend.user("bob@example.com", "secret9", "Bob");
        JsonObject team = Backend.team("Ann's Team");
        Backend.member(ann, team, true);
        Backend.member(bob, team, false);
        publish(ann, team, "Spring menu");
        publish(bob, team, "Bob's post");
        Activity main = Backend.logIn(Backend.EMAIL, Backend.PASSWORD);
        accountTab(main);
        assertNotNull(find(main.getWindow().getDecorView(), "Ann"));

        Backend.clickText(main, "My Posts");
        AppDriver.waitUntil(() -> find(main.getWindow().getDecorView(), "Spring menu") != null);
        assertNull(find(main.getWindow().getDecorView(), "Bob's post"));
    }

    /** Name, email and password from the settings screen reach the backend. */
    @Test
    public void settingsChangeNameEmailAndPassword() throws Exception {
        Activity main = openSettings(false);
        String userId = userId();

        done(main, R.id.etFullName, "Annabel");
        AppDriver.waitUntil(() -> "Annabel".equals(string(user(userId), "name")));
        done(main, R.id.etEmail, "annabel@example.com");
        AppDriver.waitUntil(() -> "annabel@example.com".equals(string(user(userId), "email")));

        Backend.click(main, R.id.btnEditPassword);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etText)).setText("secret2");
        dialog.findViewById(R.id.btnSend).performClick();
        AppDriver.waitUntil(() -> !dialog.isShowing());
        assertNotNull(Backend.state().checkPassword("annabel@example.com", "secret2"));
        assertNull(Backend.state().checkPassword("annabel@example.com", Backend.PASSWORD));

        // A top-level domain of more than four letters is an address too.
        done(main, R.id.etEmail, "annabel@bakery.studio");
        AppDriver.waitUntil(() -> "annabel@bakery.studio".equals(string(user(userId), "email")));
    }

    /** The photo, picked in the gallery and cropped, becomes the user's profile image. */
    @Test
    public void galleryPhotoIsCroppedAndUploaded() throws Exception {
        Activity main = openSettings(false);
        String userId = userId();

        Backend.click(main, R.id.ivProfileImage);
        chooser("Gallery");
        DFFolkalActivity crop = startCrop(main);
        Intent pick = next(crop);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("picked.png"))));
        byte[] cropped = finishCrop(main, crop);

        AppDriver.waitUntil(() -> user(userId).has("profileImage"));
        assertArrayEquals(cropped, fileOf(user(userId).getAsJsonObject("profileImage")));
        // The upload answer reaches the app after the server has the image: then its dialog closes.
        AppDriver.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** A team that allows it takes a personal website and phone number. */
    @Test
    public void personalWebsiteAndPhoneForTheTeam() throws Exception {
        Activity main = openSettings(true);
        JsonObject join = Backend.state().find("TeamJoin", new JsonObject(), 1).get(0);

        done(main, R.id.etWebsite, "www.ann.example");
        AppDriver.waitUntil(() -> "www.ann.example".equals(string(join, "website")));
        done(main, R.id.etPhoneNumber, "555 0100");
        AppDriver.waitUntil(() -> "555 0100".equals(string(join, "phoneNumber")));
    }

    /** The "save designs to camera roll" switch. */
    @Test
    public void cameraRollSwitch() throws Exception {
        Activity main = openSettings(false);
        String userId = userId();

        Backend.click(main, R.id.sw_save);
        AppDriver.waitUntil(() -> user(userId).has("publishToCameraRoll"));
        assertFalse(user(userId).get("publishToCameraRoll").getAsBoolean());
    }

    /** The photo step of registration, by camera, goes up with the new account. */
    @Test
    public void registrationTakesAPhoto() throws Exception {
        Activity login = AppDriver.launch(new Intent());
        Backend.click(login, R.id.btnSignUp);
        Backend.type(login, R.id.et_team_name, "Cafe Nova");
        Backend.click(login, R.id.btnSchedule);

        Backend.click(login, R.id.ll_profile_pic);
        chooser("Camera");
        DFFolkalActivity crop = startCrop(login);
        Intent camera = next(crop);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes its photo where EXTRA_OUTPUT points and answers with no data.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.copy(image("photo.png").toPath(), new File(output.getPath()).toPath());
        shadowOf(crop).receiveResult(camera, Activity.RESULT_OK, null);
        byte[] cropped = finishCrop(login, crop);

        Backend.type(login, R.id.etEmail, "nova@example.com");
        Backend.type(login, R.id.etPassword, "secret3");
        Backend.type(login, R.id.etFullName, "Nova");
        Backend.click(login, R.id.btnSchedule);
        Backend.nextScreen();

        JsonObject user = Backend.find("_User", "username", "nova@example.com").get(0);
        assertArrayEquals(cropped, fileOf(user.getAsJsonObject("profileImage")));
    }

    /** The settings form sends a name of more than 3 characters, a valid email, a non-empty password. */
    @Test
    public void invalidValuesAreNotSent() throws Exception {
        Activity main = openSettings(false);
        String userId = userId();

        done(main, R.id.etFullName, "Bob");
        done(main, R.id.etEmail, "ann@example");
        Backend.click(main, R.id.btnEditPassword);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnSend).performClick();
        // A valid change after the refused ones: once it has arrived, they would have too.
        Backend.click(main, R.id.sw_save);
        AppDriver.waitUntil(() -> user(userId).has("publishToCameraRoll"));

        assertEquals("Ann", string(user(userId), "name"));
        assertEquals(Backend.EMAIL, string(user(userId), "email"));
        assertNotNull(Backend.state().checkPassword(Backend.EMAIL, Backend.PASSWORD));
    }

    /** An email another user has is refused by the backend; the screen shows its message. */
    @Test
    public void takenEmailIsRefused() throws Exception {
        Backend.user("bob@example.com", "secret9", "Bob");
        Activity main = openSettings(false);
        String userId = userId();

        done(main, R.id.etEmail, "bob@example.com");
        AppDriver.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Unknown error: email already taken", ShadowToast.getTextOfLatestToast());
        assertEquals(Backend.EMAIL, string(user(userId), "email"));
    }

    /** Without the team's leave, the personal website and phone cells stay hidden. */
    @Test
    public void personalCellsHiddenWhenTheTeamDoesNotAllowThem() throws Exception {
        Activity main = openSettings(false);

        assertEquals(View.GONE, main.findViewById(R.id.websiteCell).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.phoneNumberCell).getVisibility());
    }

    /** Logged in (team admin, so no paygate), Account tab, "Settings". */
    private static Activity openSettings(boolean allowPersonalUrl) throws Exception {
        JsonObject user = Backend.user(Backend.EMAIL, Backend.PASSWORD, "Ann");
        JsonObject team = Backend.team("Ann's Team");
        if (allowPersonalUrl) {
            JsonObject settings = new JsonObject();
            settings.addProperty("allowPersonalURL", true);
            Backend.state().update("TeamSettings", team.getAsJsonObject("teamSettings").get("objectId").getAsString(), settings);
        }
        Backend.member(user, team, true);
        Activity main = Backend.logIn(Backend.EMAIL, Backend.PASSWORD);
        accountTab(main);
        Backend.clickText(main, "Settings");
        return main;
    }

    private static void accountTab(Activity main) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(0);
        tabs.getChildAt(3).performClick();
        AppDriver.idle();
    }

    /** A post by the user, published through the backend's own functions (an image upload, publishProject). */
    private static void publish(JsonObject user, JsonObject team, String caption) throws Exception {
        String session = Backend.state().newSession(user.get("objectId").getAsString());
        JsonObject image = post(session, "files/image.png", Files.readAllBytes(image("post.png").toPath()));
        image.addProperty("__type", "File");
        JsonObject params = new JsonObject();
        params.add("teamId", team.get("objectId"));
        params.add("imageFile", image);
        params.addProperty("caption", caption);
        post(session, "functions/publishProject", params.toString().getBytes("UTF-8"));
    }

    private static JsonObject post(String session, String path, byte[] body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + Server.port() + "/parse/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("X-Parse-Application-Id", "test");
        connection.setRequestProperty("X-Parse-Session-Token", session);
        connection.setDoOutput(true);
        connection.getOutputStream().write(body);
        assertTrue(connection.getResponseCode() < 300);
        try (InputStream in = connection.getInputStream()) {
            return new JsonParser().parse(new String(in.readAllBytes(), "UTF-8")).getAsJsonObject();
        }
    }

    /** Types into the field and presses the keyboard's Done key. */
    private static void done(Activity activity, int id, String text) {
        TextView field = activity.findViewById(id);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppDriver.idle();
    }

    /** Picks a choice of the Camera / Gallery chooser. */
    private static void chooser(String choice) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.ListView list = dialog.getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (choice.equals(list.getItemAtPosition(i))) {
                shadowOf(list).performItemClick(i);
            }
        }
        AppDriver.idle();
    }

    /** The crop screen the caller started for its result. */
    private static DFFolkalActivity startCrop(Activity caller) {
        cropRequest = next(caller);
        assertEquals(DFFolkalActivity.class.getName(), cropRequest.getComponent().getClassName());
        return Robolectric.buildActivity(DFFolkalActivity.class, cropRequest).setup().get();
    }

    /** The activity the caller started for its result last (taken off the application's list too). */
    private static Intent next(Activity caller) {
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return shadowOf(caller).getNextStartedActivityForResult().intent;
    }

    /** Crops with the rectangle as placed, and hands the result back to the caller as Android would. */
    private static byte[] finishCrop(Activity caller, DFFolkalActivity crop) throws Exception {
        AppDriver.idle();
        FolkalCropperView cropper = crop.findViewById(net.zenvovio.android.izdroidfolkal.R.id.folkal_cropper);
        cropper.draw(new Canvas(Bitmap.createBitmap(cropper.getWidth(), cropper.getHeight(), Bitmap.Config.ARGB_8888)));
        crop.findViewById(net.zenvovio.android.izdroidfolkal.R.id.crop_ok).performClick();
        shadowOf(caller).receiveResult(cropRequest, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        AppDriver.idle();
        return Files.readAllBytes(new File(caller.getExternalCacheDir(), "file_upload.png").toPath());
    }

    /** A picture as wide as the screen, with a square of colour in it. */
    private static File image(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(0xff2090e0);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static byte[] fileOf(JsonObject file) {
        String url = file.get("url").getAsString();
        return Backend.state().file(url.substring(url.lastIndexOf('/') + 1));
    }

    private static String userId() throws Exception {
        return Backend.find("_User", "username", Backend.EMAIL).get(0).get("objectId").getAsString();
    }

    private static JsonObject user(String userId) {
        return Backend.state().get("_User", userId);
    }

    private static String string(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : null;
    }

    /** The shown view with the text. */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
