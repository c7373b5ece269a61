/*
 * Stand-in for the support library's LinearSmoothScroller. Once started, it scrolls the list in the
 * direction that computeScrollVectorForPosition gives, at the speed that calculateSpeedPerPixel
 * gives, until the target item is wholly in view or the list can scroll no further.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;

public class LinearSmoothScroller {
    private static final float MILLISECONDS_PER_INCH = 25f;
    private static final long FRAME_MILLIS = 16;

    private final Context context;
    private int targetPosition = -1;
    private LinearLayoutManager layoutManager;
    private boolean stopped;

    public LinearSmoothScroller(Context context) {
        this.context = context;
    }

    public PointF computeScrollVectorForPosition(int targetPosition) {
        return layoutManager.computeScrollVectorForPosition(targetPosition);
    }

    /** Milliseconds to scroll one pixel. */
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
    }

    public void setTargetPosition(int targetPosition) {
        this.targetPosition = targetPosition;
    }

    void stop() {
        stopped = true;
    }

    void start(final LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        final RecyclerView list = layoutManager.recyclerView;
        if (list == null || targetPosition < 0 || targetPosition >= list.getChildCount()) {
            return;
        }
        PointF vector = computeScrollVectorForPosition(targetPosition);
        if (vector == null) {
            return;
        }
        final int direction = (int) Math.signum(layoutManager.orientation == LinearLayoutManager.HORIZONTAL
                ? vector.x : vector.y);
        if (direction == 0) {
            return;
        }
        final float millisPerPixel = calculateSpeedPerPixel(context.getResources().getDisplayMetrics());
        final View target = list.getChildAt(targetPosition);
        final int from = layoutManager.scrollOffset();
        final long started = SystemClock.uptimeMillis();
        list.post(new Runnable() {
            @Override
            public void run() {
                if (stopped) {
                    return;
                }
                int goal = direction > 0
                        ? layoutManager.end(target) - layoutManager.viewport()
                        : layoutManager.start(target);
                goal = Math.max(0, Math.min(goal, layoutManager.scrollRange()));
                // A goal behind the direction of travel means the target is already in view.
                if (direction > 0 ? goal <= from : goal >= from) {
                    return;
                }
                // Moves at a constant speed the whole way, whereas the support scroller slows with
                // a decelerating interpolator once the target is laid out.
                int moved = (int) ((SystemClock.uptimeMillis() - started) / millisPerPixel);
                int offset = direction > 0 ? Math.min(from + moved, goal) : Math.max(from - moved, goal);
                layoutManager.scrollTo(offset);
                if (offset != goal) {
                    list.postDelayed(this, FRAME_MILLIS);
                }
            }
        });
    }
}
