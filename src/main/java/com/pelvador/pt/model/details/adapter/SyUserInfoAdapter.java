/*
 * Binds role description items into two stacked text views, picking the row layout by constructor.
 * The list-only and float constructors use sy_user_item_layout, and the int and boolean
 * constructors use sy_user_item_layout5. isSfList is set only by the boolean constructor and
 * switches convert between key/value and value/cname binding.
 */
package com.pelvador.pt.model.details.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.GameShopDetailBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class SyUserInfoAdapter extends BaseQuickAdapter<GameShopDetailBean.DataBean.DataBeanX.ShowRoleDFsBean, BaseViewHolder> {
    private float width;
    private boolean isSfList;

    /**
     * Uses the default layout with isSfList false, so rows show the value over the cname.
     */
    public SyUserInfoAdapter(List<GameShopDetailBean.DataBean.DataBeanX.ShowRoleDFsBean> data) {
        super(R.layout.sy_user_item_layout, data);
    }

    /**
     * Uses layout5 while keeping the value/cname binding, since isSfList stays false.
     */
    public SyUserInfoAdapter(List<GameShopDetailBean.DataBean.DataBeanX.ShowRoleDFsBean> data, int type) {
        super(R.layout.sy_user_item_layout5, data);
    }

    /**
     * Passing true gives the key/value binding on layout5; passing false gives layout5 with the
     * value/cname binding.
     */
    public SyUserInfoAdapter(List<GameShopDetailBean.DataBean.DataBeanX.ShowRoleDFsBean> data, boolean isSfList) {
        super(R.layout.sy_user_item_layout5, data);
        this.isSfList = isSfList;
    }

    /**
     * Same layout and binding as the list-only constructor; the width is stored on the adapter.
     */
    public SyUserInfoAdapter(List<GameShopDetailBean.DataBean.DataBeanX.ShowRoleDFsBean> data, float width) {
        super(R.layout.sy_user_item_layout, data);
        this.width = width;
    }


    @Override
    protected void convert(BaseViewHolder helper, GameShopDetailBean.DataBean.DataBeanX.ShowRoleDFsBean item) {
        TextView tv_zy = helper.getView(R.id.tv_zy);
        TextView tv_btm = helper.getView(R.id.tv_btm);
        LinearLayout ll_root = helper.getView(R.id.ll_root);

        // In list mode, key goes on top and value below, always set, so null shows as "null".
        // Otherwise value goes on top and cname below, each cleared when empty.
        if (isSfList) {
            tv_zy.setText("" + item.getKey());
            tv_btm.setText("" + item.getValue());
        } else {
            if (!TextUtils.isEmpty(item.getValue())) {
                tv_zy.setText("" + item.getValue());
            } else {
                tv_zy.setText("");
            }
            if (!TextUtils.isEmpty(item.getCname())) {
                tv_btm.setText("" + item.getCname());
            } else {
                tv_btm.setText("");
            }
        }
    }
}
