/*
 * Shows a paged order list for one shop, filtered by a row of five status tabs. The launch intent
 * supplies the starting status, a type and the shop name. initlist builds the tabs, marks the one
 * matching that status, and builds QuickPage with loadPage as its loading listener. loadPage sends
 * the current status, type, shop name and paging values, and passes each successful page to
 * QuickPage. Tapping a tab rewrites the shared status field and reloads, so later requests use the
 * new filter.
 */
package com.pelvador.pt.model.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.shop.adapter.OrderListAdapter;
import com.pelvador.pt.model.shop.adapter.TabAdapter;
import com.pelvador.pt.model.shop.bean.AllOrderBean;
import com.pelvador.pt.model.shop.bean.TabBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.weight.LoadingTip;
import com.pelvador.pt.weight.qiuickpage.QuickPage;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopOrderActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycle_tab)
    RecyclerView recycleTab;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    LoadingTip emptyView;
    @BindView(R.id.rl_recyclerview)
    RelativeLayout rlRecyclerview;
    private int status;
    private String type;
    private TabAdapter tabAdapter;
    private List<TabBean> tabList = new ArrayList<>();
    private OrderListAdapter orderListAdapter;
    private QuickPage quickPage;
    private String shopName;

    /**
     * A status equal to one of the tab values (-2, 0, 1, 2, -1) starts with that tab selected; any
     * other value selects no tab but is still sent as the filter.
     */
    public static void start(Context context, int status, String type, String shopName) {
        Intent starter = new Intent(context, ShopOrderActivity.class);
        starter.putExtra("status", status);
        starter.putExtra("type", type);
        starter.putExtra("shopName", shopName);
        context.startActivity(starter);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_order);
        setStatusTextColorBlack();
        // A missing status extra falls back to -2, the first tab's value.
        status = getIntent().getIntExtra("status", -2);
        type = getIntent().getStringExtra("type");
        shopName = getIntent().getStringExtra("shopName");
        // initlist reads status to choose the starting tab, so the extras must be read before it
        // runs.
        initlist();
        tvTitle.setText(shopName);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    private void initlist() {

        // The order of adds fixes both the column position and the index used in the switch below:
        // index 0 holds status -2, 1 holds 0, 2 holds 1, 3 holds 2 and 4 holds -1.
        TabBean tabBean1 = new TabBean();
        tabBean1.setName("全部");
        tabBean1.setStatus(-2);
        tabBean1.setSelect(false);
        tabList.add(tabBean1);
        TabBean tabBean2 = new TabBean();
        tabBean2.setName("待支付");
        tabBean2.setStatus(0);
        tabBean2.setSelect(false);
        tabList.add(tabBean2);

        TabBean tabBean3 = new TabBean();
        tabBean3.setName("待发货");
        tabBean3.setStatus(1);
        tabBean3.setSelect(false);
        tabList.add(tabBean3);

        TabBean tabBean4 = new TabBean();
        tabBean4.setName("已发货");
        tabBean4.setStatus(2);
        tabBean2.setSelect(false);
        tabList.add(tabBean4);

        TabBean tabBean5 = new TabBean();
        tabBean5.setName("退款");
        tabBean5.setStatus(-1);
        tabBean5.setSelect(false);
        tabList.add(tabBean5);
        // Maps the launch status to a tab index; for example, status -1 selects index 4, the last
        // tab.
        switch (status) {
            case -2:
                tabList.get(0).setSelect(true);
                break;
            case -1:
                tabList.get(4).setSelect(true);
                break;
            case 0:
                tabList.get(1).setSelect(true);
                break;
            case 1:
                tabList.get(2).setSelect(true);
                break;
            case 2:
                tabList.get(3).setSelect(true);
                break;
        }
        tabAdapter = new TabAdapter(tabList);
        recycleTab.setAdapter(tabAdapter);
        // Five grid columns put all five tabs on a single row.
        recycleTab.setLayoutManager(new GridLayoutManager(this, 5));

        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Every tab is cleared before the tapped one is marked, so one tab is selected at
                // a time.
                List<TabBean> data = baseQuickAdapter.getData();
                for (int i1 = 0; i1 < data.size(); i1++) {
                    data.get(i1).setSelect(false);
                }
                data.get(i).setSelect(true);
                // status must change before reload, because loadPage reads this field when it
                // builds the next request.
                status = data.get(i).getStatus();
                tabAdapter.notifyDataSetChanged();
                quickPage.reload();
            }
        });
        orderListAdapter = new OrderListAdapter(new ArrayList<>());
        // The page size of 10 here matches the pageSize sent by loadPage.
        quickPage = QuickPage.with(this)
                .bindRecyclerView(recyclerView)
                .setPageSize(10)
                .bindRefreshView(refreshLayout)
                .setPullLoadMore(true)
                .setPageUnusual(true)
                .setLoadTip(emptyView)
                .setAdapter(orderListAdapter)
                .setAutoLoad(true)
                .setOnLoadingListener((int page) -> loadPage(page))
                .build();
    }

    /**
     * pageNo is supplied by QuickPage's loading listener; the other filters come from fields, so
     * the current tab's status is always the one sent.
     */
    private void loadPage(int pageNo) {
        String token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("type", type);
        map.put("shopName", shopName);
        map.put("status", status);
        map.put("pageNo", pageNo);
        // Keep this equal to setPageSize(10) above, so that page counting agrees with the server.
        map.put("pageSize", 10);
        Api.getApiService().requestOrderList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<AllOrderBean>(this) {
                    @Override
                    public void onSuccess(AllOrderBean bean) {
                        if (!isAlive()) {
                            return;
                        }
                        // A null body or any code other than 200 adds nothing and shows no
                        // message.
                        if (bean == null || bean.getCode() != 200) return;
                        List<AllOrderBean.DataBean> data = bean.getData();
                        quickPage.addData(data);
                        // This checks the adapter's whole list after the page is added, not only
                        // the page just received, so the empty view appears only when no orders
                        // are held at all.
                        if (orderListAdapter.getData().isEmpty()) {
                            quickPage.finish(4);
                            emptyView.setVisibility(View.VISIBLE);
                        } else
                            emptyView.setVisibility(View.GONE);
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
     * Both the back arrow and the title are bound to this method, but only the back arrow's ID has
     * a case; a title click does nothing.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.tv_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
