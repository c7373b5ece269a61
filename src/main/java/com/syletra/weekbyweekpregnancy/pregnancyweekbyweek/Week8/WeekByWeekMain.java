/*
 * Shows the week 8 screen as three swipeable pages with icon tabs, an optional banner, and an
 * interstitial when the user leaves. onCreate sets the layout and title and may add the banner. It
 * then fills the ViewPager through PageAdapter and links the TabLayout, and only after that sets
 * the icons, because setupWithViewPager rebuilds the tabs. Back and every toolbar item end in
 * onBackPressed, and onDestroy releases the banner.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.Week8;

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
    private i bannerAd;

    /**
     * Icons in tab order: index k must match the k-th addFragment call, so 0 is dashboard, 1 woman
     * and 2 baby.
     */
    private int[] tabIcons = {
            R.drawable.dashboard,
            R.drawable.woman,
            R.drawable.baby

    };

    /**
     * The order of the calls here fixes the tab order. The titles are empty strings, so the tabs
     * built from getPageTitle carry no text and show only the icons set later.
     */
    private void setupViewPager(ViewPager viewPager) {
        PageAdapter adapter = new PageAdapter(f());
        adapter.addFragment(new DashboardFragment(), "");
        adapter.addFragment(new WomanFragment(), "");
        adapter.addFragment(new BabyFragment(), "");
        viewPager.setAdapter(adapter);
    }

    /**
     * Assumes exactly three tabs already exist. getTabAt returns null for a missing index, so a
     * page removed from setupViewPager would make this throw a NullPointerException.
     */
    private void setupTabIcons() {
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);


    }

    /**
     * Keeps fragments and titles as parallel lists, one entry per addFragment call, so position p
     * in both refers to the same page. All pages are added before setAdapter.
     */
    class PageAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new
                ArrayList<>();
        private final List<String> titles = new
                ArrayList<>();

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        // Fragment shown at the given page
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        // Number of pages
        @Override
        public int getCount() {
            return fragments.size();
        }

        // Title of the given page
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Returns at once when Splash1.facebookInterstitialId is null, and makes no network check. The
     * listener captures the final local and is registered before interstitialAd.a(). Its
     * one-argument a callback calls interstitialAd.b(), both the two-argument a callback and e
     * call destroy, and b, c and d are empty.
     */
    private void showInterstitialAd() {
        if (Splash1.facebookInterstitialId != null) {
            final l interstitialAd = new l(this, Splash1.facebookInterstitialId);
            interstitialAd.a(new n() {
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
     * super.onBackPressed runs first, then finish, then showInterstitialAd, so the ad is built
     * after finishing has been requested.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        showInterstitialAd();
    }

    /**
     * bannerAd is still null when onCreate skipped the banner (no network or no banner id), hence
     * the check.
     */
    @Override
    protected void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_week_by_week_main8);
        getSupportActionBar().setTitle("8 Week Pregnant");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The banner is created only when the network check passes and a banner id is set.
        // Otherwise the admob container stays empty.
        if (NetworkChecker.isNetworkAvailable(this)) {
            if (Splash1.facebookBannerId != null) {
                bannerAd = new i(this, Splash1.facebookBannerId, com.facebook.ads.h.c);
                RelativeLayout admob = (RelativeLayout) findViewById(R.id.admob);
                admob.addView(bannerAd);
                bannerAd.a();
            }
        }

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        setupTabIcons();

    }

    /**
     * Every menu item, including the up arrow enabled in onCreate, goes through onBackPressed and
     * so closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);

    }

}
