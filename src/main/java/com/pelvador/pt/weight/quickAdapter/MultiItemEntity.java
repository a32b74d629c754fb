package com.pelvador.pt.weight.quickAdapter;

/**
 * An item of a BaseMultiItemQuickAdapter: its type picks the row layout.
 */
public interface MultiItemEntity {

    int getItemType();
}
