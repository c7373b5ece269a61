/* Stand-in for the Audience Network ads SDK, which is not served: no ad network is reached. */
package com.facebook.ads;

/** An ad. */
public interface Ad {
}
