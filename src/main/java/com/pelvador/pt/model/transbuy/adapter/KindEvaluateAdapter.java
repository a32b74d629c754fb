/*
 * Lists evaluation entries as single lines of the form "key: value". For example, key "Level" with
 * value "80" shows "Level: 80".
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.LookAccountV2Bean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class KindEvaluateAdapter extends BaseQuickAdapter<LookAccountV2Bean.DataBean.InfosBean.EvaluateBean, BaseViewHolder> {
    public KindEvaluateAdapter(List<LookAccountV2Bean.DataBean.InfosBean.EvaluateBean> data) {
        super(R.layout.adapter_kind_evaluate, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LookAccountV2Bean.DataBean.InfosBean.EvaluateBean item) {
        TextView tv_desc = holder.getView(R.id.tv_desc);
        // The leading "" forces string concatenation, so a null key or value appears as "null".
        tv_desc.setText("" + item.getKey() + ": " + item.getValue());
    }
}
