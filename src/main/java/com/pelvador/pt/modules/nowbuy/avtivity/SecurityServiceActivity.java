/*
 * Shows one listing's purchase details with optional guarantee services and hands the buyer on to
 * payment. initView reads the token, commId and platform extras, binds the views and asks
 * NowBuySelfPresenter for the listing. getNowBuySelf fills the screen and requests the guarantee
 * list for the listing's channel, which getGuaranteeBean passes to SecurityServiceAdapter. The pay
 * button then sends the stored aid, channelId, purchaseNum, phone and chosen service names to
 * ConfirmPaymentActivity. Buying is blocked until the agreement toggle has set service to true.
 */
package com.pelvador.pt.modules.nowbuy.avtivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvador.pt.AgentWebActivity;
import com.pelvador.pt.R;
import com.pelvador.pt.base.BaseApplication;
import com.pelvador.pt.base.BasePresenter;
import com.pelvador.pt.base.config.HttpConfig;
import com.pelvador.pt.base.other.MvpActivity;
import com.pelvador.pt.modules.nowbuy.adapter.SecurityServiceAdapter;
import com.pelvador.pt.modules.nowbuy.bean.GuaranteeBean;
import com.pelvador.pt.modules.nowbuy.bean.NowBuySelfBean;
import com.pelvador.pt.modules.nowbuy.bean.ReceRoleSubmitBean;
import com.pelvador.pt.modules.nowbuy.presenter.NowBuySelfPresenter;
import com.pelvador.pt.modules.nowbuy.view.NowBuySelfView;
import com.pelvador.pt.utils.ToastUtil;

/**
 * 购买安全服务界面
 */
public class SecurityServiceActivity extends MvpActivity implements NowBuySelfView {

    private String token;
    private String commId;
    private String platform;
    private TextView uToolBar;
    private ImageView ivBack;
    private ImageView ivSecurityGreen1;
    private ImageView ivSecurityYellow1;
    private ImageView ivSecurityRed2;
    private ImageView ivSecurityRedd3;
    private ImageView ivRed4;
    private NestedScrollView scrollView4;
    private ConstraintLayout constraintLayout2;
    private ImageView ivSecurityRed1;
    private ImageView ivSecurityOffer;
    private TextView tvSecuritySum;
    private TextView tvSecurityServiceTitle;
    private TextView tvSecurityServiceTishi;
    private TextView tvSecurityServiceKind;
    private TextView tvSecurityServiceArea;
    private TextView tvSecurityServicePrice;
    private TextView tvSecurityServicePhone;
    private RecyclerView rlvSecurityService;
    private Button btnSecurityService;
    private SecurityServiceAdapter securityServiceAdapter;
    private ImageView ivSecurityConsent;
    private TextView tvSecurityUserService;
    private TextView buy_goods;

    private String zhPhone;
    private NowBuySelfPresenter nowBuySelfPresenter;
    private Integer aid;
    private Integer channelId;
    private Integer purchaseNum;
    /**
     * Static, so it is shared by every instance and can be read through the class after this
     * screen closes; each pay tap rebuilds it from scratch.
     */
    public static String kaiWanBaServiceList = "";
    private String price;
    boolean select;
    /**
     * Agreement flag; it starts false, so the first pay tap only shows the agreement toast until
     * ivSecurityConsent has been tapped once.
     */
    boolean service;
    private TextView five_content;

