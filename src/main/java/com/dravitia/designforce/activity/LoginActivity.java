/*
 * Drives the sign-in and team-joining screen: on start it may ask a remote endpoint once for a
 * deferred link and restart itself with it, then takes a link id from the intent extras or a join
 * code from the intent data. handleBranchLink, handlePreviousLink, handle and handleLink load the
 * link and its team into the fields linkId, teamId, teamName, isUserPay, hasPayGate and joinCode
 * and into the intent extras, and decideWhereToGo picks the landing, join or paygate fragment from
 * them. Fragments call back through login, joinTeam, createTeam and onPaymentMade; startLogin logs
 * in off the UI thread and then creates, joins or chooses a team. These fields are shared state
 * written from task callbacks and read later when routing is posted to the UI thread.
 * launchNextActivity and the two finishLogin variants close this screen by starting the next
 * activity and finishing this one.
 */
package com.dravitia.designforce.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.App;
import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.CloudFunctions;
import com.dravitia.designforce.common.models.local.LocalDataManager;
import com.dravitia.designforce.common.models.local.LocalDataUtils;
import com.dravitia.designforce.common.models.local.LocalInviteData;
import com.dravitia.designforce.common.models.local.LocalJoinRequestData;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalTeamDataManager;
import com.dravitia.designforce.common.models.local.LocalTeamJoinData;
import com.dravitia.designforce.common.models.local.LocalUserData;
import com.dravitia.designforce.common.models.local.LocalUserDataManager;
import com.dravitia.designforce.fragment.FragmentBase;
import com.dravitia.designforce.fragment.JoinBranchInviteFragment;
import com.dravitia.designforce.fragment.JoinLinkInviteFragment;
import com.dravitia.designforce.fragment.LandingFragment;
import com.dravitia.designforce.fragment.PaygateFragment;
import com.dravitia.designforce.iab.store.StoreManager;
import com.dravitia.designforce.preferences.Prefs;
import com.dravitia.designforce.utils.BroadcastUtils;
import com.dravitia.designforce.utils.KeenHelper;
import com.dravitia.designforce.utils.ParseUtils;
import com.parse.FunctionCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;

import io.realm.Realm;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.http.GET;

public class LoginActivity extends AppCompatActivity implements FragmentBase.FragmentChangeRequestListener, LoginJoinListener {

  private static final String TAG = "LoginActivity";
  /**
   * Static, so it lives as long as the class is loaded rather than one activity instance: the
   * first handlePreviousLink call falls back to the pinned link and sets it, and every later call
   * goes straight to decideWhereToGo.
   */
  static boolean handled = false;

  /**
   * Minimum gap in milliseconds between two fragment changes; allowFragment drops any request that
   * comes sooner.
   */
  private static final long MIN_FRAGMENT_ADD_DELAY = 500;
  /**
   * Time of the last allowed fragment change in epoch milliseconds; it starts at 0, so the first
   * request always passes.
   */
  private long lastFragmentLaunch;

  // User data
  private String email;
  /**
   * Both are set by login just before it calls startLogin, which dereferences them for validation,
   * so startLogin needs login to have run first.
   */
  private String password;

  // Team Data
  private @Nullable String invitedByProfileImageUrl = null;
  /**
   * Passed to the join-link fragment as an extra; it stays 0 unless pullTeamInfo finds an inviter.
   */
  int invitedByProfileNumber = 0;
  /**
   * Holds " by " followed by the inviter's name once pullTeamInfo finds an inviter; otherwise it
   * stays null and no extra is written for it.
   */
  private String invitedByName;
  /**
   * Set by onPaymentMade; when non-null, joinTeam uses the purchase-aware join call and startLogin
   * compares it with the product stored on the user's join record.
   */
  @Nullable private String purchasedProductId;
  /**
   * Id of the followed link object; handleLink clears it and sets it from the link, and a non-null
   * value sends joinTeam, startLogin and decideWhereToGo down their link paths.
   */
  private String linkId;
  private String teamId;
  private String teamName;
  /**
   * Copied from the link's "paygate" flag; together with isUserPay it makes decideWhereToGo show
   * the paygate fragment.
   */
  private boolean hasPayGate;
  /**
   * Read from the link's team through LocalTeamData.isUserPay; it turns on the payment checks in
   * startLogin and finishLogin.
   */
  private boolean isUserPay;
  /**
   * Last path segment of the intent data, used only when no linkId is set, since joinTeam checks
   * linkId first.
   */
  private String joinCode;

  /**
   * Retrofit interface for one GET request on the deep intent endpoint; the base URL comes from a
   * string resource and the result arrives through the callback.
   */
  private interface DeepIntentService {
    @GET("/al-intent")
    void getDeepIntent(Callback<DeepIntentResponse> cb);
  }

  /**
   * Response body of that request; only app and intendedPath are read, and a response for another
   * app is ignored.
   */
  private class DeepIntentResponse {
    public String app;
    public String intendedPath;
  }

  /**
   * Filled by the generated injector when ButterKnife.inject runs in onCreate, so neither view may
   * be used before then.
   */
  @InjectView(R.id.fragment) FrameLayout fragment;
  @InjectView(R.id.loadingView) View loadingView;

