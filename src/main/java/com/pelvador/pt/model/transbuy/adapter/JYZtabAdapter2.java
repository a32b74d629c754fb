/*
 * Draws a row of game tabs from game names. The tab at currentPosition gets a visible indicator
 * image and dark bold text; the others get grey regular text. Selection lives only in
 * currentPosition, which the owner sets before notifying the adapter to rebind.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.GameList;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class JYZtabAdapter2 extends BaseQuickAdapter<GameList.DataBean, BaseViewHolder> {
    public JYZtabAdapter2(List<GameList.DataBean> data) {
        super(R.layout.adapter_jyz_tab2, data);
    }

    /**
     * Defaults to 0, so the first tab is selected until this is set.
     */
    private int currentPosition;

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    protected void convert(BaseViewHolder holder, GameList.DataBean item) {
        TextView tv_tab = holder.getView(R.id.tv_tab);
        ImageView iv_tab = holder.getView(R.id.iv_tab);

        tv_tab.setText(""+item.getGameName());

        // Both branches set the indicator visibility, color and typeface, so a recycled view never
        // keeps another tab's selected style.
        if (currentPosition == holder.getAdapterPosition()) {
            iv_tab.setVisibility(View.VISIBLE);
            tv_tab.setTextColor(Color.parseColor("#292929"));
            tv_tab.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            iv_tab.setVisibility(View.GONE);
            tv_tab.setTextColor(Color.parseColor("#555555"));
            tv_tab.setTypeface(Typeface.DEFAULT);
        }


    }
}
