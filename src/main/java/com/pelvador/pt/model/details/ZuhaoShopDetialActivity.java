/*
 * Shows the detail page of one rental account listing, opened through start with a game name, a
 * listing id and a platform string as intent extras. processLogic sends two requests at once: the
 * detail request and the mobile-game icon list. The detail response fills the banner, price,
 * attributes and condition list, then builds four tabbed fragments that share one Bundle. The icon
 * response may load a second image into the same icon view, and either response can arrive first.
 * Clicks go to the game page, support chat, a seller-chat lookup, the order web page, or copy the
 * listing id. bannerStrList, stringList and fragmentList are only ever appended to, so the detail
 * data should be applied once per screen.
 */
package com.pelvador.pt.model.details;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.chat.ui.ChatTXZActivity;
import com.pelvador.pt.model.details.adapter.GameDetailRecommendZuhaoFragment;
import com.pelvador.pt.model.details.adapter.ImageAdapter;
import com.pelvador.pt.model.details.adapter.ImageBannerStrDialog;
import com.pelvador.pt.model.details.adapter.SyUserInfoAdapter;
import com.pelvador.pt.model.details.bean.GameIconBean;
import com.pelvador.pt.model.details.bean.OrderServiceUserIdBean;
import com.pelvador.pt.model.details.fragment.GameDetailDesFragment;
import com.pelvador.pt.model.details.fragment.GameDetailImageFragment;
import com.pelvador.pt.model.details.fragment.GameDetailSafeZuhaoFragment;
import com.pelvador.pt.model.transbuy.bean.GameDetailBean;
import com.pelvador.pt.model.transbuy.bean.GameShopDetailBean;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.GoHomeUtils;
import com.pelvador.pt.utils.MonkeyUtils;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.weight.AutoHeightViewPager;
import com.pelvador.pt.weight.FragmentAdapter;
import com.pelvador.pt.weight.Spanny;
import com.pelvador.pt.weight.UToolBar;
import com.pelvador.pt.weight.YStickIndicator;
import com.pelvador.pt.utils.DisplayUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Views are bound by ButterKnife before initView uses them, so every field below must match an id
 * in activity_account_lease_detail.
 */
