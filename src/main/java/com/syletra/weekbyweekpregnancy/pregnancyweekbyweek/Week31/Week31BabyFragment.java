/*
 * Inflates the week 31 baby page layout, shown as the third pager page in WeekByWeekMain.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.Week31;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.R;

public class Week31BabyFragment extends Fragment {
    /**
     * Passes false because the fragment host attaches the returned view to container itself;
     * container only lets layout parameters resolve.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.baby_fragment31, container, false);
        return view;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
