/*
 * Hosts the design editor. The static startWithDialog entry points check, and if needed download,
 * the current team's assets, a remix project's assets and an optional element before launching the
 * activity, reporting progress and failures through a LoadingBlurDialog. A static isEditorRunning
 * flag, guarded by a lock on TAG, blocks a second launch while one is pending or the editor is
 * started, and every failure path clears it. Once created, the activity loads the saved design and
 * element into the project surface. It then answers project control-change events by stacking
 * control and navigation views in two containers, which closeCurrentControls trims back to their
 * first child. Picked photos come back through onActivityResult and the image helper and are
 * applied in onResume, while publish renders the design and posts it or hands it to the invite
 * screen.
 */
package com.dravitia.designforce.activity.editor;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import bolts.Continuation;
import bolts.Task;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalnovik.androidstudioeditor.controller.Project.ControlChangeEvent;
import com.jalnovik.androidstudioeditor.controller.Project.ProjectFragment;
import com.jalnovik.androidstudioeditor.controller.Project.ProjectSelectedLayer;
import com.jalnovik.androidstudioeditor.controller.Project.ProjectSurfaceFragment;
import com.jalnovik.androidstudioeditor.data.EditorConfigUtils;
import com.jalnovik.androidstudioeditor.data.Project;
import com.jalnovik.androidstudioeditor.data.SvgLoader;
import com.jalnovik.androidstudioeditor.data.database.ElementType;
import com.jalnovik.androidstudioeditor.data.database.ElementWrapper;
import com.jalnovik.androidstudioeditor.data.database.IElement;
import com.jalnovik.androidstudioeditor.data.database.LayerVersionErrorPackMissing;
import com.jalnovik.androidstudioeditor.data.database.OSElementRLM;
import com.jalnovik.androidstudioeditor.data.database.RealmUtils;
import com.jalnovik.androidstudioeditor.data.layers.ILayer;
import com.jalnovik.androidstudioeditor.data.layers.TextLayer;
import com.jalnovik.androidstudioeditor.data.notification.codes.LayersEventType;
import com.jalnovik.androidstudioeditor.data.notification.codes.SelectionEventType;
import com.jalnovik.androidstudioeditor.data.notification.event.IPhotoProviderEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.IProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.PhotoProviderEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.SimpleProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.handling.ILayerEventListener;
import com.jalnovik.androidstudioeditor.data.notification.handling.IProjectEventListener;
import com.jalnovik.androidstudioeditor.utils.ICallbackResult;
import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.InviteToShareActivity;
import com.dravitia.designforce.activity.ShareActivity;
import com.dravitia.designforce.activity.editor.controls.ControlBaseView;
import com.dravitia.designforce.activity.editor.controls.EditorEvent;
import com.dravitia.designforce.activity.editor.controls.NavigationBaseView;
import com.dravitia.designforce.activity.editor.controls.main.DefaultControls;
import com.dravitia.designforce.activity.editor.controls.photo.PhotoSelectionControl;
import com.dravitia.designforce.activity.editor.controls.text.FontControls;
import com.dravitia.designforce.activity.editor.view.ColorPalette;
import com.dravitia.designforce.common.LoadingBlurDialog;
import com.dravitia.designforce.common.models.local.LocalDataUtils;
import com.dravitia.designforce.common.models.local.LocalProjectData;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalUnpostedProjectData;
import com.dravitia.designforce.common.view.MaterialRevealLayout;
import com.dravitia.designforce.utils.BroadcastUtils;
import com.dravitia.designforce.utils.ImageUtils;
import com.dravitia.designforce.utils.KeenHelper;
import com.dravitia.designforce.utils.ProjectAssetManager;
import com.dravitia.designforce.utils.Publisher;
import com.dravitia.designforce.utils.TeamAssetDownloader;
import com.dravitia.designforce.utils.TeamAssetManager;
import com.dravitia.designforce.utils.bus.Bus;

import io.realm.Realm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import net.zenvovio.android.izdroidfolkal.FolkalCroplessImageHelper;
import net.zenvovio.android.izdroidfolkal.FolkalResultListener;

import org.apache.commons.io.FileUtils;
import org.json.JSONObject;

/**
 * Receives project events through onEvent once onCreate registers it with project.addListener. It
 * receives EditorEvent from the bus between onStart and onStop.
 */
public class EditorActivity extends Activity implements IProjectEventListener {

    private static final String TAG = "EditorActivity";
    private static final String KEY_ELEMENT_ID = "elementId";
    private static final String KEY_IS_RECOMMENDED = "recommended";
    /**
     * Extra key for the remix project id. onCreate reads it into projectId, which also decides
     * whether publishing records a based-on chain.
     */
    public static final String KEY_PROJECT_ID = "projectId";

