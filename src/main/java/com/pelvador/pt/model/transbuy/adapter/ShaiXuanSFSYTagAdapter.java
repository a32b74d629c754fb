/*
 * Binds one filter option per row: its display name, a background chosen by its show flag, a text
 * color chosen by its highlight flag, and an optional count badge. Every styling property is set
 * in both branches, so a recycled row never keeps the previous item's colors or badge.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.ListSelectionV2Bean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class ShaiXuanSFSYTagAdapter extends BaseQuickAdapter<ListSelectionV2Bean.DataBean.GameSearchParamListBean, BaseViewHolder> {

    public ShaiXuanSFSYTagAdapter(List<ListSelectionV2Bean.DataBean.GameSearchParamListBean> dataBeans) {
        super(R.layout.adapter_shai_xuan_sfsy_tag, dataBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListSelectionV2Bean.DataBean.GameSearchParamListBean bean) {
        RelativeLayout rl_root = helper.getView(R.id.rl_root);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_count = helper.getView(R.id.tv_count);

        // Count and highlight are read once up front. A count of 3 shows the badge "3", while a
        // count of 0 or any negative count removes the badge from layout with GONE.
        int count = bean.getCount();
        boolean isHighlight = bean.isHighlight();

        tv_name.setText("" + bean.getCname());

        //bean.isNeedShow() 决定背景颜色：白色或灰色
        if (bean.isNeedShow()) {
            rl_root.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            rl_root.setBackgroundColor(Color.parseColor("#eeeeee"));
        }

        //是否高亮显示
        if (isHighlight) {
            tv_name.setTextColor(Color.parseColor("#2f74ff"));
        } else {
            tv_name.setTextColor(Color.parseColor("#292929"));
        }

        //数量大于0时才显示数量
        if (count > 0) {
            tv_count.setVisibility(View.VISIBLE);
            tv_count.setText("" + count);
        } else {
            tv_count.setVisibility(View.GONE);
        }

    }
}
