/*
 * Binds AutoBrandingHeaderView's brand image and edit button to their layout ids and clears both
 * references on reset.
 */
package com.dravitia.designforce.common.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dravitia.designforce.R;

public class AutoBrandingHeaderView$$ViewInjector<T extends AutoBrandingHeaderView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source; the quoted field name goes into
    // that error.
    view = finder.findRequiredView(source, R.id.iv_auto_branding, "field 'autoBrandingImage'");
    target.autoBrandingImage = finder.castView(view, R.id.iv_auto_branding, "field 'autoBrandingImage'");
    view = finder.findRequiredView(source, R.id.edit_button, "field 'editButton'");
    target.editButton = view;
  }

  @Override public void reset(T target) {
    target.autoBrandingImage = null;
    target.editButton = null;
  }
}
