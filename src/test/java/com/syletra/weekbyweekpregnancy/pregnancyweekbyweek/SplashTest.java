package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void setUp() throws Exception {
        Screens.freshStart();
    }

    static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void welcomeFadesInThenScalesOverTheFallback() {
        goOffline();
        Splash1 splash = Screens.launch();
        // The fade-in's end starts the scale, on the same layout.
        List<Animation> shown = shadowOf(splash.helloLayout).getAnimations();
        assertEquals(2, shown.size());
        assertTrue(shown.get(0) instanceof AlphaAnimation);
        assertEquals(500, shown.get(0).getDuration());
        assertTrue(shown.get(1) instanceof ScaleAnimation);
        assertEquals(2000, shown.get(1).getDuration());
        assertEquals(View.VISIBLE, splash.slideToAct.getVisibility());
        assertEquals(View.INVISIBLE, splash.startButton.getVisibility());
        assertEquals(View.VISIBLE, splash.noServerAdLayout.getVisibility());
        assertEquals(View.GONE, splash.serverAdLayout.getVisibility());
        assertEquals(View.GONE, splash.moreAppLayout.getVisibility());
    }
}
