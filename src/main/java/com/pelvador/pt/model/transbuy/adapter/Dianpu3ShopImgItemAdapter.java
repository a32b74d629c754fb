/*
 * Binds a single goods cell inside a shop row, showing the first image URL and the price converted
 * from fen for display. Dianpu3GameItemAdapter builds one of these per shop row and passes in at
 * most three goods through the constructor.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.ShopCommList3Bean;
import com.pelvador.pt.utils.MonkeyUtils;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class Dianpu3ShopImgItemAdapter extends
        BaseQuickAdapter<ShopCommList3Bean.DataBean.ListBean.CommListBean, BaseViewHolder> {

    private int gameType = 0;

    public Dianpu3ShopImgItemAdapter(List<ShopCommList3Bean.DataBean.ListBean.CommListBean> data) {
        super(R.layout.dianpu3_game_img_layout, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, final ShopCommList3Bean.DataBean.ListBean.CommListBean bean) {

        ImageFilterView ifvImg = (ImageFilterView) holder.getView(R.id.ifv_img);
        TextView tvPrice = (TextView) holder.getView(R.id.tv_price);

        List<String> imgList = bean.getImgUrls();
        int price = bean.getPrice();//单位为分

        // With no image URLs, the image view is cleared.
        if (imgList != null && imgList.size() > 0) {
            // Only the first URL is shown and any further URLs are ignored. A failed load falls
            // back to R.drawable.mr_icon, and the same icon is used as the error image for the
            // view.
            Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions().error(R.drawable.mr_icon))
                    .load(imgList.get(0)).into(ifvImg);
        } else {
            Glide.with(mContext).clear(ifvImg);
            ifvImg.setImageDrawable(null);
        }

        // Price is in fen, so 1999 fen gives 19.99.
        tvPrice.setText("￥" + MonkeyUtils.format(price / 100.0));


    }
}
