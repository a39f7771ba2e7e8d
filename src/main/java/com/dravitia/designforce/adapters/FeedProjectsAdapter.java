package com.dravitia.designforce.adapters;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import bolts.Continuation;
import bolts.Task;

import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.common.iface.OnLoadListener;
import com.dravitia.designforce.common.models.local.LocalFeedData;
import com.dravitia.designforce.common.models.local.LocalProjectData;
import com.dravitia.designforce.common.models.local.LocalScheduledPostData;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.utils.Log;
import com.dravitia.designforce.utils.bus.Bus;
import com.dravitia.designforce.utils.bus.BusEvents;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A base class for an adapter for recyclerviews which contain a paginated list of {@link LocalProjectData} that the
 * Custom feeds would use.
 * <p/>
 * Each ViewHolder in this adapter should contain an instance of a subclass of {@link ProjectData} that contains all
 * the information required for populating the view.
 *
 * @param <PD> A subclass of {@link ProjectData} that will be used to create the feed data.
 */
public abstract class FeedProjectsAdapter<PD extends FeedProjectsAdapter.ProjectData>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SingleTypeRecyclerViewAdapter {


    /** A thread pool that allows only one thread at a time to modify the dataset. */
    @NonNull
    protected final ThreadPoolExecutor modifyDataSetThreadPool = new ThreadPoolExecutor(1, 1, Long.MAX_VALUE,
            TimeUnit.DAYS, new LinkedBlockingQueue<Runnable>());

    /** A list containing the data for the projects in memory. */
    @NonNull
    protected final List<PD> projectDataList = new ArrayList<>();

    /** The overall size of the feed. BE CAREFUL! ALWAYS get/set the feed size only from the UI Thread! */
    protected int feedSize = 0;

    /** The realm instance on which all the data source for the adapter should be queried. */
    @NonNull
    Realm localRealm;

    /**
     * Project and user ids of the current team's scheduled posts, copied out of Realm so they can
     * still be read after the Realm they came from is closed.
     */
    @NonNull
    protected final List<ScheduledPost> teamScheduledPosts = new ArrayList<>();

    /**
     * A value of -1 marks an invalid feed. Server refreshes are then skipped, and any listener
     * gets onError.
     */
    protected long feedId;
    @Nullable
    protected OnLoadListener onLoadListener;


    /**
     * Schedules the first refresh on the single-thread pool. That refresh is then posted to the UI
     * thread, so feedSize stays 0 until the post runs.
     */
    public FeedProjectsAdapter(final long feedId, @Nullable final OnLoadListener onLoadListener) {
        this.feedId = feedId;
        this.onLoadListener = onLoadListener;
        refreshAllMemory();
    }

    /**
     * Refreshes the feed's projects from the server.
     *
     * @param forced Whether the refresh should be forced.
     */
    public void refreshFromServer(final boolean forced) {
        refreshFromServer(forced, onLoadListener);
    }

    public void refreshFromServer(@Nullable final OnLoadListener listener) {
        refreshFromServer(false, listener);
    }

    public void refreshFromServer(final boolean forced, @Nullable final OnLoadListener listener) {
        // An invalid id never reaches the server. The listener is told of the error synchronously,
        // on the calling thread.
        if (feedId == -1L) {
            Log.e("Could not refresh feed because of an invalid id: " + feedId);
            if (listener != null) {
                listener.onError();
            }
            return;
        }

        // Without an executor, the continuation runs on the thread that completes the task. So
        // onProjectsRefreshed must post to the UI thread itself.
        LocalFeedData.refreshProjects(feedId, forced).continueWith(new Continuation<Boolean, Void>() {
            @Override
            public Void then(final Task<Boolean> task) throws Exception {
                onProjectsRefreshed(task, listener);
                return null;
            }
        });
    }

