/*
 * Password reset screen with two steps. First, a phone number gets an SMS code; a successful
 * request starts a Timer that counts down on the get-code button once per second and keeps it
 * disabled. Second, the new password is submitted with the code. Every value sent, including the
 * fixed type "2", is DES-encrypted first. The countdown state (sTimer, sTimerTask, num) is shared
 * by onGetCodeSuccess, releaseTimer, onSetPasswordSuccess and onDestroy, and isCodeSend blocks the
 * reset step until a code request has succeeded.
 */
package com.pelvador.pt.model.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.personcenter.fragment.bean.ResultInfo;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.DESUtil;
import com.pelvador.pt.utils.StringUtil;
import com.pelvador.pt.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class ResetPwdActivity extends BaseActivity {


    /**
     * Set true only in onGetCodeSuccess and never set back to false, so it stays true after the
     * countdown ends.
     */
    private boolean  isCodeSend;
    @BindView(R.id.edt_phone_num)
    EditText mEdtPhoneNum;
    @BindView(R.id.edt_phone_code)
    EditText mEdtPhoneCode;
    @BindView(R.id.btn_get_code)
    Button mBtnGetCode;
    @BindView(R.id.edt_pwd)
    EditText mEdtPwd;
    @BindView(R.id.btn_reset)
    Button mBtnReset;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    public static AlertDialog sDialog;

    /**
     * Created lazily in onGetCodeSuccess and set back to null by releaseTimer. A cancelled
     * java.util.Timer cannot schedule again, so a fresh one is needed each time.
     */
    public Timer sTimer;
    public TimerTask sTimerTask;
    /**
     * Seconds still shown on the button. It is read and decremented only inside the runnable
     * posted to the UI thread.
     */
    public int num;
    public static final int PHONE_PERMISSION_REQUEST = 1;

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // Changes only the get-code button's colours: red at exactly 11 characters, grey
        // otherwise. The button's enabled state is not touched, and the number's content is
        // checked only when the button is clicked.
        mEdtPhoneNum.addTextChangedListener(new TextWatcher() {
            CharSequence sequence;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the reference passed in, and afterTextChanged reads the length from this
                // stored sequence.
                sequence = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (sequence.length() == 11) {
                    mBtnGetCode.setBackground(getResources().getDrawable(R.drawable.shape_rect_white_radius_20_stroke_ef4454));
                    mBtnGetCode.setTextColor(getResources().getColor(R.color.color_ef4454));
                } else {
                    mBtnGetCode.setBackground(getResources().getDrawable(R.drawable.shape_rect_white_radius_20_stroke_c2c2c2));
                    mBtnGetCode.setTextColor(getResources().getColor(R.color.color_c2c2c2));
                }
            }
        });

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_reset_pwd);
        setStatusTextDark();

    }


    @Override
    protected void setListener() {
        mBtnGetCode.setOnClickListener(this);
        mBtnReset.setOnClickListener(this);
        rl_back.setOnClickListener(this);


    }

    @Override
    protected void onStart() {
        super.onStart();
        if (sDialog != null && sDialog.isShowing()) {
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_get_code:
                if (TextUtils.isEmpty(mEdtPhoneNum.getText().toString().trim())) {
                    Toast.makeText(this, "手机号不能为空！", Toast.LENGTH_LONG).show();
                    return;
                }

                if (!StringUtil.validatePhoneNumber(mEdtPhoneNum.getText().toString().trim())) {
                    Toast.makeText(this, "请输入正确的手机号！", Toast.LENGTH_LONG).show();
                    return;
                }
                // The button is disabled right away to block repeat requests. Every failure path
                // in getCode enables it again, and a success leaves it to the countdown.
                getCode(DESUtil.encrypt(mEdtPhoneNum.getText().toString().trim()),DESUtil.encrypt("2"));
                mBtnGetCode.setEnabled(false);
                break;

            case R.id.btn_reset:
                // A reset is refused until a code request has succeeded at least once on this
                // screen.
                if(!isCodeSend){

                    Toast.makeText(this, "请先获取验证码！", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(mEdtPwd.getText().toString().trim()) || StringUtil.containsEmoji(mEdtPwd.getText().toString().trim()) || StringUtil.containChinese(mEdtPwd.getText().toString().trim())
                        || TextUtils.isEmpty(mEdtPhoneCode.getText().toString().trim()) ) {
                    Toast.makeText(this, "输入的验证码或密码格式有误，请检查！", Toast.LENGTH_LONG).show();
                    return;
                }


                // The trimmed length must be 8 to 16 inclusive. For example, 7 characters are
                // rejected and 16 are accepted.
                if ( mEdtPwd.getText().toString().trim().length()<8 ||  mEdtPwd.getText().toString().trim().length()>16  ) {
                    Toast.makeText(this, "密码为8到16位的数字、字符组合(不能为纯数字)!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The phone number is read again from its field at submit time. The type "2"
                // matches the one sent with getCode.
                setPassword(DESUtil.encrypt(mEdtPhoneNum.getText().toString().trim()), DESUtil.encrypt(mEdtPwd.getText().toString().trim()),DESUtil.encrypt("2"),DESUtil.encrypt(mEdtPhoneCode.getText().toString().trim()));
                break;
            case R.id.rl_back:
               finish();

                break;
        }


    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer thread from posting countdown updates after the activity is gone.
        releaseTimer();
    }


    /******************************服务端接口请求******************************/

    /**
     * 获取验证码
     */
    public void getCode(String phone, String type) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("method", "getCode");
        map.put("phone", phone);
        map.put("type", type);
        map.put("website", "demoshopapp");
        map.put("fromType", "demoshop");
        // The error branches re-enable the button that onClick disabled, so the user can try
        // again.
        Api.getApiService().getCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<ResultInfo>(ResetPwdActivity.this) {
                    @Override
                    public void onSuccess(ResultInfo res) {
                        if (ResetPwdActivity.this.isAlive() && res != null) {
                            if (res.getCode() == 0) {
                                onGetCodeSuccess(res);
                            } else {
                                mBtnGetCode.setEnabled(true);
                                ToastUtil.showToast("服务器异常，请稍后重试！");
                            }
                        } else {
                            mBtnGetCode.setEnabled(true);
                            ToastUtil.showToast("服务器异常，请稍后重试！");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        mBtnGetCode.setEnabled(true);
                        ToastUtil.showToast("" + msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });

    }

    /**
     * Starts a countdown from num = 59. The task runs with no delay and then every 1000 ms. Ticks
     * show 59 down to 1 (num ends at 0 after the 59th), and the 60th tick restores the button and
     * releases the timer, about 59 seconds after the first tick.
     */
    public void onGetCodeSuccess(ResultInfo info) {

        Toast.makeText(this, "验证码已成功发送，请注意查收！", Toast.LENGTH_LONG).show();
        isCodeSend = true;
        num = 59;
        if (sTimer == null) {
            sTimer = new Timer();
        }

        if (sTimerTask == null) {
            sTimerTask = new TimerTask() {

                @Override
                public void run() {
                    // Timer tasks run on the Timer's background thread, so every view update and
                    // every change to num is posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (num <= 0) {
                                mBtnGetCode.setBackground(getResources().getDrawable(R.drawable.shape_rect_white_radius_20_stroke_c2c2c2));
                                mBtnGetCode.setText("获取验证码");
                                mBtnGetCode.setTextColor(getResources().getColor(R.color.color_c2c2c2));
                                mBtnGetCode.setEnabled(true);
                                // Cancels and clears both objects from inside the running task, so
                                // the next successful code request builds a new Timer and
                                // TimerTask.
                                releaseTimer();
                            } else {
                                mBtnGetCode.setEnabled(false);
                                mBtnGetCode.setBackground(getResources().getDrawable(R.drawable.shape_rect_white_radius_20_stroke_ef4454));
                                mBtnGetCode.setText(num + " s后重发");
                                mBtnGetCode.setTextColor(getResources().getColor(R.color.color_ef4454));
                                num--;
                            }
                        }
                    });
                }
            };
        }
        // Scheduled right after the null checks. This path runs only from a successful code
        // response, and the button stays disabled while the countdown is running.
        sTimer.schedule(sTimerTask, 0, 1000);
        mBtnGetCode.setEnabled(false);

    }

    /**
     * 忘记密码
     */
    public void setPassword(String phone, String passwd,String type,String checkCode) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("method", "setPasswd");
        map.put("phone", phone);
        map.put("password", passwd);
        map.put("type", type);
        map.put("checkCode", checkCode);
        map.put("website", "demoshopapp");
        map.put("fromType", "demoshop");
        Api.getApiService().setPassword(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<ResultInfo>(ResetPwdActivity.this) {
                    @Override
                    public void onSuccess(ResultInfo res) {
                        if (ResetPwdActivity.this.isAlive() && res != null) {
                            if (res.getCode() == 0) {
                                onSetPasswordSuccess(res);
                            } else {
                                ToastUtil.showToast("服务器异常，请稍后重试！");
                            }
                        } else {
                            ToastUtil.showToast("服务器异常，请稍后重试！");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.showToast("" + msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    public void onSetPasswordSuccess(ResultInfo info) {

        Toast.makeText(this, "密码设置成功！", Toast.LENGTH_LONG).show();
        // the countdown may already have released the timer
        if (sTimerTask != null) {
            sTimerTask.cancel();
        }
        if (sTimer != null) {
            sTimer.cancel();
        }
        // Puts the button back to its idle grey look before the screen closes. onDestroy then
        // calls releaseTimer, which cancels again and clears the references.
        mBtnGetCode.setBackground(getResources().getDrawable(R.drawable.shape_rect_white_radius_20_stroke_c2c2c2));
        mBtnGetCode.setText("获取验证码");
        mBtnGetCode.setTextColor(getResources().getColor(R.color.color_c2c2c2));
        finish();

    }

    /**
     * Cancels whichever of the task and timer exist, then sets both to null. A later call with
     * both null does nothing.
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

}
