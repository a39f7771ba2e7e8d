/*
 * Holds one project that has not been published yet (image as Base64 text, based-on string, JSON,
 * tracking data, caption and team id) and publishes it in two stages. First
 * uploadImagesWithAutoBranding decodes the image on a background thread and, if asked, brands it.
 * It then makes two thumbnails and uploads them with the full image as ParseFiles, caching the
 * files separately for the branded and the plain variant. postProjectWithAutoBranding then uses
 * the cached files, waits for an upload already running, or starts one, and hands the files to
 * postProjectWithFiles. That method calls the "publishProject" cloud function, stores the returned
 * project in Realm, may copy the image to Pictures, posts a bus event and completes the shared
 * publish task. A static slot holds one instance that other code can set, read and clear.
 */
package com.dravitia.designforce.common.models.local;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.util.Base64;
import android.util.Log;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

import com.dravitia.designforce.App;
import com.dravitia.designforce.common.models.CloudFunctions;
import com.dravitia.designforce.common.view.Autobrander;
import com.dravitia.designforce.utils.ImageUtils;
import com.dravitia.designforce.utils.KeenHelper;
import com.dravitia.designforce.utils.bus.Bus;
import com.dravitia.designforce.utils.bus.BusEvents;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;

import android.os.AsyncTask;
import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are mutable and keep their upload and publish state between calls, so repeated publish
 * requests on the same object reuse earlier uploads instead of uploading again.
 */
public class LocalUnpostedProjectData {

    // Base 64 encoded image data
    public String imageBase64String = "";
    /**
     * Sent as "basedOnArray": when non-empty, the whole string becomes the single element of a
     * list, otherwise an empty list is sent.
     */
    public String basedOnArrayString = "";
    /**
     * Parsed into a JSONObject before sending; text that does not parse is dropped from the
     * parameters and the publish still goes ahead.
     */
    public String JSONString = "";
    /**
     * postProjectWithFiles calls length() on this without a null check, so it must stay non-null;
     * it is sent only when non-empty.
     */
    public String projectSession = "";
    /**
     * Sent only when longer than two characters, so a two-character value such as "{}" is left
     * out.
     */
    public String trackingDataString = "";
    /**
     * setCaption maps null to "", so the caption check in postProjectWithFiles normally only sees
     * empty or real text.
     */
    public String caption = "";
    /**
     * Always sent as "teamId"; only the Base64 constructor sets it.
     */
    String teamId = "";
    /**
     * Merged into the cloud parameters last, so any entry here replaces a built-in key of the same
     * name.
     */
    HashMap<String, Object> otherParams = new HashMap<String, Object>();
    /**
     * Decoded lazily by getImage. Each upload clears it and then replaces it with the produced
     * bitmap, so after a branded upload getImage returns the branded image.
     */
    private Bitmap loadedImage;
    /**
     * Holds the encoded bytes of the image produced by the latest upload; it is cleared whenever a
     * new upload starts.
     */
    private byte[] fullSizeImageData;
    /**
     * Filled by the branding callback and read by getImageSizeString when the current publish is
     * auto-branded.
     */
    private Point brandedImageSize = new Point();
    /**
     * Completion source for the single current publish. It is replaced only after its task has
     * failed, so duplicate calls share one result.
     */
    private TaskCompletionSource publishTaskCS;
    /**
     * Variant of the current publish; a request for the other variant while this one is live gets
     * an error task.
     */
    private boolean publishTaskIsAutoBranded;

    /**
     * Non-null only after an upload of that variant succeeded; a non-null list makes later uploads
     * and publishes skip uploading.
     */
    private ArrayList<ParseFile> uploadedBrandedImageFiles;
    private ArrayList<ParseFile> uploadedNormalImageFiles;

    /**
     * Running or finished upload tasks per variant. Each is reset to null when its upload fails,
     * so the next request starts a fresh upload.
     */
    private Task brandedImageUploadTask;
    private Task normalImageUploadTask;


