package net.zenvovio.android.izdroidfolkal;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

/**
 * Provides camera and gallery intents and reports the resulting image file without cropping.
 */
public class FolkalCroplessImageHelper {

    /**
     * Used only for camera results. Gallery results carry their own location.
     */
    File outputFile;
    FolkalResultListener listener;

    /**
     * The listener is called synchronously inside handleResult, on the thread that delivers
     * onActivityResult.
     */
    public FolkalCroplessImageHelper(File outputFile, FolkalResultListener listener) {
        this.outputFile = outputFile;
        this.listener = listener;
    }

    public FolkalCroplessImageHelper(String outputFilePath, FolkalResultListener listener) {
        this(new File(outputFilePath), listener);
    }

    /**
     * Get the gallery {@link android.content.Intent} to be called where
     * {@link android.app.Activity#startActivityForResult(android.content.Intent, int)} is called.
     *
     * @return The expected {@link android.content.Intent} for launching the gallery.
     */
    public Intent getGalleryIntent() {
        return Folkal.getGalleryImageIntent();
    }

    /**
     * Get the camera {@link android.content.Intent} to be called where
     * {@link android.app.Activity#startActivityForResult(android.content.Intent, int)} is called.
     *
     * @return The expected {@link android.content.Intent} for launching the camera.
     */
    public Intent getCameraIntent() {
        return Folkal.getTakeImageIntent(outputFile);
    }

    /**
     * Must be called in {@link android.app.Activity#onActivityResult(int, int, android.content.Intent)}
     * before the call to the super method.
     *
     * @param requestCode The request code determining which {@link android.content.Intent} was called.
     * @param resultCode The result code from the intent.
     * @param data The intent data expected to exist if resultCode is {@link android.app.Activity#RESULT_OK}
     *             and the source was the gallery.
     *
     * @return Whether or not the request is one known to
     * {@link net.zenvovio.android.izdroidfolkal.FolkalCroplessImageHelper} and was handled internally.
     * Be sure to check this if you handle other results in your application.
     */
    public boolean handleResult(int requestCode, int resultCode, Intent data) {
        // False only for request codes other than the two Folkal codes, so callers can route those
        // results themselves.
        boolean handled = true;
        switch (requestCode) {
            case Folkal.REQUEST_CODE_TAKE_PICTURE:
                // Any code other than RESULT_OK, including a cancel, is reported through onFail.
                if(resultCode == Activity.RESULT_OK) {
                    listener.onSuccess(outputFile);
                } else {
                    listener.onFail();
                }
                break;
            case Folkal.REQUEST_CODE_GET_GALLERY_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    // Ignores outputFile. The listener receives a File built from the path of the
                    // returned Uri.
                    listener.onSuccess(new File(data.getData().getPath()));
                } else {
                    listener.onFail();
                }
                break;
            default:
                handled = false;
        }
        return handled;
    }
}
