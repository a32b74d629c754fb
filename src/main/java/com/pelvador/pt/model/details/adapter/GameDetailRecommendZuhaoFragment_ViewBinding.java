/*
 * Binds the three views of GameDetailRecommendZuhaoFragment by id when constructed, and clears
 * those fields and its own reference to the fragment in unbind. The constructor must run before
 * the fragment touches recyclerView, refreshLayout or emptyView.
 */
package com.pelvador.pt.model.details.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.weight.LoadingTip2;

public class GameDetailRecommendZuhaoFragment_ViewBinding implements Unbinder {
    private GameDetailRecommendZuhaoFragment target;

    public GameDetailRecommendZuhaoFragment_ViewBinding(GameDetailRecommendZuhaoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up each id under source and casts the view to the given
        // class. The quoted field name appears in its error when the view is missing.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LoadingTip2.class);
    }

    @Override
    public void unbind() {
        GameDetailRecommendZuhaoFragment target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.emptyView = null;
    }
}
