/*
 * Shows the web page that a link element points to and lets the user publish that link for the
 * current team. The arguments carry the element id. onFragmentSetup reads it, looks up the URL in
 * the element's parameters in the editor Realm, and loads it in the WebView, showing loadingView
 * while each page loads. share runs the publishLink cloud function. On success it pins the
 * returned project locally, records the publish, posts a bus event and opens the share screen; on
 * failure it shows an error dialog. The main activity's floating button is hidden while the
 * fragment is started.
 */
package com.dravitia.designforce.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import bolts.Continuation;
import bolts.Task;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalnovik.androidstudioeditor.data.database.ElementWrapper;
import com.jalnovik.androidstudioeditor.data.database.OSElementRLM;
import com.jalnovik.androidstudioeditor.data.database.RealmUtils;
import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.MainActivity;
import com.dravitia.designforce.activity.ShareActivity;
import com.dravitia.designforce.common.LoadingBlurDialog;
import com.dravitia.designforce.common.models.CloudFunctions;
import com.dravitia.designforce.common.models.local.LocalProjectData;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.utils.KeenHelper;
import com.dravitia.designforce.utils.bus.Bus;
import com.dravitia.designforce.utils.bus.BusEvents;
import com.parse.ParseException;
import com.parse.ParseObject;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LinkPreviewFragment extends FragmentBase {
   private static final String TAG = "LinkPreviewFragment";
   /**
    * Bundle key under which create stores the element id and onFragmentSetup reads it back.
    */
   private static final String LINK_ELEMENT_ID = "link";
   /**
    * Key in the cloud function's result map that holds the published project object.
    */
   private static final String PARSE_KEY_SHARED_PROJECT = "savedProject";

   /**
    * Stays null if the fragment was built without arguments, which makes getLink return null and
    * share do nothing.
    */
   @Nullable
   private String linkElementId;
   /**
    * Non-null only between showLoadingView and hideLoadingView; kept in a field so the share
    * continuation can detach it later.
    */
   @Nullable
   private LoadingBlurDialog loadingBlurDialog;

   @InjectView(R.id.wvLink)
   WebView webView;
   @InjectView(R.id.loadingView)
   View loadingView;
   @InjectView(R.id.progressBar)
   ProgressBar progressBar;

   @Override
   public void onFragmentSetup(Bundle savedInstanceState) {
      hideTitleBar();
      // Page load progress is not reported to the bar, so it just spins.
      progressBar.setIndeterminate(true);
      Bundle args = getArguments();
      if (args != null) {
         linkElementId = args.getString(LINK_ELEMENT_ID);
      }
      // getLink depends on linkElementId, so the arguments must be read before this call.
      String link = getLink();
      if (link != null) {
         webView.getSettings().setJavaScriptEnabled(true);
         webView.loadUrl(link);
         // The client only toggles the overlay; the null checks cover callbacks that arrive after
         // reset has cleared the view fields.
         webView.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
               super.onPageStarted(view, url, favicon);
               if (loadingView != null) {
                  loadingView.setVisibility(View.VISIBLE);
               }
            }

            public void onPageFinished(WebView view, String url) {
               super.onPageFinished(view, url);
               if (loadingView != null) {
                  loadingView.setVisibility(View.GONE);
               }
            }
         });
      } else {
         // With no link there is nothing to show, so the fragment logs and leaves.
         Log.e(TAG, "Failed to get link for element " + linkElementId);
         onBackPressed();
      }
   }

   @Override
   public void onStart() {
      super.onStart();

      // getActivity is cast without a check, so this fragment must be hosted by MainActivity.
      MainActivity mainActivity = (MainActivity)getActivity();
      mainActivity.hideFAB();
   }

   @Override
   public void onStop() {
      // Restores the button hidden in onStart before the base class stops.
      MainActivity mainActivity = (MainActivity)getActivity();
      mainActivity.showFAB();

      super.onStop();
   }

   @Override
   protected int getLayoutResource() {
      return R.layout.fragment_link_preview;
   }

   @Override
   protected String onSetTitle() {
      return getContext().getString(R.string.link_preview_title);
   }

   /**
    * Returns a preview for the project's stock object id, or null when that id is empty. The id is
    * copied into a local String before the Realm closes, so no Realm object is used after the
    * finally block.
    */
   @Nullable
   static Fragment createForProject(@NonNull String projectId) {
      String linkElementId;
      Realm realm =null;
      try {
         realm = Realm.getDefaultInstance();
         LocalProjectData project = LocalProjectData.get(realm, projectId);
         linkElementId = project.getStockObjectId();
      }
      finally {
         if (realm != null) {
            realm.close();
         }
      }
      return linkElementId.length() == 0 ? null : create(linkElementId);
   }

   /**
    * Keeps the id in the arguments bundle rather than a field, so it survives when the system
    * recreates the fragment.
    */
   @NonNull
   public static Fragment create(@NonNull String linkElementId) {
      Bundle arguments = new Bundle();
      arguments.putString(LINK_ELEMENT_ID, linkElementId);

      Fragment fragment = new LinkPreviewFragment();
      fragment.setArguments(arguments);
      return fragment;
   }

   /**
    * Opens the editor Realm, finds the element by id, and returns the "link" entry of its
    * parameters JSON. Returns null when the id, the element, the parameters or the key is missing.
    * The Realm is always closed in the finally block.
    */
   @Nullable
   public String getLink() {
      String link = null;

      if (linkElementId != null) {
         Realm editorRealm = null;
         try {
            editorRealm = RealmUtils.getDefaultRealm();
            OSElementRLM element = OSElementRLM.getElement(editorRealm, linkElementId);
            if (element != null) {
               JSONObject parametersDictionary = ElementWrapper.getParametersDictionary(element);
               if (parametersDictionary != null) {
                  // The null fallback makes a missing key yield null rather than an empty string.
                  link = parametersDictionary.optString("link", null);
               }
            }
         }
         finally {
            if (editorRealm != null) {
               editorRealm.close();
            }
         }
      }
      return link;
   }

   @OnClick(R.id.btnCancel)
   void onCancelClicked() {
      back();
   }

   @OnClick(R.id.btnShare)
   void share() {
      String teamId = LocalTeamData.getCurrentTeamId();
      if ((linkElementId != null) && (teamId != null)) {
         showLoadingView();
         Map<String, Object> params = new HashMap<>(2);
         params.put("teamId", teamId);
         params.put("elementId", linkElementId);
         CloudFunctions.runCloudFunctionAsync("publishLink", params).continueWith(new Continuation<Map<String, ?>, Void>() {
            @Override
            public Void then(Task<Map<String, ?>> task) throws Exception {
               // The dialog is dismissed on the UI thread in every outcome, before the result is
               // inspected.
               getActivity().runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                     hideLoadingView();
                  }
               });

               boolean handled = false;
               // A task that ended in error has no result here, so it falls through to the error
               // branch.
               Map<String, ?> result = task.getResult();
               if (result != null) {
                  ParseObject project = null;
                  // Success requires a ParseObject under savedProject. A null result, a missing
                  // key or a value of any other type is handled as a failure.
                  if (result.containsKey(PARSE_KEY_SHARED_PROJECT)) {
                     Object parseObject = result.get(PARSE_KEY_SHARED_PROJECT);
                     if (parseObject instanceof ParseObject) {
                        project = (ParseObject) parseObject;
                     }
                  }
                  if (project != null) {
                     final String projectId;
                     Realm realm =null;
                     try {
                        realm = Realm.getDefaultInstance();
                        // The object id is read before the Realm closes so the UI-thread runnable
                        // below can use it.
                        LocalProjectData localProjectData = LocalProjectData.pin(realm, project);
                        projectId = localProjectData.getObjectId();
                        KeenHelper.recordPublish(realm, localProjectData);
                     } finally {
                        if (realm != null) {
                           realm.close();
                        }
                     }
                     // MainTabFragment listens for this event and switches to its first tab.
                     Bus.post(new BusEvents.ProjectPublishedNotification(projectId));
                     getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                           shareLinkProject(projectId);
                        }
                     });
                     // Marks success so the error dialog below is skipped.
                     handled = true;
                  }
               }
               if (!handled) {
                  // May be null when the call succeeded but returned no project; the dialog then
                  // reports code -1.
                  final Exception error = task.getError();
                  getActivity().runOnUiThread(new Runnable() {
                     @Override
                     public void run() {
                        showShareErrorAsync(error);
                     }
                  });
               }

               return null;
            }
         });
      }
   }

   /**
    * Uses the error's code when it is a ParseException and -1 otherwise, formats that into the
    * message, logs it with the stack trace when an error exists, and shows a dialog. For example,
    * a ParseException with code 100 passes 100 to the message format.
    */
   private void showShareErrorAsync(@Nullable Exception error) {
      Context context = getActivity();
      int errorCode = -1;
      if ((error != null) && (error instanceof ParseException)) {
         errorCode = ((ParseException)error).getCode();
      }
      String message = String.format(context.getString(R.string.link_publish_error_message), errorCode);
      if (error != null) {
         Log.e(TAG, message, error);
      } else {
         Log.e(TAG, message);
      }
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder.setTitle(R.string.link_publish_error_title);
      builder.setMessage(message);
      // The listener does nothing; the dialog dismisses itself when the button is pressed.
      builder.setNegativeButton(R.string.dialog_close, new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {
            // No-op
         }
      });
      builder.create().show();
   }

   /**
    * Opens the share screen for the new project, then leaves this preview.
    */
   private void shareLinkProject(@NonNull String projectId) {
      ShareActivity.start(getActivity(), projectId, true);
      back();
   }

   private void showLoadingView() {
      loadingBlurDialog = new LoadingBlurDialog(getActivity());
      loadingBlurDialog.show();
   }

   private void hideLoadingView() {
      if (loadingBlurDialog != null) {
         // Clearing the field makes a repeated call do nothing.
         loadingBlurDialog.detach();
         loadingBlurDialog = null;
      }
   }
}
