/* Stand-in for the Audience Network ads SDK, which is not served: no ad network is reached. */
package com.facebook.ads;

/** The release build's short name for AdError. */
public class d extends AdError {
}
