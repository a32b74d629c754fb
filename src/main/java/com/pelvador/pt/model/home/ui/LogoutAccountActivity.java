/*
 * Screen where the user asks for their account to be deleted. Tapping the checkbox image flips
 * isAgreement and swaps its picture. The delete button sends the request only while that flag is
 * true. Tapping the agreement text opens a web page instead. The request carries the stored token
 * and two fixed type fields. RxSchedulers.io2Main runs it and ApiCallbackWithProgress, bound to
 * this activity, handles the result. The four view fields are filled through the ButterKnife
 * binding class.
 */
package com.pelvador.pt.model.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.RxSchedulers;
import com.pelvador.pt.net.bean.BaseHttpBean;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.TokenUtils;

import java.util.HashMap;
import java.util.Map;

public class LogoutAccountActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView title_back;
    @BindView(R.id.iv_agreement)
    ImageView iv_agreement;
    @BindView(R.id.tv_real_logout)
    TextView tv_real_logout;
    @BindView(R.id.tv_user_argment)
    TextView tv_user_argment;
    /**
     * Starts false, so on each new instance the user must tap iv_agreement before tv_real_logout
     * does anything.
     */
    private boolean isAgreement = false;

    /**
     * Launches with no extras, so no state is passed in and the agreement always starts unchecked.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This layout must contain the four ids the view fields are bound to.
        setContentView(R.layout.activity_logout_account);
        setStatusTextColorBlack();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void setListener() {
        // Each of the four clicks lands in this activity's onClick, so any new clickable view also
        // needs a case in that switch.
        title_back.setOnClickListener(this);
        iv_agreement.setOnClickListener(this);
        tv_real_logout.setOnClickListener(this);
        tv_user_argment.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id; a click from any id without a case is ignored.
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_agreement:
                // The flag and the image are flipped together, so the picture always matches the
                // state that tv_real_logout checks.
                isAgreement = !isAgreement;
                if (isAgreement) {
                    iv_agreement.setImageDrawable(getResources().getDrawable(R.drawable.login_yes));
                } else {
                    iv_agreement.setImageDrawable(getResources().getDrawable(R.drawable.login_no));
                }
                break;
            case R.id.tv_real_logout:
                // Without the tick the method returns after the toast, and logoutAccount is never
                // called.
                if (!isAgreement) {
                    //先查看用户协议
                    ToastUtil.showToast("请阅读并勾选用户注销协议");
                    return;
                }

                logoutAccount();
                break;
            case R.id.tv_user_argment:
                // Opening the agreement does not tick the box; the user must still tap
                // iv_agreement afterwards.
                String tempUrl = "http://www.app.example/web/index.html#/accountDestroy";
                AgentWebActivity.loadUrlAddToken(tempUrl);
                break;
        }
    }

    /**
     * 注销当前账号接口调用
     */
    private void logoutAccount() {

        // The server receives the current token plus fromType and queryType, both set to the same
        // fixed value.
        Map<String, Object> tempParams = new HashMap<>();
        tempParams.put("token", TokenUtils.getToken());
        tempParams.put("fromType", "XUNBAOMALL");
        tempParams.put("queryType", "XUNBAOMALL");
        Api.getApiService()
                .logoutAccount(tempParams)
                .compose(RxSchedulers.io2Main())
                .subscribe(new ApiCallbackWithProgress<BaseHttpBean>(this) {
                    @Override
                    public void onSuccess(BaseHttpBean dataBean) {
                        // The response can arrive after the screen has closed; in that case no
                        // toast is shown.
                        if (!isAlive()){
                            return;
                        }
                        // Only code 200 counts as accepted. Any other code, or a null body, shows
                        // nothing, and this screen stays open either way.
                        if (dataBean!=null&&dataBean.getCode()==200){
                            ToastUtil.showToastLong("已成功申请注销账号，我们将在15个工作日内完成核查与处理");
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // Appending "" turns a null errorMsg into the text "null", so showToast
                        // never receives null.
                        ToastUtil.showToast(errorMsg + "");
                    }


                    @Override
                    public void onFinish() {
                    }
                });
    }

}
