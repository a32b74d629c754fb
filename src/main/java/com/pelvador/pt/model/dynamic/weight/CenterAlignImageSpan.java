/*
 * Draws an image span so the image is centred on the middle of the line's text rather than sitting
 * on the baseline; sizing still comes from ImageSpan, and only drawing changes.
 */
package com.pelvador.pt.model.dynamic.weight;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 图文居中
 */

public class CenterAlignImageSpan extends ImageSpan {
    public CenterAlignImageSpan(Drawable drawable) {
        super(drawable);
    }

    public CenterAlignImageSpan(Bitmap b) {
        super(b);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The text middle is the baseline y plus half of ascent plus descent; half the image
        // height is then subtracted. Example: y 100, ascent -40, descent 10 gives 85, so a 30-high
        // image starts at 70 and spans 70 to 100.
        int transY = ((y + y + fm.descent + fm.ascent) / 2) - drawable.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
