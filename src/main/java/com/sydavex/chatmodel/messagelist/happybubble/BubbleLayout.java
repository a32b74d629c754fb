/*
 * Paints its own background in onDraw as one white filled path: a rounded rectangle shifted right
 * by the arrow width, plus a triangle in that left margin. The constructor fixes all sizes in dp
 * and widens the left padding so children clear the arrow.
 */
package com.sydavex.chatmodel.messagelist.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layout drawn as a chat bubble: a white rounded box with an arrow on its left side pointing at
 * the avatar. Its children sit inside the box.
 */
public class BubbleLayout extends FrameLayout {

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path mPath = new Path();
    private RectF mRect = new RectF();
    private float mArrowWidth;
    private float mArrowHeight;
    private float mArrowTop;
    private float mRadius;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // At density 2.0, the arrow is 12 px wide and 24 px tall with its top 24 px down, and the
        // corner radius is 12 px.
        float density = context.getResources().getDisplayMetrics().density;
        mArrowWidth = 6 * density;
        mArrowHeight = 12 * density;
        mArrowTop = 12 * density;
        mRadius = 6 * density;
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        // FrameLayout skips onDraw by default; without this call the bubble would not paint.
        setWillNotDraw(false);
        // This runs once, in the constructor, so a later setPadding call replaces the extra arrow
        // margin.
        setPadding(getPaddingLeft() + (int) mArrowWidth, getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(mArrowWidth, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        mPath.moveTo(mArrowWidth, mArrowTop);
        // The tip sits at x 0, halfway down the arrow: at density 2 that is y = 24 + 12 = 36.
        mPath.lineTo(0, mArrowTop + mArrowHeight / 2);
        mPath.lineTo(mArrowWidth, mArrowTop + mArrowHeight);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
        // Children draw afterwards in dispatchDraw, so they appear above the white shape.
        super.onDraw(canvas);
    }
}
