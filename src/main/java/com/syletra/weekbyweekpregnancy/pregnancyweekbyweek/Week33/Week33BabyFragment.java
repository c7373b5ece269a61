/*
 * Inflates the week 33 baby page layout, the third pager page in WeekByWeekMain.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.Week33;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.R;

public class Week33BabyFragment extends Fragment {
    /**
     * Passes false because the fragment host attaches the returned view to container itself;
     * container only lets layout parameters resolve.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.baby_fragment33, container, false);
        return view;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
