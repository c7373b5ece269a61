/*
 * Stand-in for the support library's FragmentPagerAdapter (short name q). The pager calls the real
 * names, getItem, getCount and getPageTitle, which hand on to the short names a, b and c, so
 * whichever a subclass overrides is the one that runs.
 */
package android.support.v4.app;

import android.view.ViewGroup;

public class q {
    private final FragmentManager fragmentManager;

    public q(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public Fragment getItem(int position) {
        return a(position);
    }

    public Fragment a(int position) {
        return null;
    }

    public int getCount() {
        return b();
    }

    public int b() {
        return 0;
    }

    public CharSequence getPageTitle(int position) {
        return c(position);
    }

    public CharSequence c(int position) {
        return null;
    }

    /** Adds the page's fragment to its container, a view of the activity's own hierarchy. */
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        fragmentManager.manager.beginTransaction().add(container.getId(), fragment).commitNow();
        return fragment;
    }
}
