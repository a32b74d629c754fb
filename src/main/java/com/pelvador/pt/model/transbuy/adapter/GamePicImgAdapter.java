/*
 * Shows a run of image URLs loaded with Glide. Only the first image lacks the white background
 * layer that all later images show.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;
import com.pelvador.pt.R;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class GamePicImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GamePicImgAdapter(List<String> list) {
        super(R.layout.adapter_game_img, list);
    }



    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        TextView imgBgWhite = helper.getView(R.id.tv_white_bg);
        ImageFilterView ivImg = helper.getView(R.id.image);
        Glide.with(mContext).load(item)
                .into(ivImg);
        // Position 0 hides the white background view and any later position shows it. Both
        // branches run so a recycled view that moves to a new position gets the right state.
        int adapterPosition = helper.getAdapterPosition();
        if (adapterPosition > 0) { //只有第一个与其他的背景区别
            imgBgWhite.setVisibility(View.VISIBLE);
        } else {
            imgBgWhite.setVisibility(View.GONE);
        }

    }
}
