/*
 * Renders time-range options, each with a check icon for its selected state and the start and end
 * times. The first four rows also get a fixed label that depends on their position, not on the
 * bean.
 */
package com.pelvador.pt.model.shop.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.shop.bean.TimeBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class SelectTimeAdapter extends BaseQuickAdapter<TimeBean, BaseViewHolder> {
    public SelectTimeAdapter(List<TimeBean> data) {
        super(R.layout.select_time_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeBean item) {
        TextView tv_time1 = helper.getView(R.id.tv_time1);
        TextView tv_time2 = helper.getView(R.id.tv_time2);
        ImageView iv_dg = helper.getView(R.id.iv_dg);

        // The selection is read from the bean; this adapter never changes it.
        if(item.isSelect()){
            iv_dg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.time_yes));
        }else{
            iv_dg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.time_no));
        }

        // A null endTime shows startTime alone; otherwise the text is start, " - ", end, e.g.
        // "00:00 - 23:59".
        if(item.getEndTime() != null){
            tv_time2.setText(item.getStartTime() + " - " + item.getEndTime());
        }else{
            tv_time2.setText(item.getStartTime());
        }

        // The label depends only on position, so the data must be ordered today, yesterday, last 7
        // days, last 30 days; rows from the fifth on get no label from this switch.
        switch (helper.getAdapterPosition()){
            case 0:
                tv_time1.setText("今日");
                break;
            case 1:
                tv_time1.setText("昨日");
                break;
            case 2:
                tv_time1.setText("近7日");
                break;
            case 3:
                tv_time1.setText("近30日");
                break;
        }
    }

}
