/*
 * Personal-center screen that shows the logged-in user's profile, wallet figures and shop state,
 * and sends taps to native screens or to web pages opened with a token. On every resume it checks
 * login. When the user is logged in it starts two independent requests. The user-center request
 * fills the profile views and sets whether the shop-manager entry and the trusteeship card are
 * visible. The shop-info request sets the shop label. Tapping the shop entry repeats that request
 * with navigation on, so the returned code picks the page to open. The copy action reads the
 * account id that the profile request stores.
 */
package com.pelvador.pt.model.personcenter.fragment;

import android.content.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvador.pt.R;
import com.pelvador.pt.dialog.TwoButtomNewDialog;
import com.pelvador.pt.model.base.BaseFragment;
import com.pelvador.pt.model.base.BaseFragmentActivity;
import com.pelvador.pt.model.chat.ui.ChatTXZActivity;
import com.pelvador.pt.model.home.ui.LogoutAccountActivity;
import com.pelvador.pt.model.home.ui.MainActivity;
import com.pelvador.pt.model.msg.fragment.MsgListFragment;
import com.pelvador.pt.model.personcenter.fragment.bean.UserCenterBean;
import com.pelvador.pt.model.personcenter.fragment.bean.XBMyShopInfoBean;
import com.pelvador.pt.model.shop.ShopManageActivity;
import com.pelvador.pt.model.vip.ui.KengWeiActivity;
import com.pelvador.pt.model.wallet.ui.ShouCangListActivity;
import com.pelvador.pt.model.wallet.ui.WalletPackActivity;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallback;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.utils.LoginCheckUtils;
import com.pelvador.pt.utils.MonkeyUtils;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.TokenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * The type Person center fragment.
 */
public class PersonCenterFragmentNew extends BaseFragment {

    @BindView(R.id.tv_buyer_title)
    TextView tvBuyerTitle;
    /**
     * Card whose visibility setData switches each time the profile loads: it is visible only when
     * the trusteeship flag equals 1.
     */
    @BindView(R.id.card_jyzs)
    CardView card_jyzs;

    @Override
    protected int getResLayout() {
        return R.layout.fragment_personcenter_new;
    }

    @Override
    protected void initView() {
        // A static flag on MainActivity decides whether the account-deletion entry is offered.
        // When it is false the entry is removed from layout, not just hidden.
        if (MainActivity.isAppStore) {
            ll_logout_account.setVisibility(View.VISIBLE);
        } else {
            ll_logout_account.setVisibility(View.GONE);
        }
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from login or from any opened screen refreshes the
        // data. When the user is not logged in, no request is made and the values shown earlier
        // stay on screen.
        LoginCheckUtils.isLogin(getActivity(), new LoginCheckUtils.ICallBackLogin() {
            @Override
            public void onCallBack(boolean isLogin) {
                if (isLogin) {
                    userCenterForPhoneV2();
                    // Passing false refreshes only the shop label. It opens no page and keeps
                    // network failures silent.
                    getXBMyShopInfo(false);
                }
            }
        });
    }

