/*
 * Supplies one of the week screen's three pager pages by inflating a fixed layout resource; it
 * keeps no state of its own.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.Week42;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.R;

public class BabyFragment extends Fragment {

    // Inflates this tab's layout
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passing false makes inflate return the new view rather than container, which only lends
        // layout parameters; the pager attaches the view itself.
        View rootView = inflater.inflate(
                R.layout.baby_fragment42, container, false);
        return rootView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
