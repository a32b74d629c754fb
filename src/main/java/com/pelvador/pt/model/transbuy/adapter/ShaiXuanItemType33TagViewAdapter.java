/*
 * Draws one filter tag from its cname and shows selection through the text colour alone: blue when
 * selected and dark otherwise. The background stays whatever the item layout gives it.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.ListSelectionV2Bean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class ShaiXuanItemType33TagViewAdapter extends BaseQuickAdapter<ListSelectionV2Bean.DataBean.GameSearchParamListBean.ValueArrBean,BaseViewHolder> {

    public ShaiXuanItemType33TagViewAdapter(List<ListSelectionV2Bean.DataBean.GameSearchParamListBean.ValueArrBean> data) {
        super(R.layout.adapter_shai_xuan_item_type33_tag_view,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListSelectionV2Bean.DataBean.GameSearchParamListBean.ValueArrBean valueArrBean) {

        TextView tv_tag=helper.getView(R.id.tv_tag);

        // A null cname shows as "null", because it is joined to an empty string.
        tv_tag.setText(valueArrBean.getCname()+"");
        // The colour is set in both branches, so a recycled tag does not keep the colour of the
        // tag it showed before.
        if(valueArrBean.isSelect()) {
            tv_tag.setTextColor(Color.parseColor("#2f74ff"));
        }else{
            tv_tag.setTextColor(Color.parseColor("#292929"));
        }
    }
}
