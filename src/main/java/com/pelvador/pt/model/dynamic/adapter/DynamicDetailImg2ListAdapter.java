/*
 * Binds each image entry of a dynamic's detail into a tile with the adapter_dynamic_img2_item
 * layout, in the same way as DynamicDetailImg1ListAdapter apart from that layout. Glide loads the
 * thumbnail URL, and a tap opens a ShareGroupDialog with the full-size URL.
 */
package com.pelvador.pt.model.dynamic.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.pelvador.pt.R;
import com.pelvador.pt.dialog.ShareGroupDialog;
import com.pelvador.pt.model.dynamic.bean.DynamicDetailBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;
import com.pelvador.pt.weight.roundimg.RoundImageView;

import java.util.List;

public class DynamicDetailImg2ListAdapter extends BaseQuickAdapter<DynamicDetailBean.DataBean.TopicInfoBean.ImgVos, BaseViewHolder> {
    public DynamicDetailImg2ListAdapter(List<DynamicDetailBean.DataBean.TopicInfoBean.ImgVos> data) {
        super(R.layout.adapter_dynamic_img2_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicDetailBean.DataBean.TopicInfoBean.ImgVos item) {
        RoundImageView imageView=helper.getView(R.id.riv_img);
        // A null thumbnail URL clears the view and any earlier load, so no drawable from a
        // previous item is kept.
        if (item.getThumbImgUrl()!=null){
            Glide.with(mContext).load(item.getThumbImgUrl()).into(imageView);
        } else {
            Glide.with(mContext).load((String) null).into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the full-size URL, not the thumbnail, and a null URL opens
                // nothing. The listener is replaced on each bind, so a recycled tile never acts on
                // an old item.
                if(item.getImgUrl()!=null){
                   new ShareGroupDialog(mContext,item.getImgUrl()).show();
                }
            }
        });
    }
}
