package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import promo.PromoServer;

/** What the tests and the start share: the promo stand-in, a clean start, the main looper. */
final class Screens {
    private Screens() {
    }

    /** Starts the promo stand-in on its own data and forgets what an earlier launch fetched. */
    static void freshStart() throws Exception {
        PromoServer.serve(PromoServer.ROOT.resolve("banners.json"));
        PromoServer.start();
        Splash1.banners1 = Splash1.appNames1 = Splash1.adLinks1 = null;
        Splash1.banners2 = Splash1.appNames2 = Splash1.adLinks2 = null;
        Splash1.banners3 = Splash1.appNames3 = Splash1.adLinks3 = null;
        Splash1.banners4 = Splash1.appNames4 = Splash1.adLinks4 = null;
        Splash1.hasGroup2Banners = Splash1.hasGroup3Banners = Splash1.hasGroup4Banners = false;
        Splash1.bannersLoaded = false;
    }

    /** Launches the launcher activity as Android does, and waits until the promo answer is handled. */
    static Splash1 launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        final Splash1 splash = (Splash1) start(Robolectric.buildActivity(activityClass(intent), intent).setup().get());
        idleUntil(() -> !splash.progressDialog.isShowing());
        idle(Duration.ofMillis(100));
        return splash;
    }

    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity that this one started last, and returns it. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return start(Robolectric.buildActivity(activityClass(intent), intent).setup().get());
    }

    private static Activity start(Activity activity) {
        idle(Duration.ofMillis(100));
        return activity;
    }

    /** Runs the main looper for a while of its own clock. */
    static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** Runs the main looper until done holds, for 10 s at most; other threads answer meanwhile. */
    static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    static boolean shown(View view) {
        return view.isShown();
    }
}