    /**
     * onError is called directly on the continuation's thread, but onLoad is posted to the UI
     * thread. getResult is only read when the task did not fault.
     */
    private void onProjectsRefreshed(@NonNull final Task<Boolean> task, @Nullable final OnLoadListener listener) {
        if (task.isFaulted()) {
            Log.e("Error refreshing projects.", task.getError());

            if (listener != null) {
                listener.onError();
            }
        }
        else if (listener != null) {
            final boolean complete = task.getResult();
            UiUtils.postOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onLoad(complete);
                }
            });
        }
    }


    /**
     * Registers to incoming Bus events and, if the feed id is valid, refreshes the feed from the server.
     */
    public void registerToBus() {
        // Any exception from Bus.register is ignored, so the refresh below still runs when
        // registration fails.
        try {
            Bus.register(this);
        }
        catch (Exception e) {
        }

        // If the feed Id is valid, refresh from the server.
        if (feedId != -1L) {
            refreshFromServer(false);
        }
    }

    /**
     * Disconnects from incoming Bus events.
     */
    public void unregisterFromBus() {
        Bus.unregister(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Stays null when the position cannot be resolved, which leads to the log line below
        // instead of a bind.
        PD projectData = null;
        final int projectsInMemory = projectDataList.size();

        // If the requested position is already loaded in memory, just get it.
        if (position < projectsInMemory) {
            // projectDataList mirrors the first N feed positions in order, so a position below its
            // size maps directly to a list index.
            projectData = projectDataList.get(position);
        }

        // We need to load more data from disk. this will usually happen when the user scrolls and we need to load
        // more data from the disk.
        else if (position < feedSize) {
            // Opened and closed within this bind. Nothing read from it may outlive it, which is
            // why createProjectData must return a ProjectData that is independent of Realm.
            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();
                LocalFeedData localFeedData = LocalFeedData.get(realm, feedId);

                // Load all the projects that are not in memory until the requested position
                if (localFeedData != null) {
                    // Fills every position from the current memory size up to the requested one,
                    // so list indexes keep matching feed positions. For example, with 10 in memory
                    // and position 14 requested, indexes 10 through 14 are loaded.
                    for (int i = projectsInMemory; i <= position; ++i) {
                        LocalProjectData localProjectData = LocalFeedData.getProject(realm, localFeedData, i);
                        if (localProjectData != null) {

                            // Create the project data and add it to memory.
                            projectData = createProjectData(realm, localProjectData);
                            synchronized (projectDataList) {
                                projectDataList.add(projectData);
                            }
                        }
                    }
                }
            }
            finally {
                if (realm != null) {
                    realm.close();
                }
            }
        }

        // TODO: consider fetching more from server at the end (or close to end) of the feed
        // TODO: consider loading more items to memory if we're about to load them from disk.

        if (projectData == null) {
            Log.e("Failed to load project at position " + position + " into the feed. Feed size: " + feedSize);
        }
        else {
            onBindViewHolder(holder, projectData);
        }
    }

    @Override
    public int getItemCount() {
        // The count is feedSize, not the in-memory list size. This lets RecyclerView ask for
        // positions whose data is only loaded lazily in onBindViewHolder.
        return feedSize;
    }


    /**
     * Bus handlers run on the main thread. Events for other feeds are ignored.
     */
    public void onEventMainThread(final BusEvents.FeedObjectsAdded event) {
        if (feedId == event.feedId) {
            if (event.atTop) {
                addToFront(event.objectsHandled);
            }
            else {
                // Items appended at the end are only counted here. Their data is loaded from disk
                // when they are bound.
                addToEnd(event.objectsHandled);
            }

        }
    }

    /**
     * Not filtered by feed id. doUpdate does nothing for ids that are not in memory.
     */
    public void onEventMainThread(final BusEvents.ProjectUpdate event) {
        update(event.projectId);
    }

    public void onEventMainThread(final BusEvents.FeedObjectsDeleted event) {
        if (feedId == event.feedId) {
            // The in-memory list and feedSize both shrink on the UI thread before RecyclerView is
            // notified.
            delete(event.deletedIndexes);
        }
    }


    /**
     * The pool has a single thread and an unbounded queue. Refreshes, front insertions and updates
     * therefore run one at a time, in the order they were submitted.
     */
    protected void refreshAllMemory() {
        modifyDataSetThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                doRefreshAll();
            }
        });
    }

    protected void addToFront(final int objectsHandled) {
        modifyDataSetThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                doAddToFront(objectsHandled);
            }
        });
    }

    /**
     * Posted straight to the UI thread, bypassing the worker pool, because only feedSize changes.
     * For example, 20 items plus 5 handled reports positions 20 to 24 as inserted.
     */
    protected void addToEnd(final int objectsHandled) {
        UiUtils.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                final int oldFeedSize = feedSize;
                feedSize += objectsHandled;
                notifyItemRangeInserted(oldFeedSize, objectsHandled);
            }
        });
    }

    protected void update(final String projectId) {
        modifyDataSetThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                doUpdate(projectId);
            }
        });
    }

    protected void delete(final Collection<Integer> deletedIndexes) {
        UiUtils.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each index is taken after the ones before it were removed. Positions past the
                // ones loaded into memory only shrink feedSize.
                synchronized (projectDataList) {
                    for (final Integer deletedIndex : deletedIndexes) {
                        if (deletedIndex < projectDataList.size()) {
                            projectDataList.remove(deletedIndex.intValue());
                        }
                    }
                }

                feedSize -= deletedIndexes.size();

                for (final Integer deletedIndex : deletedIndexes) {
                    notifyItemRemoved(deletedIndex);
                }
            }
        });
    }


    /**
     * Although it is run from the worker pool, all Realm reads here happen inside the posted
     * Runnable on the UI thread. The worker only queues that Runnable.
     */
    protected void doRefreshAll() {
        // Update the feed
        UiUtils.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                Realm realm = null;
                try {
                    realm = Realm.getDefaultInstance();
                    int newFeedSize = 0;
                    LocalFeedData localFeedData = LocalFeedData.get(realm, feedId);
                    if (localFeedData != null) {
                        newFeedSize = localFeedData.getFeedProjects().size();
                    }

                    // Memory is cleared and feedSize replaced together, so every position is
                    // reloaded from disk by onBindViewHolder afterwards.
                    synchronized (projectDataList) {
                        projectDataList.clear();
                    }
                    feedSize = newFeedSize;

                    LocalTeamData localTeamData = LocalTeamData.getCurrentTeam(realm);

                    Collection<LocalScheduledPostData> currentlyScheduledPosts = localTeamData == null ? null : LocalScheduledPostData.getCurrentlyScheduledPostsForTeam(realm, localTeamData);
                    // Cleared and refilled while holding its own monitor, so a reader that also
                    // locks on it never sees a half-built list.
                    synchronized (teamScheduledPosts) {
                        teamScheduledPosts.clear();

                        if (currentlyScheduledPosts != null) {
                            teamScheduledPosts.addAll(deRealmifyLocalScheduledPosts(currentlyScheduledPosts));
                        }

                    }

                }
                finally {
                    if (realm != null) {
                        realm.close();
                    }
                }

                // Called after the Realm is closed; each bind opens its own instance.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Runs on the worker thread and reads the first objectsHandled feed positions. Projects
     * already in memory are updated in place, and only the rest are prepended. For example, 3
     * handled with 1 already in memory adds 2 and raises feedSize by 2.
     */
    protected void doAddToFront(final int objectsHandled) {
        // Create the objects for the objects in the front.
        final List<PD> projectsAdded = new ArrayList<>(objectsHandled);
        final List<String> projectsUpdated = new ArrayList<>();

        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            LocalFeedData localFeedData = LocalFeedData.get(realm, feedId);
            if (localFeedData != null) {
                for (int i = 0; i != objectsHandled; ++i) {
                    LocalProjectData localProjectData = LocalFeedData.getProject(realm, localFeedData, i);
                    if (localProjectData != null) {
                        String projectId = localProjectData.getObjectId();
                        final PD projectData;
                        synchronized (projectDataList) {
                            int projectIndex = getProjectIndex(projectId);
                            projectData = projectIndex >= 0 ? projectDataList.get(projectIndex) : null;
                        }
                        if (projectData != null) {
                            updateProjectData(projectData, localProjectData);
                            projectsUpdated.add(projectId);
                        }
                        else {
                            projectsAdded.add(createProjectData(realm, localProjectData));
                        }
                    }
                }
            }
        }
        finally {
            if (realm != null) {
                realm.close();
            }
        }

        // Update the feed
        UiUtils.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                int objectsAdded = projectsAdded.size();
                // The list, feedSize and the insert notification all change on the UI thread, in
                // one Runnable, so RecyclerView sees them consistently.
                synchronized (projectDataList) {
                    projectDataList.addAll(0, projectsAdded);
                }
                feedSize += objectsAdded;

                notifyItemRangeInserted(0, objectsAdded);
                for (final String projectId : projectsUpdated) {
                    // Looked up again after the insert, because prepending shifts every existing
                    // entry by objectsAdded.
                    int index = getProjectIndex(projectId);
                    if (index >= 0) {
                        notifyChange(index);
                    }
                }
            }
        });
    }


    /**
     * Projects not currently in memory are skipped. They are created fresh when their position is
     * bound.
     */
    protected void doUpdate(@NonNull final String projectId) { // TODO: consider removing the projectId and instead get it from memory
        final PD projectData;
        synchronized (projectDataList) {
            int projectIndex = getProjectIndex(projectId);
            projectData = projectIndex >= 0 ? projectDataList.get(projectIndex) : null;
        }
        if (projectData != null) {
            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();
                LocalProjectData localProjectData = LocalProjectData.get(realm, projectId);
                if (localProjectData != null) {
                    updateProjectData(projectData, localProjectData);
                }
            }
            finally {
                if (realm != null) {
                    realm.close();
                }
            }

            // Update the feed
            UiUtils.postOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Recomputed on the UI thread because changes posted earlier may have moved
                    // the project.
                    notifyChange(getProjectIndex(projectId));
                }
            });
        }
    }


    /**
     * Notifies the adapter that a change was made to the data at {@code projectIndex}.
     * This method will be called from the UI thread.
     */
    protected void notifyChange(final int projectIndex) {
        notifyItemChanged(projectIndex);
    }


    /**
     * Linear scan by project id, returning -1 when the id is absent. It is called from both the
     * worker thread, which holds the list's monitor as the UI thread does to change the list, and
     * the UI thread.
     */
    protected int getProjectIndex(@NonNull final String projectId) {
        int i = 0;
        for (final PD p : projectDataList) {
            if (p.getProjectId().equals(projectId)) {
                return i;
            }
            ++i;
        }
        return -1;
    }

    /**
     * Calls doRefreshAll on the calling thread. The refresh itself is still posted to the UI
     * thread.
     */
    public void setFeedId(long feedId) {
        this.feedId = feedId;
        doRefreshAll();
    }

    /**
     * Copies ids out of the Realm objects so they stay readable once the Realm is closed.
     */
    private ArrayList<ScheduledPost> deRealmifyLocalScheduledPosts(Collection<LocalScheduledPostData> localScheduledPosts) {
        ArrayList<ScheduledPost> scheduledPosts = new ArrayList<>(localScheduledPosts.size());
        for (LocalScheduledPostData localScheduledPostData : localScheduledPosts) {
            ScheduledPost scheduledPost = new ScheduledPost(localScheduledPostData);
            scheduledPosts.add(scheduledPost);
        }
        return scheduledPosts;
    }

    // ============================================================================================
    // Abstract methods.
    // ============================================================================================


    /**
     * Creates a {@link ProjectData} from a project stored in a realm.
     * <pre>
     * <b>Notice</b>
     * This method will be executed on a background thread!
     * Therefore, it should create a {@link ProjectData} that would work on the UI thread. If it contains objects
     * that modify or access the Realm - it should copy or de-Realmify them.
     * </pre>
     *
     * @param localRealm       The Realm on which all the actions in this method should be performed.
     *                         <b>Do not call realm.close()!</b>
     * @param localProjectData The local (Realm) version of the project to be contained in the {@link ProjectData}.
     * @return The created {@link ProjectData}
     */
    @NonNull
    protected abstract PD createProjectData(@NonNull final Realm localRealm, @NonNull LocalProjectData localProjectData);


    /**
     * Updates a {@link ProjectData} to match the new {@link LocalProjectData} data.
     * <pre>
     * <b>Notice</b>
     * This method will be executed on a background thread!
     * Therefore, the updated {@link ProjectData} should work on the UI thread. If it contains objects
     * that modify or access the Realm - it should copy or de-Realmify them.
     * </pre>
     *
     * @param projectData The project data matching {@code localProjectData}
     */
    protected abstract void updateProjectData(@NonNull final PD projectData, @NonNull final LocalProjectData localProjectData);


    /**
     * Callback to bind the project data to a view holder.
     */
    protected abstract void onBindViewHolder(final RecyclerView.ViewHolder holder, @NonNull PD projectData);


    /**
     * Per-row data for the feed. projectId is the key that getProjectIndex matches on.
     */
    protected static class ProjectData {
        @NonNull
        protected final String projectId;

        public ProjectData(@NonNull final String projectId) {
            this.projectId = projectId;
        }

        @NonNull
        public String getProjectId() {
            return projectId;
        }
    }

    /**
     * A plain copy of a scheduled post's project and user ids, read once in the constructor.
     */
    protected class ScheduledPost {
        private final String projectId;
        private final String userId;

        ScheduledPost(LocalScheduledPostData localScheduledPostData) {
            this.projectId = localScheduledPostData.getProject().getObjectId();
            this.userId = localScheduledPostData.getUser().getObjectId();
        }

        public String getProjectId() {
            return projectId;
        }

        public String getUserId() {
            return userId;
        }
    }
}
