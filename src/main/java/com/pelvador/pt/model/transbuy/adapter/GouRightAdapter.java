/*
 * Binds each product entry of a ranked list into one row. A row shows the image, title,
 * description, price, bean amount, rank label and value, sales count, and coupon amount. The
 * coupon block is hidden only when the coupon price equals the string "0". Each row also displays
 * its 1-based rank, derived from its adapter position.
 */
package com.pelvador.pt.model.transbuy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.GouListBean;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

import java.util.List;

public class GouRightAdapter extends BaseQuickAdapter<GouListBean.DataBean, BaseViewHolder> {
    public GouRightAdapter(List<GouListBean.DataBean> data) {
        super(R.layout.gou_right_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GouListBean.DataBean item) {
        ImageView iv_img = holder.getView(R.id.iv_img);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_money_jh = holder.getView(R.id.tv_money_jh);
        TextView tv_dou = holder.getView(R.id.tv_dou);
        TextView tv_quan = holder.getView(R.id.tv_quan);
        TextView tv_jin_num = holder.getView(R.id.tv_jin_num);
        TextView tv_all_num = holder.getView(R.id.tv_all_num);
        TextView tv_left = holder.getView(R.id.tv_left);
        TextView tv_tab = holder.getView(R.id.tv_tab);
        LinearLayout ll_quan = holder.getView(R.id.ll_quan);

        // Concatenating with "" turns any field value into text, and a null field shows as the
        // word "null".
        tv_left.setText(""+item.getRank_type_name());
        GlideImageLoader.displayImage(mContext, item.getPicUrl(), iv_img);
        tv_title.setText("" + item.getTitle());
        tv_content.setText("" + item.getDesc());
        tv_money_jh.setText("" + item.getNewPrice());
        tv_dou.setText(item.getPresentXileBean()+"豆");
        tv_jin_num.setText(item.getRank_type_value()+"+");
        tv_all_num.setText("销量" + item.getSales() + "+");

        tv_quan.setText("" + item.getNewCouponPrice());

        // Only a value equal to the String "0" hides the coupon block. Any other value, null
        // included, leaves it visible.
        if ("0".equals(item.getNewCouponPrice())) {
            ll_quan.setVisibility(View.GONE);
        } else {
            ll_quan.setVisibility(View.VISIBLE);
        }

        // The rank is the adapter position plus one, so the first row reads 1 and the third reads
        // 3.
        tv_tab.setText("" + (holder.getAdapterPosition() + 1));
    }

}
