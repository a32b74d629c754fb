/*
 * Shows a paged chat list for one platform and opens a chat page in a web activity when a row is
 * tapped. initView reads the title argument, hands the list views to a QuickPage that calls
 * loadPage with each page number it needs, and sets the row click handler. loadPage sends the
 * stored token, the title as platform and the page number, then appends the returned rows through
 * QuickPage. The empty view appears while the adapter holds no rows.
 */
package com.pelvador.pt.model.shop.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseFragment;
import com.pelvador.pt.model.shop.adapter.XsShopAdapter;
import com.pelvador.pt.model.shop.bean.KfListBean;
import com.pelvador.pt.model.web.AgentWebActivity;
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

public class XsManageFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    LoadingTip emptyView;
    @BindView(R.id.rl_recyclerview)
    RelativeLayout rlRecyclerview;
    /**
     * Holds only the rows of the latest page; each successful response replaces it.
     */
    private List<KfListBean.DataBean> data;

    /**
     * Puts the title under the key title, where initView reads it back from the arguments.
     */
    public static XsManageFragment getInstance(String title) {
        XsManageFragment sxFragment = new XsManageFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        sxFragment.setArguments(args);
        return sxFragment;
    }

    private QuickPage quickPage;
    private XsShopAdapter mXsShopAdapter;
    private String title;

    @Override
    protected void initView() {
        title = getArguments().getString("title");
        mXsShopAdapter = new XsShopAdapter(new ArrayList<>());
        // Page size 10 matches the pageSize that loadPage sends.
        quickPage = QuickPage.with(getActivity())
                .bindRecyclerView(recyclerView)
                .setPageSize(10)
                .bindRefreshView(refreshLayout)
                .setPullLoadMore(true)
                .setPageUnusual(true)
                .setLoadTip(emptyView)
                .setAdapter(mXsShopAdapter)
                .setAutoLoad(true)
                .setOnLoadingListener(page -> loadPage(page))
                .build();

        mXsShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's own list, so position indexes the rows loaded
                // so far.
                KfListBean.DataBean dataBean = mXsShopAdapter.getData().get(position);
                // Each query value goes through Uri.encode, so spaces, ampersands or non-ASCII
                // chat names cannot break the query string.
                String url = "https://www.shop-portal.example/txz/index.html#/storeChat1v1?talkerId="+Uri.encode(String.valueOf(dataBean.getLoginId()))+"&toId="+Uri.encode(String.valueOf(dataBean.getChatId()))+"&title="+Uri.encode(String.valueOf(dataBean.getChatName()));
                AgentWebActivity.loadUrlAddToken(url);
            }
        });
    }

    /**
     * Requests one page of the chat list for this platform.
     */
    private void loadPage(int page) {
        // A missing token reads as an empty string, the default passed here.
        String shortToken = (String) SpUtils.get(getActivity(), "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", shortToken);
        map.put("fromType", "tanxinzhu");
        map.put("method", "getChatLists");
        map.put("platform", title);
        map.put("kfName", "客服");
        map.put("pageNum", page);
        map.put("pageSize", 10);
        Api.getApiService().requestKfList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<KfListBean>(getActivity()) {
                    @Override
                    public void onSuccess(KfListBean response) {
                        if (!isAlive()) return;
                        // Any response whose code is not 200 leaves the list unchanged.
                        if (response == null || response.getCode() != 200) {
                            return;
                        }
                        data = response.getData();
                        quickPage.addData(data);
                        // Tests the whole adapter, so the empty view shows only when no page has
                        // produced rows.
                        if (mXsShopAdapter.getData().isEmpty()) {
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
        return R.layout.xs_manager_layout;
    }

    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }
}
