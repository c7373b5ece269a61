/*
 * Supplies a RecyclerView with one card per entry in Splash1.appNames1, taking each card's name,
 * banner file name and link by position from static lists on Splash1. onCreateViewHolder inflates
 * grid_single through createHolder, and onBindViewHolder fills the holder through bindHolder.
 * Unlike the colored banner adapters, it sets no background color, and the whole card, not only
 * the image, responds to taps.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a.a.e_2;

import java.util.List;

class GridSingleAdapter extends RecyclerView.Adapter<GridSingleAdapter.GridSingleHolder> {

    private List<String> titles;
    private Context context;
    String tag;

    public GridSingleAdapter(Context context) {
        this.context = context;

    }


    @Override
    public int getItemCount() {
        // banners1 and adLinks1 are read at the same position, so each needs at least as many
        // entries as appNames1.
        return Splash1.appNames1.size();
    }

    @Override
    public GridSingleHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(GridSingleHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(final GridSingleHolder holder, final int position)
    {
        holder.appName.setText(Splash1.appNames1.get(position));

        try {
            // The URL is the fixed prefix plus banners1 at this position. If anything in the chain
            // throws an IllegalArgumentException, the trace is printed and the click listener is
            // still attached.
            e_2.b(context)
                    .a("http://media.publisher.example/images/banner/" + Splash1.banners1.get(position))
                    .a(R.drawable.placeholder)
                    .a(holder.appImage);


        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }

        // The listener sits on the MainAd layout, so a tap anywhere on the card opens adLinks1 at
        // the position captured during binding.
        holder.cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(Splash1.adLinks1.get(position)));
                context.startActivity(i);
            }
        });

    }

    public GridSingleHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.grid_single, parent, false);
        return new GridSingleHolder(v);
    }

    public class GridSingleHolder extends RecyclerView.ViewHolder {

        RelativeLayout cardLayout;
        ImageView appImage;
        TextView appName;

        public GridSingleHolder(View itemView) {
            super(itemView);
            cardLayout = (RelativeLayout) itemView.findViewById(R.id.MainAd);
            appImage = (ImageView) itemView.findViewById(R.id.grid_image);
            appName = (TextView) itemView.findViewById(R.id.appname);
            // Selection lets the name scroll if the layout gives it marquee ellipsizing.
            appName.setSelected(true);
        }


    }
}
