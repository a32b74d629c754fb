/*
 * Password login screen: it checks the phone and password fields, DES-encrypts both and posts them
 * to the login API through an RxJava chain that runs the call on the io scheduler and handles the
 * result on the main thread. A response with code 0 saves the token and a new-user flag, then
 * opens the main screen and closes this one. initView sets the layout, setListener routes clicks
 * to onClick (which switches on the view id), and the eye icon toggles the password field between
 * masked and plain text.
 */
package com.pelvador.pt.model.login;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.home.ui.MainActivity;
import com.pelvador.pt.model.personcenter.fragment.bean.ResultInfo;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.DESUtil;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.StringUtil;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.TokenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class PwdQQLoginActivity extends BaseActivity {

    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_forget_pwd)
    TextView mTvForgetPwd;
    @BindView(R.id.tv_to_register)
    TextView mTvToRegister;
    @BindView(R.id.tv_user_argment)
    TextView tvUserArgment;
    @BindView(R.id.tv_user_rule)
    TextView tvUserRule;
    @BindView(R.id.iv_agreement)
    ImageView iv_agreement;
    @BindView(R.id.edt_admin)
    EditText mEdtAdmin;
    @BindView(R.id.edt_pwd)
    EditText mEdtPwd;
    @BindView(R.id.iv_pass)
    ImageView ivPass;


    private boolean isAgreement = false;

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pwd_login);
        setStatusTextDark();

    }


    @Override
    protected void setListener() {
        mBtnLogin.setOnClickListener(this);
        mTvForgetPwd.setOnClickListener(this);
        mTvToRegister.setOnClickListener(this);
        tvUserArgment.setOnClickListener(this);
        tvUserRule.setOnClickListener(this);
        iv_agreement.setOnClickListener(this);
        // Only an input type exactly equal to plain TYPE_CLASS_TEXT counts as "shown". Any other
        // type, including whatever the layout starts with, is switched to plain text on the first
        // tap.
        ivPass.setOnClickListener(view -> {
            // Read before setInputType runs, so the restore below can put the cursor back where
            // the user left it.
            int pos = mEdtPwd.getSelectionEnd();
            if (mEdtPwd.getInputType() == InputType.TYPE_CLASS_TEXT) {
                ivPass.setImageResource(R.drawable.iv_diss_pass);
                mEdtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                ivPass.setImageResource(R.drawable.iv_show_pass);
                mEdtPwd.setInputType(InputType.TYPE_CLASS_TEXT);
            }

            // 将光标设置于原来的位置
            mEdtPwd.setSelection(pos);
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_login:
                // Both values are trimmed first, so input made only of spaces is treated as empty.
                if (TextUtils.isEmpty(mEdtAdmin.getText().toString().trim()) || TextUtils.isEmpty(mEdtPwd.getText().toString().trim())) {
                    Toast.makeText(this, "手机号或密码不能为空！", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!StringUtil.validatePhoneNumber(mEdtAdmin.getText().toString().trim())) {
                    Toast.makeText(this, "请输入正确的手机号！", Toast.LENGTH_LONG).show();
                    return;
                }
                // Only emoji and Chinese characters are rejected here. Unlike the reset screen, no
                // length range is checked.
                if (StringUtil.containsEmoji(mEdtPwd.getText().toString().trim()) || StringUtil.containChinese(mEdtPwd.getText().toString().trim())) {
                    Toast.makeText(this, "输入的密码格式有误，请检查！", Toast.LENGTH_LONG).show();
                    return;
                }


                // The trimmed phone and password are each encrypted separately with DESUtil.
                // passwordLogin sends these ciphertexts, not the plain text.
                passwordLogin(DESUtil.encrypt(mEdtAdmin.getText().toString().trim()),DESUtil.encrypt(mEdtPwd.getText().toString().trim()));
                break;
            case R.id.tv_forget_pwd:
                startActivitySlide(ResetPwdActivity.class);
                break;

            case R.id.tv_user_argment:
                AgentWebActivity.loadUrlNoToken("http://www.portal.example/app/index.html#/privacy");
                break;
            case R.id.tv_user_rule:
                AgentWebActivity.loadUrlNoToken("http://mp.partner.example/#/socialPrivacy");
                break;


        }
        // Reached by every id that does not return early, including ids with no case above. Clicks
        // that fail validation skip the slide animation.
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the form map with the fixed method, website and fromType keys. The progress callback
     * is bound to this activity.
     */
    public void passwordLogin(String phone, String passwd) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("method", "appLogin");
        map.put("phone", phone);
        map.put("password", passwd);
        map.put("website", "demoshopapp");
        map.put("fromType", "demoshop");
        Api.getApiService().passwordLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<ResultInfo>(PwdQQLoginActivity.this) {
                    @Override
                    public void onSuccess(ResultInfo res) {
                        // A null result and an activity whose isAlive() is false both fall through
                        // to the same generic toast. Only code 0 is treated as a successful login.
                        if (PwdQQLoginActivity.this.isAlive() && res != null) {
                            if (res.getCode() == 0) {
                                onLoginSuccess(res);
                            } else {
                                ToastUtil.showToast("服务器异常，请稍后重试！");
                            }
                        } else {
                            ToastUtil.showToast("服务器异常，请稍后重试！");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Concatenating with "" gives a String even when msg is null; it prints as
                        // "null".
                        ToastUtil.showToast("" + msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Hides the loading indicator and saves the token before MainActivity starts. finish() then
     * removes the login screen from the back stack. info.getData() must be non-null here.
     */
    public void onLoginSuccess(ResultInfo info) {
        showLoading(false);

        TokenUtils.saveToken(info);
        String newUserFlag = info.getData().getNewUserFlag();

        // A null or empty flag is stored as "-1". Any other value is DES-decrypted before being
        // saved under the same prefs name and key.
        if (TextUtils.isEmpty(newUserFlag)) {
            SpUtils.put(this, "com.xunbao.txzlink_prefs", "newUserFlag", "-1");
        } else {
            SpUtils.put(this, "com.xunbao.txzlink_prefs", "newUserFlag", DESUtil.decrypt(newUserFlag));
        }


        startActivitySlide(MainActivity.class);
        finish();
    }

    public void onError(String message) {
        showLoading(false);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }




}
