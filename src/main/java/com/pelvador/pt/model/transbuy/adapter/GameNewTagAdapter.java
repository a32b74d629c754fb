/*
 * Draws keyword tags whose style follows each item's isSelect() flag. Selected tags get the
 * stroked highlight background and highlight text color, and the others get the plain grey
 * background and dark text. The adapter never changes these flags itself, so the owner changes a
 * flag and refreshes the list to move the highlight.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.ListKeywordBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class GameNewTagAdapter extends BaseQuickAdapter<ListKeywordBean.DataBean, BaseViewHolder> {

    public GameNewTagAdapter(List<ListKeywordBean.DataBean> list) {
        super(R.layout.adapter_game_new_tag_item, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, final ListKeywordBean.DataBean item) {
        TextView tvTag = helper.getView(R.id.tv_tag);

        // Both branches set background and text color, so a reused tag view never keeps the other
        // state.
        if (item.isSelect()) {
            tvTag.setBackgroundResource(R.drawable.shape_react_25_stroke_fc822d_soild_f8ece5);
            tvTag.setTextColor(Color.parseColor("#fc822d"));
        } else {
            tvTag.setBackgroundResource(R.drawable.shape_react_25_soild_eaebed);
            tvTag.setTextColor(Color.parseColor("#292929"));
        }

        // Prefixing "" converts the keyword to a String whatever type the getter returns.
        tvTag.setText(""+item.getKeyword());

    }
}
