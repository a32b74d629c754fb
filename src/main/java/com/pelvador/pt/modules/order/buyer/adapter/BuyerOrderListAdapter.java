/*
 * RecyclerView adapter that draws one card per list entry, in one of two modes chosen by
 * isConsign. In consignment mode it reads sellStatus, stock count and pext1 to set a status label
 * and the modify/shelf buttons. In order mode it reads orderStatus and picks a label set by
 * whether type is "0". The click handlers later read the button and status labels set during
 * binding to choose an action. They either start an activity directly or forward to the onClick
 * callback, so setOnClick, and in order mode setType, must be called before rows are bound or
 * clicked.
 */
package com.pelvador.pt.modules.order.buyer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.AgentWebActivity;
import com.pelvador.pt.R;
import com.pelvador.pt.base.BaseApplication;
import com.pelvador.pt.base.config.HttpConfig;
import com.pelvador.pt.base.config.SpConfig;
import com.pelvador.pt.modules.confirmorder.activity.ConfirmOrderActivity;
import com.pelvador.pt.modules.order.buyer.bean.OrderListBean;
import com.pelvador.pt.modules.order.pay.activity.PayOrderActivity;
import com.pelvador.pt.modules.order.seller.activity.UpdatePriceActivity;
import com.pelvador.pt.utils.DateUtils;
import com.pelvador.pt.utils.DisplayUtil;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.utils.SpUtils;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyerOrderListAdapter extends RecyclerView.Adapter<BuyerOrderListAdapter.BuyerOrderListViewHolder> {

    private Context context;
    private List<OrderListBean.DataBean> orderListBeanList;
    /**
     * Callback for shelf, finish-consign and cancel-order clicks; it stays null until setOnClick
     * is called, and those click handlers call it without a check.
     */
    private onClick onClick;
    /**
     * Only read in order mode, where it is compared with "0" to pick the label set, and passed on
     * to ConfirmOrderActivity; it must be non-null before such rows bind.
     */
    private String type;
    /**
     * Selects consignment-mode binding when true; it is also rechecked at click time on the card,
     * so changing it without rebinding changes what a click does.
     */
    private boolean isConsign = false;


    public void setType(String type) {
        this.type = type;
    }

    public void setConsign(boolean isConsign) {
        this.isConsign = isConsign;
    }

    /**
     * The list is stored as given, not copied, so later changes the caller makes to it show up
     * here once the adapter is notified.
     */
    public BuyerOrderListAdapter(List<OrderListBean.DataBean> orderListBeanList, Context context) {
        this.orderListBeanList = orderListBeanList;
        this.context = context;
    }

    @NonNull
    @Override
    public BuyerOrderListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item root's XML layout_ attributes are not
        // applied.
        return new BuyerOrderListViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_order_list, null));
    }

    @Override
    public void onBindViewHolder(@NonNull BuyerOrderListViewHolder holder, int position) {
        // Holders are recycled, so the image is cleared first; otherwise a row with no usable
        // image path would keep the previous row's picture.
        holder.order_image.setImageDrawable(null);
        if (orderListBeanList.get(position).getImagePath() != null) {
            try {
                JSONObject jsonObject = new JSONObject(orderListBeanList.get(position).getImagePath());
                // The image path is a JSON object whose "全部" key holds an array, and only the
                // first entry is loaded. If the text is not JSON or the key is absent, a
                // JSONException is thrown and caught, and the image view is left empty.
                JSONArray jsonArray = jsonObject.getJSONArray("全部");
                // An empty array leaves the image view cleared; otherwise the first URL is loaded
                // with corners rounded to 5dp converted to pixels.
                if (jsonArray.length() > 0) {
                    String string = (String) jsonArray.get(0);
                    Log.e("BuyerOrderListAdapter", string);
                    GlideImageLoader.displayImage(context, string, holder.order_image, DisplayUtil.dp2px(5f));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Name, area and type are written only when non-null, so a recycled holder keeps the
        // previous row's text for a null field.
        if (orderListBeanList.get(position).getName() != null) {
            holder.order_title.setText(orderListBeanList.get(position).getName());
        }
        if (orderListBeanList.get(position).getAidName() != null) {
            holder.order_area.setText("游戏区/服：" + orderListBeanList.get(position).getAidName() + "/" + orderListBeanList.get(position).getZoneName());
        }
        if (orderListBeanList.get(position).getTypeName() != null) {
            holder.product_type.setText("商品类型：" + orderListBeanList.get(position).getTypeName());
        }
        // Price is always shown with two decimals, e.g. 12.5 becomes "￥12.50" and 3 becomes
        // "￥3.00".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        holder.order_price.setText("￥" + decimalFormat.format(orderListBeanList.get(position).getPrice()));
        // Consignment mode sets both buttons visible and hides no_content as defaults, which the
        // status branches below then narrow.
        if (isConsign) {
            holder.off_shelf.setVisibility(View.VISIBLE);
            holder.modify.setVisibility(View.VISIBLE);
            holder.no_content.setVisibility(View.GONE);
            if (orderListBeanList.get(position).getKaiWanBaCommId() != null) {
                holder.order_number.setText("商品编号：" + orderListBeanList.get(position).getKaiWanBaCommId());

            }
            // sellStatus 0 and 4 both count as listed; stock above zero means on sale, and at zero
            // stock pext1 decides the sub-state. The button labels set here ("修改"/"下架" versus
            // "取消寄售"/"上架") are what the click handlers below test.
            if ((orderListBeanList.get(position).getSellStatus() == 0) || (orderListBeanList.get(position).getSellStatus() == 4)) {
                // 出售中
                if ((orderListBeanList.get(position).getKucunNum() > 0)) {
                    holder.order_type.setText("出售中");
                    holder.off_shelf.setVisibility(View.VISIBLE);
                    holder.modify.setVisibility(View.VISIBLE);
                    holder.modify.setText("修改");
                    holder.off_shelf.setText("下架");
                    holder.no_content.setVisibility(View.GONE);

                } else {
                    holder.modify.setText("取消寄售");
                    holder.off_shelf.setText("上架");
                    // pext1 0 or 3 shows both buttons; 4 or 8 keeps only modify ("取消寄售"); any
                    // other value hides both and shows no_content instead.
                    if ((orderListBeanList.get(position).getPext1() == 0) || (orderListBeanList.get(position).getPext1() == 3)) {
                        holder.order_type.setText("已下架");
                        holder.off_shelf.setVisibility(View.VISIBLE);
                        holder.modify.setVisibility(View.VISIBLE);
                        holder.no_content.setVisibility(View.GONE);
                    } else if ((orderListBeanList.get(position).getPext1() == 4) || (orderListBeanList.get(position).getPext1() == 8)) {
                        holder.order_type.setText("截图失败");
                        holder.off_shelf.setVisibility(View.GONE);
                        holder.modify.setVisibility(View.VISIBLE);
                        holder.no_content.setVisibility(View.GONE);
                    } else {
                        holder.order_type.setText("已下架，等待截图");
                        holder.off_shelf.setVisibility(View.GONE);
                        holder.modify.setVisibility(View.GONE);
                        holder.no_content.setVisibility(View.VISIBLE);
                    }

                }
            } else if (orderListBeanList.get(position).getSellStatus() == 1) {
                holder.order_type.setText("已卖出");
                holder.off_shelf.setVisibility(View.GONE);
                holder.modify.setVisibility(View.GONE);
            } else if (orderListBeanList.get(position).getSellStatus() == 2) {
                holder.order_type.setText("已废除");
                holder.off_shelf.setVisibility(View.GONE);
                holder.modify.setVisibility(View.GONE);
            } else if (orderListBeanList.get(position).getSellStatus() == 3) {
                holder.order_type.setText("已过期");
                holder.off_shelf.setVisibility(View.GONE);
                holder.modify.setVisibility(View.GONE);
            }
            // Shows the stock count, e.g. a stock of 3 gives "X3"; the time comes from postTime,
            // while order mode formats orderTime with a different DateUtils method.
            holder.product_number.setText("X" + orderListBeanList.get(position).getKucunNum());
            holder.pay_time.setText("时间：" + DateUtils.getDateToString(orderListBeanList.get(position).getPostTime()));
        } else {
            // Order mode hides the consignment buttons. This branch never sets no_content, and
            // consignment mode never sets pay_order or cancel_pay_order, so each mode leaves those
            // views as the layout or a previous bind left them.
            holder.off_shelf.setVisibility(View.GONE);
            holder.modify.setVisibility(View.GONE);
            holder.order_number.setText("订单号：" + orderListBeanList.get(position).getOrderNum());
            // type "0" is the only label set in which statuses 1 and 2 show the pay and cancel
            // buttons; every other status hides them.
            if (type.equals("0")) {
                if (orderListBeanList.get(position).getOrderStatus() == 0) {
                    holder.order_type.setText("已废除");
                    holder.pay_order.setVisibility(View.GONE);
                    holder.cancel_pay_order.setVisibility(View.GONE);
                } else if ((orderListBeanList.get(position).getOrderStatus() == 1) || (orderListBeanList.get(position).getOrderStatus() == 2)) {
                    // The backgrounds are cast to GradientDrawable, so the layout must give both
                    // buttons shape backgrounds; each gets a 1dp outline, orange for pay and grey
                    // for cancel.
                    GradientDrawable pay_order = (GradientDrawable) holder.pay_order.getBackground();
                    pay_order.setStroke(DisplayUtil.dp2px(1.0F), Color.parseColor("#ff7717"));
                    GradientDrawable cancel_pay_order = (GradientDrawable) holder.cancel_pay_order.getBackground();
                    cancel_pay_order.setStroke(DisplayUtil.dp2px(1.0F), Color.parseColor("#d6d6d6"));

                    holder.pay_order.setVisibility(View.VISIBLE);
                    holder.cancel_pay_order.setVisibility(View.VISIBLE);
                    holder.order_type.setText("未支付");
                } else if (orderListBeanList.get(position).getOrderStatus() == 3) {
                    holder.order_type.setText("已支付,等待确认");
                    holder.pay_order.setVisibility(View.GONE);
                    holder.cancel_pay_order.setVisibility(View.GONE);
                } else if (orderListBeanList.get(position).getOrderStatus() == 33) {
                    holder.order_type.setText("已确认，等待截图");
                    holder.pay_order.setVisibility(View.GONE);
                    holder.cancel_pay_order.setVisibility(View.GONE);
                } else if ((orderListBeanList.get(position).getOrderStatus() == 4) || (orderListBeanList.get(position).getOrderStatus() == 44)) {
                    holder.order_type.setText("已截图，等待确认");
                    holder.pay_order.setVisibility(View.GONE);
                    holder.cancel_pay_order.setVisibility(View.GONE);
                } else if (orderListBeanList.get(position).getOrderStatus() == 444) {
                    holder.order_type.setText("已截图，等待换绑");
                    holder.pay_order.setVisibility(View.GONE);
                    holder.cancel_pay_order.setVisibility(View.GONE);
                } else if (orderListBeanList.get(position).getOrderStatus() == 4444) {
                    holder.order_type.setText("换绑成功");
                    holder.pay_order.setVisibility(View.GONE);
                    holder.cancel_pay_order.setVisibility(View.GONE);
                } else if ((orderListBeanList.get(position).getOrderStatus() == 5) || (orderListBeanList.get(position).getOrderStatus() == 55) || (orderListBeanList.get(position).getOrderStatus() == 555)) {
                    holder.order_type.setText("已收货");
                    holder.pay_order.setVisibility(View.GONE);
                    holder.cancel_pay_order.setVisibility(View.GONE);
                } else if (orderListBeanList.get(position).getOrderStatus() == 6) {
                    holder.order_type.setText("等待退款");
                    holder.pay_order.setVisibility(View.GONE);
                    holder.cancel_pay_order.setVisibility(View.GONE);
                } else if (orderListBeanList.get(position).getOrderStatus() == 7) {
                    holder.order_type.setText("退款完成");
                    holder.pay_order.setVisibility(View.GONE);
                    holder.cancel_pay_order.setVisibility(View.GONE);
                } else if (orderListBeanList.get(position).getOrderStatus() == 8) {
                    holder.order_type.setText("申诉中");
                    holder.pay_order.setVisibility(View.GONE);
                    holder.cancel_pay_order.setVisibility(View.GONE);
                }
            } else {
                // Any type other than "0" uses this label set, where the pay and cancel buttons
                // are hidden for every listed status. It also merges 4, 44, 444 and 4444 into one
                // label.
                if (orderListBeanList.get(position).getOrderStatus() == 0) {
                    holder.order_type.setText("已废除");
                    holder.pay_order.setVisibility(View.GONE);
                    holder.cancel_pay_order.setVisibility(View.GONE);
                } else if ((orderListBeanList.get(position).getOrderStatus() == 1) || (orderListBeanList.get(position).getOrderStatus() == 2)) {
                    holder.pay_order.setVisibility(View.GONE);
                    holder.cancel_pay_order.setVisibility(View.GONE);
                    holder.order_type.setText("未支付");
                } else if (orderListBeanList.get(position).getOrderStatus() == 3) {
                    holder.order_type.setText("待发货");
                    holder.pay_order.setVisibility(View.GONE);
                    holder.cancel_pay_order.setVisibility(View.GONE);
                } else if (orderListBeanList.get(position).getOrderStatus() == 33) {
                    holder.order_type.setText("买家已确认，等待截图");
                    holder.pay_order.setVisibility(View.GONE);
                    holder.cancel_pay_order.setVisibility(View.GONE);
                } else if ((orderListBeanList.get(position).getOrderStatus() == 4) || (orderListBeanList.get(position).getOrderStatus() == 44) || (orderListBeanList.get(position).getOrderStatus() == 444) || (orderListBeanList.get(position).getOrderStatus() == 4444)) {
                    holder.order_type.setText("已发货");
                    holder.pay_order.setVisibility(View.GONE);
                    holder.cancel_pay_order.setVisibility(View.GONE);
                } else if ((orderListBeanList.get(position).getOrderStatus() == 5) || (orderListBeanList.get(position).getOrderStatus() == 55) || (orderListBeanList.get(position).getOrderStatus() == 555)) {
                    holder.order_type.setText("已收货");
                    holder.pay_order.setVisibility(View.GONE);
                    holder.cancel_pay_order.setVisibility(View.GONE);
                } else if (orderListBeanList.get(position).getOrderStatus() == 6) {
                    holder.order_type.setText("等待退款");
                    holder.pay_order.setVisibility(View.GONE);
                    holder.cancel_pay_order.setVisibility(View.GONE);
                } else if (orderListBeanList.get(position).getOrderStatus() == 7) {
                    holder.order_type.setText("退款完成");
                    holder.pay_order.setVisibility(View.GONE);
                    holder.cancel_pay_order.setVisibility(View.GONE);
                } else if (orderListBeanList.get(position).getOrderStatus() == 8) {
                    holder.order_type.setText("申诉中");
                    holder.pay_order.setVisibility(View.GONE);
                    holder.cancel_pay_order.setVisibility(View.GONE);
                }
            }
            // Order mode shows the purchase count instead of stock, e.g. 2 gives "X2".
            holder.product_number.setText("X" + orderListBeanList.get(position).getPurchaseNum());
            holder.pay_time.setText("时间：" + DateUtils.getDateToTimeString(orderListBeanList.get(position).getOrderTime()));
        }

        // The refund row appears for any non-null refundDesc, including an empty string, and is
        // hidden otherwise so recycled holders do not keep it.
        if (orderListBeanList.get(position).getRefundDesc() != null) {
            holder.refund_lin.setVisibility(View.VISIBLE);
            holder.refund_content.setText(orderListBeanList.get(position).getRefundDesc());
        } else {
            holder.refund_lin.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind and capture this bind's position. The action
        // follows the label set above: "修改" opens the price update screen with name, price and
        // commId, and any other label goes to onFinishConsign.
        holder.modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.modify.getText().toString().equals("修改")) {
                    UpdatePriceActivity.startActivity(orderListBeanList.get(position).getName(), orderListBeanList.get(position).getPrice(), String.valueOf(orderListBeanList.get(position).getCommId()));
                } else {
                    onClick.onFinishConsign(String.valueOf(orderListBeanList.get(position).getCommId()));
                }
            }
        });
        // "下架" sends "0" and any other label ("上架") sends "1" as the shelf type, with commId, aid
        // and price passed as strings.
        holder.off_shelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.off_shelf.getText().toString().equals("下架")) {
                    onClick.onShelfClick(String.valueOf(orderListBeanList.get(position).getCommId()), "0", String.valueOf(orderListBeanList.get(position).getAid()), String.valueOf(orderListBeanList.get(position).getPrice()));
                } else {
                    onClick.onShelfClick(String.valueOf(orderListBeanList.get(position).getCommId()), "1", String.valueOf(orderListBeanList.get(position).getAid()), String.valueOf(orderListBeanList.get(position).getPrice()));
                }
            }
        });
        // In consignment mode only two labels react: "出售中" opens a web detail page built from
        // HEAD_URL with commId and type=100, and "已卖出" opens order confirmation; other labels
        // ignore the click. In order mode every card opens order confirmation.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConsign) {
                    if (holder.order_type.getText().toString().equals("出售中")) {
                        AgentWebActivity.loadUrlDetail(HttpConfig.HEAD_URL + "pigDetail?commId=" + orderListBeanList.get(position).getCommId() + "&type=100");
                    } else if (holder.order_type.getText().toString().equals("已卖出")) {
                        // The short_token value is read from shared preferences, with an empty
                        // string as the fallback, and passed with aid, orderNum and type.
                        ConfirmOrderActivity.startActivityConfirmOrder((String) SpUtils.get(BaseApplication.getInstance(), SpConfig.SP_APPLICATION, "short_token", ""), String.valueOf(orderListBeanList.get(position).getAid()), orderListBeanList.get(position).getOrderNum() + "", type);
                    }
                } else {
                    ConfirmOrderActivity.startActivityConfirmOrder((String) SpUtils.get(BaseApplication.getInstance(), SpConfig.SP_APPLICATION, "short_token", ""), String.valueOf(orderListBeanList.get(position).getAid()), orderListBeanList.get(position).getOrderNum() + "", type);
                }
            }
        });
        holder.cancel_pay_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes orderNum and commId as ints, unlike the other callbacks, which receive
                // strings.
                onClick.onCancelOrder(orderListBeanList.get(position).getOrderNum(), orderListBeanList.get(position).getCommId());
            }
        });
        holder.pay_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the payment screen directly; this button is only shown for order-mode
                // status 1 or 2 when type is "0".
                PayOrderActivity.startActivity(String.valueOf(orderListBeanList.get(position).getOrderNum()), String.valueOf(orderListBeanList.get(position).getAid()));
            }
        });
    }

    /**
     * Must be set before any shelf, modify or cancel click, since those handlers call the callback
     * without a null check.
     */
    public void setOnClick(BuyerOrderListAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public int getItemCount() {
        return orderListBeanList.size();
    }

    /**
     * Looks up every child view once per holder so binding does not search the tree again; the
     * casts require the layout to use these exact widget types.
     */
    class BuyerOrderListViewHolder extends RecyclerView.ViewHolder {
        private final CardView cardView;
        private final TextView order_number;
        private final TextView order_type;
        private final ImageView order_image;
        private final TextView order_title;
        private final TextView order_area;
        private final TextView product_type;
        private final TextView order_price;
        private final TextView product_number;
        private final TextView pay_time;
        private final LinearLayout refund_lin;
        private final TextView refund_content;
        private final TextView off_shelf;
        private final TextView modify;
        private final TextView pay_order;
        private final TextView cancel_pay_order;
        private final TextView no_content;

        public BuyerOrderListViewHolder(View view) {
            super(view);
            cardView = (CardView) view.findViewById(R.id.cardView);
            order_number = (TextView) view.findViewById(R.id.order_number);
            order_type = (TextView) view.findViewById(R.id.order_type);
            order_image = (ImageView) view.findViewById(R.id.order_image);
            order_title = (TextView) view.findViewById(R.id.order_title);
            order_area = (TextView) view.findViewById(R.id.order_area);
            product_type = (TextView) view.findViewById(R.id.product_type);
            order_price = (TextView) view.findViewById(R.id.order_price);
            product_number = (TextView) view.findViewById(R.id.product_number);
            pay_time = (TextView) view.findViewById(R.id.pay_time);
            refund_lin = (LinearLayout) view.findViewById(R.id.refund_lin);
            refund_content = (TextView) view.findViewById(R.id.refund_content);
            off_shelf = (TextView) view.findViewById(R.id.off_shelf);
            modify = (TextView) view.findViewById(R.id.modify);
            pay_order = (TextView) view.findViewById(R.id.pay_order);
            cancel_pay_order = (TextView) view.findViewById(R.id.cancel_pay_order);
            no_content = (TextView) view.findViewById(R.id.no_content);
        }
    }

    /**
     * Implemented by the host to carry out actions the adapter does not start itself; all
     * arguments come from the clicked row's entry.
     */
    public interface onClick {
        void onCancelOrder(int orderNum, int commId);

        /**
         * type is "0" when the button read "下架" and "1" otherwise; aid and price are the
         * String.valueOf forms of the entry's values.
         */
        void onShelfClick(String goodsId, String type, String aid, String price);

        void onFinishConsign(String goodsId);
    }
}
