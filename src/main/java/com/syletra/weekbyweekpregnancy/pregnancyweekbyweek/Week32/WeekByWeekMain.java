/*
 * Builds the week 32 screen: layout, action bar title with an up arrow, an optional banner view
 * and a three-page pager whose tabs show icons instead of text. onCreate runs setup in a fixed
 * order: adapter on the pager, tab layout bound to that pager, then icons on the tabs it created.
 * Leaving through back or any menu item finishes the activity and then may start an interstitial
 * request.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.Week32;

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


    /**
     * Indexed by tab position, so entries 0 to 2 must stay in step with the dashboard, woman and
     * baby pages added in setupViewPager.
     */
    private int[] tabIcons = {
            R.drawable.dashboard,
            R.drawable.woman,
            R.drawable.baby
    };
    private ViewPager viewPager;

    private TabLayout tabLayout;
    /**
     * Stays null unless onCreate saw a connection and a banner id, which is why onDestroy checks
     * it.
     */
    private i adView;

    private void setupViewPager(ViewPager viewPager) {
        // The value from f() is handed over as the adapter's FragmentManager; the order of
        // addFragment calls fixes positions 0 to 2, and the empty titles leave the tabs icon-only.
        WeekPagerAdapter adapter = new WeekPagerAdapter(f());
        adapter.addFragment(new Week32DashboardFragment(), "");
        adapter.addFragment(new Week32WomanFragment(), "");
        adapter.addFragment(new Week32BabyFragment(), "");
        viewPager.setAdapter(adapter);
    }

    private void setupTabIcons() {
        // Relies on setupWithViewPager having made one tab per page; with fewer than three pages
        // getTabAt returns null and this throws.
        this.tabLayout.getTabAt(0).setIcon(this.tabIcons[0]);
        this.tabLayout.getTabAt(1).setIcon(this.tabIcons[1]);
        this.tabLayout.getTabAt(2).setIcon(this.tabIcons[2]);
    }

    private void showInterstitialAd() {
        // Skipped entirely when the id is null. The listener is attached before a() is called;
        // callback e and the two-argument a both call destroy(), while the one-argument a calls
        // b().
        if (Splash1.facebookInterstitialId != null) {
            final l interstitialAd = new l(this, Splash1.facebookInterstitialId);
            interstitialAd.a(new n() {
                public void e(b ad) {
                    interstitialAd.destroy();
                }

                public void d(b ad) {
                }

                public void c(b ad) {
                }

                public void b(b ad) {
                }

                public void a(b ad, d adError) {
                    interstitialAd.destroy();
                }

                public void a(b ad) {
                    interstitialAd.b();
                }
            });
            interstitialAd.a();
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
        showInterstitialAd();
    }

    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, since each findViewById below, R.id.admob included, reads from this
        // layout.
        setContentView(R.layout.activity_week_by_week_main32);
        getSupportActionBar().setTitle("32 Week Pregnant");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (NetworkChecker.isConnected(this) && Splash1.facebookBannerId != null) {
            adView = new i(this, Splash1.facebookBannerId, h.c);
            ((RelativeLayout) findViewById(R.id.admob)).addView(adView);
            adView.a();
        }
        this.viewPager = findViewById(R.id.viewpager);
        setupViewPager(this.viewPager);
        this.tabLayout = findViewById(R.id.tabs);
        this.tabLayout.setupWithViewPager(this.viewPager);
        setupTabIcons();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, the up arrow included, is handled as a back press.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Holds fragments and titles as parallel lists that addFragment grows together, so one
     * position indexes both; a position at or past getCount throws IndexOutOfBoundsException.
     */
    class WeekPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public WeekPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }

        public int getCount() {
            return this.fragments.size();
        }

        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }
    }
}
