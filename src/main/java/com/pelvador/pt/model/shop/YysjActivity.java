/*
 * Shows one customer-service agent's figures and a paged list of chat sessions for a chosen date
 * range, and opens a chat web page when a row is tapped. start() packs the title, type, shop name
 * and agent bean into the intent. initView fills the header from that bean and switches labels and
 * status icons on whether type is "1". processLogic builds a QuickPage that calls loadPage for
 * each page, and the date popup from showPop rewrites startTime and endTime and then reloads. Both
 * popups share the pop field, so only one can show at a time.
 */
package com.pelvador.pt.model.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.shop.adapter.SelectTimeAdapter;
import com.pelvador.pt.model.shop.adapter.TextAdapter;
import com.pelvador.pt.model.shop.adapter.XsShopAdapter;
import com.pelvador.pt.model.shop.bean.KfListBean;
import com.pelvador.pt.model.shop.bean.ShopDataBean;
import com.pelvador.pt.model.shop.bean.TimeBean;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.weight.LoadingTip;
import com.pelvador.pt.weight.qiuickpage.QuickPage;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YysjActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.ll_zt)
    LinearLayout ll_zt;
    @BindView(R.id.tv_kf_name)
    TextView tvKfName;
    @BindView(R.id.tv_hfrs)
    TextView tvHfrs;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    LoadingTip emptyView;
    @BindView(R.id.rl_recyclerview)
    RelativeLayout rlRecyclerview;
    @BindView(R.id.iv_rl)
    ImageView ivRl;
    @BindView(R.id.iv_sj_status)
    ImageView ivSjStatus;
    @BindView(R.id.iv_dn_status)
    ImageView ivDnStatus;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_one_top)
    TextView tv_one_top;
    @BindView(R.id.tv_two_top)
    TextView tv_two_top;
    @BindView(R.id.rl_dn)
    RelativeLayout rl_dn;
    @BindView(R.id.rl_sj)
    RelativeLayout rl_sj;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    /**
     * Holds the accumulated rows; loadPage checks its data after each page to decide whether to
     * show the empty view.
     */
    private XsShopAdapter mXsShopAdapter;
    private QuickPage quickPage;
    /**
     * startTime and endTime are LocalDate strings in ISO yyyy-MM-dd form; they stay null below API
     * 26, and loadPage then leaves them out of the request.
     */
    private String startTime;
    private String endTime;
    private String nickname;
    private String title;
    private String shopName;
    /**
     * Shared by showPopStatus and showPop; each returns early while it is showing, and the close
     * methods set it to null after dismissing.
     */
    private PopupWindow pop;
    private List<KfListBean.DataBean> data;
    private String type;
    private ShopDataBean.DataBean.KefuListBean kefuListBean;
    // index of the selected time range in the picker
    private int positon = 0;

    /**
     * The bean goes in as a Serializable extra and is read back with getSerializableExtra in
     * initView; passing null leaves the header fields unset.
     */
    public static void start(Context context, String title, String type, String shopName, ShopDataBean.DataBean.KefuListBean kefuListBean) {
        Intent intent = new Intent(context, YysjActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("shopName", shopName);
        intent.putExtra("kefuListBean", kefuListBean);
        context.startActivity(intent);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_yysj);
        setStatusBarImmerse();
        setHasBar(rl_title);
        // LocalDate needs API 26, so on older devices the range stays unset and the time label
        // keeps its layout text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDate today = LocalDate.now();
            startTime = today + "";
            endTime = today + "";
            tvTime.setText(startTime + " - " + endTime);
        }

        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        shopName = getIntent().getStringExtra("shopName");
        kefuListBean = (ShopDataBean.DataBean.KefuListBean) getIntent().getSerializableExtra("kefuListBean");
        // Without a bean, nickname stays null, so requests carry no kfName filter and the status
        // click listener is never set.
        if (kefuListBean != null) {
            nickname = kefuListBean.getNickname();
            tvShopName.setText(kefuListBean.getName() + "");
            tvKfName.setText(kefuListBean.getNickname() + "");
            tvHfrs.setText(kefuListBean.getUnReplyCnt() + "");
            // Type "1" hides rl_sj and shows getServiceCnt and getPayAmount with a single swapped
            // status image; any other type, including null, shows getReplyRate and getServiceCnt
            // with separate PC and mobile icons.
            if ("1".equals(type)) {
                rl_sj.setVisibility(View.GONE);
                tv_one.setText("接待人数");
                tv_two.setText("付款金额");
                tv_one_top.setText(kefuListBean.getServiceCnt() + "");
                tv_two_top.setText(kefuListBean.getPayAmount() + "");
                // getStatus is compared for equality with this literal; any other value, including
                // null, selects the dlzx_yes image.
                if ("离线".equals(kefuListBean.getStatus())) {
                    ivDnStatus.setImageDrawable(getResources().getDrawable(R.drawable.dlzx_no));
                } else {
                    ivDnStatus.setImageDrawable(getResources().getDrawable(R.drawable.dlzx_yes));
                }
            } else {
                rl_sj.setVisibility(View.VISIBLE);
                tv_one.setText("三分钟回复率");
                tv_two.setText("累计咨询人数");
                tv_one_top.setText(kefuListBean.getReplyRate() + "");
                tv_two_top.setText(kefuListBean.getServiceCnt() + "");
                // Here the icons are hidden or shown rather than swapped, and the PC and mobile
                // statuses are checked independently.
                if ("离线".equals(kefuListBean.getPCStatus())) {
                    ivDnStatus.setVisibility(View.GONE);
                } else {
                    ivDnStatus.setVisibility(View.VISIBLE);
                }
                if ("离线".equals(kefuListBean.getMobileStatus())) {
                    ivSjStatus.setVisibility(View.GONE);
                } else {
                    ivSjStatus.setVisibility(View.VISIBLE);
                }
                ll_zt.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The list is read at tap time; a null or empty list opens no popup.
                        List<ShopDataBean.DataBean.StatusListBean> statusList = kefuListBean.getStatusList();
                        if (statusList != null && statusList.size() > 0) {
                            showPopStatus(statusList);
                        }
                    }
                });
            }
        }

    }

    @Override
    protected void setListener() {


    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mXsShopAdapter = new XsShopAdapter(new ArrayList<>());
        // The page size here and the pageSize sent in loadPage are both 10; keep them equal when
        // changing either.
        quickPage = QuickPage.with(this)
                .bindRecyclerView(recyclerView)
                .setPageSize(10)
                .bindRefreshView(refreshLayout)
                .setPullLoadMore(true)
                .setPageUnusual(true) // 添加该行，开启页面能显示添加异常提示
                .setLoadTip(emptyView)
                .setAdapter(mXsShopAdapter)
                .setAutoLoad(true)
                .setOnLoadingListener((page -> loadPage(page)))
                .build();

        mXsShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which holds every page appended so
                // far.
                KfListBean.DataBean dataBean = mXsShopAdapter.getData().get(position);
                // Each value goes through Uri.encode, so characters such as & or # in a name
                // cannot split the query or the fragment.
                AgentWebActivity.loadUrlAddToken("http://www.shop.example/web/index.html#/storeChat1v1?talkerId=" + Uri.encode(String.valueOf(dataBean.getLoginId()))
                        + "&toId=" + Uri.encode(String.valueOf(dataBean.getChatId()))
                        + "&title=" + Uri.encode(String.valueOf(dataBean.getChatName())));
            }
        });
    }

    private void showPopStatus(List<ShopDataBean.DataBean.StatusListBean> list) {
        // Returns while any popup is showing, because pop may hold the date popup as well.
        if (pop != null && pop.isShowing()) {
            return;
        }
        View contentView = View.inflate(this, R.layout.dl_layout, null);
        // 设置按钮的点击事件
        ImageView ivBack = contentView.findViewById(R.id.iv_back);
        RecyclerView recycle_list = contentView.findViewById(R.id.recycle_list);
        TextAdapter mTextAdapter = new TextAdapter(list);
        recycle_list.setAdapter(mTextAdapter);
        recycle_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        ivBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                closePopupWindowStatus();
            }
        });

        // Full width and content height, shown at the bottom of the decor view further down.
        pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background together with setOutsideTouchable and setFocusable lets an
        // outside tap or the back key dismiss the popup.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // Dims the whole activity window to half alpha; the dismiss listener restores 1f, so every
        // way of dismissing, including outside taps, undoes the dimming.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Setting pop to null lets the next showPopStatus or showPop build a fresh window; a popup
     * dismissed by an outside tap keeps its reference but is no longer showing, so the guards
     * still let a new one open.
     */
    public void closePopupWindowStatus() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    private void loadPage(int page) {
        // The token is read from shared preferences again for every page request.
        String token = (String) SpUtils.get(YysjActivity.this.getApplicationContext(), "com.xunbao.txzlink_prefs",
                "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("method", "getChatLists");
        // platform is the plain concatenation of title and shopName; a null in either becomes the
        // text null.
        map.put("platform", title + shopName);
        // Each optional filter is added only when it is set, so the server gets no startTime,
        // endTime or kfName key when the range or the bean is missing.
        if (startTime != null) {
            map.put("startTime", startTime);
        }
        if (endTime != null) {
            map.put("endTime", endTime);
        }

        if (nickname != null) {
            map.put("kfName", nickname);
        }
        // page is the number QuickPage passes to the loading listener.
        map.put("pageNum", page);
        map.put("pageSize", 10);

        Api.getApiService().requestKfList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<KfListBean>(YysjActivity.this) {
                    @Override
                    public void onSuccess(KfListBean kfListBean) {
                        // Returns without touching any views when isAlive() reports false.
                        if (!isAlive()) {
                            return;
                        }
                        if (kfListBean != null) {
                            // Only code 200 adds rows; other codes and a null body leave the list
                            // and the empty view as they were.
                            if (kfListBean.getCode() == 200) {
                                data = kfListBean.getData();
                                quickPage.addData(data);
                                // The check reads the adapter's whole data set, not this page, so
                                // an empty later page keeps the earlier rows and hides the empty
                                // view.
                                if (mXsShopAdapter.getData().isEmpty()) {
                                    // Called only for this case, where no rows exist at all; the
                                    // empty view is also made visible explicitly.
                                    quickPage.finish(4);
                                    emptyView.setVisibility(View.VISIBLE);
                                } else {
                                    emptyView.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Shows the failure message as a long toast; nothing is added to the list.
                        ToastUtils.showLong(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void showPop() {
        // Returns on devices below API 26, where LocalDate is unavailable, and while any popup is
        // showing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || (pop != null && pop.isShowing())) {
            return;
        }

        View contentView = View.inflate(this, R.layout.select_time_layout, null);
        // 设置按钮的点击事件
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        RecyclerView recycle_list = contentView.findViewById(R.id.recycle_list);
        // Four fixed ranges built in this order; positon indexes into the list, so reordering them
        // changes which range a saved selection points to.
        List<TimeBean> list = new ArrayList<>();


// 获取当前日期
        LocalDate currentDate = LocalDate.now();

// 获取今天的日期
        LocalDate today = currentDate;
        TimeBean mTimeBean = new TimeBean();
        // Today only: start and end are both today's date.
        mTimeBean.setStartTime(today + "");
        mTimeBean.setEndTime(today + "");
        list.add(mTimeBean);
        Log.e("Today: ", today + "");

// 获取昨天的日期
        LocalDate yesterday = currentDate.minus(1, ChronoUnit.DAYS);
        TimeBean mTimeBean1 = new TimeBean();
        mTimeBean1.setStartTime(yesterday + "");
        mTimeBean1.setEndTime(yesterday + "");
        mTimeBean1.setSelect(false);
        list.add(mTimeBean1);
        Log.e("Yesterday: ", yesterday + "");

// 获取近7天的日期
        LocalDate sevenDaysAgo = currentDate.minus(7, ChronoUnit.DAYS);
        LocalDate now = currentDate;
        // Runs from today minus 7 through today; with both ends included that covers eight
        // calendar dates.
        TimeBean mTimeBean2 = new TimeBean();
        mTimeBean2.setStartTime(sevenDaysAgo + "");
        mTimeBean2.setEndTime(now + "");
        mTimeBean2.setSelect(false);
        list.add(mTimeBean2);
        Log.e("Last 7 days: ", sevenDaysAgo + " - " + now);

// 获取近30天的日期
        LocalDate thirtyDaysAgo = currentDate.minus(30, ChronoUnit.DAYS);
        Log.e("Last 30 days: ", thirtyDaysAgo + " - " + yesterday);
        // Ends at yesterday, not today: today minus 30 through today minus 1, which is thirty
        // dates inclusive.
        TimeBean mTimeBean3 = new TimeBean();
        mTimeBean3.setStartTime(thirtyDaysAgo + "");
        mTimeBean3.setEndTime(yesterday + "");
        mTimeBean3.setSelect(false);
        list.add(mTimeBean3);

        // The list is rebuilt each time the popup opens, so this marks the range chosen last time;
        // positon starts at 0, the today range.
        list.get(positon).setSelect(true);
        SelectTimeAdapter mSelectTimeAdapter = new SelectTimeAdapter(list);
        recycle_list.setAdapter(mSelectTimeAdapter);
        recycle_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mSelectTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered so that the next showPop pre-selects this range.
                positon = position;
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }
                list.get(position).setSelect(true);
                mSelectTimeAdapter.notifyDataSetChanged();
                // The new bounds are stored before the reload, so the reloaded pages send them.
                startTime = list.get(position).getStartTime();
                endTime = list.get(position).getEndTime();
                closePopupWindow();
                quickPage.reload();
                if (list.get(position).getEndTime() != null) {
                    tvTime.setText(list.get(position).getStartTime() + " - " + list.get(position).getEndTime());
                } else {
                    tvTime.setText(list.get(position).getStartTime());
                }
            }
        });

        // Cancel closes the popup without changing the range or reloading.
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                closePopupWindow();
            }
        });

        pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // Same dimming as in showPopStatus, undone by the dismiss listener below.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Same rule as closePopupWindowStatus; either method closes whichever popup pop currently
     * holds.
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    @Override
    @OnClick({R.id.iv_back, R.id.ll_time, 2131231694})
    public void onClick(View v) {
        // The literal numeric id follows the same path as ll_time and opens the date popup.
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case 2131231694:
            case R.id.ll_time:
                showPop();
                break;
        }
    }
}
