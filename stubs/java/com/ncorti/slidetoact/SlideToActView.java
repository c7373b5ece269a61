/*
 * Stand-in for the slide-to-act view, whose only build needs androidx and Kotlin: a bar with a
 * word on it; a drag that starts at its left and reaches its right end fires the listener.
 */
package com.ncorti.slidetoact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class SlideToActView extends TextView {
    private OnSlideCompleteListener listener;
    private boolean dragging;

    public SlideToActView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSlideCompleteListener(OnSlideCompleteListener listener) {
        this.listener = listener;
    }

    /** The knob is a square of the bar's height at its left end; it must travel to the right end. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = event.getX() <= getHeight();
                return dragging;
            case MotionEvent.ACTION_UP:
                // This stub fires at once on release and draws or animates nothing, while the
                // library's view animates its knob to the end before calling onSlideComplete.
                if (dragging && event.getX() >= getWidth() - getHeight() / 2f && listener != null) {
                    listener.onSlideComplete(this);
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return dragging;
        }
    }

    public interface OnSlideCompleteListener {
        void onSlideComplete(SlideToActView view);
    }
}
