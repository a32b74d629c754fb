/*
 * Binds an order row: order time, an image loaded through GlideImageLoader, title, unit price,
 * count, description, total price and a status label. Prices arrive as integers in hundredths and
 * are divided by 100.0 for display. The status code is mapped to a fixed text.
 */
package com.pelvador.pt.model.shop.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.shop.bean.AllOrderBean;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<AllOrderBean.DataBean, BaseViewHolder> {

    public OrderListAdapter(List<AllOrderBean.DataBean> list) {
        super(R.layout.order_list_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AllOrderBean.DataBean item) {

        TextView tvTime = (TextView) helper.getView(R.id.tv_time);
        TextView tvStatus = (TextView) helper.getView(R.id.tv_status);
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        TextView tvMoney = (TextView) helper.getView(R.id.tv_money);
        TextView tvNum = (TextView) helper.getView(R.id.tv_num);
        TextView tvContentBotm = (TextView) helper.getView(R.id.tv_content_botm);
        TextView tvMoneySh = (TextView) helper.getView(R.id.tv_money_sh);
        ImageView ivImg = (ImageView) helper.getView(R.id.iv_img);

        tvTime.setText(""+item.getOrderTime());
        GlideImageLoader.displayImage(mContext,item.getImg(),ivImg);

        tvName.setText(""+item.getTitle());
        // Dividing by 100.0 gives a double, so 1999 shows as "19.99" and 500 shows as "5.0".
        tvMoney.setText(""+item.getUnitPrice()/100.0);
        // The count is prefixed with "X", so 3 shows as "X3".
        tvNum.setText("X"+item.getCount());
        tvContentBotm.setText(""+item.getDesc());
        tvMoneySh.setText(""+item.getPrice()/100.0);
        // Codes map as follows: 0 awaiting payment, -1 failed or refunded, 1 awaiting shipment, 2
        // shipped and awaiting receipt, 3 received and awaiting review, 4 success. Any other code
        // sets no status text.
        switch (item.getStatus()) {
            case 0:
                tvStatus.setText("待支付");
                break;
            case -1:
                tvStatus.setText("失败（退款）");
                break;
            case 1:
                tvStatus.setText("待发货");
                break;
            case 2:
                tvStatus.setText("已发货,待签收");
                break;
            case 3:
                tvStatus.setText("已签收,待评价");
                break;
            case 4:
                tvStatus.setText("成功");
                break;

        }

    }

}
