/*
 * Builds the main four-tab screen. A view pager's adapter creates the feed, stock photo, overlays
 * and account fragments, a tab strip is bound to the pager, and a header shows the current team's
 * logo or, when there is no logo, its name. The team is read from Realm during view setup. While
 * the view exists the fragment is registered on the bus, and a project-published event sends the
 * pager back to the first tab.
 */
package com.dravitia.designforce.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.samples.apps.iosched.ui.widget.SlidingTabLayout;
import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.utils.ResourcesUtils;
import com.dravitia.designforce.utils.bus.Bus;
import com.dravitia.designforce.utils.bus.BusEvents;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

public class MainTabFragment extends FragmentBase {

   @InjectView(R.id.viewPager)
   ViewPager viewPager;

   @InjectView(R.id.main_tabs)
   SlidingTabLayout slidingTabLayout;

   @InjectView(R.id.image_team_logo)
   ImageView teamLogo;

   @InjectView(R.id.text_team_name)
   TextView teamNameView;

   @Override
   public void onFragmentSetup(Bundle savedInstanceState) {
      hideTitleBar();
      setCurrentTeamTitle();

      // The order must match createFragmentBase: 0 feed, 1 stock, 2 overlays, 3 account. The array
      // length sets the tab count.
      CharSequence[] tabTitles = {getString(R.string.tab_label_feed), getString(R.string.tab_label_stock), getString(R.string.tab_label_overlays), getString(R.string.tab_label_account)};

      FragmentPagerAdapter fragmentPagerAdapter = new MainFragmentPagerAdapter(getChildFragmentManager(), tabTitles);
      viewPager.setAdapter(fragmentPagerAdapter);

      slidingTabLayout.setDistributeEvenly(true);

      // Every tab uses the same indicator color, read once here.
      final int indicatorColor = ResourcesUtils.getColor(getActivity(), R.color.BrandrBlue);
      slidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
         @Override
         public int getIndicatorColor(int position) {
            return indicatorColor;
         }
      });

      slidingTabLayout.setCustomTabView(R.layout.main_tab_title, R.id.main_tab_title_view);
      // Called after the custom tab view and colorizer are set, so the tabs are built with them.
      slidingTabLayout.setViewPager(viewPager);

      // Paired with the unregister in onDestroyView, so events stop once the view is gone.
      Bus.register(this);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      Bus.unregister(this);
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      inflater.inflate(R.menu.menu_main, menu);

      super.onCreateOptionsMenu(menu, inflater);
   }

   @Override
   protected int getLayoutResource() {
      return R.layout.fragment_main_tab;
   }

   @Override
   protected String onSetTitle() {
      return "";
   }

   class MainFragmentPagerAdapter extends FragmentPagerAdapter {
      @NonNull
      final CharSequence[] tabTitles;

      public MainFragmentPagerAdapter(FragmentManager fm, @NonNull CharSequence[] tabTitles) {
         super(fm);
         this.tabTitles = tabTitles;
      }

      @Override
      public Fragment getItem(int position) {
         return createFragment(position);
      }

      private Fragment createFragment(int position) {
         FragmentBase fragment = createFragmentBase(position);
         // Each page reports to the same listener as this fragment.
         fragment.setFragmentChangeListener(listener);
         return fragment;
      }

      FragmentBase createFragmentBase(int position) {
         FragmentBase fragmentBase;

         // Any position above 2 yields the account page; with four titles, only position 3 reaches
         // it.
         switch (position) {
            case 0:
               fragmentBase = new FeedFragment();
               break;
            case 1:
               fragmentBase = StockPhotoFragment.createStockPhotoFragment();
               break;
            case 2:
               fragmentBase = new OverlaysFragment();
               break;
            default:
               fragmentBase = AccountFragment.withCurrentUser();
               break;
         }
         return fragmentBase;
      }

      @Override
      public int getCount() {
         return tabTitles.length;
      }

      @Override
      public CharSequence getPageTitle(int position) {
         // Positions outside the array would throw; the pager asks only for 0 through getCount
         // minus 1.
         return tabTitles[position];
      }
   }

   /**
    * Copies the name and logo URL out of Realm before closing it. Without a current team, the name
    * is empty and the logo URL is null.
    */
   public void setCurrentTeamTitle() {
      String teamName;
      String teamLogoImageUrl;
      Realm realm = null;
      try {
         realm = Realm.getDefaultInstance();
         LocalTeamData teamData = LocalTeamData.getCurrentTeam(realm);
         if (teamData == null) {
            teamName = "";
            teamLogoImageUrl = null;
         } else {
            teamName = teamData.getName();
            teamLogoImageUrl = teamData.getLogoFileUrl();
         }
      }
      finally {
         if (realm != null) {
            realm.close();
         }
      }
      setTeamTitle(teamName, teamLogoImageUrl);
   }

   /**
    * A non-empty logo URL takes priority: the image is loaded with Picasso and shown, and the name
    * label is left unchanged. Only a null or empty URL shows the name. Neither view is hidden
    * here.
    */
   public void setTeamTitle(@NonNull String teamName, @Nullable String teamLogoImageUrl) {
      if (teamLogoImageUrl == null || teamLogoImageUrl.length() == 0) {
         teamNameView.setText(teamName);
         teamNameView.setVisibility(View.VISIBLE);
      }
      else {
         Picasso.with(getActivity()).load(teamLogoImageUrl).into(teamLogo);
         teamLogo.setVisibility(View.VISIBLE);
      }
   }

   /**
    * Handles the event LinkPreviewFragment posts after a successful publish.
    */
   public void onEventMainThread(BusEvents.ProjectPublishedNotification event) {
      onPublish();
   }

   public void onPublish() {
      // false jumps straight to the feed tab without a scroll animation.
      viewPager.setCurrentItem(0, false);
   }

}
