/*
 * Before each measure pass, finds the view of the current fragment page, measures it with
 * unbounded height and makes that height the pager's own exact height. The scanScroll flag can
 * switch off touch handling.
 */
package com.pelvador.pt.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager as tall as its current page (fragment pages), for use inside a scrolling screen; the
 * owner calls requestLayout when the page changes. setScanScroll(false) turns swiping off.
 */
public class AutoHeightViewPager extends ViewPager {

    private boolean scanScroll = true;

    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scanScroll false, both methods return false, so swipes never change the page, but
        // the page's own children still receive touches.
        return scanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scanScroll && super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = currentPage();
        // When no page view is found, the pager measures with the height spec it was given.
        if (page != null) {
            // An UNSPECIFIED height lets the page report the full height of its content, not the
            // space the parent offers.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // Passing that height as EXACTLY makes ViewPager lay out all its pages at the current
            // page's height.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private View currentPage() {
        PagerAdapter adapter = getAdapter();
        // Only FragmentPagerAdapter pages are handled; the bounds check covers a current item past
        // the end, e.g. after the page list shrinks.
        if (adapter instanceof FragmentPagerAdapter && getCurrentItem() < adapter.getCount()) {
            Fragment fragment = ((FragmentPagerAdapter) adapter).getItem(getCurrentItem());
            View view = fragment.getView();
            // Only a view already attached to this pager counts, so a fragment without a view or
            // with a view elsewhere gives null.
            if (view != null && view.getParent() == this) {
                return view;
            }
        }
        return null;
    }
}
