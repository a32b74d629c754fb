/*
 * Binds a selectable list of type names. The selected entry gets orange text and an orange-stroked
 * background, and every other entry gets dark text and a light-stroked one. The selection state
 * lives in each data bean, so changing it and rebinding is what moves the highlight.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.SecondGroupV2Bean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class ThirdSelectListAdapter extends BaseQuickAdapter<SecondGroupV2Bean.DataBean, BaseViewHolder> {

    private Activity mActivity;

    public ThirdSelectListAdapter(Activity mActivity, List<SecondGroupV2Bean.DataBean> data) {
        super(R.layout.adapter_fist_filter, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder holder, SecondGroupV2Bean.DataBean dataBean) {
        RelativeLayout title_relayout = holder.getView(R.id.title_relayout);
        TextView tv_title = holder.getView(R.id.title);

        boolean isSelect = dataBean.isSelect();
        String typeName = dataBean.getTypeName();

        // Both the text color and the background are set in each branch, so a recycled row never
        // keeps the other state's look.
        if(isSelect){
            tv_title.setTextColor(Color.parseColor("#ff7601"));
            title_relayout.setBackgroundResource(R.drawable.shape_react_1_ff7601_stroke);
        }else {
            tv_title.setTextColor(Color.parseColor("#343434"));
            title_relayout.setBackgroundResource(R.drawable.shape_react_1_f1f1f1_stroke);
        }

        tv_title.setText(typeName);
    }
}