    /**
     * One shared instance slot; setGlobal replaces whatever was there and clearGlobal empties it.
     */
    static LocalUnpostedProjectData globalUnpostedProject = null;

    public LocalUnpostedProjectData() {
        caption = "";
    }

    /**
     * Copies text fields from a saved project. The image and team id are not copied, so they keep
     * their defaults.
     */
    public LocalUnpostedProjectData(LocalProjectData projectData) {
        caption = "";
        this.basedOnArrayString = projectData.getBasedOn();
        this.JSONString = projectData.getJsonString();
        this.trackingDataString = projectData.getTrackingString();
        this.caption = projectData.getCaption();
    }


    /**
     * Image and team id come from the caller; base64String is later decoded by getImage.
     */
    public LocalUnpostedProjectData(String base64String, String teamId) {
        caption = "";
        imageBase64String = base64String;
        this.teamId = teamId;
    }

    public static void setGlobal(LocalUnpostedProjectData project) {
        LocalUnpostedProjectData.globalUnpostedProject = project;
    }

    public static LocalUnpostedProjectData getGlobal() {
        return LocalUnpostedProjectData.globalUnpostedProject;
    }

    public static void clearGlobal() {
        globalUnpostedProject = null;
    }

    /**
     * Returns "widthxheight", e.g. a branded bitmap of 800 by 600 gives "800x600". It returns null
     * when the publish is not branded and no image is loaded, and postProjectWithFiles then omits
     * "imageSize".
     */
    String getImageSizeString() {

        String returnString = null;
        if (publishTaskIsAutoBranded) {
            returnString = brandedImageSize.x + "x" + brandedImageSize.y;
        } else if (loadedImage != null) {
            returnString = loadedImage.getWidth() + "x" + loadedImage.getHeight();
        }

        return returnString;
    }

    /**
     * Decodes the Base64 text once and caches the bitmap. BitmapFactory returns null for bytes it
     * cannot decode, in which case a later call tries decoding again.
     */
    public Bitmap getImage() {

        if (loadedImage == null && imageBase64String != null) {
            byte[] decodedString = Base64.decode(imageBase64String, Base64.DEFAULT);
            loadedImage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        }
        return loadedImage;
    }

    /**
     * Normalises null to "" so caption is not left null by this setter.
     */
    public void setCaption(String caption) {
        this.caption = caption;
        if (caption == null) {
            this.caption = "";
        }
    }

    /**
     * Scales the source bitmap on the AsyncTask pool to the LargeThumb and SmallThumb widths,
     * keeping the aspect ratio. The result is a map from file name to bitmap, which
     * uploadImagesWithAutoBranding later extends with the full image.
     */
    private Task createImageThumbnails(final Bitmap srcImage) {

        final TaskCompletionSource taskCS = new TaskCompletionSource();

        final Bitmap bitmap = srcImage;

        AsyncTask.execute(new Runnable() {

            @Override
            public void run() {
                Integer bitmapWidth = bitmap.getWidth();
                Integer bitmapHeight = bitmap.getHeight();
                // Float division keeps fractional ratios; a 1000 by 500 image gives 2.0 instead of
                // integer rounding.
                float aspectRatio = (float) bitmapWidth / bitmapHeight;

                ImageSizes[] imagesToBeSaved = {ImageSizes.LargeThumb, ImageSizes.SmallThumb};
                HashMap<String, Bitmap> imageHashMap = new HashMap<>();

                for (int imageIndex = 0; imageIndex < imagesToBeSaved.length; imageIndex++) {
                    ImageSizes whichImage = imagesToBeSaved[imageIndex];
                    // Height is width divided by the ratio and truncated: for ratio 2.0,
                    // LargeThumb is 576x288 and SmallThumb 345x172 (172.5 cut down).
                    Point imageSize = new Point(whichImage.getWidth(), (int) (whichImage.getWidth() / aspectRatio));
                    // The false filter flag asks for unfiltered scaling.
                    Bitmap resizedImage = Bitmap.createScaledBitmap(bitmap, imageSize.x, imageSize.y, false);
                    imageHashMap.put(whichImage.getName(), resizedImage);
                }

                taskCS.setResult(imageHashMap);
            }
        });

        return taskCS.getTask();
    }

