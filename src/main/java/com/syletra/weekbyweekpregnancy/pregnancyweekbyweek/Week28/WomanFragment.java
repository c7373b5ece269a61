/*
 * Shows the woman page of week 28: a fragment whose whole view is the woman_fragment28 layout.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.Week28;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.R;

public class WomanFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * attachToRoot is false since the fragment manager adds the returned view to container on its
     * own, and attaching here too would make that add fail.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.woman_fragment28, container, false);
    }
}
