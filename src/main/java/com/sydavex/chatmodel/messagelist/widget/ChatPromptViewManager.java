/*
 * Builds the view PromptViewHelper pops up: a horizontal row of white text entries, one per ITEMS
 * entry, whose taps pass the entry's array index to the given listener.
 */
package com.sydavex.chatmodel.messagelist.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The chat's long-press menu: a dark rounded bar with one entry per item; item 0 is 复制.
 */
public class ChatPromptViewManager extends PromptViewHelper.PromptViewManager {

    /**
     * An entry's index here is the position the item listener receives, so inserting entries
     * before 复制 changes what index 0 means.
     */
    private static final String[] ITEMS = {"复制"};

    public ChatPromptViewManager(Activity activity) {
        super(activity);
    }

    @Override
    public View getPromptView(final PromptViewHelper.OnItemClickListener listener) {
        // Sizes are dp times density, e.g. at density 3 the corner radius is 12 px and the padding
        // 48 by 24 px.
        float density = mActivity.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(mActivity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#cc000000"));
        background.setCornerRadius(4 * density);
        layout.setBackground(background);
        for (int i = 0; i < ITEMS.length; i++) {
            // A final copy, so each entry's listener keeps its own index.
            final int index = i;
            TextView item = new TextView(mActivity);
            item.setText(ITEMS[i]);
            item.setTextColor(Color.WHITE);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setPadding((int) (16 * density), (int) (8 * density), (int) (16 * density), (int) (8 * density));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(index);
                }
            });
            layout.addView(item);
        }
        return layout;
    }
}
