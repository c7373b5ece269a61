/*
 * Robolectric tests for the banner screens after Splash1: Splash2's coloured, self-scrolling grid
 * of group 2, then Splash3 and Splash4 with groups 3 and 4, and where each button leads depending
 * on which later groups arrived. Each test launches Splash1, moves on by sliding or clicking, and
 * builds the next activity from the intent the previous one started. Splash1's statics carry the
 * fetched groups, flags and colours across screens, so setUp and tearDown reset them around every
 * test.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BannerScreensTest {
    /**
     * Captured when the test instance is built, before any test swaps the array, so tearDown can
     * put back the original.
     */
    private final int[] gridColors = Splash1.gridColors;

    @Before
    public void setUp() throws Exception {
        // Clears the groups and flags kept in Splash1's statics, which outlive each activity and
        // each test.
        Screens.freshStart();
    }

    @After
    public void tearDown() {
        // Restores the colours, because a swapped static array would otherwise leak into later
        // tests.
        Splash1.gridColors = gridColors;
    }

    /**
     * The shared route to Splash2: launch, drag the slider, then build the activity that Splash1
     * started.
     */
    private static Splash2 splash2() {
        Splash1 splash = Screens.launch().get();
        Screens.slide(splash.slideToAct);
        return (Splash2) Screens.next(splash);
    }

    private static int color(View card) {
        // Cards are expected to have a plain ColorDrawable background; any other background makes
        // this cast throw.
        return ((ColorDrawable) card.getBackground()).getColor();
    }

    @Test
    public void splash2ShowsGroup2InColourWithANativeAdAndScrollsItself() throws Exception {
        Splash2 splash = splash2();
        assertEquals(View.VISIBLE, splash.moreAppLayout.getVisibility());
        assertEquals(Screens.dataNames(2), Screens.shownNames(splash.gridView));
        // Card i is expected to use gridColors[i] as its background and white text for its app
        // name.
        for (int i = 0; i < splash.gridView.getChildCount(); i++) {
            View card = splash.gridView.getChildAt(i);
            assertEquals(Splash1.gridColors[i], color(card));
            assertEquals(0xffffffff, ((TextView) card.findViewById(R.id.appname)).getCurrentTextColor());
        }
        ViewGroup nativeAd = splash.findViewById(R.id.native_ad_container);
        assertEquals("Ad", ((TextView) nativeAd.getChildAt(0)).getText().toString());
        // Five items: the strip steps every 2 s and reaches a card out of view by 4 s.
        assertEquals(0, splash.gridView.getScrollX());
        // Looper time is simulated, so five seconds pass at once and cover two steps.
        Screens.idle(Duration.ofSeconds(5));
        assertTrue(splash.gridView.getScrollX() > 0);
        splash.startButton.performClick();
        Screens.assertStarted(splash, Splash3.class);
        // The interstitial is posted, so it only appears after a short idle.
        Screens.idle(Duration.ofMillis(100));
        assertTrue(Screens.interstitialShown());
    }

    @Test
    public void splash2ColoursPastTheEndTakeTheSecondAndWithoutGroup3GoToMainActivity() {
        // Two colours for five cards: card 0 is expected to take the first colour and every later
        // card the second.
        Splash1.gridColors = new int[]{0xffff0000, 0xff00ff00};
        Splash1 splash1 = Screens.launch().get();
        // Set after launch so it overrides the value the fetch stored; the start button then skips
        // Splash3.
        Splash1.hasGroup3Banners = false;
        Screens.slide(splash1.slideToAct);
        Splash2 splash = (Splash2) Screens.next(splash1);
        assertEquals(0xffff0000, color(splash.gridView.getChildAt(0)));
        for (int i = 1; i < splash.gridView.getChildCount(); i++) {
            assertEquals(0xff00ff00, color(splash.gridView.getChildAt(i)));
        }
        splash.startButton.performClick();
        Screens.assertStarted(splash, MainActivity.class);
    }

    @Test
    public void backOnSplash2RequestsAnInterstitial() {
        Splash2 splash = splash2();
        // Back is expected to finish the screen and post an interstitial, which the 100 ms idle
        // lets appear.
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        Screens.idle(Duration.ofMillis(100));
        assertTrue(Screens.interstitialShown());
    }

    @Test
    public void leavingSplash2Or3StopsItsAutoScroll() {
        Splash1 splash1 = Screens.launch().get();
        Screens.slide(splash1.slideToAct);
        // Controllers are kept so each screen can be taken through pause, stop and destroy.
        ActivityController<Splash2> second = Screens.nextController(splash1);
        second.get().startButton.performClick();
        ActivityController<Splash3> third = Screens.nextController(second.get());
        Screens.StepCounter steps = new Screens.StepCounter(third.get());
        second.pause().stop().destroy();
        third.pause().stop().destroy();
        // Swapped in after destroy, so a scroll step still posted by either screen would land on
        // the counter; zero steps over 10 s shows both timers stopped.
        second.get().gridView = steps;
        third.get().recyclerView = steps;
        Screens.idle(Duration.ofSeconds(10));
        assertEquals(0, steps.steps);
    }

    @Test
    public void splash3ShowsGroup3AndLeadsToSplash4OrMainActivity() throws Exception {
        Splash2 splash2 = splash2();
        splash2.startButton.performClick();
        Splash3 splash = (Splash3) Screens.next(splash2);
        assertEquals(View.VISIBLE, splash.moreAppsLayout.getVisibility());
        assertEquals(Screens.dataNames(3), Screens.shownNames(splash.recyclerView));
        assertEquals("Ad", ((TextView) ((ViewGroup) splash.findViewById(R.id.native_ad_container)).getChildAt(0))
                .getText().toString());
        splash.continueButton.performClick();
        Screens.assertStarted(splash, Splash4.class);
        Splash1.hasGroup4Banners = false;
        // The same button is clicked twice, which shows the flag is read at click time: Splash4
        // while group 4 is present, MainActivity once hasGroup4Banners is cleared.
        splash.continueButton.performClick();
        Screens.assertStarted(splash, MainActivity.class);
    }

    @Test
    public void splash4ShowsGroup4AndLeadsToMainActivity() throws Exception {
        Splash2 splash2 = splash2();
        splash2.startButton.performClick();
        Splash3 splash3 = (Splash3) Screens.next(splash2);
        splash3.continueButton.performClick();
        Splash4 splash = (Splash4) Screens.next(splash3);
        assertEquals(View.VISIBLE, splash.moreAppsLayout.getVisibility());
        assertEquals(Screens.dataNames(4), Screens.shownNames(splash.recyclerView));
        splash.continueButton.performClick();
        Screens.assertStarted(splash, MainActivity.class);
    }

    @Test
    public void aBannerTapOpensItsLink() {
        Splash1 splash1 = Screens.launch().get();
        // Card 1 of Splash1's grid is expected to start an ACTION_VIEW intent for adLinks1 entry
        // 1.
        splash1.gridView.getChildAt(1).performClick();
        Intent opened = shadowOf(splash1).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse(Splash1.adLinks1.get(1)), opened.getData());
        Screens.slide(splash1.slideToAct);
        Splash2 splash = (Splash2) Screens.next(splash1);
        // On Splash2 the image inside the card is clicked rather than the card itself, and
        // adLinks2 entry 2 is expected to open.
        splash.gridView.getChildAt(2).findViewById(R.id.grid_image).performClick();
        opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse(Splash1.adLinks2.get(2)), opened.getData());
    }
}
