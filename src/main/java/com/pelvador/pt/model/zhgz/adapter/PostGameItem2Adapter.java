/*
 * Shows each game entry of a list as a grid cell built from post_game_item_layout. Each cell has
 * an image loaded through GlideImageLoader, the entry's name, and a check icon drawn from the
 * entry's select flag. Selection is stored on the data items, not in the adapter, so the screen
 * that owns the list changes the flags and then refreshes the adapter to repaint the icons.
 */
package com.pelvador.pt.model.zhgz.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.zhgz.bean.PostDailyData;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

/**
 * The item type is PostDailyData.DataBean, which here carries game entries: image URL, name and
 * select flag.
 */
public class PostGameItem2Adapter extends BaseQuickAdapter<PostDailyData.DataBean, BaseViewHolder> {

    public PostGameItem2Adapter(List<PostDailyData.DataBean> dataList) {
        super(R.layout.post_game_item_layout, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostDailyData.DataBean item) {
        RelativeLayout rl_root = helper.getView(R.id.rl_root);
        ImageView img = helper.getView(R.id.iv_img);
        TextView tv_content = helper.getView(R.id.tv_content);
        ImageView iv_select = helper.getView(R.id.iv_select);

        // The image and name are cleared when empty, so a recycled holder shows no stale data. The
        // select icon, likewise, is set on every bind.
        if (!TextUtils.isEmpty(item.getImgUrl())){
            GlideImageLoader.displayImage(mContext,item.getImgUrl(),img,50);
        }else {
            img.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(item.getName())){
            tv_content.setText(item.getName());
        }else {
            tv_content.setText("");
        }
        // The icon follows only item.isSelect(). Keeping a single entry selected is up to the
        // caller, so if several entries are flagged, each of them shows rc_yes_icon.
        if (item.isSelect()){
            iv_select.setImageDrawable(mContext.getResources().getDrawable(R.drawable.rc_yes_icon));
        }else {
            iv_select.setImageDrawable(mContext.getResources().getDrawable(R.drawable.rc_no_icon));
        }
    }

}
