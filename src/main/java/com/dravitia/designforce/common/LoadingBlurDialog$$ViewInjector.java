/*
 * Fills the three view fields of a LoadingBlurDialog from its inflated layout, and clears them
 * again. ButterKnife.inject(this) in the dialog's constructor runs inject with the dialog as both
 * target and source.
 */
package com.dravitia.designforce.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravitia.designforce.R;

public class LoadingBlurDialog$$ViewInjector<T extends LoadingBlurDialog> implements ButterKnife.Injector<T> {

	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted field name if the id is absent. castView then
		// checks the view against the field's type.
		view = (View) finder.findRequiredView(source, R.id.tvText, "field \'tvText\'");
		target.tvText = (TextView) finder.castView(view, R.id.tvText, "field \'tvText\'");
		view = (View) finder.findRequiredView(source, R.id.loadingImage, "field \'loadingView\'");
		// No cast is needed because loadingView is declared as a plain View.
		target.loadingView = view;
		view = (View) finder.findRequiredView(source, R.id.successImage, "field \'successView\'");
		target.successView = (ImageView) finder.castView(view, R.id.successImage, "field \'successView\'");
	}

	@Override
	public void reset(T target) {
		// Nulling the fields releases the views held by the dialog.
		target.tvText = null;
		target.loadingView = null;
		target.successView = null;
	}
}
