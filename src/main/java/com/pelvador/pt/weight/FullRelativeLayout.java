/*
 * A RelativeLayout that sets its top padding to zero before every measure. Content starts at the
 * very top of the parent, whatever top padding was set in XML or code; left, right and bottom
 * padding are kept.
 */
package com.pelvador.pt.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 完全占用父容器的RelativeLayout（不考虑顶部状态栏导致内容被遮挡隐藏的问题）
 */
public class FullRelativeLayout extends RelativeLayout {

    public FullRelativeLayout(Context context) {
        super(context);
    }

    public FullRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //去掉顶部内边距，使内容占满父容器
        setPadding(getPaddingLeft(), 0, getPaddingRight(), getPaddingBottom());
        // The padding is reset before super.onMeasure, so children are measured against the zero
        // top padding.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout itself is unchanged and only delegates to RelativeLayout.
        super.onLayout(changed, l, t, r, b);
    }
}
