/*
 * Shows the detail of one product. It reads the product id, platform, game name and product type
 * from the launching intent, requests the product detail, and fills the price, tag, name, banner,
 * stock, process image, notice and property list from the response. The response also sets data
 * and type, which buying needs, so the buy tap does nothing until the response arrives. Buying
 * first requests an order template. It then either opens a web page for filling in details, or
 * submits a one-unit order and opens the pre-pay page for the returned order number. Other taps
 * open the chat screen or go to the game.
 */
package com.pelvador.pt.model.details;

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
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.chat.ui.ChatTXZActivity;
import com.pelvador.pt.model.details.adapter.GameBoosterInformationAdapter;
import com.pelvador.pt.model.details.adapter.GameBoosterProcessAdapter;
import com.pelvador.pt.model.details.adapter.ImageAdapter;
import com.pelvador.pt.model.details.bean.GameBoosterGoodsDetailBean;
import com.pelvador.pt.model.details.bean.GameBuyListBean;
import com.pelvador.pt.model.details.bean.OrderNumBean;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.utils.GoHomeUtils;
import com.pelvador.pt.utils.MonkeyUtils;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.weight.UToolBar;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameBoosterGoodsDetailDailianActivity extends BaseActivity {


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_game_booster)
    TextView tvGameBooster;
    @BindView(R.id.goods_information_recyclerview)
    RecyclerView goodsInformationRecyclerview;
    @BindView(R.id.process_recyclerview)
    RecyclerView processRecyclerview;
    @BindView(R.id.tv_game_content)//描述
            TextView tvGameContent;
    @BindView(R.id.game_icon)
    ImageView gameIcon;
    @BindView(R.id.game_icon_name)
    TextView gameIconName;
    @BindView(R.id.game_icon_layout)
    LinearLayout gameIconLayout;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_in_stock)
    TextView tvInStock;
    @BindView(R.id.iv_process)
    ImageView ivProcess;
    @BindView(R.id.tool_bar)
    UToolBar tool_bar;
    @BindView(R.id.ll_loading)
    LinearLayout ll_loading;
    @BindView(R.id.ll_kefu)
    LinearLayout ll_kefu;
    @BindView(R.id.tv_servce)//咨询
            TextView tv_servce;
    @BindView(R.id.iv_kefu)
    ImageView iv_kefu;
    /**
     * The four fixed trade steps built in processLogic.
     */
    private List<String> processList;
    private GameBoosterInformationAdapter informationAdapter;
    private GameBoosterProcessAdapter processAdapter;
    private String commId;//商品ID
    private String platform;//平台
    private String gameName;//游戏名
    /**
     * The last successful detail payload. The buy tap checks it for null before ordering.
     */
    private GameBoosterGoodsDetailBean.DataBean data;
    /**
     * The product type passed in by the caller. It is only forwarded, as the commtype value in the
     * fill-in page URL.
     */
    private String value_commtype;
    /**
     * The type returned by the detail request, sent as the type parameter of both order requests.
     * It differs from the detail request itself, which sends platform under that same key.
     */
    private String type;
    private String newCommId="";
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_game_booster_goods_detail_dailian);
        setStatusBarImmerse();
        tool_bar.setHasBar();
        tool_bar.setTitle("商品详情");
        tool_bar.setTitleSize(18f);
        tool_bar.setNavigationIcon(R.drawable.back_black, view -> finish());
        tv_servce.setText("咨询");
    }

    /**
     * The extra keys written here are the ones processLogic reads back. An argument left null
     * arrives as a null extra.
     */
    public static void startActivity(Context context,String commId,String platform,String gameName,String commtype){
        Intent intent = new Intent(context, GameBoosterGoodsDetailDailianActivity.class);
        intent.putExtra("commId",commId);
        intent.putExtra("platform",platform);
        intent.putExtra("gameName",gameName);
        intent.putExtra("value_commtype",commtype);
        context.startActivity(intent);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Any missing extra reads as null, and commId and platform then go into the detail request
        // as null values.
        commId = intent.getStringExtra("commId");
        platform = intent.getStringExtra("platform");
        gameName = intent.getStringExtra("gameName");
        value_commtype = intent.getStringExtra("value_commtype");
        processList = new ArrayList<>();
        processList.add("下单");
        processList.add("自动发货");
        processList.add("收货");
        processList.add("完成");
        informationAdapter = new GameBoosterInformationAdapter();
        goodsInformationRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        goodsInformationRecyclerview.setNestedScrollingEnabled(false);//禁止滑动
        goodsInformationRecyclerview.setAdapter(informationAdapter);
        // Like the information list, the process grid does not scroll on its own. Its four columns
        // put the four trade steps in one row.
        processRecyclerview.setNestedScrollingEnabled(false);
        processRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        processAdapter = new GameBoosterProcessAdapter();
        processRecyclerview.setAdapter(processAdapter);
        processAdapter.setNewData(processList);
        // The request is asynchronous, so the game name below is shown before any detail arrives;
        // it comes from the intent, not from the response.
        getData();
        gameIconName.setText(""+gameName);//游戏名字
    }

    private void getData() {
        // The token is read from shared preferences with an empty-string default when none is
        // stored. getOrderModel and submitOrder read it the same way.
        String token = (String) SpUtils.get(this, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("commId", commId);
        // The platform extra goes under the key type here. The order requests send it as platform
        // instead, and use type for the value this response returns.
        map.put("type", platform);
        // The request runs on an IO thread and its callback on the main thread, which the view
        // updates in setData rely on.
        Api.getApiService().getGameBoosterGoodsDetailDailian(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<GameBoosterGoodsDetailBean>(this) {
                    @Override
                    public void onSuccess(GameBoosterGoodsDetailBean baseBean) {
                        // Drops the result once the activity no longer reports itself alive, so
                        // the views of a closed screen are not touched.
                        if (!GameBoosterGoodsDetailDailianActivity.this.isAlive()) return;
                        if (baseBean != null) {
                            // Only code 200 fills the screen. Any other code shows the server
                            // message, and a null body is ignored silently.
                            if (baseBean.getCode() == 200) {
                                data = baseBean.getData();
                                setData(baseBean.getData());
                            } else {
                                ToastUtil.showToast("" + baseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        Log.e("GameBoosterGoodsDetailA", e);
                        ToastUtil.showToast(e);
                    }

                    @Override
                    public void onFinish() {
                        // The loading layout is hidden in the finish hook rather than in
                        // onSuccess, which returns early for a dead activity or a non-200 code.
                        ll_loading.setVisibility(View.GONE);
                    }
                });
    }

    private void setData(GameBoosterGoodsDetailBean.DataBean bean) {
        if (bean != null) {
            // Stored for the order requests. Until a detail response arrives it is null, and the
            // buy tap does nothing.
            type = bean.getType();
            // Each optional field replaces its view's content only when present, so an empty value
            // leaves the layout's own text or image in place.
            if (!TextUtils.isEmpty(bean.getGameIcon())) {
                GlideImageLoader.displayRoundImage(this, bean.getGameIcon(), gameIcon);
            }
            // The price is divided by 100.0 before formatting, so 1999 becomes 19.99; the double
            // division keeps the fraction.
            tvPrice.setText("" + MonkeyUtils.format(bean.getPrice() / 100.0));
            if (!TextUtils.isEmpty(bean.getTypeDesc())) {
                tvTag.setText(bean.getTypeDesc());
            }
            if (!TextUtils.isEmpty(bean.getName())) {
                tvGameBooster.setText(bean.getName());
            }
            if (bean.getCommImgs() != null && bean.getCommImgs().size() > 0) {
                //轮播图
                setBanner(bean.getCommImgs());
            }

            // The stock line is shown only when isIsKucun is true, and hidden otherwise so no old
            // count stays visible.
            if (bean.isIsKucun()) {
                tvInStock.setVisibility(View.VISIBLE);
                tvInStock.setText("库存：" + bean.getKucunNum());
            } else {
                tvInStock.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(bean.getTradeProcessImg())) {
                //交易流程
                GlideImageLoader.displayImage(this, bean.getTradeProcessImg(), ivProcess);
            }

            if (!TextUtils.isEmpty(bean.getReliefNotice())) {
                //商品介绍
                tvGameContent.setText(bean.getReliefNotice());
            }

            // A null or empty property list leaves whatever the adapter already held.
            if (bean.getTypePropList() != null && bean.getTypePropList().size() > 0) {
                //信息列表数据
                informationAdapter.setNewData(bean.getTypePropList());
            }

        }

    }

    private void setBanner(List<String> bannerList) {
        // addBannerLifecycleObserver ties the banner to this activity's lifecycle. The empty
        // listener makes taps on slides do nothing.
        banner.setAdapter(new ImageAdapter(bannerList, this))
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this))
                .setOnBannerListener((data, position) -> {
                });
    }

    @Override
    protected void setListener() {

    }

    /**
     * Needs type from the detail response, which onClick ensures by calling this only once data is
     * set.
     */
    private void getOrderModel() {
        String token = (String) SpUtils.get(this, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("commId", commId);
        map.put("platform", platform);
        map.put("type", type);

        Api.getApiService().getOrderTemplate(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<GameBuyListBean>(this) {
                    @Override
                    public void onSuccess(GameBuyListBean baseBean) {
                        if (!GameBoosterGoodsDetailDailianActivity.this.isAlive()) return;
                        if (baseBean != null) {
                            if (baseBean.getCode() == 200) {
                                // The template decides the path. If details must be filled in
                                // first, ordering continues in the web page with the product id,
                                // type, platform and commtype in its URL; otherwise the order is
                                // submitted directly.
                                if (baseBean.getData().isFillInfoBeforeOrder()) {
                                    AgentWebActivity.loadUrlAddToken("https://www.game-shop.example/app/index.html#/initialAccount/buyConfirm?commId=" +
                                            commId + "&type=" + type + "&platfrom=" + platform+"&commtype="+value_commtype);
                                } else {
                                    //无需填写资料
                                    submitOrder();
                                }
                            } else {
                                ToastUtil.showToast(baseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        Log.e("GameBoosterGoodsDetailA", e);
                        ToastUtil.showToast(e);
                    }

                    // Unlike the detail request, this finish hook hides nothing.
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
        // Always orders exactly one unit; no quantity is read from the screen.
        map.put("purchaseNum", 1);
        map.put("type", type);

        Api.getApiService().submitGameOrder(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<OrderNumBean>(this) {
                    @Override
                    public void onSuccess(OrderNumBean baseBean) {
                        if (!GameBoosterGoodsDetailDailianActivity.this.isAlive()) return;
                        if (baseBean != null) {
                            if (baseBean.getCode() == 200) {
                                // The returned order number is appended to the pre-pay URL, which
                                // opens in the web activity.
                                AgentWebActivity.loadUrlAddToken("https://www.game-shop.example/gamePropsOrder.do?method=prePay&orderNum=" + baseBean.getData().getOrderNum());
                            } else {
                                ToastUtil.showToast(baseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        Log.e("GameBoosterGoodsDetailA", e);
                        ToastUtil.showToast(e);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    @OnClick({R.id.game_icon_layout, R.id.ll_kefu, R.id.tv_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_buy:
                //创建订单
                if (data != null) {
                    getOrderModel();
                }
                break;
            case R.id.ll_kefu:
                // Logs the stored user id, which defaults to 0, before opening the chat screen.
                // The cast expects the stored value to be an int.
                Log.e("GameBoosterGoodsDetailA",""+ (int) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "xb_user_id", 0));
                ChatTXZActivity.startActivity(this);
                break;
            case R.id.game_icon_layout:
                //跳转到游戏
                GoHomeUtils.getGame(this, gameName);
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }
}
