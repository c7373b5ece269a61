/*
 * Stand-in for the support library's AppCompatActivity: the framework's Activity with its own
 * action bar (from an action-bar theme) and fragment manager behind the support names that the app
 * calls.
 */
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

/**
 * Checks no theme, whereas AppCompatActivity throws unless its theme is an AppCompat one.
 */
public class AppCompatActivity extends Activity {
    private ActionBar actionBar;
    private FragmentManager fragmentManager;

    public ActionBar getSupportActionBar() {
        if (actionBar == null && getActionBar() != null) {
            actionBar = new ActionBar(getActionBar());
        }
        return actionBar;
    }

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(getFragmentManager());
        }
        return fragmentManager;
    }

    /** The release build's short name for getSupportFragmentManager. */
    public FragmentManager f() {
        return getSupportFragmentManager();
    }
}