    /**
     * Starts one background save per map entry and completes with the ParseFile list once all
     * saves end. If any save fails, the returned task fails instead.
     */
    public static Task uploadFiles(HashMap<String, Bitmap> imageHashMap) {

        final TaskCompletionSource taskCS = new TaskCompletionSource();

        Set<String> sourceKeys = imageHashMap.keySet();
        // List order follows the HashMap key order, not the order the images were added, so
        // callers identify files by name, not position.
        final ArrayList<ParseFile> files = new ArrayList<>();
        final ArrayList<Task<Void>> uploadTasks = new ArrayList<>();


        for (String fileName : sourceKeys) {
            Bitmap image = imageHashMap.get(fileName);

            byte[] rawImageData = ImageUtils.getBytesForBitmap(image);

            // Create the ParseFile
            final ParseFile imageFile = new ParseFile(fileName, rawImageData);

            files.add(imageFile);
            uploadTasks.add(imageFile.saveInBackground());
        }

        // whenAll waits for every save, so the list is only handed on after all files finished
        // uploading.
        Task.whenAll(uploadTasks).continueWithTask(new Continuation() {
            public Object then(Task task) throws Exception {
                if (task.getError() != null) {
                    taskCS.setError(task.getError());
                } else {
                    taskCS.setResult(files);
                }
                return null;
            }
        });

        return taskCS.getTask();
    }

