/*
 * Shows a list of NormalViewBean entries, each as an icon from a drawable resource id and a name.
 * Tapping a row passes that row's name to the registered ICallBack.
 */
package com.pelvador.pt.model.personcenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.personcenter.fragment.bean.NormalViewBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

public class NormalCenterViewAdapter extends BaseQuickAdapter<NormalViewBean, BaseViewHolder> {

    /**
     * Optional, and may be set directly or through setiCallBack. While it is null, row taps do
     * nothing.
     */
    public ICallBack iCallBack;

    public NormalCenterViewAdapter() {
        super(R.layout.adapter_normal_center_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, NormalViewBean item) {
        RelativeLayout rlRoot = helper.getView(R.id.rl_root);
        ImageView ivImg = helper.getView(R.id.iv_img);
        TextView tvTitle = helper.getView(R.id.tv_title);

        int resId = item.getResId();
        String name = item.getName();

        ivImg.setImageResource(resId);
        tvTitle.setText(name);

        // The listener captures this row's name, so a rebound row reports its current item.
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked at tap time, so a callback set after the rows were bound still receives
                // clicks.
                if (iCallBack != null) {
                    iCallBack.clickCallBack(name);
                }
            }
        });
    }

    public void setiCallBack(ICallBack iCallBack) {
        this.iCallBack = iCallBack;
    }

    /**
     * Receives only the tapped item's display name, so implementers tell entries apart by that
     * string. Two entries with the same name cannot be told apart.
     */
    public interface ICallBack {
        void clickCallBack(String viewName);
    }
}
