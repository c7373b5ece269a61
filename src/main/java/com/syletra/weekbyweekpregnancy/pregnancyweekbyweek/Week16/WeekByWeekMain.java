/*
 * Shows one pregnancy week as a swipeable pager of three fragments (dashboard, woman, baby),
 * linked to a tab strip that shows only icons. onCreate sets the week-16 layout and title and adds
 * a banner view only when NetworkChecker reports a network and Splash1 holds a banner id. It then
 * builds the adapter, links the tabs to the pager and sets their icons, and that order is
 * required. On back, showInterstitialAd builds an l object from Splash1's interstitial id, and
 * onDestroy destroys the banner if one was made.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.Week16;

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
     * Set only in onCreate and only when the banner condition holds, so it stays null otherwise.
     */
    private i adView;
    /**
     * Indexed by tab position, so the order here has to match the order of addFragment calls in
     * setupViewPager: dashboard, woman, baby.
     */
    private int[] tabIcons = {
            R.drawable.dashboard,
            R.drawable.woman,
            R.drawable.baby
    };

    /**
     * Keeps fragments and titles in two parallel lists filled together by addFragment, so index n
     * in one always matches index n in the other, and getCount follows the fragment list.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance added earlier instead of creating one. A position outside 0 to
            // getCount() minus 1 throws IndexOutOfBoundsException from the list.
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
            // Every title added in setupViewPager is an empty string, so the tabs that
            // setupWithViewPager builds from these titles show only the icons from setupTabIcons.
            return this.titles.get(position);
        }
    }



    //view that show when click back button
    private void showInterstitialAd() {
        // When Splash1 holds no interstitial id, the method returns without creating anything.
        if (Splash1.facebookInterstitialId != null) {
            // Declared final so that the anonymous listener below can call b() and destroy() on
            // this same instance.
            final l interstitialAd = new l(this, Splash1.facebookInterstitialId);
            // Create listeners for the Interstitial Ad
            n interstitialAdListener = new n() {
                // In a, the listener calls b() on the captured object, and onError and e destroy
                // it. The b, c and d callbacks are left empty.
                @Override
                public void a(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    interstitialAd.b();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    interstitialAd.destroy();
                }

                @Override
                public void b(Ad ad) {
                }

                @Override
                public void c(Ad ad) {
                }

                @Override
                public void d(Ad ad) {
                }

                @Override
                public void e(Ad ad) {
                    interstitialAd.destroy();
                }
            };
            interstitialAd.setAdListener(interstitialAdListener);
            interstitialAd.a();
        }
    }

    @Override
    public void onBackPressed() {
        // The base back handling and finish() run first, and showInterstitialAd still runs
        // afterwards with this finishing activity as the context for the new object.
        super.onBackPressed();
        finish();
        showInterstitialAd();

    }

    @Override
    protected void onDestroy() {
        // adView is null when onCreate skipped the banner, so it is destroyed only if it was made,
        // and this happens before the base onDestroy runs.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This layout must provide R.id.admob, R.id.viewpager and R.id.tabs, because each one is
        // looked up by id and cast below.
        setContentView(R.layout.activity_week_by_week_main16);

        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("16 Week Pregnant");
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Both conditions must hold. Otherwise no banner is created, adView stays null and the
        // admob container is left empty.
        if (NetworkChecker.isNetworkAvailable(this) && Splash1.facebookBannerId != null) {

            adView = new i(this, Splash1.facebookBannerId, AdSize.c);

            // Find the Ad Container
            RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.admob);

            // Add the ad view to your activity layout
            adContainer.addView(adView);

            // Request an ad
            adView.a();



        }

        // The adapter must be set before setupWithViewPager, which makes one tab per adapter page,
        // and setupTabIcons then relies on those tabs already existing.
        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(this.viewPager);
        this.tabLayout = (TabLayout) findViewById(R.id.tabs);
        this.tabLayout.setupWithViewPager(this.viewPager);
        setupTabIcons();
    }

    private void setupViewPager(ViewPager viewPager) {
        // The order of the addFragment calls fixes the page order, and therefore which entry of
        // tabIcons each page gets.
        WeekByWeekMain.TabPagerAdapter adapter = new WeekByWeekMain.TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new DashboardFragment(), "");
        adapter.addFragment(new WomanFragment(), "");
        adapter.addFragment(new BabyFragment(), "");
        viewPager.setAdapter(adapter);
    }

    private void setupTabIcons() {
        // getTabAt returns null for an index beyond the tab count, so these three calls need the
        // adapter to have supplied at least three pages.
        this.tabLayout.getTabAt(0).setIcon(this.tabIcons[0]);
        this.tabLayout.getTabAt(1).setIcon(this.tabIcons[1]);
        this.tabLayout.getTabAt(2).setIcon(this.tabIcons[2]);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, not only the home arrow enabled in onCreate, is handled as a back press
        // before the base method is called.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

}
