/*
 * Shows name and value pairs from QzBean, with the name in the first view and valueStr in the
 * second, and no interaction.
 */
package com.pelvador.pt.model.shop.adapter;

import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.shop.bean.QzBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class QztgAdapter extends BaseQuickAdapter<QzBean.DataBean, BaseViewHolder> {
    public QztgAdapter(List<QzBean.DataBean> data) {
        super(R.layout.qztg_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QzBean.DataBean item) {
        TextView tv_one = helper.getView(R.id.tv_one);
        TextView tv_two = helper.getView(R.id.tv_two);

        // Concatenating with "" turns a null name or value into the text "null".
        tv_one.setText(""+item.getName());
        tv_two.setText(""+item.getValueStr());
    }
}
