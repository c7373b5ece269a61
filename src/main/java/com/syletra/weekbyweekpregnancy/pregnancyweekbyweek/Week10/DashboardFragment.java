/*
 * First page of the week-10 pager built by WeekByWeekMain; it holds no state, and its view is the
 * dashboard_fragment10 layout.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.Week10;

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
     * The container is passed only so the root's layout params resolve; attachToRoot is false
     * because the pager's fragment manager adds the returned view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dashboard_fragment10, container, false);
    }
}
