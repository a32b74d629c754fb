/*
 * Shows the detail page of one game item for sale, identified by the "commId" string passed
 * through start() and read in initView(). Each onResume() fetches the item again and setData()
 * fills the header, badges, guarantee grid, seller info and the three tab panels from the
 * response. The favorite toggle, share, buy, cart and customer-service actions all go through
 * onClick(). When the item has a publicity period, the countdown is driven by mHandler: setData()
 * converts the period to whole seconds, and each DAOJISHI message shows one tick and posts the
 * next, until the count reaches zero and the buy button is restored.
 */
package com.pelvador.pt.model.transbuy.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.chat.ui.ChatTXZActivity;
import com.pelvador.pt.model.details.CartUtils;
import com.pelvador.pt.model.transbuy.adapter.GameBaozhanAdapter;
import com.pelvador.pt.model.transbuy.adapter.GameJSXXAdapter;
import com.pelvador.pt.model.transbuy.adapter.GameSPMSAdapter;
import com.pelvador.pt.model.transbuy.bean.GameShopDetailBean;
import com.pelvador.pt.model.transbuy.dialog.CopyDialog;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.bean.BaseHttpBean;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.LoginCheckUtils;
import com.pelvador.pt.utils.TimeUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.TokenUtils;
import com.pelvador.pt.weight.CircleImageView;
import com.pelvador.pt.weight.smarttablayout.SmartTabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 游戏商店详细页
 */
