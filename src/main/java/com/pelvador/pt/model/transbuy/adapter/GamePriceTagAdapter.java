/*
 * Renders price range tags from PriceBean items, styled selected or unselected by each item's
 * isSelect() flag. The label joins minimum and maximum with a dash. When no maximum is set, it
 * appends "以上" to the minimum to mark an open-ended range.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.PriceBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class GamePriceTagAdapter extends BaseQuickAdapter<PriceBean, BaseViewHolder> {

    public GamePriceTagAdapter(List<PriceBean> list) {
        super(R.layout.adapter_game_new_tag_item, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, final PriceBean item) {
        TextView tvTag = helper.getView(R.id.tv_tag);

        // Both branches set background and text color so recycled tags never keep the previous
        // style.
        if (item.isSelect()) {
            tvTag.setBackgroundResource(R.drawable.shape_react_25_stroke_fc822d_soild_f8ece5);
            tvTag.setTextColor(Color.parseColor("#fc822d"));
        } else {
            tvTag.setBackgroundResource(R.drawable.shape_react_25_soild_eaebed);
            tvTag.setTextColor(Color.parseColor("#292929"));
        }

        String minPrice = item.getMinPrice();
        // TextUtils.isEmpty treats both null and "" as no maximum; e.g. min "100" and max "500"
        // show "100-500", while min "1000" with no max shows "1000以上".
        if (!TextUtils.isEmpty(item.getMaxPrice())) {
            tvTag.setText(item.getMinPrice()+"-"+item.getMaxPrice());
        } else {
            tvTag.setText(item.getMinPrice()+"以上");
        }
    }
}
