/*
 * Renders selectable game tags. Each GameTagBean's isSelect flag picks one of two background
 * shapes and text colours, so selection state lives in the beans, and a change needs the bean
 * updated and the row rebound.
 */
package com.pelvador.pt.model.dynamic.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.dynamic.bean.GameTagBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class GameDynmicTagAdapter extends BaseQuickAdapter<GameTagBean, BaseViewHolder> {
    public GameDynmicTagAdapter(List<GameTagBean> data) {
        super(R.layout.adapter_game_new_tag_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameTagBean item) {
          TextView  tv_tag=helper.getView(R.id.tv_tag);
          if(item.isSelect()){
              tv_tag.setBackgroundResource(R.drawable.shape_react_25_stroke_2f74ff_soild_eff4ff);
              tv_tag.setTextColor(Color.parseColor("#2f74ff"));
          }else{
              tv_tag.setBackgroundResource(R.drawable.shape_react_25_stroke_14000000_soild_14ffffff);
              tv_tag.setTextColor(Color.parseColor("#bbbbbb"));
          }
         // Because of the string concatenation, a null name is shown as the text "null" instead of
         // throwing.
         tv_tag.setText(""+item.getName());
    }


}
