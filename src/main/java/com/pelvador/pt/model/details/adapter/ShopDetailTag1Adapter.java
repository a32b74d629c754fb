/*
 * Shows each condition description as one tag text of the form key, colon, value, in the
 * shopdetail_tag1_item_layout row.
 */
package com.pelvador.pt.model.details.adapter;

import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.GameDetailBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

public class ShopDetailTag1Adapter extends BaseQuickAdapter<GameDetailBean.DataBean.ConditionDescs, BaseViewHolder> {

    public ShopDetailTag1Adapter() {
        super(R.layout.shopdetail_tag1_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameDetailBean.DataBean.ConditionDescs item) {
        TextView tv_tag = helper.getView(R.id.tv_tag);
        String value = item.getValue();
        // With key "Level" and value "5" the tag reads "Level: 5"; a null value shows as the text
        // null.
        tv_tag.setText(item.getKey() + ": " + value);
    }
}
