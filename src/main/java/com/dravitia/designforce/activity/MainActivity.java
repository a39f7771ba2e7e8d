/*
 * Hosts the main screen: one fragment container with a slide-in back stack, a floating action
 * button that opens the editor, and a bottom sheet offering PNG or SVG asset upload. onCreate
 * wires the views through ButterKnife and registers on the event bus, and onDestroy undoes the
 * registration. Bus handlers for project, publish and team events drive dialogs and navigation.
 * onResume re-pulls team assets and the user once the last pull is an hour old, then checks
 * payment status: it blocks the screen with a blur dialog when payment is needed and removes that
 * dialog on a later resume that finds none is needed. Activity results are routed by request code
 * to the upload flow, the photo handler, the store flow or the hosted fragments.
 */
package com.dravitia.designforce.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import bolts.Continuation;
import bolts.Task;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalnovik.androidstudioeditor.utils.FileUtils;
import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.editor.EditorActivity;
import com.dravitia.designforce.adapters.ProjectDetailsAdapter;
import com.dravitia.designforce.common.LoadingBlurDialog;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalTeamDataManager;
import com.dravitia.designforce.common.models.local.LocalTeamJoinData;
import com.dravitia.designforce.common.models.local.LocalUserData;
import com.dravitia.designforce.common.models.local.LocalUserDataManager;
import com.dravitia.designforce.common.view.ProjectSocialDialog;
import com.dravitia.designforce.fragment.FragmentBase;
import com.dravitia.designforce.fragment.LinkPreviewFragment;
import com.dravitia.designforce.fragment.MainTabFragment;
import com.dravitia.designforce.fragment.OverlaysFragment;
import com.dravitia.designforce.preferences.Prefs;
import com.dravitia.designforce.utils.BroadcastUtils;
import com.dravitia.designforce.utils.KeenHelper;
import com.dravitia.designforce.utils.Log;
import com.dravitia.designforce.utils.TeamAssetDownloader;
import com.dravitia.designforce.utils.TeamAssetManager;
import com.dravitia.designforce.utils.WifiConnectionUtils;
import com.dravitia.designforce.utils.bus.Bus;
import com.dravitia.designforce.utils.bus.BusEvents;

import io.realm.Realm;

import java.io.File;

