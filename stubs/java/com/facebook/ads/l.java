/* Stand-in for the Audience Network ads SDK, which is not served: no ad network is reached. */
package com.facebook.ads;

import android.content.Context;

/** The release build's short name for InterstitialAd; a(n) is setAdListener. */
public class l extends InterstitialAd {
    public l(Context context, String placementId) {
        super(context, placementId);
    }

    public void a(n listener) {
        setAdListener(listener);
    }
}
