/*
 * Activity for one pregnancy week: it sets the action bar title and up arrow, adds a banner of
 * type i when the network is reachable and Splash1 holds a banner id, then fills a ViewPager with
 * three fragment pages and links it to a TabLayout with icons. adView is kept so onDestroy can
 * release it. Leaving by back or through any menu item finishes the activity and may request an
 * interstitial of type l.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.Week5;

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
import com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.R;
import com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.Splash1;
import com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.NetworkChecker;

import java.util.ArrayList;
import java.util.List;

public class WeekByWeekMain extends AppCompatActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private i adView;
    /**
     * Indexed by tab position, so the order here must match the order setupViewPager adds pages:
     * dashboard, woman, baby.
     */
    private int[] tabIcons = {
            R.drawable.dashboard,
            R.drawable.woman,
            R.drawable.baby
    };


    /**
     * Adds the pages in display order with empty titles, so tabs show only the icons set later;
     * f() provides the FragmentManager the adapter constructor takes.
     */
    private void setupViewPager(ViewPager viewPager) {
        WeekPagerAdapter adapter = new WeekPagerAdapter(f());
        adapter.addFragment(new DashboardFragment(), "");
        adapter.addFragment(new WomanFragment(), "");
        adapter.addFragment(new BabyFragment(), "");
        viewPager.setAdapter(adapter);
    }

    private void setupTabIcons() {

        // getTabAt gives null for an index past the tab count, so these calls rely on exactly
        // three pages having been added.
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
    }

    /**
     * Pages and titles live in two parallel lists with shared indexes; addFragment appends to
     * both, keeping them equal in length so getCount can use either.
     */
    class WeekPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public WeekPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        // Fragment shown at the given position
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

        // Title of the page at the given position
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }


    private void showInterstitialAd() {
        // Does nothing when no interstitial id is set. The listener's a(ad) callback shows the
        // ad, its error and closing (e) callbacks destroy it, and the other three are empty.
        if (Splash1.facebookInterstitialId != null) {

            // Each call builds a new instance that no field keeps; only the listener refers to it,
            // and the listener destroys it on error or close.
            final l interstitialAd = new l(this, Splash1.facebookInterstitialId);

            interstitialAd.a(new n() {
                @Override
                public void a(com.facebook.ads.b ad) {
                    // Show the ad when it's done loading.
                    interstitialAd.b();
                }

                @Override
                public void b(com.facebook.ads.b ad) {
                }

                @Override
                public void a(com.facebook.ads.b ad, d adError) {
                    interstitialAd.destroy();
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
            // The listener is set before this call, so its callbacks are in place once the request
            // starts.
            interstitialAd.a();
        }

    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        showInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        // adView is null when create time had no network or no banner id, so the check guards
        // destroy.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_week_by_week_main5);

        getSupportActionBar().setTitle("5 Week Pregnant");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Requires both network access and a banner id; otherwise adView stays null and nothing
        // goes into the admob container.
        if (NetworkChecker.isNetworkAvailable(this)) {
            if (Splash1.facebookBannerId != null) {


                adView = new i(this, Splash1.facebookBannerId, h.c);
                RelativeLayout linearLayout = (RelativeLayout) findViewById(R.id.admob);
                linearLayout.addView(adView);
                adView.a();
            }
        }


        // The adapter must be set before setupWithViewPager, which builds tabs from it, and icons
        // can only be applied after those tabs exist.
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();
    }

    public boolean onOptionsItemSelected(MenuItem item) {

        // Any menu item, not just the up arrow, is routed to back, so each selection finishes the
        // activity and requests an interstitial.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }


}
