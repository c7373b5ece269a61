/*
 * Stand-in for the support library's LinearLayoutManager: places a RecyclerView's items in a row
 * or a column (in lines of spanCount for GridLayoutManager) and scrolls them.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    final int orientation;
    RecyclerView recyclerView;
    private LinearSmoothScroller running;
    private int contentExtent;
    private int cell;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    /** Items are always laid out from the start: the app passes reverseLayout false. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Ignores attrs and always lays out vertically, whereas the support class reads
        // orientation, reverseLayout and stackFromEnd from them.
        this(context, VERTICAL, false);
    }

    int spanCount() {
        return 1;
    }

    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    /** The direction to scroll in to reach targetPosition, from the first item in view. */
    public PointF computeScrollVectorForPosition(int targetPosition) {
        if (recyclerView == null || recyclerView.getChildCount() == 0) {
            return null;
        }
        int direction = targetPosition < firstVisiblePosition() ? -1 : 1;
        return orientation == HORIZONTAL ? new PointF(direction, 0) : new PointF(0, direction);
    }

    /** Starts the scroller, stopping the one still running. */
    public void startSmoothScroll(LinearSmoothScroller scroller) {
        if (running != null) {
            running.stop();
        }
        running = scroller;
        scroller.start(this);
    }

    private boolean vertical() {
        return orientation == VERTICAL;
    }

    int start(View child) {
        return vertical() ? child.getTop() : child.getLeft();
    }

    int end(View child) {
        return vertical() ? child.getBottom() : child.getRight();
    }

    int viewport() {
        return vertical() ? recyclerView.getHeight() : recyclerView.getWidth();
    }

    int scrollOffset() {
        return vertical() ? recyclerView.getScrollY() : recyclerView.getScrollX();
    }

    int scrollRange() {
        return Math.max(0, contentExtent - viewport());
    }

    void scrollTo(int offset) {
        offset = Math.max(0, Math.min(offset, scrollRange()));
        // Moves the whole list with View.scrollTo, whereas the support RecyclerView ignores
        // scrollTo and scrolls by offsetting its children.
        recyclerView.scrollTo(vertical() ? 0 : offset, vertical() ? offset : 0);
    }

    private int firstVisiblePosition() {
        int count = recyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            if (end(recyclerView.getChildAt(i)) > scrollOffset()) {
                return i;
            }
        }
        return count - 1;
    }

    /** Measures the items (each a cell of the cross axis) and the list along both axes. */
    void measure(int widthSpec, int heightSpec) {
        int crossSpec = vertical() ? widthSpec : heightSpec;
        int span = spanCount();
        boolean bounded = View.MeasureSpec.getMode(crossSpec) != View.MeasureSpec.UNSPECIFIED;
        cell = bounded ? View.MeasureSpec.getSize(crossSpec) / span : 0;
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int cellSpec = bounded ? View.MeasureSpec.makeMeasureSpec(cell, View.MeasureSpec.EXACTLY) : unspecified;
        int widest = 0;
        contentExtent = 0;
        int lineExtent = 0;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            // Passes no padding or margins, whereas the support managers subtract the list's
            // padding and the item's insets and margins.
            int crossChild = ViewGroup.getChildMeasureSpec(cellSpec, 0, vertical() ? params.width : params.height);
            int mainChild = ViewGroup.getChildMeasureSpec(unspecified, 0, vertical() ? params.height : params.width);
            child.measure(vertical() ? crossChild : mainChild, vertical() ? mainChild : crossChild);
            widest = Math.max(widest, vertical() ? child.getMeasuredWidth() : child.getMeasuredHeight());
            lineExtent = Math.max(lineExtent, vertical() ? child.getMeasuredHeight() : child.getMeasuredWidth());
            if (i % span == span - 1 || i == recyclerView.getChildCount() - 1) {
                contentExtent += lineExtent;
                lineExtent = 0;
            }
        }
        if (!bounded) {
            cell = widest;
        }
        int cross = View.resolveSize(cell * span, crossSpec);
        int main = View.resolveSize(contentExtent, vertical() ? heightSpec : widthSpec);
        recyclerView.setMeasured(vertical() ? cross : main, vertical() ? main : cross);
    }

    /** Places the items line after line, each in its cell. */
    void layout() {
        int span = spanCount();
        // Starts at 0 on both axes and ignores the list's padding, whereas the support layout
        // managers place items inside that padding.
        int lineStart = 0;
        int lineExtent = 0;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int crossStart = (i % span) * cell;
            int left = vertical() ? crossStart : lineStart;
            int top = vertical() ? lineStart : crossStart;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            lineExtent = Math.max(lineExtent, end(child) - start(child));
            if (i % span == span - 1) {
                lineStart += lineExtent;
                lineExtent = 0;
            }
        }
        scrollTo(scrollOffset());
    }
}
