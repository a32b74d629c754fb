/*
 * Shows keyword tags as pills whose style follows each item's isSelect flag. getSeletData finds
 * which tag is currently selected, so the item flags are the single source of selection state.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.ListSearchParamkeywordBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class QuanZhongTagAdapter extends BaseQuickAdapter<ListSearchParamkeywordBean.DataBean, BaseViewHolder> {
    public QuanZhongTagAdapter(List<ListSearchParamkeywordBean.DataBean> data) {
        super(R.layout.adapter_game_new_tag_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ListSearchParamkeywordBean.DataBean item) {
        TextView tv_tag = holder.getView(R.id.tv_tag);

        // Both branches set the background and text color, so a recycled tag view does not keep
        // the other state's look.
        if (item.isSelect()){
            tv_tag.setBackgroundResource(R.drawable.shape_react_25_stroke_fc822d_soild_f8ece5);
            tv_tag.setTextColor(Color.parseColor("#fc822d"));
        }else {
            tv_tag.setBackgroundResource(R.drawable.shape_react_25_soild_eaebed);
            tv_tag.setTextColor(Color.parseColor("#292929"));
        }

        tv_tag.setText(""+item.getName());

    }

    /**
     * Scans the adapter's data in order and returns the first item whose isSelect is true. If
     * several items are flagged, only the earliest counts. Returns null when none is selected or
     * the list is empty.
     */
    public ListSearchParamkeywordBean.DataBean getSeletData(){
        List<ListSearchParamkeywordBean.DataBean> data=getData();
        for (int i=0;i<data.size();i++){
            ListSearchParamkeywordBean.DataBean   mDataBean=data.get(i);
            if (mDataBean.isSelect()){
                return mDataBean;
            }
        }
        return null;
    }

}