    @InjectView(R.id.colorPalette)
    ColorPalette colorPalette;
    @InjectView(R.id.controlsContainer)
    FrameLayout controlsContainer;
    @InjectView(R.id.navigationContainer)
    FrameLayout navigationContainer;
    @InjectView(R.id.photoSelectLayout)
    MaterialRevealLayout photoSelectLayout;

    /**
     * Looked up in onCreate. All project wiring depends on it being found.
     */
    public ProjectFragment projectFragment;
    /**
     * Taken from the selected-layer helper in onCreate. It stays null when the project fragment is
     * absent.
     */
    Project project;
    ProjectSelectedLayer projectSelectedLayer;

    /**
     * Builds the gallery and camera intents and turns their results into a base image file through
     * its listener.
     */
    FolkalCroplessImageHelper imageHelper;
    /**
     * Holds a picked or captured image until it becomes the base photo. It is set by the helper's
     * success callback or by onActivityResult, then used and cleared in onResume.
     */
    File newBaseImageFile;

    String projectId;
    /**
     * True while the photo selection controls are open. It keeps the colour palette hidden even
     * when a colourable layer is selected, and closeCurrentControls resets it.
     */
    private boolean selectingPhoto;
    SvgLoader svgLoader;


    /**
     * Static, so it is shared by launches from any screen. Writers hold the lock on TAG. It is set
     * when a launch begins or the activity starts, and cleared on each launch failure and in
     * onStop.
     */
    private static boolean isEditorRunning = false;

    public static boolean isEditorRunning(){
        return isEditorRunning;
    }

    /**
     * With no remix and no element, the editor opens as soon as the team assets are ready and
     * their layer version is supported.
     */
    public static void startWithDialog(@NonNull final Activity activity) {
        startWithDialogWithElement(activity, null);
    }

    public static void startWithDialog(@NonNull final Activity activity, @Nullable String remixId) {
        startWithDialog(activity, remixId, null, false);
    }

    public static void startWithDialogWithElement(@NonNull final Activity activity, @Nullable String elementId) {
        startWithDialog(activity, null, elementId, false);
    }

    public static void startWithDialogWithElement(@NonNull final Activity activity, @Nullable String elementId, boolean shouldShowInRecommended) {
        startWithDialog(activity, null, elementId, shouldShowInRecommended);
    }

    /**
     * Checks run in this order. First, team assets must be ready. Next, the layer version must be
     * supported. Then either there is no remix, and the editor starts directly or after checking
     * that the element exists, is supported and has its SVG on disk, or there is a remix, whose
     * assets must be downloaded and whose version must be supported. Missing team packs and team
     * assets that are not ready both fall back to refreshTeamAssets, which repeats these checks
     * asynchronously.
     */
    public static void startWithDialog(@NonNull final Activity activity, @Nullable String remixId, @Nullable String elementId, boolean shouldShowInRecommended) {
        // The check and the set happen under one lock, so only one of two quick calls gets
        // through. The other returns here and shows nothing.
        synchronized (TAG) {
            if (isEditorRunning)
                return;
            isEditorRunning = true;
        }

        // A dialog is created on every path but shown only when there is something to report or
        // wait for. A direct launch never shows it.
        final LoadingBlurDialog dg = new LoadingBlurDialog(activity);
        Intent intent = new Intent(activity, EditorActivity.class);
        // The recommended flag is only sent along with an element id.
        if (elementId!=null) {
            intent.putExtra(KEY_ELEMENT_ID, elementId);
            intent.putExtra(KEY_IS_RECOMMENDED, shouldShowInRecommended);
        }
        if (remixId!=null) {
            intent.putExtra(KEY_PROJECT_ID, remixId);
        }
        if (TeamAssetManager.isReady()) {
            boolean supported;
            try {
                supported = LocalTeamData.isLayerVersionSupported();
            } catch (LayerVersionErrorPackMissing layerVersionErrorPackMissing) {
                Log.e(TAG, "Team is missing some packs. Will try to download again...", layerVersionErrorPackMissing);
                refreshTeamAssets(activity, intent, remixId, elementId, dg);
                return;
            }
            if (!supported) {
                // Failure paths must clear the flag, or every later launch would return early at
                // the check above.
                dg.setFailure(activity.getString(R.string.update_required_for_team));
                dg.show();
                synchronized (TAG) {
                    isEditorRunning = false;
                }
            } else if (remixId==null) {
                if (elementId==null) {
                    activity.startActivity(intent);
                } else {
                    // Realm is opened only for the element lookup and is closed in finally on
                    // every branch below.
                    Realm realm = null;
                    try {
                        realm = RealmUtils.getDefaultRealm();
                        IElement e = OSElementRLM.getElement(realm, elementId);
                        // An element id missing from the local database is handled like an
                        // unsupported element, with the generic message because the type is null.
                        if (e==null) {
                            onElementVersionUnsupported(activity, dg, null);
                            dg.show();
                        } else if (EditorConfigUtils.isElementSupported(e)) {
                            File svg = ElementWrapper.getSvgFile(activity, e);
                            // A supported element whose SVG is already on disk starts at once.
                            // Otherwise downloadElement fetches its asset and launches on success.
                            if (svg.exists()) {
                                activity.startActivity(intent);
                            } else {
                                downloadElement(activity, intent, elementId, dg);
                                dg.show();
                            }
                        } else {
                            onElementVersionUnsupported(activity, dg, ElementType.toType(e.getType()));
                            dg.show();
                        }
                    } finally {
                        if (realm!=null)
                            realm.close();
                    }
                }
            } else {
                // A remix whose assets are already local still gets its version check here. The
                // download path runs the same check later in onAllAssetsDownloaded.
                if (ProjectAssetManager.getInstance().areAssetsDownloaded(remixId)) {
                    if (LocalProjectData.isRemixSupported(remixId)) {
                        activity.startActivity(intent);
                    } else {
                        onRemixVersionUnsupported(activity, dg);
                        dg.show();
                    }
                } else {
                    dg.setLoadingText(activity.getString(R.string.project_elements_downloading_msg));
                    dg.show();
                    downloadProjectAssets(activity, intent, remixId, elementId, dg);
                }
            }
        } else {
            // Team assets not ready yet: download them, then continue through the same checks in
            // the listener.
            refreshTeamAssets(activity, intent, remixId, elementId, dg);
        }
    }

