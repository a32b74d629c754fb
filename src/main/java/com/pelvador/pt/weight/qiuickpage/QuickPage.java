package com.pelvador.pt.weight.qiuickpage;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.weight.LoadingTip;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages a BaseQuickAdapter. It asks its OnLoadingListener for page N (from 1); the caller answers
 * with addData(list) or finish(state). Page 1 replaces the rows and later pages are appended; a
 * page shorter than the page size is the last one. Pull to refresh reloads page 1 and load-more
 * asks for the next page on the bound SmartRefreshLayout; the LoadingTip shows loading while the
 * list is empty and, with setPageUnusual(true), the error (3, a tap reloads) and empty (4) states.
 * <p>
 * Built with with(context), the set* calls, then build().
 */
public class QuickPage {

    private final Context context;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView.LayoutManager layoutManager;
    private LoadingTip loadTip;
    private BaseQuickAdapter adapter;
    private OnLoadingListener onLoadingListener;
    private int pageSize = 10;
    private boolean pullLoadMore;
    private boolean refresh = true;
    private boolean pageUnusual;
    private boolean autoLoad;
    private boolean showMoreText = true;
    private int page = 1;

    protected QuickPage(Context context) {
        this.context = context;
    }

    public static QuickPage with(Context context) {
        return new QuickPage(context);
    }

    public QuickPage bindRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        return this;
    }

    public QuickPage bindRefreshView(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        return this;
    }

    public QuickPage setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    public QuickPage setLoadTip(LoadingTip loadTip) {
        this.loadTip = loadTip;
        return this;
    }

    /**
     * Whether scrolling to the end loads the next page.
     */
    public QuickPage setPullLoadMore(boolean pullLoadMore) {
        this.pullLoadMore = pullLoadMore;
        return this;
    }

    public QuickPage setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    /**
     * Whether pulling down reloads page 1 (on unless turned off).
     */
    public QuickPage setRefresh(boolean refresh) {
        this.refresh = refresh;
        return this;
    }

    /**
     * Whether an empty list shows the tip's error and empty states.
     */
    public QuickPage setPageUnusual(boolean pageUnusual) {
        this.pageUnusual = pageUnusual;
        return this;
    }

    /**
     * Whether build() loads page 1 itself.
     */
    public QuickPage setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
        return this;
    }

    /**
     * Whether reaching the last page by loading more says so (on unless turned off).
     */
    public QuickPage setShowMoreText(boolean showMoreText) {
        this.showMoreText = showMoreText;
        return this;
    }

    public QuickPage setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public QuickPage setOnLoadingListener(OnLoadingListener onLoadingListener) {
        this.onLoadingListener = onLoadingListener;
        return this;
    }

    public QuickPage build() {
        if (layoutManager != null) {
            recyclerView.setLayoutManager(layoutManager);
        } else if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        recyclerView.setAdapter(adapter);
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(refresh);
            refreshLayout.setEnableLoadMore(pullLoadMore);
            refreshLayout.setOnRefreshListener(layout -> reload());
            refreshLayout.setOnLoadMoreListener(layout -> loadMore());
        }
        if (loadTip != null) {
            loadTip.setOnReloadListener(this::reload);
        }
        if (autoLoad) {
            reload();
        }
        return this;
    }

    /**
     * Starts again from page 1.
     */
    public void reload() {
        page = 1;
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(pullLoadMore);
        }
        if (loadTip != null && adapter.getData().isEmpty()) {
            loadTip.setLoadingTip(LoadingTip.LOADING);
        }
        if (onLoadingListener != null) {
            onLoadingListener.load(page);
        }
    }

    private void loadMore() {
        page++;
        if (onLoadingListener != null) {
            onLoadingListener.load(page);
        }
    }

    /**
     * The rows of the page asked for last; null or empty counts as an empty page.
     */
    @SuppressWarnings("unchecked")
    public void addData(List data) {
        if (page == 1) {
            adapter.setNewData(data != null ? data : new ArrayList());
        } else if (data != null && !data.isEmpty()) {
            adapter.addData(data);
        }
        stopRefreshing();
        if (data == null || data.size() < pageSize) {
            lastPage();
        }
        showTip(LoadingTip.EMPTY);
    }

    /**
     * Ends the page asked for last without rows: 3 = it failed (loading more retries that page),
     * 4 = there is nothing (more).
     */
    public void finish(int state) {
        stopRefreshing();
        if (state == LoadingTip.ERROR) {
            if (page > 1) {
                page--;
            }
        } else if (state == LoadingTip.EMPTY) {
            if (page == 1) {
                adapter.setNewData(new ArrayList());
            }
            lastPage();
        }
        showTip(state);
    }

    private void stopRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    private void lastPage() {
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(false);
        }
        if (page > 1 && showMoreText && pullLoadMore) {
            Toast.makeText(context, "没有更多数据了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides the tip when there are rows, else shows state (error or empty) if setPageUnusual asked
     * for it.
     */
    private void showTip(int state) {
        if (loadTip == null) {
            return;
        }
        if (adapter.getData().isEmpty() && pageUnusual) {
            loadTip.setLoadingTip(state);
        } else {
            loadTip.setLoadingTip(LoadingTip.FINISH);
        }
    }

    public interface OnLoadingListener {
        void load(int page);
    }
}
