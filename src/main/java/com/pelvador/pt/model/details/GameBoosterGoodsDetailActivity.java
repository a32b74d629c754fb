/*
 * Shows one game-goods listing and lets the user buy it, add it to the cart, collect it, share it
 * or contact the seller. startActivity passes the listing id and two extra strings, which
 * processLogic reads back before setting up both lists and fetching the detail. The detail
 * response fills the views and is kept in data, and the buy, collect, shop and chat actions do
 * nothing while data is null. Buying is a chain of calls: the order-template request either opens
 * a web confirmation page or calls submitOrder, and the returned order number then opens the
 * payment page.
 */
package com.pelvador.pt.model.details;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvador.pt.R;
import com.pelvador.pt.manager.UserManager;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.chat.ui.ChatTXZActivity;
import com.pelvador.pt.model.details.adapter.GameBoosterInformationAdapter;
import com.pelvador.pt.model.details.adapter.GameBoosterProcessAdapter;
import com.pelvador.pt.model.details.adapter.ImageAdapter;
import com.pelvador.pt.model.details.bean.GameBoosterGoodsDetailBean;
import com.pelvador.pt.model.details.bean.GameBuyListBean;
import com.pelvador.pt.model.details.bean.OrderNumBean;
import com.pelvador.pt.model.msg.bean.SuccessBean;
import com.pelvador.pt.model.transbuy.dialog.CopyDialog;
import com.pelvador.pt.model.transbuy.ui.DianPuAllGameDetailActivity;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.utils.LoginCheckUtils;
import com.pelvador.pt.utils.MonkeyUtils;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description：游戏商品详情
 */
public class GameBoosterGoodsDetailActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_game_booster)
    TextView tvGameBooster;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_in_stock)
    TextView tvInStock;
    @BindView(R.id.iv_process)
    ImageView ivProcess;
    @BindView(R.id.goods_information_recyclerview)
    RecyclerView goodsInformationRecyclerview;
    @BindView(R.id.process_recyclerview)
    RecyclerView processRecyclerview;
    @BindView(R.id.tv_game_content)
    TextView tvGameContent;
    @BindView(R.id.game_icon)
    ImageView gameIcon;
    @BindView(R.id.game_icon_name)
    TextView gameIconName;
    @BindView(R.id.game_icon_layout)
    LinearLayout gameIconLayout;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.iv_cart)
    ImageView iv_cart;
    @BindView(R.id.tv_add_cart)
    TextView tv_add_cart;
    @BindView(R.id.iv_shoucang)
    ImageView iv_shoucang;

    @BindView(R.id.ll_kefu)
    LinearLayout ll_kefu;
    @BindView(R.id.iv_kefu)
    ImageView iv_kefu;
    @BindView(R.id.tv_servce)
    TextView tv_servce;

    /**
     * Listing id from the launch intent; it is sent as commId in the detail, template and order
     * requests and appears in the share text.
     */
    private String commId;
    /**
     * Passed unchanged into the confirmation URL and the payment URL under the key platfrom.
     */
    private String type_platfrom;
    /**
     * Passed unchanged into the confirmation URL under the key commtype.
     */
    private String value_commtype;
    /**
     * Set by setData from the detail response. type is sent with the template and order requests,
     * and shopName and shopPrice are handed to the payment page. shopName stays null when the
     * listing has an empty name.
     */
    private String type, shopName, shopPrice;
    private GameBoosterInformationAdapter informationAdapter;
    private GameBoosterProcessAdapter processAdapter;
    /**
     * Latest detail payload, null until getData succeeds; the click handlers treat null as not
     * loaded, and the collect calls update its favorites value locally.
     */
    private GameBoosterGoodsDetailBean.DataBean data;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_game_booster_goods_detail);
        setStatusBarImmerse();
        tv_servce.setText("咨询");
    }

    @Override
    protected void setListener() {

    }


    /**
     * Stores the three strings under the keys that processLogic reads back; a missing extra comes
     * back as null.
     */
    public static void startActivity(Context context, String commId, String type_platfrom, String value_commtype) {
        Intent intent = new Intent(context, GameBoosterGoodsDetailActivity.class);
        intent.putExtra("commId", commId);
        intent.putExtra("type_platfrom", type_platfrom);
        intent.putExtra("value_commtype", value_commtype);
        context.startActivity(intent);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        Intent intent = getIntent();
        commId = intent.getStringExtra("commId");
        type_platfrom = intent.getStringExtra("type_platfrom");
        value_commtype = intent.getStringExtra("value_commtype");
        // Four fixed step labels for the process grid; with a span count of 4 they fill one row.
        List<String> list = new ArrayList<>();
        list.add("下单");
        list.add("自动发货");
        list.add("收货");
        list.add("完成");

        informationAdapter = new GameBoosterInformationAdapter();
        goodsInformationRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is disabled on both lists so they do not take part in nested scroll
        // handling with the surrounding layout.
        goodsInformationRecyclerview.setNestedScrollingEnabled(false);
        goodsInformationRecyclerview.setAdapter(informationAdapter);
        processRecyclerview.setNestedScrollingEnabled(false);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        processRecyclerview.setLayoutManager(manager);
        processAdapter = new GameBoosterProcessAdapter();
        processRecyclerview.setAdapter(processAdapter);
        processAdapter.setNewData(list);
        // The detail request starts only after both adapters exist, because setData pushes rows
        // into informationAdapter.
        getData();
        // The cart entry is shown whatever the detail request returns.
        iv_cart.setVisibility(View.VISIBLE);
    }

    private void getData() {
        String token = (String) SpUtils.get(this, "com.xunbao.txzlink_prefs", "short_token", "");

        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("commId", commId);

        // Same thread split as the other requests: the request runs on IO and the result is
        // handled on the main thread.
        Api.getApiService().getGameBoosterGoodsDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<GameBoosterGoodsDetailBean>(this) {
                    @Override
                    public void onSuccess(GameBoosterGoodsDetailBean bean) {
                        // Replies that arrive after the activity is gone are dropped. A null bean
                        // is ignored without a message, and a non-200 code toasts the message
                        // while data stays null, so the buy and collect actions stay inert.
                        if (GameBoosterGoodsDetailActivity.this.isAlive()) {
                            if (bean != null) {
                                if (bean.getCode() == 200) {
                                    // data is stored before setData runs, so the click handlers
                                    // treat the listing as loaded even if some fields are empty
                                    // and leave their views untouched.
                                    data = bean.getData();
                                    setData(bean.getData());

                                } else {
                                    ToastUtil.showToast("" + bean.getMsg());
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        Log.e("GameBoosterGoodsDetailA", msg);
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    private void setData(GameBoosterGoodsDetailBean.DataBean data) {
        if (data != null) {
            type = data.getType();
            // The price is in cents and divided by 100.0 before formatting; for example 1999
            // becomes 19.99 before MonkeyUtils.format renders it. The same string is kept for the
            // payment page.
            this.shopPrice = ""+MonkeyUtils.format(data.getPrice() / 100.0);
            tvPrice.setText(""+MonkeyUtils.format(data.getPrice() / 100.0));
            // Text fields overwrite the view only when non-empty, so an empty value leaves
            // whatever the layout already shows.
            if (!TextUtils.isEmpty(data.getTypeDesc())) {
                tvTag.setText(data.getTypeDesc());
            }
            if (!TextUtils.isEmpty(data.getName())) {
                this.shopName = ""+data.getName();
                tvGameBooster.setText(data.getName());
            }
            // The banner is built only when there is at least one image URL; otherwise it is never
            // given an adapter.
            if (data.getCommImgs() != null && data.getCommImgs().size() > 0) {
                setBanner(data.getCommImgs());
            }
            // The stock line appears only when the stock flag is set, showing the count; otherwise
            // it is removed from the layout.
            if (data.isIsKucun()) {
                tvInStock.setVisibility(View.VISIBLE);
                tvInStock.setText("库存：" + data.getKucunNum());
            } else {
                tvInStock.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.getTradeProcessImg())) {
                GlideImageLoader.displayImage(this, data.getTradeProcessImg(), ivProcess);
            }
            if (!TextUtils.isEmpty(data.getReliefNotice())) {
                tvGameContent.setText(data.getReliefNotice());
            }

            // 1 未收藏，2 已收藏
            if (data.getFavorites() == 1) {
                iv_shoucang.setImageResource(R.drawable.icon_sc_new_n);
            } else if (data.getFavorites() == 2) {
                iv_shoucang.setImageResource(R.drawable.icon_sc_new_y);
            }

            // The shop icon and name are filled only when shop info is present; the shop tap in
            // onClick checks for it in the same way.
            if(data.getSyShopInfo()!=null){
                if (!TextUtils.isEmpty(data.getSyShopInfo().getIconUrl())) {
                    GlideImageLoader.displayRoundImage(this, data.getSyShopInfo().getIconUrl(), gameIcon);
                }
                if (!TextUtils.isEmpty(data.getSyShopInfo().getShopName())) {
                    gameIconName.setText(data.getSyShopInfo().getShopName());
                }
            }


            // The information list is replaced only when the list is non-empty, so an empty list
            // keeps the adapter's earlier rows.
            if (data.getTypePropList() != null && data.getTypePropList().size() > 0) {
                informationAdapter.setNewData(data.getTypePropList());
            }
        }
    }

    private void setBanner(List<String> images) {
        // addBannerLifecycleObserver ties the banner to this activity's lifecycle; the click
        // listener is empty, so tapping an image does nothing.
        banner.setAdapter(new ImageAdapter(images,this))
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this))
                .setOnBannerListener((data, position) -> {

                });
    }

    // 需要先填写信息时打开网页确认页，否则直接下单
    private void getOrderModel() {
        String token = (String) SpUtils.get(this, "com.xunbao.txzlink_prefs", "short_token", "");

        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("commId", commId);
        // Only called once the detail response has arrived, so type holds its value.
        map.put("type", type);

        // The template reply decides the next step; a non-200 code or a transport failure only
        // shows a toast, and no order is placed.
        Api.getApiService().getOrderTemplate(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<GameBuyListBean>(this) {
                    @Override
                    public void onSuccess(GameBuyListBean bean) {
                        if (GameBoosterGoodsDetailActivity.this.isAlive()) {
                            if (bean != null) {
                                if (bean.getCode() == 200) {
                                    if(bean.getData().isFillInfoBeforeOrder()){
                                        // The confirmation URL carries commId, type and both
                                        // launch-intent strings as query parameters, built by
                                        // string concatenation.
                                        AgentWebActivity.loadUrlAddToken("https://www.shop.example/txz/index.html#/initialAccount/buyConfirm?commId="+commId+"&type="+type+"&platfrom="+type_platfrom+"&commtype="+value_commtype);
                                    }else {
                                       submitOrder();
                                    }

                                } else {
                                    ToastUtil.showToast(bean.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        Log.e("GameBoosterGoodsDetailA", msg);
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void submitOrder() {
        String token = (String) SpUtils.get(this, "com.xunbao.txzlink_prefs", "short_token", "");

        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("commId", commId);
        // purchaseNum is fixed at 1, so this screen orders a single unit.
        map.put("purchaseNum", 1);
        map.put("type", type);

        Api.getApiService().submitGameOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<OrderNumBean>(this) {
                    @Override
                    public void onSuccess(OrderNumBean bean) {
                        if (GameBoosterGoodsDetailActivity.this.isAlive()) {
                            if (bean != null) {
                                if (bean.getCode() == 200) {
                                    // The order number from the reply and type_platfrom go into
                                    // the payment URL; shopName and shopPrice, both set earlier by
                                    // setData, are passed with it.
                                    AgentWebActivity.loadUrlAddTokenXBpay("https://pay.trade.example/gamePropsOrder.do?method=prePay&orderNum=" + bean.getData().getOrderNum()+"&platfrom="+type_platfrom,shopName,shopPrice , true);
                                } else {
                                    ToastUtil.showToast(bean.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        Log.e("GameBoosterGoodsDetailA", msg);
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    @OnClick({R.id.img_back, R.id.game_icon_layout, R.id.tv_buy,R.id.iv_cart,R.id.tv_add_cart,R.id.iv_shoucang,R.id.iv_share,R.id.ll_kefu})
    public void onClick(View v) {
        // Each listed view id has its own branch; the ids are bound through the OnClick annotation
        // above.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_buy:
                // While data is still null, a tap does nothing and shows no message.
                if (data != null) {
                    getOrderModel();
                }
                break;
            case R.id.game_icon_layout:
                // Opens the shop only when shop info is present, using its shop id.
                if(data!=null && data.getSyShopInfo()!=null){
                    DianPuAllGameDetailActivity.start(this, data.getSyShopInfo().getShopId());
                }

                break;
            case R.id.iv_cart:

                // Opens the web cart page; this needs no loaded detail.
                AgentWebActivity.loadUrlAddToken("https://www.shop.example/txz/index.html#/shopCar2");
                break;

            case R.id.tv_add_cart:
                // An empty dyAid becomes "0" inside addCart. A successful add only shows a toast
                // and leaves the cart icon as it is.
                CartUtils.addCart(this,CartUtils.TYPE_OTHER, commId, "", new CartUtils.AddCartCallBack() {
                    @Override
                    public void addSuccecc() {
                        ToastUtil.showToast("添加购物车成功");
                    }
                });
                break;

            case R.id.iv_shoucang:
                // The collect toggle runs only after LoginCheckUtils calls back. A favorites value
                // of 1 sends an add and 2 sends a remove.
                LoginCheckUtils.checkToken(this, new LoginCheckUtils.ICallBack() {
                    @Override
                    public void onCallBack() {
                        // data is checked inside the callback, so a tap before the detail has
                        // loaded simply returns.
                        if (data == null) {
                            return;
                        }
                        if (data.getFavorites() == 1) {
                            setCollection();
                        } else if (data.getFavorites() == 2) {
                            setRemoveCollection();
                        }
                    }
                });
                break;
            case R.id.iv_share:

                // Builds the share text from commId, copies it to the clipboard, then shows it in
                // CopyDialog.
                String headInfo = "http://www.shop.example/purchase.gsp?method=detail&commId="+commId+" 我在优品汇看到一个不错的商品。官方途径，安全省心，快来看看吧！";
                ClipboardManager cm = (ClipboardManager) getApplication().getSystemService(this.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", headInfo);
                cm.setPrimaryClip(mClipData);
                CopyDialog copyDialog=new CopyDialog(this);
                copyDialog.setUrl(headInfo);
                copyDialog.show();

                break;

            case R.id.ll_kefu:
                // The user id is fetched and logged before the check below; chat opens only when
                // the detail has loaded and the seller id differs from this id.
                int mineData = UserManager.getXBUserId();
             Log.e("GameBoosterGoodsDetailA",""+mineData);
                // 不能和自己的店铺聊天
                if(data!=null && mineData!=data.getSXileUserId()) {
                    ChatTXZActivity.startActivity(this);
                }
                break;
        }
    }


    /**
     * Sends the commId held in the loaded data rather than the intent's commId; this is reached
     * only from the collect branch, after data has been checked for null.
     */
    private void setCollection() {

        String token = (String) SpUtils.get(this, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("commId", data.getCommId());

        // Unlike the detail and order requests, this one uses subscribe rather than safeSubscribe.
        Api.getApiService().addCollection(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<SuccessBean>(this) {
                    @Override
                    public void onSuccess(SuccessBean bean) {
                        if (GameBoosterGoodsDetailActivity.this.isAlive()) {
                            if (bean != null) {
                                if (bean.getCode() == 200) {
                                    // On success, the local state and icon flip to collected, so
                                    // the next tap removes. Transport failures show a toast.
                                    data.setFavorites(2);
                                    iv_shoucang.setImageResource(R.drawable.icon_sc_new_y);
                                } else {
                                    ToastUtil.showToast(bean.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        Log.e("GameBoosterGoodsDetailA", msg);
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    /**
     * Mirrors setCollection: on code 200 it sets favorites back to 1 and shows the uncollected
     * icon, so the next tap adds the listing again.
     */
    private void setRemoveCollection() {
        String token = (String) SpUtils.get
                (this, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        // Uses the commId from data, which is non-null here because the collect branch checks it
        // before calling.
        map.put("commId", data.getCommId());

        Api.getApiService().removeCollection(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<SuccessBean>(this) {
                    @Override
                    public void onSuccess(SuccessBean bean) {
                        if (GameBoosterGoodsDetailActivity.this.isAlive()) {
                            if (bean != null) {
                                if (bean.getCode() == 200) {
                                    data.setFavorites(1);
                                    iv_shoucang.setImageResource(R.drawable.icon_sc_new_n);
                                } else {
                                    ToastUtil.showToast(bean.getMsg());
                                }
                            }
                        }
                    }

                    // A transport failure leaves both favorites and the icon unchanged, so the
                    // next tap sends the same remove again.
                    @Override
                    public void onFailure(String msg) {
                        Log.e("GameBoosterGoodsDetailA", msg);
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }
}