    /**
     * Shows the dialog, then asks TeamAssetManager for a refresh. Inside the listener, dialog
     * updates go through dg.post. After a successful load it repeats the pack and layer-version
     * checks, downloads remix assets if they are still missing, and otherwise goes on to
     * onAllAssetsDownloaded.
     */
    protected static void refreshTeamAssets(@NonNull final Activity activity, @NonNull final Intent intent,
                                            @Nullable final String remixId, @Nullable final String elementId,
                                            @NonNull final LoadingBlurDialog dg) {
        dg.setLoadingText("Retrieving Team Assets");
        dg.show();
        TeamAssetManager.refreshTeamAssets(false, new TeamAssetDownloader.TeamAssetListener() {
            @Override
            public void onMetadataLoaded() {
                // Do nothing.
            }

            @Override
            public void onAssetsLoaded() {
                boolean supported;
                try {
                    supported = LocalTeamData.isLayerVersionSupported();
                } catch (LayerVersionErrorPackMissing layerVersionErrorPackMissing) {
                    Log.e(TAG, "Team is missing some packs after downloading.", layerVersionErrorPackMissing);
                    // Packs are still missing after a fresh download. This is reported as a final
                    // failure instead of starting another refresh.
                    dg.post(new Runnable() {
                        @Override
                        public void run() {
                            dg.setFailure(activity.getString(R.string.error_downloading_packs));
                        }
                    });
                    synchronized (TAG) {
                        isEditorRunning = false;
                    }
                    return;
                }
                if (!supported) {
                    dg.post(new Runnable() {
                        @Override
                        public void run() {
                            dg.setFailure(activity.getString(R.string.update_required_for_team));
                        }
                    });
                    synchronized (TAG) {
                        isEditorRunning = false;
                    }
                    return;
                }

                // Only a remix can need project assets. Plain and element-only launches go
                // straight on.
                if (remixId!=null && !ProjectAssetManager.getInstance().areAssetsDownloaded(remixId)) {
                    dg.post(new Runnable() {
                        @Override
                        public void run() {
                            dg.setLoadingText(activity.getString(R.string.project_elements_downloading_msg));
                        }
                    });
                    downloadProjectAssets(activity, intent, remixId, elementId, dg);
                } else {
                    onAllAssetsDownloaded(activity, intent, remixId, elementId,dg);
                }
            }

            @Override
            public void onPackAssetsLoaded(String packId) {

            }

            @Override
            public void onFail() {

                // onDownloadFailed also clears isEditorRunning, so the user can try the launch
                // again.
                onDownloadFailed(dg);
            }
        });
    }

    /**
     * ICallbackResult reports failure through a non-null exception. The Boolean result itself is
     * not read.
     */
    protected static void downloadProjectAssets(@NonNull final Activity activity, @NonNull final Intent intent,
                                                @NonNull final String remixId, @Nullable final String elementId,
                                                @NonNull final LoadingBlurDialog dg) {
        ProjectAssetManager.getInstance().onAssetsDownloaded(remixId, new ICallbackResult<Boolean>() {
            @Override
            public void resultReceived(Boolean result, Exception e) {
                if (e==null) {
                    onAllAssetsDownloaded(activity, intent, remixId, elementId,dg);
                } else {
                    onDownloadFailed(dg);
                }
            }
        });
    }

