/*
 * Runs an image pick-and-crop screen: it inflates a layout, finds the cropper view and its okay
 * and cancel controls, and on resume starts a camera or gallery activity chosen by the mode
 * argument. The picked image comes back through onActivityResult as a URI and is loaded into the
 * cropper view. Pressing okay crops the bitmap using the cropper's current dimensions and writes
 * it to the output file, then hands it to the activity listener and the onOkay hook. Cancel, or a
 * non-OK result from either picker, goes to the listener and the onCancel hook instead. Protected
 * getters let a subclass change the layout, view ids, output file, format, quality and crop
 * routine.
 */
package net.zenvovio.android.izdroidfolkal;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.IOException;

public class FolkalFragment extends Fragment {
    int mode;
    FolkalCropperView folkalCropperView;
    File inputFile;

    View okayView;
    View cancelView;
    FolkalFragmentListener folkalFragmentListener;

    /**
     * Factory that stores the mode under "actionMode"; onCreateView reads it back, and a fragment
     * built without these arguments keeps mode 0 and a null inputFile.
     */
    public static FolkalFragment getInstance(int mode) {
        FolkalFragment folkalFragment = new FolkalFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("actionMode", mode);
        folkalFragment.setArguments(bundle);
        return folkalFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(getContentViewId(), container, false);

        // All three lookups use the overridable id getters, so any layout returned by
        // getContentViewId needs views with matching ids.
        folkalCropperView = Folkal.getView(getFolkalCropperViewId(), v, FolkalCropperView.class);
        okayView = Folkal.getView(getOkayViewId(), v, View.class);
        cancelView = Folkal.getView(getCancelCropperViewId(), v, View.class);

        okayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOkayPrivate();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The attached activity's listener, when there is one, hears of the cancel before
                // the onCancel hook runs.
                if (folkalFragmentListener != null) folkalFragmentListener.onCancel();
                onCancel();
            }
        });

        Bundle bundle = getArguments();
        if (bundle != null) {
            mode = bundle.getInt("actionMode", 0);
            // Fixed name in the external cache directory, handed to the camera intent and later
            // read back as the captured image's URI, so both steps refer to the same path.
            inputFile = new File(getActivity().getExternalCacheDir(), "folkal_image_tmp");
        }
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the picker opens only while no image is set. A cancelled pick
        // cancels the fragment instead of reopening the picker.
        if (!folkalCropperView.isImageSet()) {
            // 0: take a new picture with the camera, 1: pick one from the gallery
            switch (mode) {
                case Folkal.MODE_CAMERA:
                    takeImage();
                    break;
                case Folkal.MODE_GALLERY:
                    galleryImage();
                    break;
                default:
                    Log.w("ImageHelperActivity", "Invalid mode " + mode);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Either picker returning anything but RESULT_OK cancels the whole fragment; other request
        // codes pass untouched to the switch and to super.
        if ((requestCode == Folkal.REQUEST_CODE_TAKE_PICTURE || requestCode == Folkal.REQUEST_CODE_GET_GALLERY_IMAGE) && resultCode != Activity.RESULT_OK) {
            if (folkalFragmentListener != null) folkalFragmentListener.onCancel();
            onCancel();
        }
        switch (requestCode) {
            case Folkal.REQUEST_CODE_TAKE_PICTURE:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera result is read from inputFile, the path given to its intent, not
                    // from the returned data.
                    cropImage(Uri.fromFile(inputFile));
                }
                break;
            case Folkal.REQUEST_CODE_GET_GALLERY_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    // The gallery result carries the chosen image's URI in the returned intent.
                    cropImage(data.getData());
                }
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    public void takeImage() {
        // Started from the fragment, so the result is delivered to this fragment's
        // onActivityResult.
        Intent intent = Folkal.getTakeImageIntent(inputFile);
        startActivityForResult(intent, Folkal.REQUEST_CODE_TAKE_PICTURE);
    }

    public void galleryImage() {
        Intent intent = Folkal.getGalleryImageIntent();
        startActivityForResult(intent, Folkal.REQUEST_CODE_GET_GALLERY_IMAGE);
    }

    public void cropImage(Uri uri) {
        folkalCropperView.setImageURI(uri);
    }

    /**
     * Called when the user cancels cropping; goes back by default.
     */
    protected void onCancel() {
        getActivity().onBackPressed();
    }

    /**
     * Called with the cropped bitmap after it has been written to the output file; goes back by default.
     *
     * @param bitmap the cropped image
     */
    protected void onOkay(Bitmap bitmap) {
        getActivity().onBackPressed();
    }

    /**
     * This and the next two hooks feed writeToFile; by default the crop is written as JPEG at
     * quality 70 to Folkal's default output file.
     */
    protected File getOuputFile() {
        return Folkal.getDefaultOutputFile(getActivity());
    }

    protected int getImageQuality() {
        return 70;
    }

    protected Bitmap.CompressFormat getCompressionFormat() {
        return Bitmap.CompressFormat.JPEG;
    }

    protected int getContentViewId() {
        return R.layout.default_folkal_layout;
    }

    protected int getMenuId() {
        return -1;
    }

    protected int getFolkalCropperViewId() {
        return R.id.folkal_cropper;
    }

    protected int getOkayViewId() {
        return R.id.crop_ok;
    }

    protected int getCancelCropperViewId() {
        return R.id.crop_cancel;
    }

    /**
     * onOkayPrivate passes the bitmap's width and height as dw and dh, the scaled image size as
     * width and height, and the viewport rectangle as rect.
     */
    protected Bitmap performCrop(Bitmap image, int dw, int dh, int width,
                                 int height, RectF rect) {
        return Folkal.performCrop(image, dw, dh, width, height, rect);
    }

    protected void writeToFile(Bitmap image) throws IOException {
        Folkal.writeToFile(image, getOuputFile(), getCompressionFormat(), getImageQuality());
    }

    private void onOkayPrivate() {
        // The cropper's current dimensions supply the source bitmap, its sizes and the crop
        // viewport, all taken at the moment okay is pressed.
        FolkalCropperView.CropDimensions cropDimensions = folkalCropperView.getCropDimensions();
        Bitmap image = cropDimensions.getDrawable().getBitmap();
        int imageWidth = cropDimensions.getWidth();
        int imageHeight = cropDimensions.getHeight();
        int imageScaledWidth = cropDimensions.getImageScaledWidth();
        int imageScaledHeight = cropDimensions.getImageScaledHeight();
        RectF cropViewPort = cropDimensions.getCropViewPort();

        Bitmap output = performCrop(image, imageWidth, imageHeight, imageScaledWidth, imageScaledHeight, cropViewPort);

        // A failed write is printed, and neither listener receives the cropped bitmap.
        try {
            writeToFile(output);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // The listener runs before onOkay, whose default navigates back.
        if (folkalFragmentListener != null) folkalFragmentListener.onOkay(output);
        onOkay(output);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only an activity implementing the listener is kept; otherwise the field stays null, and
        // each place that calls it checks for null first.
        if (activity instanceof FolkalFragmentListener)
            folkalFragmentListener = (FolkalFragmentListener) activity;
    }

    /**
     * Callback an attached activity can implement to receive the cropped bitmap or hear of a
     * cancel.
     */
    public interface FolkalFragmentListener {
        void onOkay(Bitmap bitmap);
        void onCancel();
    }
}
