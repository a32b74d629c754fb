/*
 * Runs the launch screen: a four-page welcome pager on first use, and otherwise a one-second wait
 * before the web home page opens. initView builds four SplashBean entries and then calls
 * loadImage. loadImage reads the isFirst flag from the "top" preference file, inflates one page
 * per bean and gives the pages to SplashPagerAdapter. The "experience" button, shown only on the
 * last page, clears that flag and opens the home URL. nextMed and toNextActivity use a separate
 * first_install flag and the stored token to choose between the login screen and the home page,
 * fading the layout out before switching.
 */
package com.pelvador.pt.base;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelvador.pt.AgentWebActivity;
import com.pelvador.pt.R;
import com.pelvador.pt.base.config.HttpConfig;
import com.pelvador.pt.base.config.SpConfig;
import com.pelvador.pt.base.other.MvpActivity;
import com.pelvador.pt.model.home.bean.SplashBean;
import com.pelvador.pt.model.personcenter.fragment.bean.ResultInfo;
import com.pelvador.pt.modules.login.presenter.LoginPresenter;
import com.pelvador.pt.model.login.PwdQQLoginActivity;
import com.pelvador.pt.modules.login.view.LoginView;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.util.SharedPreferencesUtil;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.TokenUtils;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends MvpActivity<LoginPresenter> implements LoginView {




    @BindView(R.id.btn_enter_now)
    Button mBtnEnterNow;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private List<SplashBean> list;

    private List<View> viewList;

    private ImageView image,indicator;
    private TextView  content;

    private TextView  experience;

    @Override
    protected void initView(Bundle savedInstanceState) {
        overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
        setContentView(R.layout.activity_splash);
        setStatusTextColorBlack();




        // The list has to be filled before loadImage runs at the end of this method, because
        // loadImage inflates one page for each entry.
        list  = new ArrayList<>();
        viewList  = new ArrayList<>();

        SplashBean bean1 = new SplashBean();
        bean1.setContent("热门手游  随时更新");
        bean1.setImage(R.drawable.icon_splash_first);
        bean1.setIndicator(R.drawable.icon_first_indicator);
        bean1.setVis(false);

        SplashBean bean2 = new SplashBean();
        bean2.setContent("海量账号  包您满意");
        bean2.setImage(R.drawable.icon_splash_second);
        bean2.setIndicator(R.drawable.icon_second_indicator);
        bean2.setVis(false);

        SplashBean bean3 = new SplashBean();
        bean3.setContent("专业团队  经验丰富");
        bean3.setImage(R.drawable.icon_splash_third);
        bean3.setIndicator(R.drawable.icon_third_indicator);
        bean3.setVis(false);

        SplashBean bean4 = new SplashBean();
        bean4.setContent("热门手游  随时更新");
        bean4.setImage(R.drawable.icon_splash_four);
        bean4.setIndicator(R.drawable.icon_four_indicator);
        // Only this last bean is marked visible, so only page four shows the experience button.
        bean4.setVis(true);

        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        list.add(bean4);
        loadImage();
    }

    private void nextMed2() {
        // Waits 1000 ms before opening the home page and finishing, so the splash layout stays on
        // screen for about a second.
        new Handler().postDelayed(() -> {
            AgentWebActivity.loadUrl(HttpConfig.INDEX_NEW_URL);
            finish();
        }, 1000);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        mBtnEnterNow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Tapping the enter button records that the first install is over and hides the button.
        super.onClick(v);
        SharedPreferencesUtil.setBooleanSharedPreferences(this, "Installation",
                "first_install", false);
        mBtnEnterNow.setVisibility(View.GONE);
    }

    public void nextMed() {
        // When first_install is true, the flag is cleared and the login screen opens without
        // delay. Later calls take the delayed branch instead.
        if (SharedPreferencesUtil.getBooleanSharedPreferences(this, "Installation",
                "first_install")) {
            SharedPreferencesUtil.setBooleanSharedPreferences(this, "Installation",
                    "first_install", false);
            toNextActivity(PwdQQLoginActivity.class);
        } else {
            new Handler().postDelayed(() -> {
                // After one second, an empty token goes to the login screen through the fade. Any
                // token opens the home page and finishes at once.
                if (TextUtils.isEmpty(TokenUtils.getTokenStr()))
                    toNextActivity(PwdQQLoginActivity.class);
                else {
                    AgentWebActivity.loadUrl(HttpConfig.INDEX_NEW_URL);
                    finish();
                }
            }, 1000);
        }
    }

    public void loadImage() {
        // The default is true when the key is absent, so a fresh install shows the pager.
        boolean isBoolean = (boolean) SpUtils.get(this, SpConfig.SP_APPLICATION_TOP, SpConfig.ISFIRST, true);
        // When the flag is false, the pager is hidden and nextMed2 runs. The loop below still
        // builds every page and the adapter.
        if (isBoolean == false) {
            viewpager.setVisibility(View.GONE);
           nextMed2();
        }else {
            viewpager.setVisibility(View.VISIBLE);
        }
        for (SplashBean bean : list) {
            View view =  LayoutInflater.from(this).inflate(R.layout.adapter_image_splash,null);
            // These fields are overwritten on each pass, so after the loop they point at the views
            // of the last page.
            image =  view.findViewById(R.id.image);
            indicator =  view.findViewById(R.id.indicator);
            experience =  view.findViewById(R.id.experience);
            content =  view.findViewById(R.id.content);
            GlideImageLoader.displayImage(this, bean.getImage(), image);
            GlideImageLoader.displayImage(this, bean.getIndicator(), indicator);
            content.setText(bean.getContent());
             if (bean.isVis())
                 experience.setVisibility(View.VISIBLE);
                 else
                experience.setVisibility(View.INVISIBLE);
            viewList.add(view);
            // Each page gets this listener, but only the page whose bean is visible shows the
            // button that triggers it.
            experience.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is written before the page check, so any tap marks the welcome
                    // pager as seen.
                    SpUtils.put(SplashActivity.this,SpConfig.SP_APPLICATION_TOP, SpConfig.ISFIRST,false);
                    // The home page opens only on the last index, which is 4 - 1 = 3 with four
                    // beans.
                    if (viewpager.getCurrentItem()==list.size()-1){
                        AgentWebActivity.loadUrl(HttpConfig.INDEX_NEW_URL);
                        finish();
                    }
                }
            });
        }
        // The adapter keeps this same list of views and does not inflate pages itself.
        SplashPagerAdapter pagerAdapter = new SplashPagerAdapter(viewList);
        viewpager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
    }


    public void toNextActivity(Class<?> classes) {
        // 创建一个AlphaAnimation对象，参数从1到0.1,表示从不透明变为近乎透明
        AlphaAnimation alphaAnim = new AlphaAnimation(1, 0.1f);
        // 设置动画执行的时间
        alphaAnim.setDuration(1000);

        alphaAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The layout is hidden at the end because, without fill-after, the view would jump
                // back to full opacity before the next screen appears.
                findViewById(R.id.layout_splash).setVisibility(View.GONE);
                startActivityFade(classes);
                finish();
            }
        });
        // 启动该动画效果
        findViewById(R.id.layout_splash).startAnimation(alphaAnim);
    }

    @Override
    protected LoginPresenter createPresenter() {
        // The presenter reports results back through the LoginView callbacks below.
        return new LoginPresenter(this);
    }

    @Override
    public void onGetCodeSuccess(ResultInfo loginInfo) {

    }

    @Override
    public void onGetTokenInfoSuccess(ResultInfo tokenInfo) {
        // The token is stored before the home page opens. This callback uses INDEX_URL, while the
        // other paths use INDEX_NEW_URL.
        TokenUtils.saveToken(tokenInfo);
        AgentWebActivity.loadUrl(HttpConfig.INDEX_URL);
        finish();
    }

    @Override
    public void onSetPasswordSuccess(ResultInfo loginInfo) {

    }

    @Override
    public void onLoginSuccess(ResultInfo loginInfo) {

    }

    @Override
    public void onRegisterSuccess(ResultInfo loginInfo) {

    }

    @Override
    public void onError(String msg) {
        // Any presenter error is shown as a long toast, and the screen stays where it is.
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
}
