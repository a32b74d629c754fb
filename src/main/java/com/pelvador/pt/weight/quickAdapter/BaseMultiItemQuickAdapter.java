/*
 * Maps each item's type to a row layout: addItemType fills a SparseIntArray, getItemViewType
 * reports the item's getItemType(), and BaseQuickAdapter asks getLayoutId for that type's layout
 * when it inflates a row. Each type must be registered before a row of that type is created.
 */
package com.pelvador.pt.weight.quickAdapter;

import android.util.SparseIntArray;

import java.util.List;

/**
 * BaseQuickAdapter whose rows take the layout registered with addItemType for their item's
 * getItemType().
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        int layoutResId = layouts.get(viewType, 0);
        // 0 is the lookup's default for an unregistered type, so an unknown type throws here
        // instead of inflating resource 0.
        if (layoutResId == 0) {
            throw new IllegalArgumentException("no layout registered for item type " + viewType);
        }
        return layoutResId;
    }
}
