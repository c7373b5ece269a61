/*
 * Builds the screen for week 4, titled "4 Week Pregnant". onCreate sets the layout and action bar,
 * may add an adView to the admob container, then fills a ViewPager with this package's dashboard,
 * woman and baby fragments and links a TabLayout to it. The adView field is set only in onCreate
 * and released in onDestroy. The back key and every menu item both lead to finish() and then
 * showInterstitialAd. The pager must get its adapter before setupWithViewPager runs, and the tabs
 * must exist before setupTabIcons runs.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.Week4;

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

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Stays null unless onCreate found a network and a non-null Splash1.facebookBannerId;
     * onDestroy checks for null before releasing it.
     */
    private i adView;
    /**
     * Matched by index to the pages added in setupViewPager: 0 dashboard, 1 woman, 2 baby.
     */
    private int[] icons = {
            R.drawable.dashboard,
            R.drawable.woman,
            R.drawable.baby
    };

    /**
     * The order of addFragment calls fixes the tab order, so reordering pages means reordering
     * icons too. Titles are empty, so the icons are the only tab labels.
     */
    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(f());
        adapter.addFragment(new DashboardFragment(), "");
        adapter.addFragment(new WomanFragment(), "");
        adapter.addFragment(new BabyFragment(), "");
        viewPager.setAdapter(adapter);
    }

    private void setupTabIcons() {
        // Tabs 0 to 2 exist only once setupWithViewPager has built one tab per adapter page, so
        // this runs after it in onCreate.
        tabLayout.getTabAt(0).setIcon(icons[0]);
        tabLayout.getTabAt(1).setIcon(icons[1]);
        tabLayout.getTabAt(2).setIcon(icons[2]);

    }

    private void showInterstitialAd() {


        // With a null id, nothing is built and back just leaves the activity.
        if (Splash1.facebookInterstitialId != null) {
            // Declared final so the anonymous listener below can capture it. The
            // single-argument a callback shows it, the error and closing (e) callbacks destroy
            // it, and every other callback is empty.
            final l interstitialAd = new l(this, Splash1.facebookInterstitialId);
            interstitialAd.a(new n() {
                @Override
                public void a(b ad, d adError) {
                    interstitialAd.destroy();
                }
                @Override
                public void a(b ad) {
                    interstitialAd.b();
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
            // Runs only after the listener above is attached, so that listener's callbacks are the
            // ones wired to this object.
            interstitialAd.a();
        }

    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then finish(), then the ad request, which still passes
        // this activity as context.
        super.onBackPressed();
        finish();
        showInterstitialAd();

    }

    @Override
    protected void onDestroy() {
        // adView is null when onCreate skipped the ad block.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_week_by_week_main4);

        // getSupportActionBar returns null if the theme has no action bar, so the layout's theme
        // must supply one. The up arrow enabled here is handled by onOptionsItemSelected.
        getSupportActionBar().setTitle("4 Week Pregnant");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // adView is created only when NetworkChecker reports a connection and Splash1 holds a
        // non-null id; otherwise adView stays null and the admob container gets no child.
        boolean bannerDisplay = NetworkChecker.isNetworkAvailable(WeekByWeekMain.this);
        if (bannerDisplay){


            if (Splash1.facebookBannerId != null) {

                adView = new i(this, Splash1.facebookBannerId, h.c);

                // Find the Ad Container
                RelativeLayout adContainer = findViewById(R.id.admob);

// Add the ad view to your activity layout
                adContainer.addView(adView);

// Request an ad
                adView.a();
            }
        }
        // Runs whatever the ad block did, so the viewpager and tabs ids must exist in this layout.
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Creates one tab per adapter page, 3 here, so setupViewPager must run first.
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();
    }

    /**
     * Any selected item, not only the up arrow, calls onBackPressed, which finishes the activity
     * before the superclass sees the item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        // Handle item selection
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps pages and titles in two parallel lists; addFragment appends to both, so index n of
     * each belongs to the same tab. All pages are added before setAdapter, because no
     * notifyDataSetChanged call follows later additions.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the stored instance rather than a new one. Positions run from 0 to getCount() -
         * 1; any other index makes ArrayList.get throw.
         */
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
            // Returns the empty string stored by setupViewPager for each of positions 0 to 2.
            return titles.get(position);
        }
    }

}
