/*
 * Looks up the rvFonts RecyclerView in a FontControls' view and assigns it to the target's field,
 * failing if the id is missing; reset clears that field again.
 */
package com.dravitia.designforce.activity.editor.controls.text;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dravitia.designforce.R;

public class FontControls$$ViewInjector<T extends FontControls> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvFonts, "field 'rvFonts'");
    target.rvFonts = finder.castView(view, R.id.rvFonts, "field 'rvFonts'");
  }

  @Override public void reset(T target) {
    target.rvFonts = null;
  }
}
