/*
 * Binds UpgradeWebViewActivity's webView and loadingView fields to views looked up by id, and
 * routes clicks on the close button to closeWindow. reset clears only the two fields and leaves
 * the click listener attached.
 */
package com.dravitia.designforce.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravitia.designforce.R;

public class UpgradeWebViewActivity$$ViewInjector<T extends com.dravitia.designforce.activity.UpgradeWebViewActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = view;
    view = finder.findRequiredView(source, R.id.btnClose, "method 'closeWindow'");
    // The debouncing listener ignores taps that come too quickly after one another, so closeWindow
    // is not run twice by a double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.closeWindow();
        }
      });
  }

  @Override public void reset(T target) {
    target.webView = null;
    target.loadingView = null;
  }
}
