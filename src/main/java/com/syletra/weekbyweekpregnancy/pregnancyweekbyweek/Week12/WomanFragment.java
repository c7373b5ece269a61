/*
 * Gives the week-12 tabbed screen its woman page: the view comes from a fixed layout, with no data
 * bound to it and no state kept.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.Week12;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.R;

public class WomanFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false lets the fragment manager attach the returned view to the container
        // itself, so it is not added twice.
        return inflater.inflate(R.layout.woman_fragment12, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
