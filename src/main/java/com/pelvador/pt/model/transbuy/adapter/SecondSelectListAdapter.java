/*
 * Draws one zone entry with its zone name as text, styled from the bean's select flag. A selected
 * entry gets orange text and an orange-outlined background, and any other entry gets dark text and
 * a light grey outline. The adapter only reads the flag and never changes it. Both properties are
 * set in each branch, so a recycled view does not keep the style of its earlier entry.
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

public class SecondSelectListAdapter extends BaseQuickAdapter<SecondGroupV2Bean.DataBean, BaseViewHolder> {

    private Activity mActivity;

    public SecondSelectListAdapter(Activity activity, List<SecondGroupV2Bean.DataBean> list) {
        super(R.layout.adapter_fist_filter, list);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondGroupV2Bean.DataBean dataBean) {

        RelativeLayout title_relayout = helper.getView(R.id.title_relayout);
        TextView title = helper.getView(R.id.title);

        final boolean isSelect = dataBean.isSelect();
        final String zoneName = dataBean.getZoneName();

        if (isSelect) {
            title.setTextColor(Color.parseColor("#ff7601"));
            title_relayout.setBackgroundResource(R.drawable.shape_react_1_ff7601_stroke);
        } else {
            title.setTextColor(Color.parseColor("#343434"));
            title_relayout.setBackgroundResource(R.drawable.shape_react_1_f1f1f1_stroke);
        }

        title.setText(zoneName);
    }
}
