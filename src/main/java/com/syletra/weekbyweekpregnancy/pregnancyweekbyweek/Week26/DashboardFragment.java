/*
 * Shows the dashboard page of week 26: a fragment whose whole view is the dashboard_fragment26
 * layout.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.Week26;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.R;

public class DashboardFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * attachToRoot is false because the fragment manager puts the returned view into container
     * itself, and attaching it here as well would make that step fail.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dashboard_fragment26, container, false);
    }
}
