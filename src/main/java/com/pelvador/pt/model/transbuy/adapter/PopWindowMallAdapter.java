/*
 * Applies the same row logic as the game tag popup adapter, but to MallBean items, using the same
 * pop_item_layout. The highlight follows each item's isSelect flag. mType 0 hides the iv_jt image
 * everywhere, and any other mType hides it only on the first row. The caller changes isSelect on
 * the items and refreshes to move the highlight.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.MallBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class PopWindowMallAdapter extends BaseQuickAdapter<MallBean, BaseViewHolder> {
    private int mType;

    public PopWindowMallAdapter(List<MallBean> data, int type) {
        super(R.layout.pop_item_layout, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, MallBean item) {

        TextView tv_content = holder.getView(R.id.tv_content);

        ImageView iv_jt = holder.getView(R.id.iv_jt);

        LinearLayout ll_root = holder.getView(R.id.ll_root);

        tv_content.setText(item.getName());

        // Both states set the background and text color, so recycled rows do not keep a stale
        // highlight.
        if (item.isSelect()) {
            ll_root.setBackgroundResource(R.drawable.shape_solid_fc822d_50);
            tv_content.setTextColor(Color.parseColor("#fc822d"));
        } else {
            ll_root.setBackgroundResource(R.drawable.shape_solid_0d000000_50);
            tv_content.setTextColor(Color.parseColor("#292929"));
        }

        if (mType == 0) {
            iv_jt.setVisibility(View.GONE);
        } else {
            // For example, with type 2 and four items, only row 0 lacks the iv_jt image.
            if (holder.getAdapterPosition() == 0) {
                iv_jt.setVisibility(View.GONE);
            } else {
                iv_jt.setVisibility(View.VISIBLE);
            }
        }
    }
}
