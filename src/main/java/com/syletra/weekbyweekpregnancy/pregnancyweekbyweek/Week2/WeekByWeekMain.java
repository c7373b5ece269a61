/*
 * Shows the week 2 screen as a ViewPager of three pages (dashboard, woman, baby) with icon-only
 * tabs, plus an optional banner and an interstitial requested on leaving. onCreate sets up the
 * layout, action bar, banner, pager and then the tabs, in that order. Both ad paths read their ids
 * from static fields on Splash1 and are skipped when the id is null.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.Week2;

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

public class WeekByWeekMain extends AppCompatActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private i adView;

    /**
     * The order must match the addFragment order in setupViewPager: index 0 is the dashboard, 1
     * the woman page and 2 the baby page.
     */
    private int[] tabIcons = {
            R.drawable.dashboard,
            R.drawable.woman,
            R.drawable.baby
    };

    private void setupViewPager(ViewPager viewPager) {
        // Page positions follow the addFragment order, and the empty titles leave the tabs without
        // text, so only the icons identify them.
        PagerAdapter adapter = new PagerAdapter(f());
        adapter.addFragment(new DashboardFragment(), "");
        adapter.addFragment(new WomanFragment(), "");
        adapter.addFragment(new BabyFragment(), "");
        viewPager.setAdapter(adapter);
    }

    private void setupTabIcons() {
        // getTabAt returns null for a missing tab, so this must run after setupWithViewPager has
        // built the three tabs.
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
    }

    /**
     * Keeps fragments and titles in parallel lists; addFragment appends to both, so one position
     * indexes both.
     */
    class PagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public PagerAdapter(FragmentManager manager) {
            super(manager);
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

    private void showInterstitialAd(){
        if(Splash1.facebookInterstitialId!=null) {
            final l interstitialAd = new l(this, Splash1.facebookInterstitialId);
            // Callbacks b, c and d do nothing; the two-argument a and e both destroy the
            // interstitial.
            interstitialAd.a(new n() {
                @Override
                public void a(com.facebook.ads.b ad) {
                    // shown as soon as it has loaded
                    interstitialAd.b();

                }

                @Override
                public void b(com.facebook.ads.b ad) {

                }

                @Override
                public void a(com.facebook.ads.b ad, d error) {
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
            interstitialAd.a();
        }

    }


    @Override
    public void onBackPressed() {
        // The activity finishes before the interstitial is built, and the interstitial takes this
        // activity as its context.
        super.onBackPressed();
        finish();
        showInterstitialAd();

    }

    @Override
    protected void onDestroy() {
        // adView is null when onCreate skipped the banner.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_week_by_week_main2);
        getSupportActionBar().setTitle("2 Week Pregnant");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Needs both a connection and a banner id; otherwise adView stays null and the admob
        // container stays empty.
        if(NetworkChecker.isConnected(this)&&Splash1.facebookBannerId != null) {
            adView = new i(this, Splash1.facebookBannerId, h.c);
            RelativeLayout ll= (RelativeLayout)findViewById(R.id.admob);
            ll.addView(adView);
            adView.a();
        }

        viewPager= (ViewPager)findViewById(R.id.viewpager);
        // The adapter must be set before setupWithViewPager, which builds the tabs from its pages;
        // the icons come after that.
        setupViewPager(viewPager);

        tabLayout = (TabLayout)findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();



    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, the up arrow included, is handled as back, so the screen closes and the
        // interstitial is requested.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