public class ZuhaoShopDetialActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    UToolBar tool_bar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.mIndicator)
    YStickIndicator mIndicator;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    AutoHeightViewPager viewpager;
    @BindView(R.id.tv_game_title)
    TextView tv_game_title;
    @BindView(R.id.game_product_num)
    TextView game_product_num;
    @BindView(R.id.ifv_icon)
    ImageFilterView ifv_icon;
    @BindView(R.id.tv_game_client)
    TextView tv_game_client;
    @BindView(R.id.tv_game_os)
    TextView tv_game_os;
    @BindView(R.id.tv_game_server)
    TextView tv_game_server;
    @BindView(R.id.tv_lease_time)
    TextView tv_lease_time;
    @BindView(R.id.tv_yajing_state)
    TextView tv_yajing_state;
    @BindView(R.id.tv_title_btm)
    TextView tv_title_btm;
    @BindView(R.id.ll_game)
    LinearLayout ll_game;
    @BindView(R.id.ll_kefu)
    LinearLayout ll_kefu;
    @BindView(R.id.tv_nike_name)
    TextView tv_nike_name;
    @BindView(R.id.ll_num_recycler)
    LinearLayout ll_num_recycler;
    @BindView(R.id.recycle_list)
    RecyclerView recycle_list;
    @BindView(R.id.ll_loading)
    LinearLayout ll_loading;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_chat)
    TextView tv_chat;
    @BindView(R.id.tv_lease_account_btn)
    TextView tv_lease_account_btn;
    @BindView(R.id.iv_img_more)
    ImageView iv_img_more;
    @BindView(R.id.tv_commid_copy)
    TextView tv_commid_copy;
    @BindView(R.id.iv_dd_left)
    ImageView iv_dd_left;
    @BindView(R.id.iv_dd_right)
    ImageView iv_dd_right;
    @BindView(R.id.tv_num)
    TextView tv_num;
    /**
     * Created in initFragmentView and kept so each tab page's instance can be reached after the
     * pager is set up.
     */
    private GameDetailImageFragment gameDetailImageFragment;
    private GameDetailDesFragment gameDetailDesFragment;
    private GameDetailRecommendZuhaoFragment gameDetailRecommendScFragment;
    //fragment标题集合
    private List<String> stringList = new ArrayList<>();
    //fragment集合
    private List<Fragment> fragmentList = new ArrayList<>();
    private String gameName;
    private String commId;
    /**
     * Platform string from the intent. It is sent as "type" in the detail request and as
     * "platform" in the order URL, and is separate from the int type read out of the detail data
     * in setBannerView.
     */
    private String type;
    /**
     * Fetched once in initView and reused by the copy button.
     */
    private ClipboardManager cm;
    private int payGuaranteeFlag;
    /**
     * Image URLs chosen by setBannerView; the page counter, the edge arrows and the full-screen
     * dialog all read this same list.
     */
    private List<String> bannerStrList=new ArrayList<>();
    /**
     * The game name is stored under the "gameName" key even though the parameter is called
     * gameType; initView reads the same three keys back.
     */
    public static void start(Context context, final String gameType, final String commId,String type) {
        Intent intent = new Intent(context, ZuhaoShopDetialActivity.class);
        intent.putExtra("gameName", gameType);
        intent.putExtra("type",type);
        intent.putExtra("commId", commId);
        context.startActivity(intent);
    }


    /**
     * Reads the extras into fields before any request runs, because both network methods and the
     * banner logic rely on gameName, commId and type.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_account_lease_detail);
        setStatusBarImmerse();
        tool_bar.setHasBar();
        tool_bar.setTitle("商品详情");
        tool_bar.setTitleSize(18);
        tool_bar.setNavigationIcon(R.drawable.back_black, view -> finish());
        gameName = getIntent().getStringExtra("gameName");
        commId = getIntent().getStringExtra("commId");
        type=getIntent().getStringExtra("type");
        // Concatenating with "" hands setText a String; if the extra is missing, the view shows
        // the text "null".
        tv_nike_name.setText("" + gameName);
        game_product_num.setText("" + commId);
        cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Both requests start without waiting for each other. Each hides the loading overlay in
     * onFinish, so whichever finishes first removes it.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getGameDetail();
        getGameIcon();
    }


    @Override
    protected void setListener() {
        ll_game.setOnClickListener(this);
        ll_kefu.setOnClickListener(this);
        tv_chat.setOnClickListener(this);
        tv_lease_account_btn.setOnClickListener(this);
        tv_commid_copy.setOnClickListener(this);
        // After each tab change the pager is asked to lay out again, so its measured size can
        // follow the newly selected page.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewpager.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Dispatches on the view id. Each case handles one of the five views registered in
     * setListener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_game: {
                GoHomeUtils.getGame(this, gameName);
                break;
            }
            case R.id.ll_kefu: {
                ChatTXZActivity.startActivity(this);
                break;
            }
            case R.id.tv_chat: {
                // Does not navigate right away: it first asks the server which user to chat with,
                // and only navigates if that call succeeds.
                getOrderServiceUserId();
                break;
            }
            case R.id.tv_lease_account_btn: {
                // Uri.encode escapes reserved characters, so an id or platform containing & or #
                // cannot split the query inside the hash route.
                AgentWebActivity.loadUrlAddToken("https://www.shop.example/web/index.html#/rentCreateOrder?commId=" + Uri.encode(commId) + "&platform=" + Uri.encode(type));
                break;
            }
            case R.id.tv_commid_copy: {
                // An empty or null id copies nothing and shows no toast.
                if (!TextUtils.isEmpty(commId)) {
                    ClipData data = ClipData.newPlainText("Label", commId);
                    cm.setPrimaryClip(data);
                    ToastUtil.showToast("复制成功");
                }
                break;
            }
        }
    }

    /**
     * Reads short_token from preferences, defaulting to an empty string, and sends it with the
     * listing id and platform. The work runs on the io scheduler and the callback runs on the main
     * thread.
     */
    public void getGameDetail() {
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("fromType", "tanxinzhu");
        params.put("commId",commId);
        params.put("type", type);
        Api.getApiService().getGameDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<GameDetailBean>(this) {
                    @Override
                    public void onSuccess(GameDetailBean bean) {
                        // The else branch runs whenever any of the three checks fails, so it also
                        // shows the failure toast if the screen is no longer alive or the bean is
                        // null, not only on a non-200 code.
                        if (isAlive() && bean != null && bean.getCode() == 200) {
                            // A 200 response with null data leaves the page empty and shows no
                            // message.
                            if (bean.getData() != null) {
                                setViewData(bean);
                            }
                        } else {
                            ToastUtil.showToast("请求失败");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        // Runs for both success and failure, so the overlay is hidden either way.
                        ll_loading.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * Order matters: the banner is filled first, and the fragments are built last because they
     * receive the whole response through their arguments.
     */
    private void setViewData(GameDetailBean bean) {
        GameDetailBean.DataBean bean1 = bean.getData();
        setBannerView(bean1);
        String title = bean1.getTitle();
        double price = bean1.getPrice();
        String gameIcon=bean1.getGameIcon();
        tv_game_title.setText("" + title);
        // The icon from the detail data is loaded only when present, with mr_icon shown if the
        // load fails. getGameIcon may later load a different image into the same view.
        if(!TextUtils.isEmpty(gameIcon)) {
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.mr_icon);
            Glide.with(this)
                    .applyDefaultRequestOptions(options)
                    .load(gameIcon)
                    .into(ifv_icon);
        }
        // Price is divided by 100.00, so a stored 1250 becomes 12.5 before formatting. The
        // currency sign and amount are red at 15dp and 20dp, and the per-hour suffix is black at
        // 15dp; the true flag makes AbsoluteSizeSpan use dp.
        Spanny spanny = new Spanny();
        spanny.append("￥", new AbsoluteSizeSpan(15, true), new ForegroundColorSpan(Color.parseColor("#ff0000")))
                .append("" + MonkeyUtils.format(price / 100.00), new AbsoluteSizeSpan(20, true), new ForegroundColorSpan(Color.parseColor("#ff0000")))
                .append("/时", new AbsoluteSizeSpan(15, true), new ForegroundColorSpan(Color.parseColor("#000000")));
        tv_price.setText(spanny);
        String gameOS = bean1.getGameOS();
        String gameClient = bean1.getGameClient();
        String gameServer = bean1.getGameServer();
        payGuaranteeFlag = bean1.getPayGuaranteeFlag();
        tv_game_os.setText("" + gameOS);
        tv_game_client.setText(gameClient + "账号");
        tv_game_server.setText("" + gameServer);
        int shortLease = bean1.getShortLease();
        double foregift = bean1.getForegift();
        // For example, a shortLease of 2 renders as 2小时起租.
        tv_lease_time.setText(shortLease + "小时起租");
        // The deposit label is shown only when foregift is exactly zero; any nonzero deposit hides
        // it.
        if (foregift == 0) {
            tv_yajing_state.setVisibility(View.VISIBLE);
        } else {
            tv_yajing_state.setVisibility(View.GONE);
        }
        // Each condition's key becomes the cname and its value becomes the value of a
        // ShowRoleDFsBean, the item type SyUserInfoAdapter takes. They are shown in a horizontal
        // list, and the whole row is hidden when the list is null or empty.
        if (bean1.getConditionDescs() != null && bean1.getConditionDescs().size() > 0) {
            List<GameShopDetailBean.DataBean.DataBeanX.ShowRoleDFsBean> list = new ArrayList<>();
            ll_num_recycler.setVisibility(View.VISIBLE);
            for (GameDetailBean.DataBean.ConditionDescs conditionDescs : bean1.getConditionDescs()) {
                GameShopDetailBean.DataBean.DataBeanX.ShowRoleDFsBean bean2 = new GameShopDetailBean.DataBean.DataBeanX.ShowRoleDFsBean();
                bean2.setValue(conditionDescs.getValue());
                bean2.setCname(conditionDescs.getKey());
                list.add(bean2);
            }
            SyUserInfoAdapter syUserInfoAdapter = new SyUserInfoAdapter(list);
            recycle_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            recycle_list.setAdapter(syUserInfoAdapter);
        } else {
            ll_num_recycler.setVisibility(View.GONE);
        }
        initFragmentView(bean);
    }

    /**
     * Picks the banner images according to a mode number num. Type 100, or any imgShowFlag other
     * than 0, gives num 0 and uses realImgList as is. Otherwise four named games map to 2 through
     * 5 and all other games map to 1. initFragmentView repeats this mapping for the image tab, so
     * a change here should be made there too.
     */
    private void setBannerView(GameDetailBean.DataBean bean1) {
        int type = bean1.getType();
        int imgShowFlag = bean1.getImgShowFlag();
        List<String> realImgList = bean1.getRealImgList();
        List<GameDetailBean.DataBean.PigImgCatListBean> pigImgCatList = bean1.getPigImgCatList();
        List<GameDetailBean.DataBean.SSListBean> ssListBeanList = bean1.getSsList();
        int num=0;
        if (type != 100 && imgShowFlag == 0) {
            if (gameName.equals("阴阳师")) {
                num=2;
            } else if (gameName.equals("崩坏3")) {
                num=3;
            } else if (gameName.equals("公主连结Re:Dive")) {
                num=4;
            } else if (gameName.equals("航海王：燃烧意志")) {
                num=5;
            }else {
                num = 1;
            }
        }
        //原图
        if (num == 0) {
            // Mode 0 copies every real image in server order.
            bannerStrList.addAll(realImgList);
        }
        //按分类序号取原图
        else if (num == 1||num==4||num==5) {
            // Each category lists indexes into realImgList; indexes past the end are skipped. With
            // three real images and category values 0, 2 and 5, images 0 and 2 are added and 5 is
            // dropped.
            for (GameDetailBean.DataBean.PigImgCatListBean dataBean : pigImgCatList) {
                for (Integer ss : dataBean.getValue()) {
                    if (realImgList.size() > ss) {
                        bannerStrList.add(realImgList.get(ss));
                    }
                }
            }
        }
        //直接给url图片
        else {
            // Modes 2 and 3 use the same category indexes, but read URLs from ssList instead of
            // realImgList, with the same bounds check against ssList's size.
            for (GameDetailBean.DataBean.PigImgCatListBean dataBean : pigImgCatList) {
                for (Integer ss : dataBean.getValue()) {
                    if (ssListBeanList.size() > ss) {
                        bannerStrList.add(ssListBeanList.get(ss).getUrl());
                    }
                }
            }
        }
        // The custom indicator gets the final count, so this must come after bannerStrList is
        // filled.
        mIndicator.setTotalCount(bannerStrList.size());
        ImageAdapter imageAdapter = new ImageAdapter(bannerStrList, this);
        imageAdapter.setCircle(false);
        // In the Banner library the false argument to setAdapter turns off infinite looping, and
        // the false argument to setIndicator keeps the CircleIndicator out of the banner's own
        // layout. Sizes are converted from dp: the selected dot is 12 wide, the others 6, with a
        // 50dp radius for round ends.
        banner.setAdapter(imageAdapter, false).addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this), false)
                .setIndicatorSelectedWidth(DisplayUtil.dp2px(this, 12))
                .setIndicatorNormalWidth(DisplayUtil.dp2px(this, 6))
                .setIndicatorHeight(DisplayUtil.dp2px(this, 6))
                .setIndicatorRadius(DisplayUtil.dp2px(this, 50))
                .isAutoLoop(true)
                .setOnBannerListener((data, position) -> {
                    // Tapping an image opens a dialog over the same list, starting at the tapped
                    // position.
                    ImageBannerStrDialog dialog = new ImageBannerStrDialog(this);
                    dialog.setImageList(bannerStrList, position);
                    dialog.show();
                });
        // The counter starts at the first page; it is rewritten on every page change below.
        tv_num.setText("1/" + bannerStrList.size());
        // The right arrow is shown up front only when there are more than five images; for five or
        // fewer it keeps its layout visibility.
        if (bannerStrList.size() > 5) {
            iv_dd_right.setVisibility(View.VISIBLE);
        }
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the counter adds one. With eight images, position 2
                // shows 3/8.
                mIndicator.setCurIndex(position);
                tv_num.setText((position + 1) + "/" + bannerStrList.size());
                //左右两侧指示图的显示、隐藏
                if (position + 1 >= 3) {

                    // The left arrow appears from the third image onward and is hidden on the
                    // first two.
                    iv_dd_left.setVisibility(View.VISIBLE);

                } else {

                    iv_dd_left.setVisibility(View.INVISIBLE);

                }
                if (bannerStrList.size() > 5) {
                    // With eight images, position 2 gives (8-2)+1 = 7, which keeps the arrow
                    // visible; position 5 gives (8-5)+1 = 4, which is below 5 and hides it.
                    if ((bannerStrList.size() - position) + 1 < 5) {
                        iv_dd_right.setVisibility(View.INVISIBLE);
                    } else {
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
     * Builds the four tabs from one Bundle instance. The image and description fragments receive
     * it before gamename and safeDesc are put into it, and the recommend and safety fragments
     * after.
     */
    private void initFragmentView(GameDetailBean bean) {
        stringList.add("图片");
        stringList.add("描述");
        stringList.add("安全");
        stringList.add("推荐");
        gameDetailImageFragment = new GameDetailImageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("gameDetailBean", bean);
        // Every fragment receives the full response under gameDetailBean; the "type" key below
        // tells the image tab which image mode to use.
        bundle.putString("desc43a ", "");
        // Same mode as setBannerView, except that an imgShowFlag other than 0 or 1 here puts no
        // "type" key at all, while setBannerView treats that case as mode 0.
        if (bean.getData().getType()!=100) {
            if (bean.getData().getImgShowFlag() == 0) {
                if (gameName.equals("阴阳师")) {
                    bundle.putInt("type", 2);
                } else if (gameName.equals("崩坏3")) {
                    bundle.putInt("type", 3);
                } else if (gameName.equals("公主连结Re:Dive")) {
                    bundle.putInt("type", 4);
                } else if (gameName.equals("航海王：燃烧意志")) {
                    bundle.putInt("type", 5);
                }else {
                    bundle.putInt("type", 1);
                }
            } else if (bean.getData().getImgShowFlag() == 1) {
                bundle.putInt("type", 0);
            }
            gameDetailImageFragment.setArguments(bundle);
        }else {
            bundle.putInt("type", 0);
            gameDetailImageFragment.setArguments(bundle);

        }
        // The description fragment gets the same Bundle, including the "type" value chosen above.
        gameDetailDesFragment = new GameDetailDesFragment();
        gameDetailDesFragment.setArguments(bundle);
        gameDetailRecommendScFragment = new GameDetailRecommendZuhaoFragment();
        // Added after the first two fragments were handed the Bundle, and read by the recommend
        // tab.
        bundle.putString("gamename", gameName);
        gameDetailRecommendScFragment.setArguments(bundle);
        // The security text is read from the detail data and put into the shared Bundle for the
        // safety tab.
        String safeDesc = bean.getData().getSecureDesc();
        GameDetailSafeZuhaoFragment gameDetailSafeFragment = new GameDetailSafeZuhaoFragment();
        bundle.putString("safeDesc", safeDesc);
        gameDetailSafeFragment.setArguments(bundle);
        // This order must match the titles in stringList, since the adapter pairs the two lists by
        // index.
        fragmentList.add(gameDetailImageFragment);
        fragmentList.add(gameDetailDesFragment);
        fragmentList.add(gameDetailSafeFragment);
        fragmentList.add(gameDetailRecommendScFragment);
        FragmentAdapter adapter = new FragmentAdapter(
                getSupportFragmentManager(), stringList, fragmentList);
        // A limit of 3 keeps all four pages loaded, whichever tab is current.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setScanScroll(false);
        viewpager.setAdapter(adapter);
        // The tab labels come from the adapter built over stringList.
        tabLayout.setupWithViewPager(viewpager);
    }

    /**
     * Requests the list of mobile games with status 1 and loads the icon of the first entry whose
     * className equals gameName. The break stops at the first match.
     */
    public void getGameIcon() {
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> params = new HashMap<>();
        params.put("fromType", "tanxinzhu");
        params.put("status", "1");
        params.put("type", "手游");
        Api.getApiService().getGameIcon(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<GameIconBean>(this) {
                    @Override
                    public void onSuccess(GameIconBean bean) {
                        // As in getGameDetail, a closed screen or a null bean also leads to the
                        // failure toast.
                        if (isAlive() && bean != null && bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                List<GameIconBean.DataBean> list = bean.getData();
                                for (GameIconBean.DataBean dataBean : list) {
                                    if (dataBean.getClassName().equals(gameName)) {
                                        Glide.with(ZuhaoShopDetialActivity.this)
                                                .load(dataBean.getIcon())
                                                .into(ifv_icon);
                                        break;
                                    }
                                }
                            }
                        } else {
                            ToastUtil.showToast("请求失败");
                        }
                    }

                    // Failures here show nothing, unlike getGameDetail.
                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onFinish() {
                        // Hides the shared loading overlay; see processLogic for how the two
                        // requests race.
                        ll_loading.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * Sends the game name as both gameId and gameName together with the listing id. The result
     * decides between a toast and the one-to-one chat web page.
     */
    private void getOrderServiceUserId() {
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("fromType", "tanxinzhu");
        params.put("queryType", "tanxinzhu");
        params.put("gameId", gameName);
        params.put("gameName", gameName);
        params.put("commId", commId);
        Api.getApiService().getOrderServiceUserId(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<OrderServiceUserIdBean>(this) {
                    @Override
                    public void onSuccess(OrderServiceUserIdBean gameChatOrderBean) {
                        if (isAlive()) {
                            if (gameChatOrderBean != null) {
                                if (gameChatOrderBean.getCode() == 200) {
                                    OrderServiceUserIdBean.DataBean bean = gameChatOrderBean.getData();
                                    if (bean != null) {
                                        String im_name = bean.getUsername();
                                        String userId = bean.getUserId();
                                        // A userId of "0" means the server found no one to chat
                                        // with, so its message is shown instead of opening the
                                        // chat.
                                        if ("0".equals(userId)) {
                                            ToastUtil.showToast(gameChatOrderBean.getMsg());
                                        } else {
                                            // Both values are URL-encoded before being placed in
                                            // the hash route, so names with spaces or symbols stay
                                            // intact.
                                            AgentWebActivity.loadUrlAddToken("https://www.shop.example/web/index.html#/chat1v1Pw?userId=" + Uri.encode(userId) + "&name=" + Uri.encode(im_name));
                                        }
                                    }
                                } else {
                                    // A non-200 code shows the server message; concatenating with
                                    // "" turns a null message into the text "null".
                                    ToastUtil.showToast(gameChatOrderBean.getMsg() + "");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failed lookup is only logged; the user sees no message.
                        LogUtils.d(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

}
