/*
 * Shows an image through three matrices: baseMatrix fits the drawable centred in the view,
 * zoomMatrix holds the user's zoom and pan in view coordinates, and drawMatrix is their product
 * passed to setImageMatrix. Every touch goes to a scale detector and a gesture detector; pinches
 * and double taps call zoomBy, drags translate zoomMatrix, and each path ends in apply(), which
 * rebuilds drawMatrix and moves the picture back against the view edges. The scale field mirrors
 * the total zoom in zoomMatrix so zoomBy can clamp it. A new drawable resets the zoom, and a size
 * change refits the base.
 */
package com.pelvador.pt.weight;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView showing the whole picture centred; two fingers zoom it (1x to 4x), one finger moves a
 * zoomed picture, and a double tap switches between 1x and 2x.
 */
public class ZoomImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * Product of every factor applied to zoomMatrix; zoomBy keeps it between 1 and MAX_SCALE, and
     * it is reset to 1 together with zoomMatrix.
     */
    private float scale = 1f;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type is needed for ImageView to draw with the matrix given to
        // setImageMatrix; other scale types compute their own matrix instead.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At 1x the whole picture fits, so drags are ignored; the distances are the
                // previous position minus the new one, hence the negation.
                if (scale > 1f) {
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles on any zoom above 1x, pinched or double-tapped: back to the fitted
                // picture, otherwise 2x around the tap.
                if (scale > 1f) {
                    zoomMatrix.reset();
                    scale = 1f;
                    apply();
                } else {
                    zoomBy(2f, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A single tap is confirmed only after the double-tap window has passed, so a
                // double tap does not also fire the click listener.
                return performClick();
            }
        });
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // The factor is recomputed so the total lands exactly on the clamped value, e.g. scale 3
        // times 2 is capped at 4, giving an applied factor of 4/3; at scale 1, a factor of 0.5
        // becomes 1 and nothing moves.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        factor = target / scale;
        scale = target;
        zoomMatrix.postScale(factor, factor, focusX, focusY);
        apply();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (zoomMatrix == null) {
            // called by the ImageView constructor, before this class's fields exist
            return;
        }
        zoomMatrix.reset();
        scale = 1f;
        fitCenter();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitCenter();
    }

    private void fitCenter() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        // The base stays identity if there is no drawable, the view has no size yet, or the
        // drawable has no intrinsic size (such as a plain colour), so the picture is drawn at its
        // own size from the top-left corner.
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /**
     * Keeps a zoomed picture covering the view where it is larger than the view, and centred where
     * it is smaller.
     */
    private void apply() {
        drawMatrix.set(baseMatrix);
        // postConcat applies the zoom after the base fit, which is why focus points and pan
        // distances can be given in view coordinates.
        drawMatrix.postConcat(zoomMatrix);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(bounds);
            float dx = correction(bounds.left, bounds.right, getWidth());
            float dy = correction(bounds.top, bounds.bottom, getHeight());
            // The correction also goes into zoomMatrix, so it carries over to the next gesture
            // instead of holding only for this frame.
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    private float correction(float start, float end, int size) {
        if (end - start <= size) {
            // A span that fits is centred, e.g. a 600px span starting at 100 in a 1000px view is
            // moved by 200 - 100 = 100, to lie from 200 to 800.
            return (size - (end - start)) / 2f - start;
        }
        // A larger span may not leave a gap: a start edge inside the view is pulled back to 0, and
        // an end edge inside the view is pushed out to the view size.
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always claiming the event keeps the whole gesture coming to this view, and both
        // detectors see every event, including the second finger of a pinch.
        return true;
    }
}
