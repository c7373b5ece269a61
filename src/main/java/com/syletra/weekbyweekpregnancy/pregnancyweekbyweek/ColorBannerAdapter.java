/*
 * Supplies a RecyclerView with one card per entry in Splash1.appNames2, reading each card's name,
 * banner file name, link and background color from static data on Splash1 by position. The
 * RecyclerView calls onCreateViewHolder, which inflates style_gridview_adapter through
 * createHolder, and then onBindViewHolder, which fills that holder through bindHolder. Tapping a
 * card's image starts a view intent for that card's link.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

class ColorBannerAdapter extends RecyclerView.Adapter<ColorBannerAdapter.ColorBannerHolder> {

    private List<String> titles;
    private Context context;
    String tag;

    public ColorBannerAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getItemCount() {
        // The count comes from appNames2 alone. banners2 and adLinks2 must hold at least as many
        // entries, because bindHolder reads all three lists at the same position.
        return Splash1.appNames2.size();
    }

    @Override
    public ColorBannerHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(ColorBannerHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(final ColorBannerHolder holder, final int position)
    {
        holder.appName.setText(Splash1.appNames2.get(position));

        try {
            // Passes the fixed prefix joined with banners2 at this position, the placeholder
            // drawable and the card's image view. If the chain throws an IllegalArgumentException,
            // the trace is printed and binding goes on to the color and click steps.
            e_2.b(context)
                    .a("http://media.publisher.example/images/banner/" + Splash1.banners2.get(position))
                    .a(R.drawable.placeholder)
                    .a(holder.appImage);


        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }

        // Falls back to the second color when there are more items than colors
        try{
            // Example: with a four-entry gridColors, positions 0 to 3 get their own colors, and
            // positions 4 and up all get gridColors[1].
            holder.cardLayout.setBackgroundColor(Splash1.gridColors[position]);
        }catch (ArrayIndexOutOfBoundsException e){
            holder.cardLayout.setBackgroundColor(Splash1.gridColors[1]);
            e.printStackTrace();
        }
        holder.appImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured when this card was bound to pick the link from
                // adLinks2.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(Splash1.adLinks2.get(position)));
                context.startActivity(i);
            }
        });

    }

    public ColorBannerHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself. Passing the parent
        // keeps the layout's own layout parameters.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.style_gridview_adapter, parent, false);
        return new ColorBannerHolder(v);
    }

    public class ColorBannerHolder extends RecyclerView.ViewHolder {

        RelativeLayout cardLayout;
        ImageView appImage;
        TextView appName;

        public ColorBannerHolder(View itemView) {
            super(itemView);
            cardLayout = (RelativeLayout) itemView.findViewById(R.id.card);
            appImage = (ImageView) itemView.findViewById(R.id.grid_image);
            appName = (TextView) itemView.findViewById(R.id.appname);
            // Selection lets the name scroll if the layout gives it marquee ellipsizing. The text
            // is set to white over the per-position background that bindHolder applies.
            appName.setSelected(true);
            appName.setTextColor(Color.WHITE);
        }


    }
}
