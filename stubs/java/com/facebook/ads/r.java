/* Stand-in for the Audience Network ads SDK, which is not served: no ad network is reached. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A native ad: a(t) sets its listener, j() loads it, answered on the main looper, and destroy()
 * releases it.
 */
public class r implements b {
    private t listener;

    public r(Context context, String placementId) {
    }

    public void a(t listener) {
        this.listener = listener;
    }

    /** Releases the ad: a load not yet answered reaches no listener. */
    public void destroy() {
        listener = null;
    }

    public void j() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(r.this);
                }
            }
        });
    }
}
