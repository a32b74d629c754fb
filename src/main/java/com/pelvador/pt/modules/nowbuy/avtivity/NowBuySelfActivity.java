/*
 * Runs the quick self-purchase screen: initView reads token, commId and platform from the
 * launching Intent, binds the views, then asks the presenter to load the item. The page stays
 * hidden until getNowBuySelf fills in the name, price, total and contact phone. The buyer must
 * tick the user-agreement toggle and may choose whether to add the compensation option, which is
 * held in baopei. Sending a code starts a 60-second countdown on a one-thread executor, which
 * shares time and counting with the UI thread, and posts the code request. The confirm button
 * passes the item id, typed phone and code, option flag and loaded contact phone on to
 * ConfirmPaymentActivity.
 */
package com.pelvador.pt.modules.nowbuy.avtivity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvador.pt.AgentWebActivity;
import com.pelvador.pt.R;
import com.pelvador.pt.base.BasePresenter;
import com.pelvador.pt.base.config.HttpConfig;
import com.pelvador.pt.base.other.MvpActivity;
import com.pelvador.pt.modules.nowbuy.bean.GuaranteeBean;
import com.pelvador.pt.modules.nowbuy.bean.NowBuySelfBean;
import com.pelvador.pt.modules.nowbuy.bean.PurChaseBean;
import com.pelvador.pt.modules.nowbuy.bean.ReceRoleSubmitBean;
import com.pelvador.pt.modules.nowbuy.presenter.NowBuySelfPresenter;
import com.pelvador.pt.modules.nowbuy.view.NowBuySelfView;
import com.pelvador.pt.util.PhoneFormatCheckUtils;
import com.pelvador.pt.utils.ToastUtil;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 极速购买页面
 */
public class NowBuySelfActivity extends MvpActivity implements NowBuySelfView {

    private ScheduledExecutorService scheduledExecutorService;
    /**
     * Item id from the loaded details, assigned in getNowBuySelf just before zhPhone, so once
     * zhPhone is non-null aid has been assigned too.
     */
    private Integer aid;
    /**
     * Presenter built in initData; both the detail load and the code request go through this
     * instance.
     */
    private NowBuySelfPresenter mPresenter;
    private EditText edPhoneNowBuySelf;
    private EditText edVerificationCodeNowBuySelf;
    /**
     * Phone and code as typed at the last confirm click, kept in fields so getReceRoleSubmit can
     * reuse them.
     */
    private String authCode;
    private String phone;
    private String platform;
    private String token;
    private String commId;
    private TextView tvTitleNowBuySelf;
    private TextView tvKindNowBuySelf;
    private TextView tvAreaNowBuySelf;
    private TextView tvUnitPriceNowBuySelf;
    private TextView tvCheckNowBuySelf;
    private TextView tvCheckNotNowBuySelf;
    private TextView tvPhoneNowBuySelf;
    private TextView tvTotalMoneyBuySelf;
    private Button btnConfirmPaymentBuySelf;
    /**
     * Seller contact phone from the loaded details; it stays null until a code-200 response, and
     * the confirm button does nothing while it is null.
     */
    private String zhPhone;
    private ImageView iv_back;
    private TextView title;
    private ConstraintLayout constraintLayout3;
    private ScrollView scrollView3;
    /**
     * Option flag that is passed on: "1" when baopei is true, "2" otherwise, recomputed on each
     * confirm click.
     */
    private String baopeiS;
    private TextView tvSelfSendAuthCode;
    /**
     * Built in findView with one worker, a queue of at most two tasks and AbortPolicy, so any
     * execute beyond that would throw RejectedExecutionException.
     */
    private ThreadPoolExecutor threadPoolExecutor;
    /**
     * Seconds left in the code countdown, where 60 means idle; volatile because the worker thread
     * decrements it while the UI thread reads it and resets it.
     */
    private volatile int time = 60;
    /**
     * True from the click that starts a countdown until the UI thread clears it at zero.
     */
    private volatile boolean counting = false;
    /**
     * Whether the compensation option is chosen; it starts true and only the two option labels
     * flip it.
     */
    boolean baopei = true;
    /**
     * Both drawables are shared by the two option labels, and each click swaps which label shows
     * which one.
     */
    private Drawable checkBlue;
    private Drawable checkNot;
    private RelativeLayout tongyi_relayout;
    private ImageView tongyi_image;
    private TextView protocol_text;
    private TextView tvNowSelfService;
    private TextView tvNowBuyServiceMessage;

