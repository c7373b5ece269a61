/*
 * Supplies the horizontal banner strip shown by Splash3 with one card per entry in
 * Splash1.appNames3, reading each card's name, banner file name, link and background color from
 * Splash1's static data by position. onCreateViewHolder inflates style_gridview_adapter through
 * createHolder, and onBindViewHolder fills the holder through bindHolder. A tap on a card's image
 * opens its link.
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

class ListBannerAdapter extends RecyclerView.Adapter<ListBannerAdapter.ListBannerHolder> {

    private List<String> titles;
    private Context context;
    String tag;

    public ListBannerAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getItemCount() {
        // Splash3 starts auto-scrolling only when this count is above 3. banners3 and adLinks3
        // must be at least this long, because bindHolder reads them at the same position.
        return Splash1.appNames3.size();
    }

    @Override
    public ListBannerHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(ListBannerHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(final ListBannerHolder holder, final int position)
    {
        holder.appName.setText(Splash1.appNames3.get(position));

        try {
            // The URL is built from the fixed prefix and banners3 at this position. If the chain
            // throws an IllegalArgumentException, the trace is printed and the color and listener
            // are still applied.
            e_2.b(context)
                    .a("http://media.publisher.example/images/banner/" + Splash1.banners3.get(position))
                    .a(R.drawable.placeholder)
                    .a(holder.appImage);


        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }

        // Falls back to the second color when there are more items than colors
        try{
            // Example: with three colors, position 2 gets gridColors[2] and position 3 gets
            // gridColors[1].
            holder.cardLayout.setBackgroundColor(Splash1.gridColors[position]);
        }catch (ArrayIndexOutOfBoundsException e){
            holder.cardLayout.setBackgroundColor(Splash1.gridColors[1]);
            e.printStackTrace();
        }
        holder.appImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads adLinks3 at the position captured when this card was bound.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(Splash1.adLinks3.get(position)));
                context.startActivity(i);
            }
        });

    }

    public ListBannerHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.style_gridview_adapter, parent, false);
        return new ListBannerHolder(v);
    }

    public class ListBannerHolder extends RecyclerView.ViewHolder {

        RelativeLayout cardLayout;
        ImageView appImage;
        TextView appName;

        public ListBannerHolder(View itemView) {
            super(itemView);
            cardLayout = (RelativeLayout) itemView.findViewById(R.id.card);
            appImage = (ImageView) itemView.findViewById(R.id.grid_image);
            appName = (TextView) itemView.findViewById(R.id.appname);
            // Selection lets a marquee-ellipsized name scroll. Unlike ColorBannerAdapter, the text
            // color is left as the layout sets it.
            appName.setSelected(true);
        }


    }
}
