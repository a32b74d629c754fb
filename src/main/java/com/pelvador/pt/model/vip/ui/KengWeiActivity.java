/*
 * Shows a paged list of phone entries from the "phoneStatistic" request, filtered by a status tab,
 * a channel row and an optional search text. Each filter is kept in a field (status, channel,
 * text). A tab click, channel click or editor action updates that field and then calls
 * quickPage.reload. quickPage was built with load as its loading listener, and load reads those
 * fields when it builds each request. Loading is gated on membership: onResume fetches the VIP
 * status into vipStatus, then either reloads the list or calls quickPage.finish(4). Each
 * successful page is appended through quickPage.addData.
 */
package com.pelvador.pt.model.vip.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.shop.bean.PhoneManagerListBean;
import com.pelvador.pt.model.vip.adapter.KengWeiAdapter2;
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

public class KengWeiActivity extends BaseActivity {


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
     * Null until initRecyclerView runs from initView; the VIP callback in onResume checks for null
     * before using it.
     */
    private QuickPage quickPage;
    private KengWeiAdapter2 mKengWeiAdapter;

    /**
     * Index of the last clicked tab (0, 1 or 2, matching the positions in tabStrings), sent as
     * "status". Its default of 0 agrees with initTab selecting tab 0.
     */
    private int status;
    /**
     * Null until the first editor action; load sends no "search" key while it is null or empty.
     */
    private String text;
    /**
     * Starts as "QQ", matching the QQ row as the initial channel. It is sent as "channel" by load
     * and passed to HyPayActivity from the iv_kt click.
     */
    private String channel = "QQ";


    /**
     * Launches the screen with no extras; everything the screen needs is fetched after it starts.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, KengWeiActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_keng_wei);
        setStatusTextColorBlack();
        tool_bar.setTitle("坑位");
        tool_bar.setTitleSize(18);
        tool_bar.setNavigationIcon(R.drawable.back_black, v -> finish());

        // initRecyclerView builds quickPage and immediately checks membership. On a fresh activity
        // vipStatus is still 0, so checkVip(false) is false and this first pass ends in finish(4).
        // The real first load comes from the onResume callback once vipStatus is known.
        initRecyclerView();
        initTab();

        // Any editor action reads the trimmed text and reloads from page 1, consuming the event.
        // Empty text sends no search parameter.
        edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                text = edittext.getText().toString().trim();
                quickPage.reload();
                return true;
            }
        });


    }

    /**
     * Tab labels, in order. A label's position is the status value the server receives, so
     * reordering this list changes the filter each tab sends.
     */
    List<String> tabStrings = new ArrayList<String>() {{
        add("全部");
        add("忙碌");
        add("空闲");
    }};

    private void initTab() {
        tabLayout.createDefaultTabView(tabStrings);
        // Selecting tab 0 keeps the highlighted tab consistent with the default status of 0.
        tabLayout.setCurrentTab(0);
        tabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int tabIndex) {
                // The field must be set before reload, because load reads status when it builds
                // the request.
                status = tabIndex;
                quickPage.reload();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so membership is checked again whenever the screen comes back into
        // view, for example after returning from HyPayActivity. The list is reloaded or finished
        // each time.
        VipCheckUtils.getVipInfo(new VipCheckUtils.ICallBack() {
            @Override
            public void onCallBack(VipInfoTxzBean.DataBean dataBean) {
                setVipData(dataBean);
                // The callback can arrive before quickPage exists, in which case only vipStatus is
                // stored.
                if (quickPage == null) {
                    return;
                }
                if (checkVip(false)) {
                    quickPage.reload();
                } else {
                    quickPage.finish(4);
                }
            }
        });
    }

    /**
     * 检查会员状态
     */
    private boolean checkVip(boolean isBuy) {
        // vipStatus 0 and 1 always fail. Status 2 fails only when isBuy is true. Any other value
        // passes. Example: with vipStatus 2, checkVip(false) returns true but checkVip(true)
        // returns false. Every call in this class passes false, so status 2 is enough to load the
        // list.
        if (vipStatus == 0) {
            return false;
        } else if (vipStatus == 1) {
            return false;
        } else if (vipStatus == 2 && isBuy) {
            return false;
        }
        return true;
    }

    /**
     * Starts at 0, so checkVip fails until setVipData stores the fetched status.
     */
    private int vipStatus = 0;

    /**
     * 保存会员状态
     */
    private void setVipData(VipInfoTxzBean.DataBean data) {
        vipStatus = data.getVipStatus();
    }

