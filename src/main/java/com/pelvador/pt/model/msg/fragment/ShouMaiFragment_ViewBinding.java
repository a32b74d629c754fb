/*
 * Fills the six view fields of ShouMaiFragment from an inflated view in the constructor and nulls
 * them in unbind. The binding must be built before the fragment's initView reads these fields, and
 * unbind may run only once.
 */
package com.pelvador.pt.model.msg.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.weight.CircleImageView;
import com.pelvador.pt.weight.LoadingTip;

public class ShouMaiFragment_ViewBinding implements Unbinder {
    private ShouMaiFragment target;

    @UiThread
    public ShouMaiFragment_ViewBinding(ShouMaiFragment target, View source) {
        this.target = target;

        target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
        // The id recycle1 goes to recycle_top and recycle goes to recycle_bottom, so the grid and
        // the paged list live in the opposite-looking ids.
        target.recycle_top = Utils.findRequiredViewAsType(source, R.id.recycle1, "field 'recycle_top'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycle_bottom = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle_bottom'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LoadingTip.class);
        target.iv_go_top = Utils.findRequiredViewAsType(source, R.id.iv_go_top, "field 'iv_go_top'", CircleImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShouMaiFragment target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_more = null;
        target.recycle_top = null;
        target.refreshLayout = null;
        target.recycle_bottom = null;
        target.emptyView = null;
        target.iv_go_top = null;
    }
}
