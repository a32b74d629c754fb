package com.pelvador.pt.model.zhjs.adapter;

import android.widget.ImageView;

import com.pelvador.pt.R;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

/**
 * Grid of the images already uploaded for one screenshot type, one cell per image URL.
 */
public class SelectImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SelectImageAdapter() {
        super(R.layout.adapter_select_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        GlideImageLoader.displayImage(mContext, item, ivImg);
    }
}
