/*
 * Shows a paged server list filtered by one of five status tabs, which sit in a five-column grid
 * above it. initView reads the title argument and builds the tabs. It then gives the list
 * RecyclerView, refresh layout and empty view to a QuickPage, which calls loadPage with a page
 * number whenever it needs a page. Tapping a tab stores that tab's status code in the status field
 * and reloads the QuickPage, so later requests carry that status along with the title as the
 * platform. Rows are appended through QuickPage, and the empty view appears while the adapter
 * holds no rows.
 */
package com.pelvador.pt.model.shop.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseFragment;
import com.pelvador.pt.model.shop.adapter.XzTabAdapter;
import com.pelvador.pt.model.shop.adapter.XzXxAdapter;
import com.pelvador.pt.model.shop.bean.TabBean;
import com.pelvador.pt.model.shop.bean.XzListBean;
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

public class SxFragment extends BaseFragment {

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
     * The tab adapter receives tabList itself, so flags changed on those beans are what it draws
     * after notifyDataSetChanged.
     */
    private XzTabAdapter tabAdapter;

    /**
     * Puts the title into the arguments Bundle under the key title, where initView reads it back;
     * a fragment built without these arguments would get null from getArguments there.
     */
    public static SxFragment getInstance(String title) {
        SxFragment sxFragment = new SxFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        sxFragment.setArguments(args);
        return sxFragment;
    }

    private QuickPage quickPage;
    private XzXxAdapter mXzXxAdapter;
    private String title;
    /**
     * Status code sent with every list request; it starts at 1 to match the first tab, which
     * initlist marks selected.
     */
    private int status=1;
    private List<TabBean> tabList = new ArrayList<>();

    @Override
    protected void initView() {
        // Sent later as the platform parameter of each list request.
        title = getArguments().getString("title");
        initlist();

    }

    /**
     * Builds the five tabs in display order with status codes 1, 2, 3, 4 and 6, then sets up
     * paging; the tab click handler calls quickPage.reload, so it relies on quickPage being
     * assigned further down in this method.
     */
    private void initlist() {
        TabBean tabBean = new TabBean();
        tabBean.setName("待上架");
        tabBean.setStatus(1);
        tabBean.setSelect(false);
        tabList.add(tabBean);


        TabBean tabBean1 = new TabBean();
        tabBean1.setName("在售");
        tabBean1.setSelect(false);
        tabBean1.setStatus(2);
        tabList.add(tabBean1);

        TabBean tabBean2 = new TabBean();
        tabBean2.setName("待换绑");
        tabBean2.setSelect(false);
        tabBean2.setStatus(3);
        tabList.add(tabBean2);

        TabBean tabBean3 = new TabBean();
        tabBean3.setName("已售出");
        tabBean3.setSelect(false);
        tabBean3.setStatus(4);
        tabList.add(tabBean3);

        TabBean tabBean4 = new TabBean();
        tabBean4.setName("下架");
        tabBean4.setSelect(false);
        tabBean4.setStatus(6);
        tabList.add(tabBean4);
        // Only the first tab starts selected, which agrees with the initial status value of 1.
        tabList.get(0).setSelect(true);
        tabAdapter = new XzTabAdapter(tabList);
        recycleTab.setAdapter(tabAdapter);
        // Five columns put all five tabs on one row.
        recycleTab.setLayoutManager(new GridLayoutManager(getActivity(), 5));

        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every flag is cleared before the tapped one is set, so exactly one tab stays
                // selected; for example, tapping position 1 sets status to 2.
                List<TabBean> data = adapter.getData();
                for (int i = 0 ;i<data.size();i++) {
                    data.get(i).setSelect(false);
                }
                data.get(position).setSelect(true);
                status = data.get(position).getStatus();
                // Redraws the tabs, then reloads the list so the next requests carry the new
                // status.
                tabAdapter.notifyDataSetChanged();
                quickPage.reload();
            }
        });
        // Starts empty; QuickPage fills it through addData.
        mXzXxAdapter = new XzXxAdapter(new ArrayList<>());
        // Page size 10 matches the pageSize that loadPage sends with each request.
        quickPage = QuickPage.with(getActivity())
                .bindRecyclerView(recyclerView)
                .setPageSize(10)
                .bindRefreshView(refreshLayout)
                .setPullLoadMore(true)
                .setPageUnusual(true)
                .setLoadTip(emptyView)
                .setAdapter(mXzXxAdapter)
                .setAutoLoad(true)
                .setOnLoadingListener(page -> loadPage(page))
                .build();
    }

    /**
     * Requests one page for the current title and status, reading the short token from shared
     * preferences (empty string if none is stored); the call runs on an IO thread and its result
     * is handled on the main thread.
     */
    private void loadPage(int page) {
        String shortToken = (String) SpUtils.get(getActivity(), "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", shortToken);
        map.put("fromType", "tanxinzhu");
        map.put("pageSize", 10);
        map.put("pageNum", page);
        map.put("method", "list");
        map.put("platform", title);
        map.put("status", status);
        Api.getApiService().getXzData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<XzListBean>(getActivity()) {
                    @Override
                    public void onSuccess(XzListBean response) {
                        // Does no UI work when isAlive reports false, because the response can
                        // arrive after the fragment has gone.
                        if (!isAlive()) return;
                        // A null response, a code other than 200 or a missing data block leaves
                        // the list unchanged.
                        if (response == null || response.getCode() != 200 || response.getData() == null) {
                            return;
                        }
                        List<XzListBean.DataBeanX.ListBean> data = response.getData().getList();
                        quickPage.addData(data);
                        // Checks the whole adapter rather than this page, so the empty view shows
                        // only when no rows have been loaded at all.
                        if (mXzXxAdapter.getData().isEmpty()) {
                            quickPage.finish(4);
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showLong(message);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Override
    protected int getResLayout() {
        return R.layout.spxx_layout;
    }

    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }
}
