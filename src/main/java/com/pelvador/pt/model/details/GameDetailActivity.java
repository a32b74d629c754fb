/*
 * Shows the detail page for one listed game account, identified by the commId and type extras of
 * the starting Intent. initView reads the extras and adds the fixed tab titles; each onResume
 * calls getGameDetail, whose successful response goes to getGameDetail(GameDetailBean) to fill the
 * header, tag rows, description, banner and three fragment tabs. setListener routes clicks to
 * onClick, which places most actions behind IDcardUtils or AcountCheckUtils callbacks before it
 * adds to the cart, verifies the listing through isWorks, toggles a favourite through
 * addToCommStore or asks for a share link. Favourite state is kept in storeFlag and storeNum, the
 * cart count in shopNum, and the banner images in bannerStrList, which setBanner, its page
 * listener and showBannerDialog all read. Network calls subscribe on the io scheduler and deliver
 * on the Android main thread.
 */
package com.pelvador.pt.model.details;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chsh.fragmentlibray.adapter.ViewPagerTabAdapter;
import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.chat.ui.ChatTXZActivity;
import com.pelvador.pt.model.details.adapter.ImageAdapter;
import com.pelvador.pt.model.details.adapter.ImageBannerStrDialog;
import com.pelvador.pt.model.details.adapter.ShopDetailTag1Adapter;
import com.pelvador.pt.model.details.adapter.ShopDetailTag2Adapter;
import com.pelvador.pt.model.details.bean.EvaluateCardBean;
import com.pelvador.pt.model.details.bean.GameIconBean;
import com.pelvador.pt.model.details.bean.TidBean;
import com.pelvador.pt.model.details.dialog.CounTimeDialog;
import com.pelvador.pt.model.details.fragment.AccountInfoFragment;
import com.pelvador.pt.model.details.fragment.GameDetailImageFragment;
import com.pelvador.pt.model.details.fragment.ShopLikenessFragment;
import com.pelvador.pt.model.msg.bean.SuccessBean;
import com.pelvador.pt.model.shop.PkActivity;
import com.pelvador.pt.model.transbuy.bean.Game4AppTopBean;
import com.pelvador.pt.model.transbuy.bean.GameDetailBean;
import com.pelvador.pt.model.transbuy.bean.ShareUrlBean;
import com.pelvador.pt.model.transbuy.dialog.CopyDialog;
import com.pelvador.pt.model.wallet.ui.ShouCangListActivity;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.bean.BaseHttpBean;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.AcountCheckUtils;
import com.pelvador.pt.utils.DisplayUtil;
import com.pelvador.pt.utils.GoHomeUtils;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.idcardutil.IDCardCallBack;
import com.pelvador.pt.utils.idcardutil.IDcardUtils;
import com.pelvador.pt.utils.idcardutil.ShiMIngCallBack;
import com.pelvador.pt.weight.NoScrollViewPager;
import com.pelvador.pt.weight.YStickIndicator;
import com.pelvador.pt.weight.smarttablayout.SmartTabLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameDetailActivity extends BaseActivity {
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_commid)
    TextView tv_commid;
    @BindView(R.id.ll_shoucang)
    LinearLayout ll_shoucang;
    @BindView(R.id.ifv_game_icon)
    ImageFilterView ifv_game_icon;
    @BindView(R.id.tv_game_name)
    TextView gameIconName;
    @BindView(R.id.tv_os_client)
    TextView tv_os_client;
    @BindView(R.id.tv_price)
    TextView tv_price;
    /**
     * Replaces the cart and buy buttons when isActivityType is "3" or the listing status is 1 or
     * 2.
     */
    @BindView(R.id.tv_sale)
    TextView tv_sale;
    @BindView(R.id.tv_servce)
    TextView tv_servce;
    @BindView(R.id.tv_look_num)
    TextView tv_look_num;
    @BindView(R.id.tv_posttime)
    TextView tv_posttime;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tab_layout)
    SmartTabLayout tab_layout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_add_cart)
    TextView tv_add_cart;
    @BindView(R.id.iv_shoucang)
    ImageView iv_shoucang;
    @BindView(R.id.ll_kefu)
    LinearLayout ll_kefu;
    @BindView(R.id.iv_kefu)
    ImageView iv_kefu;
    @BindView(R.id.ll_game)
    LinearLayout ll_game;
    /**
     * Loading overlay, hidden in the onFinish of every detail request whether it succeeded or not.
     */
    @BindView(R.id.ll_loading)
    LinearLayout ll_loading;
    @BindView(R.id.price_layout)
    LinearLayout priceLayout;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.ll_commid_copy)
    LinearLayout ll_commid_copy;
    @BindView(R.id.iv_copy)
    ImageView iv_copy;
    @BindView(R.id.iv_shoucang_list)
    ImageView iv_shoucang_list;
    @BindView(R.id.iv_cart)
    ImageView iv_cart;
    /**
     * Cart badge, driven by shopNum through refreshShopView.
     */
    @BindView(R.id.tv_car_num)
    TextView tv_car_num;
    /**
     * Favourite badge, driven by storeNum through refreshStoreView.
     */
    @BindView(R.id.tv_store_num)
    TextView tv_store_num;
    /**
     * Left and right hint arrows beside the banner, toggled by the page listener set up in
     * setBanner.
     */
    @BindView(R.id.iv_dd_left)
    ImageView iv_dd_left;
    @BindView(R.id.iv_dd_right)
    ImageView iv_dd_right;
    /**
     * Page counter in the "current/total" form, written by setBanner and on every page change.
     */
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recycle_tag_1)
    RecyclerView recycle_tag_1;
    @BindView(R.id.recycle_tag_2)
    RecyclerView recycle_tag_2;
    @BindView(R.id.tv_can_fenqi)
    TextView tv_can_fenqi;
    /**
     * Verification warning. Its text and click action depend on the two flags returned by
     * IDcardUtils.checkShiming in initView.
     */
    @BindView(R.id.tv_no_adult)
    TextView tv_no_adult;
    /**
     * Separate indicator that gets the banner's image count and the selected index.
     */
    @BindView(R.id.mIndicator)
    YStickIndicator mIndicator;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private ViewPagerTabAdapter viewPagerTabAdapter;
    /**
     * The three tab fragments. getGameDetail(GameDetailBean) clears and refills this list, so its
     * order has to stay the same as stringList.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles, added once in initView in the order account info, screenshots, similar items.
     * Every detail reload reuses them.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * storeFlag: 0 means not favourited and 1 means favourited, and any other value sends a
     * favourite click to the login page. gameFromType holds data.getType() and is sent as the
     * "type" parameter of addToCommStore.
     */
    private int storeFlag,gameFromType;
    /**
     * Clipboard service, fetched once in initView and used for both the commId copy and the share
     * text.
     */
    private ClipboardManager cm;
    private ClipData mClipData;
    /**
     * Values from the Intent extras. commId and type identify the listing in every request, and
     * gameName is compared against fixed names to choose the image layout.
     */
    private String type, commId, gameName;
    /**
     * Payload of the latest successful detail response.
     */
    private GameDetailBean.DataBean data;
    /**
     * Default "0". A null or empty extra is reset to "0" in initView, and "3" hides the purchase
     * buttons.
     */
    private String isActivityType = "0";

    /**
     * Countdown dialog created on a buy click. The isWorks callbacks close it when they finish.
     */
    private CounTimeDialog counTimeDialog;
    /**
     * Sent in the detail request and appended to the share URL.
     */
    private int zuhaoFlag = 0;
    private String identifyDesc = "";
    /**
     * Image URLs for the banner. Cleared and rebuilt on each detail load, and shared by the banner
     * adapter, the page listener and the full-screen dialog.
     */
    private List<String> bannerStrList;

    /**
     * Counts taken from the detail response. The favourite and add-to-cart success callbacks
     * adjust them by one until the next reload overwrites them.
     */
    private int storeNum;
    private int shopNum;
    /**
     * shopId and haveDainpu describe the shop attached to the listing. haveDainpu becomes true
     * only when the response carries shopInfo with a positive shopId.
     */
    private long shopId;
    private  boolean haveDainpu = false;

    /**
     * Filled from the evaluate-card response in getCardDetail.
     */
    private boolean isVip = false;

    /**
     * Opens the page with commId, type and gameName. No isActivityType extra is sent, so initView
     * falls back to "0".
     */
    public static void startActivity(Context context, String commId,String gameType,String gameName) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("commId", commId);
        intent.putExtra("type", gameType);
        intent.putExtra("gameName", gameName);
        context.startActivity(intent);
    }

    /**
     * Same as the three-argument launcher, plus isActivityType. Passing "3" opens the page with
     * the cart and buy buttons hidden.
     */
    public static void startActivity(Context context, String commId,String gameType,String gameName, String isActivityType) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("commId", commId);
        intent.putExtra("type", gameType);
        intent.putExtra("gameName", gameName);
        intent.putExtra("isActivityType", isActivityType);
        context.startActivity(intent);
    }

    /**
     * Sets up the content view and immersive status bar, reads the extras and starts the real-name
     * check. Data loading is left to onResume.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_game_detail);
        setStatusBarImmerse();
        setHasBar(rlTitle);
        Intent intent = getIntent();
        // Looked up once here so the copy and share paths can both reuse it.
        cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        commId = intent.getStringExtra("commId");
        type = intent.getStringExtra("type");
        gameName = intent.getStringExtra("gameName");
        // getStringExtra returns null when the extra was never put, which happens with the
        // three-argument launcher. The empty check below must run before isActivityType.equals is
        // called.
        isActivityType = intent.getStringExtra("isActivityType");
        // The label is written from the extra right away, before any network data exists.
        tv_commid.setText("商品编号："+commId);
        bannerStrList = new ArrayList<>();
        if(TextUtils.isEmpty(isActivityType))
            isActivityType = "0";

        // The titles are added here only, so reloading the detail on each resume does not repeat
        // them.
        stringList.add("账号信息");
        stringList.add("游戏截图");
        stringList.add("相似商品");
        // Activity type "3" shows tv_sale in place of the add-to-cart and buy buttons.
        // getGameDetail(GameDetailBean) only changes these views again when the listing status is
        // 1 or 2.
        if(isActivityType.equals("3")){
            tv_add_cart.setVisibility(View.GONE);
            tv_buy.setVisibility(View.GONE);
            tv_sale.setVisibility(View.VISIBLE);
        }


        // The callback has two flags. When both are true the warning is hidden. Otherwise the
        // warning is shown, its text is replaced only when isShiming is true, and a tap opens the
        // verification web page only when isShiming is false. Example: isShiming true and isLook
        // false gives a visible warning with the replaced text and a tap that does nothing.
        IDcardUtils.checkShiming(this, new ShiMIngCallBack() {
            @Override
            public void callBack(boolean isShiming, boolean isLook) {
                // The callback may return later, so views are only changed while isAlive() holds.
                if(isAlive()) {
                    if (isShiming && isLook) {
                        tv_no_adult.setVisibility(View.GONE);
                    } else {
                        if (isShiming) {
                            tv_no_adult.setText("未成年人禁止购买");
                        }
                        tv_no_adult.setVisibility(View.VISIBLE);
                        tv_no_adult.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!isShiming) {
                                    AgentWebActivity.loadUrlAddToken("http://www.demo-mall.example/zl/index.html#/shopsetid");
                                }
                            }
                        });
                    }
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request runs on every resume, not only the first, so counts, favourite state and
        // status are fetched again each time the user comes back from the chat, cart or web pages.
        getGameDetail();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        // Each control uses the activity itself as its listener, so every tap is handled by the
        // switch in onClick.
        img_back.setOnClickListener(this);
        // The cart icon is made visible here, before any detail data has arrived.
        iv_cart.setVisibility(View.VISIBLE);
        tv_add_cart.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        ll_game.setOnClickListener(this);
        tv_buy.setOnClickListener(this);
        ll_kefu.setOnClickListener(this);
        ll_shoucang.setOnClickListener(this);
        ll_commid_copy.setOnClickListener(this);
        iv_copy.setOnClickListener(this);
        iv_shoucang_list.setOnClickListener(this);
        iv_cart.setOnClickListener(this);
    }

    // 进行点击事件的主要逻辑代码的编写
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id. Most cases pass their real work into a callback that
        // runs only after an account or identity check.
        switch (v.getId()) {
            // 标题栏的返回按钮的点击事件
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_cart:
                // The cart web page opens only when IDcardUtils.checkAudilt calls back success.
                IDcardUtils.checkAudilt(this, new IDCardCallBack() {
                    @Override
                    public void callBackSuccess() {
                        AgentWebActivity.loadUrlAddToken("http://www.demo-mall.example/txz/index.html#/shopCar2");
                    }
                });
                break;
            case R.id.iv_copy:
            // Both the copy icon and the id row copy the raw commId. When commId is null or empty
            // nothing is copied and no toast is shown.
            case R.id.ll_commid_copy:
                if (!TextUtils.isEmpty(commId)) {
                    ClipData mClipData = ClipData.newPlainText("Label", commId);
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.showToast("复制成功");
                }
                break;
            case R.id.iv_share:{
                // Builds the share page address from commId, type, gameName and zuhaoFlag.
                // getShareUrl encodes it and asks the server for the link to share.
                getShareUrl("http://www.demo-mall.example//xbsf/index.html#/pigDetail?commId="+commId+"&type="+type+"&gameName="+gameName+"&zuhaoFlag="+zuhaoFlag);
            }
            break;
            case R.id.iv_shoucang_list: {
                // GoHomeUtils resolves gameName into a list entry, and the favourite list opens
                // with that entry only when the callback fires.
                GoHomeUtils.selectGameData(this, gameName, new GoHomeUtils.CallBack() {
                    @Override
                    public void call(Game4AppTopBean.DataBean.ListBean listBean) {
                        ShouCangListActivity.start(GameDetailActivity.this, listBean);
                    }
                });
            }
            break;
            //比价
            case R.id.ll_game:
                // commId is turned into a String by concatenating it with an empty string.
                PkActivity.start(this,gameName, ""+commId);
                break;
            //客服
            case R.id.ll_kefu: {
                // Chat opens only after checkHaveToken calls back.
                AcountCheckUtils.checkHaveToken(this, new AcountCheckUtils.ICallBack() {
                    @Override
                    public void onCallBack() {
                        ChatTXZActivity.startActivity(GameDetailActivity.this);
                    }
                });
            }
            break;

            //收藏
            case R.id.ll_shoucang:
                AcountCheckUtils.checkHaveToken(this, new AcountCheckUtils.ICallBack() {
                    @Override
                    public void onCallBack() {
                        // Sends the opposite of the current state: storeFlag 0 requests 1 and
                        // storeFlag 1 requests 0. storeFlag only changes when the server answers
                        // ec 200, inside addToCommStore.
                        if (storeFlag == 0) {
                            addToCommStore(1);
                        } else if (storeFlag == 1) {
                            addToCommStore(0);
                        } else {
                            AgentWebActivity.loadUrlAddTokentShowTitle("http://www.demo-mall.example//login.gsp?method=loginApp",  "示例商城", GameDetailActivity.this);
                        }
                    }

                });

                break;
            case R.id.tv_add_cart: {

                IDcardUtils.checkAudilt(this, new IDCardCallBack() {
                    @Override
                    public void callBackSuccess() {
                        // On success the badge count goes up by one locally, with no detail
                        // reload. The next onResume replaces it with the server's shopNum.
                        CartUtils.addCart(GameDetailActivity.this, 2, commId, "", type, "", new CartUtils.AddCartCallBack() {
                            @Override
                            public void addSuccecc() {
                                shopNum++;
                                refreshShopView();

                                ToastUtil.showToast("添加购物车成功");
                            }
                        });

                    }
                });

            }

            break;
            case R.id.tv_buy:

                // Two gates, an identity check and then a token check, both have to call back
                // before the purchase flow starts.
                IDcardUtils.checkAudilt(this, new IDCardCallBack() {
                    @Override
                    public void callBackSuccess() {
                        AcountCheckUtils.checkHaveToken(GameDetailActivity.this, new AcountCheckUtils.ICallBack() {

                            @Override
                            public void onCallBack() {

                                // The token is read again here. An empty token opens the login
                                // page, and otherwise the countdown dialog is shown and isWorks(1,
                                // false) verifies the listing before opening the purchase page.
                                String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
                                if(TextUtils.isEmpty(token)){
                                    AgentWebActivity.loadUrlAddTokentShowTitle("http://www.demo-mall.example//login.gsp?method=loginApp", "示例网", GameDetailActivity.this);
                                }else {
                                    counTimeDialog = new CounTimeDialog(GameDetailActivity.this);
                                    counTimeDialog.show();
                                    isWorks(1,false);
                                }
                            }

                        });
                    }
                });

                break;
            default:
                break;

        }
    }

    /**
     * Fetches the listing detail. The token comes from SharedPreferences and defaults to an empty
     * string when the user is not logged in.
     */
    public void getGameDetail() {
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("fromType", "demomall");
        params.put("commId", commId);
        params.put("type", type);
        params.put("zuhaoFlag", zuhaoFlag);
        // A body with code 200 and non-null data goes to getGameDetail(GameDetailBean). Any other
        // code shows the server message. A null body, or null data with code 200, leaves the page
        // unchanged.
        Api.getApiService().getGameDetail(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<GameDetailBean>(this) {
                    @Override
                    public void onSuccess(GameDetailBean gameDetailBean) {
                        if(isAlive()){
                            if (gameDetailBean != null) {
                                if (gameDetailBean.getCode() == 200) {
                                    if (gameDetailBean.getData() != null) {
                                        getGameDetail(gameDetailBean);


                                    }
                                } else {

                                    ToastUtil.showToast(gameDetailBean.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        // onFinish hides the loading overlay on both the success and failure
                        // paths.
                        if(isAlive()){
                            ll_loading.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtil.showToast(message);
                    }
                });
    }

    /**
     * Shows the favourite badge only for positive counts. For example, storeNum 3 shows "3", and 0
     * or below hides it.
     */
    private void refreshStoreView(){
        if(storeNum>0){
            tv_store_num.setVisibility(View.VISIBLE);
            tv_store_num.setText(""+storeNum);
        }else{
            tv_store_num.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule for the cart badge: shopNum 2 shows "2", and 0 or below hides it.
     */
    private void refreshShopView(){
        if(shopNum>0){
            tv_car_num.setVisibility(View.VISIBLE);
            tv_car_num.setText(""+shopNum);
        }else{
            tv_car_num.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the page from one detail response: header, tag rows, description spans, banner
     * images, the three tab fragments and the purchase buttons. Each resume can call it again, so
     * the state it fills is reset or overwritten first.
     */
    public void getGameDetail(GameDetailBean gameDetailBean) {
        // Reset so a shop found by an earlier response does not carry over when this response has
        // none.
        haveDainpu = false;
        // onResume loads the detail again: start the banner and the pages afresh
        bannerStrList.clear();
        fragmentList.clear();
        data = gameDetailBean.getData();
        String gameOS = data.getGameOS();
        String gameClient = data.getGameClient();
        String gameIconUrl = data.getGameIcon();
        String desc = data.getDesc();
        // Server counts overwrite any local +1 or -1 adjustments made since the last load.
        storeNum = data.getStoreNum();
        shopNum = data.getShopNum();
        refreshStoreView();
        refreshShopView();

        List<GameDetailBean.DataBean.ConditionDescs> conditionDescs = data.getConditionDescs();
        List<String> tagList = data.getTagList();
        List<String> highLight = data.getHighLightsList();

        int fenqiFlag = data.getFenqiFlag();


        Glide.with(this).load(gameIconUrl).into(ifv_game_icon);
        // OS and client strings are joined with no separator.
        tv_os_client.setText(gameOS + gameClient);


        // A row is made visible only when its list has items. A null or empty list leaves the
        // row's visibility as it already was.
        if (conditionDescs != null && conditionDescs.size() > 0) {
            recycle_tag_1.setVisibility(View.VISIBLE);
            ShopDetailTag1Adapter shopDetailTag1Adapter = new ShopDetailTag1Adapter();
            recycle_tag_1.setLayoutManager(new LinearLayoutManager(GameDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
            recycle_tag_1.setAdapter(shopDetailTag1Adapter);
            shopDetailTag1Adapter.setNewData(conditionDescs);
        }

        if (tagList != null && tagList.size() > 0) {
            recycle_tag_2.setVisibility(View.VISIBLE);
            ShopDetailTag2Adapter shopDetailTag2Adapter = new ShopDetailTag2Adapter();
            recycle_tag_2.setLayoutManager(new LinearLayoutManager(GameDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
            recycle_tag_2.setAdapter(shopDetailTag2Adapter);
            shopDetailTag2Adapter.setNewData(tagList);
        }
        // An empty description leaves tv_desc as it was. When highlight strings exist, each
        // non-empty one found in desc is coloured red at its first occurrence only, because
        // indexOf is used. Example: desc "full skins full skins" with highlight "skins" colours
        // characters 5 to 10 and leaves the second "skins" plain.
        if (!TextUtils.isEmpty(desc)) {
            if (highLight != null && highLight.size() > 0) {
                SpannableString spannableString = new SpannableString(desc);
                for (int i = 0; i < highLight.size(); i++) {
                    String highLightStr = highLight.get(i);
                    if (!TextUtils.isEmpty(highLightStr) && desc.contains(highLightStr)) {
                        int startIndex = desc.indexOf(highLightStr);
                        spannableString.setSpan(
                                new ForegroundColorSpan(Color.parseColor("#ff0000")), startIndex, startIndex + highLightStr.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
                tv_desc.setText(spannableString);

            } else {
                tv_desc.setText("" + desc);
            }
        }

        // The instalment label is only ever made visible here, never hidden.
        if (fenqiFlag == 1) {
            tv_can_fenqi.setVisibility(View.VISIBLE);
        }

        int pageView = data.getPageView();
        tv_look_num.setText(pageView + "");
        tv_posttime.setText("上架时间：" + data.getPostTime());

        String desc43a = data.getDesc43a();

        GameDetailBean.DataBean.ShopInfoBean shopInfoBean = data.getShopInfo();
        // A positive shopId marks the listing as belonging to a shop. A missing shopInfo, or a
        // shopId of zero or below, triggers getGameIcon.
        if(shopInfoBean!=null) {
            shopId =  shopInfoBean.getShopId();
            if (shopId>0) {
                haveDainpu = true;
                shopId = shopInfoBean.getShopId();
            } else {
                getGameIcon();
            }
        }else{
            getGameIcon();
        }

        // 0未收藏  1已收藏
        storeFlag = data.getStoreFlag();
        gameFromType = data.getType();
        // Any storeFlag other than 1 gets the not-favourited icon, including values outside 0 and
        // 1.
        if (storeFlag == 0) {
            iv_shoucang.setImageResource(R.drawable.shoucang_no_11);
        } else if (storeFlag == 1) {
            iv_shoucang.setImageResource(R.drawable.shoucang_yes_11);
        } else {
            iv_shoucang.setImageResource(R.drawable.shoucang_no_11);
        }

        //0服务器 1本地 2 阴阳师  3 崩坏3  4 公主连结  5 航海王
        int siyouServerType = 0;

        // Picks the image source. Detail type 100 always gives 0. Otherwise imgShowFlag 0 chooses
        // by gameName (four fixed names give 2 to 5, any other name gives 1), imgShowFlag 1 gives
        // 0, and any other flag keeps the initial 0. Example: type 5, imgShowFlag 0 and an
        // unlisted game name give 1.
        if(data.getType()!=100){
            if (data.getImgShowFlag() == 0) {

                if (gameName.equals("阴阳师")) {
                    siyouServerType = 2;
                } else if(gameName.equals("崩坏3")){
                    siyouServerType = 3;
                }
                else if(gameName.equals("公主连结Re:Dive")){
                    siyouServerType = 4;
                }
                else if (gameName.equals("航海王：燃烧意志")) {
                    siyouServerType = 5;
                }
                else {
                    siyouServerType = 1;
                }
            } else if (data.getImgShowFlag() == 1) {
                siyouServerType = 0;
            }
        }else{
            siyouServerType = 0;
        }

        // Mode 0 copies the real image list as it is.
        if (siyouServerType==0) {
            bannerStrList.addAll(data.getRealImgList());
        }
        else if(siyouServerType==1||siyouServerType==4||siyouServerType==5)//本地、公主连结、航海王
        {
            // Modes 1, 4 and 5 walk the categories in order, and each index in a category's value
            // list selects a URL from pigImgList. Example: categories with values [2, 0] and [1]
            // give pigImgList[2], pigImgList[0], pigImgList[1].
            List<GameDetailBean.DataBean.PigImgCatListBean> pigImgCatList = data.getPigImgCatList();
            for (GameDetailBean.DataBean.PigImgCatListBean pigImgCatListBean : pigImgCatList) {
                List<Integer> value = pigImgCatListBean.getValue();

                for (Integer integer : value) {
                    bannerStrList.add(data.getPigImgList().get(integer));
                }
            }
        }
        else if(siyouServerType==2||siyouServerType==3)//阴阳师、崩坏3
        {
            // Modes 2 and 3 use the same category indices on ssList instead, casting each element
            // to SSListBean and taking its url.
            List<GameDetailBean.DataBean.PigImgCatListBean> pigImgCatList = data.getPigImgCatList();
            for (GameDetailBean.DataBean.PigImgCatListBean pigImgCatListBean : pigImgCatList) {
                List<Integer> value = pigImgCatListBean.getValue();
                for (Integer integer : value) {
                    GameDetailBean.DataBean.SSListBean ssListBean = (GameDetailBean.DataBean.SSListBean) data.getSsList().get(integer);
                    bannerStrList.add(ssListBean.getUrl());
                }
            }
        }

        // Runs only after bannerStrList is filled, because the adapter, counter and indicator all
        // read its size.
        setBanner();

        // The price text is only replaced when the response has a price description, so a null
        // keeps the earlier text.
        if (data.getPriceDesc() != null) {
            tv_price.setText(data.getPriceDesc());
        }

        // The account and image fragments each receive the whole response as a Parcelable under
        // "gameDetailBean".
        AccountInfoFragment accountFragment = new AccountInfoFragment();
        Bundle bundleAF = new Bundle();
        bundleAF.putParcelable("gameDetailBean", gameDetailBean);
        accountFragment.setArguments(bundleAF);


        GameDetailImageFragment gameDetailImageFragment = new GameDetailImageFragment();
        Bundle bundleIM = new Bundle();
        bundleIM.putParcelable("gameDetailBean", gameDetailBean);
        bundleIM.putString("desc43a ",desc43a);
        // The image fragment's "type" follows the same rule as siyouServerType above. With detail
        // type not 100 and imgShowFlag neither 0 nor 1, no "type" value is put in the bundle.
        if(data.getType()!=100) {
                if (data.getImgShowFlag() == 0) {
                    if (gameName.equals("阴阳师")) {
                        bundleIM.putInt("type", 2);
                    }
                    else if(gameName.equals("崩坏3")){
                        bundleIM.putInt("type",3);
                    } else if (gameName.equals("公主连结Re:Dive")) {
                        bundleIM.putInt("type", 4);
                    }
                    else if(gameName.equals("航海王：燃烧意志")){
                        bundleIM.putInt("type", 5);
                    } else {
                        bundleIM.putInt("type", 1);
                    }
                } else if (data.getImgShowFlag() == 1) {
                    bundleIM.putInt("type", 0);
                }
                gameDetailImageFragment.setArguments(bundleIM);
        }else{
            bundleIM.putInt("type", 0);
            gameDetailImageFragment.setArguments(bundleIM);
        }



        // The similar-items fragment only needs gameName and commId.
        ShopLikenessFragment shopLikenessFragment = new ShopLikenessFragment();
        Bundle bundleLly = new Bundle();
        bundleLly.putString("gameName", gameName);
        bundleLly.putString("commId", commId);
        shopLikenessFragment.setArguments(bundleLly);

        // Fragments are added in the same order as the titles in stringList. A new adapter is
        // created on every load and replaces the previous one.
        tab_layout.createDefaultTabView(stringList);
        fragmentList.add(accountFragment);
        fragmentList.add(gameDetailImageFragment);
        fragmentList.add(shopLikenessFragment);
        viewPagerTabAdapter = new ViewPagerTabAdapter(getSupportFragmentManager(), fragmentList, stringList);
        viewpager.setNoScroll(true);
        viewpager.setAdapter(viewPagerTabAdapter);
        tab_layout.setViewPager(viewpager);

        // Background and label are reset on each load, before the status check below decides
        // whether the button is shown.
        tv_buy.setBackgroundResource(R.drawable.buy_bg_icon);
        tv_buy.setText("购买");

        data.getPriceValueCnt();

        // Status 1 and status 2 both hide the cart and buy buttons and show tv_sale, each with its
        // own text. Other statuses leave the buttons as initView set them, so activity type "3"
        // still hides them.
        if (data.getStatus() == 1) {
            tv_add_cart.setVisibility(View.GONE);
            tv_buy.setVisibility(View.GONE);
            tv_sale.setVisibility(View.VISIBLE);
            tv_sale.setText("已下架");
        } else if(data.getStatus() == 2){
            tv_add_cart.setVisibility(View.GONE);
            tv_buy.setVisibility(View.GONE);
            tv_sale.setVisibility(View.VISIBLE);
            tv_sale.setText("已出售");
        }
    }

    /**
     * Asks the server for a share link. The whole page address is URL-encoded into one "url"
     * parameter with URLEncoder.encode(String), which uses the platform default charset.
     */
    public void getShareUrl(String url) {
        Map<String, Object> params = new HashMap<>();
        params.put("fromType", "demomall");
        params.put("url", URLEncoder.encode(url));
        Api.getApiService()
                .getShareUrl(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<ShareUrlBean>(this) {
                    @Override
                    public void onSuccess(ShareUrlBean shareUrlBean) {
                        // Only a non-null body with code 200 reaches the clipboard step. Any other
                        // code ends silently.
                        if(shareUrlBean!=null){
                            if(shareUrlBean.getCode()==200){
                                getShareUrl(shareUrlBean);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("GameBoosterGoodsDetailA", message);
                        ToastUtil.showToast(message);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * Checks with the server that the listing commId/type can still be bought. The second argument
     * and the message text go to the progress callback. istab 1 means the check came from the buy
     * button.
     */
    public void isWorks(final int istab, boolean is) {
        // Read before the request so the token can be appended to the purchase page address when
        // the check succeeds.
        String short_token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        final Map<String, Object> params = new HashMap<>();
        params.put("commId", commId);
        params.put("type", type);
        Api.getApiService()
                .getIsGoods(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<SuccessBean>(this,is,
                        "正在校验商品，\n  请耐心等待") {

                    @Override
                    public void onSuccess(SuccessBean successBean) {
                        if(isAlive()){
                            if (successBean != null) {
                                if (successBean.getCode() == 200) {
                                    // On code 200 with istab 1, the purchase page opens with
                                    // commId, type as platform and the stored token in its query.
                                    // The countdown dialog is closed in both outcomes.
                                    if (istab == 1) {
                                        AgentWebActivity.loadUrlNoToken("http://www.demo-mall.example/kaiWanBa.do?method=receRole4BaoJiaV3" +
                                                "&commId=" + commId +
                                                "&antiAddiction=" + 0  +
                                                "&platform=" + type +
                                                "&fromType=demomall&appType=demomall"+
                                                "&token=" + short_token);
                                    }
                                    if (counTimeDialog != null) {
                                        counTimeDialog.closeDialog();
                                    }
                                } else {
                                    // A non-200 answer sets the application-wide isWorks flag,
                                    // closes the dialog and shows a toast only when istab is 1.
                                    MyApplication.isWorks = true;
                                    if (counTimeDialog != null) {
                                        counTimeDialog.closeDialog();
                                    }
                                    if (istab == 1) {
                                        ToastUtil.showToast("商品已下架");
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(String message) {
                        // A failed request only closes the countdown dialog and shows no message.
                        if (counTimeDialog != null) {
                            counTimeDialog.closeDialog();
                        }
                    }
                });
    }

    /**
     * 收藏
     *
     * @param storeFlag 1收藏  0取消收藏
     */
    private void addToCommStore(final int storeFlag) {
        // Sends the requested state together with commId, the stored token and gameFromType as
        // "type". The result is read from ec/em, not code/msg.
        String short_token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");

        Map<String, Object> params = new HashMap<>();
        params.put("commId", commId);
        params.put("token", short_token);
        params.put("storeFlag", storeFlag);
        params.put("type", gameFromType);
        params.put("isApp", true);
        params.put("fromType", "demomall");
        Api.getApiService().addToCommStore(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<BaseHttpBean>(this) {

                    @Override
                    public void onSuccess(BaseHttpBean baseHttpBean) {
                        if(isAlive()){
                            if (baseHttpBean != null) {
                                if (baseHttpBean.getEc() == 200) {
                                    if (storeFlag == 1) {
                                        // The parameter shadows the field, so the field is named
                                        // through GameDetailActivity.this. Example: storeNum 4 and
                                        // a request with 0 leave storeFlag 0, storeNum 3 and a
                                        // badge of "3".
                                        GameDetailActivity.this.storeFlag = 1;
                                        storeNum ++;
                                        iv_shoucang.setImageResource(R.drawable.shoucang_yes_11);
                                    } else {
                                        GameDetailActivity.this.storeFlag = 0;
                                        storeNum--;
                                        iv_shoucang.setImageResource(R.drawable.shoucang_no_11);
                                    }
                                    refreshStoreView();
                                } else if(baseHttpBean.getEc() == 401){
                                    AgentWebActivity.loadUrlAddTokentShowTitle("http://www.demo-mall.example//login.gsp?method=loginApp", "示例商城", GameDetailActivity.this);
                                }else{
                                    ToastUtils.showLong(baseHttpBean.getEm());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showLong(message);
                    }
                });
    }

    /**
     * Binds bannerStrList to the Banner with a non-circular image adapter, a CircleIndicator sized
     * in dp, auto loop and a tap handler that opens the full-screen dialog at the tapped position.
     */
    private void setBanner() {
        mIndicator.setTotalCount(bannerStrList.size());

        ImageAdapter imageAdapter = new ImageAdapter(bannerStrList, this);
        imageAdapter.setCircle(false);
        banner.setAdapter(imageAdapter,false)
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this),false)//轮播图指示器
                .setIndicatorSelectedWidth(DisplayUtil.dp2px(12))
                .setIndicatorNormalWidth(DisplayUtil.dp2px(6))
                .setIndicatorHeight(DisplayUtil.dp2px(6))
                .setIndicatorRadius(DisplayUtil.dp2px(50))
                .isAutoLoop(true)
                .setOnBannerListener((object, position) -> {
                    //点击轮播图查看大图
                    showBannerDialog(position);
                });

        // The counter starts at "1/N" for the first image. With more than five images the right
        // arrow is shown from the start.
        tv_num.setText(1+"/"+bannerStrList.size());
        if(bannerStrList.size()>5)
            iv_dd_right.setVisibility(View.VISIBLE);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the separate indicator and the "position/total" counter in step with the
                // selected page. Positions are zero-based, so the text shows position + 1.
                mIndicator.setCurIndex(position);
                tv_num.setText((position+1)+"/"+bannerStrList.size());
                // The left arrow appears from the third page on, that is position 2 or more.
                if(position+1>=3){
                    iv_dd_left.setVisibility(View.VISIBLE);
                }else{
                    iv_dd_left.setVisibility(View.INVISIBLE);
                }
                if(bannerStrList.size()>5){

                    // With more than five images, the right arrow hides once rest drops below 5.
                    // Example: 8 images give rest 5 at position 4 (arrow visible) and rest 4 at
                    // position 5 (arrow hidden).
                    int rest = bannerStrList.size()-position+1;

                    if(rest<5){
                        iv_dd_right.setVisibility(View.INVISIBLE);
                    }else{
                        iv_dd_right.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * The dialog gets the same list the banner shows and starts at the tapped position.
     */
    private void showBannerDialog(int position) {
        ImageBannerStrDialog bannerDialog = new ImageBannerStrDialog(this);
        bannerDialog.setImageList(bannerStrList, position);
        bannerDialog.show();
    }

    /**
     * Requests the game list with status "1" and a fixed category. Only code 200 goes on to
     * getGameIcon(GameIconBean), and failures are silent.
     */
    public void getGameIcon() {
        Map<String, Object> params = new HashMap<>();
        params.put("fromType", "demomall");
        params.put("status", "1");
        params.put("type", "手游");
        Api.getApiService()
                .getGameIcon(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<GameIconBean>(this) {
                    @Override
                    public void onSuccess(GameIconBean gameIconBean) {
                        if (gameIconBean != null) {
                            if (gameIconBean.getCode() == 200) {
                                getGameIcon(gameIconBean);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    /**
     * Walks the returned entries and stops at the first whose className equals gameName. Null data
     * ends the method at once.
     */
    public void getGameIcon(GameIconBean gameIconBean) {
        if (gameIconBean.getData() != null) {

            for (GameIconBean.DataBean d : gameIconBean.getData()) {
                if (d.getClassName().equals(gameName)) {
                    break;
                }
            }
        }
    }

    /**
     * Joins the server's URL with fixed promotional text, puts the result on the clipboard and
     * shows it in a CopyDialog.
     */
    public void getShareUrl(ShareUrlBean shareUrlBean) {
        Log.e("GameDetailActivity",shareUrlBean.getUrl());
        String clipBoardStr = shareUrlBean.getUrl()+"三方保驾，更安全更省心！精品账号推荐，在售账号分析，买号安全评估，为您交易保驾护航";

        mClipData = ClipData.newPlainText("Label", clipBoardStr);
        cm.setPrimaryClip(mClipData);
        CopyDialog copyDialog = new CopyDialog(this);
        copyDialog.setUrl(clipBoardStr);
        copyDialog.show();
    }

    /**
     * Shows the given text as a toast and logs it under this activity's tag.
     */
    public void onError(String method) {
        ToastUtil.showToast(method);
        Log.e("GameDetailActivity",method);
    }

    /**
     * Requests evaluate-card details with vipType 2 and the stored token. Only a live activity
     * with code 200 updates isVip, and failures leave it unchanged.
     */
    public void getCardDetail() {
        String token = (String) SpUtils.get(this, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("fromType", "demomall");
        params.put("vipType", 2);
        Api.getApiService().getEvaluateCardDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<EvaluateCardBean>(this) {
                    @Override
                    public void onSuccess(EvaluateCardBean evaluateCardBean) {
                        if(isAlive()){
                            if (evaluateCardBean != null) {
                                if (evaluateCardBean.getCode() == 200) {
                                    isVip = evaluateCardBean.getData().isVIP();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    /**
     * Opens the evaluation page with vipType 2, commId and gameName in the query, using the
     * token-adding loader.
     */
    private void clickPg() {
        AgentWebActivity.loadUrlAddToken("http://www.demo-mall.example/txz/index.html#/evaluate/detailSfFromList?vipType=2&commid="+commId+"&gameName="+gameName);
    }

    /**
     * Requests the comment thread id for this listing through getBbdtTid with method
     * getCommCommentInfo. With code 200 and data it opens the thread page for that tid; with null
     * data it shows a toast.
     */
    private void getBbdtTid() {
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> params = new HashMap<>();
        params.put("commId", commId);
        params.put("method", "getCommCommentInfo");
        params.put("token", token);
        params.put("fromType", "demomall");
        params.put("gameType","1");
        params.put("sfPlatform",type);
        Api.getApiService()
                .getBbdtTid(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<TidBean>(this) {

                    @Override
                    public void onSuccess(TidBean tidBean) {
                        if(isAlive()){
                            if (tidBean != null) {
                                if (tidBean.getCode() == 200) {
                                    if(tidBean.getData()!=null){
                                        AgentWebActivity.loadUrlAddToken("http://www.demo-mall.example/txz/index.html#/dynamicDetail?tid="+tidBean.getData().getTId());
                                    }else{
                                        ToastUtils.showShort("获取tid失败");
                                    }

                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showLong(message);
                    }
                });
    }

    /**
     * Calls the same getBbdtTid endpoint with method getCommQuestionInfo. With code 200 it reads
     * the tid from the data, shows a toast when data is null, and shows the failure message on
     * error.
     */
    private void getWdsTid() {
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> params = new HashMap<>();
        params.put("commId", commId);
        params.put("method", "getCommQuestionInfo");
        params.put("token", token);
        params.put("fromType", "demomall");
        params.put("gameType","1");
        params.put("sfPlatform",type);
        Api.getApiService()
                .getBbdtTid(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<TidBean>(this) {

                    @Override
                    public void onSuccess(TidBean tidBean) {
                        if(isAlive()){
                            if (tidBean != null) {
                                if (tidBean.getCode() == 200) {
                                    if(tidBean.getData()!=null){
                                        tidBean.getData().getTId();

                                    }else{
                                        ToastUtils.showShort("获取tid失败");
                                    }

                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showLong(message);
                    }
                });
    }

}
