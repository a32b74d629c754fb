/*
 * Binds each property of a booster goods item into a two-text row, its cname as the title and its
 * value as the content.
 */
package com.pelvador.pt.model.details.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.details.bean.GameBoosterGoodsDetailBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

public class GameBoosterInformationAdapter extends BaseQuickAdapter<GameBoosterGoodsDetailBean.DataBean.TypePropListBean, BaseViewHolder> {
    public GameBoosterInformationAdapter() {

        // Rows are inflated from R.layout.adapter_booster_goods_item, which must contain tv_title
        // and tv_content.
        super(R.layout.adapter_booster_goods_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameBoosterGoodsDetailBean.DataBean.TypePropListBean item) {
        TextView tv_title   = helper.getView(R.id.tv_title);
        TextView tv_content = helper.getView(R.id.tv_content);

        // An empty or null name or value clears whatever text the view already holds.
        if (!TextUtils.isEmpty(item.getCname())) {

            tv_title.setText(item.getCname());
        } else {
            tv_title.setText("");
        }

        if (!TextUtils.isEmpty(item.getValue())) {

            tv_content.setText(item.getValue());
        } else {
            tv_content.setText("");
        }
    }
}
