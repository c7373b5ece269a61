/* Stand-in for the Google Mobile Ads SDK, which is not served: no ad network is reached. */
package com.google.android.gms.internal;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

/** An ad view's manager: holds its listener, sizes and ad unit id. */
public final class aku {
    private final ViewGroup view;
    private AdListener listener;
    private AdSize[] sizes;
    private String adUnitId;

    public aku(ViewGroup view) {
        this.view = view;
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    public AdListener b() {
        return listener;
    }

    /** The first size, or null when none was set. */
    public AdSize c() {
        return sizes == null ? null : sizes[0];
    }

    /** Sets the sizes; the view measures itself again. */
    public void a(AdSize[] sizes) {
        this.sizes = sizes;
        view.requestLayout();
    }

    public String e() {
        return adUnitId;
    }

    public void a(String adUnitId) {
        // Setting the id twice just replaces it here, while the SDK's AdView throws
        // IllegalStateException instead.
        this.adUnitId = adUnitId;
    }
}
