/*
 * Shows each string in the list as a tag in the shopdetail_tag2_item_layout row.
 */
package com.pelvador.pt.model.details.adapter;

import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

public class ShopDetailTag2Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ShopDetailTag2Adapter() {
        super(R.layout.shopdetail_tag2_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_tag = helper.getView(R.id.tv_tag);
        // Concatenating with an empty string turns a null item into the text null instead of
        // failing.
        tv_tag.setText("" + item);
    }
}
