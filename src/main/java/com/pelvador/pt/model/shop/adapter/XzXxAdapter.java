/*
 * Fills one order row of xz_xx_layout from a list item: a status label chosen from the numeric
 * status, two prices, the creation time, name, purchaser and linked ID. The image and product
 * number come from the optional ext object. Every view is set on each bind, and when ext is absent
 * the image and product number are cleared.
 */
package com.pelvador.pt.model.shop.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.shop.bean.XzListBean;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.utils.TimeUtils;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class XzXxAdapter extends BaseQuickAdapter<XzListBean.DataBeanX.ListBean, BaseViewHolder> {

    public XzXxAdapter(List<XzListBean.DataBeanX.ListBean> data) {
        super(R.layout.xz_xx_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XzListBean.DataBeanX.ListBean item) {
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvSph = helper.getView(R.id.tv_sph);
        TextView tvXbId = helper.getView(R.id.tv_xb_id);
        TextView tvDsJe = helper.getView(R.id.tv_ds_je);
        TextView tvMoney = helper.getView(R.id.tv_money);
        TextView tvShr = helper.getView(R.id.tv_shr);
        ImageView ivImg = helper.getView(R.id.iv_img);

        // Each status code from 0 to 7 maps to its own fixed label.
        switch (item.getStatus()) {
            case 0:
                tvStatus.setText("未同步");
                break;
            case 1:
                tvStatus.setText("待上架");

                break;
            case 2:
                tvStatus.setText("在售 ");

                break;
            case 3:
                tvStatus.setText("待换绑");
                break;
            case 4:
                tvStatus.setText("已售出");
                break;
            case 5:
                tvStatus.setText("待下架");

                break;
            case 6:
                tvStatus.setText("下架");

                break;
            case 7:
                tvStatus.setText("无法寄售人工协助");

                break;
        }

        // Both prices use a divisor of 100.00, not the 1000 used in TgzxAdapter. A sellPrice of
        // 1999 shows as ￥19.99, and a price of 500 shows as 5.0 after the prefix.
        tvMoney.setText("￥" + item.getSellPrice() / 100.00);
        tvDsJe.setText("到手金额:" + item.getPrice() / 100.00);
        // TimeUtils.getDateToString turns the raw creation time into text, and its pattern is set
        // there.
        tvTime.setText("成交时间:" + TimeUtils.getDateToString(item.getCreateTime()));
        tvName.setText(item.getCommName() + "");
        tvShr.setText(item.getPurchaseUser() + "");
        tvSph.setText("对应寻宝ID:" + item.getCommid());
        // The image and product number come only from ext. Without ext, both views are cleared.
        if (item.getExt() != null) {
            GlideImageLoader.displayImage(mContext, item.getExt().getImagePath(), ivImg);
            tvXbId.setText("商品号:" + item.getExt().getOtherId());
        } else {
            // Clearing the drawable keeps a reused row from showing the previous item's picture.
            ivImg.setImageDrawable(null);
            tvXbId.setText("");
        }
    }
}
