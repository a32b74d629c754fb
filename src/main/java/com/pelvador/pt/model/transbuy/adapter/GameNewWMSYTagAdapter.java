/*
 * Draws tag chips whose highlight is chosen by one index held in the adapter rather than by a flag
 * on each item. The chip whose holder position equals selectPostion gets the highlight background
 * and text color, and every other chip gets the plain style. Chip labels come from getShowTag().
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.GameTagWMSYBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class GameNewWMSYTagAdapter extends BaseQuickAdapter<GameTagWMSYBean.ListBean, BaseViewHolder> {

    /**
     * Only stores the index and touches no views, so the owner must refresh the list for the
     * highlight to move.
     */
    public void setSelectPostion(int selectPostion) {
        this.selectPostion = selectPostion;
    }

    /**
     * Defaults to 0, so the first chip is highlighted until a new index is set.
     */
    private int selectPostion;
    public int getSelectPostion() {
        return selectPostion;
    }

    public GameNewWMSYTagAdapter(List<GameTagWMSYBean.ListBean> list) {
        super(R.layout.adapter_game_new_tag_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GameTagWMSYBean.ListBean item) {
        TextView tvTag = helper.getView(R.id.tv_tag);

        // With selectPostion 2, only the chip at position 2 (the third) is drawn selected.
        int adapterPosition = helper.getAdapterPosition();
        if (selectPostion == adapterPosition) {
            tvTag.setBackgroundResource(R.drawable.shape_react_25_stroke_fc822d_soild_f8ece5);
            tvTag.setTextColor(Color.parseColor("#fc822d"));
        } else {
            tvTag.setBackgroundResource(R.drawable.shape_react_25_soild_eaebed);
            tvTag.setTextColor(Color.parseColor("#292929"));
        }

        tvTag.setText(""+item.getShowTag());

    }
}
