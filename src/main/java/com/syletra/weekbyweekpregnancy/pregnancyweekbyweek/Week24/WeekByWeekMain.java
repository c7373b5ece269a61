/*
 * Shows week 24 as a ViewPager of dashboard, woman and baby fragments with icon-only tabs. When
 * NetworkChecker reports a connection and Splash1.facebookBannerId is set, it also adds an i view
 * to the admob container. onCreate sets the content view first, then the pager adapter, then links
 * the tabs and sets their icons. Back, or any menu item, finishes the activity and then starts an
 * l built from Splash1.facebookInterstitialId.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.Week24;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.RelativeLayout;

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

/**
 * Week by Week Main Activity
 */

public class WeekByWeekMain extends AppCompatActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Stays null when offline or without a banner id, which is why onDestroy checks it before
     * calling destroy().
     */
    private i adView;
    /**
     * Entry n is the icon for tab n, so this order must match the fragment order in
     * setupViewPager.
     */
    private int[] tabIcons = {
            R.drawable.dashboard,
            R.drawable.woman,
            R.drawable.baby
    };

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


        setContentView(R.layout.activity_week_by_week_main24);

        getSupportActionBar().setTitle("24 Week Pregnant");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //action arrow

        if(NetworkChecker.isConnected(this)) {
            if(Splash1.facebookBannerId != null) {
                adView = new i(this, Splash1.facebookBannerId, h.c);
                RelativeLayout bannerContainer = (RelativeLayout) findViewById(R.id.admob);
                bannerContainer.addView(adView);
                adView.a();
            }
        }

        // Order matters: setupWithViewPager builds one tab per adapter page, so the adapter must
        // be set first and the icons set after.
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();

    }

    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(f());

        // Empty titles leave the tabs showing only the icons from setupTabIcons.
        adapter.addFragment(new DashboardFragment(),"");
        adapter.addFragment(new WomanFragment(),"");
        adapter.addFragment(new BabyFragment(),"");

        viewPager.setAdapter(adapter);
    }

    private void setupTabIcons() {
        // Assumes three tabs; with fewer pages getTabAt returns null and setIcon throws.
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
    }
    class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * Parallel to titles: addFragment appends to both, so index n in one list matches index n
         * in the other.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
        @Override
        public int getCount() {
            return fragments.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, including the home arrow enabled in onCreate, goes through onBackPressed.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The activity is finished before the l is built, and that l still uses this activity as
        // its context.
        super.onBackPressed();
        finish();

        showInterstitialAd();
    }

    private void showInterstitialAd() {

        if(Splash1.facebookInterstitialId != null) {
            // Final so the anonymous listener can call b() and destroy() on it.
            final l interstitialAd = new l(this, Splash1.facebookInterstitialId);
            interstitialAd.a(new n() {
                @Override
                public void a(com.facebook.ads.b ad) {
                    interstitialAd.b();
                }
                @Override
                public void a(com.facebook.ads.b ad, d adError) {
                    interstitialAd.destroy();
                }
                @Override
                public void b(com.facebook.ads.b ad) {

                }
                @Override
                public void c(com.facebook.ads.b ad) {

                }

                @Override
                public void d(com.facebook.ads.b ad) {

                }

                @Override
                public void e(com.facebook.ads.b ad) {
                    interstitialAd.destroy();
                }
            });

            // a() is called only after the listener has been attached.
            interstitialAd.a();
        }
    }
}
