/* Stand-in for the Audience Network ads SDK, which is not served: no ad network is reached. */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** Renders a loaded native ad: a plain placeholder of the type's height that reads "Ad". */
public final class u {
    private u() {
    }

    public enum a_2 {
        HEIGHT_300(300);

        final int heightDp;

        a_2(int heightDp) {
            this.heightDp = heightDp;
        }
    }

    /**
     * Ignores nativeAd and shows only "Ad", whereas Audience Network renders the ad's own content.
     */
    public static View a(Context context, r nativeAd, a_2 type) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setTextColor(Color.BLACK);
        view.setHeight(Math.round(type.heightDp * context.getResources().getDisplayMetrics().density));
        return view;
    }
}
