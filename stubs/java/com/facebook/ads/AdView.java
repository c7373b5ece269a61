/* Stand-in for the Audience Network ads SDK, which is not served: no ad network is reached. */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/** A banner: a plain placeholder of the size's height that reads "Ad" once a() has loaded it. */
public class AdView extends TextView implements b {
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Ignores placementId, which Audience Network sends with each ad request.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        setHeight(Math.round(size.heightDp * context.getResources().getDisplayMetrics().density));
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    /** Loads the ad; it answers on the main looper. */
    public void a() {
        main.post(new Runnable() {
            @Override
            public void run() {
                setText("Ad");
            }
        });
    }

    /** Releases the ad: a load not yet answered is dropped. */
    public void destroy() {
        main.removeCallbacksAndMessages(null);
    }
}
