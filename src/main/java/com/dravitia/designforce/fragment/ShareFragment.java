/*
 * Builds a share screen for one project, whose id comes from the fragment arguments, as a single
 * RecyclerView that stacks a caption input, the connected social accounts and a set of share
 * options. A tap on an account goes through LocalSocialAccountData.share. The generic share option
 * builds an ACTION_SEND intent with the project image and, for link projects, a short URL. An
 * Instagram share can't be confirmed right away, so its project id is kept in shared preferences
 * and the account row is held pending until onResume finds a matching social post.
 */
package com.dravitia.designforce.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.App;
import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.InviteToShareActivity;
import com.dravitia.designforce.activity.SchedulePostActivity;
import com.dravitia.designforce.adapters.CombinedRecycleViewAdapters;
import com.dravitia.designforce.adapters.ShareConnectedAccountsAdapter;
import com.dravitia.designforce.adapters.ShareInputAdapter;
import com.dravitia.designforce.adapters.ShareOptionsAdapter;
import com.dravitia.designforce.adapters.SingleTypeRecyclerViewAdapter;
import com.dravitia.designforce.common.SocialAccountType;
import com.dravitia.designforce.common.models.CloudFunctions;
import com.dravitia.designforce.common.models.local.LocalProjectData;
import com.dravitia.designforce.common.models.local.LocalSocialAccountData;
import com.dravitia.designforce.common.models.local.LocalSocialPostData;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.view.HashTagKeyboard;
import com.dravitia.designforce.utils.FragmentFacebookManager;
import com.dravitia.designforce.utils.IFacebookManager;
import com.dravitia.designforce.utils.IInstagramPostManager;
import com.dravitia.designforce.utils.ImageUtils;
import com.dravitia.designforce.utils.KeenHelper;
import com.parse.ParseCloud;
import com.parse.ParseObject;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ShareFragment extends FragmentBase implements ShareConnectedAccountsAdapter.ShareClickListener
{
    private static final String TAG = "ShareFragment";

    /**
     * Key in the "Share Post Preferences" file for the project id of an Instagram share waiting to
     * be confirmed. registerInstagramIntent writes it, and checkForInstagramPost reads it and then
     * removes it.
     */
    public static final String PREFERENCES_KEY_INSTAGRAM_SHARED_POST_PROJECT_ID = "kInstagramPostedUserDefaultKey";
    private static final String PREFERENCES_NAME = "Share Post Preferences";

    /**
     * Project being shared, read from the "projectId" argument in onCreate. It is used by the
     * Realm lookups, the shares and the cloud calls below.
     */
    private String projectId;

    /**
     * Created in onFragmentSetup. It is passed to account shares and receives activity results in
     * onActivityResult, so both expect setup to have run.
     */
    IFacebookManager facebookManager;

    /**
     * Holds the typed comment, which saveCaption, saveHashTags and onShareClick read.
     */
    ShareInputAdapter inputAdapter;

    /**
     * Set when an Instagram share task succeeds. checkForInstagramPostResult consumes it once,
     * after the user returns to the app.
     */
    @Nullable
    ShareConnectedAccountsAdapter.AccountData pendingInstagramAccountShareRequestData;

    @InjectView( R.id.recycler_view )
    protected RecyclerView recyclerView;

    /**
     * Filled in asynchronously by the image request in onCreate, and stays null until that request
     * gives back a non-empty value. onShareClicked downloads from it.
     */
    @Nullable
    private String sharableUrl;

    /**
     * Works as a two-step dismiss. While a direct child of the root holds focus, which is taken to
     * mean the keyboard is up, a tap only hides the keyboard. A tap with nothing focused goes
     * back.
     */
    @OnClick( R.id.btn_done )
    void done()
    {
        boolean keyboardIsDisplayed = getActiveView() != null;

        if( keyboardIsDisplayed )
        {
            hideKeyboard();
        }
        else
        {
            back();
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        Bundle args = getArguments();
        if( args != null )
        {
            // Without arguments, projectId stays null.
            projectId = args.getString( "projectId" );
        }

        // try and preload so we don't have to wait on a share
        Realm realm = null;
        try
        {
            realm = Realm.getDefaultInstance();

            // Requests the project image at a width of 200. When the task finishes, a non-empty
            // result is stored in sharableUrl. A faulted task is only logged, and sharableUrl
            // keeps its old value unless a non-empty result comes back.
            LocalProjectData.requestFileForImageWidth( getActivity(), realm, projectId, 200 ).continueWith( new Continuation<String, Void>()
            {
                @Override
                public Void then( Task<String> task ) throws Exception
                {
                    if( task.isFaulted() )
                    {
                        Log.e( TAG, "Failed to get the project image file to share." );
                    }

                    String url = task.getResult();
                    if( url != null && url.length() != 0 )
                    {
                        sharableUrl = url;
                    }

                    return null;
                }
            } );
        }
        finally
        {
            if( realm != null )
                realm.close();
        }
    }

    @Override
    protected int getLayoutResource()
    {
        return R.layout.fragment_share;
    }

    @Override
    public void onDestroy()
    {
        // Pushes any edited comment to the project before the fragment goes away; see saveCaption.
        saveCaption();

        super.onDestroy();
    }

    @Override
    public void onFragmentSetup( Bundle savedInstanceState )
    {
        boolean isLink;
        String shareText = "";

        // The project type and the team share text are read in one Realm session. shareText stays
        // empty when the project has no team.
        Realm realm = null;
        try
        {
            realm = Realm.getDefaultInstance();

            LocalProjectData project = LocalProjectData.get( realm, projectId );
            isLink = LocalProjectData.isLink( project );

            LocalTeamData teamData = project.getTeam();
            if( teamData != null )
            {
                shareText = teamData.getShareText();
            }
        }
        finally
        {
            if( realm != null )
                realm.close();
        }

        facebookManager = new FragmentFacebookManager( this );

        hideTitleBar();

        inputAdapter = new ShareInputAdapter( getContext(), projectId, null );
        inputAdapter.setHashTagClickListener( new ShareInputAdapter.HashTagClickListener()
        {
            @Override
            public void onHashTagClicked()
            {
                recyclerView.scrollBy( 0, 0 );
            }
        } );

        // Link projects can't be posted to Instagram, so INSTAGRAM is the only type disabled for
        // them. Other projects pass an empty collection.
        Collection<SocialAccountType> disabledAccounts = new ArrayList<SocialAccountType>();
        if( isLink )
        {
            disabledAccounts.add( SocialAccountType.INSTAGRAM );
        }

        ShareConnectedAccountsAdapter shareConnectionsAdapter = new ShareConnectedAccountsAdapter( getContext(), disabledAccounts );
        shareConnectionsAdapter.setShareClickListener( this );

        // These copies are final so the anonymous listener below can capture them.
        final String finalShareText = shareText;
        final boolean finalIsLink = isLink;
        ShareOptionsAdapter optionsAdapter = new ShareOptionsAdapter( getContext(), projectId, new ShareOptionsAdapter.ShareOptionsClickListener()
        {
            @Override
            public void onConnectClicked()
            {
                addFragment( new ConnectAccountsFragment() );
            }

            @Override
            public void onInviteToShareClicked()
            {
                openInvite();
            }

            @Override
            public void onShareClicked()
            {
                // Hash tags are saved from the comment before sharing, the same as in
                // onShareClick.
                saveHashTags();

                // Downloads sharableUrl into the share image file. That file is then exposed
                // through the FileProvider authority, so the receiving app gets a content URI it
                // can read because of FLAG_GRANT_READ_URI_PERMISSION.
                ImageUtils.downloadImage( sharableUrl, LocalProjectData.getShareImageFile() );

                final File shareFile = LocalProjectData.getShareImageFile();

                Uri bmpUri = FileProvider.getUriForFile( App.getContext(), "com.dravitia.designforce.shareProvider", shareFile );

                final Intent shareIntent = new Intent();
                shareIntent.setFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );
                shareIntent.setAction( Intent.ACTION_SEND );

                shareIntent.putExtra( Intent.EXTRA_STREAM, bmpUri );
                // The team share text goes in first, and a link project may replace it below.
                shareIntent.putExtra( Intent.EXTRA_TEXT, finalShareText );
                shareIntent.setType( "image/jpeg" );

                // link projects add their short URL to the shared text
                if( finalIsLink )
                {
                    Realm realm = null;
                    try
                    {
                        realm = Realm.getDefaultInstance();
                        LocalProjectData data = LocalProjectData.get( realm, projectId );
                        LocalProjectData.requestShortUrlForSharing( data ).continueWith( new Continuation<String, Void>()
                        {
                            @Override
                            public Void then( Task<String> task ) throws Exception
                            {
                                // Example: with share text "  Nice work " and short URL U, the
                                // text sent is "Nice work", then a newline, then U. Share text
                                // that is blank or only whitespace sends U alone. A null or empty
                                // URL leaves the text unchanged. The chooser opens whether or not
                                // the request faulted.
                                String url = task.getResult();
                                if( url != null && url.length() != 0 )
                                {
                                    String shareText;
                                    if( finalShareText.matches( "\\s*" ) )
                                    {
                                        shareText = url;
                                    }
                                    else
                                    {
                                        shareText = finalShareText.trim() + "\n" + url;
                                    }
                                    shareIntent.putExtra( Intent.EXTRA_TEXT, shareText );
                                }

                                if( task.isFaulted() )
                                {
                                    Log.e( TAG, "Failed to get the short URL for project " + projectId );
                                }

                                share( shareIntent );

                                return null;
                            }
                        } );
                    }
                    finally
                    {
                        if( realm != null )
                            realm.close();
                    }
                }
                else
                {
                    share( shareIntent );
                }

            }

            @Override
            public void onScheduleClicked()
            {
                boolean hasSocialAccountsConnected;
                String caption;

                Realm realm = null;
                try
                {
                    realm = Realm.getDefaultInstance();
                    // Whether accounts are connected is decided by a non-null result from
                    // getCurrentUserAccounts, not by how many accounts it holds.
                    hasSocialAccountsConnected = LocalSocialAccountData.getCurrentUserAccounts( realm ) != null;
                    LocalProjectData project = LocalProjectData.get( realm, projectId );
                    caption = project.getCaption();
                }
                finally
                {
                    if( realm != null )
                    {
                        realm.close();
                    }
                }

                // With accounts connected, this opens SchedulePostActivity with the project id and
                // its stored caption. Otherwise it asks whether to connect accounts: Ok opens
                // ConnectAccountsFragment and No Thanks does nothing. Both paths post their work
                // to the UI thread.
                if( hasSocialAccountsConnected )
                {
                    final String finalCaption = caption;
                    UiUtils.postOnUiThread( new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            Intent intent = new Intent( getContext(), SchedulePostActivity.class );
                            intent.putExtra( "projectId", projectId );
                            intent.putExtra( "caption", finalCaption );
                            getContext().startActivity( intent );
                            getActivity().overridePendingTransition( R.anim.show_from_bottom, R.anim.show_from_bottom );
                        }
                    } );
                }
                else
                {
                    UiUtils.postOnUiThread( new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            AlertDialog.Builder builder = new AlertDialog.Builder( getContext() );
                            builder.setCancelable( false );
                            builder.setTitle( "No Connected Accounts!" );
                            builder.setMessage( "To schedule a post you'll need to connect your social accounts.\n Would you like to connect your social accounts now?" );
                            builder.setPositiveButton( "Ok", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick( DialogInterface dialogInterface, int i )
                                {
                                    addFragment( new ConnectAccountsFragment() );
                                }
                            } );
                            builder.setNegativeButton( "No Thanks", null );
                            builder.show();
                        }
                    } );
                }
            }
        } );

        // The adapter order sets the row order: input first, then accounts, then options.
        CombinedRecycleViewAdapters adapter = new CombinedRecycleViewAdapters( new SingleTypeRecyclerViewAdapter[]{ inputAdapter, shareConnectionsAdapter, optionsAdapter } );

        recyclerView.setHasFixedSize( true );

        LinearLayoutManager layoutManager = new LinearLayoutManager( getContext() );
        recyclerView.setLayoutManager( layoutManager );
        recyclerView.setAdapter( adapter );
        recyclerView.addItemDecoration( new TableViewDivider() );

        recyclerView.setOnTouchListener( new View.OnTouchListener()
        {
            @Override
            public boolean onTouch( View view, MotionEvent motionEvent )
            {
                boolean result = false;

                // Each touch-down hides the keyboard if a child has focus and returns true, so the
                // listener consumes that event and the view's own touch handling doesn't get it.
                // Every other action returns false and passes through.
                if( motionEvent.getAction() == MotionEvent.ACTION_DOWN )
                {
                    boolean keyboardIsDisplayed = getActiveView() != null;
                    if( keyboardIsDisplayed )
                    {
                        hideKeyboard();
                    }

                    result = true;
                }

                return result;
            }
        } );

    }

    /**
     * Opens the system chooser for the intent and then records the share with the network
     * "unknown" and a false flag. The record is made when the chooser is launched, whether or not
     * the user finishes a share.
     */
    private void share( @NonNull Intent shareIntent )
    {
        startActivity( Intent.createChooser( shareIntent, "Share via:" ) );

        // mark the project as shared
        Realm realm = null;
        try
        {
            realm = Realm.getDefaultInstance();
            LocalProjectData project = LocalProjectData.get( realm, projectId );
            KeenHelper.recordShare( realm, "unknown", false, project );
        }
        finally
        {
            if( realm != null )
            {
                realm.close();
            }
        }
    }

    @Override
    protected String onSetTitle()
    {
        return "";
    }

    /**
     * Saves hash tags, then starts an account-specific share with the current comment. For
     * Instagram, the share call drives the manager below, which collects the file, team and
     * project through its setters before onReadyToShare. If the task chain fails, an error is
     * shown and the row is marked failed. If it succeeds, the share is recorded and team stats are
     * refreshed. An Instagram success is parked in pendingInstagramAccountShareRequestData for
     * onResume to confirm.
     */
    @Override
    public void onShareClick( @NonNull final ShareConnectedAccountsAdapter.AccountData accountData )
    {
        Task<String> shareTask;

        saveHashTags();

        shareTask = LocalSocialAccountData.share( getContext(), accountData.id, projectId, inputAdapter.getComment(), facebookManager, new IInstagramPostManager()
        {
            // The share call fills these fields through the setters. This projectId shadows the
            // fragment's own projectId, so onReadyToShare uses whatever setProjectId stored.
            public File file;
            public String projectId;
            public String teamId;

            @Override
            public void onCommentCopiedToClipboard( @NonNull String comment )
            {
                Toast.makeText( getContext(), comment, Toast.LENGTH_LONG ).show();
            }

            @Override
            public void setFile( @NonNull File file )
            {
                this.file = file;
            }

            @Override
            public void setTeamId( @NonNull String teamId )
            {
                this.teamId = teamId;
            }

            @Override
            public void setProjectId( @NonNull String projectId )
            {
                this.projectId = projectId;
            }

            @Override
            public void onReadyToShare()
            {
                // start response tracking before share so we can check when we come back to the app
                registerInstagramIntent( projectId, teamId );
                shareToInstagram( file );
            }

            @Override
            public void onImageDownloadFailed()
            {
                Toast.makeText( getContext(), R.string.instagram_share_failure_message, Toast.LENGTH_SHORT ).show();
            }
        } );

        // Runs only when shareTask succeeds. A fault skips this step and goes on to the
        // continueWith below, and so does any exception thrown inside it.
        shareTask.onSuccess( new Continuation<String, Void>()
        {
            @Override
            public Void then( Task<String> task ) throws Exception
            {
                Realm realm = null;

                try
                {
                    realm = Realm.getDefaultInstance();

                    // If the account is missing from Realm, nothing is recorded and stats are not
                    // refreshed, but the share is still treated as a success below.
                    LocalSocialAccountData account = LocalSocialAccountData.get( realm, accountData.id );
                    if( account != null )
                    {
                        onProjectShared( realm, account, projectId );

                        LocalTeamData currentTeam = LocalTeamData.getCurrentTeam( realm );
                        if( currentTeam != null )
                        {
                            LocalTeamData.getTeam3WeeksStats( currentTeam.getObjectId(), true );
                        }
                    }
                }
                finally
                {
                    if( realm != null )
                    {
                        realm.close();
                    }
                }

                return null;
            }
        } ).continueWith( new Continuation<Void, Void>()
        {
            @Override
            public Void then( Task<Void> task ) throws Exception
            {
                if( task.isFaulted() )
                {
                    showShareErrorAsync( task.getError() );

                    accountData.onShareFailed();
                }
                else
                {
                    switch( accountData.accountType )
                    {
                        case INSTAGRAM:
                            // don't update UI until we check to see if the user completed the share
                            pendingInstagramAccountShareRequestData = accountData;
                            break;

                        default:
                            accountData.onShared();
                            break;
                    }
                }

                return null;
            }
        } );
    }

    /**
     * Records a share under the account's network with the flag set to true. A project that is no
     * longer in Realm is skipped.
     */
    private void onProjectShared( @NonNull Realm realm, @NonNull LocalSocialAccountData account, @NonNull String projectId )
    {
        LocalProjectData project = LocalProjectData.get( realm, projectId );
        if( project != null )
        {
            KeenHelper.recordShare( realm, account.getNetwork(), true, project );
        }
    }

    /**
     * Logs the error on the calling thread, then picks a toast on the UI thread. It checks for an
     * invalid token first, then for a Twitter message that is too long, and falls back to the
     * generic text.
     */
    private void showShareErrorAsync( final Exception error )
    {
        Log.e( TAG, "Failed to share project.", error );

        UiUtils.postOnUiThread( new Runnable()
        {
            @Override
            public void run()
            {
                int messageResourceId;
                if( LocalSocialAccountData.isErrorInvalidToken( error ) )
                {
                    messageResourceId = R.string.share_error_message_authentication;
                }
                else if( LocalSocialAccountData.isErrorTwitterTooLong( error ) )
                {
                    messageResourceId = R.string.share_error_twitter_message_too_long;
                }
                else
                {
                    messageResourceId = R.string.share_error_message_generic;
                }

                Toast.makeText( getActivity(), messageResourceId, Toast.LENGTH_LONG ).show();
            }
        } );
    }

    /**
     * Stores the project id under the pending-Instagram key. With SharedPreferences, a null value
     * passed to putString removes the key instead, so no check runs on resume. The
     * instagram_registerIntent cloud function is called in the background only when both ids are
     * known, and its outcome is not awaited.
     */
    private void registerInstagramIntent( @Nullable String projectId, @Nullable String teamId )
    {
        // remember the project so the post can be checked when the user returns to the app
        SharedPreferences preferences = getContext().getSharedPreferences( PREFERENCES_NAME, Context.MODE_PRIVATE );
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString( PREFERENCES_KEY_INSTAGRAM_SHARED_POST_PROJECT_ID, projectId );
        editor.apply();

        if( projectId != null && teamId != null )
        {
            Map<String, Object> params = new HashMap<String, Object>( 2 );
            params.put( "projectId", projectId );
            params.put( "teamId", teamId );

            ParseCloud.callFunctionInBackground( "instagram_registerIntent", params );
        }
    }

    /**
     * Sends the image as a file URI through an ACTION_SEND intent limited to the Instagram package
     * and wrapped in a chooser.
     */
    private void shareToInstagram( @Nullable File file )
    {
        Intent shareIntent = new Intent( Intent.ACTION_SEND );
        shareIntent.setType( "image/jpeg" );
        Uri uri = Uri.fromFile( file );
        shareIntent.putExtra( Intent.EXTRA_STREAM, uri );
        shareIntent.setPackage( "com.instagram.android" );
        startActivity( Intent.createChooser( shareIntent, "Share to" ) );
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        super.onActivityResult( requestCode, resultCode, data );

        // Facebook results that arrive here are handed to the callback manager of the
        // facebookManager created in onFragmentSetup.
        facebookManager.getCallbackManager().onActivityResult( requestCode, resultCode, data );
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Every resume checks for a pending Instagram share. The task's result is treated as a
        // project id, and a null result, including the case where nothing was pending, does
        // nothing.
        checkForInstagramPost( getContext() ).continueWith( new Continuation<String, Void>()
        {
            @Override
            public Void then( Task<String> task ) throws Exception
            {
                String projectId = task.getResult();
                if( projectId != null )
                {
                    checkForInstagramPostResult( projectId );
                }

                return null;
            }
        } );
    }

    /**
     * When the pending key is present, this refreshes the project, starts fetching its social
     * posts and refreshes the current team's stats. It then removes the key, so each registered
     * share is checked once. Without the key it returns a task that is already complete with a
     * null result.
     */
    @NonNull
    public static Task<String> checkForInstagramPost( @NonNull Context context )
    {
        Task<String> instagramProjectPostTask = null;

        SharedPreferences preferences = context.getSharedPreferences( PREFERENCES_NAME, Context.MODE_PRIVATE );
        if( preferences.contains( PREFERENCES_KEY_INSTAGRAM_SHARED_POST_PROJECT_ID ) )
        {
            String projectId = preferences.getString( PREFERENCES_KEY_INSTAGRAM_SHARED_POST_PROJECT_ID, "" );

            // pre-refresh the shared project
            LocalProjectData.requestProject( projectId, true );

            // fetch the project's social posts from the cloud
            Realm realm = null;
            try
            {
                realm = Realm.getDefaultInstance();

                instagramProjectPostTask = LocalSocialPostData.fetchForProject( realm, projectId );

                // also refresh the current team's stats
                LocalTeamData currentTeam = LocalTeamData.getCurrentTeam( realm );
                if( currentTeam != null )
                {
                    LocalTeamData.getTeam3WeeksStats( currentTeam.getObjectId(), true );
                }
            }
            finally
            {
                if( realm != null )
                {
                    realm.close();
                }
            }

            SharedPreferences.Editor editor = preferences.edit();
            editor.remove( PREFERENCES_KEY_INSTAGRAM_SHARED_POST_PROJECT_ID );
            editor.apply();
        }

        if( instagramProjectPostTask == null )
        {
            instagramProjectPostTask = Task.forResult( null );
        }

        return instagramProjectPostTask;
    }

    /**
     * Clears the pending row before checking, so a resume resolves it at most once. If any post on
     * the project comes from the same account id, the row is marked shared; otherwise it is marked
     * failed. Returning from inside the loop still closes Realm through finally. Nothing happens
     * when no Instagram share is pending.
     */
    private void checkForInstagramPostResult( @NonNull String projectId )
    {
        if( pendingInstagramAccountShareRequestData != null )
        {
            ShareConnectedAccountsAdapter.AccountData accountData = pendingInstagramAccountShareRequestData;

            pendingInstagramAccountShareRequestData = null;

            Realm realm = null;

            try
            {
                realm = Realm.getDefaultInstance();

                Collection<LocalSocialPostData> socialPosts = LocalSocialPostData.getSocialPostsByProject( realm, projectId );
                for( LocalSocialPostData socialPost : socialPosts )
                {
                    if( socialPost.getSocialAccount() != null && socialPost.getSocialAccount().getId().equals( accountData.id ) )
                    {
                        accountData.onShared();
                        return;
                    }
                }

                accountData.onShareFailed();
            }
            finally
            {
                if( realm != null )
                {
                    realm.close();
                }
            }
        }
    }

    /**
     * Hides the soft keyboard for whatever view currently has focus. It then makes the root
     * focusable in touch mode and moves focus onto it, so no child keeps focus and getActiveView
     * returns null afterwards.
     */
    private void hideKeyboard()
    {
        Activity activity = getActivity();

        InputMethodManager imm = (InputMethodManager)activity.getSystemService( Context.INPUT_METHOD_SERVICE );
        View v = activity.getCurrentFocus();
        if( v != null )
        {
            imm.hideSoftInputFromWindow( v.getWindowToken(), 0 );
        }

        v = getView();
        if( v != null )
        {
            v.setFocusableInTouchMode( true );
            v.requestFocus();
        }
    }

    /**
     * Compares the project's stored caption with the comment in the input and calls
     * saveCaptionToProject only when they differ. If setup never created inputAdapter, the two
     * stay equal and nothing is sent.
     */
    void saveCaption()
    {
        String oldCaption;

        Realm realm = null;
        try
        {
            realm = Realm.getDefaultInstance();

            LocalProjectData project = LocalProjectData.get( realm, projectId );
            oldCaption = project.getCaption();
        }
        finally
        {
            if( realm != null )
                realm.close();
        }

        String newCaption = oldCaption;
        if( inputAdapter != null )
        {
            newCaption = inputAdapter.getComment();
        }

        if( !newCaption.equals( oldCaption ) )
        {
            Map<String, Object> params = new HashMap<>();
            params.put( "caption", newCaption );
            params.put( "projectId", projectId );

            // make sure the saved session is resumed before calling the cloud function
            App.resumeSavedSession();

            CloudFunctions.runCloudFunctionAsync( "saveCaptionToProject", params ).continueWith( new Continuation<Map<String, ?>, Void>()
            {
                @Override
                public Void then( Task<Map<String, ?>> task ) throws Exception
                {
                    Exception error = task.getError();
                    if( error != null )
                    {
                        Log.e( TAG, "Failed to save caption.", error );
                    }
                    else
                    {
                        Map<String, ?> result = task.getResult();
                        if( result != null )
                        {
                            Object projectObject = result.get( "project" );
                            if( projectObject != null )
                            {
                                // On success, a ParseObject returned under "project" is written
                                // back into Realm in its own transaction. Any exception there is
                                // logged, not thrown.
                                if( projectObject instanceof ParseObject )
                                {
                                    Realm realm = null;
                                    try
                                    {
                                        realm = Realm.getDefaultInstance();
                                        realm.beginTransaction();

                                        LocalProjectData.update( realm, (ParseObject)projectObject );

                                        realm.commitTransaction();
                                    }
                                    catch( Exception e )
                                    {
                                        // don't let this crash
                                        Log.e( TAG, "Failed to save caption to project.", e );
                                    }
                                    finally
                                    {
                                        if( realm != null )
                                        {
                                            realm.close();
                                        }
                                    }
                                }
                            }
                        }

                    }

                    return null;
                }
            } ).continueWith( new Continuation<Void, Void>()
            {
                @Override
                public Void then( Task<Void> task ) throws Exception
                {
                    return null;
                }
            } );

        }
    }

    /**
     * Passes the current comment and an open Realm to HashTagKeyboard.updateHashTags. It needs
     * inputAdapter, so it can only run after onFragmentSetup.
     */
    protected void saveHashTags()
    {
        String comment = inputAdapter.getComment();

        Realm realm = null;
        try
        {
            realm = Realm.getDefaultInstance();
            HashTagKeyboard.updateHashTags( realm, getActivity(), comment );
        }
        finally
        {
            if( realm != null )
            {
                realm.close();
            }
        }
    }

    private void openInvite()
    {
        InviteToShareActivity.start( getActivity(), projectId );
    }

    /**
     * Returns the first direct child of the root that has focus or contains the focused view. The
     * check matches only a root whose class is exactly LinearLayout, so a subclass or any other
     * layout always gives null.
     */
    private View getActiveView()
    {
        View parentView = getView();
        if( parentView.getClass() == LinearLayout.class )
        {
            LinearLayout parent = (LinearLayout)parentView;
            for( int i = 0; i < parent.getChildCount(); ++i )
            {
                View child = parent.getChildAt( i );
                if( child.hasFocus() )
                {
                    return child;
                }
            }
        }

        return null;
    }
}
