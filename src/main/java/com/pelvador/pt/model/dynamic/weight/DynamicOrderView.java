/*
 * Fills an order card from a topic entry with the topic time and the first commodity's name,
 * image, prices and bean amounts. The constructor needs an Activity context; it inflates the
 * layout and binds the fields through ButterKnife before setData can be called. setData sets each
 * view only when its data exists and resets nothing first, so views whose data is missing keep
 * their earlier content.
 */
package com.pelvador.pt.model.dynamic.weight;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelvador.pt.R;
import com.pelvador.pt.model.dynamic.bean.CommodityDetailListBean;
import com.pelvador.pt.model.dynamic.bean.HomeTopicIndexNewList;
import com.pelvador.pt.utils.DateUtils;

import java.util.List;

public class DynamicOrderView extends LinearLayout {
    private Activity mActivity;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_xunbao)
    TextView tv_xunbao;
    @BindView(R.id.tv_xunbao_xilebean)
    TextView tv_xunbao_xilebean;
    @BindView(R.id.tv_xunbao_price)
    TextView tv_xunbao_price;
    @BindView(R.id.tv_taobao_price)
    TextView tv_taobao_price;
    @BindView(R.id.ll_dou)
    LinearLayout ll_dou;
    @BindView(R.id.tv_last_money)
    TextView tv_last_money;
    @BindView(R.id.tv_dou_num)
    TextView tv_dou_num;
    @BindView(R.id.ll_fan)
    LinearLayout ll_fan;
    @BindView(R.id.tv_fan_price)
    TextView tv_fan_price;
    @BindView(R.id.tv_time)
    TextView tv_time;

    public DynamicOrderView(Context context) {
        this(context, null);
    }

    public DynamicOrderView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DynamicOrderView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A context that is not an Activity throws ClassCastException here; the Activity is the
        // Glide scope for the product image.
        this.mActivity = (Activity) context;
        ButterKnife.bind(this, inflate(context, R.layout.dynamic_order_weight_view, this));
    }

    public void setData(final HomeTopicIndexNewList.DataBean.DataListBean data) {
        HomeTopicIndexNewList.DataBean.DataListBean.TopicInfoBean topicInfo = data.getTopicInfo();
        if (null != topicInfo) {
            // Datetime is read as seconds and turned into milliseconds. The 1000L operand makes
            // the product long, so 1700000000 becomes 1700000000000 instead of overflowing int.
            tv_time.setText("" + DateUtils.getMDHM(topicInfo.getDatetime()*1000L));
        }


        // Only the first element of the list is shown; a null or empty list leaves the commodity
        // views as they were.
        List<CommodityDetailListBean> commodityDetailList = data.getCommodityDetailList();

        if (null != commodityDetailList && !commodityDetailList.isEmpty()) {
            CommodityDetailListBean commodityBean = commodityDetailList.get(0);
            if (null != commodityBean) {
                cardView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                String commUrl = commodityBean.getCommUrl();
                String commName = commodityBean.getCommName();
                String payPrice = commodityBean.getPayPrice();//平台价
                double xbpayPrice = commodityBean.getXbpayPrice();//寻宝价

                int xileBean = commodityBean.getXileBean();//寻宝额度
                int presentXileBeanPrice = commodityBean.getPresentXileBeanPrice();//返回给分成豆额度
                tv_xunbao_xilebean.setText(""+xileBean);
                // The double prints with Java's default formatting, so 12.5 shows "12.5元" and 12
                // shows "12.0元"; the same value fills tv_last_money.
                tv_xunbao_price.setText(xbpayPrice+"元");
                // payPrice is a String shown as given after the ￥ sign; a null value shows
                // "￥null".
                tv_taobao_price.setText("￥" + payPrice);
                tv_last_money.setText(xbpayPrice + "");
                // A zero bonus hides the bonus text; any other value shows " 送 " followed by the
                // amount, so 20 gives " 送 20".
                if (presentXileBeanPrice == 0) {
                    tv_dou_num.setVisibility(GONE);
                } else {
                    tv_dou_num.setText(" 送 " + presentXileBeanPrice);
                    tv_dou_num.setVisibility(VISIBLE);
                }
                tv_title.setText(commName);
                // A null or empty image URL skips the load, so iv_img keeps whatever it showed
                // before.
                if (!TextUtils.isEmpty(commUrl)) {
                    Glide.with(mActivity).load(commUrl).into(iv_img);
                }
            }
        }

    }
}
