/*
 * Builds the week list: one row per WEEKS entry, titled "N Week Pregnant". A tap starts the
 * activity named by this package plus ".WeekN.WeekByWeekMain". The row position indexes WEEKS
 * directly, so titles and targets stay matched only while both come from the same array in the
 * same order.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The week list that the splash screens end at. Each row is titled as its screen is, and choosing
 * it starts that week's WeekN.WeekByWeekMain.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The weeks that have a screen, in week order.
     */
    static final int[] WEEKS = {1, 2, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23,
            24, 25, 26, 27, 28, 31, 32, 33, 37, 38, 39, 40, 41, 42};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        List<String> titles = new ArrayList<>();
        // Row i shows WEEKS[i]. Week 3 is absent, so row 2 reads "4 Week Pregnant".
        for (int week : WEEKS) {
            titles.add(week + " Week Pregnant");
        }
        ListView weekList = (ListView) findViewById(R.id.week_list);
        weekList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        weekList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The class is given as a string and resolved only when startActivity runs, so
                // every WEEKS entry needs a matching class declared in the manifest; position 2
                // gives <package>.Week4.WeekByWeekMain.
                intent.setClassName(MainActivity.this, MainActivity.class.getPackage().getName()
                        + ".Week" + WEEKS[position] + ".WeekByWeekMain");
                startActivity(intent);
            }
        });
    }
}
