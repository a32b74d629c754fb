/*
 * Lists the role attribute pairs of a shop detail. Each entry shows its cname followed by a colon
 * as the label, with its value beside it; e.g. cname "Level" and value "80" render as "Level:" and
 * "80".
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.GameShopDetailBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class GameJSXXAdapter extends BaseQuickAdapter<GameShopDetailBean.DataBean.DataBeanX.ShowRoleDFsBean, BaseViewHolder> {

    private Activity mActivity;

    public GameJSXXAdapter(Activity activity, List<GameShopDetailBean.DataBean.DataBeanX.ShowRoleDFsBean> list) {
        super(R.layout.adapter_jsxx_list, list);
        mActivity = activity;
    }


    @Override
    protected void convert(BaseViewHolder helper, final GameShopDetailBean.DataBean.DataBeanX.ShowRoleDFsBean item) {
        TextView texTTitle = helper.getView(R.id.tv_title);
        TextView texTDesc = helper.getView(R.id.tv_desc);
        String cname = item.getCname();
        String value = item.getValue();
        // The colon is appended here, so it appears after every label whatever cname holds.
        texTTitle.setText(cname+":");

        texTDesc.setText(value);


    }
}
