/*
 * Runs the week 26 screen: a titled action bar with an up arrow, and a pager of three fixed pages
 * with icon tabs. It adds an ad view only when NetworkChecker reports a connection and
 * Splash1.facebookBannerId is set. Back and every menu item go through onBackPressed, which
 * finishes the activity and then builds an interstitial from Splash1.facebookInterstitialId.
 * onDestroy releases the ad view if one was made.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.Week26;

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
import com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.NetworkChecker;
import com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.R;
import com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.Splash1;

import java.util.ArrayList;
import java.util.List;

public class WeekByWeekMain extends AppCompatActivity {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Stays null unless onCreate built it, so onDestroy must check it before destroying.
     */
    private i adView;
    /**
     * Indexed in the same order that setupViewPager adds pages: 0 is dashboard, 1 is woman and 2
     * is baby.
     */
    private int[] tabIcons = {
            R.drawable.dashboard,
            R.drawable.woman,
            R.drawable.baby
    };

    /**
     * Pages are added in tab order, and each gets an empty title, so the tabs show only the icons
     * set later.
     */
    private void setupViewPager(ViewPager viewPager) {
        WeekPagerAdapter adapter = new WeekPagerAdapter(f());
        adapter.addFragment(new DashboardFragment(), "");
        adapter.addFragment(new WomanFragment(), "");
        adapter.addFragment(new BabyFragment(), "");
        viewPager.setAdapter(adapter);
    }

    /**
     * Must run after tabLayout.setupWithViewPager, which makes one tab per page; with fewer than
     * three pages getTabAt returns null and this throws.
     */
    private void setupTabIcons() {
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
    }
    private void showInterstitialAd() {

        // With no interstitial id nothing is created, and leaving shows no ad.
        if (Splash1.facebookInterstitialId != null) {
            final l interstitialAd = new l(this, Splash1.facebookInterstitialId);
            // The one-argument a callback shows the ad; the error and closing (e) callbacks destroy
            // it, and the others are empty.
            interstitialAd.a(new n() {
                @Override
                public void a(b ad) {
                    interstitialAd.b();
                }

                @Override
                public void a(b ad, d error) {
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

                @Override
                public void e(b ad) {
                    interstitialAd.destroy();
                }
            });
            interstitialAd.a();
        }

    }

    /**
     * Holds parallel lists that addFragment grows together, so position p gives a page in
     * fragments and its title in titles.
     */
    class WeekPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public WeekPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * FragmentPagerAdapter calls this only when its FragmentManager has no fragment for
         * position yet, and only for 0 to getCount() minus 1.
         */
        @Override
        public Fragment getItem(int position) {


            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The interstitial is built after finish, with this finishing activity as its context.
        finish();
        showInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * setContentView must come first so that findViewById finds the ad container, pager and tabs.
     * The adapter must be set before the tabs are linked and given icons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_week_by_week_main26);
        getSupportActionBar().setTitle("26 Week Pregnant");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (NetworkChecker.isConnected(WeekByWeekMain.this)) {
            if (Splash1.facebookBannerId != null) {
                adView = new i(this, Splash1.facebookBannerId, h.c);
                RelativeLayout facebook = (RelativeLayout) findViewById(R.id.admob);
                facebook.addView(adView);
                adView.a();
            }
        }

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();
    }

    /**
     * Every item, including the up arrow turned on in onCreate, is handled as a back press, so it
     * also builds the interstitial.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

}
