/*
 * Lets the user connect social accounts, one list row per account type. onFragmentSetup creates
 * the Facebook manager and the Twitter client, then wires row clicks to a connect method for each
 * type. Every flow ends in onAccountConnected, which may be called from any thread. It posts the
 * message and the list refresh to the UI thread and drops them if the fragment's views are gone.
 * The Facebook and Twitter flows depend on onActivityResult passing the sign-in results on to both
 * SDK objects.
 */
package com.dravitia.designforce.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import bolts.Continuation;
import bolts.Task;

import butterknife.InjectView;

import com.facebook.login.LoginResult;
import com.jalnovik.androidstudioeditor.utils.ICallbackResult;
import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.R;
import com.dravitia.designforce.adapters.ConnectAccountAdapter;
import com.dravitia.designforce.common.SocialAccountType;
import com.dravitia.designforce.common.models.FacebookPermission;
import com.dravitia.designforce.common.models.local.LocalSocialAccountData;
import com.dravitia.designforce.utils.FragmentFacebookManager;
import com.dravitia.designforce.utils.IFacebookManager;
import com.dravitia.designforce.utils.Log;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the account types that can be connected. Facebook and Twitter sign in through their SDKs,
 * Instagram through InstagramAuthFragment, and a Facebook Page through AskForPagesPermissionFragment
 * (while the pages permission is missing) and ConnectFacebookPageFragment. The screen stays after
 * a connection, so the Facebook Page row can be used once Facebook is connected.
 */
public class ConnectAccountFragment extends FragmentBase {

    @InjectView(R.id.rvConnectAccount)
    RecyclerView rvConnectAccount;

    /**
     * Kept so that onAccountConnected can rebind every row after each attempt.
     */
    ConnectAccountAdapter connectAccountAdapter;

    /**
     * Created in onFragmentSetup, which must run before onActivityResult uses it.
     */
    IFacebookManager facebookManager;

    TwitterAuthClient twitterAuthClient;

    @Override
    public void onFragmentSetup(Bundle savedInstanceState) {
        facebookManager = new FragmentFacebookManager(this);
        twitterAuthClient = new TwitterAuthClient();

        connectAccountAdapter = new ConnectAccountAdapter(getActivity(), new ConnectAccountAdapter.ConnectAccountClickListener() {
            @Override
            public void onAccountClicked(SocialAccountType platformId) {
                // Any account type not listed here does nothing on click.
                switch (platformId) {
                    case FACEBOOK:
                        connectFacebook();
                        break;
                    case FACEBOOK_PAGE:
                        connectFacebookPage();
                        break;
                    case TWITTER:
                        connectTwitter();
                        break;
                    case INSTAGRAM:
                        connectInstagram();
                        break;
                }
            }
        });

        rvConnectAccount.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvConnectAccount.setHasFixedSize(true);
        // The adapter is attached after the layout manager, so the list can lay out as soon as it
        // has rows.
        rvConnectAccount.setAdapter(connectAccountAdapter);
        rvConnectAccount.addItemDecoration(new TableViewDivider());
    }

    private void connectFacebook() {
        // Only the friends read permission is asked for here. The pages permission is requested
        // separately, in connectFacebookPage.
        List<String> permissions = new ArrayList<>(1);
        permissions.add(FacebookPermission.USER_FRIENDS.facebookValue);

        // onSuccessTask skips this step when the login fails. The error then passes straight to
        // the continueWith below.
        facebookManager.logInWithReadPermissions(permissions).onSuccessTask(new Continuation<LoginResult, Task<Boolean>>() {
            @Override
            public Task<Boolean> then(Task<LoginResult> task) throws Exception {
                // A cancelled login has a null result: nothing is registered and nothing is shown.
                if (task.getResult() == null) {
                    return Task.forResult(null);
                }
                return LocalSocialAccountData.onFacebookLogin(task.getResult());
            }
        }).continueWith(new Continuation<Boolean, Void>() {
            @Override
            public Void then(Task<Boolean> task) throws Exception {
                // Faulted means failure with the error. A non-null result means success or failure
                // by its value. A null result from a cancelled login reports nothing.
                if (task.isFaulted() || task.getResult() != null) {
                    // Boolean.TRUE.equals treats a null result as not connected. Example:
                    // onFacebookLogin answering false shows the failure message with a null error.
                    onAccountConnected(SocialAccountType.FACEBOOK, Boolean.TRUE.equals(task.getResult()), task.getError());
                }
                return null;
            }
        });
    }

