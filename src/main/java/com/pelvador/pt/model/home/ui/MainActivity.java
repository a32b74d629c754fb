/*
 * Home screen with a four-tab EasyNavigationBar and a center button. initView registers with
 * RxBus, sets the layout and asks the server whether to show a gray theme. processLogic builds the
 * fragments and tabs, then checks for an app update unless isAppStore is set. Every onResume
 * reloads popup data and applies any tab switch or top item carried by the current intent, then
 * drops that intent. It also refreshes vipStatus. The center button opens a bottom popup of
 * shortcuts, most of them behind login or identity checks. Back exits only on a second press
 * within two seconds.
 */
package com.pelvador.pt.model.home.ui;

import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.chsh.fragmentlibray.view.EasyNavigationBar;
import com.luck.picture.lib.rxbus2.RxBus;
import com.orhanobut.logger.Logger;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.chat.bean.ISKfBean;
import com.pelvador.pt.model.chat.ui.ChatZXActivity;
import com.pelvador.pt.model.chat.ui.ChatZiXunListActivity;
import com.pelvador.pt.model.home.bean.AppConfigInfo;
import com.pelvador.pt.model.home.bean.PopData;
import com.pelvador.pt.model.home.bean.UpdateInfo;
import com.pelvador.pt.model.msg.fragment.MsgListFragment;
import com.pelvador.pt.model.personcenter.fragment.PersonCenterFragmentNew;
import com.pelvador.pt.model.transbuy.bean.Game4AppTopBean;
import com.pelvador.pt.model.transbuy.fragment.HomeXBjywFragment;
import com.pelvador.pt.model.transbuy.ui.SFSYGameConsignmentActivity;
import com.pelvador.pt.model.vip.ui.HomeVipActivity;
import com.pelvador.pt.model.vipperson.bean.VipInfoTxzBean;
import com.pelvador.pt.model.vipperson.ui.EnterVipActivity;
import com.pelvador.pt.model.vipperson.ui.HomeVipFragment;
import com.pelvador.pt.model.vipperson.ui.JiHuoVipActivity;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.model.zhgz.ui.PGSYListActivity;
import com.pelvador.pt.model.zhjs.ZhjsActivity;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallback;
import com.pelvador.pt.utils.HandleBackUtil;
import com.pelvador.pt.utils.LoginCheckUtils;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.VipCheckUtils;
import com.pelvador.pt.utils.idcardutil.IDCardCallBack;
import com.pelvador.pt.utils.idcardutil.IDcardUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.Md5CheckResultListener;

import model.UiConfig;
import model.UpdateConfig;

import update.UpdateAppUtils;

public class MainActivity extends BaseActivity {
    /**
     * Static, so it is shared by every MainActivity instance. While true, processLogic skips
     * checkAppUpdate.
     */
    public static boolean isAppStore = false;
    @BindView(R.id.navigationBar)
    EasyNavigationBar navigationBar;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long nowTime;

    /**
     * tabText, normalIcon, selectIcon and fragments are matched by index: entry i of each belongs
     * to tab i.
     */
    private String[] tabText = {"交易", "选号", "会员", "我"};
    //未选中icon
    private int[] normalIcon = {R.drawable.icon_zhu_n, R.drawable.pc_no_icon,
            R.drawable.icon_vip_no, R.drawable.icon_me_n};
    //选中时icon
    private int[] selectIcon = {R.drawable.icon_zhu_y, R.drawable.pk_yes_icon,
            R.drawable.icon_vip_yes, R.drawable.icon_me_y};
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Kept so onResume can pass a top item to this fragment.
     */
    private HomeXBjywFragment homeXBjywFragment;
    /**
     * Filled by setVipData and read by checkVip.
     */
    private int vipStatus = 0;//会员状态:0:没有 1:没有激活 2: 正常激活

