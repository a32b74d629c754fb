/*
 * Binds the activity's nine view fields to views found by id under a root view, and unbind sets
 * them all back to null. Each lookup is required and checked against the field's type.
 */
package com.pelvador.pt.model.vipperson.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.weight.LoadingTip2;
import com.pelvador.pt.weight.smarttablayout.SmartTabLayout;

public class FengMianListActivity_ViewBinding implements Unbinder {
  private FengMianListActivity target;

  @UiThread
  public FengMianListActivity_ViewBinding(FengMianListActivity target) {
    // Binding against the window's decor view lets ids anywhere in the content layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FengMianListActivity_ViewBinding(FengMianListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // has another type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_all_game = Utils.findRequiredViewAsType(source, R.id.rl_all_game, "field 'rl_all_game'", RelativeLayout.class);
    target.recycle_game = Utils.findRequiredViewAsType(source, R.id.recycle_game, "field 'recycle_game'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LoadingTip2.class);
    target.fl_root = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'fl_root'", FrameLayout.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SmartTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FengMianListActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.rl_all_game = null;
    target.recycle_game = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.fl_root = null;
    target.tab_layout = null;
  }
}
