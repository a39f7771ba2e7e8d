/*
 * Shows a project's share history as a list. It reads the project's social posts from the default
 * Realm, copies each into a plain SocialPost snapshot, orders them so replies follow their
 * parents, and binds each one to a row holder. The constructor first shows what is stored locally,
 * then starts a network fetch. When that fetch succeeds, the local read is repeated on the UI
 * thread, and a local broadcast goes out whether the fetch failed or not. mSocialPosts is the
 * shared state: fetchSocialPosts replaces the whole array, and getItemCount and onBindViewHolder
 * index into it.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.local.LocalSocialAccountData;
import com.dravitia.designforce.common.models.local.LocalSocialPostData;
import com.dravitia.designforce.utils.KNumberUtils;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ProjectDetailShareHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SingleTypeRecyclerViewAdapter{

	private Context mContext;
	/**
	 * Sorted snapshot of the posts, replaced as a whole on each read; list position n shows
	 * element n of this array.
	 */
	private SocialPost[] mSocialPosts;
	private String mProjectId;

	public ProjectDetailShareHistoryAdapter(Context context, String projectId) {
		super();

		mContext = context;
		mProjectId = projectId;

		// The local read runs first so rows exist straight away; the refresh then re-reads once
		// the fetch has finished.
		fetchSocialPosts();
		refreshSocialPosts();
	}

	private void fetchSocialPosts() {

		Realm realm = null;
		try {
			realm = Realm.getDefaultInstance();
			Collection<LocalSocialPostData> coll = LocalSocialPostData.getSocialPostsByProject(realm, mProjectId);

			// de-realmify these objects while we still have our Realm reference
			Collection<SocialPost> deRealmifiedSocialPosts = deRealmifySocialPosts(coll);

			// sort the social posts.
			mSocialPosts = sortedSocialPostDataFromCollection(deRealmifiedSocialPosts);
		} finally {
			if (realm != null) {
				// Closing the Realm makes the managed objects from the query unusable, which is
				// why they are copied into SocialPost values before this runs.
				realm.close();
			}
		}
	}

	private void refreshSocialPosts() {

		Realm realm = null;
		try {
			realm = Realm.getDefaultInstance();

			// The continuation runs once the fetch task ends, whether it faulted or succeeded.
			LocalSocialPostData.fetchForProject(realm, mProjectId).continueWith(new Continuation<String, Object>() {
				@Override public Object then(Task<String> task) throws Exception {
					if (task.isFaulted()) {
						task.getError();
					}
					else {
						// The re-read is posted to the UI thread so that mSocialPosts, which the
						// RecyclerView reads on that thread, is only replaced there.
						UiUtils.postOnUiThread(new Runnable() {
							@Override public void run() {
								fetchSocialPosts();
							}
						});
					}

					// notify whoever will be listening that these stats have come in
					notifyStatsReturned();
					return null;
				}
			});
		} finally {
			if (realm != null) {
				realm.close();
			}
		}
	}

	private void notifyStatsReturned() {
		// The intent action is the text of this string resource, so receivers must register for
		// that same text; LocalBroadcastManager delivers only to receivers inside this app
		// process.
		Intent intent = new Intent(mContext.getString(R.string.notification_share_history_fetched));
		LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return null;
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		View v = LayoutInflater.from(mContext)
			.inflate(R.layout.project_details_share_history_item, parent, false); // create a new item view
		return new ShareHistoryItemHolder(v);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// get the object at this position
		ShareHistoryItemHolder shareHistoryItemHolder = (ShareHistoryItemHolder) holder;

		// Position maps straight onto the sorted array, so rows appear in the order built by
		// sortedSocialPostDataFromCollection.
		SocialPost socialPost = mSocialPosts[position];

		shareHistoryItemHolder.configureWithLocalSocialPostData(socialPost);
	}
	@Override
	public int getItemCount() {
		// Returns zero while no read has stored an array yet.
		return mSocialPosts != null ? mSocialPosts.length : 0;
	}

	private Collection<SocialPost> deRealmifySocialPosts(Collection<LocalSocialPostData> coll) {
		// Copies every managed post into a plain SocialPost that keeps its values after the Realm
		// closes; the list keeps the query's order.
		ArrayList<SocialPost> socialPostDatas = new ArrayList<>(coll.size());
		for (LocalSocialPostData socialPost : coll) {
			SocialPost v = new SocialPost(socialPost);
			if (!socialPostDatas.contains(v))
				socialPostDatas.add(v);
		}

		return socialPostDatas;
	}

	/**
	 * Roots come first, in query order. Each reply then goes right after its parent, once that is
	 * placed; a reply whose parent is not among the posts goes at the end.
	 */
	private SocialPost[] sortedSocialPostDataFromCollection(Collection<SocialPost> deRealmifiedProjectShares) {

		// Working copy; posts are removed from it as they are placed, so the loop below ends once
		// it is empty.
		List<SocialPost> socialPosts = new ArrayList<>(deRealmifiedProjectShares);

		// figure out the sort order:
		List<SocialPost> sortedPosts = new ArrayList<>(socialPosts.size());

		// test all root level posts
		for (int i = 0; i < socialPosts.size(); ++i) {
			SocialPost localSocialPostData = socialPosts.get(i);
			String parentId = localSocialPostData.getParentId();
			if (parentId == null) {
				sortedPosts.add(localSocialPostData);
				socialPosts.remove(localSocialPostData);
				// Removing shifts later posts down by one, so stepping back keeps the loop from
				// skipping the post that moved into slot i.
				--i;
				// stay on this index for the next iteration
			}
		}

		// insert each remaining post right after its parent, taking them from the end of the list
		while (socialPosts.size() > 0) {
			// Worked example: root A, reply B to A and reply C to B leave [B, C] here. C's parent
			// B is not placed yet, so C moves to the front, giving [C, B]. B then goes after A,
			// giving [A, B], and C goes after B, giving [A, B, C].
			int i = socialPosts.size() - 1;

			SocialPost localSocialPostData = socialPosts.get(i);
			String parentId = localSocialPostData.getParentId();

			int index = indexOfSocialPostId(parentId, sortedPosts);
			if (index >= 0) {
				// ok, let's put this item in the right place
				sortedPosts.add(index + 1, localSocialPostData);
				socialPosts.remove(localSocialPostData);
			} else if (indexOfSocialPostId(parentId, socialPosts) >= 0) {
				// The parent is a reply that is not placed yet, so this post waits behind it.
				socialPosts.remove(i);
				// Moving the post to the front lets the loop take the next tail post, which may be
				// the parent that is still missing.
				socialPosts.add(0, localSocialPostData);
			} else {
				// No post has this parent, so the reply goes at the end.
				sortedPosts.add(localSocialPostData);
				socialPosts.remove(i);
			}
		}

		return sortedPosts.toArray(new SocialPost[sortedPosts.size()]);
	}

	/**
	 * Linear scan by object id that returns the first match or -1. The id is the receiver of
	 * equals, so it must be non-null; callers only pass parent ids of replies, and every
	 * null-parent post was removed by the root pass.
	 */
	private static int indexOfSocialPostId(String id, List<SocialPost> list) {
		for (int i = 0; i < list.size(); ++i) {
			SocialPost test = list.get(i);
			if (id.equals(test.getObjectId())) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * Immutable snapshot of one post's fields, taken while the Realm is open. A null parentId
	 * marks a root post. A null socialAccount skips the account and network details, and a null
	 * userId skips the avatar.
	 */
	private class SocialPost {
		private final String objectId;
		private final String parentId;
		private final SocialAccount socialAccount;
		private final String userId;
		private final int maximumReach;
		private final int likeCount;
		private final int commentCount;
		private final int repostCount;

		SocialPost(LocalSocialPostData localSocialPostData) {
			objectId = localSocialPostData.getId();
			maximumReach = localSocialPostData.getMaximumReach();
			likeCount = localSocialPostData.getLikeCount();
			commentCount = localSocialPostData.getCommentCount();
			repostCount = localSocialPostData.getRepostCount();

			// Parent and user links are reduced to their ids so nothing here refers back to Realm
			// objects.
			if (localSocialPostData.getParent() != null) {
				parentId = localSocialPostData.getParent().getId();
			} else {
				parentId = null;
			}

			if (localSocialPostData.getUser() != null) {
				userId = localSocialPostData.getUser().getObjectId();
			} else {
				userId = null;
			}

			LocalSocialAccountData localAccountData = localSocialPostData.getSocialAccount();
			if (localAccountData != null) {
				socialAccount = new SocialAccount(localAccountData);
			} else {
				socialAccount = null;
			}
		}

		String getObjectId() {
			return objectId;
		}
		String getParentId() {
			return parentId;
		}
		SocialAccount getSocialAccount() {
			return socialAccount;
		}
		String getUserId() {
			return userId;
		}

		int getMaximumReach() {
			return maximumReach;
		}
		int getLikeCount() {
			return likeCount;
		}
		int getCommentCount() {
			return commentCount;
		}

		int getRepostCount() {
			return repostCount;
		}
	}

	/**
	 * Plain copy of the posting account's name, network key and profile image URL.
	 */
	private class SocialAccount {
		final String username;
		final String network;
		final String profileUrl;

		SocialAccount(LocalSocialAccountData localSocialAccountData) {
			username = localSocialAccountData.getUsername();
			network = localSocialAccountData.getNetwork();
			profileUrl = localSocialAccountData.getProfileUrl();
		}

		String getUsername() {
			return username;
		}
		String getNetwork() {
			return network;
		}
		String getProfileUrl() {
			return profileUrl;
		}
	}

	/**
	 * Holds the views of one share-history row; the view lookups are done once here and reused
	 * each time the holder is bound to another post.
	 */
	protected class ShareHistoryItemHolder extends RecyclerView.ViewHolder {
		private final TextView tvAccountName;
		private final TextView tvSharedTo;
		private final TextView tvImpressions;
		private final TextView tvEngagement1;
		private final TextView tvEngagement1Label;
		private final TextView tvEngagement2;
		private final TextView tvEngagement2Label;
		private final ImageView ivProfileThumb;
		private final ImageView ivNetworkThumb;
		private final View indentBar;

		public ShareHistoryItemHolder(View root) {
			super(root);

			indentBar = itemView.findViewById(R.id.indent_bar);
			tvAccountName = (TextView) itemView.findViewById(R.id.tv_account_name);
			tvSharedTo = (TextView) itemView.findViewById(R.id.tv_shared_to);
			tvImpressions = (TextView) itemView.findViewById(R.id.tv_impressions);

			tvEngagement1 = (TextView) itemView.findViewById(R.id.tv_engagement1);
			tvEngagement1Label = (TextView) itemView.findViewById(R.id.tv_engagement1_label);

			tvEngagement2 = (TextView) itemView.findViewById(R.id.tv_engagement2);
			tvEngagement2Label = (TextView) itemView.findViewById(R.id.tv_engagement2_label);

			ivNetworkThumb = (ImageView) itemView.findViewById(R.id.iv_network_thumb);
			ivProfileThumb = (ImageView) itemView.findViewById(R.id.iv_profile_thumb);
		}

		public void configureWithLocalSocialPostData(SocialPost socialPost) {
			if (socialPost != null) {
				// Replies show the indent bar; roots hide it with GONE so it takes up no space.
				final boolean bIndented = socialPost.getParentId() != null;
				indentBar.setVisibility(bIndented ? View.VISIBLE : View.GONE);

				// Holders are recycled, so every field a network branch might fill is blanked
				// first and any pending thumbnail load is cancelled; otherwise text or an image
				// from the previous post could remain.
				tvSharedTo.setText("");
				tvImpressions.setText("");
				tvEngagement1.setText("");
				tvEngagement1Label.setText("");
				tvEngagement2.setText("");
				tvEngagement2Label.setText("");
				Picasso.with(mContext).cancelRequest(ivNetworkThumb);
				ivNetworkThumb.setImageDrawable(null);

				SocialAccount socialAccount = socialPost.getSocialAccount();
				if (socialAccount != null) {
					String username = socialAccount.getUsername();
					tvAccountName.setText(username);

					String socialNetwork = socialAccount.getNetwork();
					if (socialNetwork != null) {
						// A null network leaves the stats empty, and any string other than the
						// three named keys gets the Facebook layout.
						switch(socialNetwork) {
							case "twitter":
								configureForTwitter(socialPost);
								break;
							case "instagram":
								configureForInstagram(socialPost);
								break;
							case "facebook_page":
								configureForFacebookPage(socialPost);
								break;
							case "facebook":
							default:
								configureForFacebook(socialPost);
								break;
						}
					}
				}

				// Loading the avatar
				Picasso.with(mContext).cancelRequest(ivProfileThumb);
				ivProfileThumb.setImageDrawable(null);
				// The avatar is loaded only when the post has a user and the account has a
				// non-empty profile URL; the placeholder shows while it loads.
				String userId = socialPost.getUserId();
				if (userId != null && socialAccount != null) {
					String avatarUrl = socialAccount.getProfileUrl();

					if (avatarUrl != null && avatarUrl.length() > 0) {
						Picasso.with(mContext)
							.load(avatarUrl)
							.placeholder(R.drawable.nav_profile)
							.into(ivProfileThumb);
					}
				}
			}
		}

		private void configureForTwitter(SocialPost socialPost) {
			tvSharedTo.setText("shared to Twitter");
			tvImpressions.setText(KNumberUtils.displayStringForNumber(socialPost.getMaximumReach()));

			// Two stat slots are filled in order: a positive count takes the current slot and
			// moves on to the next, and a zero count is skipped. For example, 0 likes and 3
			// retweets show "3 retweets" in slot 1 with slot 2 blank, while 1 like and 5 retweets
			// show "1 like" then "5 retweets".
			TextView curTv = tvEngagement1;
			TextView curLabel = tvEngagement1Label;

			// likes
			int likesCount = socialPost.getLikeCount();
			if (likesCount > 0) {
				curTv.setText(KNumberUtils.displayStringForNumber(likesCount));
				curLabel.setText(likesCount == 1 ? "like" : "likes");

				curTv = tvEngagement2;
				curLabel = tvEngagement2Label;
			}

			// retweets
			int repostCount = socialPost.getRepostCount();
			if (repostCount > 0) {
				curTv.setText(KNumberUtils.displayStringForNumber(repostCount));
				curLabel.setText(repostCount == 1 ? "retweet" : "retweets");
			}

			Picasso.with(mContext)
				.load(R.drawable.stat_thumb_twitter)
				.into(ivNetworkThumb);
		}

		/**
		 * Uses the same slot filling as the Twitter layout, with comments in place of retweets.
		 */
		private void configureForInstagram(SocialPost socialPost) {
			tvSharedTo.setText("shared to Instagram");
			tvImpressions.setText(KNumberUtils.displayStringForNumber(socialPost.getMaximumReach()));

			TextView curTv = tvEngagement1;
			TextView curLabel = tvEngagement1Label;

			// likes
			int likesCount = socialPost.getLikeCount();
			if (likesCount > 0) {
				curTv.setText(KNumberUtils.displayStringForNumber(likesCount));
				curLabel.setText(likesCount == 1 ? "like" : "likes");

				curTv = tvEngagement2;
				curLabel = tvEngagement2Label;
			}

			// comments!
			int commentCount = socialPost.getCommentCount();
			if (commentCount > 0) {
				curTv.setText(KNumberUtils.displayStringForNumber(commentCount));
				curLabel.setText(commentCount == 1 ? "comment" : "comments");
			}

			Picasso.with(mContext)
				.load(R.drawable.stat_thumb_instagram)
				.into(ivNetworkThumb);
		}

		/**
		 * Like counts are labelled as reactions here; otherwise this matches the Instagram layout.
		 */
		private void configureForFacebookPage(SocialPost socialPost) {
			tvSharedTo.setText("shared to Facebook Page");
			tvImpressions.setText(KNumberUtils.displayStringForNumber(socialPost.getMaximumReach()));

			TextView curTv = tvEngagement1;
			TextView curLabel = tvEngagement1Label;

			// likes
			int likesCount = socialPost.getLikeCount();
			if (likesCount > 0) {
				curTv.setText(KNumberUtils.displayStringForNumber(likesCount));
				curLabel.setText(likesCount == 1 ? "reaction" : "reactions");

				curTv = tvEngagement2;
				curLabel = tvEngagement2Label;
			}

			// comments!
			int commentCount = socialPost.getCommentCount();
			if (commentCount > 0) {
				curTv.setText(KNumberUtils.displayStringForNumber(commentCount));
				curLabel.setText(commentCount == 1 ? "comment" : "comments");
			}

			Picasso.with(mContext)
				.load(R.drawable.stat_thumb_facebook)
				.into(ivNetworkThumb);
		}

		/**
		 * Identical to the Facebook Page layout except for the shared-to text; it is also used for
		 * unknown networks.
		 */
		private void configureForFacebook(SocialPost socialPost) {
			tvSharedTo.setText("shared to Facebook");
			tvImpressions.setText(KNumberUtils.displayStringForNumber(socialPost.getMaximumReach()));

			TextView curTv = tvEngagement1;
			TextView curLabel = tvEngagement1Label;

			// likes
			int likesCount = socialPost.getLikeCount();
			if (likesCount > 0) {
				curTv.setText(KNumberUtils.displayStringForNumber(likesCount));
				curLabel.setText(likesCount == 1 ? "reaction" : "reactions");

				curTv = tvEngagement2;
				curLabel = tvEngagement2Label;
			}

			// comments!
			int commentCount = socialPost.getCommentCount();
			if (commentCount > 0) {
				curTv.setText(KNumberUtils.displayStringForNumber(commentCount));
				curLabel.setText(commentCount == 1 ? "comment" : "comments");
			}

			Picasso.with(mContext)
				.load(R.drawable.stat_thumb_facebook)
				.into(ivNetworkThumb);
		}
	}
}