    @Override
    protected void initView(Bundle savedInstanceState) {
        RxBus.getDefault().register(this);
        setContentView(R.layout.activity_main);
        setStatusBarImmerse();
        // The config request runs alongside the rest of startup. Its only effect is the gray
        // filter applied in setGrayColorView.
        getAppConfig();
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Insertion order sets tab positions: 0 is homeXBjywFragment, 1 MsgListFragment, 2
        // HomeVipFragment, 3 PersonCenterFragmentNew.
        homeXBjywFragment = new HomeXBjywFragment();
        fragments.add(homeXBjywFragment);
        fragments.add(new MsgListFragment());
        fragments.add(new HomeVipFragment());
        fragments.add(new PersonCenterFragmentNew());
        navigationBar.setLimitPage(3);
        navigationBar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .setnormalPosition(0)
                .centerImageRes(R.drawable.maihao_center)
                .centerLayoutRule(1)
                .centerLayoutBottomMargin(10)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .canScroll(false)
                .mode(1)
                .setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabSelectEvent(View view, int position) {
                        // The status bar style is set before the branch below, so it changes even
                        // when the tab opens another activity.
                        if (position == 1) {//选号
                            setStatusBarImmerseWrite();
                        } else {
                            setStatusBarImmerse();
                        }
                        if (position == 1) {//选号
                            SFSYGameConsignmentActivity.startActivity(MainActivity.this, "-1", "pk");
                            return true;
                        } else if (position == 2) {//会员
                            HomeVipActivity.start(MainActivity.this);
                            return true;
                        }else if (position==3){
                            //登录态添加
                            isLogin(position);
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public boolean onTabReSelectEvent(View view, int position) {
                        return false;
                    }
                })
                .setOnCenterTabClickListener(new EasyNavigationBar.OnCenterTabSelectListener() {
                    @Override
                    public boolean onCenterTabSelectEvent(View view) {
                        // Returns false after opening the popup; the popup itself guards against
                        // being shown twice.
                        showPop();
                        return false;
                    }
                }).build();
        // Runs once per activity creation, after the tabs are built.
        if (!isAppStore) {
            checkAppUpdate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so popData is refreshed each time the screen comes back.
        getPopData();
        Intent temp_intent = getIntent();
        if (temp_intent != null) {
            // changeTab defaults to 0 but is used only when needChange is true. For example,
            // extras changeTab=3 and needChange=true select tab 3 without going through the tab
            // click listener.
            int changeTab = temp_intent.getIntExtra("changeTab", 0);//切换tab到对应的index
            boolean isNeedChangeTab = temp_intent.getBooleanExtra("needChange", false);
            Game4AppTopBean.DataBean.ListBean game4Bean = (Game4AppTopBean.DataBean.ListBean) temp_intent.getSerializableExtra("game4Bean");
            if (isNeedChangeTab) {
                navigationBar.selectTab(changeTab, false);
            }

            if (game4Bean != null && homeXBjywFragment != null) {
                homeXBjywFragment.upDateTop4Data(game4Bean);
            }
            // Clearing the intent stops the same extras from being applied again on the next
            // resume. A later onNewIntent supplies fresh ones.
            setIntent(null);
        }
        // VIP info is fetched on every resume, so vipStatus follows the latest server state.
        VipCheckUtils.getVipInfo(new VipCheckUtils.ICallBack() {
            @Override
            public void onCallBack(VipInfoTxzBean.DataBean dataBean) {
                setVipData(dataBean);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent in onResume would keep returning the intent the activity was
        // first started with.
        setIntent(intent);
    }

    private void checkAppUpdate() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("fromType", "tanxinzhu");
        Api.getApiService()
                .appUpdate(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<UpdateInfo>() {
                    @Override
                    public void onSuccess(UpdateInfo dataBean) {
                        // A failed request is ignored, and a response after the activity closed is
                        // dropped.
                        if (!isAlive()) {
                            return;
                        }
                        if (dataBean != null) {
                            dealWithAppUpdate(dataBean);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {

                    }


                    @Override
                    public void onFinish() {
                    }
                });
    }

    //处理更新数据
    private void dealWithAppUpdate(UpdateInfo dataBean) {
        String version = dataBean.getVersion();
        if (TextUtils.isEmpty(version)) {
            return;
        }
        Logger.e("当前服务器版本:" + version);
        // Dots are removed and the rest is compared as one integer. For example, server "1.1.0"
        // becomes 110, local "1.0.9" becomes 109, and 110 > 109 starts the update. The server
        // value must be digits and dots, otherwise parseInt throws.
        int netVersion = Integer.parseInt(version.replaceAll("\\.", ""));
        int localVersion = Integer.parseInt("1.0.9".replaceAll("\\.", ""));
        if (netVersion > localVersion) {//需要进行更新
            UpdateConfig updateConfig = new UpdateConfig();
            updateConfig.setCheckWifi(true);
            updateConfig.setNeedCheckMd5(true);
            updateConfig.setAlwaysShowDownLoadDialog(true);
            updateConfig.setShowNotification(false);
            updateConfig.setShowDownloadingToast(false);
            //设置是否强制更新
            int type = dataBean.getForceUpdateFlag();
            // Only a flag of 1 forces the update; any other value leaves it optional.
            if (type == 1) {//强制更新
                updateConfig.setForce(true);
            } else {//非强制更新
                updateConfig.setForce(false);
            }
            UiConfig uiConfig = new UiConfig();
            uiConfig.setUiType("PLENTIFUL");
            UpdateAppUtils
                    .getInstance().apkUrl(dataBean.getAddress())
                    .updateTitle("发现新版本")
                    .updateContent("")
                    .uiConfig(uiConfig)
                    .updateConfig(updateConfig)
                    .setMd5CheckResultListener(new Md5CheckResultListener() {
                        @Override
                        public void onResult(boolean result) {
                            // A failed MD5 check only shows a toast, and only while the activity
                            // is still alive.
                            if (!result) {
                                //md5校验失败,可根据项目情况进行相应处理
                                if (isAlive()) {
                                    Toast.makeText(MainActivity.this, "md5校验失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    })
                    .update();
        }
    }

    /**
     * 获取App的配置信息，判断是否需要灰色
     */
    private void getAppConfig() {
        Api.getApiService()
                .getAppConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<AppConfigInfo>() {
                    @Override
                    public void onSuccess(AppConfigInfo dataBean) {
                        if (!isAlive()) {
                            return;
                        }
                        // Gray is applied only when the code is 200 and the flag is set. Nothing
                        // in this class turns it off again.
                        if (dataBean != null && dataBean.getCode() == 200) {
                            AppConfigInfo.DataBean mdataBean = dataBean.getData();
                            if (mdataBean != null) {
                                boolean isGrayTheme = mdataBean.isGrayTheme();
                                if (isGrayTheme) {
                                    setGrayColorView();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {

                    }


                    @Override
                    public void onFinish() {
                    }
                });
    }

    private void setGrayColorView() {
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 turns every color into gray. Putting the paint on a hardware layer of the
        // decor view filters the whole window.
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    /**
     * 获取首页弹窗的数据
     */
    private void getPopData() {
        // The token comes from shared preferences and is "" when absent; the request is sent
        // either way.
        String token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("token", token);
        requestMap.put("fromType", "tanxinzhu");
        Api.getApiService()
                .getPopData(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PopData>() {
                    @Override
                    public void onSuccess(PopData dataBean) {
                        // popData changes only on a 200 response. On failure it keeps its previous
                        // value.
                        if (dataBean != null && dataBean.getCode() == 200) {
                            //首页数据
                            popData = dataBean.getData();
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {

                    }


                    @Override
                    public void onFinish() {
                    }
                });
    }

    private PopupWindow pop;
    private PopData.DataBean popData;

    /**
     * Returns early while a popup is already showing. Otherwise it builds a new PopupWindow and
     * new listeners on each call.
     */
    private void showPop() {
        if (pop != null) {
            if (pop.isShowing()) {
                return;
            }
        }
        View tepm_View = View.inflate(this, R.layout.layout_bottom_pop_mym, null);
        ImageView iv_close = tepm_View.findViewById(R.id.iv_close);
        LinearLayout ll_zhjs = tepm_View.findViewById(R.id.ll_zhjs);
        LinearLayout ll_ptds = tepm_View.findViewById(R.id.ll_ptds);
        LinearLayout ll_wmsy = tepm_View.findViewById(R.id.ll_wmsy);
        LinearLayout ll_wypg = tepm_View.findViewById(R.id.ll_wypg);
        LinearLayout ll_zhbz = tepm_View.findViewById(R.id.ll_zhbz);
        pop = new PopupWindow(tepm_View,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setBackgroundDrawable(new ColorDrawable(0));// 必须设置该属性，下面两个属性才起作用
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window while the popup is up. The dismiss listener below sets alpha
        // back to 1.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        // Every branch ends in closePopupWindow, so the popup closes even for iv_close and
        // ll_zhbz, which start nothing.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.iv_close:
                    case R.id.tv_cancel:
                        //关闭
                        break;
                    case R.id.ll_zhjs://账号寄售
                        // Account consignment needs two passes: the identity check callback runs
                        // first, then the token check. Only then does ZhjsActivity open with 0.
                        // ll_ptds opens it with 1 and no checks.
                        IDcardUtils.checkAudilt(MainActivity.this, new IDCardCallBack() {
                            @Override
                            public void callBackSuccess() {
                                LoginCheckUtils.checkToken(MainActivity.this, new LoginCheckUtils.ICallBack() {
                                    @Override
                                    public void onCallBack() {
                                        ZhjsActivity.startActivity(MainActivity.this, 0);
                                    }
                                });
                            }
                        });

                        break;
                    case R.id.ll_ptds://代寄售s
                        ZhjsActivity.startActivity(MainActivity.this, 1);
                        break;
                    case R.id.ll_wmsy://我名神业
                        LoginCheckUtils.checkToken(MainActivity.this, new LoginCheckUtils.ICallBack() {
                            @Override
                            public void onCallBack() {
                                AgentWebActivity.loadUrlAddToken("http://www.app.example/web/index.html#/submitShopInfo");
                            }
                        });

                        break;
                    case R.id.ll_wypg://我要评估
                        LoginCheckUtils.checkToken(MainActivity.this, new LoginCheckUtils.ICallBack() {
                            @Override
                            public void onCallBack() {
                                PGSYListActivity.startActivity(MainActivity.this);
                            }
                        });

                        break;
                    case R.id.ll_zhbz://账号保障

                        break;
                }
                // Runs right after the checks above are started, so the popup is gone before their
                // callbacks open anything.
                closePopupWindow();
            }
        };
        iv_close.setOnClickListener(listener);
        ll_zhjs.setOnClickListener(listener);
        ll_ptds.setOnClickListener(listener);
        ll_wmsy.setOnClickListener(listener);
        ll_wypg.setOnClickListener(listener);
        ll_zhbz.setOnClickListener(listener);

    }


    /**
     * 关闭弹框
     */
    public void closePopupWindow() {
        // dismiss triggers the OnDismissListener, which restores window alpha. pop is nulled only
        // if it was showing, so the next showPop builds a new one.
        if (pop != null) {
            if (pop.isShowing()) {
                pop.dismiss();
                pop = null;
            }
        }
    }

    //判断是否登录
    public void isLogin(int selectPosition) {
        // After the token check, position 2 goes to customer service through isLogin and isKefu;
        // any other position switches the navigation bar to that tab.
        LoginCheckUtils.checkToken(this, new LoginCheckUtils.ICallBack() {
            @Override
            public void onCallBack() {
                if (selectPosition == 2) {
                    LoginCheckUtils.isLogin(MainActivity.this, new LoginCheckUtils.ICallBackLogin() {
                        @Override
                        public void onCallBack(boolean isLogin) {
                            if (isLogin) {
                                //去客服
                                isKefu();
                            }
                        }
                    });
                } else {
                    //去切换tab
                    if (navigationBar != null) {
                        navigationBar.selectTab(selectPosition, false);
                    }
                }
            }
        });

    }

    //判断是否是客服
    private void isKefu() {
        // Asks the server whether the current user is a service agent. true opens the consultation
        // list; false opens a chat with the fixed chatUserId. Any code other than 200 does
        // nothing.
        String token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("token", token);
        requestMap.put("fromType", "tanxinzhu");
        Api.getApiService()
                .isKf(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ISKfBean>() {
                    @Override
                    public void onSuccess(ISKfBean dataBean) {
                        if (!isAlive()) {
                            return;
                        }
                        if (dataBean != null && dataBean.getCode() == 200) {
                            if (dataBean.isData()) {
                                //是客服，去跳转到咨询列表
                                ChatZiXunListActivity.startActivity(MainActivity.this);
                            } else {
                                String chatUserId = "7964548";
                                ChatZXActivity.startActivity(MainActivity.this, "客服咨询", chatUserId);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {

                    }


                    @Override
                    public void onFinish() {
                    }
                });
    }

    //返回键处理
    @Override
    public void onBackPressed() {
        // HandleBackUtil gets the first chance. When it returns true, the exit logic below is
        // skipped.
        if (HandleBackUtil.handleBackPress(this)) {
            return;
        }
        // Example: nowTime 0, a press at 10000 ms shows the toast and sets nowTime to 10000. A
        // press at 11500 is within 2000 and exits. A press at 13000 instead would show the toast
        // again.
        if (System.currentTimeMillis() - nowTime > 2000) {
            Toast.makeText(getApplicationContext(), "再点击一次退出程序", Toast.LENGTH_SHORT).show();
            nowTime = System.currentTimeMillis();
        } else {
            // 否则退出程序
            super.onBackPressed();
        }
    }

    /**
     * Maps vipStatus to an action. 0 opens EnterVipActivity and 1 opens JiHuoVipActivity, both
     * returning false. For 2, isXlkh true opens HomeVipActivity and returns false, else it returns
     * true. Any other value returns true.
     */
    private boolean checkVip(boolean isXlkh) {
        if (vipStatus == 0) {
            EnterVipActivity.start(this);
            return false;
        } else if (vipStatus == 1) {
            JiHuoVipActivity.start(this, false);
            return false;
        } else if (vipStatus == 2) {
            if (isXlkh) {
                HomeVipActivity.start(this);
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    private void setVipData(VipInfoTxzBean.DataBean dataBean) {
        // Overwrites vipStatus with the server value on each callback from onResume.
        vipStatus = dataBean.getVipStatus();
    }
}
