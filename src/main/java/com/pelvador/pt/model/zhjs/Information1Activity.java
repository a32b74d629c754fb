/*
 * Collects the details for listing a game account: contact data, account source, binding and
 * anti-addiction choices, the listing period, the change-bind hours, optional real-name data, and
 * the category's attribute rows. On "next" it validates the form, saves it as a draft, and opens
 * one of two follow-up screens with a RequestTxBean. initView starts several server requests in
 * parallel. Their handlers fill views and shared fields such as props, from_type, accountbinding,
 * preventAddiction, txIdCard, isRankCheck and postType. The pickers and popups in setListener and
 * onClick write to the same fields. The attribute template is requested only after the draft reply
 * has been handled, so that saved values can be laid over the template rows.
 */
package com.pelvador.pt.model.zhjs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.pelvador.pt.core.retrofit.ApiClient;
import com.pelvador.pt.core.retrofit.ApiService;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.modules.consignment.adapter.InformationDetailAdapter;
import com.pelvador.pt.model.zhjs.bean.AccountDetailBean;
import com.pelvador.pt.model.zhjs.bean.Information2DetailBean;
import com.pelvador.pt.model.zhjs.bean.InformationDetailBean;
import com.pelvador.pt.modules.consignment.bean.InformationFirstBean;
import com.pelvador.pt.model.zhjs.bean.PostExtBean;
import com.pelvador.pt.model.zhjs.bean.QueryPostDraftBean;
import com.pelvador.pt.model.zhjs.bean.RankCheckBean;
import com.pelvador.pt.model.zhjs.bean.RequestTxBean;
import com.pelvador.pt.model.zhjs.bean.SXListBean;
import com.pelvador.pt.model.zhjs.view.DownMenuPopupWindow;
import com.pelvador.pt.model.zhjs.view.GamePlaySelectTimeDialog;
import com.pelvador.pt.model.zhjs.view.JiaoYiDialog;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.bean.BaseHttpBean;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.TimeUtils;
import com.pelvador.pt.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen state lives in fields shared by the pickers, the server replies and save_next. The
 * string-coded fields from_type, accountbinding and preventAddiction are sent to the server
 * exactly as held, so each popup must keep its position-to-code mapping in step with the label
 * lists built in initView.
 */
public class Information1Activity extends BaseActivity {

    @BindView(R.id.rg_group)
    RadioGroup rg_group;

