/*
 * Binds the link preview fragment's views and click handlers to the inflated layout, after the
 * base class binds its own. inject finds each required view by id, casts it where the field has a
 * typed view, and stores it on the fragment. The cancel and share buttons get debouncing listeners
 * that call back into the fragment. reset nulls the three stored view fields so the fragment stops
 * referencing them.
 */
package com.dravitia.designforce.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravitia.designforce.R;

public class LinkPreviewFragment$$ViewInjector<T extends LinkPreviewFragment> extends FragmentBase$$ViewInjector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        // The base class binds first, so its fields are set before these lookups run.
        super.inject(finder, target, source);

        View view;
        // The quoted text names the field in the error raised when the id is missing from the
        // layout.
        view = (View)finder.findRequiredView(source, R.id.wvLink, "field 'webView'");
        target.webView = (WebView)finder.castView(view, R.id.wvLink, "field 'webView'");
        view = (View)finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        // loadingView is kept as a plain View, so no cast is needed.
        target.loadingView = view;
        view = (View)finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = (ProgressBar)finder.castView(view, R.id.progressBar, "field 'progressBar'");
        // The button is not stored; only its listener refers to the fragment.
        view = (View)finder.findRequiredView(source, R.id.btnCancel, "method 'onCancelClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onCancelClicked();
          }
        });
        view = (View)finder.findRequiredView(source, R.id.btnShare, "method 'share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.share();
          }
        });
    }

    @Override public void reset(T target) {
        super.reset(target);

        target.webView = null;
        target.loadingView = null;
        target.progressBar = null;
    }
}
