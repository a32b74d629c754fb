/*
 * Draws a translucent full-circle track and a white arc over it on one stroked paint; setProgress
 * stores the clamped value and redraws.
 */
package com.sydavex.chatmodel.messagelist.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with the progress (0-100), as shown over a picture being loaded.
 */
public class CircleProgressBar extends View {

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mOval = new RectF();
    private int mProgress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setProgress(int progress) {
        // E.g. 150 becomes 100 and -5 becomes 0, so the sweep never passes a full turn.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mPaint.getStrokeWidth();
        // Inset by the stroke width so the stroke, drawn centred on the oval's edge, stays inside
        // the view.
        mOval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        mPaint.setColor(Color.parseColor("#66ffffff"));
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(Color.WHITE);
        // Starts at -90 degrees, the top, sweeping clockwise: progress 25 gives 90 degrees, a
        // quarter ring.
        canvas.drawArc(mOval, -90, 360f * mProgress / 100, false, mPaint);
    }
}