    /**
     * Last step after downloads. An unsupported remix stops here. Otherwise an element, if given,
     * is fetched before launch, and any other launch starts at once. Unlike the direct path in
     * startWithDialog, a remix and an element can both be handled here.
     */
    protected static void onAllAssetsDownloaded(@NonNull Activity activity, @NonNull Intent intent,
                                                @Nullable String remixId, @Nullable String elementId,
                                                @NonNull LoadingBlurDialog dg) {
        if (remixId!=null && !LocalProjectData.isRemixSupported(remixId)) {
            onRemixVersionUnsupportedAsync(activity, dg);
        } else if (elementId!=null) {
            downloadElement(activity, intent, elementId, dg);
        } else {
            onElementDownloaded(activity, intent, dg);
        }
    }

    /**
     * Looks the element up in Realm again and picks the loading text. It then starts the Bolts
     * asset request, whose continuation opens the editor on success or shows the failure. A
     * missing or unsupported element ends in the version-unsupported message. The Realm is closed
     * in finally as soon as the request is started, and the continuation does not touch the
     * element.
     */
    protected static void downloadElement(@NonNull final Activity activity, @NonNull final Intent intent,
                                          @NonNull String elementId, @NonNull final LoadingBlurDialog dg) {
        Realm realm = null;
        try {
            realm = RealmUtils.getDefaultRealm();
            final IElement element = OSElementRLM.getElement(realm, elementId);
            if (element != null && EditorConfigUtils.isElementSupported(element)) {
                // The type string is compared with BASE_PHOTO's name. A base-photo element gets
                // the stock-photo loading text, and any other type gets the generic element text.
                final int loadingMessage = (element.getType().equals(ElementType.BASE_PHOTO.getName())) ? R.string.loading_stock_photo : R.string.loading_element;

                dg.post(new Runnable() {
                    @Override
                    public void run() {
                        dg.setLoadingText(activity.getString(loadingMessage));
                    }
                });
                ElementWrapper.getBoltRequestAsset(activity, element).continueWith(new Continuation<Boolean, Void>() {
                    @Override
                    public Void then(Task<Boolean> task) throws Exception {
                        // isFaulted is the only outcome treated as failure. Any other completed
                        // task launches the editor.
                        if (task.isFaulted()) {
                            onDownloadFailed(dg);
                        } else {
                            onElementDownloaded(activity, intent, dg);
                        }
                        return null;
                    }
                });
            } else {
                onElementVersionUnsupportedAsync(activity, dg, element);
            }
        } finally {
            if (realm!=null)
                realm.close();
        }
    }

