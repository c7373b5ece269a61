package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.Week6;

import android.os.Bundle;
import android.support.v4.app.h;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.R;

/**
 * Dashboard tab of week 6, at position 0 in WeekPagerAdapter.
 */
public class DashboardFragment extends h {

    // Inflates this tab's layout
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View rootView = inflater.inflate(
                R.layout.dashboard_fragment6, container, false);
        return rootView;
    }

    @Override
    public void f(Bundle savedInstanceState) {
        super.f(savedInstanceState);

    }
}
