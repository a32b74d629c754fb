/*
 * Shows one row per change-of-binding record: the serial number, the type name, the update date,
 * an action label chosen from the status, and the commId. The adapter starts with an empty list,
 * so rows appear only after the base adapter is given data.
 */
package com.pelvador.pt.model.vip.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.vip.bean.BindCommIdRecordBean;
import com.pelvador.pt.utils.TimeUtils;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.ArrayList;

/**
 * 更换绑定记录
 */

public class ChangeBindRecordAdapter extends BaseQuickAdapter<BindCommIdRecordBean.DataBean.InfosBean, BaseViewHolder> {

    private String gameName = "";

    public ChangeBindRecordAdapter() {
        super(R.layout.adapter_change_bind_record_ite, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder helper, BindCommIdRecordBean.DataBean.InfosBean item) {
        TextView tv_kw_name = helper.getView(R.id.tv_kw_name);
        TextView tv_channel = helper.getView(R.id.tv_channel);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_action = helper.getView(R.id.tv_action);
        TextView tv_commid = helper.getView(R.id.tv_commid);

        String serialNum = item.getSerialNum();
        String typeName = item.getTypeName();
        long updateTime = item.getUpdateTime();

        int status = item.getStatus();//操作类型（1：绑定，否则：解绑）
        String commId = item.getCommId();

        // Prefixing with "" turns a null serial number or type name into the text "null" instead
        // of passing null to setText.
        tv_kw_name.setText("" + serialNum);
        tv_channel.setText("" + typeName);
        tv_time.setText(TimeUtils.getYMD(updateTime));

        // Status 1 shows the bind label in blue. Any other value, such as 0 or an unknown code,
        // shows the unbind label in orange. Both branches set the text and the colour, so a
        // recycled row never keeps the previous item's look.
        if (status == 1) {
            tv_action.setText("绑定");
            tv_action.setTextColor(Color.parseColor("#2f74ff"));
        } else {
            tv_action.setText("解绑");
            tv_action.setTextColor(Color.parseColor("#fc822d"));
        }

        tv_commid.setText(commId);

    }

}
