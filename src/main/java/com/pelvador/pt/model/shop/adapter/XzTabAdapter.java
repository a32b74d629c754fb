/*
 * Renders tab names from TabBean items, with the selected tab in the color_000 text color and the
 * others in color_999999. Selection is read from each item on every bind, so the color follows
 * whatever isSelect returns when the row is drawn.
 */
package com.pelvador.pt.model.shop.adapter;

import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.shop.bean.TabBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class XzTabAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {


    public XzTabAdapter(List<TabBean> data) {
        super(R.layout.shop_tab_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        if (item.isSelect()){
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_000));
        }else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }
        tvName.setText(item.getName());
    }
}
