/*
 * Clips the image's drawing to a rounded rectangle covering the whole view. The clip path is
 * rebuilt only when the size or the radius changes, in onSizeChanged and setBorderRadius. onDraw
 * just applies the stored path, so drawing allocates nothing. The radius is kept in pixels,
 * converted from dp when it is set.
 */
package com.pelvador.pt.weight.roundimg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView with rounded corners; the corner radius is in dp (6 unless setBorderRadius changes it).
 */
public class RoundImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    /**
     * Corner radius in pixels, already converted from dp; the same value is used for x and y, so
     * each corner is a circular arc.
     */
    private float radius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = dp(6);
    }

    private float dp(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setBorderRadius(int borderRadius) {
        radius = dp(borderRadius);
        // Before the first layout, width and height are 0 and give an empty path; onSizeChanged
        // rebuilds it with the real size once the view is laid out.
        updatePath(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePath(w, h);
    }

    private void updatePath(int w, int h) {
        clipPath.reset();
        rect.set(0, 0, w, h);
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep the clip from applying to anything drawn on this canvas after the
        // image.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
