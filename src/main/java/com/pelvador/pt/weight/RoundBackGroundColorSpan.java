/*
 * getSize and draw both use a copy of the line's paint with the span's text size and bold setting,
 * so the measured width and the drawn width agree: the text width plus one radius of padding on
 * each side. The label is centred between the line's top and bottom and is as tall as the label
 * font's ascent to descent, so it can be shorter or taller than the surrounding text.
 */
package com.pelvador.pt.weight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text as a label: in textColor and textSize (px), on a bgColor rounded rectangle with
 * the given corner radius (px); bold makes the label text bold.
 */
public class RoundBackGroundColorSpan extends ReplacementSpan {

    private final int bgColor;
    private final int textColor;
    private final int radius;
    private final float textSize;
    private final boolean bold;

    public RoundBackGroundColorSpan(int bgColor, int textColor, int radius, float textSize, boolean bold) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.radius = radius;
        this.textSize = textSize;
        this.bold = bold;
    }

    /**
     * The copy leaves the TextView's own paint unchanged.
     */
    private Paint labelPaint(Paint paint) {
        Paint labelPaint = new Paint(paint);
        labelPaint.setTextSize(textSize);
        labelPaint.setFakeBoldText(bold);
        return labelPaint;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left untouched, so the label does not change the line height. For example, text 40
        // px wide with radius 6 gives 52.
        return (int) (labelPaint(paint).measureText(text, start, end) + 2 * radius);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint labelPaint = labelPaint(paint);
        float width = labelPaint.measureText(text, start, end) + 2 * radius;
        Paint.FontMetrics metrics = labelPaint.getFontMetrics();
        float labelHeight = metrics.descent - metrics.ascent;
        // The middle of the line box, so the label sits centred whatever the line's font.
        float center = (top + bottom) / 2f;
        RectF rect = new RectF(x, center - labelHeight / 2f, x + width, center + labelHeight / 2f);
        labelPaint.setColor(bgColor);
        canvas.drawRoundRect(rect, radius, radius, labelPaint);
        labelPaint.setColor(textColor);
        // Placing the baseline at centre minus (ascent + descent) / 2 centres the glyph box on the
        // line: with ascent -30 and descent 8, the baseline is centre + 11, and the box spans
        // centre - 19 to centre + 19.
        canvas.drawText(text, start, end, x + radius, center - (metrics.ascent + metrics.descent) / 2f, labelPaint);
    }
}
