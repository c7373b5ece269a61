/*
 * Hosts one ad child view and lays it out centered inside itself. The ad listener, ad size and ad
 * unit id getters and setters pass straight through to the aku instance that the constructor
 * creates with this view, so none of them can be used before construction. onMeasure sizes this
 * view from the visible child, or from the configured ad size when there is no visible child.
 */
package com.google.android.gms.ads.d;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.internal.aku;
import com.google.android.gms.internal.ayp;
import com.google.android.gms.internal.jm;

@ayp
public final class b extends ViewGroup {
    private aku a;

    public final AdListener getAdListener() {
        return a.b();
    }

    public final AdSize getAdSize() {
        return a.c();
    }

    public final String getAdUnitId() {
        return a.e();
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View childAt = getChildAt(0);
        // Only child 0 is placed. A missing or GONE (visibility 8) child is not positioned at all.
        if (childAt != null && childAt.getVisibility() != 8) {
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            // center the child inside this view
            int childLeft = ((right - left) - measuredWidth) / 2;
            int childTop = ((bottom - top) - measuredHeight) / 2;
            // Layout coordinates are relative to this view, so only the width and height
            // differences matter: a 400 px wide view with a 320 px child gives childLeft = (400 -
            // 320) / 2 = 40 and a right edge of 360.
            childAt.layout(childLeft, childTop, measuredWidth + childLeft, measuredHeight + childTop);
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        View childAt = getChildAt(0);
        int width;
        // With no visible child, the size comes from the configured ad size, or 0x0 when none is
        // set, before the minimums are applied.
        if (childAt == null || childAt.getVisibility() == 8) {
            AdSize adSize;
            try {
                // A NullPointerException thrown while reading the size is logged through jm.b and
                // then handled like an unset size.
                adSize = getAdSize();
            } catch (NullPointerException e) {
                jm.b("Unable to retrieve ad size.", e);
                adSize = null;
            }
            if (adSize != null) {
                Context context = getContext();
                // For a fixed size the dp dimensions are scaled by the display density, so 320x50
                // at density 2.0 gives 640 by 100 px.
                width = adSize.getWidthInPixels(context);
                height = adSize.getHeightInPixels(context);
            } else {
                width = 0;
            }
        } else {
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
            width = childAt.getMeasuredWidth();
            height = childAt.getMeasuredHeight();
        }
        // Each dimension is raised to the suggested minimum and then fitted to the parent's spec:
        // under EXACTLY 300 the result is 300 whatever was wanted, and under AT_MOST 300 a wanted
        // 640 becomes 300.
        setMeasuredDimension(View.resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec), View.resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    public final void setAdListener(AdListener adListener) {
        this.a.a(adListener);
    }

    public final void setAdSize(AdSize adSize) {
        // Wraps the single size in a one-element array for aku.a.
        this.a.a(new AdSize[]{adSize});
    }

    public final void setAdUnitId(String str) {
        this.a.a(str);
    }

    public b(Context context) {
        super(context);
        a = new aku(this);
    }
}
