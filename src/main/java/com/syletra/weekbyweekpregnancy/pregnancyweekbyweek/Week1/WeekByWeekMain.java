/*
 * Shows the "1 Week Pregnant" screen, built from activity_week_by_week_main1: a pager of three
 * fragments (dashboard, woman, baby) with icon-only tabs, an optional banner, and an interstitial
 * requested on leaving. onCreate sets the layout and title, adds the banner only when online with
 * a banner id from Splash1, then fills the pager through FragmentsAdapter and binds the tab strip
 * to it. Both back and any action-bar item run onBackPressed, which finishes the activity and then
 * requests the interstitial; onDestroy releases the banner if one was made.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.Week1;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.NetworkChecker;
import com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.R;
import com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.Splash1;

import java.util.ArrayList;
import java.util.List;

public class WeekByWeekMain extends AppCompatActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private AdView adView;
    /**
     * Icon ids indexed by tab position, so entry 0 goes to the first page added in setupViewPager
     * (dashboard), 1 to woman and 2 to baby; reordering one list without the other mismatches the
     * icons.
     */
    private int[] tabIcons = {
            R.drawable.dashboard,
            R.drawable.woman,
            R.drawable.baby
    };

    /**
     * Pages are added in the order dashboard, woman, baby, which fixes their positions at 0, 1 and
     * 2; each title is empty, so the tabs built from this adapter carry no text, only the icons
     * set later.
     */
    private void setupViewPager(ViewPager viewPager) {
        FragmentsAdapter adapter = new FragmentsAdapter(getSupportFragmentManager());
        adapter.addFragment(new DashboardFragment(), "");
        adapter.addFragment(new WomanFragment(), "");
        adapter.addFragment(new BabyFragment(), "");
        viewPager.setAdapter(adapter);
    }

    /**
     * Must run after setupWithViewPager, which creates the tabs from the adapter; getTabAt returns
     * null for a missing position, so this relies on at least the three pages added in
     * setupViewPager.
     */
    private void setTabIcons() {
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
    }

    /**
     * Default back handling runs first, then finish() ends this activity, and only afterwards is
     * an interstitial requested with this finishing activity as its context.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        showInterstitialAd();
    }

    /**
     * Does nothing when no interstitial id is set. A new ad is built on every call, and a load
     * error or the ad's closing destroys it.
     */
    private void showInterstitialAd(){
        if (Splash1.facebookInterstitialId != null) {
            // Declared final so the anonymous listener below can reach it and call destroy on it
            // from its callbacks.
            final InterstitialAd interstitialAd = new InterstitialAd(WeekByWeekMain.this, Splash1.facebookInterstitialId);
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void e(Ad ad) {
                    interstitialAd.destroy();
                }

                // Show the ad as soon as it has loaded
                @Override
                public void a(Ad ad) {
                    interstitialAd.b();
                }

                @Override
                public void b(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    interstitialAd.destroy();
                }

                @Override
                public void c(Ad ad) {

                }

                @Override
                public void d(Ad ad) {

                }
            });
            interstitialAd.a();

        }
    }

    /**
     * adView stays null when onCreate skipped the banner (offline or no banner id), hence the
     * check; the banner is released before the superclass teardown.
     */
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
        setContentView(R.layout.activity_week_by_week_main1);
        // Requires a theme that supplies an action bar; the up arrow enabled next is delivered to
        // onOptionsItemSelected.
        getSupportActionBar().setTitle("1 Week Pregnant");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The banner is made only when NetworkChecker reports a connection and Splash1 holds a
        // banner id; the layout must give R.id.admob as a RelativeLayout for the cast to succeed.
        if (NetworkChecker.isConnected(WeekByWeekMain.this)) {
            if (Splash1.facebookBannerId != null) {
                adView = new AdView(WeekByWeekMain.this, Splash1.facebookBannerId, AdSize.c);
                RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.admob);
                relativeLayout.addView(adView);
                adView.a();

            }
        }
        // The adapter must be attached before setupWithViewPager so TabLayout builds one tab per
        // page, and setTabIcons must come after that.
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        setTabIcons();


    }

    /**
     * Holds pages and titles in two parallel lists that addFragment keeps the same length, so
     * index i of each belongs to page i. FragmentPagerAdapter calls getItem only for a position
     * whose fragment its manager does not already hold.
     */
    class FragmentsAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();


        public FragmentsAdapter(FragmentManager fm) {
            super(fm);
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

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

    }

    /**
     * Every action-bar item, the up arrow included, is treated as back, so this finishes the
     * activity and requests the interstitial before the default handling runs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
