/*
 * Binds a list of online-status options into popup rows, each with the option name, a coloured
 * dot, a check mark for the selected option and a divider line. The adapter only reads each item's
 * selected flag, so whatever changes that flag must refresh the list.
 */
package com.pelvador.pt.model.chat.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.chat.bean.StaffOnlineStautsBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class ChatListLineStatusAdapter extends BaseQuickAdapter<StaffOnlineStautsBean.DataBean.ListBean, BaseViewHolder> {

    public ChatListLineStatusAdapter(List<StaffOnlineStautsBean.DataBean.ListBean> data) {
        super(R.layout.line_status_popupwindow_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StaffOnlineStautsBean.DataBean.ListBean item) {

        LinearLayout ll_line = (LinearLayout) holder.getView(R.id.ll_line);
        ImageView iv_line_point = (ImageView) holder.getView(R.id.iv_line_point);
        TextView tv_line_desc = (TextView) holder.getView(R.id.tv_line_desc);
        TextView tv_line = (TextView) holder.getView(R.id.tv_line);
        ImageView iv_check = (ImageView) holder.getView(R.id.iv_check);

        boolean isSelect = item.isSelected();
        String name = item.getName();
        // Concatenating with an empty string shows the text null for a null name instead of
        // failing.
        tv_line_desc.setText(""+name);
        // Only a name equal to this literal gets the blue text and the in-line dot; any other
        // name, null included, gets dark text and the out dot, and calling equals on the literal
        // keeps a null name from throwing.
        if("在线".equals(name)) {
            tv_line_desc.setTextColor(Color.parseColor("#2f74ff"));
            iv_line_point.setImageResource(R.drawable.icon_line_in);
        } else {
            tv_line_desc.setTextColor(Color.parseColor("#292929"));
            iv_line_point.setImageResource(R.drawable.icon_line_out);
        }


        if(isSelect) {
            iv_check.setVisibility(View.VISIBLE);
        } else {
            iv_check.setVisibility(View.GONE);
        }


        // Hides the divider on the last row only: with 3 items, position 2 equals size minus 1 and
        // loses its line, while positions 0 and 1 keep theirs.
        if((getData().size()-1) == holder.getAbsoluteAdapterPosition()) {
            tv_line.setVisibility(View.GONE);
        } else {
            tv_line.setVisibility(View.VISIBLE);
        }


    }
}
