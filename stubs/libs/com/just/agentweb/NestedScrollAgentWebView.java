// Stand-in for AgentWeb (com.just.agentweb): a WebView that hands the scrolling it cannot do itself to a nested-scrolling parent.
package com.just.agentweb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class NestedScrollAgentWebView extends WebView {

    private int lastY;

    public NestedScrollAgentWebView(Context context) {
        this(context, null);
    }

    public NestedScrollAgentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = (int) event.getY();
                startNestedScroll(SCROLL_AXIS_VERTICAL);
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                int y = (int) event.getY();
                int dy = lastY - y;
                lastY = y;
                int oldScrollY = getScrollY();
                boolean handled = super.onTouchEvent(event);
                int scrolled = getScrollY() - oldScrollY;
                // Only the distance the page did not use goes to the parent, after the page has
                // scrolled; there is no pre-scroll offer and no nested fling, which AgentWeb's
                // view sends.
                dispatchNestedScroll(0, scrolled, 0, dy - scrolled, null);
                return handled;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopNestedScroll();
                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }
}
