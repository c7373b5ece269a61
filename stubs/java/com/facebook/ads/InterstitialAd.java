/* Stand-in for the Audience Network ads SDK, which is not served: no ad network is reached. */
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A full-screen ad: a() loads it (answered on the main looper), b() shows a plain placeholder whose
 * closing is the listener's e(Ad), and destroy() releases it.
 */
public class InterstitialAd implements b {
    private final Context context;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always answers with a load and never with onError, whatever the placement.
     */
    public void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(InterstitialAd.this);
                }
            }
        });
    }

    /**
     * Shows even before a load, whereas Audience Network's show returns false for an ad that is
     * not loaded.
     */
    public void b() {
        TextView placeholder = new TextView(context);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(placeholder);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface closed) {
                if (listener != null) {
                    listener.e(InterstitialAd.this);
                }
            }
        });
        dialog.show();
    }

    /** Releases the ad: no event reaches its listener after this. */
    public void destroy() {
        listener = null;
    }
}
