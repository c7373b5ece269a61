/*
 * Robolectric tests for the week list and the week screens it opens: titles, tabs, first page,
 * banner, tab taps and the up arrow. weekList reaches MainActivity through the splash flow with
 * group 2 switched off, and open clicks a row and builds the activity that click started. A row
 * maps to a week through MainActivity.WEEKS, so row 2 is week 4 and row 27 is week 31.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WeekScreensTest {
    /**
     * The expected top icons of the three tabs, in tab order.
     */
    private static final int[] ICONS = {R.drawable.dashboard, R.drawable.woman, R.drawable.baby};

    @Before
    public void setUp() throws Exception {
        Screens.freshStart();
    }

    /** The week list, reached as the splash flow reaches it. */
    private static MainActivity weekList() {
        Splash1 splash = Screens.launch().get();
        // Cleared after launch, overriding the fetched flag, so the slide goes straight to
        // MainActivity.
        Splash1.hasGroup2Banners = false;
        Screens.slide(splash.slideToAct);
        return (MainActivity) Screens.next(splash);
    }

    private static Activity open(MainActivity list, int row) {
        shadowOf((ListView) list.findViewById(R.id.week_list)).performItemClick(row);
        return Screens.next(list);
    }

    private static Fragment pageFragment(Activity week, int page) {
        ViewPager pager = week.findViewById(R.id.viewpager);
        // Finds the fragment by the id of the pager's child view at that index.
        return week.getFragmentManager().findFragmentById(pager.getChildAt(page).getId());
    }

    @Test
    public void choosingAWeekOpensThatWeeksScreen() {
        MainActivity list = weekList();
        assertEquals("1 Week Pregnant", ((ListView) list.findViewById(R.id.week_list)).getItemAtPosition(0));
        assertEquals(com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.Week4.WeekByWeekMain.class,
                open(list, 2).getClass());
        assertEquals(com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.Week31.WeekByWeekMain.class,
                open(list, 27).getClass());
    }

    @Test
    public void everyWeekScreenShowsItsTitleTabsFirstPageAndBanner() {
        MainActivity list = weekList();
        ListView rows = list.findViewById(R.id.week_list);
        // One row for each of the 36 WEEKS entries.
        assertEquals(36, rows.getCount());
        for (int row = 0; row < rows.getCount(); row++) {
            Activity week = open(list, row);
            // The greedy pattern removes everything up to the last ".Week", leaving the week
            // number.
            String number = week.getClass().getPackage().getName().replaceAll(".*\\.Week", "");
            ActionBar bar = week.getActionBar();
            assertEquals(number + " Week Pregnant", bar.getTitle().toString());
            assertEquals(rows.getItemAtPosition(row), bar.getTitle().toString());
            assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            ViewGroup tabs = week.findViewById(R.id.tabs);
            assertEquals(3, tabs.getChildCount());
            for (int i = 0; i < 3; i++) {
                // Index 1 of getCompoundDrawables is the top drawable.
                Drawable icon = ((TextView) tabs.getChildAt(i)).getCompoundDrawables()[1];
                assertEquals(ICONS[i], shadowOf(icon).getCreatedFromResId());
            }
            ViewPager pager = week.findViewById(R.id.viewpager);
            assertEquals(3, pager.getChildCount());
            Fragment first = pageFragment(week, 0);
            // Each first-page fragment is expected to sit in the same WeekN package as its
            // activity.
            assertEquals(week.getClass().getPackage(), first.getClass().getPackage());
            assertTrue(first.getClass().getSimpleName().endsWith("DashboardFragment"));
            assertTrue(first.getView().isShown());
            // Only the current page is expected to show, so page 1 is GONE.
            assertEquals(View.GONE, pager.getChildAt(1).getVisibility());
            ViewGroup admob = week.findViewById(R.id.admob);
            assertEquals(1, admob.getChildCount());
            assertTrue(admob.getChildAt(0) instanceof AdView);
        }
    }

    @Test
    public void offlineAWeekShowsNoBanner() {
        MainActivity list = weekList();
        // Going offline after the list is up affects only the week screen (row 10 is week 12),
        // which is expected to leave its banner holder empty.
        SplashTest.goOffline();
        Activity week = open(list, 10);
        assertEquals(0, ((ViewGroup) week.findViewById(R.id.admob)).getChildCount());
    }

    @Test
    public void aTabTapShowsItsPage() {
        // Row 5 is week 7, and tab 2 is the third tab, the baby page.
        Activity week = open(weekList(), 5);
        ViewGroup tabs = week.findViewById(R.id.tabs);
        tabs.getChildAt(2).performClick();
        Fragment baby = pageFragment(week, 2);
        assertTrue(baby.getClass().getSimpleName().endsWith("BabyFragment"));
        assertTrue(baby.getView().isShown());
        assertEquals(View.GONE, ((ViewPager) week.findViewById(R.id.viewpager)).getChildAt(0).getVisibility());
    }

    @Test
    public void theUpArrowClosesTheScreenAndRequestsAnInterstitial() {
        // Row 30 is week 37.
        Activity week = open(weekList(), 30);
        // android.R.id.home is the menu item id of the up arrow.
        shadowOf(week).clickMenuItem(android.R.id.home);
        assertTrue(week.isFinishing());
        Screens.idle(Duration.ofMillis(100));
        assertTrue(Screens.interstitialShown());
    }
}
