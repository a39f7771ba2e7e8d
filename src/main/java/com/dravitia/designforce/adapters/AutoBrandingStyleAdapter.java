/*
 * Backs a pager with one page per AutoBrandingStyle constant, in declaration order, with the
 * style's parseName in upper case as the page title. Each page inflates its layout and passes its
 * image view to AutoBranderUtils for that style, but only when both a current team and a current
 * user exist in Realm. Pages are the views themselves, so isViewFromObject compares identity and
 * destroyItem removes the view.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.AutoBrandingStyle;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalUserData;
import com.dravitia.designforce.common.view.AutoBranderUtils;

import io.realm.Realm;

public class AutoBrandingStyleAdapter extends PagerAdapter {

    @NonNull
    private final Context context;


    public AutoBrandingStyleAdapter(@NonNull Context context) {
        this.context = context;
    }


    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        AutoBrandingStyle style = getStyleFromPosition(position);

        // Inflated without attaching, because the page is added to the container explicitly just
        // before it is returned.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_autobrander_style, collection, false);

        // Realm is opened here only to check that both records exist, and is closed in finally
        // even if a lookup throws.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            LocalTeamData teamData = LocalTeamData.getCurrentTeam(realm);
            LocalUserData userData = LocalUserData.getCurrentUser(realm);

            // If either the team or the user is missing, the image is left as the layout defines
            // it.
            if (teamData != null && userData != null) {
                ImageView imageView = (ImageView) layout.findViewById(R.id.iv_auto_branding);
                AutoBranderUtils.autoReloadAutoBranderImage(imageView, style);
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        // A PagerAdapter must add its own page view to the container; the same view is returned as
        // the page's key.
        collection.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return AutoBrandingStyle.values().length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return getStyleFromPosition(position).parseName.toUpperCase();
    }

    /**
     * The position must lie in 0 to values().length − 1, matching getCount(), or the array access
     * throws.
     */
    public static AutoBrandingStyle getStyleFromPosition(int position) {
        return AutoBrandingStyle.values()[position];
    }
}
