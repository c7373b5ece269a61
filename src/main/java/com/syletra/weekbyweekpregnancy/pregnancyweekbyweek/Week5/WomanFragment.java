/*
 * Supplies the second of the week screen's three pager pages by inflating a fixed layout; it keeps
 * no state of its own.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.Week5;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.R;

public class WomanFragment extends Fragment {

    // Inflates this tab's layout
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passing false makes inflate return the new view, not container, which only contributes
        // layout parameters; the pager attaches it.
        View rootView = inflater.inflate(
                R.layout.woman_fragment5, container, false);
        return rootView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
