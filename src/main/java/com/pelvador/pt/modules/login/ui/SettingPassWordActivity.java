/*
 * Lets a user set a new password for the phone number passed in under INTENT_KEY. Two text
 * watchers keep isCommit true only while both fields hold 8 to 16 characters, and they swap the
 * confirm button's background to match. A confirm tap needs isCommit and identical field texts
 * before requestData sends the encrypted phone and passwords. A response code of 0 stores the
 * returned token, opens the index page in AgentWebActivity and closes this screen; any other
 * outcome shows a toast.
 */
package com.pelvador.pt.modules.login.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvador.pt.AgentWebActivity;
import com.pelvador.pt.R;
import com.pelvador.pt.base.BasePresenter;
import com.pelvador.pt.base.config.HttpConfig;
import com.pelvador.pt.base.other.MvpActivity;
import com.pelvador.pt.core.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.core.retrofit.ApiClient;
import com.pelvador.pt.core.retrofit.ApiService;
import com.pelvador.pt.model.personcenter.fragment.bean.ResultInfo;
import com.pelvador.pt.utils.DESUtil;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.TokenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 设置密码界面
 */
public class SettingPassWordActivity extends MvpActivity {
    /**
     * Callers must put the phone number under this key; initView reads it into mPhone, which
     * requestData encrypts and sends.
     */
    public static String INTENT_KEY = "intent_key";

    @BindView(R.id.iv_back_icon)
    ImageView ivBackIcon;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.edt_pwd_set)
    EditText edtPwdSet;
    @BindView(R.id.et_pass2)
    EditText et_pass2;
    @BindView(R.id.ll_set_pwd)
    LinearLayout llSetPwd;

    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * True only while both password fields are 8 to 16 characters long, as last computed by either
     * text watcher; the confirm click does nothing while it is false.
     */
    private boolean isCommit;

    private String mPhone;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the network request is issued directly from requestData.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_pass_word);
        setStatusTextColorBlack();
        // Read once when the view is set up; if the extra is absent, getStringExtra leaves mPhone
        // null.
        mPhone = getIntent().getStringExtra(INTENT_KEY);
    }

    @Override
    protected void setListener() {
        // Runs after each change in the first field and checks its new text against the second
        // field's current text, so editing either field recomputes the state from both.
        edtPwdSet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && !"".equals(s.toString())) {
                    // Both lengths must fall in 8..16 inclusive and are measured on the raw text.
                    // For example, 8 and 10 characters enable the button, while 7 and 10, or 8 and
                    // 17, disable it.
                    if (et_pass2.getText().toString() != null && et_pass2.getText().toString().length() >= 8 &&et_pass2.getText().toString().length() <= 16 &&
                            s.toString().length() >= 8 && s.toString().length() <= 16) {
                        isCommit = true;
                        btnConfirm.setBackground(getResources().getDrawable(R.drawable.bnt_enter_normal));
                    } else {
                        isCommit = false;
                        btnConfirm.setBackground(getResources().getDrawable(R.drawable.bnt_login_pressed));
                    }
                }else {
                    // An empty field always disables the button, whatever the other field holds.
                    isCommit = false;
                    btnConfirm.setBackground(getResources().getDrawable(R.drawable.bnt_login_pressed));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same check as the first watcher with the two fields' roles swapped, so isCommit stays
        // current whichever field is edited.
        et_pass2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && !"".equals(s.toString())) {
                    if (edtPwdSet.getText().toString() != null && edtPwdSet.getText().toString().length() >= 8 && edtPwdSet.getText().toString().length() <= 16&&
                            s.toString().length() >= 8 && s.toString().length() <= 16) {
                        isCommit = true;
                        btnConfirm.setBackground(getResources().getDrawable(R.drawable.bnt_enter_normal));
                    } else {
                        isCommit = false;
                        btnConfirm.setBackground(getResources().getDrawable(R.drawable.bnt_login_pressed));
                    }
                }else {
                    isCommit = false;
                    btnConfirm.setBackground(getResources().getDrawable(R.drawable.bnt_login_pressed));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void requestData() {
        // Leading and trailing spaces are removed only here; the watchers and the match check on
        // confirm work on the raw text.
        String pass = edtPwdSet.getText().toString().trim();
        String pass2 = et_pass2.getText().toString().trim();

        // Phone, both passwords and the type are each encrypted through DESUtil.encrypt. checkCode
        // is sent empty, and website and fromType go as plain text.
        HashMap<String, Object> codemap = new HashMap<>();
        codemap.put("phone",  DESUtil.encrypt(mPhone) );//手机号
        codemap.put("password",  DESUtil.encrypt(pass));//密码密文
        codemap.put("confirmPwd", DESUtil.encrypt(pass2));//密码密文
        codemap.put("type", DESUtil.encrypt("1"));
        codemap.put("checkCode", ""  );

        codemap.put("website", "tanxinzhuapp");
        codemap.put("fromType","tanxinzhu");

        // The call runs on the IO scheduler and its callbacks on the main thread, so onSuccess and
        // onFailure can show toasts and call finish.
        ApiClient.retrofit().create(ApiService.class)
                .setNewPassword(codemap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallbackWithProgress<ResultInfo>(this, true) {

                    @Override
                    public void onSuccess(ResultInfo resultInfo) {
                        // Code 0 is success. Any other code shows the server's message, or a fixed
                        // error text when the message is null.
                        if (resultInfo.getCode() == 0) {
                            // Stores the token from the response before loading the index URL and
                            // closing this screen.
                            TokenUtils.saveToken(resultInfo);// 保存token对象
                            AgentWebActivity.loadUrl(HttpConfig.INDEX_URL);
                            finish();
                        } else {
                            if (resultInfo.getMessage() != null) {
                                ToastUtil.showToast(resultInfo.getMessage());
                            } else {
                                ToastUtil.showToast("接口异常");
                            }
                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        // Failures show the given message, falling back to the fixed error text
                        // when it is null.
                        if (msg != null) {
                            ToastUtil.showToast(msg);
                        } else {
                            ToastUtil.showToast("接口异常");
                        }
                    }

                    @Override
                    public void onFinish() {


                    }
                });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @OnClick({R.id.iv_back_icon, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_icon:
                finish();
                break;

            case R.id.btn_confirm:

                // Taps while isCommit is false are ignored and show no message.
                if (isCommit) {
                    // The two raw texts must be equal; a mismatch shows a toast and sends nothing.
                    if(et_pass2.getText().toString().equals(edtPwdSet.getText().toString())){
                        requestData();
                    }else{
                        ToastUtil.showToast("两次密码输入的不一致");
                    }

                }

                break;
        }
    }
}