    /**
     * Produces the image to upload on a background thread and completes with a two-element list:
     * the Bitmap, then its encoded bytes. uploadImagesWithAutoBranding checks for exactly that
     * size.
     */
    private Task produceImageAndImageDataWithAutoBranding(final boolean withAutoBranding) {

        final TaskCompletionSource taskCS = new TaskCompletionSource();

        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                if (withAutoBranding) {

                    final Bitmap imageToUpload = LocalUnpostedProjectData.this.getImage();
                    if (imageToUpload == null) {
                        Exception err = new Exception("Unable to make image to upload");
                        taskCS.setError(err);
                    } else {

                        // A Realm instance is opened on this background thread to read the current
                        // team and is closed in finally even if branding throws.
                        Realm realm = null;
                        try {
                            realm = Realm.getDefaultInstance();
                            LocalTeamData teamData = LocalTeamData.getCurrentTeam(realm);

                            final Autobrander autobrander = new Autobrander(App.getContext(), teamData);

                            BitmapDrawable imageDrawable = new BitmapDrawable(App.getContext().getResources(), imageToUpload);
                            // Completion of taskCS depends on this callback, which supplies either
                            // the branded bitmap or a failure.
                            autobrander.autoBrandImage(imageDrawable, LocalTeamData.getAutoBrandingStyle(teamData), new Autobrander.AutobranderCompletion() {
                                @Override
                                public void handle(Drawable brandedImage, Exception error) {
                                    Bitmap bitmapOfBrandedImage = null;
                                    // Only an exact BitmapDrawable yields a bitmap; any other
                                    // drawable class leaves it null and leads to the error below.
                                    if (brandedImage.getClass() == BitmapDrawable.class) {
                                        bitmapOfBrandedImage = ((BitmapDrawable) brandedImage).getBitmap();
                                    }

                                    byte[] fullSizeData = ImageUtils.getBytesForBitmap(bitmapOfBrandedImage);

                                    if (bitmapOfBrandedImage == null) {
                                        Exception err = new Exception("Unable to make branded image to upload");
                                        taskCS.setError(err);
                                    } else {
                                        // Remember the branded image size
                                        brandedImageSize = new Point(bitmapOfBrandedImage.getWidth(), bitmapOfBrandedImage.getHeight());

                                        ArrayList<Object> resultArray = new ArrayList<Object>();
                                        resultArray.add(bitmapOfBrandedImage);
                                        resultArray.add(fullSizeData);

                                        taskCS.setResult(resultArray);
                                    }
                                }
                            });

                        } finally {
                            if (realm != null) {
                                realm.close();
                            }
                        }
                    }
                } else {
                    // Plain path: both the decoded bitmap and its encoded bytes must be non-null,
                    // otherwise the task fails with the same message as the branded path.
                    final Bitmap imageToUpload = LocalUnpostedProjectData.this.getImage();
                    byte[] fullSizeData = ImageUtils.getBytesForBitmap(imageToUpload);
                    if (imageToUpload != null && fullSizeData != null) {
                        ArrayList<Object> resultArray = new ArrayList<Object>();
                        resultArray.add(imageToUpload);
                        resultArray.add(fullSizeData);

                        taskCS.setResult(resultArray);
                    } else {
                        taskCS.setError(new Exception("Unable to make image to upload"));
                    }
                }
            }
        });

        return taskCS.getTask();
    }

    /**
     * Builds the "publishProject" parameters from the fields and the uploaded files, then runs the
     * cloud function. Its outcome reaches callers only through publishTaskCS, since the method
     * returns nothing.
     */
    private void postProjectWithFiles(final ArrayList<ParseFile> files) {
        Map<String, Object> params = new HashMap();

        params.put("teamId", teamId);

        List<String> strings;

        if (basedOnArrayString != null && basedOnArrayString.length() > 0) {
            // Arrays.asList wraps the whole string as one element without splitting, so "a,b" is
            // sent as ["a,b"].
            strings = Arrays.asList(basedOnArrayString);
            params.put("basedOnArray", strings);
        } else {
            // An empty list is still sent, so "basedOnArray" is always present.
            strings = new ArrayList<String>(0);
            params.put("basedOnArray", strings);
        }

        JSONObject jsonOBJ = null;
        try {
            // Parsing and re-serialising sends the JSON in the form JSONObject produces, not the
            // raw text.
            jsonOBJ = new JSONObject(LocalUnpostedProjectData.this.JSONString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonOBJ != null) {
            params.put("JSONString", jsonOBJ.toString());
        }

        // The flag is only added for branded publishes; plain publishes omit it.
        if (publishTaskIsAutoBranded) {
            params.put("autoBrandingAdded", true);
        }

        String imageSizeString = getImageSizeString();
        if (imageSizeString != null) {
            params.put("imageSize", imageSizeString);
        }


        // Each file gets its parameter by name: "image.jpg" goes to "imageFile", "thumb345.jpg" to
        // "thumb345File" and "thumb576.jpg" to "thumb576File".
        for (ParseFile file : files) {

            String keyName = ImageSizes.cloudFuncParameterNameFromFile(file);

            params.put(keyName, file);
        }


        if (projectSession.length() > 0) {
            params.put("projectSession", projectSession);
        }

        if (trackingDataString.length() > 2) {
            params.put("trackingDataString", trackingDataString);
        }

        if (caption != null && caption.length() > 0) {
            params.put("caption", caption);
        }

        if (otherParams != null && otherParams.size() > 0) {
            params.putAll(otherParams);
        }

        // The continuation receives the cloud result map, and success needs both no error and a
        // non-null map.
        CloudFunctions.runCloudFunctionAsync("publishProject", params).continueWithTask(new Continuation<Map<String, ?>, Task<Boolean>>() {
            @Override
            public Task<Boolean> then(Task<Map<String, ?>> task) throws Exception {
                Exception error = task.getError();
                Map<String, ?> result = task.getResult();
                if (error == null && result != null) {

                    // The project saved by the cloud function comes back under "savedProject".
                    final ParseObject returnedObject = (ParseObject) result.get("savedProject");

                    if (returnedObject != null && returnedObject instanceof ParseObject) {

                        // Realm writes and file I/O are moved onto the AsyncTask pool rather than
                        // run in the cloud callback.
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {

                                String publishedProjectId = null;
                                Realm realm = null;
                                try {

                                    // Updating the local project and recording the publish share
                                    // one transaction, which is committed only if both succeed.
                                    realm = Realm.getDefaultInstance();
                                    realm.beginTransaction();
                                    LocalProjectData localProjectData = LocalProjectData.update(realm, returnedObject);
                                    publishedProjectId = localProjectData.getObjectId();
                                    KeenHelper.recordPublish(realm, localProjectData);
                                    realm.commitTransaction();
                                } catch (Exception e) {
                                    Log.e("UnpostedProjectData", "Failed to save published project.", e);
                                    // On failure the id stays null, so the camera-roll copy,
                                    // follow-up call, bus event and success result below are all
                                    // skipped and the publish task carries the exception.
                                    publishedProjectId = null;
                                    LocalUnpostedProjectData.this.publishTaskCS.setError(e);
                                } finally {
                                    if (realm != null) {
                                        realm.close();
                                    }
                                }


                                if (publishedProjectId != null) {
                                    // This is where we'll save the propject into the camera roll
                                    if (LocalUserData.doesCurrentUserPublishToCameraRoll()) {
                                        // Finds the full-size upload by its "image.jpg" suffix;
                                        // without one, nothing is written to Pictures.
                                        ParseFile fullFile = null;
                                        for (ParseFile iFile : files) {
                                            String filename = iFile.getName();
                                            if (filename.endsWith(ImageSizes.FullSize.getName())) {
                                                fullFile = iFile;
                                                break;
                                            }
                                        }
                                        // The copy goes to the public Pictures directory as
                                        // "<projectId>.jpg", so republishing the same project id
                                        // overwrites that file.
                                        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                                        File image = new File(storageDir,
                                                publishedProjectId + ".jpg");

                                        if (fullFile != null) {
                                            try {
                                                // Make sure the Pictures directory exists.
                                                if (storageDir.exists() || storageDir.mkdirs()) {
                                                    // ParseFile.getData fetches the bytes synchronously,
                                                    // which is acceptable here because this runs on a
                                                    // background thread.
                                                    FileUtils.writeByteArrayToFile(image, fullFile.getData());

                                                    // Tell the media scanner about the new file so that it is
                                                    // immediately available to the user.
                                                    MediaScannerConnection.scanFile(App.getContext(),
                                                            new String[]{image.toString()}, null,
                                                            null);
                                                }
                                            } catch (IOException e) {
                                                // Failures while copying to Pictures are only
                                                // logged; the publish still completes successfully.
                                                Log.w("Publisher", "Error saving " + image, e);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                                Log.w("Publisher", "Error saving " + image, e);
                                            }
                                        }
                                    }


                                        // The follow-up "postPublishProject" call runs only when
                                        // the result holds Boolean.TRUE under that key. Its
                                        // outcome is not awaited and does not affect the publish
                                        // result.
                                        if (result.get("shouldCallPostFunction") == Boolean.TRUE) {
                                            Map postPublishParams = new HashMap();
                                            postPublishParams.put("projectId", publishedProjectId);
                                            CloudFunctions.runCloudFunctionAsync("postPublishProject", postPublishParams);
                                        }

                                        // Listeners hear about the publish before the publish task
                                        // completes.
                                        Bus.post(new BusEvents.ProjectPublishedNotification(publishedProjectId));

                                        // The published project id is the task result, which the
                                        // callback overload passes on as projectId.
                                        LocalUnpostedProjectData.this.publishTaskCS.setResult(publishedProjectId);
                                    }


                            }
                        });
                        // This chain's own result is unused; the real outcome arrives later
                        // through publishTaskCS from the background runnable.
                        return Task.forResult(false);
                    } else {
                        // Was not the right kind of object??!
                        LocalUnpostedProjectData.this.publishTaskCS.setError(error);
                        return Task.forError(error);
                    }
                } else {
                    LocalUnpostedProjectData.this.publishTaskCS.setError(error);
                    return Task.forError(error);
                }
            }
        });
    }

    /**
     * Adapts the task result to a callback: error gives (error, null), a String result gives
     * (null, id), and anything else gives (null, null). With no executor given, Bolts runs the
     * continuation on the thread that completes the task, so the handler may run off the main
     * thread.
     */
    public void postProjectWithAutoBranding(boolean withAutoBranding, final ProjectPublishCompletionHandler completion) {
        this.postProjectWithAutoBranding(withAutoBranding).continueWithTask(new Continuation() {
            @Override
            public Object then(Task task) throws Exception {
                if (task.getError() != null) {
                    completion.handle(task.getError(), null);
                } else if (task.getResult() != null && task.getResult() instanceof String) {
                    completion.handle(null, (String) task.getResult());
                } else {
                    completion.handle(null, null);
                }
                return null;
            }
        });
    }


    /**
     * Returns one shared publish task per instance. A live task of the same variant is returned
     * again, a live task of the other variant yields an error task, and a failed task is discarded
     * so a new publish can start. For example, a branded publish in flight plus a second branded
     * call gives the same task, while a plain call gets an error.
     */
    public Task postProjectWithAutoBranding(final boolean withAutoBranding) {


        if (publishTaskCS != null) {
            // We check the error because once a publish has failed, we
            // want the ability to get a new publish Task
            if (publishTaskCS.getTask().getError() != null) {
                publishTaskCS = null;
            } else if (publishTaskIsAutoBranded != withAutoBranding) {
                // need to return an error
                Exception err = new Exception("Already asking for a different kind of project publish (autobranded vs nonautobranded");
                return Task.forError(err);
            } else {
                // Otherwise we are simply duplicating a call and just want to return
                // the same task
                return publishTaskCS.getTask();
            }
        }

        publishTaskCS = new TaskCompletionSource();
        publishTaskIsAutoBranded = withAutoBranding;

        // Picks the cached files and upload task that belong to the requested variant.
        ArrayList<ParseFile> uploadedFiles;
        Task imageUploadTask;

        if (withAutoBranding) {
            uploadedFiles = uploadedBrandedImageFiles;
            imageUploadTask = brandedImageUploadTask;
        } else {
            uploadedFiles = uploadedNormalImageFiles;
            imageUploadTask = normalImageUploadTask;
        }

        final ArrayList<ParseFile> list = uploadedFiles;
        // Files already uploaded for this variant: publish straight away without uploading.
        if (list != null) {
            postProjectWithFiles(list);
        } else if (imageUploadTask != null) {
            // An upload is already running; after it ends, the fields are read again because the
            // upload itself stores the files there.
            imageUploadTask.continueWithTask(new Continuation() {
                @Override
                public Object then(Task task) throws Exception {
                    ArrayList<ParseFile> done = withAutoBranding ? uploadedBrandedImageFiles : uploadedNormalImageFiles;
                    if (task.getError() != null) {
                        // Have an actual error, set it as error
                        if (publishTaskCS != null) {
                            publishTaskCS.setError(task.getError());
                        }
                    } else if (done == null) {
                        if (publishTaskCS != null) {
                            publishTaskCS.setError(new Exception("no uploaded image files"));
                        }
                    } else {
                        postProjectWithFiles(done);
                    }
                    return null;
                }
            });
        } else {
            // Nothing uploaded or running: start the upload. On failure, the stored task is
            // cleared so the next attempt uploads again.
            if (withAutoBranding) {

                brandedImageUploadTask = uploadImagesWithAutoBranding(withAutoBranding);
                brandedImageUploadTask.continueWithTask(new Continuation() {
                    @Override
                    public Object then(Task task) throws Exception {

                        if (LocalUnpostedProjectData.this.uploadedBrandedImageFiles != null) {
                            postProjectWithFiles(LocalUnpostedProjectData.this.uploadedBrandedImageFiles);
                        } else {
                            Exception error = task.getError();
                            if (error == null) {
                                error = new Exception("Failed to publish");
                            }

                            brandedImageUploadTask = null;

                            publishTaskCS.setError(error);
                        }
                        return null;
                    }
                });
            } else {

                normalImageUploadTask = uploadImagesWithAutoBranding(withAutoBranding);
                normalImageUploadTask.continueWithTask(new Continuation() {
                    @Override
                    public Object then(Task task) throws Exception {

                        if (LocalUnpostedProjectData.this.uploadedNormalImageFiles != null) {
                            postProjectWithFiles(LocalUnpostedProjectData.this.uploadedNormalImageFiles);
                        } else {
                            Exception error = task.getError();
                            if (error == null) {
                                error = new Exception("Failed to publish");
                            }

                            normalImageUploadTask = null;

                            publishTaskCS.setError(error);
                        }
                        return null;
                    }
                });
            }
        }


        return publishTaskCS.getTask();
    }

    /**
     * Callback form of the upload; the handler gets null on success and the task error otherwise,
     * with no file list passed on.
     */
    public void uploadImagesWithAutoBranding(boolean withAutoBranding, @NonNull final ImageUploadCompletionHandler completion) {
        uploadImagesWithAutoBranding(withAutoBranding).continueWithTask(new Continuation() {
            @Override
            public Object then(Task task) throws Exception {
                if (task.getError() != null) {
                    completion.handle(task.getError());
                } else {
                    completion.handle(null);
                }
                return null;
            }
        });
    }


    /**
     * Uploads the image and thumbnails for one variant and caches the files. Cached files give
     * Task.forResult(true), whose result is not the file list. A running upload returns that same
     * task, and otherwise a new upload starts.
     */
    Task uploadImagesWithAutoBranding(final boolean withAutoBranding) {

        final TaskCompletionSource taskCS = new TaskCompletionSource();

        Task imageUploadTask;
        ArrayList<ParseFile> uploadedFiles;

        if (withAutoBranding) {
            imageUploadTask = this.brandedImageUploadTask;
            uploadedFiles = this.uploadedBrandedImageFiles;
        } else {
            imageUploadTask = this.normalImageUploadTask;
            uploadedFiles = this.uploadedNormalImageFiles;
        }

        if (uploadedFiles != null) {
            return Task.forResult(true);
        } else if (imageUploadTask != null) {
            return imageUploadTask;
        } else {
            taskCS.getTask();
            // The task is stored before the chain starts, so calls made meanwhile get this task
            // and join the running upload instead of starting another.
            if (withAutoBranding) {
                this.brandedImageUploadTask = taskCS.getTask();
            } else {
                this.normalImageUploadTask = taskCS.getTask();
            }
            // Clearing the cached bitmap makes getImage decode the original Base64 again, so a
            // plain upload after a branded one does not reuse the branded bitmap.
            loadedImage = null;
            fullSizeImageData = null;

            // Each onSuccessTask step runs only if the previous step succeeded; errors skip ahead
            // to the final continueWithTask.
            produceImageAndImageDataWithAutoBranding(withAutoBranding).onSuccessTask(new Continuation<Object, Task<HashMap<String, Bitmap>>>() {
                @Override
                public Task<HashMap<String, Bitmap>> then(Task task) throws Exception {
                    ArrayList<Object> resultArray = (ArrayList<Object>) task.getResult();
                    if (resultArray.size() == 2) {
                        Bitmap bitmapOfBrandedImage = (Bitmap) resultArray.get(0);
                        // Storing the produced bitmap lets getImage return it below as the
                        // full-size upload and lets getImageSizeString report its size.
                        LocalUnpostedProjectData.this.loadedImage = bitmapOfBrandedImage;
                        byte[] fullSizeData = (byte[]) resultArray.get(1);
                        if (bitmapOfBrandedImage != null && bitmapOfBrandedImage instanceof Bitmap &&
                                fullSizeData != null && fullSizeData instanceof byte[]) {
                            LocalUnpostedProjectData.this.fullSizeImageData = fullSizeData;
                        }

                        return createImageThumbnails(bitmapOfBrandedImage);

                    } else {
                        return Task.forError(new Exception("Bad image data"));
                    }
                }
            }).onSuccessTask(new Continuation<HashMap<String, Bitmap>, Task<ArrayList<ParseFile>>>() {
                @Override
                public Task<ArrayList<ParseFile>> then(Task task) throws Exception {
                    HashMap<String, Bitmap> imagesToSave = (HashMap<String, Bitmap>) task.getResult();
                    if (imagesToSave != null && imagesToSave instanceof HashMap) {
                        // The full image is added under "image.jpg" at its produced size;
                        // FullSize's width is not used to scale it here.
                        imagesToSave.put(ImageSizes.FullSize.getName(), LocalUnpostedProjectData.this.getImage());
                        return uploadFiles(imagesToSave);
                    } else {
                        Exception error = task.getError();
                        if (error == null) {
                            error = new Exception("Failed to get thumbnails for uploading images");
                        }
                        return Task.forError(error);
                    }
                }
            }).continueWithTask(new Continuation() {
                @Override
                public Object then(Task task) throws Exception {
                    // Final step for both success and every earlier failure: the files are cached
                    // on success, and on failure the variant's task is cleared and the error is
                    // passed on.
                    ArrayList<ParseFile> uploadedParseFiles = (ArrayList<ParseFile>) task.getResult();
                    if (uploadedParseFiles != null) {
                        if (withAutoBranding) {
                            LocalUnpostedProjectData.this.uploadedBrandedImageFiles = uploadedParseFiles;
                        } else {
                            LocalUnpostedProjectData.this.uploadedNormalImageFiles = uploadedParseFiles;
                        }
                        taskCS.setResult(uploadedParseFiles);
                    } else {
                        Exception error = task.getError();
                        if (error == null) {
                            error = new Exception("Failed to get thumnails for uploading images");
                        }
                        if (withAutoBranding) {
                            LocalUnpostedProjectData.this.brandedImageUploadTask = null;
                        } else {
                            LocalUnpostedProjectData.this.normalImageUploadTask = null;
                        }
                        taskCS.setError(error);
                    }
                    return null;
                }
            });

            return taskCS.getTask();
        }
    }


    /**
     * True only after a branded upload succeeded on this instance; a branded publish alone does
     * not set it.
     */
    public boolean isAutoBranded() {
        return uploadedBrandedImageFiles != null;
    }

    /**
     * Receives null on success or the upload error.
     */
    public interface ImageUploadCompletionHandler {
        void handle(Exception error);
    }

    /**
     * Receives either an error, or the published project id (which may be null).
     */
    public interface ProjectPublishCompletionHandler {
        void handle(Exception error, String projectId);
    }

    /**
     * Image variants that are uploaded; each name is also the ParseFile name used to pick its
     * cloud parameter.
     */
    private enum ImageSizes {
        FullSize,
        SmallThumb,
        LargeThumb;


        /**
         * Target widths in pixels; the thumbnails use these, and height follows from the source's
         * aspect ratio.
         */
        public int getWidth() {
            switch (this) {
                case FullSize: {
                    return 1242;
                }
                case SmallThumb: {
                    return 345;
                }
                case LargeThumb: {
                    return 576;
                }
                default: {
                    return 0;
                }
            }
        }

        /**
         * Thumbnail names include the width, e.g. SmallThumb gives "thumb345.jpg" and LargeThumb
         * gives "thumb576.jpg".
         */
        public String getName() {
            String name = "";
            switch (this) {
                case FullSize: {
                    name = "image.jpg";
                    break;
                }
                case SmallThumb: {
                    name = "thumb" + this.getWidth() + ".jpg";
                    break;
                }
                case LargeThumb: {
                    name = "thumb" + this.getWidth() + ".jpg";
                    break;
                }

            }
            return name;
        }


        /**
         * Matches by name suffix, so a file name with anything in front of "image.jpg" still maps
         * to "imageFile". A name matching no variant leaves the key empty.
         */
        static String cloudFuncParameterNameFromFile(ParseFile file) {

            String keyName = "";

            String filename = file.getName();
            if (filename.endsWith(FullSize.getName())) {
                keyName = "imageFile";
            } else if (filename.endsWith(SmallThumb.getName())) {
                keyName = "thumb345File";
            } else if (filename.endsWith(LargeThumb.getName())) {
                keyName = "thumb576File";
            }

            return keyName;
        }
    }

}
