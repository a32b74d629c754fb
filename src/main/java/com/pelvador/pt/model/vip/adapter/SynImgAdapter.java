/*
 * Shows one image per sync-platform entry: each row loads the entry's image URL into an
 * ImageFilterView through GlideImageLoader. The adapter context must be an Activity because
 * convert casts it.
 */
package com.pelvador.pt.model.vip.adapter;

import android.app.Activity;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.GameListNewBean;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class SynImgAdapter  extends BaseQuickAdapter<GameListNewBean.DataBean.SyncPlatfromListBean,BaseViewHolder> {

    private  String gameName = "";


    public SynImgAdapter(List<GameListNewBean.DataBean.SyncPlatfromListBean> data) {
        super(R.layout.adapter_syn_img, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GameListNewBean.DataBean.SyncPlatfromListBean item) {
        ImageFilterView img = helper.getView(R.id.ifv_img);
        String wzimg = item.getImg();
        // The image string goes to the loader as given, with no check here for an empty or null
        // value.
        GlideImageLoader.loadImage((Activity) mContext, wzimg, img);
    }
}
