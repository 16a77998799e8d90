/*
 * Stacks its visible children top to bottom, then moves the whole stack with its own scrollY
 * instead of laying the children out again. Drags that start outside a scrollable child are taken
 * by onInterceptTouchEvent and onTouchEvent, and on release they fling through the OverScroller
 * that computeScroll advances frame by frame. Drags inside such a child come back through the
 * nested-scrolling callbacks, which split each delta between this layout and the child. Both paths
 * end in scrollSelf, which clamps to the range derived from contentHeight, and each scroll change
 * and layout runs updateSticky, which translates the pinned child and reorders drawing.
 */
package com.calrovan.editor.widget.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ScrollingView;
import androidx.core.view.ViewCompat;

/**
 * Vertical layout that scrolls its children as one column. A child that scrolls by itself (a
 * RecyclerView) is at most as tall as this layout; when it is dragged, this layout first scrolls
 * until the child's top reaches the top, then the child scrolls its own content, then this layout
 * goes on with the children below it (and the same way back). A child with the tag "sticky"
 * (android:tag) stays pinned at the top once scrolled past, until the next sticky child takes its
 * place; each change is reported to the OnStickyChangeListener.
 */
public class ConsecutiveScrollerLayout extends ViewGroup implements NestedScrollingParent2 {

    /**
     * Compared with equals against getTag(), so only a tag that is exactly this String counts; a
     * tag set as another object does not.
     */
    public static final String STICKY_TAG = "sticky";

    /**
     * Called only when the pinned child changes, from layout or from a scroll change, so several
     * scroll steps under the same child give one call.
     */
    public interface OnStickyChangeListener {
        /**
         * @param oldStickyView the child that was pinned, or null
         * @param newStickyView the child now pinned, or null
         */
        void onStickyChange(@Nullable View oldStickyView, @Nullable View newStickyView);
    }

