/*
 * First step of scheduling: a date-time picker, followed by a header and the current team's
 * scheduled posts when any exist. Next rejects any time that is not strictly after now, then opens
 * ScheduleAccountsFragment. That fragment receives the project, caption, optional post id and the
 * chosen time in milliseconds through its arguments. For an existing post, the picker's cancel
 * control asks for confirmation. It then calls the deleteScheduledPost cloud function, removes the
 * post from the local Realm and finishes the activity.
 */
package com.dravitia.designforce.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.R;
import com.dravitia.designforce.adapters.CombinedRecycleViewAdapters;
import com.dravitia.designforce.adapters.DateTimePickerAdapter;
import com.dravitia.designforce.adapters.ScheduledPostsAdapter;
import com.dravitia.designforce.adapters.ScheduledPostsHeaderAdapter;
import com.dravitia.designforce.adapters.SingleTypeRecyclerViewAdapter;
import com.dravitia.designforce.common.models.local.LocalScheduledPostData;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.parse.FunctionCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseObject;

import io.realm.Realm;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ScheduleTimeFragment extends FragmentBase
{
    private static final String TAG = "ScheduleTimeFragment";

    @InjectView(R.id.recyclerView)      RecyclerView        recyclerView;
    /**
     * Empty until onCreate copies in the projectId argument, which is then forwarded unchanged to
     * the accounts step.
     */
    @NonNull protected String   projectId           = "";
    @Nullable protected String  caption             = null;
    /**
     * Non-null when an existing post is being edited; it is forwarded to the next step and used by
     * the cancel action.
     */
    @Nullable protected String  scheduledPostId     = null;

    /**
     * Built in onFragmentSetup and read by onNextClicked for the chosen time, so Next relies on
     * setup having run.
     */
    private DateTimePickerAdapter     dateTimePickerAdapter;
    private CombinedRecycleViewAdapters adapter;


    @Override protected String onSetTitle() {
        return null;
    }



    // OnClick
    //________________________________________________


     @OnClick(R.id.btnCancel)
    void onCancelClicked() {
        back();
    }


    @OnClick(R.id.btnSchedule)
    void onNextClicked()
    {
        Date scheduledTime = dateTimePickerAdapter.getDateTime();
        // compareTo returning 0 is rejected too, so a time equal to now is refused along with past
        // times.
        if (scheduledTime.compareTo(new Date()) <= 0) {
             AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
             alert.setCancelable(false);
             alert.setMessage("Can't schedule a post in the past!");
             alert.setPositiveButton("Okay", null);
             alert.show();
            return; // post must be in the future!
        }

        ScheduleAccountsFragment scheduleAccountsFragment = new ScheduleAccountsFragment();

        // These keys match what ScheduleAccountsFragment.onCreate reads.
        Bundle args = new Bundle();
        args.putString("projectId", projectId);
        args.putString("caption", caption);
        // The key is only added for an existing post; ScheduleAccountsFragment treats its absence
        // as a new post.
        if (scheduledPostId != null) {
            args.putString("scheduledPostId", scheduledPostId);
        }
        // The time is sent as epoch milliseconds, and the next screen rebuilds the same instant
        // with new Date(long).
        args.putLong("scheduledPostTime", scheduledTime.getTime());
        scheduleAccountsFragment.setArguments(args);
        addFragment(scheduleAccountsFragment);
    }






    // Etc
    //________________________________________________


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            projectId = args.getString("projectId");
            caption = args.getString("caption");
            if (args.containsKey("scheduledPostId")) {
                scheduledPostId = args.getString("scheduledPostId");
            }
        }
    }


    @Override public void onFragmentSetup(Bundle savedInstanceState)
    {
        hideTitleBar();

        // The third argument is the handler for the picker's cancel-post control; it reads
        // scheduledPostId only when clicked.
        dateTimePickerAdapter           = new DateTimePickerAdapter(getContext(), scheduledPostId, new View.OnClickListener() {
            @Override public void onClick(View v)
            {
                // Confirm cancelling the scheduled post
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setCancelable(false);

                alert.setMessage("Are you sure you want to cancel this scheduled post?");
                alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs only after the user confirms with Yes; No just dismisses the
                        // dialog.
                        doCancelScheduledPost(scheduledPostId);
                    }
                });
                alert.setNegativeButton("No", null);
                alert.show();
            }
        });



        // The Realm is opened only to count posts, and the count decides which sections the list
        // gets.
        Realm defaultRealm = null;
        int numScheduledPosts = 0;
        try {
            defaultRealm = Realm.getDefaultInstance();


            Collection<LocalScheduledPostData> scheduledPosts = LocalScheduledPostData.getCurrentlyScheduledPostsForTeam(defaultRealm, LocalTeamData.getCurrentTeam(defaultRealm));

            LocalTeamData team = LocalTeamData.getCurrentTeam(defaultRealm);
            // A null team disables the filter; otherwise the team setting decides whether other
            // users' posts are dropped before counting.
            final boolean isUsersScheduledPosts = (team != null) && LocalTeamData.showOnlyUserScheduledPosts(team);
            if (isUsersScheduledPosts) {
                for (LocalScheduledPostData scheduledPost : scheduledPosts) {
                    boolean isCurrentUserPost = scheduledPost.getUser().isCurrentUser();
                    if (isUsersScheduledPosts && !isCurrentUserPost) {
                        scheduledPosts.remove(scheduledPost);
                    }
                }
            }

            // For example, three team posts of which one belongs to the user count as 1 with the
            // filter on and as 3 with it off.
            numScheduledPosts = scheduledPosts.size();
        } finally {
            if (defaultRealm != null) {
                defaultRealm.close();
            }
        }



        // With zero posts neither the header nor the posts adapter is created, and the list holds
        // only the picker.
        if (numScheduledPosts > 0) {
            ScheduledPostsHeaderAdapter scheduledPostsHeaderAdapter = new ScheduledPostsHeaderAdapter(getContext());
            ScheduledPostsAdapter scheduledPostsAdapter = new ScheduledPostsAdapter(getContext());
            adapter = new CombinedRecycleViewAdapters(new SingleTypeRecyclerViewAdapter[]{dateTimePickerAdapter,
                    scheduledPostsHeaderAdapter, scheduledPostsAdapter});
        }
        else {
            adapter                         = new CombinedRecycleViewAdapters(new SingleTypeRecyclerViewAdapter[]{dateTimePickerAdapter});
        }


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // The divider decoration is added once per setup call.
        recyclerView.addItemDecoration(new TableViewDivider());
    }


    @Override protected int getLayoutResource() {
        // This layout must contain recyclerView, btnCancel and btnSchedule for the injector.
        return R.layout.fragment_schedule_time;
    }




    /**
     * Deletes the post remotely, then locally, then finishes the host activity; the parameter
     * shadows the field of the same name.
     */
    public void doCancelScheduledPost(final String scheduledPostId) {
        Map<String, Object> params = new HashMap<>();
        params.put("scheduledPostId", scheduledPostId);

        ParseCloud.callFunctionInBackground("deleteScheduledPost", params, new FunctionCallback<Map<String, Object>>() {
            public void done(Map<String, Object> response, ParseException e) {
                // A null response or a missing scheduledPost entry are both handled as failure
                // below.
                ParseObject scheduledPostObj = (response != null) ? (ParseObject) response.get("scheduledPost") : null;
                // Errors are logged and shown to the user, and the post stays in place.
                if ((e != null) || (scheduledPostObj == null) || !(scheduledPostObj instanceof ParseObject)) {
                    Log.e(TAG, "Could not delete scheduled post " + scheduledPostId, e);
                    UiUtils.postOnUiThread(new Runnable() {
                        @Override public void run() {
                            AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                            alert.setMessage("Could not cancel the scheduled post. Please try again.");
                            alert.setPositiveButton("Okay", null);
                            alert.show();
                        }
                    });
                    return;
                }

                // Remove the scheduled post from the local store
                Realm defaultRealm = null;
                try {
                    defaultRealm = Realm.getDefaultInstance();
                    // The id comes from the returned object rather than from the method parameter.
                    LocalScheduledPostData.removeScheduledPost(defaultRealm, scheduledPostObj.getObjectId());
                } catch(Exception ex) {
                    Log.e(TAG, "Failed to remove a scheduled post.", ex);
                } finally {
                    if (defaultRealm != null) {
                        defaultRealm.close();
                    }
                }


                // Finish
                UiUtils.postOnUiThread(new Runnable() {
                    @Override public void run() {
                        // getActivity() is evaluated when the Runnable runs, not when the callback
                        // arrives.
                        getActivity().finish();
                    }
                });
            }
        });
    }
}
