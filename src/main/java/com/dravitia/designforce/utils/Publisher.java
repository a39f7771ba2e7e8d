/*
 * Publishes an edited project in the background and reports a single outcome to a listener on the
 * main thread. A worker thread encodes the image and starts a Bolts chain that uploads it, then
 * publishes the project with the upload result and the ids in basedOn. Success and failure are
 * posted through uiHandler and race the timeout runnable; the notified flag, checked only in
 * main-thread runnables, lets whichever runs first win. On success the team's feed is also marked
 * stale, and if the user opted in, the image is copied to the public Pictures folder.
 */
package com.dravitia.designforce.utils;

import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.Log;

import bolts.Continuation;
import bolts.Task;

import com.jalnovik.androidstudioeditor.data.Project;
import com.dravitia.designforce.App;
import com.dravitia.designforce.common.models.local.LocalFeedData;
import com.dravitia.designforce.common.models.local.LocalProjectData;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalTeamDataManager;
import com.dravitia.designforce.common.models.local.LocalUserData;
import com.dravitia.designforce.utils.bus.Bus;
import com.dravitia.designforce.utils.bus.BusEvents;
import com.parse.ParseFile;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.apache.commons.io.FileUtils;

public class Publisher
{
    public interface OnPublishListener
    {
        void onFail(Exception e);
        void onPublish(String projectId);
    }

    /**
     * Milliseconds: 60 * 1000 = 60,000, so the timeout fires one minute after publish(listener) is
     * called.
     */
    public static final long PUBLISH_TIMEOUT = 60 * 1000;

    /**
     * Bound to the main looper, so the timeout and both outcome runnables run on one thread and
     * cannot race on notified.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    private OnPublishListener listener;
    private File imagePath;
    private Project editorProject;
    private Thread publishThread;
    /**
     * Set on the main thread once the listener has been told of the outcome.
     */
    private boolean notified;
    private final List<String> basedOn = new ArrayList<>();

    /**
     * Scheduled by publish(listener) and removed only by postSuccess. It still runs after a
     * failure, where the notified check keeps the listener from hearing twice.
     */
    private Runnable cancelRunnable = new Runnable() {
        @Override
        public void run() {
            Log.w("Publisher", "Timed out after 90 seconds. Parse stopped responding.");
            publishThread.interrupt();
            if (!notified) {
                notified = true;
                listener.onFail(new TimeoutException("Publish timed out."));
            }
        }
    };

    /**
     * Only exceptions thrown before the task chain starts reach this catch, such as an IOException
     * while reading the image. Errors inside the chain are reported by its last continuation.
     */
    private Runnable publishRunner = new Runnable() {
        @Override
        public void run() {
            try {
                publish();
            } catch (Exception e) {
                e.printStackTrace();
                postFailure(e);
            }
        }
    };

    /**
     * When baseProjectId is null, basedOn stays empty; otherwise it holds the ids returned for
     * that project, in their array order.
     */
    public Publisher(Project project, @Nullable String baseProjectId, File imagePath) {
        editorProject = project;
        if (baseProjectId != null) {
            String[] basedOnArray = LocalProjectData.getBasedOnPlusSelf(baseProjectId);
            Collections.addAll(basedOn, basedOnArray);
        }

        this.imagePath = imagePath;
    }

    /**
     * Call after construction. Each call replaces the listener, resets notified and starts a fresh
     * worker thread. The listener is called without a null check, so it must not be null.
     */
    public void publish(OnPublishListener listener) {
        this.listener = listener;
        notified = false;
        publishThread = new Thread(publishRunner);
        publishThread.start();

        uiHandler.postDelayed(cancelRunnable, PUBLISH_TIMEOUT);
    }

    /**
     * publishImages uploads the base64 image, and its result map feeds publishProject; a failed
     * upload skips the second step and reaches the final continuation as an error.
     */
    private void publish() throws IOException {
        String imageString = ImageUtils.getImageAsBase64(imagePath);
        App.resumeSession();
        LocalProjectData.publishImages(imageString).continueWithTask(new Continuation<Map<String,?>, Task<String>>() {
            @Override
            public Task<String> then(Task<Map<String, ?>> task) throws Exception {
                Task<String> resultTask;
                Exception exception = task.getError();
                if (exception == null) {
                    // The upload result must hold a ParseFile under "originalFile"; otherwise the
                    // cast or getUrl throws, and Bolts turns that into a failed task.
                    ParseFile originalFile = (ParseFile)task.getResult().get("originalFile");
                    Picasso.with(App.getContext()).load(originalFile.getUrl()).fetch();
                    App.resumeSession();
                    resultTask = LocalProjectData.publishProject(editorProject, task.getResult(), basedOn);
                } else {
                    resultTask = Task.forError(exception);
                }

                return resultTask;
            }
        }).continueWith(new Continuation<String, Void>() {
            @Override
            public Void then(Task<String> task) throws Exception {
                Exception exception = task.getError();
                if (exception == null) {
                    Bus.post(new BusEvents.ProjectPostSuccessEvent());
                    String projectId = task.getResult();
                    // The outcome is posted before the camera-roll copy, so a failed copy is only
                    // logged and never turns a published project into a failure.
                    postSuccess(projectId);

                    KeenHelper.publishDesignAsync(projectId);

                    // Save to camera roll if that option is enabled
                    if (LocalUserData.doesCurrentUserPublishToCameraRoll()) {
                        File path = Environment
                                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

                        File publicFile = new File(path,  projectId + ".jpg");

                        try {
                            // If the Pictures directory neither exists nor can be created, the
                            // copy and scan are skipped without a log.
                            if (path.exists() || path.mkdirs()) {
                                FileUtils.copyFile(imagePath, publicFile);
                                MediaScannerConnection.scanFile(App.getContext(),
                                        new String[]{publicFile.toString()}, null, null);
                            }

                        } catch (IOException e) {
                            Log.w("Publisher", "Error saving " + publicFile, e);
                        }
                    }
                } else {
                    com.dravitia.designforce.utils.Log.e("Error publishing project.", exception);
                    postFailure(exception);
                }
                return null;
            }
        });
    }

    /**
     * Removing the timeout first stops it from reporting a failure after a success. The Realm
     * instance is opened on the calling thread and closed in finally. Any error while marking the
     * feed is only logged, so the listener still hears of the success.
     */
    private void postSuccess(final String publishedProjectId) {
        uiHandler.removeCallbacks(cancelRunnable);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (notified) {
                    return;
                }
                notified = true;
                listener.onPublish(publishedProjectId);
            }
        });

        // Mark the team's feed as stale so it gets refreshed
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            LocalProjectData project = LocalProjectData.get(realm, publishedProjectId);
            if (project != null) {
                LocalTeamData team = project.getTeam();
                if (team != null) {
                    LocalFeedData feed = LocalTeamDataManager.getAllFeed(realm, team);
                    realm.beginTransaction();
                    feed.setRefreshedAt(new Date(0));
                    realm.commitTransaction();
                }
            }
        } catch (Exception e) {
            Log.e("Publisher", "Failed to post the success of project " + publishedProjectId, e);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    private void postFailure(final Exception e) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (notified) {
                    return;
                }
                notified = true;
                listener.onFail(e);
            }
        });
    }
}
