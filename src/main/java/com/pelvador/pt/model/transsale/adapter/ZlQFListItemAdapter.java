/*
 * Shows zone list items in the same row layout as SaleProcessAdapter, with each row's text set to
 * the item's value. BaseQuickAdapter inflates the rows and calls convert once for each bound item.
 */
package com.pelvador.pt.model.transsale.adapter;

import android.app.Activity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.ZoneListBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class ZlQFListItemAdapter extends BaseQuickAdapter<ZoneListBean.DataBean, BaseViewHolder> {

    private Activity mActivity;

    public ZlQFListItemAdapter(Activity mActivity, List<ZoneListBean.DataBean> list) {
        super(R.layout.adapter_consignment_type, list);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZoneListBean.DataBean item) {
        RelativeLayout relativeLayout = ((RelativeLayout) helper.getView(R.id.content_relayout));
        TextView textView = ((TextView) helper.getView(R.id.content));
        item.getK();
        // Appending "" turns the value into text, so a null value is shown as "null".
        textView.setText(item.getV() + "");
    }

}