    /**
     * iv_kt opens HyPayActivity with the current channel. Each channel row sets channel, reloads,
     * and then moves the highlight. The order of the reload and the highlight is not significant,
     * because the request reads the field, which is already set.
     */
    @OnClick({R.id.iv_kt, R.id.ll_wx, R.id.ll_mhy, R.id.ll_wy, R.id.ll_qq})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_kt:
                HyPayActivity.start(KengWeiActivity.this, channel);
                break;
            case R.id.ll_wx://微信
                channel = "微信";
                quickPage.reload();
                setTextData(tvWx, viewWx);
                break;
            case R.id.ll_mhy://米哈游
                channel = "米哈游";
                quickPage.reload();
                setTextData(tvMhy, viewMhy);
                break;
            case R.id.ll_wy://网易
                channel = "网易";
                quickPage.reload();
                setTextData(tvWy, viewWy);
                break;
            case R.id.ll_qq://qq
                channel = "QQ";
                quickPage.reload();
                setTextData(tvQq, viewQQ);
                break;
        }
    }


    /**
     * 高亮选中的渠道
     */
    private void setTextData(TextView tvWx, View viewWx) {
        // The parameters shadow the fields tvWx and viewWx. Here this.tvWx and this.viewWx are the
        // WeChat views, while the bare names at the end are the views passed in. All four labels
        // are first reset to color_333333 with their indicators hidden. Then only the passed pair
        // gets color_2f74ff and a visible indicator.
        tvQq.setTextColor(getResources().getColor(R.color.color_333333));
        this.viewQQ.setVisibility(View.GONE);

        this.tvWx.setTextColor(getResources().getColor(R.color.color_333333));
        this.viewWx.setVisibility(View.GONE);

        this.tvMhy.setTextColor(getResources().getColor(R.color.color_333333));
        this.viewMhy.setVisibility(View.GONE);

        this.tvWy.setTextColor(getResources().getColor(R.color.color_333333));
        this.viewWy.setVisibility(View.GONE);

        tvWx.setTextColor(getResources().getColor(R.color.color_2f74ff));
        viewWx.setVisibility(View.VISIBLE);
    }


    private void initRecyclerView() {
        KengWeiActivity activity = this;
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(KengWeiActivity.this);
        mKengWeiAdapter = new KengWeiAdapter2(new ArrayList<>());
        // setPageSize(10) is repeated by the literal pageSize of 10 that load sends. If one
        // changes without the other, the pager's page size and the request's page size differ.
        quickPage = QuickPage.with(this)
                .bindRecyclerView(recyclerView)
                .bindRefreshView(refreshLayout)
                .setLayoutManager(mLinearLayoutManager)
                .setLoadTip(emptyView)
                .setPullLoadMore(true)
                .setPageSize(10)
                .setRefresh(true)
                .setAutoLoad(false)
                .setAdapter(mKengWeiAdapter)
                .setOnLoadingListener(page -> activity.load(page))
                .build();

        if (checkVip(false)) {
            quickPage.reload();
        } else {
            quickPage.finish(4);
        }

        // When the adapter fires its ICall callback, the whole list reloads with the current
        // status, channel and text.
        mKengWeiAdapter.setmICall(new KengWeiAdapter2.ICall() {
            @Override
            public void call() {
                quickPage.reload();
            }
        });
    }

    private void load(int pageNum) {
        // The token comes from the "com.xunbao.txzlink_prefs" preferences under "short_token",
        // with "" when the key is absent.
        final String token = (String) SpUtils.get(KengWeiActivity.this, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("method", "phoneStatistic");
        map.put("status", status);
        map.put("channel", channel);
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        // Example: text "  " trims to "" in the editor listener, so no search key is sent and the
        // list is unfiltered.
        if (!TextUtils.isEmpty(text)) {
            map.put("search", text);
        }
        Api.getApiService().getPhoneListManager(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<PhoneManagerListBean>(this) {
                    @Override
                    public void onSuccess(PhoneManagerListBean data) {
                        // Responses that arrive after the activity is gone are dropped before any
                        // adapter or pager call.
                        if (!KengWeiActivity.this.isAlive()) {
                            return;
                        }
                        if (data == null) {
                            return;
                        }
                        // Only code 200 with a non-null data body adds rows. Other codes are
                        // ignored without a toast.
                        if (data.getCode() == 200) {
                            PhoneManagerListBean.DataBean morePhone = data.getData();
                            if (morePhone != null) {
                                List<PhoneManagerListBean.DataBean.ItemsBean> items = morePhone.getItems();
                                // The activation message is replaced on every page that arrives,
                                // not just the first.
                                mKengWeiAdapter.setMsg(morePhone.getActivationMsg());
                                quickPage.addData(items);
                            }
                        }
                    }


                    @Override
                    public void onFailure(String errorMsg) {
                        // Only transport or API failures reach here, and the user sees the message
                        // as a long toast.
                        ToastUtils.showLong(errorMsg);
                    }


                    @Override
                    public void onFinish() {

                    }
                });

    }
}
