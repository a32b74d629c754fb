/*
 * Wires a DianPuNew2GameListFragment to the root view it is given. Nine ids inside source become
 * views stored in the fragment's fields, and unbind() nulls those same nine fields and lets go of
 * the fragment. Only a root-view constructor exists, so the caller must pass a view that already
 * contains every one of these ids.
 */
package com.pelvador.pt.model.transbuy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;
import com.pelvador.pt.weight.LoadingTip2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fills the bound view fields of DianPuNew2GameListFragment.
 * unbind() clears them again.
 */
public class DianPuNew2GameListFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); the guard there uses it to reject a second call.
   */
  private DianPuNew2GameListFragment target;

  public DianPuNew2GameListFragment_ViewBinding(DianPuNew2GameListFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from source or holds a view
    // of another class. Note that the field recyclerView is read from the id recycle and emptyView
    // from empty_view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LoadingTip2.class);
    target.tv_shangjia = Utils.findRequiredViewAsType(source, R.id.tv_shangjia, "field 'tv_shangjia'", TextView.class);
    target.tv_shangpin = Utils.findRequiredViewAsType(source, R.id.tv_shangpin, "field 'tv_shangpin'", TextView.class);
    target.img_num_fangxiang = Utils.findRequiredViewAsType(source, R.id.img_num_fangxiang, "field 'img_num_fangxiang'", ImageView.class);
    target.img_uptime_fangxiang = Utils.findRequiredViewAsType(source, R.id.img_uptime_fangxiang, "field 'img_uptime_fangxiang'", ImageView.class);
    target.ll_uptime_view = Utils.findRequiredViewAsType(source, R.id.ll_uptime_view, "field 'll_uptime_view'", LinearLayout.class);
    target.ll_num_view = Utils.findRequiredViewAsType(source, R.id.ll_num_view, "field 'll_num_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DianPuNew2GameListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind() fails at the check above.
    this.target = null;

    // Nulls the same nine fields the constructor set, so they no longer hold views of the old
    // layout.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.tv_shangjia = null;
    target.tv_shangpin = null;
    target.img_num_fangxiang = null;
    target.img_uptime_fangxiang = null;
    target.ll_uptime_view = null;
    target.ll_num_view = null;
  }
}
