/*
 * Page 0 of the week 37 pager; it shows the dashboard_fragment37 layout and holds no state of its
 * own, since onCreate only calls the superclass.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.Week37;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.R;

public class DashboardFragment extends Fragment {

    /**
     * The fragment system adds the returned view to container itself, so false keeps it from being
     * attached here as well.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dashboard_fragment37, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

}
