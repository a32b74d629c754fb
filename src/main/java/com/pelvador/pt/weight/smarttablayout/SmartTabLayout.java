/*
 * Horizontal scrolling tab bar holding one LinearLayout strip of TextView tabs, built from a title
 * list or from a ViewPager adapter's page titles. currentTab is the state shared by setCurrentTab
 * and dispatchDraw. setCurrentTab restyles the tabs and scrolls the selected one toward the
 * center, and dispatchDraw paints the orange underline beneath it. Tab taps and pager page changes
 * both go through setCurrentTab, which keeps them in step. setViewPager builds tabs from titles
 * only if the pager already has its adapter.
 */
package com.pelvador.pt.weight.smarttablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of text tabs with a line under the selected one. A tapped tab becomes the selected one, turns
 * the bound ViewPager to its page and is reported to the OnTabClickListener; a page turned by the
 * ViewPager selects its tab.
 */
public class SmartTabLayout extends HorizontalScrollView {

    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_SELECTED = Color.parseColor("#333333");

    private final LinearLayout tabStrip;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means nothing is selected; dispatchDraw draws no underline until this is a valid strip
     * index.
     */
    private int currentTab = -1;
    private ViewPager viewPager;
    private OnTabClickListener onTabClickListener;

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to at least this view's width, so the weight of 1 on
        // each tab spreads a short row of tabs evenly instead of packing them to the left.
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.parseColor("#ff7717"));
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Makes one tab per title, in order, and selects the first.
     */
    public void createDefaultTabView(List<String> titles) {
        tabStrip.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            // Copied into a final local so each click listener keeps its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(dp(12), 0, dp(12), 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(position);
                    if (viewPager != null) {
                        // If the page actually changes, the pager listener added in setViewPager
                        // calls setCurrentTab again with the same position, which only repeats the
                        // same styling.
                        viewPager.setCurrentItem(position);
                    }
                    if (onTabClickListener != null) {
                        onTabClickListener.onTabClicked(position);
                    }
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        // Reset before selecting so an index from the old tabs does not linger; with an empty
        // title list setCurrentTab(0) does nothing, leaving -1 and no underline.
        currentTab = -1;
        setCurrentTab(0);
    }

    /**
     * Selects a tab without reporting it to the listener.
     */
    public void setCurrentTab(int position) {
        // Out-of-range positions are ignored and keep the previous selection, including any call
        // made before tabs exist.
        if (position < 0 || position >= tabStrip.getChildCount()) {
            return;
        }
        currentTab = position;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView tab = (TextView) tabStrip.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        final View tab = tabStrip.getChildAt(position);
        // Posted so the tab has been laid out and its left and width are real. The target puts the
        // tab's center at the view's center. For example, tab left 300, width 100 and view width
        // 400 give a scroll of 300 - 150 = 150.
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
        });
        // Redraws so dispatchDraw moves the underline to the new tab.
        invalidate();
    }

    /**
     * Follows the pager's page; without tabs yet, makes them from the adapter's page titles.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        // Tabs already made by createDefaultTabView are kept, so explicit titles take precedence
        // over the adapter's; a pager without an adapter leaves the bar empty.
        if (tabStrip.getChildCount() == 0 && adapter != null) {
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < adapter.getCount(); i++) {
                CharSequence title = adapter.getPageTitle(i);
                // A missing page title becomes an empty tab rather than null text.
                titles.add(title == null ? "" : title.toString());
            }
            createDefaultTabView(titles);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentTab(position);
            }
        });
        // Matches the pager's page at bind time, which may differ from the 0 that
        // createDefaultTabView selected.
        setCurrentTab(viewPager.getCurrentItem());
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (currentTab < 0 || currentTab >= tabStrip.getChildCount()) {
            return;
        }
        View tab = tabStrip.getChildAt(currentTab);
        float lineWidth = dp(20);
        // Center of the selected tab: the strip's offset in this view, plus the tab's offset in
        // the strip, plus half the tab's width.
        float center = tabStrip.getLeft() + tab.getLeft() + tab.getWidth() / 2f;
        float bottom = getHeight() - getPaddingBottom();
        // A 20dp by 3dp bar centered under the tab, resting on the bottom edge just above the
        // bottom padding.
        canvas.drawRect(center - lineWidth / 2, bottom - dp(3), center + lineWidth / 2, bottom, indicatorPaint);
    }

    /**
     * Called only for taps, not when the pager or a direct setCurrentTab call changes the
     * selection.
     */
    public interface OnTabClickListener {
        void onTabClicked(int position);
    }
}
