/*
 * Shows search history entries, each with its text, a close icon and a clickable row. Taps are
 * passed to the CallBack interface rather than handled here. The close icon asks the callback to
 * delete the entry and the row asks it to search with that entry. The adapter never changes its
 * list itself, so the owner must update it.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class GameSearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Null until setCallBack is called; both click handlers check for null, so taps before
     * registration do nothing.
     */
    private CallBack callBack;

    public GameSearchHistoryAdapter(List<String> list) {
        super(R.layout.adapter_game_search_item, list);

    }


    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        LinearLayout llRoot = helper.getView(R.id.ll_root);
        TextView tvName = helper.getView(R.id.tv_name);
        ImageView ivClose = helper.getView(R.id.iv_close);
        // Prefixing "" makes a null entry display as the text "null" instead of passing null to
        // setText.
        tvName.setText(""+item);

        // Listeners are rebuilt on each bind and capture this row's string, so a recycled row
        // reports its current entry.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.deleteCallBack(item);
                }


            }
        });

        llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.searchCallBack(item);
                }
            }
        });

    }


    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Both methods receive the entry's own text, exactly as shown in the row.
     */
    public interface CallBack {
        void deleteCallBack(String search);
        void searchCallBack(String search);
    }

}
