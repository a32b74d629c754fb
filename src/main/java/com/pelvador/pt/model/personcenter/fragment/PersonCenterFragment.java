/*
 * Shows the signed-in user's profile page: avatar, nickname, account ID, pending and balance
 * amounts, plus entry points into buyer and seller order lists, favorites, history and settings.
 * Each resume re-fetches the profile through userCenterForPhoneV2. On a 200 response, setData
 * fills the views and stores zhid and pendingNotice, which the copy and notice clicks read later.
 * onClick routes every bound view: most choose a web URL carrying the current token, either
 * directly or through buyerTab/sellerTab, and open it with AgentWebActivity. A 401 response
 * prompts the user to log in.
 */
package com.pelvador.pt.model.personcenter.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvador.pt.R;
import com.pelvador.pt.dialog.TwoButtomNewDialog;
import com.pelvador.pt.model.base.BaseFragment;
import com.pelvador.pt.model.personcenter.fragment.bean.UserCenterBean;
import com.pelvador.pt.model.personcenter.ui.SettingActivity;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.utils.LoginCheckUtils;
import com.pelvador.pt.utils.MonkeyUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.TokenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class PersonCenterFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.rl_sc)
    RelativeLayout rl_sc;
    @BindView(R.id.rl_kf_zx)
    RelativeLayout rl_kf_zx;
    @BindView(R.id.rl_zj)
    RelativeLayout rl_zj;
    @BindView(R.id.rl_setting)
    RelativeLayout rl_setting;
    @BindView(R.id.rl_touxian)
    RelativeLayout rlTouxian;
    @BindView(R.id.ll_ddz)
    LinearLayout ll_ddz;
    @BindView(R.id.ll_ddz_view)
    LinearLayout ll_ddz_view;
    @BindView(R.id.civ_avatar)
    ImageView civ_avatar;
    @BindView(R.id.tv_nikename)
    TextView tv_nikename;
    @BindView(R.id.tv_yaoqin_code)
    TextView tv_yaoqin_code;
    @BindView(R.id.tv_fuzhi)
    TextView tv_fuzhi;

    @BindView(R.id.ll_paid_pending)
    LinearLayout ll_paid_pending;
    @BindView(R.id.ll_paid)
    LinearLayout ll_paid;
    @BindView(R.id.ll_received)
    LinearLayout ll_received;
    @BindView(R.id.ll_refund)
    LinearLayout ll_refund;
    @BindView(R.id.ll_buyer_all)
    LinearLayout ll_buyer_all;
    @BindView(R.id.tv_buyer_all)
    TextView tv_buyer_all;
    @BindView(R.id.ll_seller_consignment)
    LinearLayout ll_seller_consignment;
    @BindView(R.id.ll_shipped)
    LinearLayout ll_shipped;
    @BindView(R.id.ll_received_seller)
    LinearLayout ll_received_seller;
    @BindView(R.id.ll_refund_seller)
    LinearLayout ll_refund_seller;
    @BindView(R.id.ll_delivered)
    LinearLayout ll_delivered;
    @BindView(R.id.tv_seller_all)
    TextView tv_seller_all;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_pending)
    TextView tvPending;
    @BindView(R.id.ll_balance)
    LinearLayout ll_balance;

    /**
     * String form of the account ID from the last successful load. It stays null until then, so
     * the copy action does nothing before data arrives.
     */
    private String zhid;
    /**
     * Notice text from the server. The ll_ddz click shows it in a popup only when it is non-empty.
     */
    private String pendingNotice;

    private String wmMobileHeadUrl ="http://www.trade.example/login.gsp?method=doLoginWithPage&fromType=tanxinzhu&token="+ TokenUtils.getToken()+"&page=/";
    private String escortHeadUrl = "http://www.trade.example/login.gsp?method=doLoginWithPage&fromType=tanxinzhu&token="+TokenUtils.getToken()+"&page=/";
    private   int  serviceType;
    /**
     * Set by setData from the account ID range: false for IDs at or above the threshold there,
     * true below it. It stays false until the first load.
     */
    private   boolean isWmCount=false;
    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }

    @Override
    protected void initView() {
        setListener();
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_personcenter;
    }

    /**
     * Reloads the profile on every resume, so coming back from a web page, settings or login shows
     * fresh data.
     */
    @Override
    public void onResume() {
        super.onResume();
        userCenterForPhoneV2();
    }

    /**
     * ButterKnife binds all listed ids to this method. url stays null for cases that navigate by
     * themselves (the tab helpers, settings) or do local work (copy, popup). Only a non-empty url
     * opens the web activity at the end. For example, tapping ll_paid calls buyerTab(2), which
     * opens the paid list itself, and url here remains null, so no second page opens.
     */
    @OnClick({R.id.ll_balance, R.id.ll_paid_pending, R.id.ll_paid, R.id.ll_received, R.id.ll_refund, R.id.rl_sc,
            R.id.rl_zj, R.id.ll_delivered, R.id.ll_received_seller, R.id.ll_refund_seller, R.id.ll_seller_consignment,
            R.id.ll_shipped, R.id.rl_setting, R.id.ll_buyer_all, R.id.tv_buyer_all, R.id.tv_seller_all, R.id.tv_fuzhi,R.id.ll_ddz,
            R.id.civ_avatar, R.id.rl_kf_zx})
    @Override
    public void onClick(View view) {
        String url = null;
        switch (view.getId()) {
            case R.id.ll_buyer_all://买家订单全部
            case R.id.tv_buyer_all://买家订单全部
                url = "http://www.trade.example/login.gsp?method=doLoginWithPage&fromType=tanxinzhu&token="
                        + TokenUtils.getToken() + "&page=/jsp/mobile/buy/mashbuy.jsp?jumpType=all";
                break;
            case R.id.ll_paid_pending:
                //买家待付款
                buyerTab(1);
                break;
            case R.id.ll_paid://买家已付款
                buyerTab(2);
                break;
            case R.id.ll_received://买家待收货
                buyerTab(3);
                break;
            case R.id.ll_refund://买家维权中
                buyerTab(4);
                break;
            case R.id.ll_balance://余额
                // Unlike the other URLs in this switch, this string carries no token parameter of
                // its own.
                url = "http://www.trade.example/login.gsp?method=zhifuRedirect&type=balance";//余额
                break;
            // Seller indices do not follow view order: consignment 0, delivered 1, shipped 2,
            // received_seller 3, refund_seller 4. They must match the cases in sellerTab.
            case R.id.ll_seller_consignment:
                //卖家寄售
                sellerTab(0);

                break;
            case R.id.ll_shipped:
                //卖家已发货
                sellerTab(2);
                break;
            case R.id.ll_received_seller:
                //卖家待付款
                sellerTab(3);
                break;
            case R.id.ll_refund_seller:
                //卖家维权中
                sellerTab(4);
                break;
            case R.id.tv_seller_all://卖家订单全部
                url = "http://www.trade.example/login.gsp?method=doLoginWithPage&fromType=tanxinzhu&token="
                        + TokenUtils.getToken() + "&page=/jsp/mobile/sale/mashsell.jsp?jumpType=all";
                break;
            case R.id.ll_delivered:
                //待交付	waitingShipment
                sellerTab(1);
                break;
            case R.id.rl_sc:
                url = "http://www.trade.example/zl/index.html?token=" + TokenUtils.getToken() + "#/myFav";
                break;
            case R.id.rl_setting:
                SettingActivity.startActivity(getContext());
                break;
            case R.id.rl_zj:
                url = "http://www.trade.example/zl/index.html?token=" + TokenUtils.getToken() + "#/gameshophistory";
                break;
            case R.id.tv_fuzhi:
                //复制

                if (!TextUtils.isEmpty(zhid)) {
                    ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(zhid);
                    ToastUtil.showToast("复制成功");
                }

                break;
                case R.id.ll_ddz:
                    // The popup is anchored to ll_ddz_view, not to the tapped ll_ddz, so its
                    // position follows that inner view.
                    if (!TextUtils.isEmpty(pendingNotice)){
                        showPopupWindow(pendingNotice, ll_ddz_view);
                    }

                    break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(url)) {
            AgentWebActivity.loadUrlAddToken(url);
        }


    }

    /**
     * Sends the token, an isApp flag and the fromType channel as the request map. The call runs on
     * the io scheduler and delivers on the main thread, so the callbacks can touch views directly.
     */
    private void userCenterForPhoneV2() {
        String token = TokenUtils.getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("isApp", true);
        map.put("fromType", "tanxinzhu");//渠道
        Api.getApiService().userCenterForPhoneV2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<UserCenterBean>(getActivity()) {

                    @Override
                    public void onSuccess(UserCenterBean bean) {
                        // Returns before any view is touched when isAlive() is false, since the
                        // response can arrive after the fragment has gone.
                        if (!isAlive()) return;
                        if (bean==null){
                            return;
                        }

                        // Only codes 200 and 401 are handled; any other code leaves the current
                        // views unchanged without telling the user. A 200 with null data also
                        // changes nothing.
                        if (bean.getCode()==200){
                            UserCenterBean.DataBean data = bean.getData();

                            if (data!=null){
                                setData(data);
                            }
                        }else  if (bean.getCode()==401){
                            // The confirm button leads to the login screen; cancel just closes the
                            // dialog and the page keeps its old content.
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
                    public void onFailure(String msg) {
                        // Network or parse failures surface only as a long toast; the views keep
                        // whatever the previous load set.
                        ToastUtils.showLong(msg);
                    }

                    @Override
                    public void onFinish() {
                    }

                });
    }

    /**
     * Fills the header and amounts from one response and caches zhid and pendingNotice for later
     * clicks. Fields absent from a response are not cleared; for example, an empty avatar keeps
     * the previously shown image.
     */
    private void setData(UserCenterBean.DataBean bean){
        zhid = bean.getZhid() + "";
       if (!TextUtils.isEmpty(bean.getAvatar())){
           GlideImageLoader.displayRoundImage(getActivity(),bean.getAvatar(),civ_avatar);
       }
        tv_nikename.setText(bean.getNickname() + "");
        // Picks the ID label and isWmCount from the ID value. For example, 2200000001 gets the
        // first label and isWmCount false, while 2200000000 gets the second label and isWmCount
        // true.
        if (bean.getZhid()>=2200000001L){
            isWmCount = false;
            tv_yaoqin_code.setText("祖龙账号ID：" + zhid);
        }else {
            isWmCount = true;
            tv_yaoqin_code.setText("完美账号ID：" + zhid);
        }

        pendingNotice = bean.getPendingNotice();
        // Both amounts pass through MonkeyUtils.format before display; the appended empty string
        // turns the result into text for setText.
        tvPending.setText(MonkeyUtils.format(bean.getPending()) + "");
        tv_balance.setText(MonkeyUtils.format(bean.getBalance()) + "");
    }

    /**
     * Maps a buyer tab index to a jumpType on the buy page: 0 assign, 1 unpaid, 2 paid, 3
     * received, 4 aftersale. Any other value leaves url null and opens nothing. onClick passes
     * only 1 to 4. The token is read at call time, so the URL uses the current one.
     */
    public void buyerTab(int tabType) {
        String url = null;
        switch (tabType) {
            case 0://寄售
                url = "http://www.trade.example/login.gsp?method=doLoginWithPage&fromType=tanxinzhu&token="
                        + TokenUtils.getToken() + "&page=/jsp/mobile/buy/mashbuy.jsp?jumpType=assign";
                break;
            case 1://待付款
                url = "http://www.trade.example/login.gsp?method=doLoginWithPage&fromType=tanxinzhu&token="
                        + TokenUtils.getToken() + "&page=/jsp/mobile/buy/mashbuy.jsp?jumpType=unpaid";
                break;
            case 2://已付款
                url = "http://www.trade.example/login.gsp?method=doLoginWithPage&fromType=tanxinzhu&token="
                        + TokenUtils.getToken() + "&page=/jsp/mobile/buy/mashbuy.jsp?jumpType=paid";
                break;
            case 3://待收货
                url = "http://www.trade.example/login.gsp?method=doLoginWithPage&fromType=tanxinzhu&token="
                        + TokenUtils.getToken() + "&page=/jsp/mobile/buy/mashbuy.jsp?jumpType=received";
                break;
            case 4://维权中
                url = "http://www.trade.example/login.gsp?method=doLoginWithPage&fromType=tanxinzhu&token="
                        + TokenUtils.getToken() + "&page=/jsp/mobile/buy/mashbuy.jsp?jumpType=aftersale";
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(url)) {
            AgentWebActivity.loadUrlAddToken(url);
        }
    }

    /**
     * Maps a seller tab index to a jumpType on the sale page: 0 consignSale, 1 waitingShipment, 2
     * shipmented, 3 received, 4 aftersale. Other values open nothing. The inline labels and
     * jumpType values are what onClick's seller cases rely on, so change both together.
     */
    public void sellerTab(int tabType) {
        String url = null;
        switch (tabType) {
            case 0://寄售售出
                url = "http://www.trade.example/login.gsp?method=doLoginWithPage&fromType=tanxinzhu&token="
                        + TokenUtils.getToken() + "&page=/jsp/mobile/sale/mashsell.jsp?jumpType=consignSale";

                break;
            case 1://待发货
                url = "http://www.trade.example/login.gsp?method=doLoginWithPage&fromType=tanxinzhu&token="
                        + TokenUtils.getToken() + "&page=/jsp/mobile/sale/mashsell.jsp?jumpType=waitingShipment";
                break;
            case 2://已发货
                url = "http://www.trade.example/login.gsp?method=doLoginWithPage&fromType=tanxinzhu&token="
                        + TokenUtils.getToken() + "&page=/jsp/mobile/sale/mashsell.jsp?jumpType=shipmented";
                break;
            case 3://待付款
                url = "http://www.trade.example/login.gsp?method=doLoginWithPage&fromType=tanxinzhu&token="
                        + TokenUtils.getToken() + "&page=/jsp/mobile/sale/mashsell.jsp?jumpType=received";
                break;
            case 4://维权中
                url = "http://www.trade.example/login.gsp?method=doLoginWithPage&fromType=tanxinzhu&token="
                        + TokenUtils.getToken() + "&page=/jsp/mobile/sale/mashsell.jsp?jumpType=aftersale";
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(url)) {
            AgentWebActivity.loadUrlAddToken(url);
        }
    }


    /**
     * PopupWindow
     */
    private void showPopupWindow(String content,View v) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_ddz, null);
        // Leaves the layout's own text in place when content is empty; callers here already pass
        // only non-empty content.
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        if (!TextUtils.isEmpty(content)){
            tv_content.setText(content);
        }

        // The last argument makes the window focusable, so it takes key and touch focus while
        // shown.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Setting a background drawable is the long-standing way to let taps outside and the back
        // key dismiss the window on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Measuring with 0 for both specs means UNSPECIFIED, which gives the content's natural
        // size before it is shown. The height is needed to place the window.
        contentView.measure(0, 0);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Places the popup's left edge at the anchor's horizontal center and its top two-thirds of
        // its own height above the anchor's top. For example, an anchor at screen (100, 800) and
        // 200 wide, with a popup 90 high, shows it at (200, 740).
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0]+v.getWidth()/2, location[1] - height * 2 / 3);

    }

    private void setListener() {

    }


}
