/*
 * Shows search keyword rows, each with its keyword text and a hot marker that is visible only when
 * getHotFlag() returns 1. The constructor passes no list.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.ListKeywordBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

public class GameCXListAdapter extends BaseQuickAdapter<ListKeywordBean.DataBean, BaseViewHolder> {

    public GameCXListAdapter() {
        super(R.layout.adapter_game_cx);
    }



    @Override
    protected void convert(BaseViewHolder helper, final ListKeywordBean.DataBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        ImageView ivHot = helper.getView(R.id.iv_hot);
        // Prefixing "" turns the keyword into a String whatever type the getter returns.
        tvName.setText(""+item.getKeyword());

        // Both branches set visibility because row views are reused; without the GONE branch a
        // marker shown for an earlier hot keyword would stay.
        if (item.getHotFlag() == 1) { //1是热门
            ivHot.setVisibility(View.VISIBLE);
        } else {
            ivHot.setVisibility(View.GONE);
        }

    }

}
