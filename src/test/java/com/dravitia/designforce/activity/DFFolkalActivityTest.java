package com.dravitia.designforce.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;

import net.zenvovio.android.izdroidfolkal.FolkalCropperView;
import net.zenvovio.android.izdroidfolkal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** The cropper, the photo step of registration and the profile: gallery pick, crop, PNG where the callers read it. */
@RunWith(RobolectricTestRunner.class)
public class DFFolkalActivityTest {

    @Test
    public void galleryPickIsCroppedToFileUploadPng() throws Exception {
        // As wide as the screen, so the crop rectangle maps one to one onto the picked image.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // As CreateAccountFragment and SettingsAdapter build it: "Gallery" is choice 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DFFolkalActivity.class);
        intent.putExtra("actionMode", 1);
        DFFolkalActivity activity = Robolectric.buildActivity(DFFolkalActivity.class, intent).setup().get();

        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        shadowOf(Looper.getMainLooper()).idle();

        // The crop rectangle is placed on the first draw of the screen.
        FolkalCropperView cropper = activity.findViewById(R.id.folkal_cropper);
        cropper.draw(new Canvas(Bitmap.createBitmap(cropper.getWidth(), cropper.getHeight(), Bitmap.Config.ARGB_8888)));
        RectF viewport = new RectF(cropper.getCropDimensions().getCropViewPort());
        activity.findViewById(R.id.crop_ok).performClick();

        File upload = new File(activity.getExternalCacheDir(), "file_upload.png");
        Bitmap cropped = BitmapFactory.decodeFile(upload.getAbsolutePath());
        byte[] bytes = Files.readAllBytes(upload.toPath());
        assertEquals("PNG", new String(bytes, 1, 3, "US-ASCII"));
        assertEquals((int) viewport.width(), cropped.getWidth());
        assertEquals((int) viewport.height(), cropped.getHeight());
        // The callers get RESULT_OK with no data and read the file.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
        assertTrue(activity.isFinishing());
    }
}
