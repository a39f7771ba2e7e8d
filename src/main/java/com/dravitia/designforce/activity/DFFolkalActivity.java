package com.dravitia.designforce.activity;

import android.graphics.Bitmap;

import net.zenvovio.android.izdroidfolkal.FolkalActivity;

import java.io.File;

/**
 * The app's crop screen: the cropper with its default layout, writing the crop as PNG to
 * externalCache/file_upload.png, where CreateAccountFragment and MainActivity read it back on
 * RESULT_OK (request 1).
 */
public class DFFolkalActivity extends FolkalActivity {

    @Override
    protected File getOuputFile() {
        return new File(getExternalCacheDir(), "file_upload.png");
    }

    @Override
    protected Bitmap.CompressFormat getCompressionFormat() {
        return Bitmap.CompressFormat.PNG;
    }
}
