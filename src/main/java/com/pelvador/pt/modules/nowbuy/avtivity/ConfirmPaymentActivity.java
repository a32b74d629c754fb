/*
 * Shows an order-confirmation screen for one of two purchase flows and passes its order number on
 * to the payment screen. A static starter sets the shared selfTripartite flag and packs its
 * arguments into intent extras. initView reads those extras, and initData uses the flag to build
 * one of two request maps for the presenter. The getReceRoleSubmit callback fills in the contact
 * number, order number, item list and summed total. The pay button then opens PayOrderActivity
 * with the stored order number and aid.
 */
package com.pelvador.pt.modules.nowbuy.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.base.BaseApplication;
import com.pelvador.pt.base.BasePresenter;
import com.pelvador.pt.base.other.MvpActivity;
import com.pelvador.pt.modules.nowbuy.adapter.ConfirmRecyclerAdapter;
import com.pelvador.pt.modules.nowbuy.bean.NowBuySelfBean;
import com.pelvador.pt.modules.nowbuy.bean.ReceRoleSubmitBean;
import com.pelvador.pt.modules.nowbuy.presenter.ConfirmPaymentPresenter;
import com.pelvador.pt.modules.nowbuy.view.ConfirmPaymentView;
import com.pelvador.pt.modules.order.pay.activity.PayOrderActivity;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.weight.UToolBar;

import java.util.HashMap;

