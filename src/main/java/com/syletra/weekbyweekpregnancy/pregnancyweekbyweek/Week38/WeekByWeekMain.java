/*
 * Shows the week 38 screen as three swipeable fragment pages (dashboard, woman, baby) under a tab
 * bar that has icons and no text. onCreate sets the layout and action bar, may add a view built
 * from Splash1.facebookBannerId to the admob container, and then builds the pager and its tabs.
 * The adView field links onCreate to onDestroy, which destroys it. The back button and every
 * action bar item both go through onBackPressed, which finishes the activity and then calls
 * showInterstitialAd.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.Week38;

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
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Stays null unless both checks in onCreate pass, which is why onDestroy checks for null.
     */
    private i adView;


    /**
     * Index k is the icon for tab k, so this order must match the order in which setupViewPager
     * adds pages.
     */
    private int[] tabIcons = {
            R.drawable.dashboard,
            R.drawable.woman,
            R.drawable.baby
    };

    /**
     * The titles are empty, so the tabs show only the icons that setupTabIcons sets.
     */
    private void setupViewPager(ViewPager viewPager) {
        SectionsPagerAdapter adapter = new SectionsPagerAdapter(f());
        adapter.addFragment(new DashboardFragment(), "");
        adapter.addFragment(new  WomanFragment(), "");
        adapter.addFragment(new  BabyFragment(), "");
        viewPager.setAdapter(adapter);
    }

    /**
     * getTabAt returns null for a missing index, so the adapter must hold at least three pages and
     * setupWithViewPager must run first.
     */
    private void setupTabIcons() {
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);

    }

    private void showInterstitialAd() {

        if (Splash1.facebookInterstitialId != null) {
            // Declared final so the anonymous listener below can refer to it; each call creates a
            // new instance.
            final l interstitialAd = new l(this, Splash1.facebookInterstitialId);
            // Callback e and the two-argument a destroy the object, the one-argument a calls its b
            // method, and the other callbacks do nothing.
            interstitialAd.a(new n() {
                @Override
                public void e(b ad) {
                    interstitialAd.destroy();
                }

                @Override
                public void d(b ad) {

                }

                @Override
                public void c(b ad) {

                }

                @Override
                public void a(b ad) {
                    interstitialAd.b();

                }

                @Override
                public void a(b ad, d adError) {
                    interstitialAd.destroy();
                }

                @Override
                public void b(b ad) {

                }
            });
            interstitialAd.a();
        }

    }

    /**
     * The interstitial is requested only after finish has been called on this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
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
     * setContentView must come before each findViewById, and the adapter must be set before
     * setupWithViewPager creates the tabs that setupTabIcons indexes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.R.layout.activity_week_by_week_main38);

        getSupportActionBar().setTitle("38 Week Pregnant");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // If either check fails, adView stays null and the admob container stays empty.
        if (NetworkChecker.isNetworkAvailable(this)){
            if(Splash1.facebookBannerId!=null){
                adView = new i(this,Splash1.facebookBannerId, h.c);

                RelativeLayout adMob = findViewById(R.id.admob);
                adMob.addView(adView);

                adView.a();

            }
        }

        viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        setupTabIcons();
    }


    /**
     * Keeps two parallel lists. addFragment appends to both, so index k in each refers to the same
     * page, and getItem returns the stored instance instead of building a new one.
     */
    class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title){
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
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

    /**
     * Every item, including the home-as-up arrow, leaves through onBackPressed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }



}
