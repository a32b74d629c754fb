/*
 * Draws a drawable divider after each RecyclerView item: below it in vertical lists and to its
 * right in horizontal ones. The drawable comes from the theme's listDivider unless setDrawable
 * replaces it. getItemOffsets reserves the drawable's intrinsic height or width at that edge, and
 * onDraw paints the divider inside that reserved strip, behind the items. With
 * mIsShowBottomDivider false, the last adapter item gets neither space nor divider.
 */
package com.pelvador.pt.weight.qiuickpage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyDividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "DividerItem";
    /**
     * A single attribute read from the context theme to supply the default divider drawable.
     */
    private static final int[] ATTRS = new int[]{ android.R.attr.listDivider };
    public static final int HORIZONTAL = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL = LinearLayoutManager.VERTICAL;
    private Drawable mDivider;
    private int mOrientation;
    private final Rect mBounds = new Rect();
    /**
     * When false, the item at the last adapter position is skipped in both drawing and offsets.
     */
    private boolean mIsShowBottomDivider = false;

    public MyDividerItemDecoration(Context context, int orientation,boolean mIsShowBottomDivider) {
        this.mIsShowBottomDivider = mIsShowBottomDivider;
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        this.mDivider = a.getDrawable(0);
        if(this.mDivider == null) {
            // Without a drawable, onDraw paints nothing and getItemOffsets returns zero offsets
            // until setDrawable supplies one.
            Log.w("DividerItem", "@android:attr/listDivider was not set in the theme used for this DividerItemDecoration. Please set that attribute all call setDrawable()");
        }

        a.recycle();
        this.setOrientation(orientation);
    }

    public MyDividerItemDecoration(Context context, int orientation) {
        this(context, orientation,false);
    }

    public void setOrientation(int orientation) {
        // Accepts only 0 and 1, the values of HORIZONTAL and VERTICAL.
        if(orientation != 0 && orientation != 1) {
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        } else {
            this.mOrientation = orientation;
        }
    }

    public void setDrawable(Drawable drawable) {
        if(drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        } else {
            this.mDivider = drawable;
        }
    }

    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Orientation 1 (VERTICAL) draws lines under items; anything else draws lines to their
        // right.
        if(parent.getLayoutManager() != null && this.mDivider != null) {
            if(this.mOrientation == 1) {
                this.drawVertical(c, parent, state);
            } else {
                this.drawHorizontal(c, parent, state);
            }

        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        canvas.save();
        int left;
        int right;
        // When the list clips to padding, dividers span only the padded width and the canvas is
        // clipped so nothing spills into the padding; otherwise they span the full width.
        if(parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            right = parent.getWidth();
            left = 0;
        }

        int childCount = parent.getChildCount();

        // Compared against adapter positions: with 5 items, lastItemPos is 4, and only the child
        // at position 4 is skipped when the bottom divider is off.
        int lastItemPos = state.getItemCount() - 1;
        for(int childPos = 0; childPos < childCount; ++childPos) {
            View child = parent.getChildAt(childPos);
            int position = parent.getChildAdapterPosition(child);
            // 如果不显示最后一条的离线，并且Item是最后一条
            if (!mIsShowBottomDivider && position >= lastItemPos) {
                continue;
            }
            parent.getDecoratedBoundsWithMargins(child, this.mBounds);
            // The divider sits at the bottom of the child's decorated bounds, which include the
            // offset from getItemOffsets, and it follows translationY so it moves with animated
            // items. Example: bounds bottom 200, translationY 10.4 and intrinsic height 2 give
            // bottom 210 and top 208.
            int bottom = this.mBounds.bottom + Math.round(child.getTranslationY());
            int top = bottom - this.mDivider.getIntrinsicHeight();
            this.mDivider.setBounds(left, top, right, bottom);
            this.mDivider.draw(canvas);
        }

        // Restores the canvas state saved above, which removes the clip.
        canvas.restore();
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        canvas.save();
        int top;
        int bottom;
        if(parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            bottom = parent.getHeight();
            top = 0;
        }

        int childCount = parent.getChildCount();

        int lastItemPos = state.getItemCount() - 1;
        for(int childPos = 0; childPos < childCount; ++childPos) {
            View child = parent.getChildAt(childPos);
            int position = parent.getChildAdapterPosition(child);
            // 如果不显示最后一条的离线，并且Item是最后一条
            if (!mIsShowBottomDivider && position >= lastItemPos) {
                continue;
            }
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, this.mBounds);
            // Mirrors drawVertical along x: the right edge is the decorated right plus the rounded
            // translationX, and the left edge is the intrinsic width further in.
            int right = this.mBounds.right + Math.round(child.getTranslationX());
            int left = right - this.mDivider.getIntrinsicWidth();
            this.mDivider.setBounds(left, top, right, bottom);
            this.mDivider.draw(canvas);
        }

        canvas.restore();
    }

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(this.mDivider == null) {
            outRect.set(0, 0, 0, 0);
        } else {
            // The space at the bottom or right edge equals the drawable's intrinsic size, matching
            // where onDraw paints it.
            if(this.mOrientation == 1) {
                final int lastItemPos = state.getItemCount() - 1;
                final int position = parent.getChildAdapterPosition(view);
                if (!mIsShowBottomDivider && position >= lastItemPos) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, 0, 0, this.mDivider.getIntrinsicHeight());
                }
            } else {
                final int lastItemPos = state.getItemCount() - 1;
                final int position = parent.getChildAdapterPosition(view);
                if (!mIsShowBottomDivider && position >= lastItemPos) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, 0, this.mDivider.getIntrinsicWidth(), 0);
                }
            }

        }
    }
}
