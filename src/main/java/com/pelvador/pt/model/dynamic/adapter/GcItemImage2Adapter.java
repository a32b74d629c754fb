/*
 * Shows the thumbnail images of one HomeTopicIndexNewList entry in tiles with the
 * adapter_dynamic_img2_item layout, loading each thumbnail URL through GlideImageLoader. No click
 * listener is set on the tiles.
 */
package com.pelvador.pt.model.dynamic.adapter;

import com.pelvador.pt.R;
import com.pelvador.pt.model.dynamic.bean.HomeTopicIndexNewList;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;
import com.pelvador.pt.weight.roundimg.RoundImageView;

import java.util.List;

public class GcItemImage2Adapter extends BaseQuickAdapter<HomeTopicIndexNewList.DataBean.DataListBean.ImgVOSDTO, BaseViewHolder> {

    public GcItemImage2Adapter( List<HomeTopicIndexNewList.DataBean.DataListBean.ImgVOSDTO> data) {
        super(R.layout.adapter_dynamic_img2_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTopicIndexNewList.DataBean.DataListBean.ImgVOSDTO item) {
        // The riv_img id comes from the adapter_dynamic_img2_item layout, which
        // DynamicDetailImg2ListAdapter also uses.
        RoundImageView imageView=helper.getView(R.id.riv_img);
        // A null thumbnail URL starts no load, and the view's previous image is cleared.
        if (item.getThumbImgUrl()!=null){
            GlideImageLoader.displayImage(mContext,item.getThumbImgUrl(),imageView);
        } else {
            imageView.setImageDrawable(null);
        }
    }
}
