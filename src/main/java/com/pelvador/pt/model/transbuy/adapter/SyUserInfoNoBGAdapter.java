/*
 * Binds label/value pairs into a two-text row with a divider. The constructor flag picks which
 * bean field becomes the label: the key when the flag is set, the cname otherwise. The flag is
 * fixed for each adapter instance. The divider is hidden only on the final row, so the list ends
 * without a trailing line.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.GameShopDetailBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

// isSfList 控制显示 key 还是 cname
public class SyUserInfoNoBGAdapter extends BaseQuickAdapter<GameShopDetailBean.DataBean.DataBeanX.ShowRoleDFsBean, BaseViewHolder> {

    private boolean isSfList;

    public SyUserInfoNoBGAdapter(List<GameShopDetailBean.DataBean.DataBeanX.ShowRoleDFsBean> data,boolean isSfList) {
        super(R.layout.sy_user_item_layout6, data);
        this.isSfList = isSfList;
    }

    @Override
    protected void convert(BaseViewHolder holder, GameShopDetailBean.DataBean.DataBeanX.ShowRoleDFsBean bean) {
        TextView tv_num = holder.getView(R.id.tv_num);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_line = holder.getView(R.id.tv_line);

        final List<GameShopDetailBean.DataBean.DataBeanX.ShowRoleDFsBean> data = getData();
        // The bound row's position is compared with the current list size. With 4 items, only
        // position 3 hides the divider, and every other row shows it again, which matters because
        // rows are recycled.
        int adapterPosition = holder.getAdapterPosition();

        if (adapterPosition ==  data.size()-1 ){
            tv_line.setVisibility(View.GONE);
        }else {
            tv_line.setVisibility(View.VISIBLE);
        }

        // In this branch the key and value are written without any empty check.
        if (isSfList) {
            tv_name.setText("" + bean.getKey());
            tv_num.setText("" + bean.getValue());
        }else {
            // A null or empty value clears the view, so a recycled row shows no stale text.
            if (!TextUtils.isEmpty(bean.getValue())) {
                tv_num.setText("" + bean.getValue());
            } else {
                tv_num.setText("");
            }

            if (!TextUtils.isEmpty(bean.getCname())) {
                tv_name.setText("" + bean.getCname());
            } else {
                tv_name.setText("");
            }
        }

    }

}
