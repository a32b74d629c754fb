/*
 * Looks up ShopLikenessFragment's list, refresh layout and empty-state view by id and assigns them
 * to its fields. unbind sets all three to null and rejects a second call with
 * IllegalStateException.
 */
package com.pelvador.pt.model.details.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.weight.LoadingTip2;

public class ShopLikenessFragment_ViewBinding implements Unbinder {
  private ShopLikenessFragment target;

  @UiThread
  public ShopLikenessFragment_ViewBinding(ShopLikenessFragment target, View source) {
    this.target = target;

    // The recyclerView field is bound to id R.id.recycle. Each lookup throws IllegalStateException
    // if its id is missing or the view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LoadingTip2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopLikenessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the guard above instead of running
    // again.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyView = null;
  }
}
