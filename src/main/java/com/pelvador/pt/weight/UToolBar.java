/*
 * Builds a title bar entirely in code: the constructor adds a navigation icon on the left, a title
 * centred across the whole bar and a text action on the right, each one bar-height tall. The icon
 * and the right text stay hidden until setNavigationIcon or setRightText gives them content and a
 * listener and makes them visible. setHasBar pushes the content down by the status bar height and
 * grows a fixed bar height by the same amount, so the content area keeps its size.
 */
package com.pelvador.pt.weight;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvador.pt.model.base.BaseActivity;

/**
 * Title bar: a navigation icon on the left, the title in the middle and an optional text action on
 * the right.
 */
public class UToolBar extends RelativeLayout {

    private final ImageView navigationView;
    private final TextView titleView;
    private final TextView rightView;

    public UToolBar(Context context) {
        this(context, null);
    }

    public UToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48dp converted to pixels once and reused as the minimum height, the height of every
        // child and the icon's width, so the icon's touch area is square.
        int barHeight = dp(48);
        setMinimumHeight(barHeight);

        navigationView = new ImageView(context);
        navigationView.setScaleType(ImageView.ScaleType.CENTER);
        // The title is centred on the parent, not placed beside the icon, so showing or hiding the
        // icon never moves the title.
        navigationView.setVisibility(GONE);
        LayoutParams navParams = new LayoutParams(barHeight, barHeight);
        navParams.addRule(ALIGN_PARENT_LEFT);
        addView(navigationView, navParams);

        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // CENTER_HORIZONTAL alone would let a long title run under the icon or the right text; the
        // 220dp cap, one line and an ending ellipsis keep it inside the middle.
        titleView.setMaxWidth(dp(220));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        titleParams.addRule(CENTER_HORIZONTAL);
        addView(titleView, titleParams);

        rightView = new TextView(context);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightView.setGravity(Gravity.CENTER);
        rightView.setPadding(dp(15), 0, dp(15), 0);
        rightView.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightView, rightParams);
    }

    private int dp(float dp) {
        // applyDimension gives a float and the cast drops the fraction, e.g. 15dp at density 1.5
        // is 22.5 and becomes 22 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Makes room for the status bar above the bar, for screens drawn under it.
     */
    public void setHasBar() {
        int statusBarHeight = BaseActivity.getStatusBarHeight(getContext());
        // Only the top padding changes; the other three sides keep their current values.
        setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
        ViewGroup.LayoutParams params = getLayoutParams();
        // Only a fixed positive height grows: MATCH_PARENT and WRAP_CONTENT are negative and the
        // params are null before the bar has a parent, and then only the padding changes. E.g. a
        // 144px bar with a 63px status bar becomes 207px, leaving 144px for the content.
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            setLayoutParams(params);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Title size in sp.
     */
    public void setTitleSize(float size) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setNavigationIcon(int resId, OnClickListener listener) {
        navigationView.setImageResource(resId);
        navigationView.setOnClickListener(listener);
        navigationView.setVisibility(VISIBLE);
    }

    /**
     * A text action on the right; color is a "#rrggbb" string.
     */
    public void setRightText(String text, String color, OnClickListener listener) {
        rightView.setText(text);
        // parseColor throws IllegalArgumentException for a colour string it does not recognise;
        // the text has already been set, but the listener and visibility have not.
        rightView.setTextColor(Color.parseColor(color));
        rightView.setOnClickListener(listener);
        rightView.setVisibility(VISIBLE);
    }
}
