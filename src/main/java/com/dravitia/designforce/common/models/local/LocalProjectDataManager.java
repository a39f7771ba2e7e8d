/*
 * Deletes projects through a server cloud function, mirrors the result in the local Realm store,
 * detaches projects from feeds and works out a project's display caption. delete() runs the
 * "deleteProject" cloud function. When the response carries the project back, it calls
 * deleteLocalData, which unlinks the project from each feed that references it through a
 * LocalFeedProjectData entry and then posts a ProjectDeleted bus event on the UI thread.
 * removeFromFeaturedProjects does the same unlinking but only for feeds of type "section".
 * getCaption tries the feed caption, then the stored caption, then the first non-empty caption
 * among the owner's social posts, which it writes back to the project.
 */
package com.dravitia.designforce.common.models.local;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import bolts.Continuation;
import bolts.Task;

import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.App;
import com.dravitia.designforce.common.models.CloudFunctions;
import com.dravitia.designforce.utils.Log;
import com.dravitia.designforce.utils.bus.Bus;
import com.dravitia.designforce.utils.bus.BusEvents;
import com.parse.ParseObject;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class LocalProjectDataManager {

    /**
     * The task is resolved with true when the project was deleted, false otherwise
     */
    @NonNull
    public static Task<Boolean> delete(@NonNull final String projectId) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("projectId", projectId);

        // The returned task is resolved by hand through this source. True and false results are
        // set from runnables posted to the UI thread, while a cloud error is set directly inside
        // the continuation.
        final Task<Boolean>.TaskCompletionSource taskCompletionSource = Task.create();

        // Runs before the cloud call so that the request goes out under the resumed saved session.
        App.resumeSavedSession();
        CloudFunctions.runCloudFunctionAsync("deleteProject", parameters)
                .continueWith(new Continuation<Map<String, ?>, Void>() {
                    @Override
                    public Void then(Task<Map<String, ?>> task) throws Exception {
                        Exception error = task.getError();
                        if (error == null) {
                            Map<String, ?> result = task.getResult();
                            ParseObject projectParseObject = null;
                            // Success is judged only by the response map holding a ParseObject
                            // under "project". A null result, a missing key or a value of another
                            // type all resolve the task with false and leave local data untouched.
                            if (result != null) {
                                Object projectObject = result.get("project");
                                if (projectObject != null && projectObject instanceof ParseObject) {
                                    projectParseObject = (ParseObject) projectObject;
                                }
                            }
                            if (projectParseObject == null) {
                                //project delete failed
                                UiUtils.postOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        taskCompletionSource.setResult(false);
                                    }
                                });
                            } else {
                                //update the local project data
                                deleteLocalData(projectId);

                                //post to UI and resolve task
                                UiUtils.postOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        taskCompletionSource.setResult(true);
                                    }
                                });
                            }
                        } else {
                            // A failed cloud call faults the returned task with the same
                            // exception, and no local data is removed.
                            taskCompletionSource.setError(error);
                        }
                        return null;
                    }
                }).continueWith(new Continuation<Void, Void>() {
            @Override
            public Void then(Task<Void> task) throws Exception {
                // This second continuation only logs exceptions thrown inside the first one, such
                // as one raised while removing the local data.
                if (task.isFaulted()) {
                    Log.e("Error deleting project", task.getError());
                }
                return null;
            }
        });

        // Returned before the cloud call finishes, so callers see the outcome only through this
        // task.
        return taskCompletionSource.getTask();
    }

    /**
     * Opens its own default Realm, removes the project from every feed linked to it, closes the
     * Realm, and only then announces the deletion on the UI thread. It can be called without the
     * cloud call, because it touches local data only.
     */
    public static void deleteLocalData(@NonNull final String projectId) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            final Collection<LocalFeedProjectData> feedProjects = LocalFeedProjectData
                    .getByProject(realm, projectId);
            // The matches are copied into an array before the loop, so removing the project from a
            // feed, which may change the underlying collection, does not disturb the iteration.
            LocalFeedProjectData[] feedProjectsArray = feedProjects
                    .toArray(new LocalFeedProjectData[feedProjects.size()]);
            for (LocalFeedProjectData feedProject : feedProjectsArray) {
                LocalFeedData feed = feedProject.getFeed();
                if (feed != null) {
                    LocalFeedData.removeProject(realm, feed, projectId);
                }
            }
        } finally {
            // The close sits in finally so the Realm is released even if a lookup or removal
            // throws. The null check covers getDefaultInstance itself failing.
            if (realm != null) {
                realm.close();
            }
        }

        // The event is posted only if no exception escaped the block above, and it is posted after
        // the Realm has been closed.
        UiUtils.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bus.post(new BusEvents.ProjectDeleted(projectId));
            }
        });
    }

    /**
     * Opens and closes its own Realm around the private overload, which works on a Realm the
     * caller already holds.
     */
    public static void removeFromFeaturedProjects(@NonNull String projectId) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            removeFromFeaturedProjects(realm, projectId);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    private static void removeFromFeaturedProjects(@NonNull Realm realm, @NonNull String projectId) {
        Collection<LocalFeedProjectData> feedProjects = LocalFeedProjectData.getByProject(realm, projectId);
        LocalFeedProjectData[] feedProjectsArray = feedProjects.toArray(new LocalFeedProjectData[feedProjects.size()]);
        for (LocalFeedProjectData feedProject : feedProjectsArray) {
            LocalFeedData feed = feedProject.getFeed();
            // Only feeds whose type equals "section" exactly lose the project, and the project
            // stays in every other feed.
            if (feed != null && feed.getType().equals("section")) {
                LocalFeedData.removeProject(realm, feed, projectId);
            }
        }
    }


    @Nullable
    public static String getCaption(@NonNull Realm realm, @NonNull LocalProjectData projectData, boolean forFeed) {
        // The feed caption wins only when forFeed is true and it has at least 5 characters. For
        // example, a 4-character feed caption falls back to the main caption.
        if (forFeed && projectData.getFeedCaption().length() >= 5) {
            return projectData.getFeedCaption();
        }
        //default to main caption
        return getCaption(realm, projectData);
    }

    @Nullable
    public static String getCaption(@NonNull Realm realm, @NonNull LocalProjectData projectData) {
        // An empty stored caption triggers the fallback search. A non-empty one is returned as is,
        // without touching the Realm.
        String caption = projectData.getCaption();
        if (caption.length() == 0) {
            //pick any of the captions that exist
            LocalUserData currentUser = projectData.getOwner();
            if (currentUser != null) {
                RealmResults<LocalSocialPostData> socialPosts = LocalSocialPostData.getAllWithoutParentForProjectForUser(realm, projectData, currentUser);
                //order them by order created
                socialPosts.sort("createdAt", Sort.ASCENDING);
                for (LocalSocialPostData localSocialPostData : socialPosts) {
                    caption = localSocialPostData.getCaption();
                    if (caption.length() != 0) {
                        //found one save it as the main project caption
                        realm.beginTransaction();
                        projectData.setCaption(caption);
                        realm.commitTransaction();
                        return caption;
                    }
                }
            }
            // Returns null, not an empty string, when the project has no owner or none of the
            // posts has a non-empty caption.
            return null;
        }
        return caption;
    }
}
