/*
 * Shows the user's collected items in a two-column grid that loads pages from the server.
 * processLogic builds a QuickPage that ties together the RecyclerView, the refresh layout, the
 * empty-state tip and HomeShopAdapter. QuickPage calls loadData with a page number whenever it
 * needs items. loadData sends the token and paging values to getCollectList and hands quickPage
 * either the result list or null.
 */
package com.pelvador.pt.model.personcenter.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.personcenter.adapter.HomeShopAdapter;
import com.pelvador.pt.model.personcenter.bean.CollectListBean;
import com.pelvador.pt.model.personcenter.bean.HomeShopSortBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.TokenUtils;
import com.pelvador.pt.weight.CircleImageView;
import com.pelvador.pt.weight.LoadingTip;
import com.pelvador.pt.weight.UToolBar;
import com.pelvador.pt.weight.qiuickpage.QuickPage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionListActivity extends BaseActivity {


    /**
     * Starts this screen with an explicit intent that carries no extras.
     */
    public static void startActivity(Context activity){
        activity.startActivity(new Intent(activity,CollectionListActivity.class));
    }

    @BindView(R.id.u_toolbar)
    UToolBar toolBar;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycle)
    RecyclerView recycle;

    @BindView(R.id.empty_view)
    LoadingTip emptyView;


    @BindView(R.id.iv_go_top)
    CircleImageView iv_go_top;


    /**
     * Built in initRecyclerView and then used by onResume and by the request callbacks, all of
     * which expect it to be set already.
     */
    QuickPage quickPage;
    private HomeShopAdapter homeShopAdapter;


    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_collection_list);
        setStatusBarImmerse();
        toolBar.setHasBar();
        toolBar.setTitle("我的收藏");
        toolBar.setTitleSize(18f);
        toolBar.setNavigationIcon(R.drawable.hot_tag_back, v -> {
            finish();
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // quickPage must already have been built by processLogic. reload makes QuickPage ask for
        // data again, so the grid shows changes made while this screen was hidden.
        if(isAlive()) {
            quickPage.reload();
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Two items per row; QuickPage applies this manager to the bound RecyclerView.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        homeShopAdapter = new HomeShopAdapter();
        // setPageSize(100) here matches the pageSize of 100 put in the request map in loadData.
        quickPage = QuickPage.with(this)
                .bindRecyclerView(recycle)
                .bindRefreshView(refreshLayout)
                .setLayoutManager(gridLayoutManager)
                .setLoadTip(emptyView)
                .setPullLoadMore(true)
                .setPageSize(100)
                .setRefresh(true)
                .setAdapter(homeShopAdapter)
                .setOnLoadingListener(pageNum -> {
                    loadData(pageNum);
                });
        quickPage.build();
    }

    private void loadData(int pageNum) {
        // Each request carries the current token, a fixed fromType string and the paging pair;
        // pageNum comes straight from QuickPage's listener.
        String token = TokenUtils.getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("fromType", "tanxinzhu");
        map.put("token", token);
        map.put("pageNum", pageNum);
        map.put("pageSize", 100);
        // The request runs on an IO thread and the callbacks run on the main thread, so quickPage
        // and the adapter are only changed on the UI thread.
        Api.getApiService()
                .getCollectList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<CollectListBean>(CollectionListActivity.this) {
                    @Override
                    public void onSuccess(CollectListBean collectListBean) {
                        // A reply that arrives after the activity is no longer alive is dropped
                        // without calling quickPage.
                        if(CollectionListActivity.this.isAlive()) {
                            if (collectListBean != null && collectListBean.getCode() == 200) {
                                if (collectListBean != null) {
                                    CollectListBean.DataBean data = collectListBean.getData();
                                    if (data != null) {
                                        List<HomeShopSortBean.DataBean> dataList = data.getDataList();
                                        // Items are added only when the code is 200 and the list
                                        // is non-empty. A list of 3 entries is passed on as is,
                                        // while an empty list, a null data object or code 500 each
                                        // lead to addData(null).
                                        if (dataList != null && dataList.size() > 0) {
                                            quickPage.addData(dataList);
                                        } else {
                                            quickPage.addData(null);
                                        }

                                    } else {
                                        quickPage.addData(null);
                                    }
                                } else {
                                    quickPage.addData(null);
                                }
                            } else {
                                quickPage.addData(null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        // A failed request is reported to quickPage the same way as an empty page,
                        // by passing null.
                        quickPage.addData(null);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

}
