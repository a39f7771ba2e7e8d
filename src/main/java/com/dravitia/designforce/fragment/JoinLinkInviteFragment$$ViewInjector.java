/*
 * Binds the invite screen's views into JoinLinkInviteFragment fields and wires its cancel button,
 * after the base class has done its own binding. The reset method clears the same seven fields so
 * the fragment stops holding those views.
 */
package com.dravitia.designforce.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravitia.designforce.R;

public class JoinLinkInviteFragment$$ViewInjector<T extends com.dravitia.designforce.fragment.JoinLinkInviteFragment>
        extends FragmentBase$$ViewInjector<T> {
    /**
     * The base bindings run first. Each lookup uses findRequiredView, which fails with the quoted
     * field or method description if the id is absent from source, so the layout must contain all
     * eight ids used here.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tv_join_text, "field 'joinText'");
        // castView converts the found view to the declared type of the target field, so a layout
        // view of the wrong class fails here.
        target.joinText = finder.castView(view, R.id.tv_join_text, "field 'joinText'");
        view = finder.findRequiredView(source, R.id.ivProfileImage, "field 'inviterImage'");
        target.inviterImage = finder.castView(view, R.id.ivProfileImage, "field 'inviterImage'");
        view = finder.findRequiredView(source, R.id.btnSetup, "field 'btnSetup'");
        target.btnSetup = finder.castView(view, R.id.btnSetup, "field 'btnSetup'");
        view = finder.findRequiredView(source, R.id.tv_extra_text, "field 'tv_extra_text'");
        target.tv_extra_text = finder.castView(view, R.id.tv_extra_text, "field 'tv_extra_text'");
        view = finder.findRequiredView(source, R.id.btnExtra, "field 'btnExtra'");
        target.btnExtra = finder.castView(view, R.id.btnExtra, "field 'btnExtra'");
        view = finder.findRequiredView(source, R.id.tvTeamName, "field 'tvTeamName'");
        target.tvTeamName = finder.castView(view, R.id.tvTeamName, "field 'tvTeamName'");
        view = finder.findRequiredView(source, R.id.ivTeamLogo, "field 'ivTeamLogo'");
        target.ivTeamLogo = finder.castView(view, R.id.ivTeamLogo, "field 'ivTeamLogo'");
        // The cancel button is not kept in a field and only gets a listener. The debouncing
        // listener drops rapid repeat taps, so cancelClicked, and through it back(), does not fire
        // twice for one burst.
        view = finder.findRequiredView(source, R.id.btnCancel, "method 'cancelClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.cancelClicked();
            }
        });
    }

    /**
     * Only the seven fields are nulled; the cancel button's listener stays attached to its view.
     */
    @Override public void reset(T target) {
        super.reset(target);

        target.joinText = null;
        target.inviterImage = null;
        target.btnSetup = null;
        target.tv_extra_text = null;
        target.btnExtra = null;
        target.tvTeamName = null;
        target.ivTeamLogo = null;
    }
}
