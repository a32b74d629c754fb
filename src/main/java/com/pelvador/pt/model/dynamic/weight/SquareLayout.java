/*
 * Provides a RelativeLayout that always lays itself and its children out as a square whose side
 * equals the width it is given.
 */
package com.pelvador.pt.model.dynamic.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {


  public SquareLayout(Context context) {
    super(context);
  }

  public SquareLayout(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public SquareLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // getDefaultSize returns the offered size for EXACTLY or AT_MOST specs, and 0 for UNSPECIFIED,
    // so an unbounded width yields a zero-sized square.
    setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
        getDefaultSize(0, heightMeasureSpec));
    int childWidthSize = getMeasuredWidth();
    // 高度和宽度一样
    widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize,
        MeasureSpec.EXACTLY);
    // Reusing the exact width spec for height makes the children measure against a square: a
    // parent offering 320 wide and 500 high gives 320 by 320.
    heightMeasureSpec = widthMeasureSpec;
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    return super.dispatchTouchEvent(event);
  }
}
