/*
 * Header view that inflates the brand-card layout, binds its image and edit button, shows the edit
 * button only to team admins and keeps the brand card reloading.
 */
package com.dravitia.designforce.common.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.local.LocalTeamData;

import io.realm.Realm;

public class AutoBrandingHeaderView extends FrameLayout {

	@InjectView(R.id.iv_auto_branding) ImageView autoBrandingImage;
	@InjectView(R.id.edit_button) View editButton;


	public AutoBrandingHeaderView(Context context) {
		super(context);
		init();
	}

	public AutoBrandingHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AutoBrandingHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		// Inflation must come before inject, because the injector looks the bound views up by id
		// inside this view.
		inflate(getContext(), R.layout.view_header_auto_brander, this);
		ButterKnife.inject(this);
		boolean isUserAdmin;
		Realm realm = null;
		try {
			realm = Realm.getDefaultInstance();
			// Admin status is read once here, so later role changes don't update the button's
			// visibility.
			isUserAdmin = LocalTeamData.isCurrentUserAdmin(realm);
		} finally {
			if (realm != null) {
				realm.close();
			}
		}
		// Runs after the finally has closed the Realm and uses only the copied boolean.
		editButton.setVisibility(isUserAdmin ? View.VISIBLE : View.GONE);
		AutoBranderUtils.autoReloadAutoBranderImage(autoBrandingImage);
	}

	public void setOnEditClickListener(@NonNull OnClickListener onEditClickListener) {
		editButton.setOnClickListener(onEditClickListener);
	}
}
