/*
 * Hosts five fragments behind a bottom navigation bar and refreshes two of them whenever their tab
 * is selected. initView registers the activity with RxBus, sets the layout and requests the app
 * config. processLogic then fills the fragment list and configures the bar. The tab texts, icon
 * arrays and fragment list are index-aligned. The tab listener calls refreshData on the fragments
 * kept at positions 1 and 2. onDestroy removes the RxBus registration made in initView.
 */
package com.pelvador.pt.model.vip.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.chsh.fragmentlibray.view.EasyNavigationBar;
import com.luck.picture.lib.rxbus2.RxBus;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.home.bean.AppConfigInfo;
import com.pelvador.pt.model.vip.fragment.KengWeiFragment;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName HomeVipActivity
 * @Description 会员首页, 会员展示
 */

public class HomeVipActivity extends BaseActivity {

    @BindView(R.id.navigationBar)
    EasyNavigationBar navigationBar;
    /**
     * Entry i of tabText, normalIcon and selectIcon describes the tab whose fragment is at index i
     * of fragments; all four hold five entries and must stay in the same order.
     */
    private String[] tabText = {"坑位", "在售", "待售", "寄售", "会员中心",};
    private int[] normalIcon = {R.drawable.vip_kw_n, R.drawable.vip_zj_n, R.drawable.vip_sj_n, R.drawable.vip_js_n, R.drawable.vip_wd_n,};
    private int[] selectIcon = {R.drawable.vip_kw_y, R.drawable.vip_zj_y, R.drawable.vip_sj_y, R.drawable.vip_js_y, R.drawable.vip_wd_y,};
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Kept as fields, apart from the fragment list, so the tab listener can call refreshData on
     * these two instances.
     */
    private VipZJFragment vipZJFragment;
    private VipSJFragment vipSJFragment;

    public static void start(Context c) {
        Intent intent = new Intent(c, HomeVipActivity.class);
        c.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; the activity stays registered for its whole
        // lifetime.
        RxBus.getDefault().register(this);
        setContentView(R.layout.activity_main);
        setStatusBarImmerse();
        getAppConfig();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The two fragments the listener refreshes are created first so the same instances go into
        // the list and the fields.
        vipZJFragment = new VipZJFragment();
        vipSJFragment = new VipSJFragment();

        fragments.add(new KengWeiFragment());
        fragments.add(vipZJFragment);
        fragments.add(vipSJFragment);
        fragments.add(new VipJiShouFragment());
        fragments.add(new VipPersonCenterFragment());

        // The limit of 5 equals the number of tabs and fragments supplied below.
        navigationBar.setLimitPage(5);
        navigationBar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .setnormalPosition(0)//设置默认选中
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .canScroll(false)
                .mode(0)
                .setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabSelectEvent(View view, int position) {
                        // Positions 1 and 2 are the second and third fragments added above;
                        // reordering the list needs these indexes changed too.
                        if(position == 1){
                            vipZJFragment.refreshData();
                        }else if(position == 2){
                            vipSJFragment.refreshData();
                        }
                        return false;
                    }

                    @Override
                    public boolean onTabReSelectEvent(View view, int position) {
                        return false;
                    }
                })
                .build();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it rather than the one the
        // activity was created with.
        setIntent(intent);
    }



    /**
     * Requests the app config off the main thread and handles the reply on it; a closed activity,
     * a null body, a non-200 code or a failure all end the callback without changing the screen.
     */
    private void getAppConfig() {
        Api.getApiService().getAppConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<AppConfigInfo>() {
                    @Override
                    public void onSuccess(AppConfigInfo appConfigInfo) {
                        if (!isAlive()) {
                            return;
                        }
                        if (appConfigInfo == null) {
                            return;
                        }
                        if (appConfigInfo.getCode() == 200) {
                            AppConfigInfo.DataBean data = appConfigInfo.getData();
                            if (data != null) {
                                data.isGrayTheme();
                            }
                        }

                    }

                    @Override
                    public void onFailure(String e) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });

    }




}
