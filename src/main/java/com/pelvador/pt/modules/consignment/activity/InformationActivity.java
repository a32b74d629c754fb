/*
 * Runs the form screen where a user fills in and submits an item for consignment sale, with
 * photos, price, contact details and category fields. A static starter packs the category ids into
 * an Intent; initView reads them back, wires two RecyclerViews and asks the presenter for the form
 * fields and the selected-category header. Public methods such as getDetail, getInformationFirst,
 * getImage and onSendSuccess apply results to the screen. On submit, the game account and password
 * are merged into the adapter's field list, the inputs are checked in a fixed order, and
 * everything is sent through InformationPresenter.commentInformation. imageList, secondImageList
 * and imageNum are shared by the upload, delete and picker code and must stay in step.
 */
package com.pelvador.pt.modules.consignment.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvador.pt.AgentWebActivity;
import com.pelvador.pt.R;
import com.pelvador.pt.base.BaseApplication;
import com.pelvador.pt.base.config.HttpConfig;
import com.pelvador.pt.base.other.MvpActivity;
import com.pelvador.pt.modules.consignment.adapter.GlideImageAdapter;
import com.pelvador.pt.modules.consignment.adapter.InformationDetailAdapter;
import com.pelvador.pt.model.zhjs.bean.InformationDetailBean;
import com.pelvador.pt.modules.consignment.bean.InformationFirstBean;
import com.pelvador.pt.modules.consignment.bean.UploadImageBean;
import com.pelvador.pt.modules.consignment.dialog.BaseCenterDialog;
import com.pelvador.pt.modules.consignment.dialog.JiaoYiDialog;
import com.pelvador.pt.modules.consignment.dialog.PhotoDialog;
import com.pelvador.pt.modules.consignment.presenter.InformationPresenter;
import com.pelvador.pt.utils.DisplayUtil;
import com.pelvador.pt.util.GlideEngine;
import com.pelvador.pt.utils.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 寄卖信息
 */
