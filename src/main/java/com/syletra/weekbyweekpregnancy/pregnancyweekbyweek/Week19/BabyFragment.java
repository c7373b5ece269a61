/*
 * Supplies the baby page of the week 19 pager by inflating layout baby_fragment19. It keeps no
 * state of its own.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.Week19;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syletra.weekbyweekpregnancy.pregnancyweekbyweek.R;

public class BabyFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the pager adds the returned view to container itself.
        return inflater.inflate(R.layout.baby_fragment19, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
