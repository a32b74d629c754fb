/*
 * Binds each CovGamesBean.DataBean to an adapter_home_vip_nomal row that shows only the item's
 * image. Taps on that image go to whatever CallBack was registered through setCallBack. The click
 * listener is attached on every bind, so it captures the item of the latest bind.
 */
package com.pelvador.pt.model.vipperson.adapter;

import android.app.Activity;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.vipperson.bean.CovGamesBean;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

public class DinZhiAdapter extends BaseQuickAdapter<CovGamesBean.DataBean, BaseViewHolder> {
    public DinZhiAdapter() {
        super(R.layout.adapter_home_vip_nomal);
    }

    @Override
    protected void convert(BaseViewHolder holder, final CovGamesBean.DataBean item) {
        ImageFilterView ifv_img = holder.getView(R.id.ifv_img);
        String image = item.getImage();
        // mContext is cast to Activity for the image loader, so the adapter must run inside an
        // Activity context or this cast throws ClassCastException.
        GlideImageLoader.loadImage((Activity) mContext, image, ifv_img);
        ifv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback field is read when the tap happens, not at bind time, so a callback
                // set after rows are shown still takes effect; with none set, taps are ignored.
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
        void callBack(CovGamesBean.DataBean item);
    }
}
