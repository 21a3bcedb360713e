// Stand-in for ru.noties.scrollable's ScrollableLayout (the library is not served by any
// reachable registry), with the members the app calls. A FrameLayout whose content scrolls up
// until the draggable view (e.g. a tab strip) reaches the top; after that vertical drags go to
// the inner content, and the layout scrolls back down only once the inner content, as told by the
// CanScrollVerticallyDelegate, cannot scroll up any more. Drags that start on the draggable view
// always move the layout. A fling that reaches the end hands its remaining distance and time to
// the OnFlingOverListener.
package ru.noties.scrollable;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.OverScroller;

public class ScrollableLayout extends FrameLayout {

    private final OverScroller scroller;
    private final int touchSlop;
    private final int minimumFlingVelocity;
    private final int maximumFlingVelocity;
    private final Rect draggableRect = new Rect();

    private View draggableView;
    private CanScrollVerticallyDelegate canScrollVerticallyDelegate;
    private OnFlingOverListener onFlingOverListener;
    private VelocityTracker velocityTracker;
    private int maxScrollY;
    private float downY;
    private float lastY;
    private boolean downOnDraggable;
    private boolean flinging;
    private long flingStart;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads none of its own attributes from attrs, so XML settings such as scrollable_maxScroll
     * have no effect in this stub, unlike the library's layout, which reads its scrollable_
     * attributes; the maximum scroll here is set only in onLayout, from the top of the draggable
     * view.
     */
    public ScrollableLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setDraggableView(View view) {
        draggableView = view;
        requestLayout();
    }

    public void setCanScrollVerticallyDelegate(CanScrollVerticallyDelegate delegate) {
        canScrollVerticallyDelegate = delegate;
    }

    public void setOnFlingOverListener(OnFlingOverListener listener) {
        onFlingOverListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        maxScrollY = draggableView == null ? 0 : Math.max(0, topInThis(draggableView));
        if (getScrollY() > maxScrollY) {
            scrollTo(0, maxScrollY);
        }
    }

    private int topInThis(View view) {
        int top = 0;
        View current = view;
        while (current != null && current != this) {
            top += current.getTop();
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return top;
    }

    private boolean innerCanScrollUp() {
        return canScrollVerticallyDelegate != null && canScrollVerticallyDelegate.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                downOnDraggable = isOnDraggable(event);
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                    flinging = false;
                }
                trackVelocity(event, true);
                return false;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(event, false);
                float dy = event.getY() - downY;
                if (Math.abs(dy) <= touchSlop) {
                    return false;
                }
                boolean contentUp = dy < 0;
                if (downOnDraggable
                        || (contentUp && getScrollY() < maxScrollY)
                        || (!contentUp && getScrollY() > 0 && !innerCanScrollUp())) {
                    lastY = event.getY();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private boolean isOnDraggable(MotionEvent event) {
        if (draggableView == null || draggableView.getVisibility() != VISIBLE) {
            return false;
        }
        int top = topInThis(draggableView) - getScrollY();
        draggableRect.set(draggableView.getLeft(), top, draggableView.getRight(), top + draggableView.getHeight());
        return draggableRect.contains((int) event.getX(), (int) event.getY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        trackVelocity(event, event.getActionMasked() == MotionEvent.ACTION_DOWN);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int delta = (int) (lastY - event.getY());
                lastY = event.getY();
                scrollTo(0, clamp(getScrollY() + delta));
                return true;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);
                int velocity = (int) -velocityTracker.getYVelocity();
                if (Math.abs(velocity) >= minimumFlingVelocity) {
                    fling(velocity);
                }
                recycleVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                recycleVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    private void trackVelocity(MotionEvent event, boolean reset) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else if (reset) {
            velocityTracker.clear();
        }
        velocityTracker.addMovement(event);
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /** Flings without an upper bound so that what lies past maxScrollY can be handed on. */
    private void fling(int velocityY) {
        scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, velocityY > 0 ? Integer.MAX_VALUE : maxScrollY);
        flinging = true;
        flingStart = AnimationUtils.currentAnimationTimeMillis();
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (!flinging || !scroller.computeScrollOffset()) {
            flinging = false;
            return;
        }
        int y = scroller.getCurrY();
        if (y >= maxScrollY && scroller.getFinalY() > maxScrollY) {
            int remaining = scroller.getFinalY() - Math.max(y, maxScrollY);
            long duration = Math.max(0, scroller.getDuration() - timePassed());
            scroller.forceFinished(true);
            flinging = false;
            scrollTo(0, maxScrollY);
            if (onFlingOverListener != null && remaining > 0) {
                onFlingOverListener.onFlingOver(remaining, duration);
            }
            return;
        }
        scrollTo(0, clamp(y));
        postInvalidateOnAnimation();
    }

    private long timePassed() {
        return AnimationUtils.currentAnimationTimeMillis() - flingStart;
    }

    private int clamp(int y) {
        return Math.max(0, Math.min(maxScrollY, y));
    }
}
