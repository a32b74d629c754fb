/*
 * A LinearLayout that drops the left, top and right system window insets and keeps only the bottom
 * one before the normal inset handling runs. This holds on both the older fitSystemWindows path
 * and the WindowInsets path, so fitting system windows pads only the bottom edge.
 */
package com.pelvador.pt.model.dynamic.weight;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.LinearLayout;

public class CustomLinearLayout extends LinearLayout {
    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        // The Rect is changed in place before super reads it; on SDK below 19 all four sides pass
        // through unchanged.
        if (Build.VERSION.SDK_INT >= 19) {
            insets.left = 0;
            insets.top = 0;
            insets.right = 0;
        }

        return super.fitSystemWindows(insets);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets){
        // Below 19 the insets are returned as they came and super is not called, so this path
        // applies no padding.
        if(Build.VERSION.SDK_INT >= 19){
            insets = insets.replaceSystemWindowInsets(
                    0,
                    0,
                    0,
                    insets.getSystemWindowInsetBottom()
            );
            return super.onApplyWindowInsets(insets);
        }

        return insets;

    }
}