    //是否同意用户服务协议
    private boolean user_select=false;

    @Override
    protected BasePresenter createPresenter() {
        return new NowBuySelfPresenter(this);
    }

    /**
     * Intent extras are read before initData because it sends token, commId and platform in the
     * detail request, and findView runs first because the response handler touches its views.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        //设置键盘不覆盖屏幕
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setContentView(R.layout.activity_now_buy_self);
        Intent intent = getIntent();
        token = intent.getStringExtra("token");
        commId = intent.getStringExtra("commId");
        platform=intent.getStringExtra("platform");
        findView();
        initData();
    }

    private void initData() {
        mPresenter = new NowBuySelfPresenter(NowBuySelfActivity.this);
        mPresenter.getNowBuySelf(NowBuySelfActivity.this, token, commId,platform);
    }

    private void findView() {
        //发送验证码
        tvSelfSendAuthCode = (TextView) findViewById(R.id.tv_self_sendAuthCode);
        tvTitleNowBuySelf = (TextView) findViewById(R.id.tv_title_now_buy_self);
        tvKindNowBuySelf = (TextView) findViewById(R.id.tv_kind_now_buy_self);
        tvAreaNowBuySelf = (TextView) findViewById(R.id.tv_area_now_buy_self);
        tvUnitPriceNowBuySelf = (TextView) findViewById(R.id.tv_unitPrice_now_buy_self);
        tvCheckNowBuySelf = (TextView) findViewById(R.id.tv_check_now_buy_self);
        tvCheckNotNowBuySelf = (TextView) findViewById(R.id.tv_check_not_now_buy_self);
        tvPhoneNowBuySelf = (TextView) findViewById(R.id.tv_phone_now_buy_self);
        edPhoneNowBuySelf = (EditText) findViewById(R.id.ed_phone_now_buy_self);
        edVerificationCodeNowBuySelf = (EditText) findViewById(R.id.ed_verificationCode_now_buy_self);
        tvTotalMoneyBuySelf = (TextView) findViewById(R.id.tv_totalMoney_buy_self);
        btnConfirmPaymentBuySelf = (Button) findViewById(R.id.btn_confirmPayment_buy_self);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        title = (TextView) findViewById(R.id.title);
        constraintLayout3 = (ConstraintLayout) findViewById(R.id.constraintLayout3);
        scrollView3 = (ScrollView) findViewById(R.id.scrollView3);
        // Content stays hidden until getNowBuySelf makes it visible, so the page does not appear
        // half-filled before the item loads.
        scrollView3.setVisibility(View.GONE);
        constraintLayout3.setVisibility(View.GONE);
        tongyi_relayout=(RelativeLayout)findViewById(R.id.tongyi_relayout);
        tongyi_image=(ImageView)findViewById(R.id.tongyi_image);
        protocol_text=(TextView)findViewById(R.id.protocol_text);
        tvNowSelfService=(TextView)findViewById(R.id.tv_now_self_service);
        tvNowBuyServiceMessage=(TextView) findViewById(R.id.tv_now_buy_service_message);

        // The span offsets 41 to 48 (end exclusive) cover exactly the seven characters of the
        // bracketed title, so any edit to the text before it shifts the link onto the wrong
        // characters.
        SpannableString spannableString = new SpannableString("购买后,如发现商品被找回,平台会帮助您追回账号或100%号价赔款,购买前请仔细阅读《安全交易险》" +
                "购买表示您已阅读并同意相关条款");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(Color.parseColor("#2f74ff"));
            }

            @Override
            public void onClick(View widget) {
                AgentWebActivity.loadUrlXieyi(HttpConfig.TRANSCTION);
            }
        };
        //《安全交易险》可点击
        spannableString.setSpan(clickableSpan,41,48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        tvNowBuyServiceMessage.setMovementMethod(LinkMovementMethod.getInstance());
        tvNowBuyServiceMessage.setText(spannableString);
        title.setText("绑定手机号");
        checkBlue = getResources().getDrawable(R.drawable.checked_blue);
        checkNot = getResources().getDrawable(R.drawable.checked_not);
        //线程池
        threadPoolExecutor = new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS,
                new LinkedBlockingDeque<Runnable>(2), Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        setStatusTextDark();
        tongyi_relayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            //用户是否选择协议
               if(user_select){
                   user_select=false;
                   tongyi_image.setVisibility(View.GONE);
               }else {
                   user_select=true;
                   tongyi_image.setVisibility(View.VISIBLE);
               }
            }
        });

        protocol_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AgentWebActivity.loadUrlXieyi(HttpConfig.USERAGREEMENT);
            }
        });

        tvCheckNowBuySelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignored when the option is already chosen, so repeated clicks change nothing.
                if (!baopei) {
                    baopei = true;
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to the minimum size first; with empty bounds nothing would show.
                    checkNot.setBounds(0, 0, checkNot.getMinimumWidth(), checkNot.getMinimumHeight());
                    tvCheckNotNowBuySelf.setCompoundDrawables(checkNot, null, null, null);
                    checkBlue.setBounds(0, 0, checkBlue.getMinimumWidth(), checkBlue.getMinimumHeight());
                    tvCheckNowBuySelf.setCompoundDrawables(checkBlue, null, null, null);
                }
            }
        });
        tvCheckNotNowBuySelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (baopei) {
                    baopei = false;
                    checkNot.setBounds(0, 0, checkNot.getMinimumWidth(), checkNot.getMinimumHeight());
                    checkBlue.setBounds(0, 0, checkBlue.getMinimumWidth(), checkBlue.getMinimumHeight());
                    // Mirror of the other handler: the blue check moves to the "not" label and the
                    // empty one to the "yes" label.
                    tvCheckNotNowBuySelf.setCompoundDrawables(checkBlue, null, null, null);
                    tvCheckNowBuySelf.setCompoundDrawables(checkNot, null, null, null);

                }
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnConfirmPaymentBuySelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phone = edPhoneNowBuySelf.getText().toString();
                authCode = edVerificationCodeNowBuySelf.getText().toString();

                if(!user_select){
                    ToastUtil.showToast("请同意用户服务协议");
                    return;
                }

                if (true == baopei) {
                    baopeiS = "1";
                } else {
                    baopeiS = "2";
                }

                    // A click before the details load, or after a non-200 response, does nothing
                    // here because zhPhone is still null.
                    if (zhPhone != null) {
                        Log.d("asdws", "onClick: "+commId);

                        // ConfirmPaymentActivity submits the order once, with this code.
                        ConfirmPaymentActivity.startActivitySelf(aid + "", authCode, phone, baopeiS, zhPhone, token, commId);
                    }



            }
        });

        tvSelfSendAuthCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phoneNumber = edPhoneNowBuySelf.getText().toString();
                // time below 60 or counting set means a countdown is running. This guard keeps the
                // single-thread executor from getting a second countdown task.
                if (time < 60 || counting) {
                    return;
                }
                if (phoneNumber.isEmpty()) {
                    ToastUtil.showToast("请填写绑定手机号");

                } else {
                    if (PhoneFormatCheckUtils.isPhoneLegal(phoneNumber)) {

                        // Set before the task is queued, so a second click before the worker's
                        // first decrement is already refused by the guard above.
                        counting = true;
                        threadPoolExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                // The decrement comes before the sleep, so the first value shown
                                // is 59, one second after the click, and the last is 0, after 60
                                // seconds.
                                while (time > 0) {
                                    time--;

                                    try {
                                        Thread.sleep(1000);
                                        // Views may only be changed on the UI thread, so each tick
                                        // is posted back, and the posted code reads time when it
                                        // runs.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                tvSelfSendAuthCode.setText(time + "");
                                                tvSelfSendAuthCode.setBackgroundResource(R.drawable.shape_now_self_not_btn1);
                                            }
                                        });
                                        // At zero the UI thread restores 60 and clears counting,
                                        // which reopens the send guard, while the worker returns
                                        // at once instead of rechecking the loop.
                                        if (time <= 0) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    time = 60;
                                                    counting = false;
                                                    tvSelfSendAuthCode.setText("发送验证码");
                                                    tvSelfSendAuthCode.setBackgroundResource(R.drawable.shape_now_self_btn1);
                                                }
                                            });

                                            return;
                                        }
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                        return;
                                    }
                                }
                            }
                        });


                        // The code request goes out right after the countdown is queued, and the
                        // countdown runs whether or not the request succeeds.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("method", "sendAuthCode");
                        map.put("token", token);
                        map.put("fromType", "tanxinzhu");
                        map.put("isAPP", "true");
                        map.put("type", "17");
                        map.put("phone", phoneNumber);
                        mPresenter.sendTheVerificationCode(map);

                    } else {
                        ToastUtil.showToast("请填写正确的手机号码");
                    }
                }


            }
        });

    }


    /**
     * Formats a decimal string to exactly two places by truncating, not rounding: it finds the
     * last '.', keeps the integer part, and pads or cuts the fraction. For example, "12.5" gives
     * "12.50", "3.14159" gives "3.14" and "7." gives "7.00". The input must contain a dot, because
     * with none i1 stays -1 and substring(0, -1) throws StringIndexOutOfBoundsException.
     */
    public String keepDouble(String pIntroduction) {
        //首先将小数点定位。
        char[] chars = pIntroduction.toCharArray();
        int i1 = -1;
        //定位截取
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == '.') {
                i1 = i;
            }

        }
        //整数部分截取
        String substring1 = pIntroduction.substring(0, i1);
        //小数数字截取
        String substring2 = pIntroduction.substring(i1 + 1, pIntroduction.length());

        //如果小数位数为0，业务逻辑为小数点后补0
        if (substring2.length() == 0) {
            substring2 += "00";
        } else if (substring2.length() == 1) {
            //业务逻辑如果小数点后只有一位,后边补一个0.
            substring2 += "0";

        } else {
            //长度大于等于2时，截取前两位
            substring2 = substring2.substring(0, 2);
        }

        StringBuilder number = new StringBuilder("");


        number.append(substring1);
        number.append(".");

        number.append(substring2);

        return number + "";
    }

    public void getPurchase(PurChaseBean bean) {
        bean.getData();

    }

    /**
     * Makes the page visible for any response code. Only code 200 fills the fields and sets aid
     * and zhPhone, -1 closes the page after a toast, and any other code leaves the fields empty
     * and the confirm button inert.
     */
    @Override
    public void getNowBuySelf(NowBuySelfBean bean) {
        scrollView3.setVisibility(View.VISIBLE);
        constraintLayout3.setVisibility(View.VISIBLE);
        if (bean.getCode() == 200) {
            aid = bean.getData().getShow().getAid();

            NowBuySelfBean.DataBean.ShowBean show = bean.getData().getShow();

            tvTitleNowBuySelf.setText(show.getName());
            tvKindNowBuySelf.setText("商品种类: " + show.getQName());
            tvAreaNowBuySelf.setText("游戏/区/服:" + show.getAidName() + "/" + show.getZoneName());
            tvUnitPriceNowBuySelf.setText("单价:" + show.getPrice() + "元");
            // The sum is rounded to cents before formatting; for example, price 99.9 and fee 1.5
            // give 10140 / 100.0 = 101.4, which keepDouble shows as 101.40.
            tvTotalMoneyBuySelf.setText(""+keepDouble(""+(Math.round((show.getPrice().doubleValue() + bean.getData().getBaopeiFee().doubleValue()) * 100) / 100.0)));
            tvNowSelfService.setText("服务费:"+ keepDouble(""+bean.getData().getBaopeiFee()));

            zhPhone = bean.getData().getZhanghao().getZhPhone();

            tvPhoneNowBuySelf.setText("电话: " + bean.getData().getZhanghao().getZhPhone());

        } else if (bean.getCode() == -1) {

            ToastUtil.showToast("不能购买自己的商品");
            finish();
        }
    }

    @Override
    public void getGuaranteeBean(GuaranteeBean bean) {

    }

    /**
     * On success opens the payment page with the values stored by the last confirm click;
     * otherwise shows the message from the response.
     */
    @Override
    public void getReceRoleSubmit(ReceRoleSubmitBean bean) {
        if (bean.getCode() == 200) {
            ConfirmPaymentActivity.startActivitySelf(aid + "", authCode, phone, baopeiS, zhPhone, token, commId);

        } else {
            ToastUtil.showToast(bean.getMsg() + "");

        }
    }

    @Override
    public void onError(String msg) {
        Log.e("NowBuySelfActivity", msg);
        ToastUtil.showToast(msg);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy; shutdownNow interrupts a running countdown, drops queued
        // tasks and makes the executor refuse new ones.
        threadPoolExecutor.shutdownNow();
        super.onDestroy();
    }
}
