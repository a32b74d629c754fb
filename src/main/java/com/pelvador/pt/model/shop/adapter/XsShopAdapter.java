/*
 * Binds one chat entry per row of shop_xx_item_layout. Each row gets an avatar loaded through
 * GlideImageLoader, the chat name, and the creation time formatted by DateUtils.
 */
package com.pelvador.pt.model.shop.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.shop.bean.KfListBean;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;
import com.pelvador.pt.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class XsShopAdapter extends BaseQuickAdapter<KfListBean.DataBean, BaseViewHolder> {

    public XsShopAdapter(List<KfListBean.DataBean> data) {
        super(R.layout.shop_xx_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KfListBean.DataBean item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvContent = helper.getView(R.id.tv_content);
        GlideImageLoader.displayImage(mContext, item.getChatAvatar(), ivImg);
        tvName.setText(item.getChatName() + "");
        // new Date reads createTime as milliseconds since the epoch. The short form and the
        // meaning of the true flag are decided inside DateUtils.getTimeStringAutoShort2.
        tvTime.setText(DateUtils.getTimeStringAutoShort2(new Date(item.getCreateTime()), true) + "");
    }
}
