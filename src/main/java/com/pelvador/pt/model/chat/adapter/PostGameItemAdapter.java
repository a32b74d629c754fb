/*
 * Binds game entries into selectable rows, each with an image, a name and a selected or unselected
 * icon. The selection state lives on each item and is only read here, so whoever changes it must
 * refresh the adapter.
 */
package com.pelvador.pt.model.chat.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.EndGameConsignmentBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class PostGameItemAdapter extends BaseQuickAdapter<EndGameConsignmentBean.DataBean.AllListBean, BaseViewHolder> {
    public PostGameItemAdapter(List<EndGameConsignmentBean.DataBean.AllListBean> data) {
        super(R.layout.post_game_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, EndGameConsignmentBean.DataBean.AllListBean item) {

        RelativeLayout rl_root = holder.getView(R.id.rl_root);
        ImageView iv_img = holder.getView(R.id.iv_img);
        TextView tv_content = holder.getView(R.id.tv_content);
        ImageView iv_select = holder.getView(R.id.iv_select);
        // An empty image or name clears the view, so a recycled row does not keep whatever it
        // showed before.
        if(!TextUtils.isEmpty(item.getImage())) {
            Glide.with(mContext).load(item.getImage()).into(iv_img);
        } else {
            // The cast picks Glide's String overload so the null argument can be passed.
            Glide.with(mContext).load((String) null).into(iv_img);
        }
        if(!TextUtils.isEmpty(item.getName())) {
            tv_content.setText(item.getName());
        } else {
            tv_content.setText("");
        }
        // The icon is set in both branches so a recycled row never keeps the previous item's
        // state.
        if(item.isSelect()) {
            iv_select.setImageDrawable(mContext.getResources().getDrawable(R.drawable.rc_yes_icon));
        } else {
            iv_select.setImageDrawable(mContext.getResources().getDrawable(R.drawable.rc_no_icon));
        }
    }
}
