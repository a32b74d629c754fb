/*
 * Shows a carousel of listing ads, each page filled from one list entry. onCreateHolder inflates
 * the item layout and the holder's constructor binds its views, then onBindView fills them with
 * the cover image, title, description, zone, price and background image. The context passed in is
 * used only to load images.
 */
package com.pelvador.pt.model.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvador.pt.R;
import com.pelvador.pt.model.home.bean.PbListBean;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.utils.MonkeyUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class PbAdBannerAdapter extends BannerAdapter<PbListBean.DataBean.DataObjBean.ListBean, PbAdBannerAdapter.ImageViewHolder> {

    /**
     * Used for image loading in onBindView, while inflation uses the parent view's own context.
     */
    private Context context;

    public PbAdBannerAdapter(List<PbListBean.DataBean.DataObjBean.ListBean> listBeanList, Context context) {
        super(listBeanList);
        this.context = context;
    }

    @Override
    public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pb_ad_item_layout, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindView(ImageViewHolder holder, PbListBean.DataBean.DataObjBean.ListBean data, int position, int size) {
        GlideImageLoader.displayImage(context, data.getCommImg(), holder.ivImg, 10);
        // Joining with an empty string turns the title into text even when it is null, which then
        // reads "null".
        holder.tvTitle.setText("" + data.getTitle());
        holder.tvDesc.setText("描述:" + data.getDesc());
        holder.tvQf.setText("区服:" + data.getZoneName());
        // The stored price is divided by 100 before formatting and shown after the yuan sign.
        holder.tvMoney.setText("￥"+MonkeyUtils.format(data.getPrice() / 100));
        GlideImageLoader.displayImage(context,data.getBgImgUrl(),holder.iv_bg);
    }

    /**
     * These fields are filled by the ButterKnife.bind call in the constructor, so they are ready
     * once the holder exists.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_qf)
        TextView tvQf;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.iv_bg)
        ImageFilterView iv_bg;

        public ImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
