/*
 * Shows a shop's promotion figures: a header with the chosen shop, its balance and today's spend,
 * a four-column grid from one request and a vertical list from another. Everything is keyed on the
 * shopName field, because each of the three calls in request() reads it when it builds its
 * parameters. getShop() loads the shop list after the first request() has already gone out, and
 * repeats request() only when the intent's name is not in that list. Two popups share the pop
 * field. One picks a shop and reloads all three sections; the other picks a date range and reloads
 * only the grid, which also depends on the selected tab in type.
 */
package com.pelvador.pt.model.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.shop.adapter.QztgAdapter;
import com.pelvador.pt.model.shop.adapter.SelectTimeAdapter;
import com.pelvador.pt.model.shop.adapter.ShopAdapter;
import com.pelvador.pt.model.shop.adapter.TgzxAdapter;
import com.pelvador.pt.model.shop.bean.QzBean;
import com.pelvador.pt.model.shop.bean.ShopListBean;
import com.pelvador.pt.model.shop.bean.TgzxListBean;
import com.pelvador.pt.model.shop.bean.TimeBean;
import com.pelvador.pt.model.shop.bean.TopBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Of the three BaseActivity hooks overridden here, only initView does any work.
 */
public class TgzxActivity extends BaseActivity {
    /**
     * Besides these fields, the views with ids iv_back, tv_shop_name, ll_time, tv_qztg and tv_pttg
     * also route their clicks to onClick.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_shop_name)
    TextView tvShop;
    @BindView(R.id.iv_shop_icon)
    ImageView iv_shop_icon;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_qztg)
    TextView tvQztg;
    @BindView(R.id.tv_pttg)
    TextView tvPttg;
    @BindView(R.id.tv_zye)
    TextView tv_zye;
    @BindView(R.id.tv_jrtghf)
    TextView tv_jrtghf;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.recycle_qztg)
    RecyclerView recycle_qztg;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;


    /**
     * Starts as the intent extra. getShop's chosen title and picks in the shop popup replace it,
     * and all three section requests send it as "shopName".
     */
    private String shopName;


    /**
     * 0 while the tv_pttg tab is chosen and 1 for tv_qztg. Only getShopInfo sends it.
     */
    private int type = 0;
    /**
     * Both show methods return early while any popup is showing, so at most one is open. The close
     * methods null this field; a popup dismissed by an outside touch or the back key stays here,
     * but isShowing() is then false, so a new one is built next time.
     */
    private PopupWindow pop;
    /**
     * Null until getShop succeeds. The shop popup's adapter receives this same list, so the select
     * flags set on its items persist from one opening to the next.
     */
    private List<ShopListBean.DataBean> shopListdata;
    private String icon;
    /**
     * Both stay null until a range is picked in the time popup; until then getShopInfo sends no
     * dates.
     */
    private String startTime;
    private String endTime;
    private QztgAdapter mQztgAdapter;
    private TgzxAdapter mTgzxAdapter;

