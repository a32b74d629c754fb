/*
 * Binds the views of YysjActivity's layout to the activity's fields and sends clicks on iv_back,
 * iv_rl and ll_time to its onClick(View). The constructor looks up each view once under a root
 * view and writes it into the target, so the layout must already be inflated. unbind later undoes
 * this work: it nulls every field and detaches the three listeners. One instance serves one
 * activity and can be unbound only once.
 */
package com.pelvador.pt.model.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.weight.LoadingTip;

/**
 * Holds the bound activity until unbind runs; a null target marks the binding as already cleared.
 */
public class YysjActivity_ViewBinding implements Unbinder {
    private YysjActivity target;

    /**
     * Searches from the window's decor view, so this must run after the activity's content is set;
     * if it runs earlier, the required lookups find nothing and ButterKnife throws.
     */
    public YysjActivity_ViewBinding(YysjActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YysjActivity_ViewBinding(YysjActivity target, View source) {
        this.target = target;

        // Each findRequired* call throws IllegalStateException, naming the field, when the id is
        // absent under source or the view is of another type. A layout change that drops or
        // retypes one of these ids therefore fails here at bind time.
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The raw view is kept in this binding so unbind can still remove its listener after the
        // activity's field has been nulled.
        ivBackView = view;
        // The debouncing listener ignores a repeat click that arrives before the first one is
        // dispatched. It passes the clicked view through, so the activity's single onClick can
        // tell iv_back, iv_rl and ll_time apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.ivDnStatus = Utils.findRequiredViewAsType(source, R.id.iv_dn_status, "field 'ivDnStatus'", ImageView.class);
        target.ivSjStatus = Utils.findRequiredViewAsType(source, R.id.iv_sj_status, "field 'ivSjStatus'", ImageView.class);
        target.tvKfName = Utils.findRequiredViewAsType(source, R.id.tv_kf_name, "field 'tvKfName'", TextView.class);
        target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
        target.tv_one_top = Utils.findRequiredViewAsType(source, R.id.tv_one_top, "field 'tv_one_top'", TextView.class);
        target.tv_two_top = Utils.findRequiredViewAsType(source, R.id.tv_two_top, "field 'tv_two_top'", TextView.class);
        target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
        target.tvHfrs = Utils.findRequiredViewAsType(source, R.id.tv_hfrs, "field 'tvHfrs'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // iv_rl follows the same pattern as iv_back: lookup, typed cast, keep the raw view, then
        // forward clicks with the view itself.
        view = Utils.findRequiredView(source, R.id.iv_rl, "field 'ivRl' and method 'onClick'");
        target.ivRl = Utils.castView(view, R.id.iv_rl, "field 'ivRl'", ImageView.class);
        ivRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_zt = Utils.findRequiredViewAsType(source, R.id.ll_zt, "field 'll_zt'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LoadingTip.class);
        target.rlRecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview, "field 'rlRecyclerview'", RelativeLayout.class);
        target.rl_dn = Utils.findRequiredViewAsType(source, R.id.rl_dn, "field 'rl_dn'", RelativeLayout.class);
        target.rl_sj = Utils.findRequiredViewAsType(source, R.id.rl_sj, "field 'rl_sj'", RelativeLayout.class);
        // ll_time is the third and last clickable view; it also has to be detached in unbind.
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'll_time' and method 'onClick'");
        target.ll_time = Utils.castView(view, R.id.ll_time, "field 'll_time'", LinearLayout.class);
        llTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        YysjActivity target = this.target;
        // target is cleared before anything else, so a second call to unbind fails on this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields makes the activity stop holding references into its view tree.
        target.rl_title = null;
        target.ivBack = null;
        target.tvShopName = null;
        target.ivDnStatus = null;
        target.ivSjStatus = null;
        target.tvKfName = null;
        target.tv_one = null;
        target.tv_one_top = null;
        target.tv_two_top = null;
        target.tv_two = null;
        target.tvHfrs = null;
        target.tvTime = null;
        target.ivRl = null;
        target.ll_zt = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.emptyView = null;
        target.rlRecyclerview = null;
        target.rl_dn = null;
        target.rl_sj = null;
        target.ll_time = null;

        // The listeners are removed through the views kept here because the activity's fields are
        // already null. Each anonymous listener captures target, so a listener left in place would
        // keep the activity reachable from the view.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivRlView.setOnClickListener(null);
        ivRlView = null;
        llTimeView.setOnClickListener(null);
        llTimeView = null;
    }

    /**
     * These are set only in the constructor. unbind dereferences them without a null check, so it
     * relies on the constructor having completed.
     */
    private View ivBackView;
    private View ivRlView;
    private View llTimeView;
}
