/* Stand-in for the Google Mobile Ads SDK, which is not served: no ad network is reached. */
package com.google.android.gms.ads;

/** Hears an ad view's events. */
public abstract class AdListener {
}