    // the raw ids are text views, among them tv_cj and tv_fuzhi
    @OnClick({R.id.ll_paid, R.id.rl_touxian, R.id.rl_zj, R.id.ll_balance, R.id.ll_daoju, R.id.ll_libao, R.id.ll_chongzhi, R.id.ll_chushihao,
            R.id.ll_dailian, R.id.ll_zuhaowan, R.id.ll_buyer_all, R.id.ll_paid_pending, R.id.ll_received, R.id.ll_refund, R.id.rl_sc,
            R.id.ll_seller_consignment, R.id.ll_shipped, R.id.ll_delivered, R.id.ll_refund_seller, R.id.ll_received_seller,
            R.id.rl_message, R.id.ll_zhtg, R.id.ll_logout_account, R.id.rl_shop_manager, R.id.ll_my_dianpu,
            R.id.ll_baoji_zixun, R.id.relayout_service, 2131232265, 2131232284, 2131232366, 2131232564})
    public void onClick(View view) {
        // Ids with no matching case do nothing. Seller tabs append a jumpType value to the
        // sale-page base and buyer tabs append one to the buy-page base. For example, ll_refund
        // opens url1_wym_3 followed by "?jumpType=aftersale". Other web entries append a route to
        // url2.
        switch (view.getId()) {
            case R.id.rl_touxian://游戏店铺
                AgentWebActivity.loadUrlAddToken(url2 + "gameshopset");
                break;
            case R.id.rl_zj://战绩
                AgentWebActivity.loadUrlAddToken(url2 + "shophistory");
                break;
            case R.id.ll_delivered://卖家-待发货
                AgentWebActivity.loadUrlAddToken(url1_wym_4 + "?jumpType=waitingShipment");
                break;
            case R.id.ll_refund_seller://卖家-售后中
                AgentWebActivity.loadUrlAddToken(url1_wym_4 + "?jumpType=aftersale");
                break;
            case R.id.ll_received_seller://卖家-待收货/待提货
                AgentWebActivity.loadUrlAddToken(url1_wym_4 + "?jumpType=received");
                break;
            case R.id.ll_shipped://卖家-已发货/已提货
                AgentWebActivity.loadUrlAddToken(url1_wym_4 + "?jumpType=shipmented");
                break;
            case R.id.ll_seller_consignment://卖家-代销中
                AgentWebActivity.loadUrlAddToken(url1_wym_4 + "?jumpType=consignSale");
                break;
            case R.id.ll_refund://买家:售后中
                AgentWebActivity.loadUrlAddToken(url1_wym_3 + "?jumpType=aftersale");
                break;
            case R.id.ll_received://买家:待收货
                AgentWebActivity.loadUrlAddToken(url1_wym_3 + "?jumpType=received");
                break;
            case R.id.ll_paid_pending:
                AgentWebActivity.loadUrlAddToken(url1_wym_3 + "?jumpType=unpaid");
                break;
            case R.id.ll_buyer_all://买家查看全部订单
                AgentWebActivity.loadUrlAddToken(url1_wym_3 + "?jumpType=all");
                break;
            case R.id.ll_paid://买家-待发货
                AgentWebActivity.loadUrlAddToken(url1_wym_3 + "?jumpType=paid");
                break;
            case R.id.ll_balance://我的钱包
            // The wallet screen can be reached from both the balance row and this text view.
            case R.id.tv_cj:
                WalletPackActivity.start(getActivity());
                break;
            case R.id.ll_daoju://游戏道具
                AgentWebActivity.loadUrlAddToken(url2 + "orderCenter/buyerOrderList?title=props");
                break;
            case R.id.ll_libao://游戏礼包
                AgentWebActivity.loadUrlAddToken(url2 + "orderCenter/buyerOrderList?title=gift");
                break;
            case R.id.ll_chongzhi://游戏充值
                AgentWebActivity.loadUrlAddToken(url2 + "orderCenter/buyerOrderList?title=charge");
                break;
            case R.id.ll_chushihao://游戏初始号
                AgentWebActivity.loadUrlAddToken(url2 + "orderCenter/buyerOrderList?title=initialAccount");
                break;
            case R.id.ll_dailian://游戏代练
                AgentWebActivity.loadUrlAddToken(url2 + "orderCenter/buyerOrderList?title=boost");
                break;
            case R.id.ll_zuhaowan://租号玩
                AgentWebActivity.loadUrlAddToken(url2 + "rentOrderList");
                break;
            case R.id.rl_sc://我的收藏
                // The second argument is passed as null.
                ShouCangListActivity.start(getActivity(), null);
                break;
            case R.id.tv_fuzhi://复制
                // zhid stays null until the profile request succeeds, so an early tap copies
                // nothing and shows no toast.
                if (!TextUtils.isEmpty(zhid)) {
                    ClipboardManager cm = (ClipboardManager) getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setText(zhid);
                    ToastUtil.showToast("复制成功");
                }
                break;
            case R.id.rl_message://信息
                BaseFragmentActivity.startActivity(getActivity(), MsgListFragment.class);
                break;
            case R.id.ll_logout_account://注销账号
                LogoutAccountActivity.start(getActivity());
                break;
            case R.id.ll_zhtg://账户托管
                KengWeiActivity.start(getActivity());
                break;
            case R.id.rl_shop_manager://店铺管理
                ShopManageActivity.start(getActivity());
                break;
            case R.id.ll_my_dianpu://我的寻宝店铺
                // Passing true makes the shop-info response open a page. Which page depends on the
                // returned code, so the destination is unknown until the reply arrives.
                getXBMyShopInfo(true);
                break;
            case R.id.ll_baoji_zixun://爆金资讯
                // A fixed absolute address. loadUrlAddToken adds the token the same way it does
                // for the built routes.
                AgentWebActivity.loadUrlAddToken("https://sy.news.example/xbsf/index.html#/mebjpg?VNK=01b3cc97");
                break;
            case R.id.relayout_service://联系客服
                ChatTXZActivity.startActivity(getActivity());
                break;
        }
    }

    /**
     * Base for hash-routed web pages. Callers append a route such as "gameshopset",
     * "rentOrderList" or "myShopXB".
     */
    private String url2 = "https://www.portal.example/txz/index.html#/";
    /**
     * Seller order-list base. Click handlers append a jumpType value that picks the tab, such as
     * consignSale or aftersale.
     */
    private String url1_wym_4 = "https://www.portal.example/login.gsp?method=doLoginWithPage&page=/jsp/mobile/sale/mashsell.jsp";
    /**
     * Buyer order-list base, used the same way as the seller one with values such as unpaid, paid,
     * received, aftersale and all.
     */
    private String url1_wym_3 = "https://www.portal.example/login.gsp?method=doLoginWithPage&page=/jsp/mobile/buy/mashbuy.jsp";

