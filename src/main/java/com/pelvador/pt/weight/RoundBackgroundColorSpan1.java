package com.pelvador.pt.weight;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

/**
 * Draws its text as a badge on a rounded rectangle (corner radius in px), filled left to right
 * from startColor to endColor.
 */
public class RoundBackgroundColorSpan1 extends ReplacementSpan {

    private final int startColor;
    private final int endColor;
    private final int textColor;
    private final int radius;

    public RoundBackgroundColorSpan1(int startColor, int endColor, int radius) {
        this(startColor, endColor, radius, false);
    }

    /**
     * With withTextColor the badge is solid color1 under color2 text, else the color1 to color2
     * gradient under white text.
     */
    public RoundBackgroundColorSpan1(int color1, int color2, int radius, boolean withTextColor) {
        this.startColor = color1;
        this.endColor = withTextColor ? color1 : color2;
        this.textColor = withTextColor ? color2 : Color.WHITE;
        this.radius = radius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) (paint.measureText(text, start, end) + 2 * radius);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint badgePaint = new Paint(paint);
        float width = badgePaint.measureText(text, start, end) + 2 * radius;
        Paint.FontMetrics metrics = badgePaint.getFontMetrics();
        RectF rect = new RectF(x, y + metrics.ascent, x + width, y + metrics.descent);
        badgePaint.setShader(new LinearGradient(rect.left, 0, rect.right, 0, startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rect, radius, radius, badgePaint);
        badgePaint.setShader(null);
        badgePaint.setColor(textColor);
        canvas.drawText(text, start, end, x + radius, y, badgePaint);
    }
}