public class ConfirmPaymentActivity extends MvpActivity implements ConfirmPaymentView {
    private UToolBar toolbarConfirm;
    private ImageView ivConfirmBack;
    private TextView tvCofirmContactDetails;
    private TextView tvCofirmContactNumber;
    private TextView tvCofirmBindMobilePhone;
    private TextView tvCofirmBindMobilePhoneNumber;
    private TextView tvConfirmCommodityInformation;
    private RecyclerView rlvConfirm;
    private TextView tvConfirmOrderNumber;
    private TextView tvTotalMoneyBuyConfirm;
    private Button btnConfirmPaymentBuyConfirm;
    private ConfirmRecyclerAdapter confirmRecyclerAdapter;
    private String authCode;
    private String bindPhone;
    private String BaoPei;
    private String zhPhone;
    private String commId;
    private String token;
    private ConfirmPaymentPresenter mPresenter;
    /**
     * Sum of every cart group's price from the last successful reply. It is reset to zero before
     * each summing.
     */
    private double price;
    /**
     * Order number of the first cart group, set only on a 200 reply. Until then it is null, and
     * String.valueOf passes the text "null" to the payment screen.
     */
    private Integer orderNum;
    private String kaiWanBaCommId;
    private String platform;
    private String channelId;
    private String chooseWhenSellerNoSecurityInfo;
    private String aid;
    private String purchaseNum;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_confirm_payment);
        setStatusTextDark();
        // Extra keys must match those written by startActivitySelf and startActivityTripartite2.
        // Each starter fills only its own set, so the extras of the other flow come back null
        // here.
        Intent intent = getIntent();
        authCode = intent.getStringExtra("AuthCode");
        bindPhone = intent.getStringExtra("BindPhone");
        BaoPei = intent.getStringExtra("BaoPei");
        zhPhone = intent.getStringExtra("zhPhone");
        commId = intent.getStringExtra("commId");
        token = intent.getStringExtra("token");
        kaiWanBaCommId = intent.getStringExtra("kaiWanBaCommId");
        platform = intent.getStringExtra("platform");
        channelId = intent.getStringExtra("channelId");
        chooseWhenSellerNoSecurityInfo = intent.getStringExtra("chooseWhenSellerNoSecurityInfo");
        aid = intent.getStringExtra("aid");
        purchaseNum = intent.getStringExtra("purchaseNum");
        // initData starts the request. The reply callback writes to the views and adapter that
        // findView creates.
        initData(); //初始化数据
        findView();
    }

    private void findView() {
        toolbarConfirm = (UToolBar) findViewById(R.id.toolbar_confirm);
        ivConfirmBack = (ImageView) findViewById(R.id.iv_confirm_back);
        tvCofirmContactDetails = (TextView) findViewById(R.id.tv_cofirm_ContactDetails);
        tvCofirmContactNumber = (TextView) findViewById(R.id.tv_cofirm_ContactNumber);
        tvCofirmBindMobilePhone = (TextView) findViewById(R.id.tv_cofirm_BindMobilePhone);
        tvCofirmBindMobilePhoneNumber = (TextView) findViewById(R.id.tv_cofirm_BindMobilePhoneNumber);
        tvConfirmCommodityInformation = (TextView) findViewById(R.id.tv_confirm_CommodityInformation);
        rlvConfirm = (RecyclerView) findViewById(R.id.rlv_confirm);
        tvConfirmOrderNumber = (TextView) findViewById(R.id.tv_confirm_orderNumber);
        tvTotalMoneyBuyConfirm = (TextView) findViewById(R.id.tv_totalMoney_buy_confirm);
        btnConfirmPaymentBuyConfirm = (Button) findViewById(R.id.btn_confirmPayment_buy_confirm);

        toolbarConfirm.setTitle("核对订单信息");
        confirmRecyclerAdapter = new ConfirmRecyclerAdapter(this);
        // The adapter gets its rows later, when getReceRoleSubmit hands it the reply bean.
        rlvConfirm.setAdapter(confirmRecyclerAdapter);
        rlvConfirm.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData() {
        mPresenter = new ConfirmPaymentPresenter(this);
        // The branch follows the static flag last set by a starter, not anything carried in this
        // intent.
        if (selfTripartite) {
            //自营三方
            Log.d("asdws", "initData: " + commId);
            // commId is spliced in unquoted, so it must be numeric text. For commId "42" this
            // gives [{"comms":[{"commId":42,"purchaseNum":1,"szhid":""}],"zhName":"","zhid":""}],
            // always with a quantity of one.
            String groups = "[{" + "\"comms\":" + "[{" + "\"commId\":" + commId + "," +
                    "\"purchaseNum\":1," +
                    "\"szhid\":\"\"" +
                    "}]," +
                    "\"zhName\":\"\"," +
                    "\"zhid\":\"\"" +
                    "}]";
            // Self-operated request: the insurance choice, third-party phone and auth code, the
            // groups JSON, account phone and token, plus fixed fromType, isAPP and method values.
            HashMap<String, Object> map = new HashMap<>();
            map.put("baopei", BaoPei);
            map.put("thirdPartPhone", bindPhone);
            map.put("thirdPartAuthCode", authCode);
            map.put("groups", groups);
            map.put("zhPhone", zhPhone);
            map.put("token", token);
            map.put("fromType", "tanxinzhu");
            map.put("isAPP", true);
            map.put("method", "sendAuthCode");
            mPresenter.getReceRoleSubmit(this, map);
        } else {
            // Second-flow request: it carries purchaseNum and aid from the intent and a fixed
            // kaiWanBaService of "1".
            HashMap<String, Object> map = new HashMap<>();
            map.put("kaiWanBaCommId", kaiWanBaCommId);
            map.put("platform", platform);
            map.put("channelId", channelId);
            map.put("kaiWanBaService", "1");
            // Sends whatever SecurityServiceActivity's static list holds at this moment, so that
            // screen's last selection goes into the request.
            map.put("kaiWanBaServiceList", SecurityServiceActivity.kaiWanBaServiceList);
            map.put("chooseWhenSellerNoSecurityInfo", chooseWhenSellerNoSecurityInfo);
            map.put("toPay", true);
            map.put("purchaseNum", purchaseNum);
            map.put("aid", aid);
            map.put("zhPhone", zhPhone);
            map.put("token", token);
            map.put("method", "sendAuthCode");
            map.put("isAPP", true);
            map.put("fromType", "tanxinzhu");
            mPresenter.getKaiWanBaSubmit(this, map);
        }

    }

    @Override
    protected void setListener() {
        ivConfirmBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });//返回按钮
        btnConfirmPaymentBuyConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("ConfirmPaymentActivity",aid);
                // Uses orderNum as left by the last 200 reply, together with the aid taken from
                // the intent extras.
                PayOrderActivity.startActivity( String.valueOf(orderNum), aid );

                if (selfTripartite){

                }
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void getNowBuySelf(NowBuySelfBean nowBuySelfBean) {

    }

    @Override
    public void getReceRoleSubmit(ReceRoleSubmitBean receRoleSubmitBean) {
        // In the second flow there is no bound third-party phone, so both of its rows are hidden
        // whatever the reply code.
        if (!selfTripartite) {
            tvCofirmBindMobilePhoneNumber.setVisibility(View.GONE);
            tvCofirmBindMobilePhone.setVisibility(View.GONE);
        }
        // On any other code, the server message is shown as a toast. The + "" turns a null message
        // into the text "null".
        if (receRoleSubmitBean.getCode() == 200) {
            confirmRecyclerAdapter.setReceRoleSubmitBean(receRoleSubmitBean);
            tvCofirmContactNumber.setText(receRoleSubmitBean.getData().getZhPhone());
            tvCofirmBindMobilePhoneNumber.setText(bindPhone);
            price = 0.00;
            // Only the first group's order number is kept and shown, while the total below adds up
            // all groups.
            orderNum = receRoleSubmitBean.getData().getCartGroupsList().get(0).getOrderNum();
            tvConfirmOrderNumber.setText("订单号" + receRoleSubmitBean.getData().getCartGroupsList().get(0).getOrderNum());//订单号
            // Example: group prices 10.5 and 4.25 give price 14.75, shown as "￥14.75".
            for (ReceRoleSubmitBean.DataBean.CartGroupsListBean groupsListBean : receRoleSubmitBean.getData().getCartGroupsList()) {
                price = price + groupsListBean.getPrice();
            }
            // price + "" uses Double's string form, for example 20.0 becomes "20.0" and then
            // "20.00".
            String s = keepDouble(price + "");
            tvTotalMoneyBuyConfirm.setText("￥" + s);//金额合计
        } else {
            ToastUtil.showToast(receRoleSubmitBean.getMsg() + "");
        }

    }

    @JavascriptInterface
    public static void startActivitySelf(String aid ,String authCode, String bindPhone,
                                         String baoPei, String zhPhone, String token, String commId) {
        // The flag is set before the intent is sent, so initData in the new instance picks the
        // self-operated branch.
        selfTripartite = true;
        // Builds the intent from the application context, so it does not depend on any visible
        // activity.
        Intent intent = new Intent(BaseApplication.getInstance(), ConfirmPaymentActivity.class);
        intent.putExtra("AuthCode", authCode);
        intent.putExtra("commId", commId);
        intent.putExtra("BindPhone", bindPhone);
        intent.putExtra("BaoPei", baoPei);
        intent.putExtra("zhPhone", zhPhone);
        intent.putExtra("token", token);
        intent.putExtra("aid", aid);
        // Needed because the start comes from the application context rather than from an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }

    /**
     * Starts the second flow. It clears the shared flag, so initData sends the kaiWanBa request
     * and the reply hides the bind-phone rows.
     */
    public static void startActivityTripartite2(String kaiWanBaCommId, String platform, String channelId,
                                                String chooseWhenSellerNoSecurityInfo, String purchaseNum,
                                                String aid, String zhPhone, String token) {
        selfTripartite = false;
        Intent intent = new Intent(BaseApplication.getInstance(),
                ConfirmPaymentActivity.class);
        intent.putExtra("kaiWanBaCommId", kaiWanBaCommId);
        intent.putExtra("platform", platform);
        intent.putExtra("channelId", channelId);
        intent.putExtra("chooseWhenSellerNoSecurityInfo", chooseWhenSellerNoSecurityInfo);
        intent.putExtra("aid", aid);
        intent.putExtra("zhPhone", zhPhone);
        intent.putExtra("purchaseNum", purchaseNum);
        intent.putExtra("token", token);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }

    // Cuts or pads the part after the last '.' to exactly two digits
    public String keepDouble(String str) {
        // The loop scans the whole string, so last_index ends at the final '.'. Digits are cut,
        // not rounded: "3.14159" becomes "3.14", "12.5" becomes "12.50", and "7.0" becomes "7.00".
        char[] chars = str.toCharArray();
        int last_index = -1;
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == '.') {
                last_index = i;
            }
        }

        // Needs at least one '.'. With none, last_index stays -1 and substring(0, -1) throws
        // StringIndexOutOfBoundsException.
        String s = str.substring(0, last_index);
        String s1 = str.substring(last_index + 1, str.length());
        int length = s1.length();
        // Case 0 is reached when the string ends in '.', which gives for example "5." becomes
        // "5.00".
        switch (length) {
            case 0:
                s1 = "00";
                break;
            case 1:
                s1 = s1 + "0";
                break;
            default:
                s1 = s1.substring(0, 2);
                break;
        }
        s = s + "." + s1;
        return s;
    }

    /**
     * Being static, the flag is shared by every instance and keeps the value from the last starter
     * call until the next one.
     */
    public static boolean selfTripartite;

    private void showPopWindow() {
    }
}
