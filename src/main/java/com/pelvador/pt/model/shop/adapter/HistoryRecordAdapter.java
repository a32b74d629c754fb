/*
 * Binds each history record into a row that shows its content and its creation time formatted by
 * TimeUtils.getYMDHMS. The type field picks the time label: 0 labels it "接收时间" (receive time), and
 * any other value labels it "发送时间" (send time). setType changes the label used for rows bound
 * after the call.
 */
package com.pelvador.pt.model.shop.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.shop.bean.HistoryRecordBean;
import com.pelvador.pt.utils.TimeUtils;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

public class HistoryRecordAdapter extends BaseQuickAdapter<HistoryRecordBean.DataBean.InfosBean, BaseViewHolder> {

    /**
     * Label selector for the time line: 0 means received, any other value means sent.
     */
    private int type;

    public HistoryRecordAdapter(int type) {
        super(R.layout.adapter_history_record);
        this.type = type;

    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryRecordBean.DataBean.InfosBean item) {

        TextView tv_content = (TextView) helper.getView(R.id.tv_content);
        TextView tv_time = (TextView) helper.getView(R.id.tv_time);

        // Null or empty content clears and hides the text view, so a recycled row cannot show text
        // left from an earlier record.
        if (!TextUtils.isEmpty(item.getContent())) {
            tv_content.setText(item.getContent());
            tv_content.setVisibility(View.VISIBLE);
        } else {
            tv_content.setText("");
            tv_content.setVisibility(View.GONE);
        }

        if (type == 0) {
            tv_time.setText("接收时间：" + TimeUtils.getYMDHMS(item.getCreateTime()));
        } else {
            tv_time.setText("发送时间：" + TimeUtils.getYMDHMS(item.getCreateTime()));
        }


    }


}
