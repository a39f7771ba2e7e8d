/*
 * Binds FontNavigation's views and click handlers to a target through ButterKnife. inject looks up
 * each required view by id in the source, casts it into the target's field, and attaches debounced
 * click listeners that forward to the target's methods. reset sets the bound fields back to null.
 * inject must run before any of these fields is used, and each lookup fails if its id is absent
 * from the source. btnAlignment is both stored in a field and wired to formatClick, while the
 * options, back and four spacing buttons are only wired to methods.
 */
package com.dravitia.designforce.activity.editor.controls.text;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravitia.designforce.R;

/**
 * Typed to FontNavigation or a subclass so it can write the package-private fields and call the
 * package-private click methods directly.
 */
public class FontNavigation$$ViewInjector<T extends FontNavigation> implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup, and each findRequiredView call replaces it before
		// the cast or listener step uses it.
		View view;
		view = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'title'");
		target.title = (TextView) finder.castView(view, R.id.tvTitle, "field 'title'");
		view = (View) finder.findRequiredView(source, R.id.etText, "field 'etText'");
		target.etText = (EditText) finder.castView(view, R.id.etText, "field 'etText'");
		view = (View) finder.findRequiredView(source, R.id.llInput, "field 'llInput'");
		target.llInput = (LinearLayout) finder.castView(view, R.id.llInput, "field 'llInput'");
		view = (View) finder.findRequiredView(source, R.id.llFormatting, "field 'llFormatting'");
		target.llFormatting = (LinearLayout) finder.castView(view, R.id.llFormatting, "field 'llFormatting'");
		// kerningContainer is kept as a plain View, so no cast step is needed.
		target.kerningContainer = (View) finder.findRequiredView(source, R.id.llKerningContainer, "field " +
						"'kerningContainer'");
		view = (View) finder.findRequiredView(source, R.id.tvLeading, "field 'tvLeading'");
		target.tvLeading = (TextView) finder.castView(view, R.id.tvLeading, "field 'tvLeading'");
		view = (View) finder.findRequiredView(source, R.id.tvKerning, "field 'tvKerning'");
		target.tvKerning = (TextView) finder.castView(view, R.id.tvKerning, "field 'tvKerning'");
		// One view serves both the btnAlignment field and a listener, so the description string
		// names both for the lookup's error message.
		view = (View) finder.findRequiredView(source, R.id.btnAlignment, "field 'btnAlignment' and method " +
						"'formatClick'");
		target.btnAlignment = (ImageButton) finder.castView(view, R.id.btnAlignment, "field 'btnAlignment'");
		// Passes the clicked view itself to formatClick, which picks its action by the view's id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.formatClick(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.btnOptions, "method 'showOptions'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.showOptions();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.back, "method 'back'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.back();
			}
		});
		// All four spacing buttons share formatClick, and the id of v selects the step.
		view = (View) finder.findRequiredView(source, R.id.btnDecreaseLeading, "method 'formatClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.formatClick(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.btnIncreaseLeading, "method 'formatClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.formatClick(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.btnDecreaseKerning, "method 'formatClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.formatClick(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.btnIncreaseKerning, "method 'formatClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.formatClick(v);
			}
		});
	}

	/**
	 * Only the fields are cleared; the listeners stay on the views and still hold the final target
	 * reference.
	 */
	@Override
	public void reset(T target) {
		target.title = null;
		target.etText = null;
		target.llInput = null;
		target.llFormatting = null;
		target.kerningContainer = null;
		target.tvLeading = null;
		target.tvKerning = null;
		target.btnAlignment = null;
	}
}
