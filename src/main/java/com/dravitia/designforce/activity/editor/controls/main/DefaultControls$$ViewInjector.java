/*
 * Binds the recyclerView and childRecyclerView fields of a DefaultControls target to the views
 * with those ids in the source. inject must run before the fields are used, and reset clears both
 * fields.
 */
package com.dravitia.designforce.activity.editor.controls.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dravitia.designforce.R;

public class DefaultControls$$ViewInjector<T extends DefaultControls> implements ButterKnife.Injector<T> {
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view fails here, and the quoted field name appears in the error.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.childRecyclerView, "field 'childRecyclerView'");
    target.childRecyclerView = finder.castView(view, R.id.childRecyclerView, "field 'childRecyclerView'");
  }

  public void reset(T target) {
    target.recyclerView = null;
    target.childRecyclerView = null;
  }
}
