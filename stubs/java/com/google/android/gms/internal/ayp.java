/* Stand-in for the Google Mobile Ads SDK, which is not served: no ad network is reached. */
package com.google.android.gms.internal;

/** Marks a class of the SDK's. */
public @interface ayp {
}
