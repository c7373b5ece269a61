/*
 * Inflates the week 32 dashboard layout, the first page in WeekByWeekMain's pager.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.Week32;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.R;

public class Week32DashboardFragment extends Fragment {

    /**
     * Inflated with attachToRoot false, since the fragment host adds the view to container itself
     * and would fail on a second parent.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dashboard_fragment32, container, false);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
