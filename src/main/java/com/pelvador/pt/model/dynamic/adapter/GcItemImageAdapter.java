/*
 * Shows the thumbnail images of one HomeTopicIndexNewList entry with the gc_item_img_layout
 * layout, loading each thumbnail URL into a RoundImageView with Glide. Unlike the detail image
 * adapters, it sets no click listener on the tiles.
 */
package com.pelvador.pt.model.dynamic.adapter;

import com.bumptech.glide.Glide;
import com.pelvador.pt.R;
import com.pelvador.pt.model.dynamic.bean.HomeTopicIndexNewList;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;
import com.pelvador.pt.weight.roundimg.RoundImageView;

import java.util.List;

public class GcItemImageAdapter extends BaseQuickAdapter<HomeTopicIndexNewList.DataBean.DataListBean.ImgVOSDTO, BaseViewHolder> {

    public GcItemImageAdapter( List<HomeTopicIndexNewList.DataBean.DataListBean.ImgVOSDTO> data) {
        super(R.layout.gc_item_img_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTopicIndexNewList.DataBean.DataListBean.ImgVOSDTO item) {
        // In this layout the image id is img, not the riv_img used by the other image adapters in
        // this package.
        RoundImageView imageView=helper.getView(R.id.img);
        // A null thumbnail URL cancels any earlier load and clears the view.
        if (item.getThumbImgUrl()!=null){
            Glide.with(mContext).load(item.getThumbImgUrl()).into(imageView);
        } else {
            Glide.with(mContext).load((String) null).into(imageView);
        }
    }
}
