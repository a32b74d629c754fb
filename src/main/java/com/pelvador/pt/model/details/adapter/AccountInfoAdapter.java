/*
 * Binds one account property per row, showing its key as a label and its value beside it.
 */
package com.pelvador.pt.model.details.adapter;

import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.GameDetailBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

public class AccountInfoAdapter extends BaseQuickAdapter<GameDetailBean.DataBean.AccProListBean, BaseViewHolder> {
    public AccountInfoAdapter() {

        super(R.layout.adapter_account_info_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameDetailBean.DataBean.AccProListBean item) {
        TextView tv_key    = helper.getView(R.id.tv_key);
        TextView tv_value  = helper.getView(R.id.tv_value);

        String key   = item.getKey();
        String value = item.getValue();

        // The label gets a trailing colon and space, e.g. key "Level" becomes "Level: "; a null
        // key shows "null: ".
        tv_key.setText(key+": ");
        tv_value.setText(""+value);
    }
}
