/*
 * Binds one property per row as a name label beside its value. It serves as the nested property
 * list inside commodity cards.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.CommodityListBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class WillFiveShopView1SonAdapter extends BaseQuickAdapter<CommodityListBean.DataBean.ListBean.TypePropListBean, BaseViewHolder> {

    public WillFiveShopView1SonAdapter(List<CommodityListBean.DataBean.ListBean.TypePropListBean> data) {
        super(R.layout.will_five_shop_item1_son_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityListBean.DataBean.ListBean.TypePropListBean bean) {
        TextView tv_cname = helper.getView(R.id.tv_cname);
        TextView tv_value = helper.getView(R.id.tv_value);

        // The label carries its own separator. A cname "Level" with value 60 reads as "Level: "
        // next to "60".
        tv_cname.setText(bean.getCname() + ": ");
        tv_value.setText("" + bean.getValue());
    }
}
