/*
 * Supplies the feed adapter with a per-project record that holds only a project id and a thumbnail
 * URL, and shows each record as one tappable image. FeedProjectsAdapter builds a record from
 * stored project data through createProjectData and refreshes its URL through updateProjectData.
 * Binding hands the record to a ProjectItem, which remembers the id and loads the image with
 * Picasso. A tap on the image reports the remembered id and the image view to the selection
 * listener given to the constructor.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravitia.designforce.R;
import com.dravitia.designforce.common.iface.OnLoadListener;
import com.dravitia.designforce.common.iface.OnProjectSelectedListener;
import com.dravitia.designforce.common.models.local.LocalProjectData;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

public class SimpleFeedProjectsAdapter extends FeedProjectsAdapter<SimpleFeedProjectsAdapter.SimpleFeedProjectData> {

    /**
     * projectLayoutId is the layout inflated for each item; it must contain a view with id image,
     * which ProjectItem looks up and uses as an ImageView.
     */
    public SimpleFeedProjectsAdapter(@NonNull Context context, long feedId,
                                     int projectLayoutId,
                                     @NonNull OnProjectSelectedListener onProjectSelectedListener,
                                     OnLoadListener onLoadListener)
    {
        super(feedId, onLoadListener);
        this.context = context;
        this.projectLayoutId = projectLayoutId;
        this.onProjectSelectedListener = onProjectSelectedListener;
    }

    /**
     * Receives an open Realm that this method does not use; the record takes the object id and the
     * value of getThumbnail345Url, which may be null and then leaves the image empty on bind.
     */
    @NonNull
    @Override
    protected SimpleFeedProjectsAdapter.SimpleFeedProjectData createProjectData(@NonNull Realm realm, @NonNull LocalProjectData localProjectData) {
        return new SimpleFeedProjectData(localProjectData.getObjectId(),
                localProjectData.getThumbnail345Url());
    }

    /**
     * Only the thumbnail URL is refreshed; the record keeps the project id it was created with.
     */
    @Override
    protected void updateProjectData(@NonNull SimpleFeedProjectData projectData, @NonNull LocalProjectData localProjectData) {
        projectData.smallImageUrl = localProjectData.getThumbnail345Url();
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, @NonNull SimpleFeedProjectData projectData) {
        // Holders of any other type are left untouched.
        if(holder instanceof ProjectItem) {
            ((ProjectItem)holder).setProject(context, projectData);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(projectLayoutId, parent, false);
        return new ProjectItem(v, onProjectSelectedListener);
    }

    protected class SimpleFeedProjectData extends ProjectData {
        @Nullable
        public String smallImageUrl;

        public SimpleFeedProjectData(@NonNull String projectId, @Nullable String smallImageUrl) {
            super(projectId);
            this.smallImageUrl = smallImageUrl;
        }
    }

    public static class ProjectItem extends RecyclerView.ViewHolder
    {
        /**
         * Set by setProject on each bind and read by the click handler, so a tap reports whichever
         * project was bound last; before the first bind it is null.
         */
        public String projectId;
        public ImageView image;
        public String imageUrl;
        OnProjectSelectedListener listener;

        public ProjectItem(View v, OnProjectSelectedListener l) {
            super(v);
            listener = l;
            image = v.findViewById(R.id.image);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onProjectSelected(projectId, image, true);
                }
            });
        }

        public void setProject(Context context, SimpleFeedProjectData simpleFeedProjectData)
        {
            projectId = simpleFeedProjectData.projectId;

            setImageUrl(context, simpleFeedProjectData.smallImageUrl);
        }

        /**
         * Reloads only when the URL differs from the last one recorded, so rebinding the same
         * project does not restart Picasso. A null or empty URL is recorded, cancels any pending
         * load and clears the image.
         */
        public void setImageUrl(Context context, String imageUrl) {
            if (imageUrl == null || imageUrl.length() == 0) {
                this.imageUrl = imageUrl;
                Picasso.with(context).cancelRequest(image);
                image.setImageDrawable(null);
                return;
            }
            if (imageUrl != null) {
                if (this.imageUrl == null || !this.imageUrl.equals(imageUrl)) {
                    this.imageUrl = imageUrl;
                    if(imageUrl.length() != 0) {
                        Picasso.with(context).load(imageUrl).into(image);
                    }
                }
            }
        }
    }

    /**
     * The constructor's context, which Picasso is started with on every bind.
     */
    @NonNull
    protected final Context context;
    @NonNull
    private final OnProjectSelectedListener onProjectSelectedListener;
    protected final int projectLayoutId;
}
