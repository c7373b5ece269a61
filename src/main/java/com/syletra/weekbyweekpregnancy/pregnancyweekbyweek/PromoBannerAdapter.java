/*
 * Supplies the horizontal banner strip shown by Splash4 with one card per entry in
 * Splash1.appNames4, reading each card's name, banner file name, link and background color from
 * Splash1's static data by position. The RecyclerView gets holders from createHolder, which
 * inflates style_gridview_adapter, and fills them through bindHolder. Tapping a card's image
 * starts a view intent for its link.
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

class PromoBannerAdapter extends RecyclerView.Adapter<PromoBannerAdapter.PromoBannerHolder> {

    private List<String> titles;
    private Context context;
    String tag;

    public PromoBannerAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getItemCount() {
        // Splash4 auto-scrolls the strip only when this returns more than 3. banners4 and adLinks4
        // must hold at least this many entries, because the same position indexes all three lists.
        return Splash1.appNames4.size();
    }

    @Override
    public PromoBannerHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(PromoBannerHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(final PromoBannerHolder holder, final int position)
    {
        holder.appName.setText(Splash1.appNames4.get(position));

        try {
            // Joins the fixed prefix with banners4 at this position. An IllegalArgumentException
            // is printed rather than rethrown, so the rest of the card is still bound.
            e_2.b(context)
                    .a("http://media.publisher.example/images/banner/" + Splash1.banners4.get(position))
                    .a(R.drawable.placeholder)
                    .a(holder.appImage);


        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }

        // Falls back to the second color when there are more items than colors
        try{
            // Example: with five colors, positions 0 to 4 match their own entries and position 7
            // uses gridColors[1].
            holder.cardLayout.setBackgroundColor(Splash1.gridColors[position]);
        }catch (ArrayIndexOutOfBoundsException e){
            holder.cardLayout.setBackgroundColor(Splash1.gridColors[1]);
            e.printStackTrace();
        }
        holder.appImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link is adLinks4 at the position captured when this card was bound.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(Splash1.adLinks4.get(position)));
                context.startActivity(i);
            }
        });

    }

    public PromoBannerHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.style_gridview_adapter, parent, false);
        return new PromoBannerHolder(v);
    }

    public class PromoBannerHolder extends RecyclerView.ViewHolder {

        RelativeLayout cardLayout;
        ImageView appImage;
        TextView appName;

        public PromoBannerHolder(View itemView) {
            super(itemView);
            cardLayout = (RelativeLayout) itemView.findViewById(R.id.card);
            appImage = (ImageView) itemView.findViewById(R.id.grid_image);
            appName = (TextView) itemView.findViewById(R.id.appname);
            appName.setSelected(true);
        }


    }
}