public class MainActivity extends AppCompatActivity
        implements FragmentBase.FragmentChangeRequestListener {

    /**
     * Request code for the content picker started by startUploadRequestForMimeType;
     * onActivityResult handles this code itself instead of forwarding it to fragments.
     */
    public static final int ASSET_UPLOAD_REQUEST = 17;
    /**
     * One hour in milliseconds (1000 × 60 × 60 = 3,600,000); onResume re-pulls only when the last
     * pull is at least this old.
     */
    private static final long MIN_UPDATE_WINDOW = 1000 * 60 * 60;
    /**
     * Debounce window used by allowFragment: a fragment change within 500 ms of the last accepted
     * one is dropped.
     */
    private static final long MIN_FRAGMENT_ADD_DELAY = 500;
    private static final String ROOT_FRAGMENT_NAME = "root";

    public FloatingActionButton fab;
    /**
     * Time of the last fragment change accepted by allowFragment; it starts at 0, so the first
     * request always passes.
     */
    private long lastFragmentLaunch;
    @InjectView(R.id.right_drawer)
    LinearLayout debug_menu;
    /**
     * Request code for StoreAlertActivity, launched by showExpired; its result is handled by
     * onStoreResult.
     */
    private static final int REQUEST_CODE_STORE_ALERT = 2;
    /**
     * Holds the offline warning shown by onResume, so that onPause and onStop can dismiss it and
     * drop the reference.
     */
    AlertDialog dialog;
    /**
     * Overlay that holds the bottom sheet; it stays invisible at zero alpha except while the sheet
     * is shown.
     */
    protected CoordinatorLayout coordinatorLayout;
    protected View bottomSheet;
    protected BottomSheetBehavior bottomSheetBehavior;
    @InjectView(R.id.btnPNG)
    View btnPNG;
    @InjectView(R.id.btnSVG)
    View btnSVG;

    /**
     * Guards showExpired so only one store alert is launched; onResume clears it on each resume.
     */
    boolean runningPaymentExpiredDialog = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.inject(this);

        // The main tab becomes the root fragment; as the first fragment change, it always passes
        // allowFragment.
        switchFragment(new MainTabFragment());
        // Forces a refresh of team assets and team members on every creation, regardless of the
        // hourly window checked in onResume.
        TeamAssetManager.refreshTeamAssets(true, null);
        LocalTeamDataManager.refreshTeamMembers(true);

        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditorActivity.startWithDialog(MainActivity.this);
            }
        });
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);
        // The overlay starts hidden; showBottomSheet fades it in and closeBottomSheet fades it out
        // again.
        coordinatorLayout.setAlpha(0f);
        coordinatorLayout.setVisibility(View.INVISIBLE);

        bottomSheet = coordinatorLayout.findViewById(R.id.bottom_sheet);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // A zero peek height together with hideable means the collapsed sheet takes no visible
        // space.
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setHideable(true);

        // Releasing a touch on the overlay closes the sheet; returning false leaves the event
        // unconsumed for other handlers.
        coordinatorLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    closeBottomSheet();
                }
                return false;
            }
        });

        // Each format button opens the picker filtered to its MIME type and then closes the sheet;
        // the pick comes back in onActivityResult under ASSET_UPLOAD_REQUEST.
        btnPNG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startUploadRequestForMimeType("image/png");
                closeBottomSheet();
            }
        });

        btnSVG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startUploadRequestForMimeType("image/svg+xml");
                closeBottomSheet();
            }
        });

        // The bus handlers below receive events only between this call and the unregister in
        // onDestroy.
        Bus.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases activity-scoped work and the bus registration made in onCreate, so no further
        // events reach this instance.
        BroadcastUtils.onActivityClosed(this);
        Bus.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Prefs.updateLastLaunch();
        // The team id is read while the Realm is open because it is needed further down to refresh
        // the team when payment is required.
        String teamId = null;
        Realm defaultRealm = null;
        try {
            // read the current team id
            defaultRealm = Realm.getDefaultInstance();
            teamId = LocalTeamData.getCurrentTeamId(defaultRealm);
        } finally {
            // KeenHelper's session needs an open Realm, so it starts only if an instance was
            // obtained and before that instance is closed.
            if (defaultRealm != null) {
                KeenHelper.startSession(defaultRealm, this);
                defaultRealm.close();
            }
        }

        // A missing network or a failed internet check shows a non-cancelable warning; onPause or
        // onStop dismisses it, and the next resume shows it again if the device is still offline.
        if (!WifiConnectionUtils.isNetworkConnected(this) || !WifiConnectionUtils.isInternetAvailable()) {
            dialog = new AlertDialog.Builder(this)
                    .setTitle("Internet Not Available")
                    .setMessage("App functionality is limited without an Internet connection.")
                    .setPositiveButton("OK", null)
                    .create();
            dialog.setCancelable(false);
            dialog.show();
        }

        long lastPull = Prefs.getLastPull();
        // Equivalent to now − lastPull ≥ one hour. For example, a pull 61 minutes ago gives
        // −60,000 and refreshes, while a pull 59 minutes ago gives +60,000 and skips.
        if ((lastPull + MIN_UPDATE_WINDOW - System.currentTimeMillis()) <= 0) {
            TeamAssetManager.refreshTeamAssets(true, new TeamAssetDownloader.TeamAssetListener() {
                @Override
                public void onPackAssetsLoaded(String teamId) {
                    // Do Nothing
                }

                @Override
                public void onMetadataLoaded() {
                    // Do nothing
                }

                @Override
                public void onAssetsLoaded() {
                    // Only a complete asset load advances the last-pull time, so a failed or
                    // partial refresh is tried again on the next resume.
                    Prefs.updateLastPull();
                }

                @Override
                public void onFail() {
                    //Nothing happens when refresh fails
                }
            });

            // The current user is refreshed under the same hourly condition as the assets.
            LocalUserDataManager.refreshCurrentUser();
        }

        // Verify that payment is needed and if so, block the activity.
        runningPaymentExpiredDialog = false;
        if (isPaymentNeeded()) {
            Log.d("The user needs to make a payment.");

            // blockActivity creates a dialog only when none exists, so repeated resumes while
            // payment is needed do not stack blur dialogs.
            blockActivity();

            // Refresh the team metadata. If this fails, change teams immediately.
            if (teamId != null) {
                // Only a faulted refresh leads to changeTeam; after a successful refresh the
                // screen stays blocked here.
                LocalTeamData.refreshTeam(teamId).continueWith(new Continuation<Boolean, Void>() {
                    @Override
                    public Void then(Task<Boolean> task) throws Exception {
                        if (task.isFaulted()) {
                            Log.e("Failed to refresh the team, but a payment is needed. Will change teams instead.", task.getError());

                            changeTeam();
                        }
                        return null;
                    }
                });
                // Also refresh the team members, since the admin status plays into payment.
                LocalTeamDataManager.refreshTeamMembers(true);
            }
        } else {
            // Removes any blur dialog left over from an earlier resume that needed payment.
            enableActivity();
        }

        // A publish seen while the activity was in the background is handled here once: the flag
        // is cleared and the back stack unwinds to the main tab.
        if (justPublished) {
            justPublished = false;
            popToMainTabFragment();
        }
    }

    @Override
    protected void onPause() {
        Log.d("Pause");
        // Dropping the dialog here keeps it from outliving the window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        super.onPause();
        try {
            // Failures from KeenHelper.onPause are printed and swallowed, so pausing always
            // completes.
            KeenHelper.onPause(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        Log.d("Stop");
        // Repeats the onPause dismissal; the null check makes it a no-op when the dialog is
        // already gone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        super.onStop();
    }

    public void onEventMainThread(BusEvents.ShowProjectEvent event) {
        // A link preview tap inside the project dialog pushes a LinkPreviewFragment onto the back
        // stack through addFragment, subject to the same debounce.
        new ProjectSocialDialog(this, event, new ProjectDetailsAdapter.OnLinkPreviewImageClickListener() {
            @Override
            public void onLinkClicked(String linkElementId) {
                addFragment(LinkPreviewFragment.create(linkElementId));
            }
        });
    }

    public void onEvent(BusEvents.PresenceCheckEvent event) {
        // Sets the flag on the posted event object, so the poster can see afterwards that this
        // activity is registered on the bus.
        event.isPresent = true;
    }

    /**
     * Set by onPublish and consumed by the next onResume, which then pops back to the main tab.
     */
    boolean justPublished = false;

    public void onEventMainThread(BusEvents.ProjectPublishedNotification event) {
        onPublish();
    }

    private void onPublish() {
        justPublished = true;
        // refresh current user
        LocalUserData.refreshCurrentUser();
    }

    /**
     * Pops every back stack entry, back to the main tab. If the back stack is empty, this method
     * does nothing.
     */
    private void popToMainTabFragment() {
        FragmentManager fm = getSupportFragmentManager();
        int fragmentCount = fm.getBackStackEntryCount();
        if (fragmentCount > 0) {
            // This pops the oldest entry, including itself, and every entry above it.
            int backStackId = fm.getBackStackEntryAt(0).getId();
            // popBackStackImmediate runs synchronously, so the root fragment is back in the
            // container before this method returns.
            fm.popBackStackImmediate(backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void onAddFragmentRequest(Fragment fragment) {
        // Fragment requests go through addFragment, so they get the debounce, the listener hookup
        // and a back stack entry.
        addFragment(fragment);
    }

    /**
     * Navigates to the given fragment, removing all other fragments in the fragment stack.
     *
     * @param fragment The {@Code Fragment} to launch to.
     */
    public void switchFragment(Fragment fragment) {
        // allowFragment runs first and records the time, so a null fragment also starts a new 500
        // ms window.
        if (allowFragment() && fragment != null) {
            // Gives the fragment this activity as its listener, so its own add requests reach
            // onAddFragmentRequest.
            if (fragment instanceof FragmentBase) {
                ((FragmentBase) fragment).setFragmentChangeListener(this);
            }

            // remove all back stack entries
            FragmentManager fm = getSupportFragmentManager();
            // A null name with the inclusive flag clears every back stack entry, so after the
            // replace below only the new fragment remains.
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fragment, fragment);
            ft.commit();
            // Applies the commit now, so the new fragment is already in the container when this
            // method returns.
            fm.executePendingTransactions();
        }
    }

    /**
     * Navigates to the given fragment, preserving the existing fragment stack.
     *
     * @param fragment The {@Code fragment} to launch to.
     */
    public void addFragment(Fragment fragment) {
        if (allowFragment() && fragment != null) {
            if (fragment instanceof FragmentBase) {
                ((FragmentBase) fragment).setFragmentChangeListener(this);
            }

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            // Enter and exit animations for the push, then the reverse pair that plays when this
            // entry is popped.
            ft.setCustomAnimations(R.anim.fragment_slide_in_right,
                    R.anim.fragment_slide_out_left, R.anim.fragment_slide_in_left, R.anim.fragment_slide_out_right);
                // The current top fragment is hidden rather than removed, so it keeps its state
                // and is shown again when this entry pops.
                ft.hide(fm.findFragmentById(R.id.fragment));

            ft.add(R.id.fragment, fragment);
            ft.addToBackStack(null);
            // commitAllowingStateLoss lets the add go through even after the activity state has
            // been saved, at the cost of losing the entry if that state is later restored.
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
    }

    /**
     * Returns true and stamps the time only when more than 500 ms have passed since the last
     * accepted change. For example, with the last change at 10,000 ms, a call at 10,400 returns
     * false and leaves the stamp unchanged, while a call at 10,501 returns true.
     */
    private boolean allowFragment() {
        long now = System.currentTimeMillis();
        if (now > lastFragmentLaunch + MIN_FRAGMENT_ADD_DELAY) {
            lastFragmentLaunch = now;
            return true;
        }
        return false;
    }


    public void showFAB() {
        // Visibility is set before the fade so the alpha animation can be seen; the end action
        // sets it again.
        fab.setVisibility(View.VISIBLE);
        fab.animate().alpha(1f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                fab.setVisibility(View.VISIBLE);
            }
        });
    }


    public void hideFAB() {
        // Fades the button to transparent and only then sets it INVISIBLE, so it stops taking
        // touches once the fade has ended.
        fab.animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                fab.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("RequestCode: " + requestCode + " ResultCode: " + resultCode + " Data: " + data);

        // Fall back to the default behavior handling of the parent.
        super.onActivityResult(requestCode, resultCode, data);

        // Handle the result of loading the asset from a gallery App.
        if (requestCode == ASSET_UPLOAD_REQUEST) {
            // Non-OK results for an upload request are ignored.
            if (resultCode == RESULT_OK) {
                // The extension of the picked URI decides the path. Anything not ending in png or
                // svg shows an error naming it in upper case; for example, an extension of jpg
                // gives the title "Cannot upload JPG image".
                String extension = FileUtils.getExtensionForUri(this, data.getData());
                final Uri imageUri = data.getData();

                if ((!extension.endsWith("png")) && (!extension.endsWith("svg"))) {
                    final String failedExtension = extension.toUpperCase();
                    UiUtils.postOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AlertDialog.Builder b = new AlertDialog.Builder(MainActivity.this);
                            b.setCancelable(false);
                            String errorTitle = "Cannot upload " + failedExtension + " image";
                            b.setTitle(errorTitle);
                            b.setMessage("Brandr only allows PNGs or SVGs to be uploaded. These formats support transparency, which means your logo and other assets will be able to sit nicely on top of photos.");
                            b.setPositiveButton("Okay", null);
                            b.show();
                        }
                    });

                } else {
                    // Launch the activity.
                    Intent intent = new Intent(this, AssetUploadActivity.class);
                    // The picked URI is passed to AssetUploadActivity as the intent data.
                    if (imageUri != null) {
                        intent.setData(imageUri);
                    }
                    startActivity(intent);
                    overridePendingTransition(R.anim.show_from_bottom, R.anim.show_from_bottom);
                }
            }
        } else {
            // All other request codes are forwarded to every fragment in the manager; the list may
            // contain null entries, so those are skipped.
            FragmentManager fm = getSupportFragmentManager();
            for (Fragment f : fm.getFragments()) {
                if (f != null) {
                    f.onActivityResult(requestCode, resultCode, data);
                }
            }
        }

        // This switch runs after the branch above, so code 1 and REQUEST_CODE_STORE_ALERT reach
        // both the fragments and the handlers below.
        switch (requestCode) {
            case 1:
                onPhotoActivityResult(resultCode);
                break;
            case REQUEST_CODE_STORE_ALERT:
                onStoreResult(resultCode);
                break;
            default:
                break;
        }
    }

    /**
     * Handle the result of the photo request.
     *
     * @param resultCode The result code representing the success of the activity.
     */
    private void onPhotoActivityResult(int resultCode) {
        if (resultCode == RESULT_OK) {
            // Create a BusEvent with the photo if it was a success.
            File photo = new File(getExternalCacheDir(), "file_upload.png");
            Bus.post(new BusEvents.PhotoEvent(photo));
        }
    }

    /**
     * Handle the result of the {@link StoreAlertActivity} while paying from the {@code MainActivity}.
     *
     * @param resultCode The result code representing the success of the activity.
     */
    private void onStoreResult(int resultCode) {
        // Result codes 0 and 1 leave the current screen through onBackPressed with no transition
        // animation; any other code except 3 is ignored.
        switch (resultCode) {
            case 0:
            case 1:
                onBackPressed();
                overridePendingTransition(0, 0);
                break;

            // If the user leaves the team, we need to change to the team selection activity.
            case 3:
                changeTeam();
                break;
            default:
        }
    }

    @Override
    public void onBackPressed() {
        // close the bottom sheet first if it is open
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            closeBottomSheet();
        } else {
            // With the sheet collapsed, the top fragment may consume the back press. Only if it
            // returns false, or is not a FragmentBase, does the default back stack pop or finish
            // happen.
            Fragment topFrag = getTopFragment();
            if (topFrag instanceof FragmentBase) {
                if (!((FragmentBase) topFrag).onBackPressed()) {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    private Fragment getTopFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // findFragmentById returns the most recently added fragment in the container, which is the
        // one addFragment left visible.
        Fragment f = fm.findFragmentById(R.id.fragment);
        // When the root is MainTabFragment, the last entry in its page list is treated as the
        // top. An empty list keeps the root.
        if (f instanceof MainTabFragment) {
            int index = f.getChildFragmentManager().getFragments().size() - 1;
            if (index >= 0) {
                f = f.getChildFragmentManager().getFragments().get(index);
            }
        }
        return f;
    }


    /**
     * Hides the FAB, makes the overlay visible before fading it in over 200 ms, and expands the
     * sheet; closeBottomSheet reverses each of these steps.
     */
    public void showBottomSheet() {
        hideFAB();
        coordinatorLayout.setVisibility(View.VISIBLE);
        coordinatorLayout.animate().alpha(1f).setDuration(200);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void closeBottomSheet() {
        showFAB();
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // The overlay turns invisible only after the 200 ms fade finishes, so it stays on screen
        // at fading alpha until then.
        coordinatorLayout.animate().alpha(0f).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                coordinatorLayout.setVisibility(View.INVISIBLE);
            }
        });
    }


    void startUploadRequestForMimeType(String mimeType) {
        // ACTION_GET_CONTENT with a MIME type asks any app that can supply that type; the
        // chooser's result returns under ASSET_UPLOAD_REQUEST.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType);
        startActivityForResult(Intent.createChooser(intent, "PNG from Camera Roll"), MainActivity.ASSET_UPLOAD_REQUEST);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The request code is not checked. Only a READ_EXTERNAL_STORAGE result matters, and only
        // while an OverlaysFragment is on top: a grant opens the upload sheet, and a denial shows
        // a non-cancelable notice.
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                final Fragment topFrag = getTopFragment();
                if (topFrag != null && topFrag instanceof OverlaysFragment) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        showBottomSheet();
                    } else {
                        AlertDialog.Builder b = new AlertDialog.Builder(MainActivity.this);
                        b.setCancelable(false);
                        b.setTitle("Permission Denied");
                        b.setMessage("Cannot upload overlays without file access.");
                        b.setPositiveButton("Ok", null);
                        b.show();
                    }
                }
            }
        }
    }

    public void onEventMainThread(BusEvents.TeamSubscriptionStatusChange event) {
        // Subscription status changes and team updates are handled by the same onTeamUpdated path.
        String teamId = event.teamId;
        onTeamUpdated(teamId);
    }

    public void onEventMainThread(BusEvents.TeamUpdatedEvent event) {
        onTeamUpdated(event.teamId);
    }

    /**
     * Runs the same checks as isPaymentNeeded, limited to updates for the current team, and
     * launches a store alert instead of returning a result.
     */
    protected void onTeamUpdated(@NonNull final String teamId) {
        Realm defaultRealm = null;
        try {
            defaultRealm = Realm.getDefaultInstance();
            // Get the current user first.
            LocalUserData myUser = LocalUserData.getCurrentUser(defaultRealm);
            if (myUser == null) {
                return;
            }

            // Get the team to verify that the payment dialogs are required.
            LocalTeamData currentTeam = LocalTeamData.getCurrentTeam(defaultRealm);

            // If there is no current team or the update is for another team, do nothing.
            if (currentTeam == null || !currentTeam.getObjectId().equals(teamId)) {
                return;
            }

            // If we are an admin, requesting payment doesn't make sense.
            boolean isAdmin = LocalTeamData.isUserAdmin(currentTeam, myUser.getObjectId());
            if (isAdmin) {
                return;
            }

            // We are not active, so show Store Alert.
            if (!LocalTeamJoinData.isPaidThroughCurrent(defaultRealm, currentTeam, myUser.getObjectId())) {
                showExpired(R.layout.alert_expired_user_payment);
            }

            // Both checks can fail together, but runningPaymentExpiredDialog then lets only the
            // user payment alert launch; the team alert is skipped.
            if (!LocalTeamData.isUpgradeActive(currentTeam)) {
                showExpired(R.layout.alert_expired_team_payment);
            }
        } finally {
            // The Realm is closed on every exit, including the early returns above.
            if (defaultRealm != null) {
                defaultRealm.close();
            }
        }
    }

    /**
     * Checks to see if the current user needs to pay again. Admins never need to pay; other
     * members need to pay unless they are paid through and the team upgrade is active.
     *
     * @return If the user needs to pay, this returns {@code true}. Otherwise, this returns
     * {@code false} if the user does not need to pay.
     */
    protected static boolean isPaymentNeeded() {
        // Starts as true, so reaching the end means a non-admin member who is either not paid
        // through or whose team upgrade is inactive. For example, a member who is paid through but
        // whose team upgrade has lapsed gets true.
        boolean needsPayment = true;

        Realm defaultRealm = null;
        try {
            defaultRealm = Realm.getDefaultInstance();
            // Get the current user first.
            LocalUserData myUser = LocalUserData.getCurrentUser(defaultRealm);
            if (myUser == null) {
                return false;
            }
            // Get the team to verify that the payment dialogs are required.
            LocalTeamData currentTeam = LocalTeamData.getCurrentTeam(defaultRealm);
            if (currentTeam == null) {
                return false;
            }

            // If we are an admin, we should already be unblocked.
            boolean isAdmin = LocalTeamData.isUserAdmin(currentTeam, myUser.getObjectId());
            if (isAdmin) {
                return false;
            }

            if (LocalTeamJoinData.isPaidThroughCurrent(defaultRealm, currentTeam, myUser.getObjectId()) && LocalTeamData.isUpgradeActive(currentTeam)) {
                return false;
            }
        } finally {
            if (defaultRealm != null) {
                defaultRealm.close();
            }
        }
        return needsPayment;
    }

    /**
     * Show the payment expired dialog, explaining that the user needs to go through the payment
     * process once again.
     */
    protected void showExpired(int alertType) {
        // The flag is cleared only in onResume, so after one alert no other is launched until the
        // activity resumes again.
        if (!runningPaymentExpiredDialog) {
            // Only run one payment activity at a time.
            runningPaymentExpiredDialog = true;
            Log.d("The user needs to make a payment. Showing the expired payment dialog...");
            // alertType is the layout id that chooses between the user payment alert and the team
            // payment alert.
            StoreAlertActivity.start(this, REQUEST_CODE_STORE_ALERT, alertType,
                    false);
        }
    }

    /**
     * Take the user to the {@link TeamSelectActivity} and finish this activity.
     */
    protected void changeTeam() {
        Intent teamSelect = new Intent(this, TeamSelectActivity.class);
        startActivity(teamSelect);
        // Finishing removes this activity, so backing out of team selection does not return here.
        finish();
    }

    @Nullable
    LoadingBlurDialog loadingBlurDialog;

    /**
     * Disable the current activity, using a
     * {@link com.dravitia.designforce.common.LoadingBlurDialog} to hide the current
     * activity.
     */
    protected void blockActivity() {
        Log.d("Blocking the activity...");

        // Block the activity.
        if (loadingBlurDialog == null) {
            loadingBlurDialog = new LoadingBlurDialog(this);
            loadingBlurDialog.show();
        }
    }

    /**
     * Disable the blocking user that was done calling {@link #blockActivity()}. Simply dismiss the
     * {@link com.dravitia.designforce.common.LoadingBlurDialog}.
     */
    protected void enableActivity() {
        Log.d("Unblocking the activity.");

        // Unblock the activity.
        if (loadingBlurDialog != null) {
            loadingBlurDialog.detach();
            loadingBlurDialog = null;
        }
    }
}
