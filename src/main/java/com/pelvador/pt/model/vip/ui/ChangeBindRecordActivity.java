/*
 * Shows a server-side list of records page by page, ten rows at a time. initView sets the layout
 * and toolbar, then initAdapter builds a QuickPage2 pager over the recycler view, refresh layout
 * and empty view, and calls reload. The pager's load listener passes each requested page index to
 * getList. getList posts the token, a fixed source tag and the paging values, and on the main
 * thread appends the returned items to the pager. An empty result, a non-200 code or a failed
 * request ends the pager with the same finish(4) call.
 */
package com.pelvador.pt.model.vip.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.vip.adapter.ChangeBindRecordAdapter;
import com.pelvador.pt.model.vip.bean.BindCommIdRecordBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallback;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.TokenUtils;
import com.pelvador.pt.weight.LoadingTip2;
import com.pelvador.pt.weight.UToolBar;
import com.pelvador.pt.weight.qiuickpage.QuickPage2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName ChangeBindRecordActivity
 * @Description 换绑记录
 */

public class ChangeBindRecordActivity extends BaseActivity {

    @BindView(R.id.u_toolbar)
    UToolBar toolBar;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    LoadingTip2 emptyView;
    @BindView(R.id.fl_root)
    FrameLayout fl_root;
    /**
     * Both are created in initAdapter; getList's callbacks dereference quickPage and read the
     * adapter's data, so initAdapter must run before any request is made.
     */
    private ChangeBindRecordAdapter changeBindRecordAdapter;
    private QuickPage2 quickPage;

    @Override
    protected void setListener() {

    }
    /**
     * Launches the screen with no extras; nothing in the activity reads its intent.
     */
    public static void start(Context c) {
        Intent intent = new Intent(c, ChangeBindRecordActivity.class);
        c.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout is set before any bound view is touched, because the toolbar, recycler,
        // refresh and empty views all come from it.
        setContentView(R.layout.activity_change_bind_record);
        setStatusBarImmerse();
        toolBar.setHasBar();
        toolBar.setTitle("换绑记录");
        toolBar.setTitleSize(18);
        toolBar.setNavigationIcon(R.drawable.back_black, v -> finish());

        initAdapter();
    }

    private void initAdapter() {
        changeBindRecordAdapter = new ChangeBindRecordAdapter();
        // Configures the image, loading image and text that the pager shows through emptyView when
        // there are no rows.
        emptyView.setEmptyLogRs(R.drawable.no_data_new1);
        emptyView.setLoadingImgGfRs(R.drawable.icon_loading_1);
        emptyView.setEmptyText("暂无数据~");
        // The page size of 10 set here and the "pageSize" value sent in getList are kept equal;
        // changing one without the other makes pages and requests disagree. With auto-load off,
        // the reload() below is the call that asks for the first page once the pager is built.
        quickPage = QuickPage2.with(this)
                .bindRecyclerView(recyclerView)
                .setPageSize(10)
                .bindRefreshView(refreshLayout)
                .setLoadTip(emptyView)
                .setPullLoadMore(true)
                .setPageUnusual(true)
                .setAdapter(changeBindRecordAdapter)
                .setAutoLoad(false)
                .setOnLoadingListener(new QuickPage2.OnLoadingListener() {
                    @Override
                    public void load(int pageIndex) {
                        // Every page request, first load and later ones, goes through getList with
                        // the index the pager supplies.
                        getList(pageIndex);
                    }
                })
                .build();
        recyclerView.setNestedScrollingEnabled(true);
        quickPage.reload();
    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds the request map and hands the response to quickPage; pageNum is sent as the int
     * index, while pageSize is sent as the string "10".
     */
    public void getList(int pageIndex) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", TokenUtils.getToken());
        map.put("fromType", "demoapp");
        map.put("pageNum", pageIndex);
        map.put("pageSize", "10");
        Api.getApiService().bindCommRecord(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BindCommIdRecordBean>() {
                    @Override
                    public void onSuccess(BindCommIdRecordBean bindCommIdRecordBean) {
                        // Responses can arrive after the screen has closed; this stops the
                        // callback before it touches views or the pager.
                        if (!isAlive()) {
                            return;
                        }
                        if (bindCommIdRecordBean == null) {
                            return;
                        }
                        // Code 200 marks success; any other code shows the server message instead.
                        if (bindCommIdRecordBean.getCode() == 200) {
                            BindCommIdRecordBean.DataBean data = bindCommIdRecordBean.getData();
                            if (data != null) {
                                List<BindCommIdRecordBean.DataBean.InfosBean> infos = data.getInfos();
                                // Appends this page's rows to the adapter through the pager.
                                quickPage.addData(infos);
                            }
                            // Checked after appending, so it fires only when the list as a whole
                            // has no rows, for example a first page with no items or with null
                            // data, not when a later page is merely short.
                            if (changeBindRecordAdapter.getData().isEmpty()) {
                                quickPage.finish(4);
                            }
                        } else {
                            // Ends the pager the same way as an empty list and then shows the
                            // message from the response.
                            quickPage.finish(4);
                            ToastUtil.showToast(bindCommIdRecordBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        ToastUtil.showToast(e);
                        // Any exception thrown by finish is printed and not propagated, so a
                        // failed request does not crash the screen after its toast.
                        try {
                            quickPage.finish(4);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

}
