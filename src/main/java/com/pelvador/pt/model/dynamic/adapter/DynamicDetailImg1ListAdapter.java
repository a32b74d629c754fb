/*
 * Binds each image entry of a dynamic's detail into a RecyclerView tile with the
 * adapter_dynamic_img_item layout. Glide loads the thumbnail URL into a RoundImageView, and
 * tapping the tile opens a ShareGroupDialog with the full-size URL. The list passed to the
 * constructor becomes the adapter's data.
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

public class DynamicDetailImg1ListAdapter extends BaseQuickAdapter<DynamicDetailBean.DataBean.TopicInfoBean.ImgVos, BaseViewHolder> {
    public DynamicDetailImg1ListAdapter(List<DynamicDetailBean.DataBean.TopicInfoBean.ImgVos> data) {
        super(R.layout.adapter_dynamic_img_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicDetailBean.DataBean.TopicInfoBean.ImgVos item) {
        RoundImageView imageView=helper.getView(R.id.riv_img);
        // A null thumbnail URL is still passed to Glide, which cancels the tile's earlier request
        // and clears the drawable it already holds.
        if (item.getThumbImgUrl()!=null){
            Glide.with(mContext).load(item.getThumbImgUrl()).into(imageView);
        } else {
            Glide.with(mContext).load((String) null).into(imageView);
        }
        // The listener is set again on every bind, so a recycled tile always acts on its current
        // item. The tap uses the full-size URL rather than the thumbnail, and does nothing when
        // that URL is null.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.getImgUrl()!=null){
                   new ShareGroupDialog(mContext,item.getImgUrl()).show();
                }
            }
        });
    }
}
