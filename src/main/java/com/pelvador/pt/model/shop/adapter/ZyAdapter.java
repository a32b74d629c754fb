/*
 * Draws tab names with an indicator view under the selected one. The selected TabBean gets
 * color_2f74ff text and a visible view_tab, and the others get color_000 text with the indicator
 * hidden.
 */
package com.pelvador.pt.model.shop.adapter;

import android.view.View;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.shop.bean.TabBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class ZyAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {

    public ZyAdapter(List<TabBean> data) {
        super(R.layout.zy_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabBean item) {
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        View viewTab = helper.getView(R.id.view_tab);
        tvName.setText(item.getName() + "");
        if (item.isSelect()) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_2f74ff));
            viewTab.setVisibility(View.VISIBLE);
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_000));
            // INVISIBLE rather than GONE keeps the indicator's space reserved, so the row's layout
            // does not shift when selection changes.
            viewTab.setVisibility(View.INVISIBLE);
        }
    }
}
