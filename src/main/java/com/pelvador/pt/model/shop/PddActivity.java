/*
 * Shows figures for one shop of the type given at launch and lets the user switch shops from a
 * popup list. initView calls getShopInfo, which loads the shop list, selects the first shop and
 * then calls getData for it; picking another shop in showPop's list also ends in getData. The
 * fields type, shopName and icon hold the selected shop. getShopInfo and the popup write them
 * before getData reads them, so they must be set first. Clicks on the summary rows and list items
 * open other screens with the current type and shopName.
 */
package com.pelvador.pt.model.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.shop.adapter.KfsjAdapter;
import com.pelvador.pt.model.shop.adapter.ShopAdapter;
import com.pelvador.pt.model.shop.bean.ShopDataBean;
import com.pelvador.pt.model.shop.bean.ShopListBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PddActivity extends BaseActivity {

    @BindView(R.id.iv_shop_icon)
    ImageView ivShopIcon;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_one_top)
    TextView tv_one_top;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_three_top)
    TextView tv_three_top;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_end_top)
    TextView tv_end_top;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_dfh)
    TextView tvDfh;
    @BindView(R.id.tv_tksh)
    TextView tvTksh;
    @BindView(R.id.tv_zfje)
    TextView tvZfje;
    @BindView(R.id.tv_zfdds)
    TextView tvZfdds;
    @BindView(R.id.tv_spfks)
    TextView tvSpfks;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.ll_dfh)
    LinearLayout llDfh;
    @BindView(R.id.ll_tksh)
    LinearLayout llTksh;
    @BindView(R.id.ll_zfje)
    LinearLayout llZfje;
    @BindView(R.id.ll_zfdds)
    LinearLayout llZfdds;
    @BindView(R.id.ll_spfks)
    LinearLayout llSpfks;
    @BindView(R.id.ll_dqs)
    LinearLayout llDqs;
    @BindView(R.id.ll_thhf)
    LinearLayout llThhf;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.ll_kf_zxrs)
    LinearLayout llKfZxrs;


    /**
     * Shop type as a string, compared with "1" to choose labels; it starts as the launch extra and
     * is replaced by the selected shop's type.
     */
    private String type;

    /**
     * Null until getShopInfo succeeds; the popup adapter and its click handler use it directly.
     */
    private List<ShopListBean.DataBean> shopListdata;
    /**
     * The open shop-picker popup, or null once closePopupWindow has dismissed it.
     */
    private PopupWindow pop;
    private KfsjAdapter mKfsjAdapter;
    private String shopName;
    private String icon;
    /**
     * Rows from the last getData response. Item clicks index it by adapter position, and the two
     * line up because the adapter is filled from this same list, or emptied when the list is null
     * or empty.
     */
    private List<ShopDataBean.DataBean.KefuListBean> kefuList;
    private String title;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pdd);
        setStatusBarImmerse();
        setHasBar(ll_title);
        // The int extra defaults to 1 when absent and is stored as text, so 2 becomes "2".
        type = getIntent().getIntExtra("type",1) + "";
        title = getIntent().getStringExtra("title");
        // The labels are first chosen from the launch type; getData() sets the labels and values
        // for the current type.
        if ("1".equals(type)) {
            tvOne.setText("待支付");
            tvThree.setText("待评价");
            tvEnd.setText("浏览量");
        } else {
            tvOne.setText("客服在线人数");
            tvThree.setText("待签收");
            tvEnd.setText("推广花费");
        }

        // The request uses the launch type, and its response then overwrites type with the first
        // shop's own type.
        getShopInfo();

        // The adapter receives the type string as it stands here; later changes to type are not
        // passed to it.
        mKfsjAdapter = new KfsjAdapter(new ArrayList(), type);
        recycle.setAdapter(mKfsjAdapter);
        recycle.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mKfsjAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ShopDataBean.DataBean.KefuListBean item = kefuList.get(position);
                // Passes the launch title, the current type, the shop name and the tapped row to
                // YysjActivity.
                YysjActivity.start(PddActivity.this,title,type,shopName,item);
            }
        });

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    /**
     * The second argument to ShopOrderActivity.start differs per row: 2 for ll_dqs, 1 for ll_dfh,
     * -1 for ll_tksh, and -2 for both ll_zfdds and ll_zfje.
     */
    @OnClick({R.id.iv_back, R.id.tv_shop_name, R.id.ll_dqs, R.id.ll_dfh, R.id.ll_zfdds, R.id.ll_tksh, R.id.ll_zfje, R.id.ll_thhf, R.id.ll_spfks, R.id.ll_kf_zxrs})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_shop_name:
                showPop();
                break;
            case R.id.ll_dqs:
                ShopOrderActivity.start(this, 2, type, shopName);
                break;
            case R.id.ll_dfh:
                ShopOrderActivity.start(this, 1, type, shopName);
                break;
            case R.id.ll_tksh:
                ShopOrderActivity.start(this, -1, type, shopName);
                break;
            case R.id.ll_zfdds:
                ShopOrderActivity.start(this, -2, type, shopName);
                break;
            case R.id.ll_zfje:
                ShopOrderActivity.start(this, -2, type, shopName);
                break;
            case R.id.ll_thhf:
                TgzxActivity.start(this, shopName);
                break;
            case R.id.ll_spfks:

                break;
        }
    }


    private void showPop() {

        // Only one popup is shown at a time; a tap while one is open is ignored.
        if (pop != null && pop.isShowing()) {
            return;
        }

        // A new view is inflated each time, so the header shows the shop name and icon that are
        // current when the popup opens.
        View popView = View.inflate(this, R.layout.pdd_pop_layout, null);
        ImageView ivBack = (ImageView) popView.findViewById(R.id.iv_back);
        TextView tvName = (TextView) popView.findViewById(R.id.tv_name);
        ImageView ivShop = (ImageView) popView.findViewById(R.id.iv_shop);
        RecyclerView recycleList = (RecyclerView) popView.findViewById(R.id.recycle_list);

        tvName.setText(shopName);
        GlideImageLoader.displayImage(this, icon, ivShop);

        final ShopAdapter mShopAdapter = new ShopAdapter(shopListdata);
        recycleList.setAdapter(mShopAdapter);
        recycleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Marks only the tapped shop as selected, copies its icon, type and title into the shared
        // fields, refreshes the header and reloads the figures. The fields are set before getData
        // because getData reads type and shopName.
        mShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Clearing every flag first leaves the tapped shop as the only one selected.
                for (int i = 0; i < shopListdata.size(); i++) {
                    shopListdata.get(i).setSelect(false);
                }

                shopListdata.get(position).setSelect(true);
                mShopAdapter.notifyDataSetChanged();

                icon = shopListdata.get(position).getMap().getIcon();
                type = shopListdata.get(position).getMap().getType();
                shopName = shopListdata.get(position).getMap().getTitle();

                tvShopName.setText(shopName);
                GlideImageLoader.displayImage(PddActivity.this, icon, ivShopIcon, 50);
                getData();
                closePopupWindow();
            }
        });


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePopupWindow();
            }
        });

        // Full width, with the height fitted to the content.
        pop = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The transparent background, together with setOutsideTouchable, lets taps outside the
        // popup dismiss it.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // The activity window is dimmed to half opacity while the popup is open; the dismiss
        // listener restores full opacity however the popup closes.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 0.5f;
        getWindow().setAttributes(attributes);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1.0f;
                getWindow().setAttributes(attributes);
            }
        });

        // Anchored at the top of the screen with no offset.
        pop.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, 0);
    }

    /**
     * Clearing pop after dismissing lets showPop build a fresh popup next time.
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }


    /**
     * Loads the shops for the current type. Only a code-200 response with at least one shop
     * changes state: the first shop becomes selected and supplies shopName, type and icon before
     * getData runs. An empty list or any other code leaves the screen as it is, and a failure
     * shows the error as a toast.
     */
    private void getShopInfo() {
        // Falls back to an empty token when none is stored in shared preferences.
        String shortToken = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", shortToken);
        paramsMap.put("fromType", "tanxinzhu");
        paramsMap.put("type", type);

        Api.getApiService().getShop(paramsMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<ShopListBean>(this) {
                    @Override
                    public void onSuccess(ShopListBean shopListBean) {
                        // Responses that arrive after the activity is no longer alive are ignored.
                        if (PddActivity.this.isAlive()) {
                            if (shopListBean != null && shopListBean.getCode() == 200) {
                                shopListdata = shopListBean.getData();

                                if (shopListdata != null && shopListdata.size() > 0) {
                                    ShopListBean.DataBean dataBean = shopListdata.get(0);
                                    dataBean.setSelect(true);
                                    shopName = dataBean.getMap().getTitle();
                                    tvShopName.setText(shopName);

                                    type = dataBean.getMap().getType();
                                    icon = dataBean.getMap().getIcon();

                                    GlideImageLoader.displayImage(PddActivity.this, icon, ivShopIcon);
                                    getData();
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtils.showLong(error);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Loads the figures and row list for the selected shop, sending the current type and shopName;
     * nothing changes unless the response has code 200 and non-null data.
     */
    private void getData() {
        String shortToken = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", shortToken);
        paramsMap.put("fromType", "tanxinzhu");
        paramsMap.put("type", type);
        paramsMap.put("shopName", shopName);

        Api.getApiService().getShopData(paramsMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<ShopDataBean>(this) {
                    @Override
                    public void onSuccess(ShopDataBean bean) {
                        if (PddActivity.this.isAlive()) {
                            if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                                ShopDataBean.DataBean data = bean.getData();

                                // The labels are set again because type may have changed since
                                // initView, when a shop of the other type was picked.
                                if ("1".equals(type)) {
                                    tvOne.setText("待支付");
                                    tvThree.setText("待评价");
                                    tvEnd.setText("浏览量");
                                    tv_one_top.setText(data.getWaitToPay() + "");       //待支付
                                    tv_three_top.setText(data.getWaitToComment() + "");         //待评价
                                    tv_end_top.setText(data.getViewNum() + "");       //浏览量
                                } else {
                                    tvOne.setText("客服在线人数");
                                    tvThree.setText("待签收");
                                    tvEnd.setText("推广花费");
                                    tv_one_top.setText(data.getOnlineCustomer() + "");
                                    tv_three_top.setText(data.getWaitToSign() + "");
                                    // Divided by 100.0 before display, so a value of 12345 shows
                                    // as 123.45 and 12300 shows as 123.0.
                                    tv_end_top.setText((data.getCostRecommend() / 100.0) + "");
                                }

                                tvDfh.setText(data.getWaitToShip() + "");
                                tvTksh.setText(data.getRefund() + "");
                                // Uses the same division by 100.0 as the cost figure above.
                                tvZfje.setText((data.getPayPrice() / 100.0) + "");

                                tvZfdds.setText(data.getPayOrder() + "");
                                tvSpfks.setText(data.getCommVisit() + "");


                                kefuList = data.getKefuList();

                                // A null or empty list clears the adapter's previous rows.
                                if (kefuList != null && kefuList.size() > 0) {
                                    mKfsjAdapter.replaceData(kefuList);
                                } else {
                                    mKfsjAdapter.replaceData(new ArrayList<ShopDataBean.DataBean.KefuListBean>());
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtils.showLong(error);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * An absent type is read as 1 in initView, and title is passed on to YysjActivity when a list
     * item is clicked.
     */
    public static void start(Context context, int type, String title) {
        Intent starter = new Intent(context, PddActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }
}
