/*
 * Shows a paged, two-tab list of history records for the phone, channel and qq passed in at
 * launch. processLogic reads those extras, builds the tab strip and a QuickPage pager that calls
 * loadPage with each page number to fetch. loadPage posts a request whose method depends on the
 * selected tab, and setData feeds the returned rows into the adapter. The type field holds the
 * selected tab index and is shared by the tab listener, loadPage and setData, so a tab click must
 * change type before the pager reloads.
 */
package com.pelvador.pt.model.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.shop.adapter.HistoryRecordAdapter;
import com.pelvador.pt.model.shop.bean.HistoryRecordBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.weight.CircleImageView;
import com.pelvador.pt.weight.LoadingTip;
import com.pelvador.pt.weight.qiuickpage.QuickPage;
import com.pelvador.pt.weight.smarttablayout.SmartTabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryRecordActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.share_image)
    ImageView shareImage;
    @BindView(R.id.sell_image)
    ImageView sellImage;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.tab_layout)
    SmartTabLayout tabLayout;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.empty_view)
    LoadingTip emptyView;
    @BindView(R.id.cl_root)
    CoordinatorLayout clRoot;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_go_top)
    CircleImageView ivGoTop;

    /**
     * phone, channel and qq come from the launch extras and are sent with every page request; qq
     * is left out of the request when it is null or empty.
     */
    private String phone;
    private String channel;
    private String qq;

    /**
     * Index of the selected tab: 0 for the first tab, 1 for the second, and 0 before any click.
     */
    private int type;

    private List<String> stringList;

    /**
     * The three values are read back in processLogic under these same extra keys, so the keys must
     * match.
     */
    public static void startActivity(Context mActivity, String phone, String channel, String qq) {
        Intent intent = new Intent(mActivity, HistoryRecordActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("channel", channel);
        intent.putExtra("qq", qq);
        mActivity.startActivity(intent);
    }

    private QuickPage quickPage;
    private HistoryRecordAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_history_record);
        setStatusBarImmerse();
        setHasBar(rlTitleBar);
        title.setText("历史记录");
    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        channel = intent.getStringExtra("channel");
        qq = intent.getStringExtra("qq");

        adapter = new HistoryRecordAdapter(type);

        // Tab order matters: loadPage maps position 0 to the receiveCodeList method and position 1
        // to taskList.
        stringList = new ArrayList<>();
        stringList.add("我接收的");
        stringList.add("我发送的");

        tabLayout.createDefaultTabView(stringList);

        // The page size of 10 must match the pageSize parameter that loadPage sends.
        quickPage = QuickPage.with(this)
                .bindRecyclerView(recycle)
                .setPageSize(10)
                .bindRefreshView(refreshLayout)
                .setLoadTip(emptyView)
                .setPullLoadMore(true)
                .setPageUnusual(true)
                .setAdapter(adapter)
                .setAutoLoad(true)
                .setOnLoadingListener(this::loadPage)
                .build();

        tabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                // type is set before reload so that requests started by the reload use the new
                // tab's method.
                type = position;
                quickPage.reload();
            }
        });
    }

    @Override
    protected void setListener() {

    }


    /**
     * Fetches one page for the current tab; for example, on the second tab with pageNum 2 it sends
     * method taskList, pageNum 2 and pageSize 10, along with the token, channel, phone and a fixed
     * fromType.
     */
    private void loadPage(int pageNum) {
        // Falls back to an empty token when none is stored in shared preferences.
        String shortToken = (String) SpUtils.get(this, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", shortToken);
        paramsMap.put("pageNum", pageNum);
        paramsMap.put("pageSize", 10);
        paramsMap.put("channel", channel);
        paramsMap.put("fromType", "tanxinzhu");
        paramsMap.put("phone", phone);
        if (!TextUtils.isEmpty(qq)) {
            paramsMap.put("qq", qq);
        }
        paramsMap.put("method", type == 0 ? "receiveCodeList" : "taskList");
        // Captures the tab index at request time so the response can be compared with the tab that
        // is current when it arrives.
        final int requestType = type;

        Api.getApiService().getHistoryRecord(paramsMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<HistoryRecordBean>(this) {
                    @Override
                    public void onSuccess(HistoryRecordBean beans) {
                        // Results are dropped unless isAlive() is true and the tab is still the one
                        // they were requested for.
                        if (HistoryRecordActivity.this.isAlive() && requestType == type) {
                            // A null body or any code other than 200 ends the load with code 3,
                            // the same code that onFailure uses.
                            if (beans != null && beans.getCode() == 200) {
                                setData(beans.getData().getInfos());
                            } else {
                                quickPage.finish(3);
                            }
                        }
                    }

                    // Unlike onSuccess, this does not check isAlive or the tab, and any exception
                    // from finish is caught and printed so it does not escape the callback.
                    @Override
                    public void onFailure(String error) {
                        try {
                            quickPage.finish(3);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * The adapter's type is updated before the rows are added, so the rows are shown for the tab
     * they belong to.
     */
    public void setData(List<HistoryRecordBean.DataBean.InfosBean> data) {
        adapter.setType(type);
        quickPage.addData(data);
        // If the adapter holds no rows after the page is added, for example when a tab's first
        // page returns zero infos, the load ends with code 4 rather than the error code 3.
        if (adapter.getData().isEmpty()) {
            quickPage.finish(4);
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
