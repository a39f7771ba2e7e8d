/*
 * Binds the Facebook page list and the "no pages" placeholder view into
 * ConnectFacebookPageFragment, after the parent injector binds the base fragment's views. reset
 * first runs the parent's reset, then clears both fields.
 */
package com.dravitia.designforce.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dravitia.designforce.R;

public class ConnectFacebookPageFragment$$ViewInjector<T extends com.dravitia.designforce.fragment.ConnectFacebookPageFragment> extends FragmentBase$$ViewInjector<T>
{
    @java.lang.Override
    public void inject(butterknife.ButterKnife.Finder finder, T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.rvConnectFacebookPage, "field 'facebookPagesView'");
        target.facebookPagesView = finder.castView(view, R.id.rvConnectFacebookPage, "field 'facebookPagesView'");
        // No cast is needed here, because the field's type is plain View.
        view = finder.findRequiredView(source, R.id.view_connect_facebook_page_none_to_choose, "field 'viewNoFacebookPages'");
        target.viewNoFacebookPages = view;
    }

    @java.lang.Override public void reset(T target) {
        super.reset(target);

        target.facebookPagesView = null;
        target.viewNoFacebookPages = null;
    }
}
