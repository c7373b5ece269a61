/*
 * Stand-in for the support library's RecyclerView: it creates and binds one view per adapter item
 * in its next layout pass, lets its LinearLayoutManager place them, and scrolls them. It recycles
 * nothing.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Has no touch handling, so the user cannot drag or fling it, unlike the support RecyclerView.
 */
public class RecyclerView extends ViewGroup {
    private LinearLayoutManager layout;
    private Adapter<?> adapter;
    private boolean itemsStale;
    private final State state = new State();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        this.layout = layout;
        layout.recyclerView = this;
        requestLayout();
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        itemsStale = true;
        requestLayout();
    }

    /** Smoothly scrolls until the item at position is in view. */
    public void smoothScrollToPosition(int position) {
        layout.smoothScrollToPosition(this, state, position);
    }

    private <VH extends ViewHolder> void createItems(Adapter<VH> adapter) {
        removeAllViewsInLayout();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Always asks for view type 0, whereas the support list passes
            // getItemViewType(position).
            VH holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            View item = holder.itemView;
            LayoutParams params = item.getLayoutParams();
            addViewInLayout(item, -1, params != null ? params : generateDefaultLayoutParams(), true);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (itemsStale && adapter != null) {
            itemsStale = false;
            createItems(adapter);
        }
        if (layout == null) {
            setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
        } else {
            layout.measure(widthSpec, heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (layout != null) {
            layout.layout();
        }
    }

    void setMeasured(int width, int height) {
        setMeasuredDimension(width, height);
    }

    /**
     * Has no notify methods, so only setAdapter rebuilds the items, unlike the support Adapter.
     */
    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public static class State {
    }
}
