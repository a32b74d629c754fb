/*
 * Connects KengWeiFragment's annotated fields to the views of an inflated layout and sends clicks
 * on the four channel rows to its onClick. The constructor looks up each id in source and fails
 * for any view that is absent or of the wrong type. It keeps the four clickable rows in private
 * fields so that unbind can detach their listeners later. unbind clears the fragment's view
 * fields, removes those listeners and drops the references; a second call throws
 * IllegalStateException.
 */
package com.pelvador.pt.model.vip.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.weight.LoadingTip;
import com.pelvador.pt.weight.UToolBar;
import com.pelvador.pt.weight.smarttablayout.SmartTabLayout;

public class KengWeiFragment_ViewBinding implements Unbinder {
  private KengWeiFragment target;

  private View view7f0803df;

  private View view7f080397;

  private View view7f0803e0;

  private View view7f0803ae;

  /**
   * source must be the root of the fragment's inflated layout; each required lookup throws if its
   * id is missing or the view has the wrong type.
   */
  public KengWeiFragment_ViewBinding(final KengWeiFragment target, View source) {
    this.target = target;

    View view;
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", UToolBar.class);
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    // The view is looked up untyped first, so the same reference can be cast into the field,
    // stored for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onClick'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    view7f0803df = view;
    // DebouncingOnClickListener filters clicks that come in quick succession, so a fast double tap
    // on a row triggers one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed along so that onClick can switch on its id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mhy, "field 'llMhy' and method 'onClick'");
    target.llMhy = Utils.castView(view, R.id.ll_mhy, "field 'llMhy'", LinearLayout.class);
    view7f080397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wy, "field 'llWy' and method 'onClick'");
    target.llWy = Utils.castView(view, R.id.ll_wy, "field 'llWy'", LinearLayout.class);
    view7f0803e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onClick'");
    target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    view7f0803ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SmartTabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LoadingTip.class);
    target.rlRecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview, "field 'rlRecyclerview'", RelativeLayout.class);
    target.llContentRoot = Utils.findRequiredViewAsType(source, R.id.ll_content_root, "field 'llContentRoot'", LinearLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    // The indicator views are plain View fields, so no cast is needed.
    target.viewQQ = Utils.findRequiredView(source, R.id.view_QQ, "field 'viewQQ'");
    target.viewWx = Utils.findRequiredView(source, R.id.view_wx, "field 'viewWx'");
    target.viewMhy = Utils.findRequiredView(source, R.id.view_mhy, "field 'viewMhy'");
    target.viewWy = Utils.findRequiredView(source, R.id.view_wy, "field 'viewWy'");
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.tvMhy = Utils.findRequiredViewAsType(source, R.id.tv_mhy, "field 'tvMhy'", TextView.class);
    target.tvWy = Utils.findRequiredViewAsType(source, R.id.tv_wy, "field 'tvWy'", TextView.class);
  }

  @Override
  public void unbind() {
    KengWeiFragment target = this.target;
    // The first call sets target to null, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment code that uses these fields after unbind sees null.
    target.tool_bar = null;
    target.edittext = null;
    target.llWx = null;
    target.llMhy = null;
    target.llWy = null;
    target.llQq = null;
    target.tabLayout = null;
    target.appbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.rlRecyclerview = null;
    target.llContentRoot = null;
    target.coordinator = null;
    target.viewQQ = null;
    target.viewWx = null;
    target.viewMhy = null;
    target.viewWy = null;
    target.tvQq = null;
    target.tvWx = null;
    target.tvMhy = null;
    target.tvWy = null;

    // Removing the listeners stops the rows from holding the fragment through the anonymous
    // listeners, which capture target.
    view7f0803df.setOnClickListener(null);
    view7f0803df = null;
    view7f080397.setOnClickListener(null);
    view7f080397 = null;
    view7f0803e0.setOnClickListener(null);
    view7f0803e0 = null;
    view7f0803ae.setOnClickListener(null);
    view7f0803ae = null;
  }
}
