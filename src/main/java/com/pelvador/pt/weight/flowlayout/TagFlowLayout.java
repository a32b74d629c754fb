/*
 * Fills the flow layout from a TagAdapter: each setAdapter call removes the current children and
 * adds one view per position, in order, from getView.
 */
package com.pelvador.pt.weight.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * FlowLayout showing the views of a TagAdapter.
 */
public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
