/*
 * Shows each role entry as one row of sy_user_item_layout2, with the entry's value in tv_zy and
 * its cname in tv_btm. The constructor hands the layout and the data list to the base adapter,
 * which calls convert for each row it binds. Both texts are always written, so a reused row never
 * keeps text from an earlier entry. The flag set through setVip is only stored.
 */
package com.pelvador.pt.model.home.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.GameShopDetailBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class SyUserInfoAdapter2 extends BaseQuickAdapter<GameShopDetailBean.DataBean.DataBeanX.ShowRoleDFsBean, BaseViewHolder> {
    private boolean isVip = false;

    public SyUserInfoAdapter2(List<GameShopDetailBean.DataBean.DataBeanX.ShowRoleDFsBean> data) {
        super(R.layout.sy_user_item_layout2, data);
    }

    public void setVip(boolean isVip) {
        this.isVip = isVip;
    }

    /**
     * Runs once per row the base adapter binds; the two text views are looked up through the
     * holder each time rather than kept in fields.
     */
    @Override
    protected void convert(BaseViewHolder helper, GameShopDetailBean.DataBean.DataBeanX.ShowRoleDFsBean item) {
        TextView tvZy = helper.getView(R.id.tv_zy);
        TextView tvBtm = helper.getView(R.id.tv_btm);
        // An empty or null value clears the text the recycled view held.
        if (!TextUtils.isEmpty(item.getValue())) {
            tvZy.setText(item.getValue() +"");
        } else {
            tvZy.setText("");
        }
        // Same rule as the value for the bottom text.
        if (!TextUtils.isEmpty(item.getCname())) {
            tvBtm.setText(item.getCname() +"");
        } else {
            tvBtm.setText("");
        }
    }
}
