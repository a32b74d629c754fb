/*
 * Draws one filter tag from its rname. A selected tag gets a blue outline and blue text, and any
 * other tag gets a light solid background and dark text.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.ListSelectionV2Bean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class ShaiXuanItemTagViewAdapter extends BaseQuickAdapter<ListSelectionV2Bean.DataBean.GameSearchParamListBean.ValueArrBean,BaseViewHolder> {

    public ShaiXuanItemTagViewAdapter(List<ListSelectionV2Bean.DataBean.GameSearchParamListBean.ValueArrBean> data) {
        super(R.layout.adapter_shai_xuan_item_tag_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListSelectionV2Bean.DataBean.GameSearchParamListBean.ValueArrBean valueArrBean) {

        TextView tv_tag= helper.getView(R.id.tv_tag);

        // Joining to an empty string turns a null rname into the text "null" instead of throwing.
        tv_tag.setText( valueArrBean.getRname()+"");
        if(valueArrBean.isSelect()){
            // Both branches set the background and the text colour, so a recycled tag always
            // matches its own select flag.
            tv_tag.setBackgroundResource(R.drawable.shape_stroke_2f74ff_4);
            tv_tag.setTextColor(Color.parseColor("#2f74ff"));
        }else{
            tv_tag.setBackgroundResource(R.drawable.shape_solid_0d000000_4);
            tv_tag.setTextColor(Color.parseColor("#292929"));
        }
    }
}
