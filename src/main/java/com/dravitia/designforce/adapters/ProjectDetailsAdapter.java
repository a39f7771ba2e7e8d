/*
 * Feeds a RecyclerView a single row with a project's image and either its link caption or its
 * remix and share buttons. All the work happens when the holder is created. The image uses the
 * drawable of a caller-given ImageView as its placeholder. The project is read from the default
 * Realm to choose between link and button mode. Button clicks animate the button and start the
 * editor or the share screen. Listeners registered on the adapter receive the project's stock
 * object id when the link preview is tapped.
 */
package com.dravitia.designforce.adapters;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.ShareActivity;
import com.dravitia.designforce.activity.editor.EditorActivity;
import com.dravitia.designforce.common.models.local.LocalProjectData;
import com.dravitia.designforce.common.view.ProjectImageUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SingleTypeRecyclerViewAdapter {

	final Activity mActivity;
	private String mProjectId;
	/**
	 * Optional view whose current drawable becomes the placeholder while the project image loads.
	 */
	private ImageView mSource;

	public interface OnLinkPreviewImageClickListener {
		void onLinkClicked(String stockElementId);
	}

	public ProjectDetailsAdapter(final Activity activity, String projectId, ImageView source) {
        mActivity = activity;
        mProjectId = projectId;
        mSource = source;
    }

	/**
	 * The list is read at click time, so listeners added after the row exists are still called, in
	 * the order they were added.
	 */
	@NonNull
	private final List<OnLinkPreviewImageClickListener> onLinkClickListeners = new ArrayList<>();

	public void addOnLinkClickListener(@NonNull OnLinkPreviewImageClickListener onLinkPreviewImageClickListener) {
		onLinkClickListeners.add(onLinkPreviewImageClickListener);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		// Delegates with view type 0, as there is only one row type.
		return onCreateViewHolder(parent, 0);
	}

	@Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mActivity)
                .inflate(R.layout.project_details_item, parent, false);
        return new ProjectDetailsHolder(v, mActivity, mProjectId, mSource);
        
    }

    /**
     * Left empty because the single holder fills itself in its constructor.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }
    
    @Override
    public int getItemCount() {
        // There is always exactly one details row.
        return 1;
    }

	protected class ProjectDetailsHolder extends RecyclerView.ViewHolder {
		private final ImageView ivProjectImage;
        private Activity mActivity;
        private String mProjectId;

        private final TextView btnRemix;
        private final TextView btnShare;
        private final TextView btnBoost;
        private final TextView btnAskBoost;

        public ProjectDetailsHolder(@NonNull View root, @NonNull Activity activity, @NonNull String projectId, @Nullable ImageView source) {
            super(root);

		    mActivity = activity;
            mProjectId = projectId;

            ivProjectImage = (ImageView) itemView.findViewById(R.id.ivProjectImage);
            btnRemix = (TextView) itemView.findViewById(R.id.btnRemix);
            btnShare = (TextView) itemView.findViewById(R.id.btnShare);
            btnBoost = (TextView) itemView.findViewById(R.id.btnBoost);
            btnAskBoost = (TextView) itemView.findViewById(R.id.btnAskBoost);

            setProjectImage(source);

            setLinkInfo();

            btnRemix.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remix(v);
                }
            });
            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(v);
                }
            });

            // The boost buttons are hidden for every project.
            btnBoost.setVisibility(View.GONE);
            btnAskBoost.setVisibility(View.GONE);
        }

		private void setLinkInfo() {
			TextView tvLinkCaption = (TextView) itemView.findViewById(R.id.tvLinkCaption);
			View vButtonsView = itemView.findViewById(R.id.vButtons);
			Realm realm = null;
			try {
				realm = Realm.getDefaultInstance();
				LocalProjectData localProject = LocalProjectData.get(realm, mProjectId);
				// When no project has this id, the caption and button visibility stay as the
				// layout sets them.
				if (localProject != null) {
					if (LocalProjectData.isLink(localProject)) {
						tvLinkCaption.setVisibility(View.VISIBLE);
						vButtonsView.setVisibility(View.GONE);
						tvLinkCaption.setText(localProject.getFeedCaption());
						final String linkElementId = localProject.getStockObjectId();
						final View vImagePreview = itemView.findViewById(R.id.vProjectImagePreview);
						// Tapping the preview passes the stock object id captured here to each
						// registered listener.
						vImagePreview.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								for (OnLinkPreviewImageClickListener onLinkClickListener : onLinkClickListeners) {
									onLinkClickListener.onLinkClicked(linkElementId);
								}
							}
						});
					} else {
						tvLinkCaption.setVisibility(View.GONE);
						vButtonsView.setVisibility(View.VISIBLE);
					}

				}
			} finally {
				if (realm != null) {
					realm.close();
				}
			}
		}

		private void setProjectImage(@Nullable ImageView source) {
	        Drawable placeholder = null;
	        if( source != null ) {
		        final Drawable drawable = source.getDrawable();
		        if( drawable != null ) {
			        // newDrawable gives a separate Drawable that shares the source's state, so the
			        // placeholder can sit in another view without taking the drawable away from
			        // the source.
			        placeholder = drawable.getConstantState().newDrawable();
		        }
	        }

            ProjectImageUtils.setProjectImage(mProjectId, ivProjectImage, placeholder);
        }

        void remix(View v) {
            animateButtonPress(v);
            EditorActivity.startWithDialog(mActivity, mProjectId);
        }
        void share(View view) {
        	animateButtonPress(view);
            Intent intent = new Intent(mActivity, ShareActivity.class);
        	// The share screen gets the project id under the "projectId" extra; request code 1
        	// returns its result to this activity's onActivityResult.
        	intent.putExtra("projectId", mProjectId);
            mActivity.startActivityForResult(intent, 1);
        }

		private void animateButtonPress(View view) {
			AnimatorSet animSet = new AnimatorSet();
			// Both axes start at 1.2 times normal size and shrink back together, using the
			// animator's default duration.
			animSet.playTogether(
				ObjectAnimator.ofFloat(view, "scaleX", 1.2f, 1),
				ObjectAnimator.ofFloat(view, "scaleY", 1.2f, 1)
			);
			animSet.start();
		}
	}
}
