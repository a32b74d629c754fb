/*
 * Keeps chained builder calls typed as QuickPage2 by overriding each QuickPage step to call the
 * superclass and return this; all paging state and behaviour stay in QuickPage. setLoadTip is
 * overloaded to take a LoadingTip2, which is handed to QuickPage as its tip.
 */
package com.pelvador.pt.weight.qiuickpage;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.weight.LoadingTip2;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * QuickPage for lists whose tip is a LoadingTip2.
 */
public class QuickPage2 extends QuickPage {

    /**
     * Private, so with() is the only way to create one.
     */
    private QuickPage2(Context context) {
        super(context);
    }

    public static QuickPage2 with(Context context) {
        return new QuickPage2(context);
    }

    @Override
    public QuickPage2 bindRecyclerView(RecyclerView recyclerView) {
        super.bindRecyclerView(recyclerView);
        return this;
    }

    @Override
    public QuickPage2 bindRefreshView(SmartRefreshLayout refreshLayout) {
        super.bindRefreshView(refreshLayout);
        return this;
    }

    @Override
    public QuickPage2 setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        super.setLayoutManager(layoutManager);
        return this;
    }

    /**
     * An overload rather than an override, since the parameter type differs; the super call
     * compiles only because a LoadingTip2 is a LoadingTip.
     */
    public QuickPage2 setLoadTip(LoadingTip2 loadTip) {
        super.setLoadTip(loadTip);
        return this;
    }

    @Override
    public QuickPage2 setPullLoadMore(boolean pullLoadMore) {
        super.setPullLoadMore(pullLoadMore);
        return this;
    }

    @Override
    public QuickPage2 setPageSize(int pageSize) {
        super.setPageSize(pageSize);
        return this;
    }

    @Override
    public QuickPage2 setRefresh(boolean refresh) {
        super.setRefresh(refresh);
        return this;
    }

    @Override
    public QuickPage2 setPageUnusual(boolean pageUnusual) {
        super.setPageUnusual(pageUnusual);
        return this;
    }

    @Override
    public QuickPage2 setAutoLoad(boolean autoLoad) {
        super.setAutoLoad(autoLoad);
        return this;
    }

    @Override
    public QuickPage2 setAdapter(BaseQuickAdapter adapter) {
        super.setAdapter(adapter);
        return this;
    }

    @Override
    public QuickPage2 setOnLoadingListener(OnLoadingListener onLoadingListener) {
        super.setOnLoadingListener(onLoadingListener);
        return this;
    }

    @Override
    public QuickPage2 build() {
        // QuickPage.build() installs the layout manager, adapter and listeners and may load page
        // 1; this override only keeps the return type.
        super.build();
        return this;
    }
}
