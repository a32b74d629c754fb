/*
 * Draws a page indicator: a rounded track over the padded area and a solid stick on it whose width
 * is the track width divided by the page count and whose slot is the current index. Both setters
 * store their value and call invalidate, so the next onDraw uses them, and nothing is drawn while
 * there are fewer than two pages.
 */
package com.pelvador.pt.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page indicator drawn as a track with a stick on it: the track stands for all pages and the stick
 * for the current one (its share of the track, at its place).
 */
public class YStickIndicator extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int totalCount;
    private int curIndex;

    public YStickIndicator(Context context) {
        this(context, null);
    }

    public YStickIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#66FFFFFF"));
        stickPaint.setColor(Color.WHITE);
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        invalidate();
    }

    public void setCurIndex(int curIndex) {
        this.curIndex = curIndex;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A count of zero, one or less draws nothing, which also keeps the division at the stick
        // width from dividing by zero.
        if (totalCount <= 1) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // A corner radius of half the height gives both shapes round ends.
        float radius = height / 2f;
        rect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        float stickWidth = width / totalCount;
        // An out-of-range index is clamped to the first or last slot. E.g. 4 pages over 200px give
        // a 50px stick; index 7 becomes 3, so the stick starts 150px after the left padding.
        int index = Math.max(0, Math.min(curIndex, totalCount - 1));
        float left = getPaddingLeft() + stickWidth * index;
        rect.set(left, getPaddingTop(), left + stickWidth, getPaddingTop() + height);
        canvas.drawRoundRect(rect, radius, radius, stickPaint);
    }
}
