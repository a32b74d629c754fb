/*
 * Binds each notification entry into a row that shows the sender's nickname, avatar, message text
 * and formatted creation time.
 */
package com.pelvador.pt.model.msg.adapter;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvador.pt.R;
import com.pelvador.pt.model.msg.bean.SystemNotifyBean;
import com.pelvador.pt.utils.TimeUtils;
import com.pelvador.pt.weight.CircleImageView;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

public class SystemNotifyAdapter extends BaseQuickAdapter<SystemNotifyBean.DataBean.ListBean, BaseViewHolder> {


    /**
     * No list is passed in, so data must be supplied later through the base adapter; rows use the
     * adapter_exchange_record layout.
     */
    public SystemNotifyAdapter() {
        super(R.layout.adapter_exchange_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemNotifyBean.DataBean.ListBean item) {
        CircleImageView iv_head = helper.getView(R.id.iv_head);
        TextView nickname = helper.getView(R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_content = helper.getView(R.id.tv_content);

        nickname.setText(item.getNickName());
        // mContext comes from the base adapter, because the constructor takes no context.
        Glide.with(mContext).load(item.getAvatar()).into(iv_head);
        tv_content.setText(item.getMsg());

        // The raw creation time is formatted by TimeUtils.getDateToString before it is shown.
        tv_time.setText(TimeUtils.getDateToString(item.getCreateTime()));
    }
}