  /**
   * Inflates the layout and binds views, then starts two independent flows: a one-time deferred
   * link request whose callback may restart this screen, and link handling for the current intent.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_login);
    ButterKnife.inject(this);

    // Asked again on every start until a successful response sets the flag; a failed request
    // leaves it unset.
    if (!Prefs.isDeepIntentHandled()) {
      RestAdapter restAdapter =
          new RestAdapter.Builder().setEndpoint(getString(R.string.deep_intent_url)).build();
      DeepIntentService deepIntentService = restAdapter.create(DeepIntentService.class);

      deepIntentService.getDeepIntent(new Callback<DeepIntentResponse>() {
        @Override public void success(DeepIntentResponse deepIntentResponse, Response response) {
          // Marked handled on any successful response, even one naming another app or lacking a
          // path, so it is never asked again after that.
          Prefs.setDeepIntentHandled(true);
          if (deepIntentResponse != null && "designforce".equals(deepIntentResponse.app)
              && deepIntentResponse.intendedPath != null) {
            // Stale invites and join requests are cleared before the new link is opened, so the
            // restarted screen starts from the new link alone.
            LocalDataManager.deleteAllJoinInviteAndRequest();
            Intent intent = new Intent(LoginActivity.this, LoginActivity.class);
            String inviteUrl = "http://www.deeplinks.example/";
            // Question marks are stripped from the path before it is appended to the base URL; for
            // example "t/ABC?" becomes "t/ABC", and the restarted screen later reads its last
            // segment "ABC" as the join code in handleLink.
            inviteUrl += deepIntentResponse.intendedPath.replaceAll("\\?", "");
            intent.setData(Uri.parse(inviteUrl));
            startActivity(intent);
            // The current instance finishes; its own link handling started in onCreate may already
            // have run by the time this callback arrives.
            finish();
          }
        }

        // Failures are dropped: the flag stays unset and the screen carries on with the intent's
        // own link.
        @Override public void failure(RetrofitError error) {

        }
      });
    }

    // Runs without waiting for the deferred link request above, which completes later on its own
    // callback.
    handleBranchLink();
  }

  /**
   * Check if the session was established from
   * a Branch link
   */
  private void handleBranchLink() {
    // Local variable that shadows the field; the field itself is set later by handleLink from the
    // fetched link object.
    String linkId = null;

    Intent intent = getIntent();

    if (intent != null && intent.getExtras() != null) {
      linkId = intent.getExtras().getString("linkId");
    }

    if (linkId != null) {
      Map<String, Object> parseParameters = new HashMap<>();

      parseParameters.put("linkId", linkId);
      // Asks the getLinkInfo cloud function for the link; the result is expected to be a map
      // holding a ParseObject under "link".
      ParseCloud.callFunctionInBackground("getLinkInfo", parseParameters)
          .continueWith(new Continuation<Object, Void>() {
            @Override
            public Void then(Task<Object> task) throws Exception {
              Object taskResult = task.getResult();

              // A map without a ParseObject under "link" falls back to the link pinned earlier; a
              // failed task logs and does the same, while a successful null result matches neither
              // branch and does nothing more.
              if (taskResult != null && taskResult instanceof Map) {
                Object linkObject = ((Map) taskResult).get("link");
                if (linkObject instanceof ParseObject) {
                  final ParseObject linkParseObject = (ParseObject) linkObject;

                  // The follow time is stamped on the local object before it is pinned, so the
                  // pinned copy carries it.
                  linkParseObject.put("followedDate", new Date());

                  LocalDataManager.deleteAllJoinInviteAndRequest();

                  // continueWith runs whether or not the pin succeeded, so handle is called after
                  // every pin attempt.
                  linkParseObject.pinInBackground("link")
                      .continueWith(new Continuation<Void, Void>() {
                        @Nullable
                        @Override
                        public Void then(@NonNull Task<Void> task) throws Exception {

                          handle(linkParseObject);

                          return null;
                        }
                      });
                } else {
                  handlePreviousLink();
                }
              } else if (task.isFaulted()) {
                Log.e(TAG, "Failed to load branch parameters.", task.getError());
                handlePreviousLink();
              }
              return null;
            }
          });
    } else {
      // With no link id in the extras, handleLink(null) falls back to a join code from the intent
      // data or plain routing.
      handleLink(null);
    }
  }

  @Override protected void onPause() {
    super.onPause();

    KeenHelper.onPause(this);
  }

  @Override protected void onDestroy() {
    super.onDestroy();

    BroadcastUtils.onActivityClosed(this);
  }

