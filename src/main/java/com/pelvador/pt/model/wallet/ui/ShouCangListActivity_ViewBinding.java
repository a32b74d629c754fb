/*
 * Copies the views of ShouCangListActivity out of its layout into the activity's fields, and
 * clears them again. The constructor finds seven required views by id in a source view and casts
 * each one to its field's type. The source is the window's decor view by default. unbind sets the
 * same fields back to null and may run only once.
 */
package com.pelvador.pt.model.wallet.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.weight.LoadingTip2;

public class ShouCangListActivity_ViewBinding implements Unbinder {
  private ShouCangListActivity target;

  public ShouCangListActivity_ViewBinding(ShouCangListActivity target) {
    // The decor view covers the whole window, so this works only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public ShouCangListActivity_ViewBinding(ShouCangListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // contain every one of these views.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rl_all_game = Utils.findRequiredViewAsType(source, R.id.rl_all_game, "field 'rl_all_game'", RelativeLayout.class);
    target.recycle_game = Utils.findRequiredViewAsType(source, R.id.recycle_game, "field 'recycle_game'", RecyclerView.class);
    // This field is named recyclerView but is bound to the id recycle.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LoadingTip2.class);
    target.fl_root = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'fl_root'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ShouCangListActivity target = this.target;
    // target is cleared before the fields are, so a second call fails here and does not pass
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.rl_all_game = null;
    target.recycle_game = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.fl_root = null;
  }
}
