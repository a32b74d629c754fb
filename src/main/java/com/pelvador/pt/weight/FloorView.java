/*
 * Each show call removes all tags and builds new TextViews from the same list and fold count. The
 * 展开 tag and the last-item tag only call show again with the other fold state, so the list must
 * stay unchanged while the view shows it.
 */
package com.pelvador.pt.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.pelvador.pt.weight.flowlayout.FlowLayout;

import java.util.List;

/**
 * Tags in rows ("floors"). With a fold count, a list longer than that count starts folded: the
 * first count - 1 tags and an "展开" tag that shows them all; the list's own last item (e.g. "收起")
 * then folds them again.
 */
public class FloorView extends FlowLayout {

    /**
     * With this count, a list of 8 or more shows 6 items and the 展开 tag.
     */
    private static final int DEFAULT_FOLD_COUNT = 7;

    public FloorView(Context context) {
        super(context);
    }

    public FloorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows every item, or with fold the folded form at 7.
     */
    public void addDisplayItem(List<String> items, boolean fold) {
        // Integer.MAX_VALUE makes the size test false, so the list is never folded.
        addDisplayItem(items, fold ? DEFAULT_FOLD_COUNT : Integer.MAX_VALUE);
    }

    public void addDisplayItem(List<String> items, int foldCount) {
        // Folding starts only above the count: with a count of 7, 7 items show all and have no
        // fold tag, while 8 items show 6 plus 展开.
        show(items, foldCount, items.size() > foldCount);
    }

    private void show(final List<String> items, final int foldCount, boolean folded) {
        // Without this, switching states would add the new tags after the old ones.
        removeAllViews();
        if (folded) {
            // Shows foldCount - 1 items, so the 展开 tag takes the last slot of the folded row set.
            for (int i = 0; i < foldCount - 1; i++) {
                addTag(items.get(i), null);
            }
            addTag("展开", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    show(items, foldCount, false);
                }
            });
        } else {
            for (int i = 0; i < items.size(); i++) {
                // The last item folds the list only under the same condition that allowed folding,
                // so with fold false, or a short list, it is a plain tag.
                boolean foldTag = items.size() > foldCount && i == items.size() - 1;
                addTag(items.get(i), foldTag ? new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        show(items, foldCount, true);
                    }
                } : null);
            }
        }
    }

    /**
     * Each tag is 11sp grey text on a light grey rounded background, with 5dp margins on the right
     * and bottom that space the tags.
     */
    private void addTag(String text, OnClickListener listener) {
        TextView tag = new TextView(getContext());
        tag.setText(text);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tag.setTextColor(Color.parseColor("#666666"));
        tag.setPadding(dp(6), dp(2), dp(6), dp(2));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#f5f5f5"));
        background.setCornerRadius(dp(2));
        tag.setBackground(background);
        if (listener != null) {
            tag.setOnClickListener(listener);
        }
        MarginLayoutParams lp = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
        lp.rightMargin = dp(5);
        lp.bottomMargin = dp(5);
        addView(tag, lp);
    }

    private int dp(float dp) {
        // The cast truncates, so 2.5 px becomes 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
