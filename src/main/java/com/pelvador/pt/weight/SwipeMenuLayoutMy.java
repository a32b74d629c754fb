/*
 * Lays the content (child 0) out at its measured width and places the menu children in a row
 * beyond its right edge, outside the view's own width. They are brought into sight by scrolling
 * the view's content, with scrollX limited to menuWidth, the sum of the menu widths. The intercept
 * and touch methods share downX and lastX: once a horizontal drag passes the touch slop,
 * onTouchEvent scrolls by each finger step, and on release a 200 ms animator settles the row fully
 * open or closed.
 */
package com.pelvador.pt.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * List row whose first child is the content and whose other children are menu buttons laid out to
 * its right; swiping left shows the menu, swiping right or smoothClose() hides it again.
 */
public class SwipeMenuLayoutMy extends ViewGroup {

    /**
     * Horizontal travel must exceed this distance before the row takes the gesture from its
     * children.
     */
    private final int touchSlop;
    /**
     * Recomputed on every measure pass, so added, removed or hidden buttons change the scroll
     * limit.
     */
    private int menuWidth;
    /**
     * downX marks the start of the gesture for the slop test, while lastX is the previous event's
     * x for the step-by-step scroll.
     */
    private float downX;
    private float lastX;
    /**
     * Kept so a new touch or a new settle can cancel an animation still running.
     */
    private ValueAnimator animator;

    public SwipeMenuLayoutMy(Context context) {
        this(context, null);
    }

    public SwipeMenuLayoutMy(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        // Reset so the sum does not grow across measure passes.
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Gone children take no space; if the content itself is gone, width and height stay 0.
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                // measureChildWithMargins and the cast below need MarginLayoutParams, which the
                // layout-param overrides at the end of the class ensure.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                height = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            } else {
                // menu buttons take the content's height
                child.measure(getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                // Only the menu widths add to menuWidth; the view's own width counts the content
                // alone.
                menuWidth += child.getMeasuredWidth();
            }
        }
        // Example: a 360 px content and two 80 px buttons give a width of 360 plus padding and a
        // menuWidth of 160.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // x is the left edge for the next child and moves right as each child is placed.
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int left = x;
            int top = getPaddingTop();
            if (i == 0) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                left += lp.leftMargin;
                top += lp.topMargin;
                // The first menu button starts after the content's right margin; the buttons
                // themselves ignore margins and start at the top padding.
                x = left + child.getMeasuredWidth() + lp.rightMargin;
            } else {
                // With no padding and a 360 px content, the buttons sit at 360 to 440 and 440 to
                // 520.
                x += child.getMeasuredWidth();
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stopping a running settle on touch-down holds the row where the finger found it.
                downX = lastX = ev.getX();
                if (animator != null) {
                    animator.cancel();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel is tested, so a vertical drag never makes the row take
                // the gesture.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    // Stops the parent list from taking this gesture once the row has claimed it.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // lastX still holds the down position, so the first move in onTouchEvent
                    // applies the whole distance travelled since touch-down, slop included.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the down event; returning true keeps the rest of the
                // gesture coming here.
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left lowers x and raises scrollX. With menuWidth 160 and scrollX
                // 100, an 80 px move left gives 180, which the clamp cuts to 160.
                int scrollX = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth, scrollX)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // More than half open settles open. With a 160 px menu, scrollX 81 opens and 80
                // closes.
                if (getScrollX() > menuWidth / 2) {
                    smoothScrollTo(menuWidth);
                } else {
                    smoothClose();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * Hides the menu with a short slide.
     */
    public void smoothClose() {
        smoothScrollTo(0);
    }

    /**
     * Cancelling first keeps two animators from writing scrollX at once.
     */
    private void smoothScrollTo(int x) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current scroll, so the slide covers only the remaining distance.
        animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> scrollTo((int) animation.getAnimatedValue(), 0));
        animator.start();
    }

    /**
     * This override and the three after it give every child MarginLayoutParams; checkLayoutParams
     * returning false makes addView convert other params through generateLayoutParams(p).
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
