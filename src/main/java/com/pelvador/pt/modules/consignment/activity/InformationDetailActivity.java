/*
 * Shows the result page after a consignment or a payment and routes the user onward. The "type"
 * extra picks the wording in initView: 0 gives the consignment texts, and any other value gives
 * the payment texts. onClick reads the same value to choose where the two buttons lead, and closes
 * this page after each choice.
 */
package com.pelvador.pt.modules.consignment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvador.pt.AgentWebActivity;
import com.pelvador.pt.R;
import com.pelvador.pt.base.BaseApplication;
import com.pelvador.pt.base.BasePresenter;
import com.pelvador.pt.base.config.HttpConfig;
import com.pelvador.pt.base.other.MvpActivity;
import com.pelvador.pt.modules.order.buyer.activity.BuyerOrderActivity;
import com.pelvador.pt.modules.order.seller.activity.SellerOrderActivity;

public class InformationDetailActivity extends MvpActivity {

    @BindView(R.id.back_mall)
    TextView backMall;
    @BindView(R.id.order_list)
    TextView orderList;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.second_title)
    TextView secondTitle;
    @BindView(R.id.content)
    TextView content;
    // 0 为寄售成功
    private int type;

    public static void startActivity(int type) {
        Intent intent = new Intent(BaseApplication.getInstance(), InformationDetailActivity.class);
        // Started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is added.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);
        BaseApplication.getInstance().startActivity(intent);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_information_detail);
        setStatusTextDark();
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        if (type == 0) {
            title.setText("寄售成功");
            secondTitle.setText("寄售成功");
            // Only the consignment case rewrites backMall; in the payment case it keeps the text
            // from the layout.
            backMall.setText("继续寄售");
            content.setText("您已经完成寄售");

        } else {

            title.setText("支付成功");
            secondTitle.setText("支付成功");
            content.setText("您已经完成支付");
        }

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    @OnClick({R.id.iv_back, R.id.back_mall, R.id.order_list})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.back_mall:

                // Either choice finishes this page afterwards, so the new screen takes its place
                // rather than stacking on top.
                if (type == 0) {
                    // 继续寄售
                    ConsignmentActivity.startActivity("我要卖");
                } else {
                    // 返回商城
                    AgentWebActivity.loadUrlDetail(HttpConfig.INDEX_NEW_URL);
                }
                finish();
                break;
            case R.id.order_list:
                if (type == 0) {
                    // The consignment case opens the seller orders and the payment case the buyer
                    // orders; the 1 and 2 are passed as they stand.
                    SellerOrderActivity.startActivity(1);
                } else {
                    BuyerOrderActivity.startActivity(2);
                }
                finish();

                break;
            default:
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null: this page makes no requests, so it has no presenter.
        return null;
    }

}
