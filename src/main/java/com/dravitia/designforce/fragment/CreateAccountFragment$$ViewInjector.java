/*
 * Binds the views of the CreateAccountFragment layout to that fragment's fields, attaches its
 * click handlers in inject, and clears the fields again in reset. inject lets the FragmentBase
 * binder run first, then looks up each required view by id in source through the finder. It casts
 * a view only where the field has a narrower type than View. reset mirrors this by calling the
 * base reset and nulling each field that inject set. Clicks go through ButterKnife's
 * DebouncingOnClickListener, which drops further clicks that arrive before the first one has been
 * handled.
 */
package com.dravitia.designforce.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravitia.designforce.R;

public class CreateAccountFragment$$ViewInjector<T extends CreateAccountFragment>
        extends FragmentBase$$ViewInjector<T> {
    /**
     * Each description string is what the finder puts in its error when a required id is absent or
     * has the wrong type, so a layout missing one of these ids fails here instead of leaving a
     * null field to fail later.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first so the superclass's own fields are set before this class's
        // fields.
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.etEmail, "field 'registerEmail'");
        target.registerEmail = finder.castView(view, R.id.etEmail, "field 'registerEmail'");
        view = finder.findRequiredView(source, R.id.etFullName, "field 'registerName'");
        target.registerName = finder.castView(view, R.id.etFullName, "field 'registerName'");
        view = finder.findRequiredView(source, R.id.etPassword, "field 'registerPassword'");
        target.registerPassword =
                finder.castView(view, R.id.etPassword, "field 'registerPassword'");
        // loadingView, websiteCell and phoneNumberCell are declared as plain View, so they are
        // stored without a cast.
        view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.loadingView = view;
        view = finder.findRequiredView(source, R.id.websiteCell, "field 'websiteCell'");
        target.websiteCell = view;
        view = finder.findRequiredView(source, R.id.etWebsite, "field 'etWebsite'");
        target.etWebsite = finder.castView(view, R.id.etWebsite, "field 'etWebsite'");
        view = finder.findRequiredView(source, R.id.phoneNumberCell, "field 'phoneNumberCell'");
        target.phoneNumberCell = view;
        view = finder.findRequiredView(source, R.id.etPhoneNumber, "field 'etPhoneNumber'");
        target.etPhoneNumber = finder.castView(view, R.id.etPhoneNumber, "field 'etPhoneNumber'");
        // The one lookup of btnSchedule serves both the btnNext field and the nextClicked handler.
        view = finder.findRequiredView(source, R.id.btnSchedule,
                "field 'btnNext' and method 'nextClicked'");
        target.btnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.nextClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.ivProfileImage, "field 'ivProfileImage'");
        target.ivProfileImage = finder.castView(view, R.id.ivProfileImage,
                "field 'ivProfileImage'");
        view = finder.findRequiredView(source, R.id.ivCamera, "field 'ivCamera'");
        target.ivCamera = finder.castView(view, R.id.ivCamera, "field 'ivCamera'");
        // The last three views are looked up only to attach handlers and are not kept in fields,
        // which is why reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.btn_account_back, "method 'goBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.goBack();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_profile_pic, "method 'startFokal'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.startFokal();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_switch_teams, "method 'loginPage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.loginPage();
            }
        });
    }

    /**
     * Only the fields are nulled here; the listeners that inject set stay attached to their views.
     */
    @Override public void reset(T target) {
        super.reset(target);

        target.registerEmail = null;
        target.registerName = null;
        target.registerPassword = null;
        target.loadingView = null;
        target.websiteCell = null;
        target.etWebsite = null;
        target.phoneNumberCell = null;
        target.etPhoneNumber = null;
        target.btnNext = null;
        target.ivProfileImage = null;
        target.ivCamera = null;
    }
}