    /**
     * No base-class presenter is supplied; this screen builds its own NowBuySelfPresenter in
     * initData and keeps it in nowBuySelfPresenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The order matters: the layout must be set before any findViewById, and the extras must
        // be read before initData, which sends them in the listing request.
        setContentView(R.layout.activity_security_service);
        setStatusTextDark();
        Intent intent = getIntent();
        token = intent.getStringExtra("token");
        commId = intent.getStringExtra("commId");
        platform = intent.getStringExtra("platform");
        findView();
        initData();
        // These two views are looked up here rather than in findView; getNowBuySelf writes the
        // notice text and the seller phone into them.
        tvSecurityServicePhone = (TextView) findViewById(R.id.tv_security_service_phone);
        tvSecurityServiceTishi = (TextView) findViewById(R.id.tv_security_service_tishi);
    }

    private void initData() {
        nowBuySelfPresenter = new NowBuySelfPresenter(this);
        // The listing comes back through getNowBuySelf, the view callback that fills the screen;
        // failures are reported through onError.
        nowBuySelfPresenter.getNowBuySelf(this, token, commId, platform);
    }

    private void findView() {
        uToolBar = (TextView) findViewById(R.id.title);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivSecurityGreen1 = (ImageView) findViewById(R.id.iv_security_green1);
        ivSecurityYellow1 = (ImageView) findViewById(R.id.iv__security_yellow1);
        ivSecurityRed2 = (ImageView) findViewById(R.id.iv_security_red2);
        ivSecurityRedd3 = (ImageView) findViewById(R.id.iv_security_redd3);
        ivRed4 = (ImageView) findViewById(R.id.iv_red4);
        scrollView4 = (NestedScrollView) findViewById(R.id.scrollView4);
        constraintLayout2 = (ConstraintLayout) findViewById(R.id.constraintLayout2);
        ivSecurityRed1 = (ImageView) findViewById(R.id.iv_security_red1);
        ivSecurityOffer = (ImageView) findViewById(R.id.iv_security_offer);
        tvSecuritySum = (TextView) findViewById(R.id.tv_security_sum);
        btnSecurityService = (Button) findViewById(R.id.btn_security_service);
        ivSecurityConsent = (ImageView) findViewById(R.id.iv_security_consent);
        five_content = findViewById(R.id.five_content);

        uToolBar.setText("安全服务");
        // Both containers stay hidden until listing data arrives; getNowBuySelf makes them visible
        // before it checks the response code.
        scrollView4.setVisibility(View.GONE);
        constraintLayout2.setVisibility(View.GONE);
        tvSecurityUserService = (TextView) findViewById(R.id.tv_security_user_service);
        tvSecurityServiceTitle = (TextView) findViewById(R.id.tv_security_service_title);
        tvSecurityServiceKind = (TextView) findViewById(R.id.tv_security_service_kind);
        tvSecurityServiceArea = (TextView) findViewById(R.id.tv_security_service_area);
        tvSecurityServicePrice = (TextView) findViewById(R.id.tv_security_service_price);
        rlvSecurityService = (RecyclerView) findViewById(R.id.rlv_security_service);
        buy_goods = (TextView) findViewById(R.id.buy_goods);

        // With nested scrolling off, the list scrolls along with the surrounding NestedScrollView
        // instead of on its own.
        rlvSecurityService.setNestedScrollingEnabled(false);
        securityServiceAdapter = new SecurityServiceAdapter(this);
        rlvSecurityService.setAdapter(securityServiceAdapter);
        rlvSecurityService.setLayoutManager(new LinearLayoutManager(this));

        SpannableString spannableString = new SpannableString("5.买卖双方开始交易，买家在确认账号与 验号截图 无误后，一方因个人原因取消交易，需赔付号价的10%给另外双方（另外双方各得5%）。");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F91A1C"));
        // Characters from index 29 up to but not including 66 are drawn in red;
        // INCLUSIVE_EXCLUSIVE means text inserted at the start of that range takes the colour,
        // while text added at its end does not.
        spannableString.setSpan(foregroundColorSpan, 29, 66, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//起止字符位置及标记
        five_content.setText(spannableString);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {



    }


    /**
     * One selected flag per option image, indexed 0 to 5 in the order the click listeners in
     * setListener pass them; all start false.
     */
    boolean[] booleans = new boolean[6];

