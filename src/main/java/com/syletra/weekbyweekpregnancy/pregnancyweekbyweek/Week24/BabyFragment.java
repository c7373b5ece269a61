/*
 * Fragment for the week 24 baby tab: its view is the baby_fragment24 layout, and onCreate adds
 * nothing beyond the superclass behaviour.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.Week24;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.R;

public class BabyFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the hosting pager adds the returned view to its container
        // itself.
        return inflater.inflate(R.layout.baby_fragment24, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
