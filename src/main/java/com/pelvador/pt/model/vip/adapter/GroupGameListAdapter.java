/*
 * Shows game groups as a selectable list of icons and names, marking the selected group with a
 * check icon and blue text. A click moves the selection to that row across the whole data list,
 * redraws every row, then hands the clicked item to the registered CallBack.
 */
package com.pelvador.pt.model.vip.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;
import com.pelvador.pt.R;
import com.pelvador.pt.model.vip.bean.GroupsBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

/**
 * 游戏分组 列表适配器
 */

public class GroupGameListAdapter extends BaseQuickAdapter<GroupsBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Uses the given list as its data, and clicks change the select flags stored on its items.
     */
    public GroupGameListAdapter(List<GroupsBean.DataBean.ListBean> list) {
        super(R.layout.adapter_top4_game_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupsBean.DataBean.ListBean item) {
        LinearLayout ll_root = helper.getView(R.id.ll_root);
        ImageFilterView ifv_img = helper.getView(R.id.ifv_img);
        ImageView iv_select = helper.getView(R.id.iv_select);
        TextView tv_game_name = helper.getView(R.id.tv_game_name);

        //是否被选中
        if (item.isSelect()) {
            iv_select.setVisibility(View.VISIBLE);
            tv_game_name.setTextColor(Color.parseColor("#2f74ff"));
        } else {
            iv_select.setVisibility(View.GONE);
            tv_game_name.setTextColor(Color.parseColor("#999999"));
        }


        String avatar = item.getAvatar();
        String name = item.getName();
        Glide.with(mContext).load(avatar).into(ifv_img);

        // Names containing either phrase are shown as a fixed display name, and the first match
        // wins; for example, any name containing 穿越火线 shows as 穿越火线手游. Only the shown text
        // changes, not item's name.
        if (name.contains("穿越火线")) {
            name = "穿越火线手游";
        } else if (name.contains("星穹铁道")) {
            name = "崩坏星穹铁道";
        }
        tv_game_name.setText("" + name);


        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<GroupsBean.DataBean.ListBean> data = getData();

                // Every item is reset, so only the clicked one stays selected. For example,
                // clicking position 2 of 4 sets item 2 to true and items 0, 1 and 3 to false. The
                // position is read at click time, so it follows moves since binding; an invalid
                // position matches no index and clears every selection.
                for (int i = 0; i < data.size(); i++) {
                    int adapterPosition = helper.getAdapterPosition();
                    if (adapterPosition == i) {
                        GroupsBean.DataBean.ListBean listBean = data.get(i);
                        listBean.setSelect(true);
                    } else {
                        GroupsBean.DataBean.ListBean listBean = data.get(i);
                        listBean.setSelect(false);
                    }
                }
                //刷新数据
                notifyDataSetChanged();

                // Runs after the redraw is requested and receives the item captured when this row
                // was bound.
                if (callBack != null) {
                    callBack.callBack(item);
                }
            }
        });


    }

    private CallBack callBack;

    public interface CallBack {
        void callBack(GroupsBean.DataBean.ListBean item);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
