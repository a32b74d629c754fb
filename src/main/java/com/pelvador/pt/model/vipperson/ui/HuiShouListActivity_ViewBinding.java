/*
 * Connects the eight view fields of HuiShouListActivity to its layout and clears them later, as a
 * ButterKnife Unbinder.
 */
package com.pelvador.pt.model.vipperson.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.weight.LoadingTip2;

public class HuiShouListActivity_ViewBinding implements Unbinder {
  private HuiShouListActivity target;

  /**
   * Looks views up in the window's decor view, so the activity's layout must be set before this
   * runs.
   */
  public HuiShouListActivity_ViewBinding(HuiShouListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id must be present with the given class. Otherwise Utils.findRequiredViewAsType throws,
   * using the field name from its description.
   */
  public HuiShouListActivity_ViewBinding(HuiShouListActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_all_game = Utils.findRequiredViewAsType(source, R.id.rl_all_game, "field 'rl_all_game'", RelativeLayout.class);
    target.recycle_game = Utils.findRequiredViewAsType(source, R.id.recycle_game, "field 'recycle_game'", RecyclerView.class);
    // The field recyclerView is bound to the id recycle, so here the field name and the id differ.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LoadingTip2.class);
    target.fl_root = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'fl_root'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // unbind clears target first, so a second call throws instead of running again. Every field
    // set above is nulled, and a new binding needs a line in both places.
    HuiShouListActivity target = this.target;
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
  }
}
