/*
 * Shows a paged list of entries from the phone-statistic API, filtered by a channel picked from
 * four header rows, a status tab and an optional search text. Each filter change stores its value
 * in the status, channel or text field and then calls quickPage.reload. QuickPage's loading
 * listener calls load with a page number, and load reads those fields when it builds the request.
 * Results are appended with quickPage.addData. Loading also depends on VIP status: onResume
 * fetches it and reloads only when checkVip(false) passes, otherwise it finishes the page with
 * code 4.
 */
package com.pelvador.pt.model.vip.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseFragment;
import com.pelvador.pt.model.shop.bean.PhoneManagerListBean;
import com.pelvador.pt.model.vip.adapter.KengWeiAdapter;
import com.pelvador.pt.model.vipperson.bean.VipInfoTxzBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.VipCheckUtils;
import com.pelvador.pt.weight.LoadingTip;
import com.pelvador.pt.weight.UToolBar;
import com.pelvador.pt.weight.qiuickpage.QuickPage;
import com.pelvador.pt.weight.smarttablayout.SmartTabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KengWeiFragment extends BaseFragment {
    @BindView(R.id.tool_bar)
    UToolBar tool_bar;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_mhy)
    LinearLayout llMhy;
    @BindView(R.id.ll_wy)
    LinearLayout llWy;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.tab_layout)
    SmartTabLayout tabLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    LoadingTip emptyView;
    @BindView(R.id.rl_recyclerview)
    RelativeLayout rlRecyclerview;
    @BindView(R.id.ll_content_root)
    LinearLayout llContentRoot;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.view_QQ)
    View viewQQ;
    @BindView(R.id.view_wx)
    View viewWx;
    @BindView(R.id.view_mhy)
    View viewMhy;
    @BindView(R.id.view_wy)
    View viewWy;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_mhy)
    TextView tvMhy;
    @BindView(R.id.tv_wy)
    TextView tvWy;
    /**
     * Created in initRecyclerView; the tab, row, editor and adapter listeners all reload it, and
     * the onResume callback checks it for null before use.
     */
    private QuickPage quickPage;
    private int status;// tab index: 0 all, 1 busy, 2 idle
    /**
     * Initial channel filter; every header row click replaces it before reloading.
     */
    private String channel = "QQ";
    /**
     * Trimmed search text from the edit box; null until the first editor action, and left out of
     * the request while null or empty.
     */
    private String text;
    private KengWeiAdapter mKengWeiAdapter;

    public static KengWeiFragment getInstance(String param1) {
        KengWeiFragment fragment = new KengWeiFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getResLayout() {
        return R.layout.kengwei_layout;
    }

    @Override
    protected void initView() {
        tool_bar.setTitle("坑位");
        tool_bar.setTitleSize(18);
        tool_bar.setNavigationIcon(R.drawable.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back navigation finishes the whole host activity.
                getActivity().finish();
            }
        });

        // Must run before the listeners below are used, since it creates quickPage, which they
        // reload.
        initRecyclerView();
        initTab();

        edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Any editor action counts, whatever its action id or key event. The trimmed text
                // is stored before the reload, so later pages and reloads keep sending it until it is
                // edited again.
                text = edittext.getText().toString().trim();
                quickPage.reload();
                return true;
            }
        });
    }

    /**
     * The clicked index is sent as status, so this order decides which status value each label
     * sends.
     */
    List<String> tabStrings = new ArrayList<String>() {{
        add("全部");
        add("忙碌");
        add("空闲");
    }};

    private void initTab() {
        tabLayout.createDefaultTabView(tabStrings);
        // status starts at 0, which matches this first tab.
        tabLayout.setCurrentTab(0);

        tabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                status = position;
                quickPage.reload();
            }
        });
    }

    /**
     * Last VIP status from VipCheckUtils; its starting value 0 makes checkVip return false.
     */
    private int vipStatus = 0;

    @Override
    public void onResume() {
        super.onResume();
        // VIP info is fetched again on every resume, so a status change made while the fragment
        // was away is applied on return.
        VipCheckUtils.getVipInfo(new VipCheckUtils.ICallBack() {
            @Override
            public void onCallBack(VipInfoTxzBean.DataBean bean) {
                setVipData(bean);
                if (quickPage == null)
                    return;
                if (checkVip(false)) {
                    quickPage.reload();
                } else {
                    quickPage.finish(4);
                }
            }
        });
    }

    /**
     * vipStatus 0 and 1 fail, 2 passes only when isAdd is false, and any other value passes.
     * Example: with vipStatus 2, checkVip(false) is true and checkVip(true) is false; with 3 both
     * are true. Every call shown passes false.
     */
    private boolean checkVip(boolean isAdd) {
        if (vipStatus == 0) {
            return false;
        } else if (vipStatus == 1) {
            return false;
        } else if (vipStatus == 2) {
            if (isAdd)
                return false;
            else
                return true;
        }
        return true;
    }

    private void setVipData(VipInfoTxzBean.DataBean bean) {
        vipStatus = bean.getVipStatus();
    }

    /**
     * Each row sets channel before reloading, so the request built for that reload carries the new
     * channel; the row is then highlighted.
     */
    @OnClick({R.id.ll_wx, R.id.ll_mhy, R.id.ll_wy, R.id.ll_qq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_mhy:
                channel = "米哈游";
                quickPage.reload();
                setTextData(tvMhy, viewMhy);
                break;
            case R.id.ll_qq:
                channel = "QQ";
                quickPage.reload();
                setTextData(tvQq, viewQQ);
                break;
            case R.id.ll_wx:
                channel = "微信";
                quickPage.reload();
                setTextData(tvWx, viewWx);
                break;
            case R.id.ll_wy:
                channel = "网易";
                quickPage.reload();
                setTextData(tvWy, viewWy);
                break;
        }
    }

    /**
     * Resets all four rows to the plain color with hidden indicators, then marks only the given
     * pair, so exactly one row is highlighted. tv and view must belong to the same row.
     */
    private void setTextData(TextView tv, View view) {
        tvQq.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
        viewQQ.setVisibility(View.GONE);
        tvWx.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
        viewWx.setVisibility(View.GONE);
        tvMhy.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
        viewMhy.setVisibility(View.GONE);
        tvWy.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
        viewWy.setVisibility(View.GONE);

        tv.setTextColor(getActivity().getResources().getColor(R.color.color_2f74ff));
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Page size 10 here must equal pageSize in load; pull-to-refresh and load-more are on and
     * auto-load is off.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mKengWeiAdapter = new KengWeiAdapter(new ArrayList<>());

        quickPage = QuickPage.with(getActivity())
                .bindRecyclerView(recyclerView)
                .bindRefreshView(refreshLayout)
                .setLayoutManager(layoutManager)
                .setLoadTip(emptyView)
                .setPullLoadMore(true)//是否分页加载
                .setPageSize(10)//分页大小
                .setRefresh(true)
                .setAutoLoad(false)
                .setAdapter(mKengWeiAdapter)
                .setOnLoadingListener(page -> {
                    load(page);
                }).build();

        // Unless a VIP callback has already set vipStatus, it is still 0 here, so this takes the
        // finish(4) branch and the first load comes from the onResume callback.
        if (checkVip(false)) {
            quickPage.reload();
        } else {
            quickPage.finish(4);
        }
        // The adapter can request a reload through this callback; the reload keeps the current
        // filters.
        mKengWeiAdapter.setmICall(new KengWeiAdapter.ICall() {
            @Override
            public void call() {
                quickPage.reload();
            }
        });
    }

    /**
     * Builds one page request from the current filter fields. status is the tab index, and pageNum
     * is the page that QuickPage passes in.
     */
    private void load(int page) {
        // The last argument is the default used when no token is stored.
        String token = (String) SpUtils.get(getActivity(), "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("method", "phoneStatistic");
        map.put("status", status);
        map.put("channel", channel);
        map.put("pageNum", page);
        // Must stay equal to setPageSize(10); otherwise the request and the pager disagree on how
        // many rows a page holds.
        map.put("pageSize", 10);
        if (!TextUtils.isEmpty(text)) {
            map.put("search", text);
        }

        // The request runs on the io scheduler and its callbacks on the main thread, so adapter
        // updates and toasts happen on the UI thread.
        Api.getApiService().getPhoneListManager(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<PhoneManagerListBean>(getActivity()) {
                    @Override
                    public void onSuccess(PhoneManagerListBean bean) {
                        // Drops the result when isAlive reports false, so no view is touched after
                        // the fragment is gone.
                        if (!isAlive())
                            return;
                        if (bean == null) {
                            return;
                        }
                        // Any other code, or null data, adds nothing and the list stays as it was.
                        if (bean.getCode() == 200) {
                            PhoneManagerListBean.DataBean data = bean.getData();
                            if (data != null) {
                                List<PhoneManagerListBean.DataBean.ItemsBean> items =
                                        data.getItems();
                                // The activation message is handed to the adapter again with every
                                // page.
                                mKengWeiAdapter.setMsg(data.getActivationMsg());
                                quickPage.addData(items);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failure only shows a toast; items already in the list remain.
                        ToastUtils.showLong(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }
}
