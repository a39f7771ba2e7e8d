/*
 * Shows the current team's custom upgrade web page, with the URL built from Realm data about the
 * user, the team and their join record. If no URL can be built, the activity finishes straight
 * away. A loading overlay stays visible from page start to page finish. Links open inside the same
 * WebView, and the close button ends the activity.
 */
package com.dravitia.designforce.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalTeamJoinData;
import com.dravitia.designforce.common.models.local.LocalUserData;

import io.realm.Realm;

public class UpgradeWebViewActivity extends Activity {

	private static final String TAG = "UpgradeWebViewActivity";
	@InjectView(R.id.webView)
	WebView webView;
	@InjectView(R.id.loadingView)
	View loadingView;

	@Override
	protected void onCreate(Bundle savedStateInstance) {
		super.onCreate(savedStateInstance);

		setContentView(R.layout.activity_upgrade_web_view);
		// The inject call must follow setContentView, because it looks the views up in the
		// inflated layout; until it runs, webView and loadingView are null.
		ButterKnife.inject(this);

		// The error callbacks below capture uri, so it is assigned only once.
		Uri uri = createUri();

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				loadingView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				loadingView.setVisibility(View.GONE);
			}

			@TargetApi(Build.VERSION_CODES.LOLLIPOP)
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				// On API 21 and above this hands off to the string overload, so links stay in this
				// WebView; below that it returns false.
				return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && shouldOverrideUrlLoading(view, request.getUrl().toString());
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the URL here and returning true keeps navigation inside this WebView
				// instead of handing it to another app.
				view.loadUrl(url);
				return true;
			}

			@TargetApi(Build.VERSION_CODES.M)
			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					// Forwards to the older overload but passes only the path of the failing
					// request's URL.
					onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().getPath());
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// The built uri takes priority in the log, even when a different page, such as a
				// followed link, is the one that failed.
				if (uri != null) {
					Log.e(TAG, "Error loading page " + uri.getPath() + ". Error (" + errorCode + ") " + description);
				} else if (failingUrl != null) {
					Log.e(TAG, "Error loading page " + failingUrl + ". Error (" + errorCode + ") " + description);
				} else {
					Log.e(TAG, "Error loading page. Error (" + errorCode + ") " + description);
				}
			}
		});
		if (uri != null) {
			webView.loadUrl(uri.toString());
		} else {
			// With no URL there is nothing to show, so the activity closes itself.
			finish();
		}
	}

	/**
	 * Builds the team's custom upgrade page URL, prefilled with the current user's and team's details.
	 */
	@Nullable
	private Uri createUri() {
		Uri uri = null;
		Realm realm = null;
		try {
			// The instance opened here is closed in the finally block, including on the early
			// returns.
			realm = Realm.getDefaultInstance();
			LocalTeamData localTeamData = LocalTeamData.getCurrentTeam(realm);
			// A missing team, a missing industry or an empty custom page URL all make this method
			// return null.
			if (localTeamData == null || localTeamData.getIndustry() == null || localTeamData.getIndustry().getCustomUpgradeWebpage().length() == 0) {
				Log.e(TAG, "No web view provided.");
				return uri;
			}

			LocalUserData currentUser = LocalUserData.getCurrentUser(realm);
			if (currentUser == null) {
				Log.e(TAG, "No user.");
				return uri;
			}

			// join may be null; phone and website then come from the team alone.
			LocalTeamJoinData join = LocalTeamJoinData.getJoinForTeamAndUser(realm, localTeamData.getObjectId(), currentUser.getObjectId());
			Uri.Builder uriBuilder = Uri.parse(localTeamData.getIndustry().getCustomUpgradeWebpage()).buildUpon()
					.appendQueryParameter("email", currentUser.getEmail())
					.appendQueryParameter("company", localTeamData.getName());
			String phone;
			// Priority is the join's non-empty number, then the team's number, else no phone
			// parameter is added.
			if (join != null && join.getPhoneNumber().length() != 0)
				phone = join.getPhoneNumber();
			else if (localTeamData.getPhoneNumber().length() != 0)
				phone = localTeamData.getPhoneNumber();
			else
				phone = null;
			if (phone != null) {
				uriBuilder = uriBuilder.appendQueryParameter("phone", phone);
			}

			// The name is split at its first space, so "First Middle Last" gives firstname "First"
			// and lastname "Middle Last"; a name without a space gives firstname only.
			int spaceIndex = currentUser.getName().indexOf(' ');
			if (spaceIndex >= 0) {
				String firstName = currentUser.getName().substring(0, spaceIndex);
				String lastName = currentUser.getName().substring(spaceIndex + 1);
				uriBuilder = uriBuilder.appendQueryParameter("firstname", firstName).appendQueryParameter("lastname", lastName);
			} else {
				uriBuilder = uriBuilder.appendQueryParameter("firstname", currentUser.getName());
			}
			String website;
			// The website follows the same priority as the phone: join first, then team, else the
			// parameter is left out.
			if (join != null && join.getWebsite().length() != 0)
				website = join.getWebsite();
			else if (localTeamData.getWebsite().length() != 0)
				website = localTeamData.getWebsite();
			else
				website = null;
			if (website != null) {
				uriBuilder = uriBuilder.appendQueryParameter("website", website);
			}
			uri = uriBuilder.build();
		} finally {
			if (realm != null)
				realm.close();
		}
		return uri;
	}

	@OnClick(R.id.btnClose)
	void closeWindow() {
		finish();
	}
}
