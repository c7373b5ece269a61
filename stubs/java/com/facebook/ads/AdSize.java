/* Stand-in for the Audience Network ads SDK, which is not served: no ad network is reached. */
package com.facebook.ads;

/** A banner's height in dp. c is the 50 dp banner. */
public class AdSize {
    public static final AdSize c = new AdSize(50);

    final int heightDp;

    AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
