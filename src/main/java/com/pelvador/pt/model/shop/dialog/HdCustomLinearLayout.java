/*
 * LinearLayout that can keep touches from its children: while the intercept flag is on,
 * onInterceptTouchEvent claims every event for the layout itself. While it is off, standard
 * LinearLayout dispatch decides.
 */
package com.pelvador.pt.model.shop.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class HdCustomLinearLayout extends LinearLayout {

    /**
     * False by default, so interception stays off until setIntercept(true) is called.
     */
    private boolean intercept;

    public HdCustomLinearLayout(Context context) {
        super(context);
    }

    public HdCustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HdCustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isIntercept() ? true : super.onInterceptTouchEvent(ev);
    }

    public boolean isIntercept() {
        return intercept;
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }
}
