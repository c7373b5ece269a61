/*
 * Shows the week-13 screen: an action bar with a title and an up arrow, an optional view in the
 * admob container, and a pager of dashboard, woman and baby pages under tabs that carry icons.
 * onCreate must set the pager's adapter, then link the tab bar, then place the icons. Leaving by
 * back or by any menu item finishes the activity and runs showInterstitialAd.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.Week13;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import com.facebook.ads.b;
import com.facebook.ads.d;
import com.facebook.ads.h;
import com.facebook.ads.i;
import com.facebook.ads.l;
import com.facebook.ads.n;
import com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.R;
import com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.Splash1;
import com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.NetworkChecker;

import java.util.ArrayList;
import java.util.List;

public class WeekByWeekMain extends AppCompatActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Stays null unless the network check passes and Splash1.facebookBannerId is non-null, which
     * is why onDestroy checks it before calling destroy.
     */
    private i adView;
    /**
     * Indexed by tab position, so this order must match the order of the addFragment calls:
     * dashboard, woman, baby.
     */
    private int[] tabIcons = {
            R.drawable.dashboard,
            R.drawable.woman,
            R.drawable.baby
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Runs after finish, so the request starts while the activity is closing; it does nothing
        // when no interstitial id is set.
        showInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_week_by_week_main13);

        // getSupportActionBar is used without a null check, so the activity's theme must provide
        // an action bar.
        getSupportActionBar().setTitle("13 Week Pregnant");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The view is created only when there is a network and a banner id; otherwise the admob
        // container stays empty.
        if (NetworkChecker.isNetworkAvailable(this)) {
            String facebookBannerId = Splash1.facebookBannerId;
            if (facebookBannerId != null) {
                // The new view goes into the RelativeLayout with id admob, so
                // activity_week_by_week_main13 must contain that view.
                adView = new i(this, facebookBannerId, h.c);
                ((RelativeLayout) this.findViewById(R.id.admob)).addView(adView);
                adView.a();
            }
        }
        this.viewPager = (ViewPager) this.findViewById(R.id.viewpager);
        // The adapter has to be in place before setupWithViewPager, because the tab bar builds its
        // tabs from the adapter's pages.
        setupViewPager(this.viewPager);
        this.tabLayout = (TabLayout) this.findViewById(R.id.tabs);
        this.tabLayout.setupWithViewPager(this.viewPager);
        // Called last: getTabAt returns null until setupWithViewPager has created the tabs.
        setupTabIcons();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, not only the up arrow, ends in onBackPressed; the superclass result is
        // still returned.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(f());
        // The call order fixes the positions as 0, 1 and 2, and the empty titles leave the tab
        // text blank.
        adapter.addFragment(new DashboardFragment(), "");
        adapter.addFragment(new WomanFragment(), "");
        adapter.addFragment(new BabyFragment(), "");
        viewPager.setAdapter(adapter);
    }

    private void setupTabIcons() {
        // The fixed indices assume exactly three pages; with fewer pages getTabAt would return
        // null, and a fourth tab would get no icon.
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
    }

    /**
     * addFragment appends to both lists together, so titles.get(i) labels fragments.get(i);
     * getCount reads only the fragment list.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }
    }

    private void showInterstitialAd() {
        // Read when back is pressed, not in onCreate, so the value current at that moment is used.
        String facebookInterstitialId = Splash1.facebookInterstitialId;
        if (facebookInterstitialId != null) {
            final l interstitialAd = new l(this, facebookInterstitialId);
            // The callback below shows the ad, the error and closing (e) callbacks destroy it, and
            // the others are left empty.
            interstitialAd.a(new n() {

                @Override
                public void e(b ad) {
                    interstitialAd.destroy();
                }

                @Override
                public void a(b ad, d adError) {
                    interstitialAd.destroy();
                }

                @Override
                public void b(b ad) {
                }

                @Override
                public void c(b ad) {
                }

                @Override
                public void d(b ad) {
                }

                // Shows the interstitial once it has loaded
                @Override
                public void a(b ad) {
                    interstitialAd.b();
                }
            });
            interstitialAd.a();
        }
    }
}