    /**
     * The launch is posted to the UI thread because callers include the Bolts continuation and
     * asset callbacks.
     */
    private static void onElementDownloaded(@NonNull final Activity activity, @NonNull final Intent intent, @NonNull final LoadingBlurDialog dg) {
        UiUtils.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                startEditor(activity, intent, dg);
            }
        });
    }

    /**
     * The dialog is detached rather than marked failed. isEditorRunning stays true from
     * startWithDialog until the new activity's onStop clears it.
     */
    private static void startEditor(@NonNull Activity activity, @NonNull Intent intent, @NonNull final LoadingBlurDialog dg) {
        dg.detach();
        activity.startActivity(intent);
    }

    /**
     * The failure text is posted to the dialog, while the flag is reset right away on the calling
     * thread.
     */
    protected static void onDownloadFailed(final LoadingBlurDialog dg) {
        dg.post(new Runnable() {
            @Override
            public void run() {
                dg.setFailure("There was a problem retrieving your team's assets.\n\nCheck your connection and try again.");
            }
        });
        synchronized (TAG) {
            isEditorRunning = false;
        }
    }

    /**
     * Posts onRemixVersionUnsupported through the dialog, for use from download callbacks.
     */
    protected static void onRemixVersionUnsupportedAsync(final Context context, final LoadingBlurDialog dg) {
        dg.post(new Runnable() {
            @Override
            public void run() {
                onRemixVersionUnsupported(context, dg);
            }
        });
    }

    protected static void onRemixVersionUnsupported(Context context, final LoadingBlurDialog dg) {
        dg.setFailure(context.getString(R.string.update_required_for_remix));
        synchronized (TAG) {
            isEditorRunning = false;
        }
    }

    /**
     * The type is read now, while downloadElement's Realm is still open. The posted runnable only
     * receives the resulting enum.
     */
    private static void onElementVersionUnsupportedAsync(@NonNull final Context context, @NonNull final LoadingBlurDialog dg, @Nullable final IElement element) {
        final ElementType type = (element!=null) ? ElementType.toType(element.getType()) : null;
        dg.post(new Runnable() {
            @Override
            public void run() {
                onElementVersionUnsupported(context, dg, type);
            }
        });
    }

    /**
     * A null type (element not found) and every type except BASE_PHOTO get the generic element
     * message.
     */
    private static void onElementVersionUnsupported(@NonNull Context context, @NonNull final LoadingBlurDialog dg, @Nullable ElementType type) {
        @StringRes int res = R.string.update_required_for_element;
        if (type==ElementType.BASE_PHOTO) {
            res = R.string.update_required_for_stock_photo;
        }
        dg.setFailure(context.getString(res));
        synchronized (TAG) {
            isEditorRunning = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for the whole editor window.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_editor);

        // Fills the four injected fields and button clicks. It must run before any code below
        // touches colorPalette or the containers.
        ButterKnife.inject(this);
        svgLoader = new SvgLoader(this);

        // All project wiring sits inside this null check. Without the fragment, project stays null
        // and the photo picker is forced open further down.
        projectFragment = (ProjectFragment) getFragmentManager().findFragmentById(R.id.projectFragment);
        if (projectFragment != null) {
            // An edit-text click becomes an OPEN_TEXT_SELECTION event on the project, which
            // onEvent answers with font controls.
            projectFragment.setOnEditTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SimpleProjectEvent event = new SimpleProjectEvent();
                    event.setEventType(ControlChangeEvent.OPEN_TEXT_SELECTION.getEventType());
                    projectSelectedLayer.getProject().post(event);
                }
            });
            // The fragment's finish button closes whatever controls are stacked and clears the
            // selection.
            projectFragment.setOnFinishClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeCurrentControls();
                }
            });

            String elementId = null;
            boolean isRecommended = false;
            Intent intent = getIntent();
            if (intent!=null) {
                // projectId is kept in a field because doPublish later uses it to build the
                // based-on list.
                projectId = intent.getStringExtra(KEY_PROJECT_ID);
                elementId = intent.getStringExtra(KEY_ELEMENT_ID);
                isRecommended = intent.getBooleanExtra(KEY_IS_RECOMMENDED, false);
            }
            ProjectSurfaceFragment projectSurfaceFragment = projectFragment.getProjectSurfaceFragment();
            projectSelectedLayer = projectSurfaceFragment.getProjectSelectedLayer();
            // The palette shows only on a SELECT event for a non-null colourable layer, and only
            // while photo selection is closed. When shown, it is preset to that layer's colour.
            projectSelectedLayer.addSelectionListener(new ILayerEventListener() {
                @Override
                public void onEvent(ILayer layer, IProjectEvent event) {
                    SelectionEventType type = SelectionEventType.toSelectionEventType(event.getEventType());
                    boolean visible = type == SelectionEventType.SELECT && (layer != null) && layer.canColor();
                    colorPalette.setVisibility((visible && !selectingPhoto) ? View.VISIBLE : View.GONE);
                    if (visible) {
                        colorPalette.selectColor(layer.getColor());
                    }
                }
            });
            project = projectSelectedLayer.getProject();
            project.addListener(this);
            // Layers loaded between this call and the matching true below are added with
            // auto-selection off.
            projectSelectedLayer.setAutoSelectingLayers(false);
            // load the project design if there is one provided
            JSONObject projectData;
            // Without a remix id, the team's default remix JSON seeds the canvas. A null result
            // leaves the project unchanged.
            if (projectId==null) {
                projectData = LocalTeamData.getCurrentDefaultRemixJson();
            } else {
                projectData = LocalProjectData.getJson(projectId);
            }
            if (projectData!=null) {
                project.loadProject(svgLoader, getAssets(), projectData);
            }
            // The requested element is added after any loaded design, carrying the recommended
            // flag from the intent.
            if (elementId!=null) {
                project.addElement(svgLoader, this, getAssets(), elementId, isRecommended);
            }
            projectSelectedLayer.setAutoSelectingLayers(true);

            // Opens the default element controls. The event reaches onEvent through the listener
            // registered above.
            SimpleProjectEvent event = new SimpleProjectEvent();
            event.setEventType(ControlChangeEvent.OPEN_ELEMENT_SELECTION.getEventType());
            project.post(event);
        }

        // A picked colour is applied only when a layer is selected and can be coloured. Other
        // picks are dropped.
        colorPalette.setColorSelectListener(new ColorPalette.ColorSelectListener() {
            @Override
            public void onColorSelected(int newColor) {
                ILayer layer = projectSelectedLayer.getSelectedLayer();
                if (layer != null && layer.canColor()) {
                    layer.setColor(newColor);
                }
            }
        });

        // The helper is given the same cache path, "base", that onActivityResult copies gallery
        // picks into.
        imageHelper = new FolkalCroplessImageHelper(
                new File(getExternalCacheDir(), "base"),
                new FolkalResultListener() {
                    @Override
                    public void onSuccess(File file) {
                        // Only stores the file. onResume applies it as the base photo.
                        newBaseImageFile = file;
                    }

                    @Override
                    public void onFail() {
                        // The error dialog is built on the UI thread. It cannot be cancelled, and
                        // its OK button only closes it.
                        UiUtils.postOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AlertDialog.Builder alert = new AlertDialog.Builder(EditorActivity.this);
                                alert.setCancelable(false);
                                alert.setTitle("Error");
                                alert.setMessage("Could not load image.");
                                alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                });
                                alert.show();
                            }
                        });
                    }
                }
        );

        // With no project or no base photo, the photo picker layout is forced open. Otherwise it
        // is hidden and any open controls are closed.
        if (project == null || project.getBasePhoto() == null) {
            photoSelectLayout.forceShow();
        } else {
            closePhotoSelect();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeenHelper.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastUtils.onActivityClosed(this);
    }

    /**
     * Only arrives between onStart and onStop, while this activity is registered on the bus.
     */
    public void onEventMainThread(EditorEvent event) {
        switch (event) {
            case POST:
                publish();
                break;
            // Photo selection is not opened directly. It is routed through the project so that
            // onEvent builds the control view and locks selection.
            case SHOW_PHOTO_SELECTION:
                SimpleProjectEvent photoSelectionEvent = new SimpleProjectEvent();
                photoSelectionEvent.setEventType(ControlChangeEvent.OPEN_PHOTO_SELECTION.getEventType());
                project.post(photoSelectionEvent);
                break;
            case NAVIGATE_BACK:
                closeCurrentControls();
                break;
            case EXIT:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onResume returns. The file is cleared once applied, so a later resume does
        // not set the same photo again.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (newBaseImageFile != null) {
                    project.setBasePhoto(newBaseImageFile.getAbsolutePath());
                    newBaseImageFile = null;
                    closePhotoSelect();
                }
            }
        });
    }

    /**
     * Hides the picker layout, then closes the controls, which also deselects layers and clears
     * selectingPhoto.
     */
    private void closePhotoSelect() {
        photoSelectLayout.forceHide();
        photoSelectLayout.setVisibility(View.GONE);
        closeCurrentControls();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Setting the flag here also covers starts that did not come through startWithDialog, and
        // returns to this screen after onStop.
        Bus.register(this);
        synchronized (TAG) {
            isEditorRunning = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering stops EditorEvent delivery while the screen is not visible.
        Bus.unregister(this);
        synchronized (TAG) {
            isEditorRunning = false;
        }
    }

    /**
     * A gallery pick (request 501, OK) is copied here into the cache file. Other non-cancelled
     * results, including camera results (500), go to the image helper, whose success callback sets
     * newBaseImageFile. In both cases onResume applies the file.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 501 && resultCode == Activity.RESULT_OK) {
            try {
                File outputFile = new File(getExternalCacheDir(), "base");
                // If openInputStream returns null, nothing is copied but the output file is still
                // recorded. The decode test below then decides whether to keep it.
                InputStream inputStream = getContentResolver().openInputStream(data.getData());
                if (inputStream != null) {
                    FileUtils.copyInputStreamToFile(inputStream, outputFile);
                    inputStream.close();
                }

                newBaseImageFile = outputFile;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            //this may fail for an invalid image or other reasons... make sure we only update the layer if the bitmap is provided
            if (newBaseImageFile != null) {
                // Tracking data is cleared for the new base photo. The file is then test-decoded
                // through a photo provider. If no bitmap comes back, the file is dropped and the
                // helper is called with result code 17 instead of this result.
                project.getTrackingData().clear();
                IPhotoProviderEvent event = PhotoProviderEvent.create(newBaseImageFile.getAbsolutePath(), LayersEventType.SET_BASE_PHOTO_IMAGE.getEventType());

                Bitmap bm = event.getPhotoProvider().getPhoto(100, 100, 100, 100);
                if (bm == null) {
                    newBaseImageFile = null;
                    imageHelper.handleResult(requestCode, 17, data);
                }
            }
        } else if (resultCode != Activity.RESULT_CANCELED) {
            imageHelper.handleResult(requestCode, resultCode, data);
            // A camera success also clears tracking data. The photo itself arrives through the
            // helper's success callback.
            if (requestCode == 500 && resultCode == Activity.RESULT_OK) {
                project.getTrackingData().clear();
            }
        }
    }

    /**
     * Dialog for the current publish, shared by publish, doPublish and failPublish. failPublish
     * relies on publish having created it.
     */
    LoadingBlurDialog dg;

    /**
     * Shows the publishing dialog, then renders the surface asynchronously to a 1242 by 1242
     * bitmap. A missing surface fragment or a null bitmap ends in failPublish.
     */
    private void publish() {
        final int squareSize = 1242;

        dg = new LoadingBlurDialog(this);
        dg.setLoadingText("Publishing");
        dg.show();

        ProjectSurfaceFragment surfaceFragment = projectFragment.getProjectSurfaceFragment();
        if (surfaceFragment == null) {
            failPublish();
        } else {
            surfaceFragment.getProjectBitmapAsync(squareSize, squareSize, true, new ICallbackResult<Bitmap>() {
                @Override
                public void resultReceived(Bitmap b, Exception e) {
                    if (b != null) {
                        doPublish(b);
                    } else {
                        failPublish();
                    }
                }
            });
        }
    }

    /**
     * Reads the current team id, the remix's based-on ids plus its own id, and the team's
     * forced-invite flag from Realm. It then builds the unposted project from the bitmap as Base64
     * and the project's JSON, session, tracking data and caption. With forced invites, the data
     * goes to the invite screen and the editor finishes. Otherwise it is posted with auto
     * branding, and the share screen opens with the returned id.
     */
    private void doPublish(Bitmap b) {
        String teamId;
        String basedOnString = "";

        //getting realm values
        boolean hideDefaultBranding = false;
        boolean shouldForceInvite = false;
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            LocalTeamData team = LocalTeamData.getCurrentTeam(realm);
            teamId = team.getObjectId();
            if (projectId != null) {
                String[] basedOnArray = LocalProjectData.getBasedOnPlusSelf(projectId);
                // Arrays.toString gives a bracketed comma list, so ids a and b become "[a, b]".
                // Without a remix the string stays empty.
                basedOnString = Arrays.toString(basedOnArray);
            }
            shouldForceInvite = LocalTeamData.isInviteToShareForced(realm);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        final LocalUnpostedProjectData projectData = new LocalUnpostedProjectData(ImageUtils.getImageAsBase64(b), teamId);
        projectData.basedOnArrayString = basedOnString;
        projectData.JSONString = project.toJson().toString();
        projectData.projectSession = project.getSessionId();
        projectData.trackingDataString = LocalDataUtils.toJsonString(project.getTrackingData());
        projectData.caption = project.getCaption();

        postingDesign = projectData;

        if (shouldForceInvite && !hideDefaultBranding) {
            InviteToShareActivity.start(EditorActivity.this, projectData);
            finish();
        } else {
            projectData.postProjectWithAutoBranding(hideDefaultBranding, new LocalUnpostedProjectData.ProjectPublishCompletionHandler() {
                @Override
                public void handle(Exception e, String result) {
                    // Errors are sent to the UI thread for failPublish. On success, the share
                    // screen is started straight from the handler and the editor finishes.
                    if (e != null) {
                        UiUtils.postOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                failPublish();
                            }
                        });
                        return;
                    }
                    ShareActivity.start(EditorActivity.this, result, true);
                    EditorActivity.this.finish();
                }
            });
        }
    }

    private void upload() {
        Publisher publisher = new Publisher(
                project,
                projectId,
                ImageUtils.getGlobalRenderOutputFile(this));
        publisher.publish(new Publisher.OnPublishListener() {
            @Override
            public void onPublish(String parseId) {
                ShareActivity.start(EditorActivity.this, parseId, true);
                EditorActivity.this.finish();
            }

            @Override
            public void onFail(Exception e) {
                failPublish();
            }
        });
    }

    private LocalUnpostedProjectData postingDesign;

    /**
     * Leaves the publishing dialog showing the failure text. The editor stays open with the design
     * intact.
     */
    private void failPublish() {
        dg.setFailure("There was a problem publishing this project.\n\nPlease try again later.");
    }

    @OnClick(R.id.cancel)
    void cancel() {
        finish();
    }

    /**
     * Request code 501 marks a gallery pick in onActivityResult.
     */
    @OnClick(R.id.btnGallery)
    void openGallery() {
        startActivityForResult(imageHelper.getGalleryIntent(), 501);
    }

    /**
     * Request code 500 marks a camera capture in onActivityResult.
     */
    @OnClick(R.id.btnCamera)
    void openCamera() {
        startActivityForResult(imageHelper.getCameraIntent(), 500);
    }

    @Override
    public void onEvent(IProjectEvent event) {
        // Events that are not control changes map to null and are ignored here.
        ControlChangeEvent controlChangeEvent = ControlChangeEvent.toControlChangeEvent(event.getEventType());
        if (controlChangeEvent != null) {
            ControlBaseView view = null;
            // Cases that build a view hand it to addControlView, which stacks it on the
            // containers. The other cases only log, except that filter controls also lock
            // selection on the base photo and the close case unwinds the stack.
            switch (controlChangeEvent) {
                case OPEN_PHOTO_SELECTION:
                    Log.i(TAG, "OPEN_PHOTO_SELECTION");
                    // Locks selection to the base photo and hides the palette. selectingPhoto
                    // keeps the palette hidden until closeCurrentControls.
                    projectSelectedLayer.lockSelectionOnBasePhoto();
                    view = new PhotoSelectionControl(this, projectSelectedLayer, new PhotoSelectionControl.PhotoSourceSelectionListener() {
                        @Override
                        public void requestFromGallery() {
                            startActivityForResult(imageHelper.getGalleryIntent(), 501);
                        }

                        @Override
                        public void requestFromCamera() {
                            startActivityForResult(imageHelper.getCameraIntent(), 500);
                        }
                    });
                    colorPalette.setVisibility(View.GONE);
                    selectingPhoto = true;
                    break;
                case OPEN_OVERLAY_CONTROLS:
                    Log.i(TAG, "OPEN_OVERLAY_CONTROLS");
                    break;
                case OPEN_TRANSFORM_CONTROLS:
                    Log.i(TAG, "OPEN_TRANSFORM_CONTROLS");
                    break;
                case OPEN_COLOR_CONTROLS:
                    Log.i(TAG, "OPEN_COLOR_CONTROLS");
                    break;
                case OPEN_FILTER_CONTROLS:
                    Log.i(TAG, "OPEN_FILTER_CONTROLS");
                    projectSelectedLayer.lockSelectionOnBasePhoto();
                    break;
                case OPEN_CATEGORY_SELECTION:
                    Log.i(TAG, "OPEN_CATEGORY_SELECTION");
                    break;
                case OPEN_PACK_SELECTION:
                    Log.i(TAG, "OPEN_PACK_SELECTION");
                    break;
                case OPEN_ELEMENT_SELECTION:
                    Log.i(TAG, "OPEN_ELEMENT_SELECTION");
                    view = new DefaultControls(this, projectSelectedLayer, svgLoader);
                    break;
                case OPEN_TEXT_SELECTION:
                    Log.i(TAG, "OPEN_TEXT_SELECTION");
                    // FontControls gets null when no layer is selected or the selected layer is
                    // not a TextLayer.
                    ILayer layerObject = projectSelectedLayer.getSelectedLayer();
                    TextLayer textLayer = null;
                    if (layerObject != null && layerObject instanceof TextLayer) {
                        textLayer = (TextLayer) layerObject;
                    }
                    view = new FontControls(this, projectSelectedLayer, textLayer);
                    break;
                case CLOSE_CURRENT_CONTROLS:
                    Log.i(TAG, "CLOSE_CURRENT_CONTROLS");
                    closeCurrentControls();
                    break;
                case CLOSE_TO_OVERLAY_CONTROLS:
                    Log.i(TAG, "CLOSE_TO_OVERLAY_CONTROLS");
                    break;
                default:
                    Log.i(TAG, "Unknown Event: " + controlChangeEvent);
                    break;
            }
            // Called for every control event. A null view from the log-only and close cases adds
            // nothing.
            addControlView(view);
        }
    }

    /**
     * The control view and its optional navigation view fill their containers on top of any
     * existing children. Each open adds one more layer, and closeCurrentControls removes them all
     * together.
     */
    private void addControlView(ControlBaseView view) {
        if (view != null) {
            controlsContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            NavigationBaseView navigationView = view.getNavigationView();
            if (navigationView != null) {
                navigationContainer.addView(navigationView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    /**
     * Ends text editing first if a text layer is selected. It then removes every child above index
     * 0 in both containers, clears the selection and its lock, and resets the photo-selection
     * state. For example, with three controls children, removeViews(1, 2) leaves only the first.
     */
    public void closeCurrentControls() {
        if (projectSelectedLayer.getSelectedLayer() != null && projectSelectedLayer.getSelectedLayer().isOfType(TextLayer.CLASS_TYPE)) {
            projectFragment.onEditTextEnd();
        }
        if (navigationContainer.getChildCount() > 1) {
            navigationContainer.removeViews(1, navigationContainer.getChildCount() - 1);
        }
        if (controlsContainer.getChildCount() > 1) {
            controlsContainer.removeViews(1, controlsContainer.getChildCount() - 1);
        }
        projectSelectedLayer.deselect();
        projectSelectedLayer.unlockSelection();
        selectingPhoto = false;
    }

    /**
     * Back first unwinds opened controls. It leaves the activity only when the controls container
     * has one child or none.
     */
    @Override
    public void onBackPressed() {
        if (controlsContainer.getChildCount() > 1) {
            closeCurrentControls();
        } else {
            super.onBackPressed();
        }
    }
}
