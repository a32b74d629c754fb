/*
 * Connects VipSJFragment's view fields to the views found by ID and type under a given root, and
 * clears those fields again on unbind.
 */
package com.pelvador.pt.model.vip.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.weight.LoadingTip2;
import com.pelvador.pt.weight.game.SelectGameLayout;

public class VipSJFragment_ViewBinding implements Unbinder {
  /**
   * Held from the constructor until unbind. A null value marks the bindings as already cleared.
   */
  private VipSJFragment target;

  public VipSJFragment_ViewBinding(VipSJFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing under source or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.game_view_sj = Utils.findRequiredViewAsType(source, R.id.game_view_sj, "field 'game_view_sj'", SelectGameLayout.class);
    // The field name and the ID differ: recyclerView is bound to R.id.recycle.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LoadingTip2.class);
    target.fl_root = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'fl_root'", FrameLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
  }

  @Override
  public void unbind() {
    VipSJFragment target = this.target;
    // A second unbind throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy.
    target.iv_back = null;
    target.tv_title = null;
    target.game_view_sj = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.fl_root = null;
    target.et_search = null;
  }
}
