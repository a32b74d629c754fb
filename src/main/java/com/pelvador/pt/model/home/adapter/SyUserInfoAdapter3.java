/*
 * Shows each role entry in the same sy_user_item_layout2 row, with the entry's value in tv_zy and
 * its key, rather than its cname, in tv_btm. convert runs for each row the base adapter binds.
 * setVip only stores a flag.
 */
package com.pelvador.pt.model.home.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.GameShopDetailBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class SyUserInfoAdapter3 extends BaseQuickAdapter<GameShopDetailBean.DataBean.DataBeanX.ShowRoleDFsBean, BaseViewHolder> {
    private boolean isVip = false;

    public SyUserInfoAdapter3(List<GameShopDetailBean.DataBean.DataBeanX.ShowRoleDFsBean> data) {
        super(R.layout.sy_user_item_layout2, data);
    }

    public void setVip(boolean isVip) {
        this.isVip = isVip;
    }

    @Override
    protected void convert(BaseViewHolder helper, GameShopDetailBean.DataBean.DataBeanX.ShowRoleDFsBean item) {
        TextView tvZy = helper.getView(R.id.tv_zy);
        TextView tvBtm = helper.getView(R.id.tv_btm);
        // There is no else branch here, so with an empty or null value tv_zy keeps whatever text
        // the reused row last showed.
        if (!TextUtils.isEmpty(item.getValue())) {
            tvZy.setText(item.getValue() +"");
        }
        // An empty key clears the bottom text.
        if (!TextUtils.isEmpty(item.getKey())) {
            tvBtm.setText(item.getKey() +"");
        } else {
            tvBtm.setText("");
        }
    }
}
