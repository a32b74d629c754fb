/*
 * Shows one image tile: loads the item's URL with Glide into the image view and writes the item's
 * name below it.
 */
package com.pelvador.pt.model.details.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.GameDetailBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

public class AccountImgSonAdapter extends BaseQuickAdapter<GameDetailBean.DataBean.PigImgCatListNewBean.ValueBean, BaseViewHolder> {
    public AccountImgSonAdapter() {
        super(R.layout.adapter_account_img_son_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameDetailBean.DataBean.PigImgCatListNewBean.ValueBean item) {
        TextView  tv_name = helper.getView(R.id.tv_name);
        ImageView ifv_img = helper.getView(R.id.ifv_img);

        String name = item.getName();
        String url = item.getUrl();

        // R.drawable.mr_icon is shown when the load fails, so a broken URL still leaves a
        // placeholder in the tile.
        Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions().error(R.drawable.mr_icon)).load(url).into(ifv_img);

        // A null name prints as the text "null".
        tv_name.setText(""+name);
    }
}