    @BindView(R.id.tv_notice)
    TextView tv_notice;

    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.product_description)
    EditText productDescription;

    @BindView(R.id.commodity_title)
    EditText commodityTitle;

    @BindView(R.id.price)
    EditText price;

    @BindView(R.id.rl_price)
    RelativeLayout rl_price;

    @BindView(R.id.bind_valid)
    TextView bindValid;

    @BindView(R.id.bind_information_relayout)
    RelativeLayout bindInformationRelayout;

    @BindView(R.id.bind_information_text)
    TextView bindInformationText;

    @BindView(R.id.account_valid)
    TextView accountValid;

    @BindView(R.id.account_information_text)
    TextView accountInformationText;

    @BindView(R.id.account_information_relayout)
    RelativeLayout accountInformationRelayout;

    @BindView(R.id.line_view)
    View lineView;

    @BindView(R.id.banner_title)
    TextView bannerTitle;

    @BindView(R.id.tv_description_length)
    TextView tv_description_length;

    @BindView(R.id.contact_phone)
    EditText contactPhone;

    @BindView(R.id.contact_qq)
    EditText contactQq;

    @BindView(R.id.xing_account_text)
    TextView xingAccountText;

    @BindView(R.id.xing_price_text)
    TextView xingPriceText;

    /**
     * Read from the "typeId" extra, with 0 as the default. It selects which attribute template
     * getTemplate requests, and it is carried on in the RequestTxBean.
     */
    private int typeId;

    /**
     * The category path and aid come from the intent extras. They are sent with the draft, ext,
     * first-info and rank requests, and then copied into the RequestTxBean.
     */
    private String topGroup;
    private String secondGroup;
    private String thirdGroup;
    private String aid;

    /**
     * Set only by the first-info reply. It stays 0 if that request fails or has not returned when
     * the draft is saved, and it is used only in the RequestTxBean.
     */
    private int postType;

    /**
     * Created in initView over informationDetailBeanList. getSecondInformationDetailBeanList
     * supplies the rows that are serialised into props on save.
     */
    private InformationDetailAdapter informationDetailAdapter;

    /**
     * The same list instance is handed to the adapter, so getDetail(List) only needs addAll plus
     * notifyDataSetChanged to refresh the rows.
     */
    private List<InformationDetailBean> informationDetailBeanList;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.valid)
    TextView valid;

    /**
     * Rebuilt by initSelectPopup on every click of the period label. It is null until the first
     * click.
     */
    private PopupWindow typeSelectPopup;

    /**
     * The account source code, "1" to "4", equal to the accountSourceList position plus one. It
     * defaults to "1", which matches the label shown at start.
     */
    String from_type = "1";

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.account_first)
    RadioButton accountFirst;

    @BindView(R.id.account_second)
    RadioButton accountSecond;

    @BindView(R.id.account_third)
    RadioButton accountThird;

    @BindView(R.id.account_fourth)
    RadioButton accountFourth;

    /**
     * Read from the "rentSell" extra, with 0 as the default. Only 0 shows the price row and
     * enforces the price checks. The value is also sent as the draft's "type" field.
     */
    private int rentSell;

    @BindView(R.id.sell_image)
    ImageView sellImage;

    @BindView(R.id.share_image)
    ImageView shareImage;

    @BindView(R.id.danpin)
    TextView danpin;

    /**
     * Only passed to the adapter through setAccountCard when the attribute rows are loaded.
     */
    private boolean isAccount = false; //账号相关

    /**
     * The index is the selection: position 0 stores preventAddiction "1" and position 1 stores
     * "2".
     */
    List<String> list_fcm = new ArrayList<>();

    /**
     * Filled by getAccountDetail. Each index lines up with accountStringList, so the binding
     * popup's position picks the code from here.
     */
    List<AccountDetailBean.DataBean> accountListBean;

    /**
     * Names shown in the binding popup. Each successful getAccountDetail reply appends to this
     * list rather than replacing it.
     */
    List<String> accountStringList = new ArrayList<>();

    /**
     * The binding code as a string. It is replaced by the popup choice, by a loaded draft, or left
     * at "1", and it is sent unchanged to the draft request.
     */
    String accountbinding = "1";//绑定身份证和或手机

    /**
     * Anti-addiction code: "1" for not bound and "2" for bound. A loaded draft can overwrite it
     * with any integer the server returns.
     */
    String preventAddiction = "1"; //防沉迷

    /**
     * Mirrors the checked state of accountFourth.
     */
    private boolean isSignYes;//是否可签约信用卡

    /**
     * Four source labels whose order defines the codes: position p means from_type p+1. This
     * mapping is used both by the popup switch and by dealQureyData.
     */
    List<String> accountSourceList = new ArrayList<>();

    @BindView(R.id.account_source)
    TextView accountSource;

    @BindView(R.id.tv_next)
    TextView tv_next;

    @BindView(R.id.tv_change_time)
    TextView tvChangeTime;

    @BindView(R.id.view_smrz)
    View view_smrz;

    /**
     * The change-bind hours as decimal strings, for example "9" and "18". They are set by the time
     * dialog or by getDetail(). They stay empty until one of these runs, and save_next blocks
     * saving only while both are empty.
     */
    private String xzStartTime = "";
    private String xzEndTime = "";

    @BindView(R.id.et_name_tx)
    EditText et_name_tx;

    @BindView(R.id.et_info_card_tx)
    EditText et_info_card_tx;

    @BindView(R.id.checkbox_yes)
    CheckBox checkbox_yes;

    @BindView(R.id.checkbox_no)
    CheckBox checkbox_no;

    @BindView(R.id.card_info_tx)
    CardView card_info_tx;

    @BindView(R.id.tv_change_time_tx)
    TextView tv_change_time_tx;

    @BindView(R.id.tv_change_time_tx_wu)
    TextView tv_change_time_tx_wu;

    /**
     * Built at the end of initView, which is why the date label's click handler checks for null.
     */
    private TimePickerView pvTime;

    /**
     * Set by postExt. The value 1 shows the real-name card, makes name and ID number required in
     * save_next, and copies them into the RequestTxBean. It is 0 until that reply arrives.
     */
    private int txIdCard; //冻结期间能否修改实名

    /**
     * Stored from the postExt reply.
     */
    private int idCard;//是否要求用户传身份证



    /**
     * The period choices "1" to "14", filled by initFcm. They back the period popup.
     */
    private List<String> stringList = new ArrayList<>();
    // 当前选中的天数
    private String day;

    /**
     * Starts the screen from the application context, which needs FLAG_ACTIVITY_NEW_TASK because a
     * non-Activity context cannot start an activity without it. Each argument becomes an extra
     * that initView reads back under the same key.
     */
    public static void startActivity(int typeId, String aid, String topGroup, String secondGroup, String thirdGroup, int rentSell) {
        Intent intent = new Intent(MyApplication.instance, Information1Activity.class);
        intent.putExtra("typeId", typeId);
        intent.putExtra("aid", aid);
        intent.putExtra("topGroup", topGroup);
        intent.putExtra("secondGroup", secondGroup);
        intent.putExtra("thirdGroup", thirdGroup);
        intent.putExtra("rentSell", rentSell);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.instance.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before any bound view below is touched.
        setContentView(R.layout.activity_information1);
        setStatusBarImmerse();
        setHasBar(rlTitleBar);

        // Fills stringList with "1" to "14" and shows the default period "14天" before any other
        // setup reads day.
        initFcm();
        // The order matters: the popup handler turns index 0 into "1" and index 1 into "2".
        list_fcm.add("未绑定防沉迷");
        list_fcm.add("绑定防沉迷");

        // The order is the code table. For example, "本平台购买" at index 1 becomes from_type "2", and
        // dealQureyData maps "2" back to index 1.
        accountSourceList.add("自己注册");
        accountSourceList.add("本平台购买");
        accountSourceList.add("其他平台购买,入手时间已满6个月");
        accountSourceList.add("其他平台购买,入手时间未满6个月");

        title.setText("填写信息");

        Intent intent = getIntent();
        // Both int extras fall back to 0, so a caller that omits rentSell gets the price row and
        // the price validation.
        typeId = intent.getIntExtra("typeId", 0);
        aid = intent.getStringExtra("aid");
        topGroup = intent.getStringExtra("topGroup");
        secondGroup = intent.getStringExtra("secondGroup");
        thirdGroup = intent.getStringExtra("thirdGroup");
        rentSell = intent.getIntExtra("rentSell", 0);

        // The price row appears only for rentSell 0. For any other value the price field is left
        // empty and skipped by save_next.
        rl_price.setVisibility(rentSell == 0 ? View.VISIBLE : View.GONE);

        // Only the value 1 gets the rental notice. Every other value, including unknown ones, gets
        // the sale notice.
        if (rentSell == 1) {
            tv_notice.setText("【温馨提示】为保证账号安全，请仔细填写协助时间，账号出租成功需要您协助登录账号，全天在线更有利您账号的出租");
        } else {
            tv_notice.setText("【温馨提示】出售账号后账号信息一并售出，寄售信息与实际不符，平台有权取消交易。");
        }



        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        informationDetailBeanList = new ArrayList<>();
        // Disabling nested scrolling lets the rows scroll with the enclosing view instead of
        // inside their own area.
        recyclerView.setNestedScrollingEnabled(false);
        // The rows arrive later through getTemplate and getDetail(List). Until then the adapter
        // shows an empty list.
        informationDetailAdapter = new InformationDetailAdapter(this, informationDetailBeanList);
        recyclerView.setAdapter(informationDetailAdapter);

        // These requests run in parallel, and their callbacks can arrive in any order. getTemplate
        // is requested once the draft response has been handled.
        // getAccountDetail and dealQureyData both write accountValid, so whichever response
        // arrives last decides the label.
        informationFirst(topGroup, secondGroup, aid, thirdGroup);
        hideInputManager(this, price);
        //获取暂存的信息
        postExt();
        // The draft reply is what triggers getTemplate. A draft's saved props can only be applied
        // to the rows if they are loaded before the template arrives.
        queryPostDraft();
        getDetail();
        getAccountDetail();
        // isRankCheck stays false until this reply arrives, so a save made earlier sends rank 0.
        getRankCheck();

        //绑定防沉迷
        bindValid.setText(list_fcm.get(0));
        //账号来源
        accountSource.setText(accountSourceList.get(0));

        // The observer is tied to this screen's lifecycle. When a later screen posts "寄售成功" on the
        // "寄售" channel, this form closes.
        LiveEventBus.get("寄售", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s.equals("寄售成功")) {
                    finish();
                }
            }
        });
        // This runs last, so pvTime is null for any click handled before this line.
        initTimePicker();
    }

    /**
     * Builds the period list and selects its last entry. With the loop bounds 1 and 15 that is 14
     * entries, so day becomes "14" and the label reads "14天".
     */
    private void initFcm() {
        for (int i = 1; i < 15; i++) {
            stringList.add(i + "");
        }
        day = stringList.get(stringList.size() - 1);
        valid.setText(stringList.get(stringList.size() - 1) + "天");
    }

    /**
     * Wires the two real-name checkboxes, the date label, the fourth source radio button, the
     * three drop-down popups and the description counter. All of them write into fields that
     * save_next and savePostDraft read later.
     */
    @Override
    protected void setListener() {
        // Checking "yes" unchecks "no" and shows the date label. Unchecking a box triggers
        // nothing, so both boxes can end up unchecked, and save_next then skips the date check.
        checkbox_yes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkbox_no.setChecked(false);
                    tv_change_time_tx.setVisibility(View.VISIBLE);
                    tv_change_time_tx_wu.setVisibility(View.GONE);
                }
            }
        });
        checkbox_no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkbox_yes.setChecked(false);
                    tv_change_time_tx.setVisibility(View.GONE);
                    tv_change_time_tx_wu.setVisibility(View.VISIBLE);
                }
            }
        });
        // The picker is reset to today each time it opens. The chosen date lands in
        // tv_change_time_tx through onTimeSelect.
        tv_change_time_tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pvTime != null) {
                    pvTime.setDate(Calendar.getInstance());
                    pvTime.show();
                }
            }
        });
        accountFourth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isSignYes = true;
                } else {
                    isSignYes = false;
                }
            }
        });
        /**
         * 绑定防沉迷
         */
        bindInformationRelayout.setOnClickListener(view -> {
            // The popup reuses list_fcm. Any position other than 0 stores "2", so the two-entry
            // list covers both codes.
            DownMenuPopupWindow.initSelectPopup(this, bindValid, list_fcm, new DownMenuPopupWindow.onSelectClick() {
                @Override
                public void onItemClick(int position, String text) {
                    bindValid.setText(list_fcm.get(position));
                    if (position == 0) {
                        //未绑定防沉迷
                        preventAddiction = "1";
                    } else {
                        //绑定防沉迷
                        preventAddiction = "2";
                    }
                }
            });
        });

        /**
         * 绑定信息
         */
        accountInformationRelayout.setOnClickListener(view -> {
            // The position indexes both accountStringList and accountListBean, and the two lists
            // are built in the same loop so that they stay aligned.
            DownMenuPopupWindow.initSelectPopup(this, accountValid, accountStringList, new DownMenuPopupWindow.onSelectClick() {
                @Override
                public void onItemClick(int position, String text) {
                    accountValid.setText(accountStringList.get(position));
                    accountbinding = accountListBean.get(position).getCode() + "";
                }
            });
        });

        /**
         * 账号来源
         */
        accountSource.setOnClickListener(view -> {
            // Each case stores the position plus one as the code. The label and the code change
            // together, so they cannot disagree after a pick.
            DownMenuPopupWindow.initSelectPopup(this, accountSource, accountSourceList, new DownMenuPopupWindow.onSelectClick() {
                @Override
                public void onItemClick(int position, String text) {
                    accountSource.setText(accountSourceList.get(position));
                    switch (position) {
                        case 0:
                            //自己注册
                            from_type = "1";
                            break;
                        case 1:
                            //本平台购买
                            from_type = "2";
                            break;
                        case 2:
                            //其他平台购买,入手时间已满6个月
                            from_type = "3";
                            break;
                        case 3:
                            //其他平台购买,入手时间未满6个月
                            from_type = "4";
                            break;
                    }
                }
            });
        });

        // Only displays the current length against 100. It does not truncate or reject longer
        // text.
        productDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, 37 characters shows "37/100".
                tv_description_length.setText(editable.length() + "/100");
            }
        });
    }

    /**
     * tv_next and tv_next2 both save the draft. They differ only in the type passed on, which
     * later decides which follow-up screen opens.
     */
    @OnClick({R.id.tv_next, R.id.iv_back, R.id.share_image, R.id.tv_next2, R.id.valid, R.id.tv_change_time})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_change_time:
                // The dialog reports both display strings and integer hours. The integers are kept
                // for the server and the strings for the label.
                GamePlaySelectTimeDialog gamePlaySelectTimeDialog = new GamePlaySelectTimeDialog(this);
                gamePlaySelectTimeDialog.setTitle("请选择换绑时间");
                gamePlaySelectTimeDialog.setOnClickListener(new GamePlaySelectTimeDialog.OnClickListener() {

                    @Override
                    public void onTimeClick(String startTime, String endTime, int startTimeInt, int endTimeInt) {
                        // The hours are stored as strings so they can be passed straight into the
                        // RequestTxBean.
                        xzStartTime = startTimeInt + "";
                        xzEndTime = endTimeInt + "";
                        tvChangeTime.setText(startTime + "-" + endTime);
                    }
                });
                gamePlaySelectTimeDialog.show();

                break;

            case R.id.tv_next:
                // Type 0 opens Information3Activity after a successful save, and type 1 opens
                // Information4Activity.
                save_next(0);
                break;
            case R.id.tv_next2:
                save_next(1);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.valid:
                // A new popup is built on every click, sized to the label's current width and
                // shown 10 pixels below it. The isShowing check prevents opening it twice.
                initSelectPopup(this, valid);
                if (typeSelectPopup != null && !typeSelectPopup.isShowing()) {
                    typeSelectPopup.showAsDropDown(valid, 0, 10);
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and stops: phone, QQ,
     * change-bind hours, real-name data, source, price, title, then description. The checks after
     * the source check only clear flag instead of returning, so a failure there still shows its
     * toast and skips the save. The type argument is passed on untouched to savePostDraft.
     */
    private void save_next(int type) {
        List<InformationDetailBean> secondInformationDetailBeanList = informationDetailAdapter.getSecondInformationDetailBeanList();
        Log.e("InformationActivity", new Gson().toJson(secondInformationDetailBeanList));

        /**
         * 联系电话
         */
        if (contactPhone.getText().length() <= 0) {
            ToastUtil.showToast("请输入联系电话");
            return;
        }

        if (contactPhone.getText().length() != 11) {
            ToastUtil.showToast("请输入正确的联系电话");
            return;
        }

        String qq = contactQq.getText().toString().trim();

        // The QQ number is trimmed first. For example, " 12345 " passes as length 5, while "1234"
        // or a 12-character value is rejected.
        if (TextUtils.isEmpty(qq)) {
            ToastUtil.showToast("请输入QQ号");
            return;
        }

        if (qq.length() < 5 || qq.length() > 11) {
            ToastUtil.showToast("请输入正确的qq号");
            return;
        }

        // Both hours must be empty to block the save, and once either the dialog or getDetail()
        // has set them, they never become empty again.
        if (TextUtils.isEmpty(xzStartTime) && TextUtils.isEmpty(xzEndTime)){
            ToastUtil.showToast("请选择协助换绑时间");
            return;
        }

        // Name and ID number are required only when postExt reported txIdCard 1. Before that reply
        // arrives these checks are skipped.
        if (txIdCard == 1){
            String realName = et_name_tx.getText().toString().trim();
            String idCard = et_info_card_tx.getText().toString().trim();
            if (TextUtils.isEmpty(realName)) {
                ToastUtil.showToast("请输入姓名");
                return;
            }

            if (TextUtils.isEmpty(idCard)) {
                ToastUtil.showToast("请输入身份证号");
                return;
            }


            // A modification date is demanded only when "yes" is checked.
            if (checkbox_yes.isChecked() && TextUtils.isEmpty(tv_change_time_tx.getText().toString().trim())){
                ToastUtil.showToast("请输入修改实名认证的时间");
                return;
            }
        }
        boolean flag = true;
        /**
         * 账号来源
         */
        if (TextUtils.isEmpty(from_type)) {
            flag = false;
            ToastUtil.showToast("请选择账号来源");
            return;
        }

        // The blank test uses trimmed text, and the minimum test parses the untrimmed text. For
        // example, "9.5" gives 9.5 and is rejected, "10" passes, and "abc" parses to 0 and is
        // rejected as below 10.
        if (rentSell == 0 && TextUtils.isEmpty(price.getText().toString().trim())) {
            flag = false;
            ToastUtil.showToast("请输入出售价格");
        } else if (rentSell == 0 && !TextUtils.isEmpty(price.getText().toString()) && parsePrice(price.getText().toString()) < 10) {
            flag = false;
            ToastUtil.showToast("出售价格不能低于10元");
        } else if (commodityTitle.getText().length() <= 0) {
            flag = false;
            ToastUtil.showToast("请输入商品标题");
        } else if (productDescription.getText().length() <= 0) {
            flag = false;
            ToastUtil.showToast("请输入商品描述");
        } else if (productDescription.getText().length() > 0) {

            if (contactPhone.getText().length() <= 0) {
                ToastUtil.showToast("请输入联系电话");
                return;
            }

            if (contactPhone.getText().length() != 11) {
                ToastUtil.showToast("请输入正确的联系电话");
                return;
            }
        }

        if (flag) {
            // Only trimmed text is sent. The attribute rows are read again inside savePostDraft,
            // not here.
            savePostDraft(commodityTitle.getText().toString().trim(), productDescription.getText().toString().trim(), price.getText().toString().trim(), accountbinding, preventAddiction, type);
        }
    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Any text Float cannot parse yields 0. For example, "12.5" gives 12.5, while "" or "1,000"
     * gives 0, which the caller treats as below the minimum.
     */
    private float parsePrice(String text) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }


    /**
     * Empty or null messages are dropped, so no blank toast appears.
     */
    private void showError(String errorMsg) {
        if (TextUtils.isEmpty(errorMsg)) return;
        ToastUtil.showToast(errorMsg);
    }

    public void onError(String error) {
        Log.e("InformationActivity", error);
        ToastUtil.showToast(error);
    }

    /**
     * Stores postType and builds the category line. Only its last part is styled as a link.
     */
    public void getInformationFirst(InformationFirstBean informationFirstBean) {
        Log.e("InformationActivity", "informationFirstBean" + new Gson().toJson(informationFirstBean));

        postType = informationFirstBean.getData().getPostType();


        // The text is the banner between the fixed prefix and the fixed suffix, and the span
        // offsets below depend on that suffix length.
        String t = "已选商品分类：" + informationFirstBean.getData().getPost_ids().getBanner() + "重选商品分类>>";

        SpannableString spannableString = new SpannableString(t);

        // The click handler is empty, so the span only restyles the suffix: blue and without
        // underline.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#2f74ff"));
            }

            @Override
            public void onClick(View widget) {

            }
        };
        // The last 8 characters are exactly the suffix: six Han characters plus ">>".
        spannableString.setSpan(clickableSpan, t.length() - 8, t.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod a ClickableSpan inside a TextView receives no touch events.
        bannerTitle.setMovementMethod(LinkMovementMethod.getInstance());
        bannerTitle.setText(spannableString);
    }

    /**
     * 填写信息
     *
     * @param mInformationDetailBeanList
     */
    public void getDetail(List<InformationDetailBean> mInformationDetailBeanList) {

        for (int i = 0; i < mInformationDetailBeanList.size(); i++) {
            if ("accountNumber".equals(mInformationDetailBeanList.get(i).getEname())) {
                mInformationDetailBeanList.remove(i);
                break;
            }
        }

        for (int i = 0; i < mInformationDetailBeanList.size(); i++) {
            if ("account".equals(mInformationDetailBeanList.get(i).getEname())) {
                mInformationDetailBeanList.remove(i);
                break;
            }
        }

        for (int i = 0; i < mInformationDetailBeanList.size(); i++) {
            if ("password".equals(mInformationDetailBeanList.get(i).getEname())) {
                mInformationDetailBeanList.remove(i);
                break;
            }
        }


        //判断props是否为null,不为空进行赋值操作
        try {
            // props is filled only by dealQureyData, and the template is requested after the draft
            // response is handled. Without a draft the rows keep their server defaults.
            if (!TextUtils.isEmpty(props)) {
                // props is parsed as a JSON array of objects, and each object is converted to an
                // InformationDetailBean separately.
                Type type = new TypeToken<ArrayList<JsonObject>>() {
                }.getType();
                ArrayList<JsonObject> jsonObjects = new Gson().fromJson(props, type);
                List<InformationDetailBean> beanList = new ArrayList<>();
                for (JsonObject jsonObject : jsonObjects) {
                    InformationDetailBean detailBean = new Gson().fromJson(jsonObject, InformationDetailBean.class);
                    beanList.add(detailBean);
                }

                if (beanList.size() > 0) {
                    for (int i = 0; i < beanList.size(); i++) {

                        InformationDetailBean information1DetailBean = beanList.get(i);

                        String ename = information1DetailBean.getEname();

                        String value = information1DetailBean.getValue();
                        // A draft value goes only to the first row with the same ename. Draft
                        // entries that match no row are ignored. For example, a draft entry with
                        // ename "level" and value "30" sets "30" on the template's level row.
                        for (int j = 0; j < mInformationDetailBeanList.size(); j++) {
                            InformationDetailBean bean = mInformationDetailBeanList.get(j);
                            if (ename.equals(bean.getEname())) {
                                bean.setValue(value);
                                break;
                            }
                        }
                    }
                }

            }
            // Rows are appended, not replaced. If malformed props throws, this line is skipped
            // too, and the list stays empty.
            informationDetailBeanList.addAll(mInformationDetailBeanList);
            informationDetailAdapter.setAccountCard(isAccount);
            informationDetailAdapter.notifyDataSetChanged();

        } catch (JsonSyntaxException exception) {
            exception.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * @param type
     */
    public void getSxList(int type) {
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> params = new HashMap<>();
        params.put("isAPP", true);
        params.put("token", token);
        params.put("fromType", "tanxinzhu");
        params.put("type", type);
        Api.getApiService()
                .getSXList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<SXListBean>(this) {
                    @Override
                    public void onSuccess(SXListBean response) {
                        // The isAlive check stops the handler from touching views after the screen
                        // has gone.
                        if (!isAlive() || response == null) return;
                        if (response.getCode() == 200) {

                            List<SXListBean.DataBean> data = response.getData();

                            // This local list shadows the period list field, so the dialog data
                            // never changes the period choices.
                            List<String> stringList = new ArrayList<>();

                            for (SXListBean.DataBean dataBean : data) {
                                stringList.add(dataBean.getGameName());
                            }

                            JiaoYiDialog jiaoYiDialog = new JiaoYiDialog(Information1Activity.this, R.style.dialog);

                            jiaoYiDialog.setStringList(stringList);

                            jiaoYiDialog.setType(type);

                            jiaoYiDialog.show();

                        }
                    }

                    @Override
                    public void onFailure(String responeThrowable) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * @param mTopGroup
     * @param mSecondGroup
     * @param mAid
     * @param mThirdGroup
     */
    public void informationFirst(String mTopGroup, String mSecondGroup, String mAid, String mThirdGroup) {
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> params = new HashMap<>();
        params.put("isAPP", true);
        params.put("topGroup", mTopGroup);
        params.put("secondGroup", mSecondGroup);
        params.put("thirdGroup", mThirdGroup);
        params.put("category", "otherGame");
        params.put("aid", mAid);
        params.put("token", token);
        params.put("fromType", "tanxinzhu");
        Api.getApiService()
                .informationFirst(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<InformationFirstBean>() {
                    @Override
                    public void onSuccess(InformationFirstBean response) {
                        if (!isAlive() || response == null) return;
                        if (response.getCode() == 200) {
                            getInformationFirst(response);
                        }
                    }

                    @Override
                    public void onFailure(String responeThrowable) {
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 获取暂存的信息
     */
    public void queryPostDraft() {
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> params = new HashMap<>();
        params.put("isAPP", true);
        params.put("topGroup", topGroup);
        params.put("secondGroup", secondGroup);
        params.put("aid", aid);
        params.put("token", token);
        params.put("fromType", "tanxinzhu");
        Api.getApiService()
                .queryPostDraft(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<QueryPostDraftBean>(this) {
                    @Override
                    public void onSuccess(QueryPostDraftBean response) {
                        // Only this early return skips getTemplate. A null reply or a non-200 code
                        // still requests the template, without draft data.
                        if (!isAlive()) return;
                        if (response != null && response.getCode() == 200) {
                            dealQureyData(response);
                        }
                        getTemplate();
                    }

                    @Override
                    public void onFailure(String responeThrowable) {
                        // On failure props stays as it was, so the template rows keep the server
                        // defaults.
                        getTemplate();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 获取账号绑定信息
     */
    public void getAccountDetail() {
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> params = new HashMap<>();
        params.put("isAPP", true);
        params.put("token", token);
        params.put("fromType", "tanxinzhu");
        Api.getApiService()
                .getAccountDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<AccountDetailBean>(this) {
                    @Override
                    public void onSuccess(AccountDetailBean response) {
                        if (!isAlive() || response == null) return;
                        if (response.getCode() == 200) {
                            accountListBean = response.getData();

                            for (AccountDetailBean.DataBean dataBean : accountListBean) {
                                accountStringList.add(dataBean.getName());
                            }

                            if (accountStringList != null && accountStringList.size() > 0) {
                                // Falls back to the first option when no code matches. For
                                // example, with accountbinding "3" and codes 1, 2, 3, 4, index 2
                                // is selected. If the draft has not loaded yet, the default "1" is
                                // matched instead.
                                int selected = 0;
                                for (int i = 0; i < accountListBean.size(); i++) {
                                    if (accountbinding.equals(accountListBean.get(i).getCode() + "")) {
                                        selected = i;
                                        break;
                                    }
                                }
                                accountValid.setText(accountStringList.get(selected));
                            }

                        }
                    }

                    @Override
                    public void onFailure(String responeThrowable) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Defaults to false. savePostDraft sends it as rank 1 or 0.
     */
    private boolean isRankCheck;

    public void getRankCheck() {
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> params = new HashMap<>();
        params.put("isAPP", true);
        params.put("token", token);
        params.put("aid", aid);
        params.put("fromType", "tanxinzhu");
        Api.getApiService()
                .getRankCheck(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<RankCheckBean>(this) {
                    @Override
                    public void onSuccess(RankCheckBean response) {
                        if (!isAlive() || response == null) return;
                        if (response.getCode() == 200) {
                            // Only a code 200 reply updates the flag, so failures leave rank at 0.
                            isRankCheck = response.isData();
                        }
                    }

                    @Override
                    public void onFailure(String responeThrowable) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * Prefills contact, real-name and change-bind data for this aid. Empty text fields from the
     * server never overwrite what is already shown.
     */
    public void getDetail() {
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> params = new HashMap<>();
        params.put("isAPP", true);
        params.put("token", token);
        params.put("fromType", "tanxinzhu");
        params.put("aid", aid);

        Api.getApiService()
                .getInformation2Detail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<Information2DetailBean>() {
                    @Override
                    public void onSuccess(Information2DetailBean response) {
                        if (!isAlive() || response == null) return;
                        if (response.getCode() == 200) {
                            if (response.getData() != null) {
                                Information2DetailBean.DataBean data = response.getData();

                                if (!TextUtils.isEmpty(data.getOtherInfo_phone())){
                                    contactPhone.setText(data.getOtherInfo_phone());
                                }

                                if (!TextUtils.isEmpty(data.getOtherInfo_qq())){
                                    contactQq.setText(data.getOtherInfo_qq());
                                }

                                if (!TextUtils.isEmpty(data.getRealName())){
                                    et_name_tx.setText(data.getRealName());
                                }

                                if (!TextUtils.isEmpty(data.getIdCard())){
                                    et_info_card_tx.setText(data.getIdCard());
                                }

                                // A modifyRealName of 0 selects "no". Any other value selects
                                // "yes" and shows the server time formatted by TimeUtils. Setting
                                // the boxes also fires the listeners from setListener, which apply
                                // the same visibilities.
                                if (data.getModifyRealName() == 0){
                                    checkbox_yes.setChecked(false);
                                    checkbox_no.setChecked(true);
                                    tv_change_time_tx.setVisibility(View.GONE);
                                    tv_change_time_tx_wu.setVisibility(View.VISIBLE);
                                } else {
                                    checkbox_yes.setChecked(true);
                                    checkbox_no.setChecked(false);
                                    tv_change_time_tx.setVisibility(View.VISIBLE);
                                    tv_change_time_tx_wu.setVisibility(View.GONE);
                                    tv_change_time_tx.setText(TimeUtils.getYMDString(data.getModifyRealNameTime()));
                                }

                                // Both hours are always stored, even when they are 0. That makes
                                // the change-bind check in save_next pass once this reply has
                                // arrived.
                                xzStartTime = data.getChangeBindStartHour() + "";
                                xzEndTime = data.getChangeBindEndHour() + "";
                                // Single-digit hours are padded. For example, start 9 and end 18
                                // give "09:00-18:00".
                                String s = data.getChangeBindStartHour() < 10 ? "0" + data.getChangeBindStartHour() + ":00" : data.getChangeBindStartHour() + ":00";
                                String s1 = data.getChangeBindEndHour() < 10 ? "0" + data.getChangeBindEndHour() + ":00" : data.getChangeBindEndHour() + ":00";
                                String s2 = s + "-" + s1;
                                tvChangeTime.setText(s2);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String responeThrowable) {
                        // Unlike the other requests, a failure here is shown to the user as a
                        // toast.
                        ToastUtil.showToast(responeThrowable);
                        Log.e("Information2Activity", responeThrowable);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 填写项: the attribute rows of the chosen type, shown through getDetail(List).
     */
    public void getTemplate() {
        // The reply is the list of rows itself, with no status code to check. A null reply is
        // ignored, and anything else goes straight to getDetail(List).
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", ""));
        params.put("isAPP", true);
        params.put("fromType", "tanxinzhu");
        params.put("typeId", typeId);
        ApiClient.retrofit().create(ApiService.class)
                .getInformationDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<List<InformationDetailBean>>() {
                    @Override
                    public void onSuccess(List<InformationDetailBean> response) {
                        if (!isAlive() || response == null) return;
                        getDetail(response);
                    }

                    @Override
                    public void onFailure(String responeThrowable) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Saves the form as a draft. On success it packs everything into a RequestTxBean and opens the
     * follow-up screen chosen by type. The accountbinding and preventAddiction parameters shadow
     * the fields of the same names, and the server's "type" field gets rentSell, not this method's
     * type.
     */
    public void savePostDraft(String rbTitle, String rbDesc, String rbPrice, String accountbinding, String preventAddiction, int type) {
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> params = new HashMap<>();
        params.put("aid", aid);
        params.put("topGroup", topGroup);
        params.put("secondGroup", secondGroup);
        params.put("name", rbTitle);
        params.put("desc", rbDesc);
        params.put("accountFromType", from_type);
        // The attribute rows as filled in; txBean carries the same props on.
        props = new Gson().toJson(informationDetailAdapter.getSecondInformationDetailBeanList());
        params.put("props", props);
        params.put("price", rbPrice);
        params.put("token", token);
        params.put("accountbinding", accountbinding);
        params.put("preventAddiction", preventAddiction);
        params.put("type", rentSell);
        params.put("rank", isRankCheck ? 1 : 0);
        params.put("fromType", "tanxinzhu");
        Api.getApiService()
                .savePostDraft(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<BaseHttpBean>(this) {
                    @Override
                    public void onSuccess(BaseHttpBean response) {
                        if (!isAlive() || response == null) return;
                        // Success here is judged by getEc, not getCode. Any other value shows the
                        // server's message and stays on this screen.
                        if (response.getEc() == 200) {
                            boolean checked = isRankCheck;

                            RequestTxBean txBean = new RequestTxBean();
                            txBean.setTypeId(typeId);
                            txBean.setAid(aid);
                            txBean.setTopGroup(topGroup);
                            txBean.setSecondGroup(secondGroup);
                            txBean.setThirdGroup(thirdGroup);
                            txBean.setAccountFromType(from_type);
                            txBean.setRbTitle(rbTitle);
                            txBean.setRbDesc(rbDesc);
                            txBean.setRbPrice(rbPrice);
                            // This is the props string just serialised above, so the next screen
                            // sees the same rows as the draft request.
                            txBean.setRbPros(props);
                            txBean.setPostType(postType);
                            txBean.setAccountbinding(accountbinding);
                            txBean.setPreventAddiction(preventAddiction);
                            txBean.setOtherInfo_phone(contactPhone.getText().toString());
                            txBean.setOtherInfo_qq(contactQq.getText().toString());
                            txBean.setXzStartTime(xzStartTime);
                            txBean.setXzEndTime(xzEndTime);
                            // The chosen period, "14" unless the user picked another value.
                            txBean.setPostPeriod(day);

                            // Real-name data travels only when txIdCard is 1, matching the checks
                            // in save_next.
                            if (txIdCard == 1){
                                txBean.setRealName(et_name_tx.getText().toString().trim());
                                txBean.setIdCardNum(et_info_card_tx.getText().toString().trim());
                                txBean.setTxIdCard(txIdCard);
                                txBean.setCheckbox(checkbox_yes.isChecked());
                                txBean.setModifyRealNameTime(tv_change_time_tx.getText().toString().trim());
                            }

                            if (type == 0) {
                                Information3Activity.start(Information1Activity.this, txBean);
                            } else {
                                Information4Activity.start(Information1Activity.this, txBean);
                            }

                            if (rentSell == 0) {

                            } else {

                            }

                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String responeThrowable) {
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * Empty until a draft is loaded or saved. When set, it holds the attribute rows as a JSON
     * array of objects with ename and value.
     */
    private String props = "";

    /**
     * Copies a saved draft into the form fields and labels. Only a null data object leaves the
     * form untouched.
     */
    private void dealQureyData(QueryPostDraftBean qureyPostDraftBean) {
        QueryPostDraftBean.DataBean data = qureyPostDraftBean.getData();

        if (data != null) {
            props = data.getProps();
            String name = data.getName();
            String desc = data.getDesc();
            int accountbinding = data.getAccountbinding();
            int preventAddiction = data.getPreventAddiction();
            int accountFromType = data.getAccountFromType();
            // A source of 0 keeps the current from_type, so the label and radio below show the
            // default "1".
            if (accountFromType != 0) {
                from_type = accountFromType + "";
            }

            switch (from_type) {
                case "1":
                    accountSource.setText(accountSourceList.get(0));
                    break;
                case "2":
                    accountSource.setText(accountSourceList.get(1));
                    break;
                case "3":
                    accountSource.setText(accountSourceList.get(2));
                    break;
                case "4":
                    accountSource.setText(accountSourceList.get(3));
                    break;
            }

            // Keeps the radio group in step with from_type, using the same 1-to-4 order as the
            // labels.
            if ("1".equals(from_type)) {
                rg_group.check(R.id.account_first);
            } else if ("2".equals(from_type)) {
                rg_group.check(R.id.account_second);
            } else if ("3".equals(from_type)) {
                rg_group.check(R.id.account_third);
            } else if ("4".equals(from_type)) {
                rg_group.check(R.id.account_fourth);
            }

            // Copied without checks, so a 0 from the server becomes "0". The label switches below
            // then leave the previous text in place.
            this.accountbinding = accountbinding + "";
            this.preventAddiction = preventAddiction + "";

            switch (accountbinding) {
                case 1:
                    accountValid.setText("无绑定");
                    break;
                case 2:
                    accountValid.setText("只绑定身份证");
                    break;
                case 3:
                    accountValid.setText("只绑定手机");
                    break;
                case 4:
                    accountValid.setText("绑定身份证和手机");
                    break;
            }

            switch (preventAddiction) {
                case 1:
                    bindValid.setText("未绑定防沉迷");
                    break;
                case 2:
                    bindValid.setText("绑定防沉迷");
                    break;
            }

            // The price is always written. A double prints with a decimal part, so 25 shows as
            // "25.0", and a missing price shows "0.0".
            double price = data.getPrice();

            //价格
            this.price.setText(price + "");

            // Title and description are filled only when non-empty, so blank draft fields do not
            // clear them.
            if (!TextUtils.isEmpty(name)) {
                commodityTitle.setText(name + "");
            }

            if (!TextUtils.isEmpty(desc)) {
                productDescription.setText(desc + "");
            }
        }
    }

    /**
     * Backs the period popup over stringList, reusing row views through a ViewHolder stored in
     * each view's tag.
     */
    class SelectAgeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns 0 for a null or empty list, so the popup shows no rows instead of failing.
            return stringList != null && stringList.size() > 0 ? stringList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return stringList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;

            if (convertView == null) {
                holder = new ViewHolder();

                // A new row view is inflated only when there is no view to recycle. Later calls
                // fetch the holder from the tag instead of searching the view again.
                convertView = View.inflate(Information1Activity.this, R.layout.popup_text_item, null);
                holder.tv_name = convertView.findViewById(R.id.content);

                convertView.setTag(holder);   //绑定ViewHolder对象

            } else {
                holder = (ViewHolder) convertView.getTag();   //取出ViewHolder对象
            }


            holder.tv_name.setText(stringList.get(position));

            return convertView;
        }

        class ViewHolder {
            TextView tv_name;
        }
    }

    /**
     * Builds a focusable, outside-touchable popup list of period choices matching selectTv's
     * width. Picking a row stores it in day and shows it as "N天" before dismissing.
     */
    private void initSelectPopup(Context context, TextView selectTv) {
        ListView listView = new ListView(context);
        listView.setDivider(null);
        listView.setSelector(R.color.transparent);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.setAdapter(new SelectAgeAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String data = stringList.get(position);
                // day is what savePostDraft sends on as the listing period.
                day = data;

                selectTv.setText(data + "天");
                typeSelectPopup.dismiss();
            }
        });
        // The width is read at build time. If selectTv has not been laid out yet this is 0, so the
        // popup is only built from a click, when the label is visible.
        typeSelectPopup = new PopupWindow(listView, selectTv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.information_shape);
        typeSelectPopup.setBackgroundDrawable(drawable);
        typeSelectPopup.setFocusable(true);
        typeSelectPopup.setOutsideTouchable(true);
        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //设置取消事件监听
            @Override
            public void onDismiss() {
                typeSelectPopup.dismiss();
            }
        });
    }

    /**
     * Reads the real-name requirement for this category. txIdCard 1 shows the real-name card and
     * its divider, and any other value hides them.
     */
    public void postExt() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", ""));
        params.put("fromType", "tanxinzhu");
        params.put("topGroup", topGroup);
        params.put("secondGroup", secondGroup);
        params.put("aid", aid);

        Api.getApiService()
                .postExt(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<PostExtBean>() {
                    @Override
                    public void onSuccess(PostExtBean response) {
                        if (!isAlive() || response == null) return;
                        PostExtBean.DataBean data = response.getData();
                        if (data != null) {
                            idCard = data.getIdCard();
                            // Until this reply arrives, txIdCard is 0, the card stays in its
                            // layout default, and save_next skips the real-name checks.
                            txIdCard = data.getTxIdCard();

                            if (txIdCard == 1){
                                card_info_tx.setVisibility(View.VISIBLE);
                                view_smrz.setVisibility(View.VISIBLE);
                            } else {
                                card_info_tx.setVisibility(View.GONE);
                                view_smrz.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String responeThrowable) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    // 修改实名认证时间选择
    private void initTimePicker() {
        // Builds a year-month-day picker shown as a bottom dialog with its own finish and cancel
        // buttons. A confirmed date is written to tv_change_time_tx as yyyy-MM-dd.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                tv_change_time_tx.setText(time);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel date to onTimeSelect, so it
                                // must run before the dialog is dismissed.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.5f)
                .isAlphaGradient(true)
                .build();

        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // The container is made full-width and anchored to the bottom so the dialog sits at
            // the screen edge.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Formats with the default time zone and locale. A new formatter is created per call because
     * SimpleDateFormat is not thread-safe.
     */
    private String getTime(Date date) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
