/*
 * Shows staff as a single-choice list. Each row displays a name and a check icon. Tapping a row
 * marks only that item as selected, reports its staff name to the optional callback and redraws
 * every row.
 */
package com.pelvador.pt.model.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.chat.bean.StaffListBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class StarffListAdapter extends BaseQuickAdapter<StaffListBean.DataBean, BaseViewHolder> {

    public StarffListAdapter(List<StaffListBean.DataBean> list) {
        super(R.layout.adapter_staff_list_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, StaffListBean.DataBean item) {
        LinearLayout ll_root = holder.getView(R.id.ll_root);
        TextView tv_title = holder.getView(R.id.tv_title);
        ImageView iv_check = holder.getView(R.id.iv_check);

        boolean isSelect = item.isSelect();
        String kfName = item.getKfName();
        String staffName = item.getStaffName();
        // The row text is the kf name while the callback receives the staff name, so what the user
        // sees and what is reported can differ.
        tv_title.setText(""+kfName);

        if(isSelect) {
            iv_check.setImageResource(R.drawable.icon_select_y);
        } else {
            iv_check.setImageResource(R.drawable.icon_select_n);
        }

        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every other item's flag so at most one stays selected; with 3 items and
                // row 1 tapped, the flags become false, true, false.
                for (int i=0; i<getData().size(); i++) {
                    if(i == holder.getAbsoluteAdapterPosition()) {
                        getData().get(i).setSelect(true);
                    } else {
                        getData().get(i).setSelect(false);
                    }
                }
                if(callBack != null) {
                    callBack.callBack(staffName);
                }
                // A full refresh is used because the check icon of every row may have changed.
                notifyDataSetChanged();
            }
        });

    }

    private CallBack callBack;
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
    public interface CallBack {
        void callBack(String staffName);
    }
}
