/*
 * Displays shops as plain icon-and-title rows, without selection marks or click handling, from the
 * same ShopListBean data that ShopAdapter uses.
 */
package com.pelvador.pt.model.shop.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.shop.bean.ShopListBean;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class ShopManagerAdapter extends BaseQuickAdapter<ShopListBean.DataBean, BaseViewHolder> {
    public ShopManagerAdapter(List<ShopListBean.DataBean> data) {
        super(R.layout.shop_manager_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListBean.DataBean item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        TextView tv_name = helper.getView(R.id.tv_name);
        // When getMap() is null, both views are cleared, so a recycled row does not keep its
        // previous image and name.
        if(item.getMap() != null){
            GlideImageLoader.displayImage(mContext,item.getMap().getIcon(),iv_img);
            // The "" + prefix makes a null title show as "null", while a null map clears the row
            // in the branch below.
            tv_name.setText(""+ item.getMap().getTitle());
        } else {
            iv_img.setImageDrawable(null);
            tv_name.setText("");
        }
    }
}
