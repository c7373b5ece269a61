/*
 * Robolectric tests for Splash1: the welcome animation, the fetch from PromoServer that fills the
 * stepping grid and sets the group flags, and where the slider and start button lead. They also
 * cover being offline, a stopped server, data files missing parts, and a screen destroyed before
 * its fetch returns. The fetch runs during launch, so tests go offline, stop the server or choose
 * another data file before calling launch.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import promo.PromoServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void setUp() throws Exception {
        Screens.freshStart();
    }

    /**
     * With Robolectric's active network set to null, getActiveNetworkInfo returns null and the
     * network checks answer false from then on.
     */
    static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void welcomeFadesInThenScalesOverTheFallback() {
        // Offline, nothing is fetched, so the screen shows only the fallback layout and the
        // animations.
        goOffline();
        Splash1 splash = Screens.launch().get();
        // The fade-in's end starts the scale, on the same layout.
        List<Animation> shown = shadowOf(splash.helloLayout).getAnimations();
        assertEquals(2, shown.size());
        assertTrue(shown.get(0) instanceof AlphaAnimation);
        assertEquals(500, shown.get(0).getDuration());
        assertTrue(shown.get(1) instanceof ScaleAnimation);
        assertEquals(2000, shown.get(1).getDuration());
        assertEquals(View.VISIBLE, splash.slideToAct.getVisibility());
        // The start button is expected to stay INVISIBLE, not GONE, until the user comes back from
        // Splash2.
        assertEquals(View.INVISIBLE, splash.startButton.getVisibility());
        assertEquals(View.VISIBLE, splash.noServerAdLayout.getVisibility());
        assertEquals(View.GONE, splash.serverAdLayout.getVisibility());
        assertEquals(View.GONE, splash.moreAppLayout.getVisibility());
    }

    @Test
    public void bannersFromThePromoServerFillTheSteppingGrid() throws Exception {
        Splash1 splash = Screens.launch().get();
        // The dialog's message can still be read after it has closed.
        assertEquals("Getting Data ...", shadowOf(splash.progressDialog).getMessage());
        assertFalse(splash.progressDialog.isShowing());
        assertEquals(View.VISIBLE, splash.serverAdLayout.getVisibility());
        assertEquals(View.INVISIBLE, splash.noServerAdLayout.getVisibility());
        assertEquals(View.VISIBLE, splash.moreAppLayout.getVisibility());
        assertEquals(Screens.dataNames(1), Screens.shownNames(splash.gridView));
        // Three columns: the fourth card starts the second row.
        View first = splash.gridView.getChildAt(0);
        // With three columns each card is a third of the grid's width, so card 1 is expected to
        // start at width / 3.
        assertEquals(splash.gridView.getWidth() / 3, splash.gridView.getChildAt(1).getLeft());
        assertEquals(0, splash.gridView.getChildAt(3).getLeft());
        assertEquals(first.getBottom(), splash.gridView.getChildAt(3).getTop());
        // Images load on background threads, so this waits in real time before checking them.
        Screens.idleUntil(() -> Screens.imagesArrived(splash.gridView));
        assertTrue(Screens.imagesArrived(splash.gridView));
        // Stepping one card each 1.5 s, the cycle reaches the third row, out of view, by 9 s.
        assertEquals(0, splash.gridView.getScrollY());
        Screens.idle(Duration.ofSeconds(10));
        assertTrue(splash.gridView.getScrollY() > 0);
    }

    @Test
    public void slideGoesToSplash2WhenGroup2CameAndBackShowsTheStartButton() {
        ActivityController<Splash1> controller = Screens.launch();
        Splash1 splash = controller.get();
        Screens.slide(splash.slideToAct);
        Screens.assertStarted(splash, Splash2.class);
        Screens.idle(Duration.ofMillis(100));
        assertTrue(Screens.interstitialShown());
        // Stopping and restarting stands for coming back from Splash2; the test expects the slider
        // to be replaced by the start button.
        controller.pause().stop().restart().start().resume();
        assertEquals(View.GONE, splash.slideToAct.getVisibility());
        assertEquals(View.VISIBLE, splash.startButton.getVisibility());
        splash.startButton.performClick();
        Screens.assertStarted(splash, Splash2.class);
    }

    @Test
    public void aDestroyedSplash1StepsNoMoreAndLeavesAFetchInFlightUnhandled() {
        ActivityController<Splash1> shown = Screens.launch();
        // One counter collects scroll steps from both destroyed screens.
        Screens.StepCounter steps = new Screens.StepCounter(shown.get());
        shown.pause().stop().destroy();
        // Swapped in after destroy, so a step timer left running would call it.
        shown.get().gridView = steps;
        // Rotated away before the answer: the fetch is held until the screen is gone.
        List<Runnable> held = new ArrayList<>();
        // AsyncTask work is collected instead of run, so the fetch can finish after its activity
        // is gone.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        ActivityController<Splash1> rotated = Robolectric.buildActivity(Splash1.class).setup();
        rotated.pause().stop().destroy();
        rotated.get().gridView = steps;
        // Running the held tasks now delivers the fetch result to a destroyed screen; zero steps
        // shows that no stepping started.
        held.forEach(Runnable::run);
        Screens.idle(Duration.ofSeconds(10));
        assertEquals(0, steps.steps);
    }

    @Test
    public void offlineNothingIsFetchedAndTheStartGoesToMainActivity() {
        goOffline();
        Splash1 splash = Screens.launch().get();
        assertFalse(splash.progressDialog.isShowing());
        // appNames1 stays null because offline nothing was fetched.
        assertNull(Splash1.appNames1);
        Screens.slide(splash.slideToAct);
        Screens.assertStarted(splash, MainActivity.class);
    }

    @Test
    public void anUnreachableServerClosesTheDialogAndKeepsTheFallback() {
        // The server is stopped, so the connection fails, yet the dialog is still expected to be
        // dismissed.
        PromoServer.stop();
        Splash1 splash = Screens.launch().get();
        assertTrue(shadowOf(splash.progressDialog).hasBeenDismissed());
        assertEquals(View.VISIBLE, splash.noServerAdLayout.getVisibility());
        assertEquals(View.GONE, splash.serverAdLayout.getVisibility());
        assertFalse(Splash1.hasGroup2Banners);
    }

    @Test
    public void withoutStatus1TheFallbackStaysAndAGroup2EntryLackingAKeyKeepsItsFlagDown() throws Exception {
        // Calling serve after setUp's freshStart swaps the data file before launch fetches it.
        PromoServer.serve(Paths.get(getClass().getResource("/promo/no-status1-and-bad-group2.json").toURI()));
        Splash1 splash = Screens.launch().get();
        assertEquals(View.VISIBLE, splash.noServerAdLayout.getVisibility());
        assertEquals(View.GONE, splash.serverAdLayout.getVisibility());
        assertEquals(View.GONE, splash.moreAppLayout.getVisibility());
        // The entry before the bad one was kept, but the flag stays false: no Splash2.
        assertEquals(List.of("Kick Counter"), Splash1.appNames2);
        assertFalse(Splash1.hasGroup2Banners);
        Screens.slide(splash.slideToAct);
        Screens.assertStarted(splash, MainActivity.class);
    }

    @Test
    public void status1ZeroKeepsTheFallbackWhileGroup2StillLeadsOn() throws Exception {
        // With status1 off the group 1 grid stays hidden, but group 2 still sets its flag and the
        // slide goes on to Splash2.
        PromoServer.serve(Paths.get(getClass().getResource("/promo/status1-off.json").toURI()));
        Splash1 splash = Screens.launch().get();
        assertEquals(View.VISIBLE, splash.noServerAdLayout.getVisibility());
        assertEquals(View.GONE, splash.serverAdLayout.getVisibility());
        assertNull(Splash1.appNames1);
        assertTrue(Splash1.hasGroup2Banners);
        Screens.slide(splash.slideToAct);
        Screens.assertStarted(splash, Splash2.class);
    }
}
