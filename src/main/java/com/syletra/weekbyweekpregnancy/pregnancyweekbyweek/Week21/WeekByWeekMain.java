/*
 * Shows pregnancy week 21 as a three-page pager of dashboard, woman and baby fragments whose tabs
 * carry icons and no text. onCreate sets the layout and action bar, may add a banner object into
 * the admob container, then builds the adapter and binds the tab strip to it. Leaving by back or
 * by any options item runs onBackPressed, which finishes the activity and then requests an
 * interstitial. adView is kept as a field so onDestroy can release it.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.Week21;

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

    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Stays null unless onCreate found a network and a non-null banner id, which is why onDestroy
     * checks it.
     */
    private i adView;
    private int[] tabIcons = {
            R.drawable.dashboard,
            R.drawable.woman,
            R.drawable.baby
    };

    /**
     * Pages go in dashboard, woman, baby order so positions 0 to 2 line up with tabIcons; the
     * empty titles leave the tabs without text.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(f());
        adapter.addFragment(new DashboardFragment(), "");
        adapter.addFragment(new WomanFragment(), "");
        adapter.addFragment(new BabyFragment(), "");
        viewPager.setAdapter(adapter);
    }

    /**
     * Must run after setupWithViewPager, since the tabs only exist once the adapter is bound; with
     * fewer than three pages getTabAt returns null and this throws.
     */
    private void setupTabIcons() {
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);


    }

    /**
     * fragments and titles are parallel lists filled only through addFragment, so one position
     * indexes both.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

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

    /**
     * Does nothing when Splash1.facebookInterstitialId is null; otherwise the listener is attached
     * before a() is called.
     */
    private void showFacebookInterstitial() {
        if (Splash1.facebookInterstitialId != null) {
            final l interstitialAd = new l(this, Splash1.facebookInterstitialId);
            // The one-argument a calls b() on the same object, the two-argument a and e call
            // destroy(), and b, c and d do nothing.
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
            interstitialAd.a();
        }
    }

    @Override
    public void onBackPressed() {
        // Order is super.onBackPressed(), then finish(), then the interstitial request, which
        // still uses this activity as its context.
        super.onBackPressed();
        finish();
        showFacebookInterstitial();
    }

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
        // setContentView must come before every findViewById below; getSupportActionBar() is used
        // without a null check, so the theme must provide an action bar.
        setContentView(R.layout.activity_week_by_week_main21);
        getSupportActionBar().setTitle("21 Week Pregnant");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The banner is built only when there is a network and Splash1 holds a banner id;
        // otherwise the admob container stays empty.
        if (NetworkChecker.isNetworkAvailable(this)) {
            if (Splash1.facebookBannerId != null) {
                adView = new i(this, Splash1.facebookBannerId, h.c);
                ((RelativeLayout) findViewById(R.id.admob)).addView(adView);
                adView.a();
            }
        }

        // The adapter is set first because setupWithViewPager builds one tab per adapter page.
        viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();

    }

    /**
     * Every item, not only the up arrow, triggers onBackPressed, and the item is still passed to
     * the superclass afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();

        return super.onOptionsItemSelected(item);
    }


}