    /**
     * With the pages permission already granted, the pages are fetched and listed. Otherwise the
     * permission is asked for first.
     */
    private void connectFacebookPage() {
        boolean hasPagesPermission;
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            LocalSocialAccountData facebookAccount = LocalSocialAccountData.getCurrentUserFacebookAccount(realm);
            // The permission is copied into a plain boolean before the Realm closes, so no Realm
            // object is used afterwards.
            hasPagesPermission = facebookAccount != null
                    && LocalSocialAccountData.hasPermission(realm, facebookAccount, FacebookPermission.MANAGE_PAGES);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        if (hasPagesPermission) {
            showFacebookPages();
            return;
        }

        final AskForPagesPermissionFragment askForPagesPermissionFragment = new AskForPagesPermissionFragment();
        // Called whether the permission was granted or not. The result decides what follows.
        askForPagesPermissionFragment.setOnFacebookPagesPermissionsObtained(new ICallbackResult<Boolean>() {
            @Override
            public void resultReceived(final Boolean result, final Exception error) {
                UiUtils.postOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The permission screen only leaves by itself on cancel.
                        askForPagesPermissionFragment.back();

                        // A null or false result counts as a failed Facebook Page connection, with
                        // whatever error came with it.
                        if (Boolean.TRUE.equals(result)) {
                            showFacebookPages();
                        } else {
                            onAccountConnected(SocialAccountType.FACEBOOK_PAGE, false, error);
                        }
                    }
                });
            }
        });
        addFragment(askForPagesPermissionFragment);
    }

    /**
     * The page list reads the stored pages once at setup, so they are fetched before it opens.
     */
    private void showFacebookPages() {
        // continueWith runs on failure as well, so a failed fetch reaches onAccountConnected
        // instead of opening an empty list.
        LocalSocialAccountData.getFacebookPages().continueWith(new Continuation<Boolean, Void>() {
            @Override
            public Void then(final Task<Boolean> task) throws Exception {
                UiUtils.postOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (task.isFaulted()) {
                            onAccountConnected(SocialAccountType.FACEBOOK_PAGE, false, task.getError());
                            return;
                        }

                        ConnectFacebookPageFragment connectFacebookPageFragment = new ConnectFacebookPageFragment();
                        connectFacebookPageFragment.setOnFacebookPageConnected(new ICallbackResult<String>() {
                            @Override
                            public void resultReceived(String result, Exception error) {
                                // Counts as connected when the page screen passes back a non-null
                                // string.
                                onAccountConnected(SocialAccountType.FACEBOOK_PAGE, result != null, error);
                            }
                        });
                        addFragment(connectFacebookPageFragment);
                    }
                });
                return null;
            }
        });
    }

    private void connectTwitter() {
        // The login finishes through onActivityResult, which passes the result on to this client.
        twitterAuthClient.authorize(getActivity(), new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                LocalSocialAccountData.onTwitterLogin(result.data).continueWith(new Continuation<Boolean, Void>() {
                    @Override
                    public Void then(Task<Boolean> task) throws Exception {
                        // A faulted task has a null result, so it reports not connected with its
                        // error.
                        onAccountConnected(SocialAccountType.TWITTER, Boolean.TRUE.equals(task.getResult()), task.getError());
                        return null;
                    }
                });
            }

            @Override
            public void failure(TwitterException exception) {
                // Covers both a refused and a failed Twitter sign-in.
                onAccountConnected(SocialAccountType.TWITTER, false, exception);
            }
        });
    }

    private void connectInstagram() {
        InstagramAuthFragment instagramAuthFragment = new InstagramAuthFragment();
        // The Instagram screen reports its own result. This fragment only shows the outcome.
        instagramAuthFragment.setOnLoginCallback(new ICallbackResult<Boolean>() {
            @Override
            public void resultReceived(Boolean result, Exception error) {
                onAccountConnected(SocialAccountType.INSTAGRAM, Boolean.TRUE.equals(result), error);
            }
        });
        addFragment(instagramAuthFragment);
    }

    /**
     * May be called off the UI thread. Tells the user the outcome and rebinds the rows, since the
     * Facebook Page row depends on the stored Facebook account.
     */
    private void onAccountConnected(final SocialAccountType accountType, final boolean connected, final Exception error) {
        if (!connected) {
            // Only failures are logged, and the error may be null, for example when a login simply
            // returned false.
            Log.e("Failed to connect the " + accountType + " account.", error);
        }

        UiUtils.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A fragment that is detached or has lost its views shows nothing. The outcome is
                // then only in the log, for failures.
                if (isAdded() && !viewsNull()) {
                    String accountTitle = getString(accountType.typeStringId);
                    if (connected) {
                        snack("Connected your " + accountTitle + " account.").show();
                    } else {
                        snack("Failed to connect your " + accountTitle + " account.").show();
                    }
                    // The whole list is rebound because a Facebook connection changes whether the
                    // Facebook Page row can be used.
                    connectAccountAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to both SDK objects. Their login flows started from this fragment
        // complete only through this call.
        facebookManager.getCallbackManager().onActivityResult(requestCode, resultCode, data);
        twitterAuthClient.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_connect_account;
    }

    @Override
    protected String onSetTitle() {
        return "Connect Account";
    }
}
