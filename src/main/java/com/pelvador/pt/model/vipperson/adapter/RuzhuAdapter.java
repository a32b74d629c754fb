/*
 * Binds each GameListNewBean.DataBean to an adapter_home_vip_nomal row, displaying the game's show
 * image. A tap on that image is passed to the CallBack registered through setCallBack. A new
 * listener is made on each bind, so it refers to the currently bound item.
 */
package com.pelvador.pt.model.vipperson.adapter;

import android.app.Activity;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.GameListNewBean;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

public class RuzhuAdapter extends BaseQuickAdapter<GameListNewBean.DataBean, BaseViewHolder> {
    public RuzhuAdapter() {
        super(R.layout.adapter_home_vip_nomal);
    }

    @Override
    protected void convert(BaseViewHolder holder, final GameListNewBean.DataBean item) {
        ImageFilterView ifv_img = holder.getView(R.id.ifv_img);
        String image = item.getShowImg();
        // The image URL comes from getShowImg, and mContext must be an Activity because of the
        // cast, otherwise ClassCastException is thrown.
        GlideImageLoader.loadImage((Activity) mContext, image, ifv_img);
        ifv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is read at tap time, so a listener set later still receives taps,
                // and with none set they are ignored.
                if (callBack != null)
                    callBack.callBack(item);
            }
        });
    }

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void callBack(GameListNewBean.DataBean item);
    }
}
