/* Stand-in for the Audience Network ads SDK, which is not served: no ad network is reached. */
package com.facebook.ads;

/**
 * The release build's short name for InterstitialAdListener, whose events hand on to the
 * short-typed ones here, so that whichever form a listener overrides is the one that runs.
 */
public interface n extends InterstitialAdListener {
    @Override
    default void a(Ad ad) {
        a((b) ad);
    }

    @Override
    default void onError(Ad ad, AdError adError) {
        a((b) ad, (d) adError);
    }

    @Override
    default void b(Ad ad) {
        b((b) ad);
    }

    @Override
    default void c(Ad ad) {
        c((b) ad);
    }

    @Override
    default void d(Ad ad) {
        d((b) ad);
    }

    @Override
    default void e(Ad ad) {
        e((b) ad);
    }

    default void a(b ad) {
    }

    default void a(b ad, d adError) {
    }

    default void b(b ad) {
    }

    default void c(b ad) {
    }

    default void d(b ad) {
    }

    default void e(b ad) {
    }
}
