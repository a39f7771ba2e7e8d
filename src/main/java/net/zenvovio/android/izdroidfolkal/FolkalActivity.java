package net.zenvovio.android.izdroidfolkal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;

import java.io.File;
import java.io.IOException;

/**
 * Launches the camera or gallery according to EXTRA_ACTION_MODE and shows the result in the
 * cropper. On OK it writes the crop to getOuputFile() and finishes. Subclasses can change the
 * layout, ids, output file, format and quality by overriding the hooks.
 */
public class FolkalActivity extends Activity {

    FolkalCropperView folkalCropperView;
    View cancelView;
    View okayView;
    File inputFile;
    int mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getContentViewId());

        folkalCropperView = getView(getFolkalCropperViewId(), FolkalCropperView.class);
        okayView = getView(getOkayViewId(), View.class);
        cancelView = getView(getCancelCropperViewId(), View.class);

        okayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOkayPrivate();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancel();
            }
        });

        Intent intent = getIntent();
        if(intent != null) {
            // A missing extra falls back to camera mode.
            mode = intent.getIntExtra(Folkal.EXTRA_ACTION_MODE, Folkal.MODE_CAMERA);
            // Fixed path that the camera writes to. onActivityResult reads it back by the same
            // field, so it must be set before takeImage runs.
            inputFile = new File(getExternalCacheDir(), "folkal_image_tmp");
        } else {
            finish();
        }

    }

    @Override
    protected void onResume() {
        System.out.println("On Resume");
        super.onResume();
        // onActivityResult runs before onResume, so after a pick the image is already set and the
        // picker is not launched again. Without this check the activity would loop back into the
        // camera or gallery.
        if(!folkalCropperView.isImageSet()) {
            switch (mode) {
                case Folkal.MODE_CAMERA:
                    takeImage();
                    break;
                case Folkal.MODE_GALLERY:
                    galleryImage();
                    break;
                default:
                    // Finishes without setResult, so the caller receives RESULT_CANCELED.
                    Log.w("ImageHelperActivity", "Invalid mode " + mode);
                    finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("On Activity Result");
        // Request codes other than these two reach only the super call.
        switch (requestCode) {
            case Folkal.REQUEST_CODE_TAKE_PICTURE:
                if (resultCode == RESULT_OK) {
                    cropImage(Uri.fromFile(inputFile));
                } else {
                    //Camera was cancelled
                    finish();
                }
                break;
            case Folkal.REQUEST_CODE_GET_GALLERY_IMAGE:
                if (resultCode == RESULT_OK) {
                    cropImage(data.getData());
                } else {
                    //Gallery select was cancelled
                    finish();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Delegates taking a {@link android.graphics.Bitmap} from the Camera to the default
     * camera {@link android.content.Intent} for picture taking.
     */
    public void takeImage() {
        // The camera writes into inputFile, which the RESULT_OK branch then passes to cropImage.
        startActivityForResult(Folkal.getTakeImageIntent(inputFile), Folkal.REQUEST_CODE_TAKE_PICTURE);
    }

    /**
     * Delegates taking the {@link android.graphics.Bitmap} from the Gallery to the default
     * gallery {@link android.content.Intent} for picture taking.
     */
    public void galleryImage() {
        startActivityForResult(Folkal.getGalleryImageIntent(), Folkal.REQUEST_CODE_GET_GALLERY_IMAGE);
    }

    /**
     * Handed the {@link Uri} of the image that
     * has been picked using the camera or the media chooser.
     *
     * @param uri the {@link Uri} of the image being cropped from file
     */
    public void cropImage(Uri uri) {
        folkalCropperView.setImageURI(uri);
    }

    /**
     * @return the Id for the {@link net.zenvovio.android.izdroidfolkal.FolkalCropperView} being used
     */
    protected int getFolkalCropperViewId() {
        return R.id.folkal_cropper;
    }

    /**
     * @return the id for the okay {@link android.view.View} to be clicked.
     */
    protected int getOkayViewId() {
        return R.id.crop_ok;
    }

    /**
     * @return the id for the cancel {@link android.view.View} to be clicked.
     */
    protected int getCancelCropperViewId() {
        return R.id.crop_cancel;
    }

    /**
     * Override this method if you'd like to set your own content view id.
     * @return the default layout id R.layout.default_folkal_layout
     */
    protected int getContentViewId() {
        return R.layout.default_folkal_layout;
    }

    /**
     * Override this to set your menu id
     *
     * @return -1 as default
     */
    protected int getMenuId() {
        return -1;
    }

    /**
     * Override this to set your own output {@link java.io.File}. This will be the
     * file to which the cropped {@link android.graphics.Bitmap} is saved.
     * @return the defaulted output {@link java.io.File} by {@link net.zenvovio.android.izdroidfolkal.Folkal}
     */
    protected File getOuputFile() {
        return Folkal.getDefaultOutputFile(this);
    }

    /**
     * Called after the user hits the Cancel option.
     */
    protected void onCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Called after the user hits the OK option. At this point the output {@link java.io.File}
     * should have the cropped {@link android.graphics.Bitmap}.
     * @param bitmap the bitmap
     */
    protected void onOkay(Bitmap bitmap) {
        // No data Intent is attached. Callers read the result from the location given by
        // getOuputFile().
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Override in order to set your own compression quality.
     *
     * @return the defaulted 70
     */
    protected int getImageQuality() {
        return 70;
    }

    /**
     * Override if you do not wish the {@link android.graphics.Bitmap} to default to
     * {@link android.graphics.Bitmap.CompressFormat#JPEG}.
     *
     * @return the defaulted {@link android.graphics.Bitmap.CompressFormat#JPEG}
     */
    protected Bitmap.CompressFormat getCompressionFormat() {
        return Bitmap.CompressFormat.JPEG;
    }

    /**
     * If you need to override the logic that occurs when using the {@link android.graphics.RectF}
     * given by the {@link net.zenvovio.android.izdroidfolkal.FolkalCropperView} in order to crop the
     * {@link android.graphics.Bitmap}, then overriding this method would be the way to go.
     *
     * @param image the image we are cropping
     * @param width the width of the image view
     * @param height the height of the image view
     * @param imageScaledWidth the scaled width of the image
     * @param imageScaledHeight the scaled height of the image
     * @param cropViewPort the crop view port
     * @return the cropped bitmap.
     */
    protected Bitmap performCrop(Bitmap image, int width, int height, int imageScaledWidth, int imageScaledHeight,
                                 RectF cropViewPort) {
        return Folkal.performCrop(image, width, height, imageScaledWidth, imageScaledHeight, cropViewPort);
    }

    /**
     * If you need to write output to an external location, this will need to be overridden.
     * <br/><br/>
     *
     * **!**
     * Using {@link #getOuputFile()} to override output file location would provide an example for
     * how to use this method. Your External Location would replace {@link #getOuputFile()}.
     * **!**
     *
     * @param bitmap the {@link android.graphics.Bitmap} that was cropped using the FolkalCropperView
     * @throws IOException if writing the file fails
     */
    protected void writeToFile(Bitmap bitmap) throws IOException {
        Folkal.writeToFile(bitmap, getOuputFile(), getCompressionFormat(), getImageQuality());
    }

    //Called after pressing okay, crops the image, writes it to file and calls onOkay
    private void onOkayPrivate() {
        FolkalCropperView.CropDimensions cropDimensions = folkalCropperView.getCropDimensions();
        // Uses the view and drawable sizes at the moment OK is pressed, which is what performCrop
        // needs to map the viewport onto the bitmap.
        Bitmap cropped = performCrop(cropDimensions.getDrawable().getBitmap(), cropDimensions.getWidth(),
                cropDimensions.getHeight(), cropDimensions.getImageScaledWidth(), cropDimensions.getImageScaledHeight(),
                cropDimensions.getCropViewPort());
        try {
            // Written before onOkay so that, as its contract says, the output file already holds
            // the crop when subclasses are told.
            writeToFile(cropped);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        onOkay(cropped);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        int menuId = getMenuId();
        // -1 means no menu. Returning false keeps the options menu from being shown.
        if (menuId != -1) {
            getMenuInflater().inflate(
                    menuId,
                    menu);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same checks as Folkal.getView, but searches from the activity's own content view.
     */
    private <T extends View> T getView(int id, Class<T> clss) {
        View view = findViewById(id);
        if (view == null) {
            throw new FolkalException(clss.getSimpleName() + " not found with id " + id);
        }
        if (!clss.isAssignableFrom(view.getClass())) {
            throw new FolkalException("View found with id " + id + " is not an instance of " + clss.getSimpleName());
        }
        return (T) view;
    }

}
