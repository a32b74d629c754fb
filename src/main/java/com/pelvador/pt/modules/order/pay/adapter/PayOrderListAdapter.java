/*
 * Shows the payment methods as a RecyclerView list, one row per PaymentListBean, with an icon and
 * label chosen by the row's platform. Selection is stored as the isSelect flag on the beans in the
 * list passed in, not in the adapter. Tapping a row whose status is 0 clears every flag, marks
 * that row, records its platform code and payType, and redraws all rows. Tapping any other row
 * only shows a toast. Callers read the chosen method through getType and getPayType.
 */
package com.pelvador.pt.modules.order.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.modules.order.pay.bean.PayListBean;
import com.pelvador.pt.utils.ToastUtil;

import java.util.List;

public class PayOrderListAdapter extends RecyclerView.Adapter<PayOrderListAdapter.PayOrderListViewHolder> {
    /**
     * This is the same list object the caller passed in, so the selection flags written here are
     * visible to the caller too.
     */
    private List<PayListBean.DataBean.PaymentListBean> paymentListBeanList;
    private Context context;
    private int type = -1; //-1 none, 0 TANXINZHU, 1 ALIPAY, 2 WEIXIN
    /**
     * Stays null until a selectable row is tapped.
     */
    private String payType;

    public String getPayType() {
        return payType;
    }

    /**
     * Returns -1 until the first successful tap, so a caller can tell that nothing has been chosen
     * yet.
     */
    public int getType() {
        return type;
    }

    public PayOrderListAdapter(List<PayListBean.DataBean.PaymentListBean> paymentListBeanList, Context context) {
        this.paymentListBeanList = paymentListBeanList;
        this.context = context;
    }

    @Override
    public PayOrderListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_pay_order_list, null);
        return new PayOrderListViewHolder(view);
    }


    @Override
    public void onBindViewHolder(PayOrderListViewHolder holder, int position) {
        // Both branches are needed because holders are reused and may still show a previous row's
        // check state.
        if (paymentListBeanList.get(position).isSelect()) {
            holder.radio_balance.setChecked(true);
        } else {
            holder.radio_balance.setChecked(false);
        }
        switch (paymentListBeanList.get(position).getPlatform()) {
            case "TANXINZHU":
                holder.image_balance.setImageResource(R.drawable.icon_balance_pay);
                holder.balance.setVisibility(View.VISIBLE);
                // The balance is divided by 100 before it is appended to the label; only this
                // platform shows the balance line.
                holder.balance.setText("可用余额：￥" + paymentListBeanList.get(position).getBalance() / 100);
                holder.text_balance.setText("余额支付");
                break;
            case "ALIPAY":
                holder.image_balance.setImageResource(R.drawable.icon_alipay_pay);
                holder.balance.setVisibility(View.GONE);
                holder.text_balance.setText("支付宝支付");
                break;
            case "WEIXIN":
                holder.image_balance.setImageResource(R.drawable.icon_wechat_pay);
                holder.balance.setVisibility(View.GONE);
                holder.text_balance.setText("微信支付");
                break;
        }


        // A new listener is attached on every bind, so it always closes over the position of the
        // latest bind.
        holder.relayout_balance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A status of 0 marks the row as usable.
                if (paymentListBeanList.get(position).getStatus() == 0) {
                    // Clearing every flag first keeps at most one row selected. For example, with
                    // rows [TANXINZHU, ALIPAY], tapping ALIPAY sets both flags to false, then
                    // ALIPAY's to true, type to 1, and payType to that row's value.
                    for (PayListBean.DataBean.PaymentListBean paymentListBean : paymentListBeanList) {
                        paymentListBean.setSelect(false);
                    }
                    switch (paymentListBeanList.get(position).getPlatform()) {
                        case "TANXINZHU":
                            type = 0;
                            paymentListBeanList.get(position).setSelect(true);
                            payType = paymentListBeanList.get(position).getPayType();
                            break;
                        case "ALIPAY":
                            type = 1;
                            paymentListBeanList.get(position).setSelect(true);
                            payType = paymentListBeanList.get(position).getPayType();
                            break;
                        case "WEIXIN":
                            type = 2;
                            paymentListBeanList.get(position).setSelect(true);
                            payType = paymentListBeanList.get(position).getPayType();
                            break;
                    }
                    // Rebinding every row is what unchecks the checkbox of the row that was
                    // selected before.
                    notifyDataSetChanged();

                } else {
                    ToastUtil.showToast("暂不能使用");
                }

            }
        });
    }


    @Override
    public int getItemCount() {
        return paymentListBeanList.size();
    }

    /**
     * Looks up the row's views once per holder, so binding does not repeat the findViewById calls.
     */
    class PayOrderListViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image_balance;
        private final TextView text_balance;

        private final TextView balance;
        private final CheckBox radio_balance;
        private final RelativeLayout relayout_balance;

        public PayOrderListViewHolder(View view) {
            super(view);
            relayout_balance = view.findViewById(R.id.relayout_balance);
            image_balance = view.findViewById(R.id.image_balance);
            text_balance = view.findViewById(R.id.text_balance);
            balance = view.findViewById(R.id.balance);
            radio_balance = view.findViewById(R.id.radio_balance);
        }
    }
}
