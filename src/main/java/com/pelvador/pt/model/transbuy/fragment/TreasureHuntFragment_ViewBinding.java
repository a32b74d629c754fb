/*
 * Connects a TreasureHuntFragment's view fields to views in an inflated layout, and later clears
 * them. The constructor finds each of the fourteen views by resource id with Butter Knife's
 * findRequiredViewAsType, which throws if an id is absent or the view has another type. Because of
 * that, the layout passed in must contain every one of these ids. unbind may run only once, and
 * afterwards every bound field on the fragment is null.
 */
package com.pelvador.pt.model.transbuy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;
import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.weight.Home4ViewLayout;
import com.pelvador.pt.weight.LoadingTip2;

public class TreasureHuntFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the binding as already cleared.
     */
    private TreasureHuntFragment target;

    /**
     * The fields are assigned directly, so they cannot be private; source is the root view that is
     * searched for each id.
     */
    public TreasureHuntFragment_ViewBinding(TreasureHuntFragment target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activityTitle'", TextBannerView.class);
        target.gonggaoRelayout = Utils.findRequiredViewAsType(source, R.id.gonggao_relayout, "field 'gonggaoRelayout'", RelativeLayout.class);
        target.home4view = Utils.findRequiredViewAsType(source, R.id.home4view, "field 'home4view'", Home4ViewLayout.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        // This field uses id recycle, not recyclerView, so it holds a separate RecyclerView from
        // the one bound above.
        target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycler_list'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LoadingTip2.class);
        target.recycle_tab = Utils.findRequiredViewAsType(source, R.id.recycle_tab, "field 'recycle_tab'", RecyclerView.class);
        target.ivDian = Utils.findRequiredViewAsType(source, R.id.iv_dian, "field 'ivDian'", ImageView.class);
        target.iv_read_point = Utils.findRequiredViewAsType(source, R.id.iv_read_point, "field 'iv_read_point'", ImageView.class);
    }

    @Override
    public void unbind() {
        TreasureHuntFragment target = this.target;
        // A second call throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to the old views, so they can be
        // collected even while the fragment object lives on.
        target.title = null;
        target.toolbarLayout = null;
        target.recyclerView = null;
        target.appbar = null;
        target.activityTitle = null;
        target.gonggaoRelayout = null;
        target.home4view = null;
        target.ivTop = null;
        target.recycler_list = null;
        target.refreshLayout = null;
        target.emptyView = null;
        target.recycle_tab = null;
        target.ivDian = null;
        target.iv_read_point = null;
    }
}
