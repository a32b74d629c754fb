/*
 * ButterKnife binding for KengWeiActivity. The constructor looks up each required view in the
 * source view, assigns it to the activity's field, and wires the four channel rows plus iv_kt to
 * onClick. Each click goes through a DebouncingOnClickListener. Lookups throw if a view is missing
 * or has the wrong type, so the layout must contain every id listed. unbind nulls the fields and
 * detaches the five click listeners, and it may run only once.
 */
package com.pelvador.pt.model.vip.ui;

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

public class KengWeiActivity_ViewBinding implements Unbinder {
  private KengWeiActivity target;

  /**
   * Kept separately from the target's fields so unbind can still detach the listeners after those
   * fields are nulled. iv_kt has no field at all.
   */
  private View llWxView;
  private View llMhyView;
  private View llWyView;
  private View llQqView;
  private View ivKtView;

  public KengWeiActivity_ViewBinding(KengWeiActivity target) {
    // Uses the window's decor view as the lookup root, so it only finds views after setContentView
    // has been called.
    this(target, target.getWindow().getDecorView());
  }

  public KengWeiActivity_ViewBinding(final KengWeiActivity target, View source) {
    this.target = target;

    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", UToolBar.class);
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    View view;
    // The description names both the field and the method, so an error message from a missing
    // ll_wx mentions both uses.
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onClick'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    llWxView = view;
    // ButterKnife's DebouncingOnClickListener shares one static enabled flag. A second tap on any
    // debounced view is dropped until the flag is re-enabled by a post to the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mhy, "field 'llMhy' and method 'onClick'");
    target.llMhy = Utils.castView(view, R.id.ll_mhy, "field 'llMhy'", LinearLayout.class);
    llMhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wy, "field 'llWy' and method 'onClick'");
    target.llWy = Utils.castView(view, R.id.ll_wy, "field 'llWy'", LinearLayout.class);
    llWyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onClick'");
    target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    llQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    // These indicators are plain View fields, so they need no type cast.
    target.viewQQ = Utils.findRequiredView(source, R.id.view_QQ, "field 'viewQQ'");
    target.viewWx = Utils.findRequiredView(source, R.id.view_wx, "field 'viewWx'");
    target.viewMhy = Utils.findRequiredView(source, R.id.view_mhy, "field 'viewMhy'");
    target.viewWy = Utils.findRequiredView(source, R.id.view_wy, "field 'viewWy'");
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.tvMhy = Utils.findRequiredViewAsType(source, R.id.tv_mhy, "field 'tvMhy'", TextView.class);
    target.tvWy = Utils.findRequiredViewAsType(source, R.id.tv_wy, "field 'tvWy'", TextView.class);
    // iv_kt is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_kt, "method 'onClick'");
    ivKtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws because target was cleared on the first call.
   */
  @Override
  public void unbind() {
    KengWeiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so later calls fail fast even if a step below
    // throws.
    this.target = null;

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

    // Listeners are removed through the stored view references, since the target's fields were
    // nulled above.
    llWxView.setOnClickListener(null);
    llWxView = null;
    llMhyView.setOnClickListener(null);
    llMhyView = null;
    llWyView.setOnClickListener(null);
    llWyView = null;
    llQqView.setOnClickListener(null);
    llQqView = null;
    ivKtView.setOnClickListener(null);
    ivKtView = null;
  }
}
