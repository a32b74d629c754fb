/*
 * Binds seven of ZyshActivity's views to its fields and routes clicks on iv_back to the activity's
 * no-argument onClick. The constructor must run after the layout is in place, because each
 * required lookup throws when its id is missing or has the wrong type. unbind clears the fields
 * and the back button's listener, and it can be called only once.
 */
package com.pelvador.pt.model.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.weight.LoadingTip;

public class ZyshActivity_ViewBinding implements Unbinder {
    private ZyshActivity target;

    /**
     * Kept so unbind can detach the listener after target.ivBack has been nulled.
     */
    private View ivBackView;

    public ZyshActivity_ViewBinding(ZyshActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ZyshActivity_ViewBinding(final ZyshActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, because the activity's onClick takes no
                // arguments.
                target.onClick();
            }
        });
        // The remaining fields are lookups only; none of them gets a listener, so unbind just
        // nulls them.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recycleTab = Utils.findRequiredViewAsType(source, R.id.recycle_tab, "field 'recycleTab'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LoadingTip.class);
        target.rlRecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview, "field 'rlRecyclerview'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ZyshActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind finds it null and
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.recycleTab = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.emptyView = null;
        target.rlRecyclerview = null;

        // The listener captures target, so it is removed through the kept view to stop the button
        // keeping the activity reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
