/*
 * Stand-in: the release build's short name for LinearSmoothScroller. The scroller calls the real
 * names, which hand on to c(int) and a(DisplayMetrics), so whichever a subclass overrides runs;
 * d(int) is setTargetPosition.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

public class au extends LinearSmoothScroller {
    public au(Context context) {
        super(context);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return c(targetPosition);
    }

    public PointF c(int targetPosition) {
        return super.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return a(displayMetrics);
    }

    protected float a(DisplayMetrics displayMetrics) {
        return super.calculateSpeedPerPixel(displayMetrics);
    }

    public void d(int targetPosition) {
        setTargetPosition(targetPosition);
    }
}
