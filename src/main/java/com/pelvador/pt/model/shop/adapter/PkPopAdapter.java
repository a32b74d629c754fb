/*
 * Renders each title entry from PkBgBean as a single text row, with no click handling.
 */
package com.pelvador.pt.model.shop.adapter;

import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.shop.bean.PkBgBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class PkPopAdapter extends BaseQuickAdapter<PkBgBean.DataBean.TitleListBean, BaseViewHolder> {
    public PkPopAdapter(List<PkBgBean.DataBean.TitleListBean> data) {
        super(R.layout.pk_title_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PkBgBean.DataBean.TitleListBean item) {
        TextView tv_content = helper.getView(R.id.tv_content);
        // The "" + concatenation makes a null title show as the text "null" instead of throwing.
        tv_content.setText(""+item.getTitle());
    }
}