    @BindView(R.id.civ_avatar)
    ImageView civAvatar;
    @BindView(R.id.tv_fuzhi)
    TextView tvFuzhi;
    @BindView(R.id.tv_nikename)
    TextView tvNikename;
    @BindView(R.id.tv_lwj)
    TextView tv_lwj;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_yaoqin_code)
    TextView tvYaoqinCode;
    @BindView(R.id.tv_tab_all)
    TextView tvTabAll;
    @BindView(R.id.ll_paid_pending)
    LinearLayout llPaidPending;//买家-待付款
    @BindView(R.id.ll_paid)
    LinearLayout llPaid;//买家-待发货
    @BindView(R.id.ll_shipped)
    LinearLayout llShipped;//卖家-已发货/已提货
    @BindView(R.id.ll_received_seller)
    LinearLayout llReceivedSeller;//卖家-待收货/待提货
    @BindView(R.id.ll_delivered)
    LinearLayout llDelivered;//卖家-待发货
    LinearLayout llDdz;
    @BindView(R.id.ll_received)
    LinearLayout llReceived;//买家待收货
    @BindView(R.id.ll_buyer_all)
    LinearLayout llBuyerAll;//买家查看全部订单
    @BindView(R.id.tv_buyer_paid_pending)
    TextView tvBuyerPaidPending;//买家-待付款
    @BindView(R.id.tv_buyer_paid)
    TextView tvBuyerPaid;//买家-待发货
    @BindView(R.id.tv_buyer_received)
    TextView tvBuyerReceived;//买家-待收货
    @BindView(R.id.ll_seller_consignment)
    LinearLayout llSellerConsignment;//卖家-代销中
    @BindView(R.id.tv_buyer_all)
    TextView tvBuyerAll;//买家-查看全部
    @BindView(R.id.tv_seller_all)
    TextView tvSellerAll;//卖家-查看全部
    @BindView(R.id.tv_seller_title)
    TextView tvSellerTitle;
    @BindView(R.id.tv_seller_consignment)
    TextView tvSellerConsignment;//卖家 代销中数量
    @BindView(R.id.tv_seller_shipped)
    TextView tvSellerShipped;
    @BindView(R.id.tv_seller_received)
    TextView tvSellerReceived;//卖家 待收货 待提货 数量
    @BindView(R.id.ll_refund_seller)
    LinearLayout llRefundSeller;//卖家售后中
    @BindView(R.id.tv_seller_refund)
    TextView tvSellerRefund;//卖家 售后中 数量
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;//买家售后中
    @BindView(R.id.tv_buyer_refund)
    TextView tvBuyerRefund;//买家 售后中 数量
    @BindView(R.id.tv_seller_delivered)
    TextView tvSellerDelivered;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;//我的钱包
    @BindView(R.id.iv_sc)
    ImageView ivSc;
    @BindView(R.id.rl_sc)
    RelativeLayout rlSc;//我的收藏
    @BindView(R.id.rl_zj)
    RelativeLayout rlZj;//战绩
    @BindView(R.id.iv_my_service)
    ImageView ivMyService;//我的客服
    @BindView(R.id.rl_touxian)
    RelativeLayout rlTouxian;//游戏店铺
    @BindView(R.id.iv_zj)
    ImageView ivZj;
    /**
     * Shop label. getXBMyShopInfo rewrites it from the response code.
     */
    @BindView(R.id.tv_d_status)
    TextView tv_d_status;//我的店铺
    @BindView(R.id.ll_logout_account)
    LinearLayout ll_logout_account;
    /**
     * Hidden at the start of every profile response and shown again only when that response's dpgl
     * flag is 1.
     */
    @BindView(R.id.rl_shop_manager)
    RelativeLayout rl_shop_manager;
    /**
     * Account id as text. setData writes it and the copy action reads it.
     */
    private String zhid;
    private String pendingNotice;
    private boolean isWmCount = false;

    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }


    /**
     * 个人中心展示
     */
    private void userCenterForPhoneV2() {
        // This request uses TokenUtils' token, while the shop request reads a separate short token
        // from preferences.
        String token = TokenUtils.getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("isApp", true);
        map.put("fromType", "tanxinzhu");
        // The request runs on the io scheduler and its callbacks run on the main thread, so they
        // can touch views directly. The progress callback is tied to the hosting activity.
        Api.getApiService().userCenterForPhoneV2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<UserCenterBean>(getActivity()) {
                    @Override
                    public void onSuccess(UserCenterBean bean) {
                        // Hidden before any check so the entry appears only when this reply grants
                        // it. A non-200 code leaves it hidden, while onFailure leaves it as it
                        // was.
                        rl_shop_manager.setVisibility(View.GONE);
                        // The reply can arrive after the fragment is gone, so no views are touched
                        // unless isAlive() holds and a body exists.
                        if (!isAlive() || bean == null) {
                            return;
                        }
                        // 200 fills the screen and 401 offers a login prompt. Any other code is
                        // ignored without a message.
                        if (bean.getCode() == 200) {
                            UserCenterBean.DataBean data = bean.getData();
                            if (data != null) {
                                setData(data);
                                if (data.getDpgl() == 1) {
                                    rl_shop_manager.setVisibility(View.VISIBLE);
                                }
                            }
                        } else if (bean.getCode() == 401) {
                            // Confirming starts the login flow and cancelling only closes the
                            // prompt. The old data stays shown in both cases.
                            TwoButtomNewDialog dialog = new TwoButtomNewDialog(getActivity(), false);
                            dialog.setData("请先登录", "确定", "取消");
                            dialog.setCallBack(new TwoButtomNewDialog.ICallBack() {
                                @Override
                                public void callback() {
                                    LoginCheckUtils.toLogin(getActivity());
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                            dialog.showDialog();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // Network or parsing errors show a long toast with the callback's message.
                        ToastUtils.showLong(message);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void setData(UserCenterBean.DataBean data) {
        // String concatenation turns the id into text, which both the id label and the copy action
        // use.
        zhid = data.getZhid() + "";
        // The avatar loads only when a URL is present. Otherwise the image already in the view
        // stays.
        if (!TextUtils.isEmpty(data.getAvatar())) {
            GlideImageLoader.displayRoundImage(getActivity(), data.getAvatar(), civAvatar);
        }
        tvNikename.setText(data.getNickname() + "");
        tvYaoqinCode.setText("账号ID：" + zhid);
        this.pendingNotice = data.getPendingNotice();
        // Pending and balance amounts both go through MonkeyUtils.format before display.
        tv_lwj.setText(MonkeyUtils.format(data.getPending()) + "");
        tv_balance.setText(MonkeyUtils.format(data.getBalance()) + "");
        // Only the value 1 shows the card. Every other value hides it, so a later reply can remove
        // a card that was shown before.
        if (data.getTrusteeship() == 1) {
            card_jyzs.setVisibility(View.VISIBLE);
        } else {
            card_jyzs.setVisibility(View.GONE);
        }
    }

    private void setListener() {
    }

    /**
     * 获取我的店铺框
     */
    private void getXBMyShopInfo(boolean isGO) {
        // Reads a short token from a named preferences file, falling back to an empty default when
        // it is absent.
        String token = (String) SpUtils.get(getActivity(), "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        // Fixed query: first page, page size 4, game type 0, and an empty query string. Only the
        // response code is used here, not any list.
        map.put("pageNum", 1);
        map.put("pageSize", 4);
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("gameType", 0);
        map.put("query", "");
        Api.getApiService().getXBMyShopInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<XBMyShopInfoBean>() {
                    @Override
                    public void onSuccess(XBMyShopInfoBean bean) {
                        // Same lifetime guard as the profile request, because this reply can also
                        // outlive the fragment.
                        if (!isAlive() || bean == null) {
                            return;
                        }
                        // 200 means a shop exists, so the label reads enter and a tap opens
                        // myShopXB. Both -1 and -2 show the waiting-to-open label, but -1 opens
                        // createshop and -2 opens createShopRes. For example, a tap that gets -2
                        // sets "待开店 >" and loads url2 + "createShopRes". Any other code shows the
                        // server message.
                        if (bean.getCode() == 200) {
                            // The label is null-checked before each write because the view may not
                            // be bound when the reply arrives.
                            if (tv_d_status != null) {
                                tv_d_status.setText("进店 >");
                            }
                            if (isGO) {
                                AgentWebActivity.loadUrlAddToken(url2 + "myShopXB");
                            }
                        } else if (bean.getCode() == -1) {
                            if (tv_d_status != null) {
                                tv_d_status.setText("待开店 >");
                            }
                            if (isGO) {
                                AgentWebActivity.loadUrlAddToken(url2 + "createshop");
                            }
                        } else if (bean.getCode() == -2) {
                            if (tv_d_status != null) {
                                tv_d_status.setText("待开店 >");
                            }
                            if (isGO) {
                                AgentWebActivity.loadUrlAddToken(url2 + "createShopRes");
                            }
                        } else {
                            // Unknown codes show a toast even during the silent background refresh
                            // started from onResume.
                            ToastUtil.showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // Only a user tap reports a network failure. The background refresh from
                        // onResume fails silently and keeps the old label.
                        if (isGO) {
                            ToastUtil.showToast(message);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
