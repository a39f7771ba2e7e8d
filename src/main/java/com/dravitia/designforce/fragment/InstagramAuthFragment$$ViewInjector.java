/*
 * Binds the login WebView onto an InstagramAuthFragment after the base back button binding. inject
 * fails if the layout has no view with that id, and reset nulls the field.
 */
package com.dravitia.designforce.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.dravitia.designforce.R;

public class InstagramAuthFragment$$ViewInjector<T extends InstagramAuthFragment> extends FragmentBase$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.instagram_auth_web_view, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.instagram_auth_web_view, "field 'webView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.webView = null;
  }
}
