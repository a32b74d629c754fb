/*
 * Renders each guarantee detail entry of a shop detail as a row with a round icon and a title. The
 * icon is loaded by Glide from getImg() and the title comes from getCname(). The Activity passed
 * in is kept so Glide ties the image loads to that Activity's lifecycle.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.GameShopDetailBean;
import com.pelvador.pt.weight.CircleImageView;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class GameBaozhanAdapter extends BaseQuickAdapter<GameShopDetailBean.DataBean.DataBeanX.GuaranteeInfoBean.ListDetailBean, BaseViewHolder> {

    /**
     * Held for Glide; the list itself is handed to the base adapter.
     */
    private Activity mActivity;

    public GameBaozhanAdapter(Activity activity, List<GameShopDetailBean.DataBean.DataBeanX.GuaranteeInfoBean.ListDetailBean> list) {
        super(R.layout.adapter_baozhan_list, list);
        mActivity = activity;
    }


    @Override
    protected void convert(BaseViewHolder helper, final GameShopDetailBean.DataBean.DataBeanX.GuaranteeInfoBean.ListDetailBean item) {
        CircleImageView ivIcon = helper.getView(R.id.iv_icon);
        TextView texTTitle = helper.getView(R.id.tv_title);
        String title = item.getCname();
        String icon = item.getImg();
        Glide.with(mActivity).load(icon)
                .into(ivIcon);
        texTTitle.setText(title);
    }
}