public class InformationActivity extends MvpActivity<InformationPresenter> implements GlideImageAdapter.onClick, PhotoDialog.SetOnClick {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.banner_title)
    TextView bannerTitle;
    @BindView(R.id.account_first)
    RadioButton accountFirst;
    @BindView(R.id.account_second)
    RadioButton accountSecond;
    @BindView(R.id.account_third)
    RadioButton accountThird;
    @BindView(R.id.account_fourth)
    RadioButton accountFourth;
    @BindView(R.id.signing_yes)
    RadioButton signingYes;
    @BindView(R.id.signing_no)
    RadioButton signingNo;
    @BindView(R.id.xing)
    TextView xing;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.valid)
    TextView valid;
    @BindView(R.id.account_card)
    CardView accountCard;
    @BindView(R.id.commodity_title)
    EditText commodityTitle;
    @BindView(R.id.product_description)
    EditText productDescription;
    @BindView(R.id.game_account)
    EditText gameAccount;
    @BindView(R.id.game_password)
    EditText gamePassword;
    @BindView(R.id.contact_phone)
    EditText contactPhone;
    @BindView(R.id.contact_qq)
    EditText contactQq;
    @BindView(R.id.code_text)
    TextView codeText;
    @BindView(R.id.code_xing)
    TextView codeXing;
    @BindView(R.id.verification_code)
    EditText verificationCode;
    @BindView(R.id.send_code)
    TextView sendCode;
    @BindView(R.id.protocol_text)
    TextView protocolText;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.chakan)
    TextView chakan;
    @BindView(R.id.danpin)
    TextView danpin;
    @BindView(R.id.tongyi_relayout)
    RelativeLayout tongyiRelayout;

    /**
     * Becomes true in getDetail when any field has ename "account" and is not reset in the shown
     * code. It controls the account card and whether submit merges the account and password
     * fields.
     */
    private boolean isAccount = false;
    /**
     * True while the fourth account source is checked. The signingYes click handler reads it to
     * block choosing "yes" for the contract.
     */
    private boolean isSignYes;
    /**
     * Result of the range checks in the current submit. Reset to true before the loop and set
     * false on the first field that fails.
     */
    private boolean isComment;
    /**
     * Options for the listing validity in days. initView fills it with "1" to "14", the popup
     * adapter lists it, and its last entry is the default.
     */
    private List<String> stringList = new ArrayList<>();
    private int typeId;
    private String aid;
    /**
     * Chosen validity in days as a string, sent on submit. It starts as "14" and changes when a
     * popup row is picked.
     */
    private String day;
    private String type;
    private TextView dialogContent;
    /**
     * Rebuilt by initSelectPopup on every tap of the validity field.
     */
    private PopupWindow typeSelectPopup;
    @BindView(R.id.xing_account_text)
    TextView xingAccountText;
    @BindView(R.id.xing_second)
    TextView xingSecond;
    @BindView(R.id.xing_price_text)
    TextView xingPriceText;
    @BindView(R.id.image_recyclerView)
    RecyclerView imageRecyclerView;
    /**
     * Thumbnail URLs shown in the image grid; the adapter holds this same list. Index i matches
     * index i of secondImageList.
     */
    private List<String> imageList;
    /**
     * Image values that are joined with ';' into imagePath at submit. getImage and onItemClick add
     * and remove at the same index as imageList.
     */
    private List<String> secondImageList;
    private GlideImageAdapter glideImageAdapter;
    @BindView(R.id.tongyi_image)
    ImageView tongyiImage;
    /**
     * Set true once an existing game-account entry is found in the adapter's list. It is not reset
     * in the shown code, so later submits only update entries and never append one.
     */
    private boolean isGame = false;
    private boolean isGamePwd = false;
    /**
     * State of the agreement checkbox. It starts checked, and submit stops with a toast while it
     * is false.
     */
    private boolean isTongYi = true;
    /**
     * Field definitions appended by getDetail. Submit walks them to find the game account and
     * password definitions.
     */
    private List<InformationDetailBean> informationDetailBeanList;
    private InformationDetailAdapter informationDetailAdapter;
    private String topGroup;
    private String secondGroup;
    private String thirdGroup;
    /**
     * Cooldown timer for the send-code button. It is replaced on each successful send and
     * cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Images joined with ';' during submit, or "" when none are uploaded.
     */
    private String imagePath;

    @Override
    protected InformationPresenter createPresenter() {
        return new InformationPresenter(this);
    }

    /**
     * Starts from the application context rather than an Activity. Android then needs
     * FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
     */
    public static void startActivity(int typeId, String aid, String topGroup, String secondGroup, String thirdGroup) {
        Intent intent = new Intent(BaseApplication.getInstance(), InformationActivity.class);
        intent.putExtra("typeId", typeId);
        intent.putExtra("aid", aid);
        intent.putExtra("topGroup", topGroup);
        intent.putExtra("secondGroup", secondGroup);
        intent.putExtra("thirdGroup", thirdGroup);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_information);
        setStatusTextDark();
        // i runs from 1 to 14, so the list is "1".."14". The day default and the label below take
        // the last entry, giving "14" and "14天".
        for (int i = 1; i < 15; i++) {
            stringList.add(i + "");
        }

        title.setText("填写信息");
        day = stringList.get(stringList.size() - 1);
        valid.setText(stringList.get(stringList.size() - 1) + "天");

        Intent intent = getIntent();
        // A missing typeId extra becomes 0, and that value is then used for the field request.
        typeId = intent.getIntExtra("typeId", 0);
        aid = intent.getStringExtra("aid");
        topGroup = intent.getStringExtra("topGroup");
        secondGroup = intent.getStringExtra("secondGroup");
        thirdGroup = intent.getStringExtra("thirdGroup");

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(price.getWindowToken(), 0); //强制隐藏键盘

        imageList = new ArrayList<>();
        secondImageList = new ArrayList<>();
        // The adapter gets imageList itself, so getImage and onItemClick only change the list and
        // call notifyDataSetChanged.
        glideImageAdapter = new GlideImageAdapter(imageList, this, this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        imageRecyclerView.setLayoutManager(layoutManager);

        // selcetMax is a field initializer, so it is already 9 here; the same limit gates
        // onAddPicClick and sizes the gallery picker.
        glideImageAdapter.setSelectMax(selcetMax);
        imageRecyclerView.setAdapter(glideImageAdapter);
        // Turning off nested scrolling lets the grid's touch scrolling go to the enclosing scroll
        // view instead of being handled by the list. The same is done for the field list below.
        imageRecyclerView.setNestedScrollingEnabled(false);

        // Requests the field definitions for this typeId; getDetail is where such a list is
        // applied to the form.
        mPresenter.getInformationDetail(typeId);


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        informationDetailBeanList = new ArrayList<>();
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter shares informationDetailBeanList, so getDetail appends to it and then
        // notifies.
        informationDetailAdapter = new InformationDetailAdapter(this, informationDetailBeanList);
        recyclerView.setAdapter(informationDetailAdapter);
        // The argument order here is topGroup, secondGroup, aid, thirdGroup, which differs from
        // the order of the extras.
        mPresenter.informationFirst(topGroup, secondGroup, aid, thirdGroup);


        hideInputManager(this, price);


    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        // Checking the fourth account source forces the contract choice to "no" and marks it
        // locked through isSignYes.
        accountFourth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                if (isCheck) {
                    isSignYes = true;
                    signingNo.setChecked(true);

                } else {
                    isSignYes = false;
                }
            }
        });

        // A RadioButton is already checked when its click arrives, so while the lock is on this
        // handler undoes the check and restores "no".
        signingYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSignYes) {
                    signingYes.setChecked(false);
                    signingNo.setChecked(true);
                    ToastUtil.showToast("当前账号来源不支持修改此项");
                }
            }
        });

        /**
         * 游戏账号不能输入汉字
         */
        gameAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            // Strips CJK Unified Ideographs (U+4E00 to U+9FFF). Each delete fires this watcher
            // again on the shorter text, and that nested pass rescans from index 0. For example,
            // "a汉字b" loses 汉 in the outer pass and 字 in the nested pass, ending as "ab".
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    for (int i = 0; i < s.length(); i++) {
                        char c = s.charAt(i);
                        if (c >= '\u4E00' && c <= '\u9FFF') {
                            s.delete(i, i + 1);
                        }
                    }
                }
            }
        });
    }

    @Override
    @OnClick({R.id.iv_back, R.id.chakan, R.id.send_code, R.id.submit, R.id.protocol_text, R.id.tongyi_relayout, R.id.valid, R.id.danpin, R.id.image_prompt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.chakan:
                // Opens a centred dialog using the dialog_baopei layout.
                new BaseCenterDialog(this, R.style.dialog, R.layout.dialog_baopei).show();
                break;
            case R.id.send_code:
                // Only requests the code. The cooldown display starts in onSendSuccess.
                mPresenter.sendCode();
                break;
            case R.id.submit:
                // Joins the image values with ';' and drops the trailing separator. For example,
                // ["x","y"] gives "x;y;" and then "x;y"; an empty list gives "".
                StringBuffer buffer = new StringBuffer();
                if (secondImageList != null && secondImageList.size() > 0) {
                    for (String s : secondImageList) {
                        buffer.append(s + ";");
                    }
                    imagePath = buffer.substring(0, buffer.length() - 1);
                } else {
                    imagePath = "";
                }


                // Maps the first checked source to "1" through "4". If none is checked, the field
                // keeps its previous value, which is null until a submit sees a checked button.
                if (accountFirst.isChecked()) {
                    from_type = "1";
                } else if (accountSecond.isChecked()) {
                    from_type = "2";
                } else if (accountThird.isChecked()) {
                    from_type = "3";
                } else if (accountFourth.isChecked()) {
                    from_type = "4";
                }

                // "1" means a contract is signed and "2" means it is not. Like from_type, it stays
                // null until one of the buttons is checked.
                if (signingYes.isChecked()) {
                    signContract = "1";
                } else if (signingNo.isChecked()) {
                    signContract = "2";
                }

                // Holds the values collected by the detail adapter. The account and password
                // entries are updated or appended here before it is turned into JSON.
                List<InformationDetailBean> secondInformationDetailBeanList = informationDetailAdapter.getSecondInformationDetailBeanList();
                // Runs only for forms with an account field. For each game-account or
                // game-password definition it copies the dedicated EditText's text and the
                // definition's metadata (names, ranges, rules, required) into a matching entry, or
                // into a new entry when none exists.
                for (InformationDetailBean bean : informationDetailBeanList) {
                    if (isAccount) {
                        /**
                         * 游戏账号
                         */
                        if (bean.getCname().equals("游戏账号")) {
                            // Matches on cname, so every entry named as a game account in the
                            // adapter's list is overwritten with the same value.
                            for (int i = 0; i < secondInformationDetailBeanList.size(); i++) {
                                if (secondInformationDetailBeanList.get(i).getCname().equals("游戏账号")) {
                                    isGame = true;
                                    secondInformationDetailBeanList.get(i).setValue(gameAccount.getText().toString());
                                    secondInformationDetailBeanList.get(i).setCname(bean.getCname());
                                    secondInformationDetailBeanList.get(i).setEname(bean.getEname());
                                    secondInformationDetailBeanList.get(i).setRanges(bean.getRanges());
                                    secondInformationDetailBeanList.get(i).setRules(bean.getRules());
                                    secondInformationDetailBeanList.get(i).setRequired(bean.getRequired());

                                }
                            }
                            if (!isGame) {
                                InformationDetailBean detailBean = new InformationDetailBean();
                                detailBean.setValue(gameAccount.getText().toString());
                                detailBean.setCname(bean.getCname());
                                detailBean.setEname(bean.getEname());
                                detailBean.setRanges(bean.getRanges());
                                detailBean.setRules(bean.getRules());
                                detailBean.setRequired(bean.getRequired());
                                secondInformationDetailBeanList.add(detailBean);
                            }
                        }

                        /**
                         *密码
                         */
                        if (bean.getCname().equals("游戏密码")) {
                            // Same update-or-append step as for the account, but using the
                            // password field and isGamePwd.
                            for (int i = 0; i < secondInformationDetailBeanList.size(); i++) {
                                if (secondInformationDetailBeanList.get(i).getCname().equals("游戏密码")) {
                                    isGamePwd = true;
                                    secondInformationDetailBeanList.get(i).setValue(gamePassword.getText().toString());
                                    secondInformationDetailBeanList.get(i).setCname(bean.getCname());
                                    secondInformationDetailBeanList.get(i).setEname(bean.getEname());
                                    secondInformationDetailBeanList.get(i).setRanges(bean.getRanges());
                                    secondInformationDetailBeanList.get(i).setRules(bean.getRules());
                                    secondInformationDetailBeanList.get(i).setRequired(bean.getRequired());
                                }
                            }
                            if (!isGamePwd) {
                                InformationDetailBean detailBean = new InformationDetailBean();
                                detailBean.setValue(gamePassword.getText().toString());
                                detailBean.setCname(bean.getCname());
                                detailBean.setEname(bean.getEname());
                                detailBean.setRanges(bean.getRanges());
                                detailBean.setRules(bean.getRules());
                                detailBean.setRequired(bean.getRequired());
                                secondInformationDetailBeanList.add(detailBean);
                            }
                        }
                    }

                }
                // The JSON is built before validation. Any early return below discards it, and the
                // next submit rebuilds it.
                Gson gson = new Gson();
                String json = gson.toJson(secondInformationDetailBeanList);
                // Checks run in this order and stop at the first failure: agreement, account
                // source, price present, price valid, title, phone present, phone length, contact
                // number, contract choice, then the field ranges.
                if (!isTongYi) {
                    ToastUtil.showToast("请仔细阅读用户协议并勾选");
                    return;
                }

                if (from_type == null) {
                    ToastUtil.showToast("请选择账号来源");
                    return;
                }

                if (price.getText().length() <= 0) {
                    ToastUtil.showToast("请输入出售价格");
                    return;
                }

                // This runs only after the empty check above, so parseDouble never gets an empty
                // string. The price must be a number of at least 10.
                try {
                    // For example, "9.5" is rejected as too low, "10" passes, and "abc" or "."
                    // goes to the catch.
                    if (Double.parseDouble(price.getText().toString()) < 10) {
                        ToastUtil.showToast("出售价格不能低于10元");
                        return;
                    }
                } catch (NumberFormatException e) {
                    ToastUtil.showToast("请输入正确的出售价格");
                    return;
                }
                if (commodityTitle.getText().length() <= 0) {
                    ToastUtil.showToast("请输入商品标题");
                    return;
                }
                if (contactPhone.getText().length() <= 0) {
                    ToastUtil.showToast("请输入联系电话");
                    return;
                }
                // Only the length is checked here, so the phone must be exactly 11 characters
                // long.
                if (contactPhone.getText().length() != 11) {
                    ToastUtil.showToast("请输入正确的联系电话");
                    return;
                }
                if (contactQq.getText().length() <= 0) {
                    ToastUtil.showToast("请输入您的QQ号");
                    return;
                }

                if (signContract == null) {
                    ToastUtil.showToast("请选择签署合同");
                    return;
                }

                isComment = true;
                /**
                 * 判断输入的值在区间内
                 */
                for (int i = 0; i < secondInformationDetailBeanList.size(); i++) {
                    // For rules containing "number", the text after the first seven characters is
                    // read as "min-max". For example, a rule "number:1-100" gives "1-100", split
                    // into 1 and 100. A value of 0 then fails as below the minimum, and 150 fails
                    // as above the maximum.
                    if (secondInformationDetailBeanList.get(i).getRules().indexOf("number") != -1) {
                        String substring = secondInformationDetailBeanList.get(i).getRules().substring(7, secondInformationDetailBeanList.get(i).getRules().length()).toString();
                        String[] split = substring.split("-");
                        try {
                            // An empty or null value makes Integer.parseInt throw
                            // NumberFormatException, so it is reported by the catch as an invalid
                            // entry.
                            if (Integer.parseInt(secondInformationDetailBeanList.get(i).getValue()) < Integer.parseInt(split[0])) {
                                ToastUtil.showToast(secondInformationDetailBeanList.get(i).getCname() + "不能小于" + Integer.parseInt(split[0]));
                                isComment = false;
                                break;
                            } else if (Integer.parseInt(secondInformationDetailBeanList.get(i).getValue()) > Integer.parseInt(split[1])) {
                                ToastUtil.showToast(secondInformationDetailBeanList.get(i).getCname() + "不能超过" + Integer.parseInt(split[1]));
                                isComment = false;
                                break;
                            }
                        } catch (NumberFormatException e) {
                            ToastUtil.showToast("请输入正确的" + secondInformationDetailBeanList.get(i).getCname());
                            isComment = false;
                            break;
                        }
                    }
                }

                if (isComment) {
                    // Sends the raw form texts, the chosen day count, the fields JSON, the joined
                    // image values, aid, source and contract. postType goes in twice as a string
                    // and is "0" if getInformationFirst has not run yet.
                    mPresenter.commentInformation(InformationActivity.this, price.getText().toString(), gameAccount.getText().toString(), gamePassword.getText().toString(), commodityTitle.getText().toString(), productDescription.getText().toString(),
                            contactPhone.getText().toString(), contactQq.getText().toString(), "", day, verificationCode.getText().toString(), json, "0", "", "", imagePath, String.valueOf(postType), aid
                            , from_type, signContract, String.valueOf(postType));
                }


                break;
            case R.id.protocol_text:
                // Opens the user agreement URL from HttpConfig in the in-app web page.
                AgentWebActivity.loadUrlXieyi(HttpConfig.USERAGREEMENT);
                break;
            case R.id.tongyi_relayout:
                // Toggles agreement; the tick image is visible exactly when isTongYi is true.
                if (isTongYi) {
                    isTongYi = false;
                    tongyiImage.setVisibility(View.GONE);
                } else {
                    isTongYi = true;
                    tongyiImage.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.valid:
                // Builds a fresh popup sized to the field's current width, then shows it 10 pixels
                // below the field if it is not already showing.
                initSelectPopup(this, valid);
                if (typeSelectPopup == null) {
                    return;
                }
                //判断当前列表是否显示
                if (!typeSelectPopup.isShowing()) {
                    //以下拉方式显示列表
                    typeSelectPopup.showAsDropDown(valid, 0, 10);
                }
                break;
            case R.id.danpin:
                // Shows the JiaoYiDialog.
                new JiaoYiDialog(this, R.style.dialog).show();
                break;
            case R.id.image_prompt:
                // Opens a centred dialog using the dialog_image_prompt layout.
                new BaseCenterDialog(this, R.style.dialog, R.layout.dialog_image_prompt).show();
                break;
        }
    }

    /**
     * Posts "寄售成功" on the "寄售" LiveEventBus channel so observers of that key are told. It then
     * opens the detail screen with 0 and closes this form.
     */
    public void onSuccessConsign() {
        LiveEventBus.get("寄售").post("寄售成功");
        InformationDetailActivity.startActivity(0);
        finish();
    }

    /**
     * Logs the message and shows it as a toast; the form stays as it was.
     */
    public void onError(String error) {
        Log.e("InformationActivity", error);
        ToastUtil.showToast(this, error);
    }

    /**
     * Set by getInformationFirst and sent with the submit. It stays 0 until that result arrives.
     */
    private int postType;

    /**
     * Shows the chosen category with a tappable "re-select" link at the end. The link returns to
     * the category chooser started with "我要卖".
     */
    public void getInformationFirst(InformationFirstBean informationFirstBean) {
        Log.e("InformationActivity", "informationFirstBean" + new Gson().toJson(informationFirstBean));
        postType = informationFirstBean.getData().getPostType();
        String s = "已选商品分类：" + informationFirstBean.getData().getPost_ids().getBanner() + "重选商品分类>>";
        SpannableString spannableString = new SpannableString(s);
        // The span covers the last eight characters of s, which is exactly the trailing label: six
        // characters plus ">>". Changing that label's length means changing the offset.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#2f74ff"));
            }

            @Override
            public void onClick(@NonNull View view) {
                ConsignmentActivity.startActivity("我要卖");
            }
        }, s.length() - 8, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod a ClickableSpan in a TextView gets no tap events.
        bannerTitle.setMovementMethod(LinkMovementMethod.getInstance());
        bannerTitle.setText(spannableString);

    }

    /**
     * Appends to the existing list instead of replacing it, so a second call would duplicate the
     * fields. One "account" field is enough to show the account card and switch the adapter to
     * account mode.
     */
    public void getDetail(List<InformationDetailBean> list) {
        for (InformationDetailBean bean : list) {
            if (bean.getEname().equals("account")) {
                isAccount = true;
            }
        }

        if (isAccount) {
            accountCard.setVisibility(View.VISIBLE);
        } else {
            accountCard.setVisibility(View.GONE);
        }
        informationDetailBeanList.addAll(list);
        informationDetailAdapter.setAccountCard(isAccount);
        informationDetailAdapter.notifyDataSetChanged();

    }

    /**
     * Number of uploaded images. It goes up in getImage, down in onItemClick, and is compared with
     * selcetMax before the picker opens.
     */
    private int imageNum;
    private int selcetMax = 9;

    /**
     * Adds one uploaded image: the thumbnail URL for display and the image value for submit, at
     * the same index in both lists.
     */
    public void getImage(UploadImageBean uploadImageBean) {
        imageNum++;
        imageList.add(uploadImageBean.getData().getTinyUrl());
        secondImageList.add(uploadImageBean.getData().getImage());
        glideImageAdapter.notifyDataSetChanged();
    }

    /**
     * The cast requires the send-code button's background to be a GradientDrawable. Any running
     * timer is cancelled first so only one countdown updates the label.
     */
    public void onSendSuccess() {
        GradientDrawable background = (GradientDrawable) sendCode.getBackground();
        background.setStroke(DisplayUtil.dp2px(1), Color.parseColor("#c0c0c0"));
        sendCode.setTextColor(Color.parseColor("#c0c0c0"));
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // Integer division truncates the seconds. For example, 59,400 ms left shows
                // "59s后重新发送".
                sendCode.setText(l / 1000 + "s后重新发送");
            }

            @Override
            public void onFinish() {
                // When the 60 seconds end, the button gets its blue stroke, text colour and
                // original label back.
                GradientDrawable background = (GradientDrawable) sendCode.getBackground();
                background.setStroke(DisplayUtil.dp2px(1), Color.parseColor("#2f74ff"));
                sendCode.setTextColor(Color.parseColor("#2f74ff"));
                sendCode.setText("发送验证码");
            }
        }.start();
    }

    /**
     * Removes the same position from both image lists so thumbnails and submitted values stay
     * aligned, then lowers the count.
     */
    @Override
    public void onItemClick(int poistion) {
        imageNum--;
        imageList.remove(poistion);
        secondImageList.remove(poistion);
        glideImageAdapter.notifyDataSetChanged();
    }

    private PhotoDialog photoDialog;

    @Override
    public void onAddPicClick() {
        // With 9 images already uploaded, imageNum equals selcetMax and only the toast appears.
        if (imageNum < selcetMax) {
            photoDialog = new PhotoDialog(this, R.style.dialog, this);
            photoDialog.show();
        } else {
            ToastUtil.showToast(this, "上传的图片不能超过九张");
        }

    }

    @Override
    public void photo() {
        // Camera capture returns one photo under request code 909. That result goes through the
        // same upload path in onActivityResult as the gallery.
        photoDialog.dismiss();
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .isCompress(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(909);
    }

    @Override
    public void cream() {
        photoDialog.dismiss();
        // The gallery may return up to the number of free slots. For example, with 4 images
        // uploaded, selcetMax - imageNum allows 5 and at least 1.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(selcetMax - imageNum)
                .minSelectNum(1)
                .isCompress(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(909);
    }

    /**
     * Account source "1" to "4", set on submit from the radio group.
     */
    private String from_type;
    private String signContract;
    private List<LocalMedia> selectList;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request code 909 are handled; cancelled or other requests
        // are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 909:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Each selected item is uploaded on its own. The real path is preferred;
                    // otherwise the plain path is used with its own file name. A missing file name
                    // becomes the current time in milliseconds plus ".jpg".
                    if (selectList != null && selectList.size() > 0) {
                        for (LocalMedia media : selectList) {
                            String fileName = media.getFileName();
                            Log.e("InformationActivity", "fileName--" + fileName);
                            if (fileName == null) {
                                fileName = System.currentTimeMillis() + ".jpg";
                            }
                            Log.e("InformationActivity", media.getRealPath() + "空的");
                            if (media.getRealPath() != null) {
                                mPresenter.newUpload(InformationActivity.this, new File(media.getRealPath()), fileName);
                            } else {
                                mPresenter.newUpload(InformationActivity.this, new File(media.getPath()), new File(media.getPath()).getName());
                            }
                        }
                    }
                    break;
            }
        }

    }

    /**
     * Adapter for the validity popup. It shows each entry of stringList in popup_text_item and
     * reuses rows through ViewHolder tags.
     */
    class SelectAgeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns 0 when stringList is null or empty, so the popup then shows no rows.
            if (stringList != null && stringList.size() > 0) {
                return stringList.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int i) {

            return stringList.get(i);
        }

        @Override
        public long getItemId(int i) {

            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(InformationActivity.this, R.layout.popup_text_item, null);
                holder.tv_name = convertView.findViewById(R.id.content);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String time = stringList.get(position);
            holder.tv_name.setText(time);
            return convertView;
        }

        class ViewHolder {
            TextView tv_name;
        }
    }

    /**
     * Builds a ListView popup of the day options. A tapped row stores the number in day, writes
     * "N天" into the given TextView and closes the popup.
     */
    private void initSelectPopup(Context context, TextView selectTv) {
        ListView listView = new ListView(context);
        listView.setDivider(null);
        listView.setSelector(R.color.transparent);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //设置适配器
        SelectAgeAdapter selectAdapter = new SelectAgeAdapter();
        listView.setAdapter(selectAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                String currentDay = stringList.get(index);
                day = currentDay;
                selectTv.setText(currentDay + "天");
                typeSelectPopup.dismiss();
            }
        });

        // The width is taken from selectTv when the popup is built, so it matches the field's
        // laid-out width. Before layout the width would be 0.
        typeSelectPopup = new PopupWindow(listView, selectTv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //点击外部关闭
        typeSelectPopup.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.information_shape));
        // A background drawable together with a focusable, outside-touchable window lets a touch
        // outside close the popup.
        typeSelectPopup.setFocusable(true);
        typeSelectPopup.setOutsideTouchable(true);
        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typeSelectPopup.dismiss();
            }
        });
    }


    /**
     * Reads the whole file into one array sized by file.length() and returns it as Base64.
     * Base64.DEFAULT inserts line breaks into long output.
     */
    public String encodeBase64File(String path) throws Exception {
        File file = new File(path);
        FileInputStream inputFile = new FileInputStream(file);
        byte[] buffer = new byte[(int) file.length()];
        inputFile.read(buffer);
        inputFile.close();
        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }

    /**
     * inJustDecodeBounds makes BitmapFactory read only the image header without allocating pixels.
     * outMimeType is null when the file cannot be decoded.
     */
    public static String getImgMimeType(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return options.outMimeType;
    }

    /**
     * Cancels the cooldown so no further ticks update sendCode after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
