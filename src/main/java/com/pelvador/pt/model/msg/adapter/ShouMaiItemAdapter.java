package com.pelvador.pt.model.msg.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvador.pt.R;
import com.pelvador.pt.model.msg.bean.SellMsgListBean;
import com.pelvador.pt.utils.TimeUtils;
import com.pelvador.pt.weight.CircleImageView;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

public class ShouMaiItemAdapter extends BaseQuickAdapter<SellMsgListBean.DataBean.ListBean, BaseViewHolder> {
    private Activity mActivity;

    public ShouMaiItemAdapter(Activity mActivity) {
        super(R.layout.adapter_shoumai_item);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SellMsgListBean.DataBean.ListBean dataBean) {
        CircleImageView civAvatar = helper.getView(R.id.civ_avtar);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvDesc = helper.getView(R.id.tv_desc);
        TextView tvTime = helper.getView(R.id.tv_time);

        String avatar = dataBean.getAvatar();
        String title = dataBean.getTitle();
        String content = dataBean.getContent();
        String time = TimeUtils.getTImeAgo(dataBean.getCreateTime());

        Glide.with(mActivity).load(avatar).into(civAvatar);
        tvName.setText(title);
        tvDesc.setText(content);
        tvTime.setText(time);
    }
}
