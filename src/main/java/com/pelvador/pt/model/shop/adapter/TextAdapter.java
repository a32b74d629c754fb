/*
 * Renders status entries as a left line of date, status and info joined by spaces, and a right
 * line repeating the info after a leading space.
 */
package com.pelvador.pt.model.shop.adapter;

import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.shop.bean.ShopDataBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class TextAdapter extends BaseQuickAdapter<ShopDataBean.DataBean.StatusListBean, BaseViewHolder> {
    public TextAdapter(List<ShopDataBean.DataBean.StatusListBean> data) {
        super(R.layout.text_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDataBean.DataBean.StatusListBean item) {
        TextView tv_left = helper.getView(R.id.tv_left);
        TextView tv_right = helper.getView(R.id.tv_right);

        // With date "d", status "s" and info "i", the left view shows "d s i" and the right " i";
        // any null field shows as "null".
        tv_left.setText(item.getDate() + " " + item.getStatus() + " " + item.getInfo());
        tv_right.setText(" " + item.getInfo());


    }
}
