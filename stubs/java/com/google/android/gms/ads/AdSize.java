/* Stand-in for the Google Mobile Ads SDK, which is not served: no ad network is reached. */
package com.google.android.gms.ads;

import android.content.Context;

/** An ad's size in dp, and in pixels for a context's screen density. */
public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidthInPixels(Context context) {
        // Scales even -1, whereas Mobile Ads maps a width of -1 to the screen width.
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
