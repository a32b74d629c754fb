/*
 * Expands and collapses one view by animating its layout height, and also prepares a rotation that
 * matches the direction. The target height is fixed at construction from a dp value, and toggle
 * reads the view's current visibility to choose the direction. Opening makes the view visible and
 * grows it from 0 to that height. Closing shrinks it from its current height to 0 and sets it to
 * GONE once the animation ends.
 */
package com.pelvador.pt.modules.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class HiddenAnimUtils {
    private int mHeight;
    private View hideView;
    private RotateAnimation animation;

    public static HiddenAnimUtils newInstance(Context context, View hiddenView, int holderHeight) {
        return new HiddenAnimUtils(context, hiddenView, holderHeight);
    }

    private HiddenAnimUtils(Context context, View hiddenView, int holderHeight) {
        this.hideView = hiddenView;
        float density = context.getResources().getDisplayMetrics().density;
        // Converts holderHeight from dp to pixels, rounded to the nearest whole pixel: 25 dp at
        // density 1.5 gives 37.5 + 0.5 = 38 px.
        mHeight = (int) (holderHeight * density + 0.5);
    }

    public void toggle() {
        // This must run before openAnim or closeAnimate, because it reads visibility to pick the
        // rotation direction and those calls change it.
        startAnimation();
        View view = hideView;
        if (view.getVisibility() == View.VISIBLE) {
            closeAnimate(view);
        } else {
            openAnim(view);
        }
    }
    private void startAnimation() {
        if (hideView.getVisibility() == View.VISIBLE) {
            // A visible view is about to close, so the rotation goes back from 180 to 0 degrees; a
            // hidden view turns from 0 to 180.
            animation = new RotateAnimation(180, 0, 1, 0.5f, 1, 0.5f);
        } else {
            animation = new RotateAnimation(0, 180, 1, 0.5f, 1, 0.5f);
            //1表示基于自身进行旋转
            //0.5f表示X轴的中心点在自身的50%位置
        }
        animation.setDuration(30);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatMode(Animation.REVERSE);
        animation.setFillAfter(true);//动画结束后保持动画的最后状态
    }
    private void openAnim(View mContent) {
        // Visibility is set before the height animation starts, so the growing frames are drawn.
        mContent.setVisibility(View.VISIBLE);
        ValueAnimator animator = createDropAnimator(mContent, 0, mHeight);//在0到mHeight之间执行动画。
        animator.start();
    }

    private void closeAnimate(final View mContent) {
        // The animation starts from the measured height rather than mHeight, so the view shrinks
        // from whatever size it has now.
        int origHeight = mContent.getHeight();
        ValueAnimator animator = createDropAnimator(mContent, origHeight, 0);//在当前高度到0之间执行动画，结束后隐藏。
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is set to GONE only at the end, so the shrinking stays visible; the
                // next toggle then sees a hidden view and opens it.
                mContent.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    /**
     * 创建把 View 高度从 start 变化到 end 的动画。
     */
    private ValueAnimator createDropAnimator(final View v, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator arg0) {
                int value = (int) arg0.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                // Each frame writes the animated int as the height and sets the params again so
                // the view is laid out at that size. After opening, the height stays fixed at
                // mHeight.
                layoutParams.height = value;
                v.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }
}
