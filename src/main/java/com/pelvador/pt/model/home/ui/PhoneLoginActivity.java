/*
 * Lets the user request a verification code for a phone number and then log in with it, through
 * two API calls that both send the stored short token, the aid extra and the phone number. A
 * successful code request sets isCodeSend and starts a once-per-second countdown that locks the
 * get-code button. Login is refused until that flag is set. On a login response with user info, it
 * opens ZLQFListActivity with the aid and user id and closes itself. The countdown's Timer and
 * TimerTask are shared fields, recreated on each successful send and cancelled by releaseTimer,
 * including on destroy.
 */
package com.pelvador.pt.model.home.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.transbuy.bean.ZLLoginBean;
import com.pelvador.pt.model.transsale.ui.ZLQFListActivity;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.bean.BaseHttpBean;
import com.pelvador.pt.net.retrofit.ApiCallback;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.StringUtil;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.weight.Spanny;
import com.pelvador.pt.weight.UToolBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 祖龙授权登录界面
 */
public class PhoneLoginActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    UToolBar toolbar;
    @BindView(R.id.edt_admin)
    EditText mEdtAdmin;
    @BindView(R.id.edt_code)
    EditText mEdtCode;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.btn_get_code)
    Button mBtnGetCode;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    private String aid;

    /**
     * Puts the aid into the intent; initView reads it back under the same "aid" key, and both
     * request maps include it unchanged, so a null passed here is put into them as null.
     */
    public static void startActivity(Context context, String aid) {
        Intent intent = new Intent(context, PhoneLoginActivity.class);
        intent.putExtra("aid", aid);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_phone_login);
        setStatusBarImmerse();
        // Read before any click can trigger a request; sendZlAuthCode and zulongLogin both send
        // this value, and the login result forwards it to the next screen.
        aid = getIntent().getStringExtra("aid");
        setHasBar(toolbar);
        toolbar.setTitle("祖龙授权登录");
        toolbar.setTitleSize(18);
        toolbar.setNavigationIcon(R.drawable.hot_tag_back, v -> finish());
        // Builds the agreement notice: grey lead-in text followed by a blue, non-underlined link
        // that opens the agreement page through AgentWebActivity.loadUrlAddToken.
        Spanny spanny = new Spanny();
        spanny.append("登录即表示同意", new ForegroundColorSpan(Color.parseColor("#666666")))
                .append("《用户协议》", new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        AgentWebActivity.loadUrlAddToken("http://www.sampleapp.example/zl/index.html#/help2");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#2f74ff"));
                        ds.setUnderlineText(false);
                    }
                });
        // Without LinkMovementMethod the ClickableSpan would still be drawn but would not respond
        // to taps.
        tv_tag.setMovementMethod(LinkMovementMethod.getInstance());
        tv_tag.setText(spanny);
    }

    @Override
    protected void setListener() {
        // Both buttons are routed to onClick below; passing this compiles only because the
        // activity is a View.OnClickListener.
        mBtnGetCode.setOnClickListener(this);
        mBtnLogin.setOnClickListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // An empty field and a badly formatted number get separate toasts; only a number that
            // passes StringUtil.validatePhoneNumber is sent.
            case R.id.btn_get_code: {
                String trim = mEdtAdmin.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    Toast.makeText(PhoneLoginActivity.this, "手机号不能为空！", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!StringUtil.validatePhoneNumber(mEdtAdmin.getText().toString().trim())) {
                    Toast.makeText(PhoneLoginActivity.this, "请输入正确的手机号！", Toast.LENGTH_LONG).show();
                    return;
                }
                sendZlAuthCode(trim);
                break;
            }
            case R.id.btn_login: {
                // Checks run in this order: a code must have been sent successfully in this
                // activity instance, then the code field must be non-empty, then the phone must be
                // non-empty and valid. The phone is read again from the field rather than
                // remembered from the code request.
                if (!isCodeSend) {
                    Toast.makeText(PhoneLoginActivity.this, "请先获取验证码！", Toast.LENGTH_LONG).show();
                    return;
                }
                String code = mEdtCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(PhoneLoginActivity.this, "请输入验证码！", Toast.LENGTH_LONG).show();
                    return;
                }
                String trim = mEdtAdmin.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    Toast.makeText(PhoneLoginActivity.this, "手机号不能为空！", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!StringUtil.validatePhoneNumber(mEdtAdmin.getText().toString().trim())) {
                    Toast.makeText(PhoneLoginActivity.this, "请输入正确的手机号！", Toast.LENGTH_LONG).show();
                    return;
                }
                zulongLogin(trim, code);
                break;
            }
        }
    }

    private void sendZlAuthCode(String phone) {
        // The short token comes from shared preferences and defaults to an empty string when
        // absent; zulongLogin repeats the same lookup.
        String short_token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", short_token);
        map.put("aid", aid);
        map.put("phone", phone);
        map.put("fromType", "sampleapp");
        map.put("isApp", true);
        // The request runs on the IO scheduler and results arrive on the main thread, so the
        // callbacks can touch views directly.
        Api.getApiService().sendZlAuthCode(map)
                //run in io thread
                .subscribeOn(Schedulers.io())
                //deliver result to main thread
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseHttpBean>() {
                    @Override
                    public void onSuccess(BaseHttpBean bean) {
                        // isAlive keeps a late response from touching a finished activity; a null
                        // bean or a non-200 code leaves the countdown state untouched.
                        if (isAlive()) {
                            if (bean != null) {
                                if (bean.getCode() == 200) {
                                    ToastUtil.showToast("验证码已成功发送，请注意查收！");
                                    isCodeSend = true;
                                    // Countdown start value. The task runs at once and then every
                                    // second; each tick shows num and then decrements it, so the
                                    // button shows 59 down to 1, and the tick about 59 seconds
                                    // after the start finds 0 and re-enables it.
                                    num = 59;
                                    // Cancels any countdown left from an earlier send. A cancelled
                                    // Timer or TimerTask cannot be scheduled again, so both are
                                    // created fresh below.
                                    releaseTimer();
                                    if (sTimer == null) {
                                        sTimer = new Timer();
                                    }
                                    if (sTimerTask == null) {
                                        sTimerTask = new TimerTask() {
                                            @Override
                                            public void run() {
                                                // TimerTask.run executes on the Timer's background
                                                // thread, so the view updates and the change to num
                                                // are posted to the UI thread.
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (num <= 0) {
                                                            mBtnGetCode.setText("获取验证码");
                                                            mBtnGetCode.setTextColor(Color.parseColor("#292929"));
                                                            mBtnGetCode.setEnabled(true);
                                                            // Ends the timer from inside its own tick once the
                                                            // count is over, nulling the fields so the next send
                                                            // builds a new Timer and TimerTask.
                                                            releaseTimer();
                                                        } else {
                                                            mBtnGetCode.setEnabled(false);
                                                            mBtnGetCode.setText(num + " s后重发");
                                                            mBtnGetCode.setTextColor(Color.parseColor("#c2c2c2"));
                                                            num--;
                                                        }
                                                    }
                                                });
                                            }
                                        };
                                    }
                                    sTimer.schedule(sTimerTask, 0, 1000);
                                    // Disables the button at once instead of waiting for the first
                                    // posted tick to do it.
                                    mBtnGetCode.setEnabled(false);
                                } else {
                                    ToastUtil.showToast(bean.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Sends the same fields as sendZlAuthCode plus authCode, but subscribes with
     * ApiCallbackWithProgress instead of ApiCallback.
     */
    private void zulongLogin(String phone, String code) {
        String short_token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", short_token);
        map.put("aid", aid);
        map.put("phone", phone);
        map.put("authCode", code);
        map.put("fromType", "sampleapp");
        map.put("isApp", true);
        Api.getApiService().zulongLogin(map)
                //run in io thread
                .subscribeOn(Schedulers.io())
                //deliver result to main thread
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<ZLLoginBean>() {
                    @Override
                    public void onSuccess(ZLLoginBean bean) {
                        // Navigation needs a 200 code, non-null data and non-null user info; a 200
                        // response missing either leaves the user here with no message.
                        if (isAlive() && bean != null) {
                            if (bean.getCode() == 200) {
                                ZLLoginBean.DataBean data = bean.getData();
                                if (data != null) {
                                    ZLLoginBean.DataBean.ZuLongUserInfoBean zuLongUserInfo = data.getZuLongUserInfo();
                                    if (zuLongUserInfo != null) {
                                        long userid = zuLongUserInfo.getUserid();
                                        // Both values are passed as strings; aid + "" turns a null
                                        // aid into the text "null".
                                        ZLQFListActivity.startActivity(aid + "", userid + "");
                                        finish();
                                    }
                                }
                            } else {
                                ToastUtil.showToast(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Set only by a successful code request and never cleared, so it stays true for the rest of
     * this activity's life, even after the countdown ends.
     */
    private boolean isCodeSend;
    /**
     * Seconds left in the countdown. It is written only on the main thread, in onSuccess and in
     * the posted tick.
     */
    public int num;
    public Timer sTimer;
    public TimerTask sTimerTask;

    /**
     * Cancels and drops both timer objects. The null checks let it run when nothing is scheduled,
     * which happens on destroy when no code was ever sent.
     */
    public void releaseTimer() {
        if (sTimerTask != null) {
            sTimerTask.cancel();
        }
        if (sTimer != null) {
            sTimer.cancel();
        }
        sTimerTask = null;
        sTimer = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that no further tick is posted to this destroyed activity's
        // views.
        releaseTimer();
    }
}
