/*
 * A runnable entry point written as a test. It resets and launches Splash1 the way the tests do,
 * waits for the banner images, then prints the title and the visible view tree. print walks the
 * tree depth first, indenting two spaces per level, and skips any view that is not VISIBLE along
 * with all of its children.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: `mvn test -Dtest=Start` starts the promo stand-in, launches the launcher activity
 * under Robolectric as Android does, and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Screens.freshStart();
        Splash1 splash = Screens.launch().get();
        // If gridView is null the wait ends at once instead of throwing; otherwise it waits up to
        // 10 s for the images.
        Screens.idleUntil(() -> splash.gridView == null || Screens.imagesArrived(splash.gridView));
        System.out.println("== " + splash.getTitle());
        print(splash.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Views without an id have NO_ID (−1), so only positive ids are looked up by resource
        // name.
        if (view.getId() > 0) {
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        // Prints the drawable's class, for example BitmapDrawable once a fetched image has
        // arrived.
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            line.append(" [").append(((ImageView) view).getDrawable().getClass().getSimpleName()).append(']');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
