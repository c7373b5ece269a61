package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.Week27;

import android.os.Bundle;
import android.support.v4.app.h;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.R;

/**
 * First pager page for week 27; it shows only the dashboard_fragment27 layout.
 */
public class DashboardFragment extends h {

    @Override
    public void f(Bundle savedInstanceState) {
        super.f(savedInstanceState);
    }

    /**
     * false returns the inflated view unattached; container only supplies layout parameters.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dashboard_fragment27, container, false);
    }
}
