/* Stand-in for the Audience Network ads SDK, which is not served: no ad network is reached. */
package com.facebook.ads;

import android.content.Context;

/** The release build's short name for AdView. */
public class i extends AdView {
    public i(Context context, String placementId, AdSize size) {
        super(context, placementId, size);
    }
}
