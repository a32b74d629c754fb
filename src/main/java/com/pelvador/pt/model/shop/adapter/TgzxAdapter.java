/*
 * Binds one ad entry per row of tgzx_item_layout: thumbnail loaded through GlideImageLoader, name,
 * ID and bid, plus four figures read from the item's optional report info. The else branch clears
 * those four views, so a row that showed another item's figures does not keep them.
 */
package com.pelvador.pt.model.shop.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.shop.bean.TgzxListBean;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class TgzxAdapter extends BaseQuickAdapter<TgzxListBean.DataBean.ListBean, BaseViewHolder> {

    public TgzxAdapter(List<TgzxListBean.DataBean.ListBean> data) {
        super(R.layout.tgzx_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TgzxListBean.DataBean.ListBean item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvId = helper.getView(R.id.tv_id);
        TextView tvMoney = helper.getView(R.id.tv_money);

        TextView tvZhf = helper.getView(R.id.tv_zhf);
        TextView tvCjhf = helper.getView(R.id.tv_cjhf);
        TextView tvCjje = helper.getView(R.id.tv_cjje);
        TextView tvCjdd = helper.getView(R.id.tv_cjds);
        GlideImageLoader.displayImage(mContext, item.getThumbUrl(), ivImg);
        tvName.setText(item.getAdName() + "");
        tvId.setText("商品ID:" + item.getAdId() + "");
        // The bid is divided by 1000.00, which gives a double: a bid of 12345 shows as ￥12.345,
        // and 12000 shows as ￥12.0 because Double's text form keeps at least one decimal.
        tvMoney.setText("￥" + item.getBid() / 1000.00);

        // When there is no report info, the four report views are cleared.
        TgzxListBean.DataBean.ListBean.ReportInfoBean reportInfo = item.getReportInfo();
        if (reportInfo != null) {
            // Spend, order spend and GMV use the same 1000 divisor, while the order count is shown
            // unchanged.
            tvZhf.setText(reportInfo.getSpend() / 1000.00 + "");
            tvCjhf.setText(reportInfo.getOrderSpend() / 1000.00 + "");
            tvCjje.setText(reportInfo.getGmv() / 1000.00 + "");
            tvCjdd.setText(reportInfo.getOrderNum() + "");
        } else {
            tvZhf.setText("");
            tvCjhf.setText("");
            tvCjje.setText("");
            tvCjdd.setText("");
        }
    }
}