public class GameShopDetailActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.ll_game)
    LinearLayout ll_game;
    @BindView(R.id.civ_game_icon)
    CircleImageView civ_game_icon;
    @BindView(R.id.tv_game_name)
    TextView tv_game_name;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tab_layout)
    SmartTabLayout tabLayout;
    /**
     * Tab titles in display order; initTab() maps tab position 0, 1 and 2 to the ll_spms, ll_jsxx
     * and ll_spxq panels respectively.
     */
    List<String> tabStrings = new ArrayList<String>() {
        {
            add("商品描述");
            add("角色信息");
            add("商品详情");
        }
    };

    @BindView(R.id.iv_shoucang)
    ImageView iv_shoucang;
    @BindView(R.id.ll_kefu)
    LinearLayout ll_kefu;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_add_cart)
    TextView tv_add_cart;

    @BindView(R.id.iv_renzheng)
    ImageView iv_renzheng;
    @BindView(R.id.iv_guangfan)
    ImageView iv_guangfan;
    @BindView(R.id.iv_zhiding)
    ImageView iv_zhiding;
    @BindView(R.id.iv_zhidin2)
    ImageView iv_zhidin2;

    @BindView(R.id.tv_ry_desc)
    TextView tv_ry_desc;
    @BindView(R.id.tv_look_num)
    TextView tv_look_num;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_aidname_zonename)
    TextView tv_aidname_zonename;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_kucunNum)
    TextView tv_kucunNum;
    @BindView(R.id.tv_commid)
    TextView tv_commid;
    @BindView(R.id.tv_posttime)
    TextView tv_posttime;
    @BindView(R.id.tv_typename)
    TextView tv_typename;
    @BindView(R.id.tv_guarantee)
    TextView tv_guarantee;
    @BindView(R.id.ll_guarantee)
    LinearLayout ll_guarantee;
    @BindView(R.id.tv_baozhan_num)
    TextView tv_baozhan_num;
    @BindView(R.id.rl_baozhan)
    RelativeLayout rl_baozhan;
    @BindView(R.id.tv_baozhan_line)
    TextView tv_baozhan_line;
    @BindView(R.id.ll_baozhan_num)
    LinearLayout ll_baozhan_num;
    @BindView(R.id.recycle_baozhan)
    RecyclerView recycle_baozhan;

    @BindView(R.id.ll_lhzh)
    LinearLayout ll_lhzh;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_grade)
    TextView tv_grade;

    @BindView(R.id.recycle_jsxx)
    RecyclerView recycle_jsxx;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.recycle_spms)
    RecyclerView recycle_spms;

    @BindView(R.id.ll_jsxx)
    LinearLayout ll_jsxx;
    @BindView(R.id.ll_spms)
    LinearLayout ll_spms;
    @BindView(R.id.ll_spxq)
    LinearLayout ll_spxq;

    @BindView(R.id.tv_showperiod)
    TextView tv_showperiod;

    private String mCommId;
    private int favorites = 0; //收藏状态---> 1: 当前收藏了此商品, 0: 未收藏此商品, 其他: 未登录
    private int aid;
    private String gameName;
    private long shopId;
    private String identifyDesc = "";
    /**
     * Seconds left in the publicity countdown, set from the server's millisecond value in
     * setData() and decremented once per handled DAOJISHI message.
     */
    private int mCurentShowPeriod;
    /**
     * The message "what" used for every countdown tick, so removeMessages(DAOJISHI) can cancel all
     * pending ticks at once.
     */
    private static final int DAOJISHI = 1;

    /**
     * The extra key "commId" must match the one read in initView(), otherwise mCommId is null and
     * every request and link built from it carries null.
     */
    public static void start(Context context, String commId) {
        Intent intent = new Intent(context, GameShopDetailActivity.class);
        intent.putExtra("commId", commId);
        context.startActivity(intent);
    }

    /**
     * The layout must be set before ll_bottom and the tab layout are touched, as those bound views
     * come from it.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_game_shop_detail);
        setStatusBarImmerse();
        Intent intent = getIntent();
        mCommId = intent.getStringExtra("commId");
        ll_bottom.setVisibility(View.VISIBLE);//底部购买按钮条
        initTab(); //初始化Tab布局
    }

    @Override
    protected void setListener() {
        img_back.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        ll_game.setOnClickListener(this);
        iv_shoucang.setOnClickListener(this);
        ll_kefu.setOnClickListener(this);
        tv_buy.setOnClickListener(this);
        tv_add_cart.setOnClickListener(this);
        // Each badge shows its own explanatory text in a popup anchored above the tapped icon.
        iv_renzheng.setOnClickListener(v -> showPopupWindow("实名认证：卖家经过本站实名认证", v));
        iv_guangfan.setOnClickListener(v -> showPopupWindow("官方认证：官方截图认证,信息安全", iv_guangfan));
        iv_zhiding.setOnClickListener(v -> showPopupWindow("置顶推荐：置顶商品,网站推荐", iv_zhiding));
        iv_zhidin2.setOnClickListener(v -> showPopupWindow("指定交易：指定买家，交易便捷", iv_zhidin2));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    /**
     * The detail is refetched on every resume rather than once in processLogic(), so favorite
     * state and countdown are refreshed after returning from login, web or chat screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getGameShopDetail();
    }

    /**
     * Single click handler registered in setListener() for the back, share, game, favorite,
     * service, buy and cart views.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_share:
                // The copied text is the item link followed by a promotional sentence, and the
                // same text is handed to CopyDialog for display.
                String url = "http://www.shop.example/purchase.gsp?method=detail&commId=" + mCommId +
                        " 我在寻宝交易看到一个不错的商品。官方途径，安全省心，快来看看吧！";
                ClipboardManager cm = (ClipboardManager) getApplication().getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", url);
                cm.setPrimaryClip(clip);
                CopyDialog dia = new CopyDialog(GameShopDetailActivity.this);
                dia.setUrl(url);
                dia.show();
                break;
            case R.id.iv_shoucang:
                // favorites comes from the last server response or from a successful add/cancel
                // call; any value other than 0 or 1 sends the user to login instead of calling the
                // server.
                if (favorites == 0) {
                    addToCommFavorites(); //收藏
                } else if (favorites == 1) {
                    cancelCommFavorites(); //取消收藏
                } else {
                    LoginCheckUtils.toLogin(GameShopDetailActivity.this);
                }
                break;
            case R.id.ll_game:
                // aid is only filled once setData() has seen game info, so before the first
                // successful fetch this passes "0".
                GameSelectActivity.startClear(this, aid + "");
                break;
            case R.id.tv_buy:
                // The purchase page opens only from the token check's callback, and the item id is
                // URI-encoded because it is placed in a query string.
                LoginCheckUtils.checkToken(GameShopDetailActivity.this, new LoginCheckUtils.ICallBack() {
                    @Override
                    public void onCallBack() {
                        AgentWebActivity.loadUrlAddToken("https://www.shop.example/purchase.fo?method=receRole&isPhone=true&commId=" + Uri.encode(mCommId));
                    }
                });
                break;
            case R.id.tv_add_cart:
                // Success just shows a toast; failure handling is left to CartUtils.
                CartUtils.addCart(this, CartUtils.TYPE_OTHER, mCommId, "", new CartUtils.AddCartCallBack() {
                    @Override
                    public void addSuccecc() {
                        ToastUtil.showToast("添加购物车成功");
                    }
                });
                break;
            case R.id.ll_kefu:
                ChatTXZActivity.startActivity(this);
                break;
        }
    }

    /**
     * Inflates a small tip view, sizes it to its content and shows it as a focusable popup just
     * above and to the left of the given anchor view.
     */
    private void showPopupWindow(String showMsg, View view) {
        // 加载弹出窗口的布局
        View contentView = LayoutInflater.from(GameShopDetailActivity.this).inflate(R.layout.popupwindow_wfrz, null);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        if (!TextUtils.isEmpty(showMsg)) {
            tv_content.setText(showMsg);
        }
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The content has not been laid out yet, so it is measured with UNSPECIFIED specs to learn
        // its natural height before the window is shown.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        contentView.getMeasuredWidth();
        int heightX = contentView.getMeasuredHeight();
        //设置popupWindow显示的位置：参照View左移一个宽度，显示在其上方
        int[] arrOfInt = new int[2];
        view.getLocationOnScreen(arrOfInt);
        // Example: an anchor at screen x=300, y=800, 40 wide, with a 60-tall popup gives a popup
        // origin of (260, 740), so the popup's bottom edge sits on the anchor's top edge.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, arrOfInt[0] - view.getWidth(), arrOfInt[1] - heightX);
    }

    /**
     * 初始化Tab布局
     */
    private void initTab() {
        tabLayout.createDefaultTabView(tabStrings);
        // Exactly one of the three panels is visible after any tab click; positions outside 0 to 2
        // leave the panels unchanged.
        tabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                if (position == 0) {
                    ll_spxq.setVisibility(View.GONE);
                    ll_jsxx.setVisibility(View.GONE);
                    ll_spms.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    ll_spxq.setVisibility(View.GONE);
                    ll_jsxx.setVisibility(View.VISIBLE);
                    ll_spms.setVisibility(View.GONE);
                } else if (position == 2) {
                    ll_spxq.setVisibility(View.VISIBLE);
                    ll_jsxx.setVisibility(View.GONE);
                    ll_spms.setVisibility(View.GONE);
                }
            }
        });
        tabLayout.setCurrentTab(0);
    }

    /**
     * 获取商品详情
     */
    private void getGameShopDetail() {
        // The token may be absent for guests; the server's favorites value then tells the page
        // whether the user is logged in.
        String token = TokenUtils.getToken();
        Map<String, Object> params = new HashMap<>();
        params.put("commId", mCommId);
        params.put("isPhone", true);
        params.put("token", token);
        params.put("from", 0);
        params.put("isApp", true);
        params.put("look", 1);
        params.put("fromType", "tanxinzhu");
        params.put("isAuction", true);
        Api.getApiService().getGameShopDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<GameShopDetailBean>(GameShopDetailActivity.this) {

                    @Override
                    public void onSuccess(GameShopDetailBean data) {
                        // The UI is only touched when the activity is still alive, the body is
                        // non-null, its code is 200 and the inner data is non-null; any other
                        // success response leaves the page as it was.
                        if (isAlive()) {
                            if (null == data) return;
                            if (data.getCode() == 200) {
                                GameShopDetailBean.DataBean gameShopDetailBean = data.getData();
                                if (null != gameShopDetailBean) {
                                    setData(gameShopDetailBean);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showLong(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 添加到我的收藏--商品
     */
    private void addToCommFavorites() {
        String token = TokenUtils.getToken();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("commId", mCommId);
        params.put("token", token);
        params.put("from", 0);
        params.put("isApp", true);
        params.put("fromType", "tanxinzhu");

        // The favorite icon and state change only after the server confirms, so a failed call
        // leaves favorites untouched and the next tap retries the same action.
        Api.getApiService().addToCommFavorites(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<BaseHttpBean>(GameShopDetailActivity.this) {

                    @Override
                    public void onSuccess(BaseHttpBean basebean) {
                        if (isAlive()) {
                            if (null == basebean) return;
                            // This response reports success through getEc(), unlike the detail
                            // response which uses getCode().
                            if (basebean.getEc() == 200) {
                                favorites = 1;
                                iv_shoucang.setImageResource(R.drawable.icon_sc_new_y);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showLong(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 取消收藏--商品
     */
    private void cancelCommFavorites() {
        String token = TokenUtils.getToken();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("commId", mCommId);
        params.put("token", token);
        params.put("from", 0);
        params.put("isApp", true);
        params.put("fromType", "tanxinzhu");

        Api.getApiService().cancelCommFavorites(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<BaseHttpBean>(GameShopDetailActivity.this) {

                    @Override
                    public void onSuccess(BaseHttpBean basebean) {
                        if (isAlive()) {
                            if (null == basebean) return;
                            // Resetting favorites to 0 makes the next tap on the icon call
                            // addToCommFavorites() again.
                            if (basebean.getEc() == 200) {
                                favorites = 0;
                                iv_shoucang.setImageResource(R.drawable.icon_sc_new_n);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showLong(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 布置数据
     */
    private void setData(GameShopDetailBean.DataBean bean) {
        // Game info is optional; when it is missing the header keeps its previous text and aid
        // keeps its previous value.
        GameShopDetailBean.DataBean.GameInfoBean gameInfo = bean.getGameInfo();
        if (null != gameInfo) {
            gameName = gameInfo.getGameName();
            String image = gameInfo.getImage();
            tv_game_name.setText(gameName + "");
            aid = gameInfo.getAid();
            Glide.with(this).load(image).into(civ_game_icon);
        }

        // Values other than 0 and 1 show the empty icon as well, but onClick() treats them as
        // logged out.
        favorites = bean.getFavorites();
        if (favorites == 0) {
            iv_shoucang.setImageResource(R.drawable.icon_sc_new_n);
        } else if (favorites == 1) {
            iv_shoucang.setImageResource(R.drawable.icon_sc_new_y);
        } else {
            iv_shoucang.setImageResource(R.drawable.icon_sc_new_n);
        }

        // The evaluation text shows only when the inner data exists and the text is non-empty;
        // otherwise the view is hidden.
        if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getIdentifyEvaluate())) {
            tv_ry_desc.setVisibility(View.VISIBLE);
            tv_ry_desc.setText(bean.getData().getIdentifyEvaluate());
        } else {
            tv_ry_desc.setVisibility(View.GONE);
        }

        GameShopDetailBean.DataBean.DataBeanX dataBeanX = bean.getData();
        if (null != dataBeanX) {
            dataBeanX.getCanEvaluate();

            int pageView = dataBeanX.getPageView();
            tv_look_num.setText(pageView + "");
            String name = dataBeanX.getName();
            String aidName = dataBeanX.getAidName();
            String zoneName = dataBeanX.getZoneName();
            double price = dataBeanX.getPrice();
            int kucunNum = dataBeanX.getKucunNum();
            String commId = dataBeanX.getCommId();
            long postTime = dataBeanX.getPostTime();
            String typeName = dataBeanX.getTypeName();
            long showPeriod = dataBeanX.getShowPeriod();
            // The server value is in milliseconds and integer division drops the remainder, e.g.
            // 90500 becomes 90 seconds.
            mCurentShowPeriod = (int) (showPeriod / 1000);
            boolean oneKeyPostService = dataBeanX.isOneKeyPostService();
            boolean top = dataBeanX.isTop(); //商品信息是否置顶了
            long bzhid = dataBeanX.getBzhid(); //大于0时显示指定交易标识
            // The three badge icons are each shown or hidden on every refresh, so a badge removed
            // on the server disappears after the next onResume().
            if (bzhid > 0) {
                iv_zhidin2.setVisibility(View.VISIBLE);
            } else {
                iv_zhidin2.setVisibility(View.GONE);
            }
            if (oneKeyPostService) {
                iv_guangfan.setVisibility(View.VISIBLE);
            } else {
                iv_guangfan.setVisibility(View.GONE);
            }
            if (top) {
                iv_zhiding.setVisibility(View.VISIBLE);
            } else {
                iv_zhiding.setVisibility(View.GONE);
            }

            //--------保障信息布局---start--
            int postType = dataBeanX.getPostType();
            GameShopDetailBean.DataBean.DataBeanX.GuaranteeInfoBean guaranteeInfoBean = dataBeanX.getGuaranteeInfo();
            // The guarantee section appears only for post type 2 with guarantee info and a
            // non-empty detail list; every other case hides all three guarantee views.
            if (postType == 2 && guaranteeInfoBean != null) {
                List listDetail = guaranteeInfoBean.getListDetail();
                int score = guaranteeInfoBean.getScore();
                if (listDetail != null && listDetail.size() > 0) {
                    ll_guarantee.setVisibility(View.VISIBLE);
                    tv_guarantee.setText(score + "");
                    rl_baozhan.setVisibility(View.VISIBLE);
                    tv_baozhan_line.setVisibility(View.VISIBLE);

                    List baozhanList = new ArrayList<>();
                    // At most four guarantee entries are shown in the two-column grid; e.g. with 6
                    // entries the first 4 fill two rows, the count view shows "6" and tapping it
                    // opens the full guarantee page.
                    if (listDetail.size() > 4) {
                        for (int i = 0; i < 4; i++) {
                            baozhanList.add(listDetail.get(i));
                        }
                        ll_baozhan_num.setVisibility(View.VISIBLE);
                        tv_baozhan_num.setText(listDetail.size() + "");
                        ll_baozhan_num.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //跳转到保障服务页面
                                AgentWebActivity.loadUrlAddToken("https://www.shop.example/jsp/mobile/buy/securityService.jsp?commid=" + Uri.encode(mCommId));
                            }
                        });
                    } else {
                        baozhanList.addAll(listDetail);
                        ll_baozhan_num.setVisibility(View.GONE);
                    }

                    // 保障信息的RecycleView布局
                    GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
                    // A new adapter and layout manager are attached on every refresh, replacing
                    // the previous ones.
                    GameBaozhanAdapter adapter = new GameBaozhanAdapter(this, baozhanList);
                    recycle_baozhan.setLayoutManager(layoutManager);
                    recycle_baozhan.setAdapter(adapter);
                } else {
                    ll_guarantee.setVisibility(View.GONE);
                    rl_baozhan.setVisibility(View.GONE);
                    tv_baozhan_line.setVisibility(View.GONE);
                }
            } else {
                ll_guarantee.setVisibility(View.GONE);
                rl_baozhan.setVisibility(View.GONE);
                tv_baozhan_line.setVisibility(View.GONE);
            }
            //-------保障信息布局---end----

            //公示期
            if (showPeriod > 0) {
                // During the publicity period the buy button is made unclickable and relabelled;
                // mHandler re-enables it once the countdown runs out.
                tv_showperiod.setVisibility(View.VISIBLE);
                tv_buy.setClickable(false);
                tv_buy.setBackgroundResource(R.drawable.shape_gradient_ff5e00);
                tv_buy.setText("公示中");
                // Pending ticks are removed first so that a refetch on resume restarts the
                // countdown instead of running two tick chains that would each decrement the
                // seconds.
                mHandler.removeMessages(DAOJISHI);
                mHandler.sendEmptyMessage(DAOJISHI);
            } else {
                // Without a publicity period the button is explicitly made clickable again, which
                // undoes the state a previous refresh may have set.
                tv_buy.setBackgroundResource(R.drawable.shape_gradient_ff5e00);
                tv_buy.setClickable(true);
                tv_buy.setText("购买");
            }

            tv_name.setText(name);
            tv_aidname_zonename.setText(aidName + "/" + zoneName);
            // The price is concatenated as a raw double, e.g. 12.5 displays as "￥ 12.5"; format()
            // below would give "12.50".
            tv_price.setText("￥ " + price);
            tv_kucunNum.setText(kucunNum + "件");
            tv_commid.setText(commId + "");
            tv_posttime.setText(TimeUtils.getYMDHMS(postTime));
            tv_typename.setText(typeName);


            //用户信息
            GameShopDetailBean.DataBean.DataBeanX.TigerUserInfoBean tigerUserInfo = dataBeanX.getTigerUserInfo();
            if (null != tigerUserInfo) {
                String nickname = tigerUserInfo.getNickname();
                String grade = tigerUserInfo.getGrade();
                tigerUserInfo.getScore();
                tigerUserInfo.getTicketNum();
                tigerUserInfo.getLaohu();
                tigerUserInfo.getGrowValue();
                if (!TextUtils.isEmpty(nickname)) {
                    // Only the first character of the nickname is kept, followed by eight
                    // asterisks, e.g. "abc" is shown as "a********"; an empty nickname leaves the
                    // previous text.
                    tv_nickname.setText(nickname.substring(0, 1) + "********");
                }
                tv_grade.setText(grade);
            }

            // The role-info and description panels are rebuilt from the lists in the response on
            // every refresh, each with a vertical linear layout.
            List<GameShopDetailBean.DataBean.DataBeanX.ShowRoleDFsBean> roleDFsList = dataBeanX.getShowRoleDFs();
            GameJSXXAdapter jsxxAdapter = new GameJSXXAdapter(this, roleDFsList);
            recycle_jsxx.setLayoutManager(new LinearLayoutManager(this));
            recycle_jsxx.setAdapter(jsxxAdapter);
            tv_desc.setText(dataBeanX.getDesc());
            List<GameShopDetailBean.DataBean.DataBeanX.ImagePathV2Bean> imagePathV2List = dataBeanX.getImagePathV2();
            GameSPMSAdapter gameSPMSAdapter = new GameSPMSAdapter(this, imagePathV2List);
            recycle_spms.setLayoutManager(new LinearLayoutManager(this));
            recycle_spms.setAdapter(gameSPMSAdapter);
        }

    }

    /**
     * Formats a number with exactly two decimals, e.g. 3 gives "3.00" and 2.345 is rounded by
     * DecimalFormat's default half-even mode.
     */
    public static String format(double d) {
        NumberFormat nf = new DecimalFormat("0.00");
        return nf.format(d);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending ticks stops the delayed messages from running after the activity is
        // destroyed.
        if (null != mHandler) {
            mHandler.removeMessages(DAOJISHI);
        }
    }

    /**
     * Created while the activity instance is constructed, so it is bound to the looper of the
     * thread creating the activity, and every tick runs there and may touch the views.
     */
    public final Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != DAOJISHI) {
                return;
            }
            if (isAlive()) {
                // Each tick shows the current value and then decrements it; e.g. starting at 2 the
                // text shows 2, then 1, and the third tick, arriving at 0, restores the buy button
                // and posts no more ticks.
                if (mCurentShowPeriod > 0) {
                    String mCurentShowTime = TimeUtils.getDJDHMS(mCurentShowPeriod);
                    mCurentShowPeriod = mCurentShowPeriod - 1;
                    tv_showperiod.setText("公示期：" + mCurentShowTime);

                    // Re-posting one second later is what keeps the countdown going;
                    // removeMessages(DAOJISHI) in setData() and onDestroy() breaks this chain.
                    mHandler.sendEmptyMessageDelayed(DAOJISHI, 1000);
                } else {
                    // This restores the same state as the no-publicity branch of setData(), so
                    // buying becomes possible without a refetch.
                    tv_buy.setBackgroundResource(R.drawable.shape_gradient_ff5e00);
                    tv_buy.setClickable(true);
                    tv_buy.setText("购买");
                }
            }

        }
    };

}
