/*
 * Draws a horizontal row of identical star images whose number is set by setRatingCount; each call
 * throws away the old stars and builds the row again.
 */
package com.pelvador.pt.modules.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelvador.pt.utils.DisplayUtil;

/**
 * A row of stars: setRatingCount(n) shows n stars, for example the level of a character card.
 */
public class RatingBarView extends LinearLayout {

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setRatingCount(int count) {
        // Clears stars left by an earlier call, so calling with 3 after 5 leaves three stars, not
        // eight.
        removeAllViews();
        // Each star is a 12dp square, turned into pixels for the device's screen density.
        int size = DisplayUtil.dp2px(getContext(), 12);
        // A count of zero or less adds nothing and leaves the row empty.
        for (int i = 0; i < count; i++) {
            ImageView star = new ImageView(getContext());
            star.setImageResource(android.R.drawable.btn_star_big_on);
            addView(star, new LayoutParams(size, size));
        }
    }
}
