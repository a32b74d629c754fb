/*
 * Runs checkout for one or more orders: it loads the payment methods and order summary, then on
 * the pay button walks a chain of server calls and, for two methods, a payment SDK. The chain is
 * pay click, isActivationPay, getIsActivation, getPayUrl, getUrl, then a direct GET to the
 * returned pay URL. After that, the balance type finishes at once; types 1 and 2 go to alipay or
 * weChatPay, whose SDK result arrives in paySuccess(Object, BaseResp) and is confirmed by a GET to
 * checkPayUrl. The adapter's selected type and the fields orderPrice, password and checkPayUrl
 * carry state between these steps.
 */
package com.pelvador.pt.modules.order.pay.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelvador.pt.wxapi.bean.WxPayBean;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.pelvador.pt.AgentWebActivity;
import com.pelvador.pt.R;
import com.pelvador.pt.base.BaseApplication;
import com.pelvador.pt.base.config.HttpConfig;
import com.pelvador.pt.base.config.SpConfig;
import com.pelvador.pt.base.other.MvpActivity;
import com.pelvador.pt.modules.consignment.activity.InformationDetailActivity;
import com.pelvador.pt.model.msg.bean.SuccessBean;
import com.pelvador.pt.modules.order.pay.NewCallback;
import com.pelvador.pt.modules.order.pay.adapter.PayOrderListAdapter;
import com.pelvador.pt.modules.order.pay.bean.IsActivationPayBean;
import com.pelvador.pt.modules.order.pay.bean.PayBean;
import com.pelvador.pt.modules.order.pay.bean.PayListBean;
import com.pelvador.pt.modules.order.pay.bean.PayUrlBean;
import com.pelvador.pt.modules.order.pay.dialog.BalancePayDialog;
import com.pelvador.pt.modules.order.pay.presenter.PayOrderPresenter;
import com.pelvador.pt.model.alipay.IUserActionPayInterface;
import com.pelvador.pt.manager.UserActionPayManager;
import com.pelvador.pt.utils.DESUtil;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PayOrderActivity extends MvpActivity<PayOrderPresenter> implements IUserActionPayInterface {

    private final static String TAG = "PayOrderActivity";

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.order_title)
    TextView orderTitle;

    @BindView(R.id.product_name)
    TextView productName;

    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.pay)
    TextView pay;

    /**
     * Two-decimal price string set by getPayList, e.g. "19.99"; getIsActivation parses it back to
     * compare with the balance, so it must be set before pay is tapped.
     */
    private String orderPrice;

    private PayOrderListAdapter payOrderListAdapter;

    private List<PayListBean.DataBean.PaymentListBean> paymentListBeanList;

    private String orderNums;

    private String aid;

    private String queryParams;

    /**
     * Client for the pay and check URLs, which come from the server as full addresses rather than
     * going through the presenter's api service.
     */
    private OkHttpClient okHttpClient;

    private static final int CONNECT_TIMEOUT = 60;
    private static final int READ_TIMEOUT = 100;
    private static final int WRITE_TIMEOUT = 60;

    private int type;

    private BalancePayDialog balancePayDialog;

    /**
     * Balance-payment password from the dialog, read by getUrl when it adds the encrypted
     * payPasswordE.
     */
    private String password;

    /**
     * Set in getUrl and read after the SDK reports success, to confirm the payment with the
     * server.
     */
    private String checkPayUrl;

    private String gameName;

    private String orderType = "TRADE_ORDER";

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_order);
        setStatusTextDark();
        title.setText("支付");

        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .build();

        Intent intent = getIntent();
        orderNums = intent.getStringExtra("orderNums");
        aid = intent.getStringExtra("aid");

        orderType = intent.getStringExtra("orderType");
        // The two-argument startActivity sends no orderType, so this default keeps paySuccess()
        // from comparing against null.
        if(orderType == null){
            orderType = "TRADE_ORDER";
        }

        gameName = intent.getStringExtra("gameName");

        mPresenter.getPayList(this, orderNums, aid, orderType);

        paymentListBeanList = new ArrayList<>();
        payOrderListAdapter = new PayOrderListAdapter(paymentListBeanList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(payOrderListAdapter);
    }

    public static void startActivity(String orderNums, String aid) {
        Intent intent = new Intent(BaseApplication.getInstance(), PayOrderActivity.class);
        // The intent starts from the application context, which has no task of its own, so Android
        // requires FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("orderNums", orderNums);
        intent.putExtra("aid", aid);
        BaseApplication.getInstance().startActivity(intent);
    }

    public static void startActivity(String orderNums, String aid, String orderType, String gameName) {
        Intent intent = new Intent(BaseApplication.getInstance(), PayOrderActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("orderNums", orderNums);
        intent.putExtra("aid", aid);
        intent.putExtra("orderType", orderType);
        intent.putExtra("gameName", gameName);
        BaseApplication.getInstance().startActivity(intent);
    }

    public void getPayList(PayListBean payListBean) {
        paymentListBeanList.addAll(payListBean.getData().getPaymentList());
        payOrderListAdapter.notifyDataSetChanged();

        // A game name passed by the caller wins over the one in the server's reply.
        if (gameName != null) {
            orderTitle.setText("游戏：" + gameName);
        } else {
            orderTitle.setText("游戏：" + payListBean.getData().getGamaName());
        }
        productName.setText("商品名称：" + payListBean.getData().getCommName());
        // The amount is divided by 100 and shown with two decimals, e.g. 1999 becomes "19.99";
        // Locale.US keeps a dot as the decimal mark so Double.valueOf can read it back.
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        orderPrice = df.format(((float) payListBean.getData().getOrderAmount()/100));
        price.setText("￥" + orderPrice);
    }

    public void getUrl(PayUrlBean payUrlBean) {
        // With no pay URL nothing is requested, but checkPayUrl below is still stored.
        if (payUrlBean.getData().getZhifuUrl() != null) {
            String shortToken = (String) SpUtils.get(BaseApplication.getInstance(), SpConfig.SP_APPLICATION, "short_token", "");

            Map<String, Object> map = new HashMap<>();
            map.put("token", shortToken);
            map.put("fromType", "appclient");

            // Type 0 is the balance path, and only it sends the DES-encrypted password and the
            // payByBalance flag.
            if (payOrderListAdapter.getType() == 0) {
                map.put("payPasswordE", DESUtil.encrypt(password, "YOUR_DES_KEY"));
                map.put("payByBalance", true);
            }

            doGet(payUrlBean.getData().getZhifuUrl(), map, new NewCallback<PayBean>() {
                @Override
                public void onError(String error) {
                    PayOrderActivity.this.onError(error);
                }

                @Override
                public void onSuccess(PayBean model) {
                    if (model != null) {
                        // Only code 200 goes on; type 0 needs no SDK step and finishes at once, 1
                        // and 2 hand the reply to an SDK.
                        if (model.getCode() == 200) {
                            int type = payOrderListAdapter.getType();
                            switch (type) {
                                case 0:
                                    paySuccess();
                                    break;
                                case 1:
                                    alipay(model);
                                    break;
                                case 2:
                                    weChatPay(model);
                                    break;
                            }
                        } else {
                            PayOrderActivity.this.onError(model.getMsg());
                        }
                    }
                }
            });
        }

        // doGet's callbacks are posted to the UI thread, which is busy in this method, so this is
        // set before any later step can read it.
        checkPayUrl = payUrlBean.getData().getCheckPayUrl();
    }

    public void weChatPay(PayBean payBean) {
        WxPayBean wxPayBean = new WxPayBean();
        wxPayBean.setAppid(payBean.getData().getAppid());
        wxPayBean.setFlag(payBean.getData().getFlag());
        wxPayBean.setNoncestr(payBean.getData().getNoncestr());
        wxPayBean.setPackageX(payBean.getData().getPackageX());
        wxPayBean.setPartnerid(payBean.getData().getPartnerid());
        wxPayBean.setPrepayid(payBean.getData().getPrepayid());
        wxPayBean.setReloc(payBean.getData().getReloc());
        wxPayBean.setSign(payBean.getData().getSign());
        wxPayBean.setTimestamp(payBean.getData().getTimestamp());

        // Both SDK flows report back to this activity as IUserActionPayInterface, through
        // paySuccess(Object, BaseResp) or payError.
        UserActionPayManager.getInstance().payWX(this, this, wxPayBean);
    }

    public void alipay(PayBean payBean) {
        UserActionPayManager.getInstance().payZBF(this, this, payBean.getData().getOrderString());
    }

    public void paySuccess() {
        ToastUtil.showToast("支付成功");
        // TRADE_ORDER opens the order detail screen and posts "paySuccess" on the "pay" channel;
        // any other order type only posts "payH5Success".
        if (orderType.equals("TRADE_ORDER")) {
            InformationDetailActivity.startActivity(1);
            LiveEventBus.get("pay").post("paySuccess");
        }else{
            LiveEventBus.get("pay").post("payH5Success");
        }
        finish();
    }

    public void getIsActivation(IsActivationPayBean isActivationPayBean) {
        if (isActivationPayBean.getCode() == 200) {
            // Non-zero types go straight to fetching the pay URL; the balance path first checks
            // funds and asks for the password.
            if (payOrderListAdapter.getType() > 0) {
                mPresenter.getPayUrl(this, orderNums, payOrderListAdapter.getPayType(), orderType);
            } else {
                // The balance must be strictly larger: a balance of 19.99 against a price of
                // "19.99" falls to the insufficient-funds toast.
                if (isActivationPayBean.getData().getBalance() > Double.valueOf(orderPrice)) {
                    balancePayDialog = new BalancePayDialog(this, R.style.dialog);
                    balancePayDialog.setOrderPrice(String.valueOf(orderPrice));
                    balancePayDialog.setOnClick(new BalancePayDialog.onClick() {
                        @Override
                        public void onConfirm(String pass) {
                            balancePayDialog.dismiss();
                            password = pass;
                            mPresenter.getPayUrl(PayOrderActivity.this, orderNums, payOrderListAdapter.getPayType(), orderType);
                        }
                    });
                    balancePayDialog.show();
                } else {
                    ToastUtil.showToast("余额不足");
                }
            }
        } else {
            // Code 2 opens the activation page in a web view; any other code shows the server's
            // message.
            if (isActivationPayBean.getCode() == 2) {
                AgentWebActivity.loadUrlDetail(HttpConfig.ISACTIVATIONURL);
            } else {
                ToastUtil.showToast(isActivationPayBean.getMsg());
            }
        }
    }

    public void onError(String errorMessage) {
        Log.e(TAG, errorMessage);
        ToastUtil.showToast(errorMessage);
    }

    @Override
    @OnClick({R.id.iv_back, R.id.pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.pay:
                // With no method selected getPayType is null and nothing is sent.
                if (payOrderListAdapter.getPayType() != null) {
                    mPresenter.isActivationPay(PayOrderActivity.this);
                } else {
                    ToastUtil.showToast("请选择支付方式");
                }
                break;
        }
    }

    /**
     * Sends a GET to url with the map's entries as query parameters and hands the parsed body to
     * classs on the UI thread. Pairs are joined as "&k=v" and appended to url as is, after
     * whatever query url already has; e.g. {token=abc, fromType=appclient} adds
     * "&token=abc&fromType=appclient" in HashMap order. Values are URI-encoded, keys are not.
     */
    public <T> void doGet(String url, Map<String, Object> map, NewCallback<T> classs) {
        // Base address without the query, so that token and password stay out of the log
        String baseUrl = url;
        StringBuffer sb = new StringBuffer();
        sb.append("&");
        if (map != null && map.size() > 0) {
            for (String key : map.keySet()) {
                Object value = map.get(key);
                sb.append(key);
                sb.append("=");
                sb.append(Uri.encode(String.valueOf(value)));
                sb.append("&");
            }
        }
        // Always true because of the leading "&"; cutting the last character drops the trailing
        // "&", and an empty map leaves queryParams empty and url unchanged.
        if (sb.length() > 0) {
            queryParams = sb.substring(0, sb.length() - 1);
            url = url + queryParams;
        }
        Log.e("Okhttp", baseUrl);
        okhttp3.Request googleRequest = new okhttp3.Request.Builder()
                .url(url)//请求接口。如果需要传参拼接到接口后面。
                .build();
        // OkHttp runs these callbacks on a background thread, so both hop to the UI thread before
        // calling classs.
        okHttpClient.newCall(googleRequest).enqueue(new Callback() {//请求异常回调
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        classs.onError(e.toString());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {//结果回调
                // The body is read on the background thread whatever the HTTP status, and parsed
                // only after the hop.
                final String json = response.body().string();
                Log.e("Okhttp", json);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        classs.onSuccess(getGeneric(json, classs));
                    }
                });
            }
        });
    }

    /**
     * Recovers T at runtime from the callback's class: an anonymous class such as new
     * NewCallback<PayBean>() {...} records PayBean as the argument of its first generic interface.
     * The callback must directly implement NewCallback with a concrete type as its first interface
     * for the cast to ParameterizedType to hold.
     */
    private <T> T getGeneric(String Json, NewCallback<T> classs) {
        Gson gson = new Gson();
        Type superclass = classs.getClass().getGenericInterfaces()[0];
        Type type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        return gson.fromJson(Json, type);
    }

    @Override
    protected PayOrderPresenter createPresenter() {
        return new PayOrderPresenter(this);
    }

    @Override
    public void paySuccess(Object result, BaseResp baseResp) {
         // The SDK's success report is not final: the server's check URL decides whether
         // paySuccess() runs, with the loading indicator shown until it answers.
         showLoading(true);
        String shortToken = (String) SpUtils.get(BaseApplication.getInstance(), SpConfig.SP_APPLICATION, "short_token", "");

        Map<String, Object> map = new HashMap<>();
        map.put("token", shortToken);
        map.put("fromType", "appclient");
        doGet(checkPayUrl, map, new NewCallback<SuccessBean>() {
            @Override
            public void onError(String error) {
                showLoading(false);
                PayOrderActivity.this.onError(error);
            }

            @Override
            public void onSuccess(SuccessBean model) {
                showLoading(false);
                if (model != null) {
                    if (model.getCode() == 200) {
                        paySuccess();
                    } else {
                        PayOrderActivity.this.onError(model.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void payError(String failmsg) {
        // failmsg is not used; the user always sees the same failure text.
        onError("支付失败");
    }
}
