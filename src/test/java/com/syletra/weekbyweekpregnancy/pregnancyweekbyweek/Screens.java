/*
 * Helpers shared by the Robolectric tests and Start. They reset PromoServer and Splash1's static
 * banner state, launch Splash1 from the package's launcher intent, follow each started intent to
 * the next activity, and drive the main looper. A test calls freshStart before launch, so the
 * server is up and no group is left over from an earlier test. launch and nextController both idle
 * after setup, so posted work is done before assertions read the screen.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import promo.PromoServer;

/** What the tests and the start share: the promo stand-in, a clean start, the main looper. */
final class Screens {
    private Screens() {
    }

    /** Starts the promo stand-in on its own data and forgets what an earlier launch fetched. */
    static void freshStart() throws Exception {
        // serve chooses the data file before start, so the next launch fetches it; a test may call
        // serve again afterwards to swap the file.
        PromoServer.serve(PromoServer.DATA);
        PromoServer.start();
        // Each chained assignment nulls all three lists of one group.
        Splash1.banners1 = Splash1.appNames1 = Splash1.adLinks1 = null;
        Splash1.banners2 = Splash1.appNames2 = Splash1.adLinks2 = null;
        Splash1.banners3 = Splash1.appNames3 = Splash1.adLinks3 = null;
        Splash1.banners4 = Splash1.appNames4 = Splash1.adLinks4 = null;
        // With every flag cleared, no group counts as present until this run's fetch sets its
        // flag.
        Splash1.hasGroup2Banners = Splash1.hasGroup3Banners = Splash1.hasGroup4Banners = false;
        Splash1.bannersLoaded = false;
    }

    /** Launches the launcher activity as Android does, and waits until the promo answer is handled. */
    static ActivityController<Splash1> launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Launching from the launcher intent also checks that the manifest names Splash1 as the
        // launcher; activityClass turns that intent's component into the class to build.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<Splash1> controller = Robolectric.buildActivity(
                Screens.<Splash1>activityClass(intent), intent).setup();
        final Splash1 splash = controller.get();
        // The fetch answers on another thread, so this waits in real time until the progress
        // dialog closes; the extra 100 ms then runs whatever the answer posted.
        idleUntil(() -> !splash.progressDialog.isShowing());
        idle(Duration.ofMillis(100));
        return controller;
    }

    /** The app names of a group in the promo stand-in's data, in order. */
    static List<String> dataNames(int group) throws Exception {
        // Reads the file that freshStart serves: a JSON object keyed by package name that holds
        // one array per group, so group 1 is index 0.
        JSONArray entries = new JSONObject(new String(Files.readAllBytes(PromoServer.DATA),
                StandardCharsets.UTF_8)).getJSONArray(RuntimeEnvironment.getApplication().getPackageName())
                .getJSONArray(group - 1);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < entries.length(); i++) {
            names.add(entries.getJSONObject(i).getString("app_name"));
        }
        return names;
    }

    /** The names that a list of banner cards shows, in order. */
    static List<String> shownNames(ViewGroup list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every card must hold a TextView with id appname, or this throws.
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.appname)).getText().toString());
        }
        return names;
    }

    /** Whether every card of a banner list shows its fetched image. */
    static boolean imagesArrived(ViewGroup list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView image = list.getChildAt(i).findViewById(R.id.grid_image);
            // A fetched image is expected to be a BitmapDrawable, and any other drawable counts as
            // not arrived yet; an empty list returns true.
            if (!(image.getDrawable() instanceof BitmapDrawable)) {
                return false;
            }
        }
        return true;
    }

    /** Asserts that the activity started next is of that class. */
    static void assertStarted(Activity from, Class<?> next) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so two checks in a row
        // see two different starts.
        assertEquals(next.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /** Drags the slider's knob from its left end to its right end. */
    static void slide(View slider) {
        // The down event uses half the height as its x, a point near the left end; move and up
        // follow to the middle and the right edge, 100 ms apart, with one shared down time.
        float y = slider.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, y, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, slider.getWidth() / 2f, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, slider.getWidth(), y, 0));
    }

    /** Whether the interstitial stand-in's placeholder is up. */
    static boolean interstitialShown() {
        // Only the latest dialog is checked, and its content must be a ViewGroup whose first child
        // reads "Ad".
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return false;
        }
        View content = dialog.findViewById(android.R.id.content);
        return content instanceof ViewGroup && ((ViewGroup) content).getChildAt(0) instanceof TextView
                && "Ad".contentEquals(((TextView) ((ViewGroup) content).getChildAt(0)).getText());
    }

    /** A list that only counts the scroll steps asked of it, put in place of a screen's own. */
    static final class StepCounter extends RecyclerView {
        /**
         * Counts smoothScrollToPosition calls; the position is ignored and nothing actually
         * scrolls.
         */
        int steps;

        StepCounter(Context context) {
            // Built in code with no XML attributes.
            super(context, null);
        }

        @Override
        public void smoothScrollToPosition(int position) {
            steps++;
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> Class<T> activityClass(Intent intent) {
        try {
            return (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity that this one started last, and returns it. */
    static Activity next(Activity from) {
        return nextController(from).get();
    }

    /** Starts the activity that this one started last, and returns its controller. */
    static <T extends Activity> ActivityController<T> nextController(Activity from) {
        // If nothing was started the intent is null, and activityClass throws NullPointerException
        // on it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityController<T> controller =
                Robolectric.buildActivity(Screens.<T>activityClass(intent), intent).setup();
        idle(Duration.ofMillis(100));
        return controller;
    }

    /** Runs the main looper for a while of its own clock. */
    static void idle(Duration time) {
        // Advances the paused main looper's clock by the given time and runs the tasks due in that
        // span, with no real time passing.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** Runs the main looper until done holds, for 10 s at most; other threads answer meanwhile. */
    static void idleUntil(BooleanSupplier done) {
        // Uses the wall clock rather than the looper clock, because the awaited work runs on real
        // background threads.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // idle runs only what is due now; the 20 ms sleep gives other threads time to post
            // their results.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting, leaving the caller to find done
                // still false.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

}
