/*
 * Binds price-range items into rows of image, title and price using the adapter_xs_price layout.
 */
package com.pelvador.pt.model.details.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.GameShopDetailBean;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.utils.MonkeyUtils;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;
import com.pelvador.pt.weight.roundimg.RoundImageView;

//鉴定区价格
public class XsPriceAdapter extends BaseQuickAdapter<GameShopDetailBean.DataBean.DataBeanX.IdentifyRange, BaseViewHolder> {

    public XsPriceAdapter() {
        super(R.layout.adapter_xs_price);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameShopDetailBean.DataBean.DataBeanX.IdentifyRange item) {
        LinearLayout ll_root = helper.getView(R.id.ll_root);
        RoundImageView iv_img = helper.getView(R.id.iv_img);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_price = helper.getView(R.id.tv_price);
        // Prefers imgPath and falls back to imgUrl only when imgPath is null or empty.
        if (!TextUtils.isEmpty(item.getImgPath())) {
            GlideImageLoader.displayImage(mContext, item.getImgPath(), iv_img);
        } else {
            GlideImageLoader.displayImage(mContext, item.getImgUrl(), iv_img);
        }
        // The title falls back only on null, so an empty commName still wins over title.
        if (item.getCommName() != null) {
            tv_title.setText("" + item.getCommName());
        } else {
            tv_title.setText("" + item.getTitle());
        }
        // Dividing by 100.0 keeps the fraction, so 12345 becomes 123.45 before MonkeyUtils.format
        // renders it.
        tv_price.setText(MonkeyUtils.format(item.getPrice() / 100.0));
    }
}
