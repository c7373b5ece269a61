/* Stand-in for the Audience Network ads SDK, which is not served: no ad network is reached. */
package com.facebook.ads;

/** The release build's short name for AdSize; h.c is AdSize.c. Never built. */
public class h extends AdSize {
    private h() {
        super(0);
    }
}
