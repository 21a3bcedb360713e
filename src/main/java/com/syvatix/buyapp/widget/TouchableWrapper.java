/*
 * Reports finger down and up to an optional listener while every touch event still goes through
 * unchanged. dispatchTouchEvent calls onTouchDown on ACTION_DOWN and onTouchUp on ACTION_UP, then
 * hands the event to FrameLayout.
 */
package com.syvatix.buyapp.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchableWrapper extends FrameLayout {

    public OnUserTouchListener touchListener;

    public interface OnUserTouchListener {
        void onTouchUp();
        void onTouchDown();
    }

    public TouchableWrapper(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The unmasked action matches only the first pointer's down and the last pointer's up.
        // Extra fingers arrive as pointer actions and are ignored.
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                if (touchListener != null) {
                    touchListener.onTouchDown();
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (touchListener != null) {
                    touchListener.onTouchUp();
                }
                break;
            }
        }
        // The listener never consumes events, so children still receive the full gesture.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Passing null stops the callbacks.
     */
    public void setOnUserTouchListener(OnUserTouchListener listener) {
        this.touchListener = listener;
    }
}
