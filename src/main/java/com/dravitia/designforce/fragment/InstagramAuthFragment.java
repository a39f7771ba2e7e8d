/*
 * Runs an Instagram sign-in inside a WebView and reports the outcome to an optional callback.
 * Setup clears the WebView cache and cookies, loads the login page with the current user id
 * appended when there is one, and watches each page start. A URL containing /success refreshes the
 * current user before the callback hears the result, while /failure reports an error at once. Both
 * outcomes leave the screen through back.
 */
package com.dravitia.designforce.fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import bolts.Continuation;
import bolts.Task;

import butterknife.InjectView;

import com.jalnovik.androidstudioeditor.utils.ICallbackResult;
import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.local.LocalUserData;
import com.dravitia.designforce.common.models.local.LocalUserDataManager;

public class InstagramAuthFragment extends FragmentBase {
    private static final String TAG = "InstagramAuthFragment";

    @InjectView(R.id.instagram_auth_web_view) WebView webView;

    @Nullable
    ICallbackResult<Boolean> onLoginCallback;

    public void setOnLoginCallback(@Nullable ICallbackResult<Boolean> onLoginCallback) {
        this.onLoginCallback = onLoginCallback;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_instagram_auth;
    }

    @Override
    protected String onSetTitle() {
        return null;
    }

    @Override
    public void onFragmentSetup(Bundle savedInstanceState) {
        clearCacheCookies();

        String url = getString(R.string.instagram_login_url);
        String currentUserId = LocalUserData.getCurrentUserId();

        if (currentUserId != null) {
            // The id is joined with & rather than ?, so this relies on the login URL already
            // having a query part.
            url += "&userId=" + currentUserId;
        }

        webView.loadUrl(url);

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Checking in onPageStarted catches the outcome as soon as the redirect begins
                // loading. Success is tested before failure.
                if (url.contains("/success")) {
                    onAuthSuccess();
                } else if (url.contains("/failure")) {
                    onAuthFailure(url);
                }
            }
        });
    }

    private void onAuthSuccess() {
        // The callback runs when the user refresh finishes and receives that task's result and
        // error, which may be after this screen has already gone back.
        LocalUserDataManager.refreshCurrentUser().continueWith(new Continuation<Boolean, Void>() {
            @Override
            public Void then(Task<Boolean> task) throws Exception {
                if (onLoginCallback != null) {
                    onLoginCallback.resultReceived(task.getResult(), task.getError());
                }

                return null;
            }
        });

        back();
    }

    private void onAuthFailure(String url) {
        String errorMessage = "Failed to authenticate Instagram: " + url;

        // Without a callback the failure is only logged.
        if (onLoginCallback == null) {
            Log.e(TAG, errorMessage);
        } else {
            onLoginCallback.resultReceived(false, new Exception(errorMessage));
        }

        back();
    }

    /**
     * Blanks each cookie held for the Instagram host by rewriting its name with an empty value.
     * Below Lollipop the sync manager must be created before CookieManager is used and synced
     * afterwards.
     */
    private void clearCacheCookies() {
        webView.clearCache(true);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(getContext());
        }

        CookieManager cookieManager = CookieManager.getInstance();
        String instagramUrl = "http://instagram";

        String cookies = cookieManager.getCookie(instagramUrl);

        if (cookies != null) {
            String[] cookieArray = cookies.split(";");

            for (String cookie : cookieArray) {
                String[] cookieParts = cookie.split("=");
                cookieManager.setCookie(instagramUrl, cookieParts[0] + "=" + ";");
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.getInstance().sync();
            }
        }
    }
}
