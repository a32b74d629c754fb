/*
 * Shows a paged list of orders filtered by one of three review statuses, chosen from a
 * three-column tab row. initView sets the layout and builds the tabs and a QuickPage pager. The
 * pager calls loadPage with a page number, and loadPage posts the token, page size, page number
 * and current status to getZyOrderList; the reply is appended to the order adapter. Picking a tab
 * stores its status in the shared status field and reloads the pager, so each request carries
 * whichever status is selected when it is sent.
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
import com.pelvador.pt.model.shop.adapter.ZyAdapter;
import com.pelvador.pt.model.shop.adapter.ZyOrderAdapter;
import com.pelvador.pt.model.shop.bean.TabBean;
import com.pelvador.pt.model.shop.bean.XzListBean;
import com.pelvador.pt.model.shop.bean.ZyOderBean;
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

public class ZyshActivity extends BaseActivity {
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
    /**
     * The tab models are built once in setTabList; their select flags decide which tab the adapter
     * highlights.
     */
    private List<TabBean> tabList = new ArrayList<>();
    private QuickPage quickPage;
    private ZyOrderAdapter mZyOrderAdapter;
    /**
     * Sent as judgeStatus with every page request. It starts at 0, which matches the tab
     * preselected in setTabList.
     */
    private int status;

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Launches this screen with no extras; it needs no input from the caller.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ZyshActivity.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // setTabList uses views from this layout, so the layout is set before it runs.
        setContentView(R.layout.activity_zysh);
        setStatusTextColorBlack();
        setTabList();
    }

    /**
     * Builds tabs with statuses 0, 1 and 2, with the first one selected, then creates the order
     * adapter and the pager.
     */
    private void setTabList() {
        TabBean tabBean = new TabBean();
        tabBean.setSelect(true);
        tabBean.setStatus(0);
        tabBean.setName("待审核");
        tabList.add(tabBean);
        TabBean tabBean2 = new TabBean();
        tabBean2.setName("通过");
        tabBean2.setStatus(1);
        tabList.add(tabBean2);
        TabBean tabBean3 = new TabBean();
        tabBean3.setName("有异议");
        tabBean3.setStatus(2);
        tabList.add(tabBean3);
        ZyAdapter tabAdapter = new ZyAdapter(tabList);
        recycleTab.setAdapter(tabAdapter);
        recycleTab.setLayoutManager(new GridLayoutManager(this, 3));
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every select flag and sets only the tapped tab's flag, so exactly one tab
                // is highlighted. Tapping the already selected tab still reloads.
                List<TabBean> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(false);
                }
                data.get(position).setSelect(true);
                // status is stored before the reload so the first page request after the switch
                // carries the new filter.
                status = data.get(position).getStatus();
                tabAdapter.notifyDataSetChanged();
                // quickPage is assigned further down this method, after the listener is attached;
                // the listener only runs on a tap, and by then the pager exists.
                quickPage.reload();
            }
        });
        mZyOrderAdapter = new ZyOrderAdapter(new ArrayList<>());
        // Page size 10 is also hard-coded as pageSize in loadPage, so change both together.
        quickPage = QuickPage.with(this).bindRecyclerView(recyclerView).setPageSize(10).bindRefreshView(refreshLayout).setPullLoadMore(true).setPageUnusual(true).setLoadTip(emptyView).setAdapter(mZyOrderAdapter).setAutoLoad(true).setOnLoadingListener(i -> loadPage(i)).build();
    }

    private void loadPage(int pageNo) {
        // A missing token comes back as the empty-string default and is still sent as the token
        // parameter.
        String token = (String) SpUtils.get(this, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("fromType", "tanxinzhu");
        params.put("pageSize", 10);
        params.put("pageNo", pageNo);
        params.put("judgeStatus", status);
        // The request runs on the io scheduler and the callbacks run on the main thread, where the
        // views and adapter can be touched.
        Api.getApiService().getZyOrderList(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<ZyOderBean>(this) {
                    @Override
                    public void onSuccess(ZyOderBean xzListBean) {
                        // Drops the reply when isAlive() is false, so a late response does not
                        // update this screen.
                        if (!isAlive()) {
                            return;
                        }
                        // Only a reply with code 200 and non-null data is used; any other reply
                        // leaves the list and the empty view unchanged.
                        if (xzListBean != null && xzListBean.getCode() == 200) {
                            if (xzListBean.getData() != null) {
                                List<XzListBean.DataBeanX.ListBean> data = xzListBean.getData();
                                quickPage.addData(data);
                                // Checks the adapter's whole list after appending. If every page
                                // so far was empty, the pager is finished with 4 and the empty
                                // view is shown; otherwise the empty view is hidden.
                                if (mZyOrderAdapter.getData().isEmpty()) {
                                    quickPage.finish(4);
                                    emptyView.setVisibility(View.VISIBLE);
                                } else {
                                    emptyView.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // A failure only shows a toast; the list keeps its current contents.
                        ToastUtils.showLong(message);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Bound to iv_back; closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
