/*
 * Inflates the baby_fragment40 layout as a static page with no arguments, saved state or
 * listeners. WeekByWeekMain in this package adds it as the third of its three pager pages.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.Week40;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.R;

public class BabyFragment extends Fragment {

    /**
     * Passes false so the pager, not the inflater, attaches the view to container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.baby_fragment40, container, false);


        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