    /**
     * The "shopName" extra key must match the key initView reads.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, TgzxActivity.class);
        intent.putExtra("shopName", title);
        context.startActivity(intent);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Index into the four ranges built in showPop. It is kept across openings so the last choice
     * is highlighted again; 0 is the "today" entry.
     */
    private int positon = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tgzx);
        setStatusBarImmerse();
        setHasBar(rl_title);
        shopName = getIntent().getStringExtra("shopName");
        // The first load uses the intent's name as given, before the shop list is known.
        request();
        // Selects the shop from the intent for the header (the first when none matches). It calls
        // request() only when none matches, so the sections reload under the first shop's name.
        getShop();
        // The adapters are created after the requests are issued, but responses are delivered on
        // the main thread, so no callback can run before initView returns and the adapters exist.
        mQztgAdapter = new QztgAdapter(new ArrayList<>());
        recycle_qztg.setAdapter(mQztgAdapter);
        recycle_qztg.setLayoutManager(new GridLayoutManager(this, 4));
        mTgzxAdapter = new TgzxAdapter(new ArrayList<>());
        recycle.setAdapter(mTgzxAdapter);
        recycle.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * The three calls are independent, and their responses may arrive in any order.
     */
    private void request() {
        getShopInfo();
        getTopBean();
        getList();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_shop_name, R.id.ll_time, R.id.tv_qztg, R.id.tv_pttg})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_shop_name:
                showPopShopList();
                break;
            case R.id.ll_time:
                showPop();
                break;
            // The grid is the only section that depends on type, so only getShopInfo is reissued.
            // The styling swap keeps exactly one tab highlighted.
            case R.id.tv_qztg:
                tvQztg.setBackground(getResources().getDrawable(R.drawable.xzbq_icon));
                tvQztg.setTextColor(getResources().getColor(R.color.color_2f74ff));
                tvPttg.setBackground(getResources().getDrawable(R.drawable.my_cricle_10_f5fafe));
                tvPttg.setTextColor(getResources().getColor(R.color.color_999999));
                type = 1;
                getShopInfo();
                break;
            case R.id.tv_pttg:
                tvPttg.setBackground(getResources().getDrawable(R.drawable.xzbq_icon));
                tvPttg.setTextColor(getResources().getColor(R.color.color_2f74ff));
                tvQztg.setBackground(getResources().getDrawable(R.drawable.my_cricle_10_f5fafe));
                tvQztg.setTextColor(getResources().getColor(R.color.color_999999));
                type = 0;
                getShopInfo();
                break;

        }
    }

    /**
     * The ranges are rebuilt from LocalDate.now() on every opening, so a popup opened after
     * midnight uses the new day. Appending "" to a LocalDate gives its ISO yyyy-MM-dd form.
     */
    private void showPop() {
        if (pop != null && pop.isShowing()){
            return;
        }
        View view = View.inflate(this, R.layout.select_time_layout, null);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        RecyclerView listView = view.findViewById(R.id.recycle_list);
        List<TimeBean> list = new ArrayList<>();
        LocalDate today = LocalDate.now();
        TimeBean timeBean1 = new TimeBean();
        timeBean1.setStartTime(today+"");
        timeBean1.setEndTime(today+"");
        timeBean1.setTimeStr("今日");
        list.add(timeBean1);

        Log.e("Today: ", today+"");
        // Yesterday is a one-day range with start equal to end, just like today.
        LocalDate yesterday = today.minus(1, ChronoUnit.DAYS);
        TimeBean timeBean2 = new TimeBean();
        timeBean2.setStartTime(yesterday+"");
        timeBean2.setEndTime(yesterday+"");
        timeBean2.setTimeStr("昨日");
        list.add(timeBean2);
        Log.e("Yesterday: ", yesterday+"");

        // This range runs from seven days back to today.
        LocalDate lastWeek = today.minus(7, ChronoUnit.DAYS);
        LocalDate nextWeek = today;
        TimeBean weekBean = new TimeBean();
        weekBean.setStartTime(lastWeek+"");
        weekBean.setEndTime(nextWeek+"");
        weekBean.setTimeStr("近七天");
        list.add(weekBean);
        Log.e("Last 7 days: ", lastWeek + " - " + nextWeek);

        // The 30-day entry starts 30 days before today and ends yesterday, whereas the seven-day
        // entry ends today.
        LocalDate lastMonth = today.minus(30, ChronoUnit.DAYS);
        Log.e("Last 30 days: ", lastMonth + " - " + yesterday);
        TimeBean monthBean = new TimeBean();
        monthBean.setStartTime(lastMonth+"");
        monthBean.setEndTime(yesterday+"");
        monthBean.setTimeStr("近30天");
        list.add(monthBean);

        // positon is only ever set from clicks on this four-item list, so it stays within 0..3.
        list.get(positon).setSelect(true);
        SelectTimeAdapter mSelectTimeAdapter = new SelectTimeAdapter(list);
        listView.setAdapter(mSelectTimeAdapter);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // First the flags are cleared so only one entry is selected. Then the range is stored
        // before getShopInfo is called, so the request carries the new startDate and endDate.
        mSelectTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                positon = position;
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }
                list.get(position).setSelect(true);
                mSelectTimeAdapter.notifyDataSetChanged();
                startTime = list.get(position).getStartTime();
                endTime = list.get(position).getEndTime();
                closePopupWindow();
                // Only the grid is reloaded, because getTopBean and getList send no dates.
                getShopInfo();
                tvTime.setText(list.get(position).getTimeStr());
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePopupWindow();
            }
        });


        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));// 要为popWindow设置一个背景才有效

        // Touching outside the popup dismisses it, and being focusable lets it take the back key.
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // Dims the activity window to half opacity behind the popup. onDismiss restores it on
        // every dismissal path, whether by outside touch, back key or close method.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;//设置屏幕的透明
        getWindow().setAttributes(lp);//设置窗口的状态
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;//设置屏幕的不透明
                getWindow().setAttributes(lp);
            }
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        // Anchored to the bottom of the decor view. The shop popup uses the top instead.
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }

    /**
     * 判断PopupWindow是否显示，显示了则关闭PopupWindow
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }


    private void getShop() {
        // The token is read from preferences with an empty default. Every request in this class
        // sends it together with the fixed fromType.
        String token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");

        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        // Fixed at 2 for the shop list, independent of the type field.
        map.put("type", 2);
        Api.getApiService().getShop(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<ShopListBean>(this) {
                    @Override
                    public void onSuccess(ShopListBean shopListBean) {
                        // The callback stops here when isAlive() is false, so views are not
                        // touched after the activity has gone.
                        if (!TgzxActivity.this.isAlive()) return;
                        if (shopListBean != null) {
                            if (shopListBean.getCode() == 200) {
                                shopListdata = shopListBean.getData();
                                // An empty or null list leaves the header untouched.
                                if (shopListdata != null && shopListdata.size() > 0) {
                                    // The shop the screen was opened for (the first when none
                                    // matches) is marked selected, so the shop popup opens with it
                                    // highlighted.
                                    ShopListBean.DataBean dataBean = shopListdata.get(0);
                                    for (ShopListBean.DataBean shop : shopListdata) {
                                        if (shop.getMap().getTitle().equals(shopName)) {
                                            dataBean = shop;
                                            break;
                                        }
                                    }
                                    dataBean.setSelect(true);
                                    // Computed before shopName is overwritten. For example, with
                                    // intent name "A" and titles [B, C], B is selected, shopName
                                    // becomes B, and request() runs again, because the first load
                                    // used "A".
                                    boolean matched = dataBean.getMap().getTitle().equals(shopName);
                                    shopName = dataBean.getMap().getTitle();

                                    tvShop.setText(shopName);
                                    icon = dataBean.getMap().getIcon();
                                    GlideImageLoader.displayImage(TgzxActivity.this, icon, iv_shop_icon);
                                    if (!matched) {
                                        request();
                                    }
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
     * 显示店铺列表
     */
    private void showPopShopList() {
        if (pop != null && pop.isShowing()){
            return;
        }
        View view = View.inflate(this, R.layout.pdd_pop_layout, null);
        ImageView iv_back = view.findViewById(R.id.iv_back);
        TextView tv_name = view.findViewById(R.id.tv_name);
        ImageView iv_shop = view.findViewById(R.id.iv_shop);
        RecyclerView listView = view.findViewById(R.id.recycle_list);

        tv_name.setText(shopName);
        GlideImageLoader.displayImage(TgzxActivity.this, icon, iv_shop);
        ShopAdapter mShopAdapter = new ShopAdapter(shopListdata);
        listView.setAdapter(mShopAdapter);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag so only the tapped shop stays selected.
                for (int i = 0; i < shopListdata.size(); i++) {
                    shopListdata.get(i).setSelect(false);
                }
                shopListdata.get(position).setSelect(true);
                mShopAdapter.notifyDataSetChanged();
                icon = shopListdata.get(position).getMap().getIcon();
                // shopName is updated before request() so all three calls use the new shop. The
                // chosen date range and type carry over.
                shopName = shopListdata.get(position).getMap().getTitle();

                tvShop.setText(shopName);
                GlideImageLoader.displayImage(TgzxActivity.this, icon, iv_shop_icon, 50);
                request();
                closePopupWindowShop();
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePopupWindowShop();
            }
        });


        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));// 要为popWindow设置一个背景才有效

        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;//设置屏幕的透明
        getWindow().setAttributes(lp);//设置窗口的状态
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;//设置屏幕的不透明
                getWindow().setAttributes(lp);
            }
        });
        // No animation style is set here, unlike in the time popup.
        pop.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, 0);
    }

    /**
     * 判断PopupWindow是否显示，显示了则关闭PopupWindow
     */
    public void closePopupWindowShop() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    /**
     * 请求钱转推广数据
     */
    private void getShopInfo() {
        String token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");

        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("type", type);
        map.put("shopName", shopName);
        if (startTime != null) {
            map.put("startDate", startTime);
            map.put("endDate", endTime);
        }
        Api.getApiService().getQzBean(map)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<QzBean>(this) {
                    @Override
                    public void onSuccess(QzBean qzBean) {
                        if (!TgzxActivity.this.isAlive()) return;
                        if (qzBean != null) {
                            if (qzBean.getCode() == 200) {
                                List<QzBean.DataBean> data = qzBean.getData();
                                // The grid's contents are replaced, not appended to.
                                mQztgAdapter.replaceData(data);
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
     * 当日推广花费 账户余额 标题数据
     */
    private void getTopBean() {
        // Sends only the token, fromType and shopName, so neither the date range nor type affects
        // this section.
        String token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");

        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("shopName", shopName);
        Api.getApiService().getTopBean(map)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<TopBean>(this) {
                    @Override
                    public void onSuccess(TopBean topBean) {
                        if (!TgzxActivity.this.isAlive()) return;
                        if (topBean != null) {
                            if (topBean.getCode() == 200) {
                                if (topBean.getData() != null) {
                                    // Each value is divided by 1000.0 and shown as a double. For
                                    // example, 12345 shows as "￥12.345" and 5000 as "￥5.0".
                                    tv_zye.setText("￥" + topBean.getData().getSpendableBalance() / 1000.0);
                                    tv_jrtghf.setText("￥" + topBean.getData().getTodayCost() / 1000.0);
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
     * 全部推广支出的数据
     */
    private void getList() {
        String token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");

        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("shopName", shopName);
        // Always requests page 1 with size 100, so at most 100 entries reach the list.
        map.put("pageNumber", 1);
        map.put("pageSize", 100);

        Api.getApiService().getTgList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<TgzxListBean>(this) {
                    @Override
                    public void onSuccess(TgzxListBean tgzxListBean) {
                        if (!TgzxActivity.this.isAlive()) return;
                        if (tgzxListBean != null) {
                            if (tgzxListBean.getCode() == 200) {
                                if (tgzxListBean.getData() != null) {
                                    List<TgzxListBean.DataBean.ListBean> list = tgzxListBean.getData().getList();
                                    // The list's contents are replaced on each successful call.
                                    mTgzxAdapter.replaceData(list);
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


}