  /**
   * Forwards each result to every non-null fragment in the manager, so whichever fragment started
   * the request receives it here.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    com.dravitia.designforce.utils.Log.d("RequestCode: " + requestCode + " ResultCode: " + resultCode + " Data: " + data);
    super.onActivityResult(requestCode, resultCode, data);

    FragmentManager fragmentManager = getSupportFragmentManager();
    List<Fragment> fragments = fragmentManager.getFragments();
    for (Fragment fragment : fragments) {
      if (fragment != null) {
        fragment.onActivityResult(requestCode, resultCode, data);
      }
    }
  }

  /**
   * Builds the createTeamFromInApp parameters from intent extras and the current link, blocks the
   * UI with a progress dialog, and on success stores the returned team locally as the current team
   * before routing on; on failure it shows a dialog.
   */
  @Override public void createTeam() {
    final ProgressDialog progress =
        ProgressDialog.show(this, null, getString(R.string.message_create_team), true);

    Intent intent = getIntent();

    final String teamName = intent.getStringExtra(getString(R.string.constant_new_team_name));
    final String teamWebsite = intent.getStringExtra("teamWebsite");

    final String teamPhoneNumber = intent.getStringExtra("teamPhoneNumber");
    final String teamHashtag = intent.getStringExtra("teamHashtag");
    final String teamIndustry = intent.getStringExtra("teamIndustry");
    final String teamIndustryId = intent.getStringExtra("industryId");

    Map<String, Object> parameters = new HashMap<>();
    // The team name is always sent, even when the extra is missing and the value is null; the
    // other fields are sent only when present.
    parameters.put("teamName", teamName);

    if (teamWebsite != null) {
      parameters.put("website", teamWebsite);
    }
    if (teamPhoneNumber != null) {
      parameters.put("phoneNumber", teamPhoneNumber);
    }
    if (teamHashtag != null) {
      parameters.put("shareText", teamHashtag);
    }
    // An industry id takes precedence over a free-text industry: with both extras present only
    // "industryId" is sent.
    if (teamIndustryId != null) {
      parameters.put("industryId", teamIndustryId);
    } else if (teamIndustry != null) {
      parameters.put("industry", teamIndustry);
    }

    // The link id comes from the field first and otherwise from the pinned current link, so a link
    // followed in an earlier session still counts.
    if (linkId != null) {
      parameters.put("linkId", linkId);
    } else {
      ParseObject currentLink = LocalDataManager.getCurrentLink();
      if (currentLink != null) {
        parameters.put("linkId", currentLink.getObjectId());
      }
    }

    // The referrer id is read from JSON stored in the "branchPrefs" preferences; a missing key or
    // unparsable value throws JSONException, which is only printed, and no referrer is sent.
    SharedPreferences preferences = getSharedPreferences("branchPrefs", MODE_PRIVATE);
    String latestBranchParameters = preferences.getString("latestBranchParameters", "");
    try {
      JSONObject branchParams = new JSONObject(latestBranchParameters);
      String referrerId = branchParams.getString("referrerId");
      if (referrerId != null) {
        parameters.put("referrerId", referrerId);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    ParseCloud.callFunctionInBackground("createTeamFromInApp", parameters,
        new FunctionCallback<Map<String, ?>>() {
          @Override public void done(@Nullable Map<String, ?> stringMap, @Nullable ParseException e) {

            // Both indicators are cleared before the result is checked, so they go away on success
            // and on failure alike.
            progress.dismiss();
            showLoadingView(false);

            if (stringMap != null && stringMap.containsKey("team")
                && stringMap.get("team") instanceof ParseObject) {
              ParseObject team = (ParseObject) stringMap.get("team");

              // The team record, the user's membership and the current-team flag are written in
              // one Realm transaction; any exception is logged and routing below still runs.
              Realm realm = null;
              try {
                realm = Realm.getDefaultInstance();
                realm.beginTransaction();

                LocalTeamData localTeamData = LocalTeamData.update(realm, team);
                LocalUserData.safeAddTeam(realm, localTeamData);

                setTeamInfo(realm, localTeamData, true);

                realm.commitTransaction();

                // Recorded only after the commit, using the same Realm before it is closed.
                KeenHelper.recordTeamCreation(realm);
              } catch (Exception error) {
                Log.e(TAG, "Failed to create team.", error);
              } finally {
                if (realm != null) {
                  realm.close();
                }
              }

              // A logged-in user goes on to the next activity; otherwise the join-link fragment is
              // shown so the user can sign up for the new team.
              runOnUiThread(new Runnable() {
                @Override public void run() {
                  if (LocalUserData.isCurrentUserLoggedIn()) {
                    goToMain();
                  } else {
                    goToJoinLinkInviteFragment();
                  }
                }
              });
            } else {
              if (e != null) {
                com.dravitia.designforce.utils.Log.e("Could not create team", e);
              } else {
                com.dravitia.designforce.utils.Log.e("Could not create team");
              }

              showErrorAsync(getString(R.string.no_new_team_error_title),
                  getString(R.string.no_new_team_error_message),
                  getString(R.string.error_message_close_button_text));
            }
          }
        });
  }

  /**
   * Convenience overload with no button listener, so the button only dismisses the dialog.
   */
  private void showErrorAsync(final String title, final String message, final String buttonText) {
    showErrorAsync(title, message, buttonText, null);
  }

  /**
   * Posts showError to the UI thread so task callbacks on other threads can call it; onClick may
   * be null.
   */
  private void showErrorAsync(final String title, final String message, final String buttonText,
      @Nullable final DialogInterface.OnClickListener onClick) {
    runOnUiThread(new Runnable() {
      @Override public void run() {
        showError(title, message, buttonText, onClick);
      }
    });
  }

  /**
   * Shows a long toast from a string resource, posted through UiUtils so it works from any thread.
   */
  protected void showErrorAsync(final int errorMessageStringId) {
    UiUtils.postOnUiThread(new Runnable() {
      @Override
      public void run() {
        Toast.makeText(LoginActivity.this, errorMessageStringId, Toast.LENGTH_LONG).show();
      }
    });
  }

  /**
   * Must run on the UI thread; the dialog is not cancelable, so the user has to press the button,
   * whose label falls back to "Ok" when buttonText is null.
   */
  private void showError(String title, String message, String buttonText,
      @Nullable DialogInterface.OnClickListener onClick) {
    AlertDialog.Builder b = new AlertDialog.Builder(this);
    b.setCancelable(false);
    if (title != null) b.setTitle(title);
    if (message != null) b.setMessage(message);
    b.setPositiveButton(buttonText == null ? "Ok" : buttonText, onClick);
    b.show();
  }

  /**
   * Does nothing unless both the team data and a current user exist; then it clears pending join
   * data and marks the team current, passing on whether the caller already holds an open Realm
   * transaction, as createTeam does.
   */
  private void setTeamInfo(@NonNull Realm realm, @Nullable LocalTeamData localTeamData,
      boolean isInRealmTransactionBlock) {
    if (localTeamData != null) {
      LocalUserData currentUser = LocalUserData.getCurrentUser(realm);
      if (currentUser != null) {
        LocalDataManager.deleteAllJoinInviteAndRequest();

        LocalTeamDataManager.setAsCurrent(realm, localTeamData, isInRealmTransactionBlock);
      }
    }
  }

  /**
   * Validates the entered credentials, then logs in from a new thread and, on success, routes on
   * the UI thread to team creation, a join, a payment check or plain team selection.
   */
  public void startLogin() {
    // For example "a@b" fails the email pattern, and a password of only spaces trims to length 0
    // and is rejected before any network call.
    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
      showLoginError(
          "Invalid Email Address", "Enter a valid email address and try again", "OK");
    } else if (password.trim().length() == 0) {
      showLoginError("No Password", "Please enter a password", "Ok");
    } else {
      showLoadingView(true);

      Thread thread = new Thread(new Runnable() {
        @Override public void run() {

          LocalUserDataManager.logIn(email, password)
              .continueWith(new Continuation<Boolean, Void>() {
                @Override public Void then(Task<Boolean> task) throws Exception {

                  // The spinner is hidden first so it disappears on both success and failure.
                  showLoadingView(false);

                  Exception error = task.getError();
                  // Errors are classified by substring of the message; showLoginError also logs
                  // the user out, and the error is rethrown so the following continuation sees a
                  // faulted task and logs it.
                  if (error != null) {
                    error.printStackTrace();
                    if (error.getMessage().contains("i/o failure")) {
                      showLoginError("Check Network",
                          "Unable to reach servers. Please try again later.", null);
                    } else if (error.getMessage().contains("invalid login")) {
                      showLoginError("Unable To Log In", "Password is incorrect.", null);
                    } else {
                      com.dravitia.designforce.utils.Log.e("Unknown login error: ", error);
                      showLoginError("Unable To Log In",
                          "It looks like there was a problem logging in. Please try again later.",
                          null);
                    }
                    throw error;
                  } else {
                    runOnUiThread(new Runnable() {
                      @Override public void run() {
                        com.dravitia.designforce.utils.Log.d("NOT NULL: " + LocalUserData.getCurrentUserId());
                        // Order matters: team creation beats any link, a link beats a join code,
                        // and with neither the user's team list decides in loggedIn.
                        if (isCreatingTeam()) {
                          createTeam();
                        } else if (linkId != null) {
                          // Example: a user-pay link, a paid-up join record and a purchase not
                          // recorded on that join gives a toast asking to cancel the purchase,
                          // then finishLogin(teamId); a paid-up join with no purchase or the same
                          // product id ends in onAlreadyJoinedTeam.
                          if (!isUserPay) {
                            joinTeam();
                          } else if (isPaymentStatusOkayForTeam(teamId)) {
                            if (purchasedProductId != null && !isPurchaseUsed(purchasedProductId)) {
                              String message =
                                  getString(R.string.join_team_user_should_cancel_purchase_message,
                                      purchasedProductId);
                              Toast.makeText(LoginActivity.this, message,
                                  Toast.LENGTH_LONG).show();
                              finishLogin(teamId);
                            } else {
                              onAlreadyJoinedTeam();
                            }
                          } else if (purchasedProductId != null) {
                            joinTeam();
                          } else {
                            finishLogin();
                          }
                        } else if (joinCode != null) {
                          joinTeam();
                        } else {
                          loggedIn();
                        }
                      }
                    });
                  }

                  return null;
                }
              }).continueWith(new Continuation<Void, Void>() {
            @Override public Void then(@NonNull Task<Void> task) throws Exception {

              // Faulted only when the previous continuation rethrew a login error, which was
              // already shown to the user.
              if (task.isFaulted()) {
                runOnUiThread(new Runnable() {
                  @Override public void run() {

                  }
                });

                com.dravitia.designforce.utils.Log.e("Failed to log in.", task.getError());
              }

              return null;
            }
          });
        }
      });
      thread.start();
    }
  }

  /**
   * Opens its own Realm for the check and closes it in finally; true only when the current user
   * has a join record for this team and isPaidThroughCurrent accepts it.
   */
  public static boolean isPaymentStatusOkayForTeam(@NonNull String teamId) {
    Realm realm = null;
    try {
      realm = Realm.getDefaultInstance();
      String userId = LocalUserData.getCurrentUserId();

      LocalTeamJoinData teamJoinData =
          LocalTeamJoinData.getJoinForTeamAndUser(realm, teamId, userId);
      if (teamJoinData != null && LocalTeamJoinData.isPaidThroughCurrent(teamJoinData)) {
        return true;
      } else {
        return false;
      }
    } finally {
      if (realm != null) {
        realm.close();
      }
    }
  }

  /**
   * True when the current user's join record for the teamId field carries exactly this product id;
   * a null teamId, no current user or no join record all give false.
   */
  private boolean isPurchaseUsed(@NonNull String purchasedProductId) {
    Realm realm = null;
    try {
      realm = Realm.getDefaultInstance();
      if (teamId == null) return false;
      LocalUserData currentUser = LocalUserData.getCurrentUser(realm);
      if (currentUser == null) return false;

      LocalTeamJoinData join =
          LocalTeamJoinData.getJoinForTeamAndUser(realm, teamId, currentUser.getObjectId());
      return join != null && join.getProductId().equals(purchasedProductId);
    } finally {
      if (realm != null) {
        realm.close();
      }
    }
  }

  /**
   * Picks one join call: a link with or without a purchased product, or a join code when there is
   * no link; with neither it reports "Not Found". On success it goes to the next activity,
   * otherwise it maps the error to a dialog.
   */
  @Override public void joinTeam() {
    final ProgressDialog progress =
        ProgressDialog.show(this, null, "Loading Team Info", true);

    String personalWebsite = null;
    String personalPhoneNumber = null;

    Intent intent = getIntent();
    if (intent != null) {
      personalWebsite = intent.getStringExtra("personalWebsite");
      personalPhoneNumber = intent.getStringExtra("personalPhoneNumber");
    }

    App.resumeSession();

    Task<Boolean> task;
    if (linkId != null) {
      if (purchasedProductId == null) {
        // Without a purchase the plain link join is used; with one, the product id is sent so the
        // purchase can count toward the team.
        task = LocalJoinRequestData.joinTeamFromLink(linkId, personalWebsite, personalPhoneNumber);
      } else {
        task = LocalJoinRequestData.joinTeamFromLinkWithPurchasedProduct(this,
            purchasedProductId, linkId, personalWebsite, personalPhoneNumber);
      }
    } else if (joinCode != null) {
      task = LocalJoinRequestData.joinTeam(joinCode, personalWebsite, personalPhoneNumber);
    } else {
      // Neither a link nor a join code is set, so there is nothing to join; the progress dialog is
      // dismissed on the UI thread before the error dialog.
      com.dravitia.designforce.utils.Log.e("Failed to join the team because there is no team.");
      runOnUiThread(new Runnable() {
        @Override public void run() {
          progress.dismiss();
        }
      });
      showErrorAsync("Not Found", "Team was not found for link", "Close");
      return;
    }

    task.continueWith(new Continuation<Boolean, Void>() {
      @Override public Void then(Task<Boolean> task) throws Exception {
        final Exception error = task.getError();
        if (error == null) {
          runOnUiThread(new Runnable() {
            @Override public void run() {
              progress.dismiss();
              goToMain();
            }
          });
        } else {
          com.dravitia.designforce.utils.Log.e("Could not join team.", error);

          runOnUiThread(new Runnable() {
            @Override public void run() {
              progress.dismiss();

              // Errors are matched by message text first and by Parse error code after that; the
              // first match wins, so an error whose message matches never reaches the code checks.
              if (error.getMessage().equalsIgnoreCase("invite code not found")) {
                showErrorAsync("Not Found", "Team was not found for link", "Close");
              } else if (error.getMessage().equalsIgnoreCase("link expired")) {
                showErrorAsync("Expired",
                    "Link has expired. Contact your team administrator to get a new link",
                    "Close");
              } else if (error.getMessage().contains("client version not great enough")) {
                showErrorAsync("Upgrade Required",
                    "You must upgrade the Design Force app to join this team.",
                    "Close");
              } else if (error.getMessage()
                  .contains("Cannot join the team without a purchase.")) {
                // Purchases are refreshed so a payment that has just gone through may be seen when
                // the user retries.
                StoreManager.getInstance(LoginActivity.this).refreshPurchases();
                showErrorAsync("Purchase required.",
                    "A payment is required to join the team. If you have just made a payment, please wait a moment and try again.",
                    "Close");
              } else if (ParseUtils.isErrorOfParseErrorCode(error, ParseException.CONNECTION_FAILED)) {
                showErrorAsync("Error", "Check network connection", "Close");
              } else if (ParseUtils.isErrorOfParseErrorCode(error, ParseException.OBJECT_NOT_FOUND)) {
                showErrorAsync("Error", "Password is incorrect.", "Close");
              } else if (ParseUtils.isErrorOfParseErrorCode(error, ParseUtils.CLOUD_ERROR_OBJECT_NOT_FOUND)) {
                showErrorAsync("Not Found", "Team was not found for link", "Close");
              } else if (ParseUtils.isErrorOfParseErrorCode(error, ParseUtils.CLOUD_ERROR_LINK_EXPIRED)) {
                showErrorAsync("Expired",
                    "Link has expired. Contact your team administrator to get a new link",
                    "Close");
              } else if (ParseUtils.isErrorOfParseErrorCode(error, ParseUtils.CLOUD_ERROR_CLIENT_APP_NEEDS_UPDATE)) {
                showErrorAsync("Update Required",
                    "You must update the Brandr app to join this team.", "Close");
              } else if (ParseUtils.isErrorOfParseErrorCode(error, ParseUtils.CLOUD_ERROR_USER_ALREADY_JOINED_TEAM)) {
                // The server says the user already belongs to the team, so that team is made
                // current instead of treating this as a failure.
                onAlreadyJoinedTeam();
              } else if (ParseUtils.isErrorOfParseErrorCode(error, ParseUtils.CLOUD_ERROR_TEAM_COUNT_IS_MAXED)) {
                showErrorAsync("Upgrade Required",
                    "This team is already full. An upgrade is required to join this team. Contact Brandr at info@support.example for more info.",
                    "Close");
              } else if (ParseUtils.isErrorOfParseErrorCode(error, ParseUtils.CLOUD_ERROR_TEAM_SUBSCRIPTION_IS_LAPSED)) {
                showErrorAsync("Upgrade Required",
                    "This team is not currently paying for the Pro Upgrade. Someone on the team will have to upgrade before you can join.",
                    "Close");
              } else if (ParseUtils.isErrorOfParseErrorCode(error, ParseUtils.CLOUD_ERROR_PRODUCT_ID_MISSING)) {
                showErrorAsync("Missing Purchase",
                    "Purchase is required for joining the team.", "Close");
              } else {
                showErrorAsync("Error", "Unknown error: " + error.getMessage(), "OK");
              }
            }
          });
        }
        return null;
      }
    });
  }

  /**
   * Routes a freshly logged-in user by the number of teams stored for them: none logs them back
   * out, one is opened directly if usable, and several are filtered down to usable teams.
   */
  void loggedIn() {
    Realm realm = null;
    try {
      realm = Realm.getDefaultInstance();
      Collection<LocalTeamData> teamDatas = LocalUserData.getTeams(realm);

      switch (teamDatas.size()) {
        case 0:
          // The Realm is closed and set to null here, so the finally block does not close it a
          // second time.
          realm.close();
          realm = null;

          LocalDataManager.deleteAllJoinInviteAndRequest();
          LocalUserDataManager.logOut();
          LocalUserData.refreshCurrentUser();

          showLoginError(
              "Not part of any teams",
              "To join a team you must follow a link given to you by your administrator.",
              "Ok");
          break;
        // A single team must be active and allowed by the app version before it is opened
        // directly.
        case 1:
          LocalTeamData team = teamDatas.iterator().next();

          if (team.isInactivated()) {
            showLoginError(
                "Team Inactive", "Cannot log in because your team is currently inactive", null);
          } else if (!LocalTeamData.isValidVersion(team)) {
            showLoginError("Update Required",
                "Your team requires a newer version of the app. Please update and try again.",
                null);
          } else {
            finishLogin(team.getObjectId());
          }
          break;
        // Counts usable teams; for example three teams where one is inactive, one needs a newer
        // app and one is fine give readyCount 1 and invalidActiveCount 1, so that one team opens
        // directly.
        default:
          int readyCount = 0;
          int invalidActiveCount = 0;
          LocalTeamData currentTeam = null;
          for (LocalTeamData t : teamDatas) {
            if (!t.isInactivated()) {
              if (!LocalTeamData.isValidVersion(t)) {
                ++invalidActiveCount;
              } else {
                ++readyCount;
                currentTeam = t;
              }
            }
          }

          // Zero ready teams shows an update message if any active team failed the version check
          // and an inactive message otherwise; two or more go to team selection.
          switch (readyCount) {
            case 0:
              if (invalidActiveCount == 0) {
                showLoginError("Teams Inactive",
                    "Cannot log in because all of your teams are currently inactive", null);
              } else {
                showLoginError("Update Required",
                    "One (or more) of your teams requires a newer version of the app. Please update and try again.",
                    null);
              }
              break;
            case 1:
              finishLogin(currentTeam.getObjectId());
              break;
            default:
              finishLogin();
              break;
          }
          break;
      }
    } finally {
      if (realm != null) {
        realm.close();
      }
    }
  }

  /**
   * A join code means the user still has to join; otherwise, when a user-pay link was followed,
   * the payment status decides between team selection and the paygate.
   */
  private void finishLogin() {
    if (joinCode != null) {
      joinTeam();
    } else {
      boolean paymentOkay = true;

      // Only do this check if there was a link followed.
      if (linkId != null && isUserPay) {
        paymentOkay = isPaymentStatusOkayForTeam(teamId);
      }

      if (paymentOkay) {
        LocalDataManager.deleteAllJoinInviteAndRequest();

        runOnUiThread(new Runnable() {
          @Override public void run() {
            startActivity(new Intent(LoginActivity.this, TeamSelectActivity.class));
            finish();
          }
        });
      } else {
        // An existing PaygateFragment is reused by switching back to it; a new one is created only
        // when none is in the manager.
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        PaygateFragment paygateFragment = null;
        if (fragments != null) {
          for (int i = 0; i < fragments.size(); ++i) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof PaygateFragment) {
              paygateFragment = (PaygateFragment) fragment;
              break;
            }
          }
        }

        if (paygateFragment == null) {
          goToPaygateFragment();
        } else {
          switchFragment(paygateFragment);
        }
      }
    }
  }

  /**
   * Makes the given team current and opens MainActivity directly, skipping team selection.
   */
  private void finishLogin(@NonNull String teamId) {
    LocalDataManager.deleteAllJoinInviteAndRequest();

    LocalTeamDataManager.setAsCurrent(teamId);

    startActivity(new Intent(this, MainActivity.class));
    finish();
  }

  /**
   * Logs out and restarts this screen fresh, finishing the current instance.
   */
  public void logout(View v) {
    App.logout();
    startActivity(new Intent(this, LoginActivity.class));
    finish();
  }

  /**
   * Uses the link pinned earlier when the fetched link is unusable, but only the first time; later
   * calls just route with the current field values.
   */
  private void handlePreviousLink() {
    if (handled) {
      runOnUiThread(new Runnable() {
        @Override public void run() {
          decideWhereToGo();
        }
      });
    } else {
      handled = true;
      final ParseObject link = LocalDataManager.getCurrentLink();
      if (link != null) {
        handle(link);
      } else {
        handleLink(null);
      }
    }
  }

  /**
   * Checks the link's team before routing: a team needing a newer app drops the link, a team the
   * user already belongs to offers to close or switch, and everything else continues in
   * handleLink.
   */
  private void handle(@NonNull ParseObject link) {
    // Pre-pull information about the link BEFORE going to decideWhereToGo.
    ParseObject team = link.getParseObject("team");

    if (team != null) {
      // The minimum version is read from the team's "minAppVersionAndroid" field.
      if (!LocalTeamData.isValidVersion(team.getInt("minAppVersionAndroid"))) {
        showErrorAsync(R.string.update_required_for_team);

        LocalDataManager.deleteAllJoinInviteAndRequest();

        try {
          // The link is unpinned from the "link" label and join data cleared before routing goes
          // ahead without it.
          link.unpin("link");
        } catch (ParseException e) {
          e.printStackTrace();
        }

        runOnUiThread(new Runnable() {
          @Override public void run() {
            decideWhereToGo();
          }
        });
      } else {
        try {
          // The synchronous pin blocks until the link is stored under the "link" label.
          link.pin("link");
        } catch (ParseException e) {
          e.printStackTrace();
        }

        Realm realm = null;
        try {
          realm = Realm.getDefaultInstance();

          LocalUserData currentUser = LocalUserData.getCurrentUser(realm);
          if (currentUser == null) {
            handleLink(link);
          } else {
            // Stored in the field so the switch-team button and onAlreadyJoinedTeam act on this
            // team.
            teamId = team.getObjectId();

            boolean alreadyAMember = LocalTeamJoinData.isUserMemberOfTeam(realm, currentUser.getObjectId(), teamId);

            if (!alreadyAMember) {
              handleLink(link);
            } else {
              // Close always routes through decideWhereToGo; the switch button is added only when
              // the team is missing locally or not already current.
              final android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(this);
              dialogBuilder.setMessage(R.string.message_already_joined_team);
              dialogBuilder.setCancelable(false);
              dialogBuilder.setNeutralButton(R.string.dialog_close, new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                  decideWhereToGo();
                }
              });

              LocalTeamData localTeamData = LocalTeamData.get(realm, teamId);
              if (localTeamData == null || !localTeamData.isCurrent()) {
                dialogBuilder.setPositiveButton(R.string.dialog_switch_team, new DialogInterface.OnClickListener() {
                  @Override public void onClick(DialogInterface dialog, int which) {
                    LocalTeamDataManager.setAsCurrentAsync(teamId)
                        .continueWith(new Continuation<Boolean, Void>() {
                          @Override
                          public Void then(@NonNull Task<Boolean> task) throws Exception {
                            decideWhereToGo();
                            return null;
                          }
                        });
                  }
                });
              }

              // The dialog is shown on the UI thread, while pending join data is cleared right
              // away, before the user answers.
              runOnUiThread(new Runnable() {
                @Override public void run() {
                  dialogBuilder.create().show();
                }
              });

              LocalDataManager.deleteAllJoinInviteAndRequest();
            }
          }
        } finally {
          if (realm != null) {
            realm.close();
          }
        }
      }
    } else {
      handleLink(link);
    }
  }

  /**
   * Resets all link fields, makes sure the intent has an extras bundle, copies link details into
   * the extras and routes; without a link it reads a join code from the intent data and verifies
   * it.
   */
  private void handleLink(ParseObject link) {
    // Cleared first so values from an earlier link cannot leak into this one.
    linkId = null;
    isUserPay = false;
    hasPayGate = false;
    teamId = null;
    teamName = null;

    setupIntentIfNeeded();

    Bundle extras = getIntent().getExtras();
    // setupIntentIfNeeded has just put a bundle into the intent, so extras is expected to be
    // present here.
    assert extras != null;

    if (link != null) {
      linkId = link.getObjectId();

      ParseFile promoImageFile = link.getParseFile("promoImage");
      if (promoImageFile != null) {
        String promoImageUrl = LocalDataUtils.safeGetFileUrl(promoImageFile);
        extras.putString("promoImage", promoImageUrl);
      }

      // The link's paygate flag; getBoolean gives false when the field is absent.
      hasPayGate = link.getBoolean("paygate");

      ParseObject industryObject = link.getParseObject("industry");
      if (industryObject != null) {
        extras.putString("teamIndustry", industryObject.getString("name"));
        extras.putString("industryId", industryObject.getObjectId());
      }

      Realm realm = null;
      try {
        realm = Realm.getDefaultInstance();

        ParseObject team = link.getParseObject("team");
        if (team != null) {
          // The team is pinned locally and its id, name and payment mode are read from the local
          // copy; the name is also stored as the new-team-name extra.
          LocalTeamData localTeamData = LocalTeamData.pin(realm, team);
          teamId = localTeamData.getObjectId();
          teamName = localTeamData.getName();
          extras.putString(getString(R.string.constant_new_team_name), teamName);
          isUserPay = LocalTeamData.isUserPay(localTeamData);
        }
      } finally {
        if (realm != null) {
          realm.close();
        }
      }

      // The edited bundle is written back into the intent so fragments created during routing see
      // the promo image, industry and team name.
      getIntent().putExtras(extras);

      runOnUiThread(new Runnable() {
        @Override public void run() {
          decideWhereToGo();
        }
      });
    } else {
      Intent intent = getIntent();

      if (intent != null && intent.getData() != null) {
        // For example intent data whose path ends in "/j/ABC123" gives the join code "ABC123",
        // which pullTeamInfo then verifies.
        joinCode = intent.getData().getLastPathSegment();
        pullTeamInfo();
      } else {
        runOnUiThread(new Runnable() {
          @Override public void run() {
            decideWhereToGo();
          }
        });
      }
    }
  }

  /**
   * Hides the loading view, so it must run on the UI thread, then picks the next screen from login
   * state and the link fields: no link or code goes on or shows the landing page, and otherwise a
   * paygate, an already-joined notice or a join fragment.
   */
  private void decideWhereToGo() {
    loadingView.setVisibility(View.GONE);

    boolean isLoggedIn = false;
    boolean isTeamLink = false;
    boolean partOfTeam = false;

    Realm realm = null;
    try {
      realm = Realm.getDefaultInstance();

      LocalUserData currentUser = LocalUserData.getCurrentUser(realm);
      isLoggedIn = currentUser != null;

      if (teamId != null) {
        isTeamLink = true;
        if (isLoggedIn) {
          partOfTeam = LocalUserData.isMemberOfTeam(realm, teamId);
        }
      }

      // No link and no join code: continue if logged in, otherwise show the landing screen.
      if (linkId == null && joinCode == null) {
        if (LocalUserData.isCurrentUserLoggedIn(realm)) {
          launchNextActivity();
        } else {
          LandingFragment landingFragment = new LandingFragment();
          landingFragment.setLoginJoinListener(this);
          switchFragment(landingFragment);
        }
      } else

      // Logged in and the link points to a team.
      if (isLoggedIn && isTeamLink) {
        // Payment takes priority over membership: a logged-in member following a user-pay link
        // still sees the paygate.
        if (isUserPay || hasPayGate) {
          goToPaygateFragment();
        } else if (partOfTeam) {
          onAlreadyJoinedTeam();
        } else if (joinCode != null) {
          goToJoinLinkInviteFragment();
        } else {
          goToJoinBranchInviteFragment();
        }
      } else

      // Not logged in, or the link points to no team.
      if (isUserPay || hasPayGate) {
        goToPaygateFragment();
      } else {
        goToJoinBranchInviteFragment();
      }
    } finally {
      if (realm != null) {
        realm.close();
      }
    }
  }

  /**
   * Needs teamId to be set; it makes that team current, clears join data and, after the user
   * confirms, moves on to the next activity.
   */
  private void onAlreadyJoinedTeam() {
    LocalTeamDataManager.setAsCurrent(teamId);
    LocalDataManager.deleteAllJoinInviteAndRequest();

    showErrorAsync("Already Joined", "User is already part of this team!", "OK",
        new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        launchNextActivity();
      }
    });
  }

  /**
   * Guarantees an intent with a non-null extras bundle, so later code can read and write extras
   * without null checks.
   */
  private void setupIntentIfNeeded() {
    Intent intent = getIntent();
    if (intent == null) {
      intent = new Intent();
      setIntent(intent);
    }
    Bundle extras = intent.getExtras();
    if (extras == null) {
      intent.putExtras(new Bundle());
    }
  }

  /**
   * Every login error shown through here also logs the user out after the dialog appears, so no
   * half-finished session remains.
   */
  private void showLoginError(final String title, final String message,
      final String buttonText) {
    runOnUiThread(new Runnable() {
      @Override public void run() {
        doShowError(title, message, buttonText);
        App.logout();
      }
    });
  }

  /**
   * Same as showError but without a button listener; must run on the UI thread.
   */
  private void doShowError(String title, String message, String buttonText) {
    AlertDialog.Builder b = new AlertDialog.Builder(this);
    b.setCancelable(false);
    if (title != null) b.setTitle(title);
    if (message != null) b.setMessage(message);
    b.setPositiveButton(buttonText == null ? "Ok" : buttonText, null);
    b.show();
  }

  /**
   * Goes through launchNextActivity, so the target may be the login or team-selection screen
   * rather than MainActivity.
   */
  public void goToMain() {
    launchNextActivity(this);
  }

  /**
   * Entry point from the fragments: stores the credentials, records a team name for creation when
   * given, and starts the login.
   */
  @Override public void login(String email, String password, String teamName) {
    this.email = email;
    this.password = password;
    if (teamName != null) {
      getIntent().putExtra(getString(R.string.constant_new_team_name), teamName);
    }
    startLogin();
  }

  /**
   * Only records the product id; later join calls read it.
   */
  @Override public void onPaymentMade(@NonNull String productId) {
    this.purchasedProductId = productId;
  }

  /**
   * Team creation needs both the "creatingTeam" flag and a team name in the intent; the flag's
   * value is not read.
   */
  private boolean isCreatingTeam() {
    Intent intent = getIntent();
    return intent != null && intent.hasExtra("creatingTeam")
        && intent.hasExtra(getString(R.string.constant_new_team_name));
  }

  /*******************************************
   * Pull Team/User/Invite Info If Needed. *
   *******************************************/

  private void pullTeamInfo() {
    // Verifies the join code with verifyTeamLinkCode; a result with both a team and an invite
    // fills the inviter and team fields, caches the records when a user is logged in, then shows
    // the invite; errors end in a dialog that leads to the next activity.
    final ProgressDialog progress =
        ProgressDialog.show(this, null, "Loading Team Info", true);

    Map<String, Object> parameters = new HashMap<>();
    parameters.put("code", joinCode);

    CloudFunctions.runCloudFunctionAsync("verifyTeamLinkCode", parameters)
        .onSuccess(new Continuation<Map<String, ?>, Map<String, ?>>() {
          @Override
          public Map<String, ?> then(Task<Map<String, ?>> task) throws Exception {
            Map<String, ?> result = task.getResult();
            ParseObject teamParseObject = null;
            ParseObject inviteParseObject = null;
            ParseObject teamJoinParseObject = null;

            if (result != null) {
              Object teamObject = result.get("team");
              Object inviteObject = result.get("invite");
              Object teamJoinObject = result.get("teamJoin");

              if (teamObject != null && teamObject instanceof ParseObject) {
                teamParseObject = (ParseObject) teamObject;
              }

              if (inviteObject != null && inviteObject instanceof ParseObject) {
                inviteParseObject = (ParseObject) inviteObject;
              }

              if (teamJoinObject != null && teamJoinObject instanceof ParseObject) {
                teamJoinParseObject = (ParseObject) teamJoinObject;
              }
            }

            if (teamParseObject != null && inviteParseObject != null) {
              // A revoked membership logs the user out, and the invite is still shown so they can
              // join again.
              if (teamJoinParseObject != null && teamJoinParseObject.getBoolean("revoked")) {
                App.logout();
              }

              ParseUser invitedByParseObject = inviteParseObject.getParseUser("inviter");
              if (invitedByParseObject != null) {

                invitedByName = " by " + invitedByParseObject.getString("name");

                ParseFile profileImageFile = invitedByParseObject.getParseFile("profileImage");
                if (profileImageFile != null) {
                  invitedByProfileImageUrl = profileImageFile.getUrl();
                }
                invitedByProfileNumber = invitedByParseObject.getInt("name");
              }

              teamId = teamParseObject.getObjectId();
              teamName = teamParseObject.getString("name");

              Realm realm = null;
              try {
                realm = Realm.getDefaultInstance();

                LocalUserData currentUser = LocalUserData.getCurrentUser(realm);
                // Records are cached only for a logged-in user, inside one transaction; failures
                // are logged and the invite is still shown.
                if (currentUser != null && teamId != null) {

                  final ParseObject finalInviteParseObject = inviteParseObject;
                  final ParseObject finalTeamParseObject = teamParseObject;
                  final ParseObject finalTeamJoinParseObject = teamJoinParseObject;

                  realm.beginTransaction();

                  LocalTeamData.update(realm, finalTeamParseObject);
                  LocalInviteData.update(realm, finalInviteParseObject);
                  if (finalTeamJoinParseObject != null) {
                    LocalTeamJoinData.update(realm, finalTeamJoinParseObject);
                  }
                  if (invitedByParseObject != null) {
                    LocalInviteData.update(realm, invitedByParseObject);
                  }

                  realm.commitTransaction();
                }
              } catch (Exception e) {
                Log.e(TAG, "Failed to update invite data.", e);
              } finally {
                if (realm != null) {
                  realm.close();
                }
              }

              // The progress dialog is dismissed only on this path and on the error path below.
              runOnUiThread(new Runnable() {
                @Override public void run() {
                  progress.dismiss();
                  handleJoinInvite();
                }
              });
            }

            return result;
          }
        })
        .continueWith(new Continuation<Map<String, ?>, Void>() {
          @Override public Void then(Task<Map<String, ?>> task) throws Exception {
            final Exception error = task.getError();

            if (error != null) {
              com.dravitia.designforce.utils.Log.e(error.getMessage(), error);

              runOnUiThread(new Runnable() {
                @Override public void run() {
                  progress.dismiss();

                  AlertDialog.OnClickListener onClickListener =
                      new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                          launchNextActivity();
                        }
                      };

                  // Each error dialog's button calls launchNextActivity, so the user leaves this
                  // screen after closing it.
                  if (error.getMessage().equalsIgnoreCase("invite code not found")) {
                    showErrorAsync("Not Found", "Team was not found for link", "Close",
                        onClickListener);
                  } else if (error.getMessage().equalsIgnoreCase("link expired")) {
                    showErrorAsync("Expired",
                        "Link has expired. Contact your team administrator to get a new link",
                        "Close", onClickListener);
                  } else if (error.getMessage().contains("client version not great enough")) {
                    showErrorAsync("Upgrade Required",
                        getString(R.string.message_join_team_update_required),
                        "Close",
                        onClickListener);
                  } else {
                    if (error instanceof ParseException) {
                      switch (((ParseException) error).getCode()) {
                        case ParseException.CONNECTION_FAILED:
                          showErrorAsync("Upload Error", "Check network connection",
                              "OK", onClickListener);
                          // Returns from run, so the generic unknown-error dialog below is skipped
                          // for connection failures.
                          return;
                      }
                    }

                    showErrorAsync("Upload Error", "Unknown error: " + error.getMessage(),
                        "OK", onClickListener);
                  }
                }
              });
            }

            return null;
          }
        });
  }

  /**
   * Logged-in users are routed with the team info just loaded; others see the join-link fragment
   * to sign up.
   */
  private void handleJoinInvite() {
    if (LocalUserData.isCurrentUserLoggedIn()) {
      decideWhereToGo();
    } else {
      goToJoinLinkInviteFragment();
    }
  }

  /**************************************
   * Fragment Switching                 *
   **************************************/

  private void goToJoinLinkInviteFragment() {
    // The team and inviter details are merged into the intent extras, which the join-link fragment
    // reads; the profile number is always written, even when it is 0.
    Intent intent = getIntent();
    assert intent != null;
    Bundle extras = intent.getExtras();
    if (extras == null) {
      extras = new Bundle();
    }
    if (teamId != null) {
      extras.putString("teamId", teamId);
    }
    if (teamName != null) {
      extras.putString("teamName", teamName);
    }
    if (invitedByName != null) {
      extras.putString("invitedByName", invitedByName);
    }
    if (invitedByProfileImageUrl != null) {
      extras.putString("invitedByProfileImageUrl", invitedByProfileImageUrl);
    }
    extras.putInt("invitedByProfileNumber", invitedByProfileNumber);
    intent.putExtras(extras);

    JoinLinkInviteFragment joinLinkInviteFragment = new JoinLinkInviteFragment();
    joinLinkInviteFragment.setLoginJoinListener(this);
    switchFragment(joinLinkInviteFragment);
  }

  /**
   * Both goTo helpers first store teamId in the extras, then hand the fragment the listener and
   * the team id.
   */
  private void goToJoinBranchInviteFragment() {
    setTeamExtras();
    goTo(new JoinBranchInviteFragment());
  }

  private void goToPaygateFragment() {
    setTeamExtras();
    // goTo takes a JoinBranchInviteFragment, so PaygateFragment is one of its subclasses and gets
    // the same setup.
    goTo(new PaygateFragment());
  }

  /**
   * putExtras merges the bundle into the existing extras, so with a null teamId nothing changes
   * and an older "teamId" extra stays in place.
   */
  private void setTeamExtras() {
    Intent intent = getIntent();
    if (intent == null) {
      intent = new Intent();
      setIntent(intent);
    }
    Bundle extras = new Bundle();
    if (teamId != null) {
      extras.putString("teamId", teamId);
    }
    intent.putExtras(extras);
  }

  private void goTo(@NonNull JoinBranchInviteFragment joinBranchInviteFragment) {
    joinBranchInviteFragment.setLoginJoinListener(this);
    joinBranchInviteFragment.setTeamId(teamId);
    switchFragment(joinBranchInviteFragment);
  }

  /**
   * Called by fragments to stack a new fragment on top of the current one.
   */
  @Override public void onAddFragmentRequest(Fragment fragment) {
    addFragment(fragment);
  }

  /**
   * Replaces everything in the container: the back stack is popped completely, the new fragment
   * replaces the old one, and pending transactions run at once. A null fragment still uses up the
   * throttle slot.
   */
  public void switchFragment(Fragment fragment) {
    if (!allowFragment()) return;

    if (fragment != null) {
      this.fragment.setVisibility(View.VISIBLE);

      if (fragment instanceof FragmentBase) {
        ((FragmentBase) fragment).setFragmentChangeListener(this);
      }

      FragmentManager fragmentManager = getSupportFragmentManager();

      // clean up old fragments before pushing more on
      fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

      FragmentTransaction ft = fragmentManager.beginTransaction();
      ft.replace(R.id.fragment, fragment);
      ft.commit();

      fragmentManager.executePendingTransactions();
    }
  }

  /**
   * Stacks a fragment over the visible one with slide animations and a back stack entry, so back
   * reveals the hidden fragment again; the commit tolerates state loss.
   */
  public void addFragment(Fragment fragment) {
    if (!allowFragment()) return;

    if (fragment == null) return;

    if (fragment instanceof FragmentBase) {
      ((FragmentBase) fragment).setFragmentChangeListener(this);
    }

    FragmentManager fm = getSupportFragmentManager();
    FragmentTransaction ft = fm.beginTransaction();
    ft.setCustomAnimations(
        R.anim.fragment_slide_in_right, R.anim.fragment_slide_out_left,
        R.anim.fragment_slide_in_left, R.anim.fragment_slide_out_right);
    ft.hide(fm.findFragmentById(R.id.fragment));
    ft.add(R.id.fragment, fragment);
    ft.addToBackStack(null);
    ft.commitAllowingStateLoss();

    fm.executePendingTransactions();
  }

  /**
   * Throttles fragment changes; for example after an allowed change at time 10000 a request at
   * 10300 is refused, one at 10501 is allowed, and a refused request is simply dropped.
   */
  private boolean allowFragment() {
    boolean allowed;

    long now = System.currentTimeMillis();
    if (now > lastFragmentLaunch + MIN_FRAGMENT_ADD_DELAY) {
      lastFragmentLaunch = now;
      allowed = true;
    } else {
      allowed = false;
    }

    return allowed;
  }

  /**
   * Safe to call from any thread because the visibility change is posted to the UI thread.
   */
  private void showLoadingView(final boolean show) {
    runOnUiThread(new Runnable() {
      @Override public void run() {
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
      }
    });
  }

  /**
   * The fragment on top gets the first chance to handle back; only when it returns false does the
   * activity handle it.
   */
  @Override public void onBackPressed() {
    Fragment topFrag = getSupportFragmentManager().findFragmentById(R.id.fragment);
    if (topFrag instanceof FragmentBase && ((FragmentBase) topFrag).onBackPressed()) {
      return;
    }

    super.onBackPressed();
  }

  /***************************************
   * Launch Next Activity
   ***************************************/

  protected void launchNextActivity() {
    launchNextActivity(this);
  }

  /**
   * Picks the target from the session: this login screen if no session can be resumed, team
   * selection if no team is current, otherwise MainActivity; it then finishes the calling
   * activity.
   */
  public static void launchNextActivity(@NonNull Activity activity) {
    Intent intent;
    if (!App.resumeSession()) {
      intent = new Intent(activity, LoginActivity.class);
    } else if (LocalTeamData.getCurrentTeamId() == null) {
      intent = new Intent(activity, TeamSelectActivity.class);
    } else {
      intent = new Intent(activity, MainActivity.class);
    }
    // CLEAR_TOP removes activities above an existing instance of the target from the task, and
    // NEW_TASK lets the start work from any context.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(intent);
    activity.finish();
  }
}
