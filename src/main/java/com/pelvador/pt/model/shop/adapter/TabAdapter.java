/*
 * Renders tab names, colored black when selected and gray otherwise, from each TabBean's select
 * flag.
 */
package com.pelvador.pt.model.shop.adapter;

import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.shop.bean.TabBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class TabAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {
    public TabAdapter(List<TabBean> data) {
        super(R.layout.tab_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        // Both branches set a color so a recycled row never keeps the other tab's state.
        if(item.isSelect()){
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_000));
        }else{
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }

        // A null name shows as "null" because of the "" concatenation.
        tv_name.setText(""+item.getName());
    }
}
