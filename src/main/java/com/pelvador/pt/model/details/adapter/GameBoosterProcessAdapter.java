package com.pelvador.pt.model.details.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

/**
 * One process step per string, drawn with a connector above and below the state icon.
 */
public class GameBoosterProcessAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public GameBoosterProcessAdapter() {

        super(R.layout.adapter_booster_process_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        View first_view      = helper.getView(R.id.first_view);
        ImageView iv_state   = helper.getView(R.id.iv_state);
        View second_view     = helper.getView(R.id.second_view);
        TextView tv_content  = helper.getView(R.id.tv_content);

        if (!TextUtils.isEmpty(item)) {

            tv_content.setText(item);
        }

        // The first row hides the upper connector, the last row hides the lower one, and middle
        // rows show both. With a single item only the first branch runs, and it hides both connectors.
        if (helper.getAdapterPosition() == 0) {

            first_view.setVisibility(View.GONE);
            second_view.setVisibility(getData().size() == 1 ? View.GONE : View.VISIBLE);

        } else if (helper.getAdapterPosition() == getData().size() - 1) {

            first_view.setVisibility(View.VISIBLE);
            second_view.setVisibility(View.GONE);

        } else {

            first_view.setVisibility(View.VISIBLE);
            second_view.setVisibility(View.VISIBLE);
        }
    }
}
