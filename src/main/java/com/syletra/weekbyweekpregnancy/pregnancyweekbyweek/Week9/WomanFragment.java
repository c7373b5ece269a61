/*
 * Supplies the second page of the week 9 screen: WeekByWeekMain adds it at index 1, under the
 * woman icon, and it shows the woman_fragment9 layout.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.Week9;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.R;

public class WomanFragment extends Fragment {


    /**
     * attachToRoot is false since the pager, not this method, adds the returned view to container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.woman_fragment9, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
