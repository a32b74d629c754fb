/*
 * Shows shops as an icon and a title, with a check mark and highlight color on the selected one.
 * The selection is read from each bean's select flag and is not changed here.
 */
package com.pelvador.pt.model.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.shop.bean.ShopListBean;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class ShopAdapter extends BaseQuickAdapter<ShopListBean.DataBean, BaseViewHolder> {
    public ShopAdapter(List<ShopListBean.DataBean> data) {
        super(R.layout.shop_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListBean.DataBean item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        ImageView iv_dg = helper.getView(R.id.iv_dg);

        TextView tv_name = helper.getView(R.id.tv_name);
        // getMap() is used without a null check, so every item given to this adapter needs a map,
        // unlike ShopManagerAdapter, which clears the row instead.
        GlideImageLoader.displayImage(mContext,item.getMap().getIcon(),iv_img);
        tv_name.setText(item.getMap().getTitle());
        // Both branches set visibility and color, so a recycled row never keeps the check mark or
        // the highlight from another shop.
        if(item.isSelect()){
            iv_dg.setVisibility(View.VISIBLE);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_2f74f));
        }else{
            iv_dg.setVisibility(View.GONE);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_000));
        }
    }
}
