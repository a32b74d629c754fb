/*
 * Binds each GroupsBean.DataBean.ListBean to an adapter_home_vip_nomal_group row showing the
 * entry's name and avatar. Taps on the avatar are reported to the registered CallBack together
 * with that entry; with no callback set they do nothing.
 */
package com.pelvador.pt.model.vipperson.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.vip.bean.GroupsBean;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

public class GroupAdapter extends BaseQuickAdapter<GroupsBean.DataBean.ListBean, BaseViewHolder> {
    public GroupAdapter() {
        super(R.layout.adapter_home_vip_nomal_group);
    }

    @Override
    protected void convert(BaseViewHolder holder, final GroupsBean.DataBean.ListBean item) {
        ImageFilterView ifv_img = holder.getView(R.id.ifv_img);
        TextView tv_name = holder.getView(R.id.tv_name);
        String avatar = item.getAvatar();
        // Appending an empty string makes a null name display as "null" rather than passing null
        // to setText.
        tv_name.setText(item.getName() + "");
        GlideImageLoader.loadImage((Activity) mContext, avatar, ifv_img);
        ifv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is looked up at tap time, so it can be set or replaced after the
                // list is already showing.
                if (callBack != null)
                    callBack.callBack(item);
            }
        });
    }

    /**
     * Single listener slot: setCallBack replaces any earlier listener, and passing null turns tap
     * reporting off.
     */
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void callBack(GroupsBean.DataBean.ListBean item);
    }
}