    @Override
    protected void setListener() {
        //立即支付
        btnSecurityService.setOnClickListener(v -> {
            // Payment only opens after the agreement checkbox has set service to true. aid and
            // purchaseNum are concatenated with "", so any that is still unset is sent as the text
            // "null". channelId comes from the listing; the chosen guarantee services (ename set)
            // go out as kaiWanBaServiceList, their names joined by ",".
            if (service) {
                // Cleared first so that repeated taps do not append the same names again; with two
                // entries whose cname is A and B and a non-empty ename, the result is "A,B".
                kaiWanBaServiceList = "";
                if (SecurityServiceAdapter.guaranteeBean != null) {
                    for (GuaranteeBean.DataBean dataBean : SecurityServiceAdapter.guaranteeBean.getData()) {
                        // The separator is added only once the list is non-empty, so no leading
                        // comma appears.
                        if (!dataBean.getEname().isEmpty()) {
                            kaiWanBaServiceList += (kaiWanBaServiceList.isEmpty() ? "" : ",") + dataBean.getCname();
                        }
                    }
                }
                ConfirmPaymentActivity.startActivityTripartite2(commId, platform, channelId + "",
                        chooseWhenSellerNoSecurityInfo, purchaseNum + "", aid + "", zhPhone + "", token);
            } else {
                ToastUtil.showToast("请同意服务协议");
            }
        });
        tvSecurityUserService.setOnClickListener(v -> AgentWebActivity.loadUrlXieyi(HttpConfig.USERAGREEMENT));
        buy_goods.setOnClickListener(v -> AgentWebActivity.loadUrlXieyi(HttpConfig.BUYGOODS));

        //安全服务协议
        ivSecurityConsent.setOnClickListener(v -> {
            // Each tap flips service and swaps the checkbox image to match, so the image always
            // shows the current flag.
            if (service) {
                service = false;
                Glide.with(this).load(R.drawable.checked_yes_not).into(ivSecurityConsent);
            } else {
                service = true;
                Glide.with(this).load(R.drawable.checked_yes).into(ivSecurityConsent);
            }
        });
        //安全服务
        ivSecurityOffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // message starts false, so the first tap shows checked_blue and the next one shows
                // checked_not again.
                if (message) {
                    message = false;
                    ivSecurityOffer.setImageResource(R.drawable.checked_not);
                } else {
                    message = true;
                    ivSecurityOffer.setImageResource(R.drawable.checked_blue);
                }


            }
        });
        //返回
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivSecurityGreen1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkedService(ivSecurityGreen1, 0);
            }
        });
        ivSecurityYellow1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkedService(ivSecurityYellow1, 1);
            }
        });

        ivSecurityRed1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkedService(ivSecurityRed1, 2);
            }
        });

        ivSecurityRed2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkedService(ivSecurityRed2, 3);
            }
        });

        ivSecurityRedd3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkedService(ivSecurityRedd3, 4);
            }
        });
        ivRed4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                checkedService(ivRed4, 5);
            }
        });
    }

    //切换对应选项的选中状态
    private void checkedService(ImageView imageView, int number) {
        // Flips the flag at number and loads the matching image: a false flag becomes true and
        // shows checked_white, a true one goes back to select. number must be 0 to 5 or the array
        // access throws.
        if (booleans[number]) {
            booleans[number] = false;
            Glide.with(this).load(R.drawable.select).into(imageView);
        } else {
            booleans[number] = true;
            Glide.with(this).load(R.drawable.checked_white).into(imageView);
        }
    }

    /**
     * Toggled only by the ivSecurityOffer click listener.
     */
    private boolean message = false;


    /**
     * Starts from the application context rather than an Activity, which is why
     * FLAG_ACTIVITY_NEW_TASK is set; Android requires it when a non-Activity context starts an
     * activity.
     */
    public static void startActivity(String token, String commId, String platform) {
        Intent intent = new Intent(BaseApplication.getInstance(), SecurityServiceActivity.class);
        intent.putExtra("token", token);
        intent.putExtra("commId", commId);
        intent.putExtra("platform", platform);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }

    @Override
    public void getNowBuySelf(NowBuySelfBean bean) {
        scrollView4.setVisibility(View.VISIBLE);
        constraintLayout2.setVisibility(View.VISIBLE);
        tvSecurityServiceTishi.setText("温馨提示:\n" +
                "1.贪心猪将按照您的意愿向卖家索要账号的相关个人信息，藉此提供安全仅障服务提高安全系数，降低买号风险\n" +
                "2.当卖家按照要求提供了满足您安全需求的账号信息时，贪心猪将为您进行账号进行交割。\n" +
                "3.购买比类商品旁必遵守”卖家先发货、买家接线后确认付款\"的交易流程，诘您特别留心、谨慎交易。\n" +
                "4.游戏里或QQ上玩冢联系交易时,请不安点击对方发送的网址、文件等内容，以免账号被盗。");
        // Only code 200 fills the fields; any other code shows the server message, or "请求失败" when
        // msg is null.
        if (bean.getCode() == 200) {
            //显示商品信息
            if (bean.getData() != null) {
                if (bean.getData().getShow() != null) {
                    NowBuySelfBean.DataBean.ShowBean show = bean.getData().getShow();
                    //购买数量
                    purchaseNum = show.getPurchaseNum();
                    //商品标题
                    tvSecurityServiceTitle.setText(show.getName());
                    //商品种类
                    tvSecurityServiceKind.setText("商品种类: " + show.getTypeName());
                    //游戏区服
                    tvSecurityServiceArea.setText("游戏/区/服:" + show.getAidName() + "/" + show.getZoneName());
                    tvSecurityServicePrice.setText("单价:" + show.getPrice() + "元");
                    // aid and channelId are kept in fields because the pay button sends them later
                    // as text.
                    aid = show.getAid();
                    channelId = show.getChannelId();
                    // The guarantee list can only be requested once channelId is known, so it is
                    // chained here; its result arrives in getGuaranteeBean.
                    nowBuySelfPresenter.getGuaranteeBean(channelId + "");
                    // The total shown is the unit price from show as it stands.
                    tvSecuritySum.setText("￥" + show.getPrice() + "元");
                }

                // The phone row is shown only for a non-null, non-empty number; otherwise it is
                // hidden.
                if (bean.getData().getZhanghao().getZhPhone() != null && !bean.getData().getZhanghao().getZhPhone().equals("")) {
                    tvSecurityServicePhone.setVisibility(View.VISIBLE);
                    tvSecurityServicePhone.setText(bean.getData().getZhanghao().getZhPhone() + "");
                } else {
                    tvSecurityServicePhone.setVisibility(View.GONE);
                }
                // Stored even when null, in which case the pay button sends the text "null"
                // through zhPhone + "".
                zhPhone = bean.getData().getZhanghao().getZhPhone();
            }


        } else {
            ToastUtil.showToast(bean.getMsg() != null ? bean.getMsg() : "请求失败");
        }
    }

    @Override
    public void getReceRoleSubmit(ReceRoleSubmitBean bean) {

    }

    @Override
    public void getGuaranteeBean(GuaranteeBean bean) {
        // Hands the guarantee list to the adapter, which renders the service options; the pay
        // button later reads SecurityServiceAdapter.guaranteeBean to collect the chosen names.
        securityServiceAdapter.setGuaranteeBean1(bean);
    }

    @Override
    public void onError(String errorType) {
        // The same error text is logged and shown to the user.
        Log.e("NowBuySelfActivity", errorType);
        ToastUtil.showToast(errorType);
    }

    /**
     * Sent as the fourth argument of startActivityTripartite2; nothing in this class changes it
     * from "1".
     */
    String chooseWhenSellerNoSecurityInfo = "1";
}
