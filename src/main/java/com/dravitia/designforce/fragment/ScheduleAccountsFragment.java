/*
 * Final step of scheduling a post: one list shows the selectable social accounts followed by a
 * footer. On Schedule it sends the post date, project, chosen accounts and optional caption and
 * existing post id to the schedulePost cloud function. The arguments come from the Bundle read in
 * onCreate, and the click handler uses the adapter built in onFragmentSetup. A successful response
 * is written to the default Realm in one transaction, and then the host SchedulePostActivity shows
 * a finished loading view and closes. Any failure hides the loading view and shows an alert.
 */
package com.dravitia.designforce.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.SchedulePostActivity;
import com.dravitia.designforce.adapters.CombinedRecycleViewAdapters;
import com.dravitia.designforce.adapters.ScheduleAccountsAdapter;
import com.dravitia.designforce.adapters.ScheduleAccountsFooterAdapter;
import com.dravitia.designforce.adapters.SingleTypeRecyclerViewAdapter;
import com.dravitia.designforce.common.models.local.LocalScheduledPostData;
import com.dravitia.designforce.utils.KeenHelper;
import com.parse.FunctionCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseObject;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ScheduleAccountsFragment extends FragmentBase
{
    private static final String TAG = "ScheduleAccountsFra";

    @InjectView(R.id.recyclerView)      RecyclerView        recyclerView;
    /**
     * Defaults to the epoch (0 ms) when no arguments exist, and onCreate also yields 0 if the
     * scheduledPostTime key is absent.
     */
    @NonNull  protected Date    scheduledPostTime       = new Date(0);
    /**
     * Null means a new post; a non-null id makes the request update that scheduled post and is
     * passed to the accounts adapter.
     */
    @Nullable protected String  scheduledPostId         = null;
    protected String  projectId;
    protected String  caption;

    private ScheduleAccountsAdapter     scheduleAccountsAdapter;
    private CombinedRecycleViewAdapters adapter;


    /**
     * No title is given because onFragmentSetup hides the title bar.
     */
    @Override protected String onSetTitle() {
        return null;
    }



    // OnClick
    //________________________________________________




    @OnClick(R.id.btnCancel)
    void onCancelClicked()
    {
        back();
    }


    @OnClick(R.id.btnSchedule)
    void onScheduleClicked()
    {
        // Depends on scheduleAccountsAdapter from onFragmentSetup, so this handler assumes setup
        // has run.
        ArrayList<String> socialAccountIds = scheduleAccountsAdapter.getSelectedAccounts();
        // An empty selection ends here with an alert, before any loading view or network call.
        if (socialAccountIds.size() == 0) {
            UiUtils.postOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                    alert.setCancelable(false);
                    alert.setTitle("No Accounts Selected");
                    alert.setMessage("Must select an account in order to schedule.");
                    alert.setPositiveButton("Ok", null);
                    alert.show();
                }
            });
            return;
        }

        final boolean isNewPost     = (scheduledPostId == null);


        // The cast requires the host to be SchedulePostActivity, because its loading view is used
        // for the whole request.
        final SchedulePostActivity activity = (SchedulePostActivity) getActivity();

        // Shown before the request starts; both outcomes in the callback replace it.
        activity.showLoadingView(true, "Scheduling...", false);

        // For example, editing a post that has a caption sends five keys (postDate, projectId,
        // socialAccountIds, scheduledSocialPostId, caption), while a new post without a caption
        // sends three.
        Map<String, Object> newScheduledPost = new HashMap<>();
        newScheduledPost.put("postDate", scheduledPostTime);
        newScheduledPost.put("projectId", projectId);
        newScheduledPost.put("socialAccountIds", socialAccountIds);
        if (!isNewPost) {
            newScheduledPost.put("scheduledSocialPostId", scheduledPostId);
        }
        if (caption != null) {
            newScheduledPost.put("caption", caption);
        }
        ParseCloud.callFunctionInBackground("schedulePost", newScheduledPost, new FunctionCallback<Map<String, Object>>() {
            @Override
            public void done(Map<String, Object> response, ParseException e) {
                // A missing response or a missing scheduledPost entry both count as failure; the
                // cast expects that entry to be a ParseObject.
                ParseObject scheduledSocialPost = (response != null) ? (ParseObject) response.get("scheduledPost") : null;
                boolean saved = false;
                // The local save runs only when there is no error and an object came back.
                if ((e == null) && (scheduledSocialPost != null)) {
                    Realm defaultRealm = null;
                    try {
                        defaultRealm = Realm.getDefaultInstance();
                        // The local update and the KeenHelper call share one transaction, so if
                        // either throws, the catch cancels both and saved stays false.
                        defaultRealm.beginTransaction();

                        LocalScheduledPostData newScheduledPost = LocalScheduledPostData.update(defaultRealm, scheduledSocialPost);
                        KeenHelper.recordScheduledPost(defaultRealm, newScheduledPost, isNewPost);

                        defaultRealm.commitTransaction();
                        saved = true;
                    } catch(Exception ex) {
                        // isInTransaction prevents cancelling when the exception came from
                        // beginTransaction before a transaction was open.
                        if (defaultRealm != null && defaultRealm.isInTransaction()) {
                            defaultRealm.cancelTransaction();
                        }
                        Log.e(TAG, "Failed to save a scheduled post.", ex);
                    } finally {
                        if (defaultRealm != null) {
                            // Closing in finally releases this Realm instance on success and on
                            // failure.
                            defaultRealm.close();
                        }
                    }
                } else {
                    Log.e(TAG, "Could not schedule post for project " + projectId, e);
                }

                // On failure the loading view is hidden and an alert is shown; on success the
                // activity finishes once the loading view's completion fires.
                final boolean scheduled = saved;
                UiUtils.postOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!scheduled) {
                            activity.showLoadingView(false, "Could not schedule.", false);
                            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                            alert.setTitle("Scheduling Failed");
                            alert.setMessage("The post could not be scheduled. Please try again.");
                            alert.setPositiveButton("Ok", null);
                            alert.show();
                            return;
                        }
                        activity.showLoadingView(false, "Scheduled!", true).withCompletion(new Runnable() {
                            @Override public void run() {
                                activity.finish();
                            }
                        });
                    }
                });
            }
        });
    }






    // Etc
    //________________________________________________


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the defaults stay: null project, caption and post id, and the epoch as
        // the time.
        Bundle args = getArguments();
        if (args != null) {
            projectId           = args.getString("projectId");
            caption             = args.getString("caption");
            if (args.containsKey("scheduledPostId")) {
                scheduledPostId = args.getString("scheduledPostId");
            }
            // getLong returns 0 for a missing key, so the time then falls back to the epoch.
            scheduledPostTime   = new Date(args.getLong("scheduledPostTime"));
        }
    }


    @Override public void onFragmentSetup(Bundle savedInstanceState)
    {
        hideTitleBar();

        // The accounts adapter receives the post id; the footer adapter follows it as the second
        // section of the combined adapter.
        scheduleAccountsAdapter         = new ScheduleAccountsAdapter(getContext(), scheduledPostId);
        ScheduleAccountsFooterAdapter scheduleAccountsFooterAdapter
                                        = new ScheduleAccountsFooterAdapter(getContext());
        adapter                         = new CombinedRecycleViewAdapters(new SingleTypeRecyclerViewAdapter[]{scheduleAccountsAdapter, scheduleAccountsFooterAdapter});


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Declares that adapter changes do not change the RecyclerView's own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new TableViewDivider());
    }



    @Override protected int getLayoutResource() {
        // This layout must contain recyclerView, btnCancel and btnSchedule, which the view
        // injector requires.
        return R.layout.fragment_schedule_accounts;
    }
}
