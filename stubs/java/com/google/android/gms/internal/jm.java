/* Stand-in for the Google Mobile Ads SDK, which is not served: no ad network is reached. */
package com.google.android.gms.internal;

import android.util.Log;

/** The SDK's log. */
public final class jm {
    private jm() {
    }

    public static void b(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
