/*
 * Renders the titles of a tab strip, drawing the tab at currentPostion dark and bold and every
 * other tab light and regular.
 */
package com.pelvador.pt.model.dynamic.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class DynamicTitleViewtabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DynamicTitleViewtabAdapter(List<String> data) {
        super(R.layout.layout_tab_dynamic_title,data);
    }
    /**
     * Starts at 0, so the first tab is highlighted until setCurrentPostion is called. The setter
     * does not rebind anything, so the caller must notify the adapter before the change shows.
     */
    private  int  currentPostion;

    public void setCurrentPostion(int currentPostion) {
        this.currentPostion = currentPostion;
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RelativeLayout rl_root=helper.getView(R.id.rl_root);
        TextView title=helper.getView(R.id.title);
        title.setText(""+item);
        int  postion=helper.getAdapterPosition();

        if(postion==currentPostion){
            title.setTextColor(Color.parseColor("#292929"));
            title.setTypeface(Typeface.DEFAULT_BOLD);
        }else{
            title.setTextColor(Color.parseColor("#b9b9b9"));
            title.setTypeface(Typeface.DEFAULT);
        }
    }
}
