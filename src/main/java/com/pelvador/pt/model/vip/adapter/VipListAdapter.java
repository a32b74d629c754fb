/*
 * Binds each purchase option from the payment list into one row and tracks a single selected row
 * by adapter position. Rendering picks the selected or unselected background by comparing each
 * row's position with pos. A tap updates pos, redraws every row so the old highlight clears, and
 * passes the position and formatted price to the listener set through setOnClickListener.
 */
package com.pelvador.pt.model.vip.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.utils.MonkeyUtils;
import com.pelvador.pt.model.vip.bean.HyPayListBean;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.weight.quickAdapter.BaseViewHolder;

public class VipListAdapter extends BaseQuickAdapter<HyPayListBean.DataBean.BuyConfigBean, BaseViewHolder> {
    /**
     * Adapter position of the highlighted row; it starts at 0, so the first option shows as
     * selected before any tap.
     */
    private int pos = 0;

    public VipListAdapter() {
        super(R.layout.adapter_vip_list);
    }

    /**
     * Lets the host read which option is currently chosen without keeping its own copy.
     */
    public int getPos() {
        return pos;
    }

    @Override
    protected void convert(BaseViewHolder holder, HyPayListBean.DataBean.BuyConfigBean bean) {
        LinearLayout llPay = holder.getView(R.id.ll_pay);
        TextView tvVipTime = holder.getView(R.id.tv_vip_time);
        TextView tvVipPrice = holder.getView(R.id.tv_vip_price);
        TextView tvVipContent = holder.getView(R.id.tv_vip_content);
        TextView tvTag = holder.getView(R.id.tv_tag);
        if (pos == holder.getAdapterPosition()) {
            llPay.setBackgroundResource(R.drawable.icon_vip_buy_select);
        } else {
            llPay.setBackgroundResource(R.drawable.icon_vip_buy_unselect);
        }

        llPay.setOnClickListener(view -> {
            pos = holder.getAdapterPosition();
            // A full refresh is needed because the previously selected row must also be rebound to
            // its unselected background.
            notifyDataSetChanged();
            if (onClickListener != null) {
                // The price in cents is shown in yuan with two decimals, so 1999 becomes "19.99".
                onClickListener.onClick(pos, MonkeyUtils.format(bean.getPrice() / 100.0));
            }
        });
        // An empty description leaves whatever text the view already holds, from the layout or
        // from an earlier binding of a recycled row.
        if (!TextUtils.isEmpty(bean.getDesc())) {
            tvVipTime.setText(bean.getDesc());
        }
        // Concatenating with "" turns a null name into the text "null" rather than throwing.
        tvVipPrice.setText("" + bean.getName());
    }

    public interface OnClickListener {
        void onClick(int pos, String price);
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
