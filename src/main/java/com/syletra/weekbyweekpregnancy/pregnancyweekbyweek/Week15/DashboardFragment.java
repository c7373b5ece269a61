/*
 * Inflates the dashboard_fragment15 layout as the content of the first tab that WeekByWeekMain
 * adds to its pager; it keeps no state of its own.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.Week15;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.R;

public class DashboardFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false because the fragment manager adds the returned view to the container
        // itself, and attaching it here as well would give the view a parent twice.
        return inflater.inflate(R.layout.dashboard_fragment15, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
