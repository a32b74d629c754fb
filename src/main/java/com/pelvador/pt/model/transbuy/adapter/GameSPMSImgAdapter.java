/*
 * Lists image URLs as images loaded with Glide. Tapping an image opens a ShareGroupDialog built
 * from the Activity and that image's URL. GameSPMSAdapter uses it as the nested list inside each
 * product description block.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelvador.pt.R;
import com.pelvador.pt.dialog.ShareGroupDialog;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class GameSPMSImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    private Activity mActivity;

    public GameSPMSImgAdapter(Activity activity, List<String> list) {
        super(R.layout.adapter_spms_img_list, list);
        mActivity = activity;

    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        ImageView ivImg = helper.getView(R.id.iv_img);

        Glide.with(mActivity).load(item)
                .into(ivImg);
        // The listener is replaced on each bind and captures this row's URL, so a recycled view
        // opens the dialog for the image it currently shows.
        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareGroupDialog(mActivity, item).show();
            }
        });

    }



}