    /**
     * Records the axes of the accepted nested scroll for getNestedScrollAxes.
     */
    private final NestedScrollingParentHelper parentHelper = new NestedScrollingParentHelper(this);
    /**
     * Runs flings of this layout; a new down or an accepted nested scroll aborts it so two scroll
     * sources never run at once.
     */
    private final OverScroller scroller;
    /**
     * Slop and fling limits come from ViewConfiguration, already scaled to the screen density.
     */
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    /**
     * Obtained on the first event that reaches onTouchEvent and recycled on up or cancel, so it
     * lives for one gesture.
     */
    private VelocityTracker velocityTracker;
    /**
     * downY is where the gesture began, used for the slop test; lastY is the y of the last move
     * already applied, so each move scrolls only by the difference.
     */
    private float downY;
    private float lastY;
    /**
     * True once a drag belongs to this layout; while true, onInterceptTouchEvent returns true and
     * the gesture's later events come to onTouchEvent.
     */
    private boolean dragging;
    /**
     * Sum of measured child heights, their vertical margins and this layout's vertical padding,
     * set in onMeasure; getScrollRange depends on it.
     */
    private int contentHeight;
    /**
     * The child currently pinned at the top, or null; getChildDrawingOrder reads it.
     */
    private View stickyView;
    private OnStickyChangeListener onStickyChangeListener;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // The pinned sticky child is drawn, and so touched, above the others.
        setChildrenDrawingOrderEnabled(true);
    }

    public void setOnStickyChangeListener(OnStickyChangeListener listener) {
        this.onStickyChangeListener = listener;
    }

    // ---- layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        // Non-scrolling children are measured with no height limit so they take their full content
        // height.
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int total = verticalPadding;
        int maxWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int margins = lp.topMargin + lp.bottomMargin;
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                    horizontalPadding + lp.leftMargin + lp.rightMargin, lp.width);
            // A scrolling child gets at most this layout's height; the others their full height.
            int childHeightSpec = child instanceof ScrollingView
                    ? getChildMeasureSpec(heightMeasureSpec, verticalPadding + margins, lp.height)
                    : getChildMeasureSpec(unbounded, margins, lp.height);
            child.measure(childWidthSpec, childHeightSpec);
            // For padding 0 and children of 300 and 500 px, total ends at 800; with a 600 px high
            // layout that leaves 200 px to scroll.
            total += child.getMeasuredHeight() + margins;
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
        }
        contentHeight = total;
        // Under an exact or at-most height spec resolveSize keeps the parent's height, so
        // contentHeight may exceed the measured height, which is what makes scrolling possible.
        setMeasuredDimension(resolveSize(maxWidth + horizontalPadding, widthMeasureSpec),
                resolveSize(total, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed in unscrolled content coordinates; scrolling only shifts the drawing
        // by scrollY.
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            top += lp.topMargin;
            int left = getPaddingLeft() + lp.leftMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight() + lp.bottomMargin;
        }
        // A change of content height may leave the old scroll position past the end.
        scrollTo(0, Math.min(getScrollY(), getScrollRange()));
        // Child tops may have moved, so the pinned child is chosen again.
        updateSticky();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the width and take their own height.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Margins of given MarginLayoutParams are kept; other params get zero margins.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p)
                : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // onMeasure and onLayout cast every child's params to MarginLayoutParams; returning false
        // here makes ViewGroup convert other params through generateLayoutParams.
        return p instanceof MarginLayoutParams;
    }

    // ---- scrolling ----

    private int getScrollRange() {
        // For contentHeight 800 and height 600 the range is 200; content shorter than the view
        // gives 0, so it cannot scroll.
        return Math.max(0, contentHeight - getHeight());
    }

    /**
     * Scrolls this layout by dy, within 0..range, and returns the part of dy it used.
     */
    private int scrollSelf(int dy) {
        // With scrollY 150, range 200 and dy 80, newY is clamped to 200 and 50 is returned; nested
        // callbacks report that value as consumed.
        int oldY = getScrollY();
        int newY = Math.max(0, Math.min(oldY + dy, getScrollRange()));
        scrollTo(0, newY);
        return newY - oldY;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // scrollTo reaches this only when the position changes, including each fling frame, so the
        // pinned child follows every step.
        updateSticky();
    }

    @Override
    public void computeScroll() {
        // The scroller's position goes through scrollSelf so it is clamped again; a new frame is
        // posted until the fling ends.
        if (scroller.computeScrollOffset()) {
            scrollSelf(scroller.getCurrY() - getScrollY());
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                // A touch stops a running fling at once.
                scroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                // A child that can scroll vertically handles its own drags (through nested
                // scrolling); drags anywhere else scroll this layout.
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop
                        && !isOnVerticalScrollingChild(ev.getX(), downY)) {
                    // From here the rest of the gesture comes to onTouchEvent, and the child under
                    // the finger receives a cancel.
                    dragging = true;
                    // lastY restarts here so the first scroll step does not include the slop
                    // distance.
                    lastY = ev.getY();
                    ViewParent parent = getParent();
                    // Ancestors may not take the gesture away while this layout drags it.
                    if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                scroller.abortAnimation();
                // Returning true on down keeps later events of a gesture no child handled coming
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    lastY = ev.getY();
                }
                if (dragging) {
                    // A finger moving up gives a positive delta and a larger scrollY: lastY 400
                    // and y 380 scroll by 20. The cast drops fractions of a pixel.
                    scrollSelf((int) (lastY - ev.getY()));
                    lastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Velocity in pixels per second, capped at the maximum fling velocity.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        // The finger's velocity is negated because an upward swipe has negative
                        // velocity but must raise scrollY; the fling stays within 0..range.
                        scroller.fling(0, getScrollY(), 0, -velocity, 0, 0, 0, getScrollRange());
                        ViewCompat.postInvalidateOnAnimation(this);
                    }
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
        }
        // Other actions, such as extra pointers, go to View's default handling.
        return super.onTouchEvent(ev);
    }

    private boolean isOnVerticalScrollingChild(float x, float y) {
        // Child bounds are in unscrolled coordinates, so the touch point is shifted by the scroll
        // first; callers pass downY, the point where the gesture began.
        int sx = (int) x + getScrollX();
        int sy = (int) y + getScrollY();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && child instanceof ScrollingView
                    && sx >= child.getLeft() && sx < child.getRight()
                    && sy >= child.getTop() && sy < child.getBottom()
                    && (child.canScrollVertically(1) || child.canScrollVertically(-1))) {
                return true;
            }
        }
        return false;
    }

    // ---- nested scrolling: a scrolling child shares its drags and flings ----

    /**
     * The child of this layout that holds target (target itself when it is a child).
     */
    private View directChild(View target) {
        // Walks up from target until its parent is this layout, so nested targets inside a child
        // resolve to that child.
        View view = target;
        while (view.getParent() != this && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Only vertical nested scrolls are accepted; horizontal ones stay with the child.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type);
        // A fling of this layout stops when a child starts its own scroll.
        scroller.abortAnimation();
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        parentHelper.onStopNestedScroll(target, type);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // Before the child scrolls, this layout moves until the child's top meets its own top.
        int childTop = directChild(target).getTop();
        // Down: childTop 500, scrollY 300, dy 120 consumes all 120; dy 300 consumes 200 and the
        // child gets 100. Up: scrollY 600, dy -150 consumes -100 and the child gets -50.
        int scrollY = getScrollY();
        if (dy > 0 && scrollY < childTop) {
            // consumed[1] tells the child how much was used so it scrolls only the rest.
            consumed[1] = scrollSelf(Math.min(dy, childTop - scrollY));
        } else if (dy < 0 && scrollY > childTop) {
            consumed[1] = scrollSelf(Math.max(dy, childTop - scrollY));
        }
    }

    /**
     * Called for touch and non-touch types alike, so a child's fling that reaches its end goes on
     * in this layout.
     */
    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed,
            int dxUnconsumed, int dyUnconsumed, int type) {
        // What the child could not use (it reached its end) moves this layout.
        if (dyUnconsumed != 0) scrollSelf(dyUnconsumed);
    }

    /**
     * These overloads serve callers that use the older interface and forward as touch scrolls.
     */
    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return onStartNestedScroll(child, target, nestedScrollAxes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        onNestedScrollAccepted(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onStopNestedScroll(View target) {
        onStopNestedScroll(target, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        onNestedPreScroll(target, dx, dy, consumed, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }

    // ---- sticky children ----

    private void updateSticky() {
        // The top edge of the visible area inside the padding, in content coordinates.
        int top = getScrollY() + getPaddingTop();
        View newSticky = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The last sticky child whose top is at or above that edge wins: with sticky tops at 0
            // and 700 and scrollY 750, the one at 700 is pinned.
            if (child.getVisibility() != GONE && STICKY_TAG.equals(child.getTag()) && child.getTop() <= top) {
                newSticky = child;
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (STICKY_TAG.equals(child.getTag())) {
                // The pinned child is pushed down to the edge (top 700, edge 750: translationY
                // 50); every other sticky child, gone ones included, returns to 0.
                child.setTranslationY(child == newSticky ? top - child.getTop() : 0f);
            }
        }
        if (newSticky != stickyView) {
            View oldSticky = stickyView;
            stickyView = newSticky;
            // Redraws so the new drawing order takes effect.
            invalidate();
            if (onStickyChangeListener != null) {
                onStickyChangeListener.onStickyChange(oldSticky, newSticky);
            }
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        // The pinned child moves to the end of the order; the others keep theirs.
        int stickyIndex = stickyView == null ? -1 : indexOfChild(stickyView);
        // With no pinned child the normal order is kept.
        if (stickyIndex < 0) return drawingPosition;
        if (drawingPosition == childCount - 1) return stickyIndex;
        // For 4 children with the pinned one at index 1, positions 0 to 3 draw children 0, 2, 3,
        // 1.
        return drawingPosition >= stickyIndex ? drawingPosition + 1 : drawingPosition;
    }
}
