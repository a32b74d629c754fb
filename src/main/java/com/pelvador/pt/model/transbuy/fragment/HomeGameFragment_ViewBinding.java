/*
 * Connects HomeGameFragment's four @BindView fields to the views in its inflated layout. The
 * constructor looks up each id in source and assigns it to the target with the expected type,
 * failing at once if a view is missing or of the wrong class, and unbind releases those
 * references.
 */
package com.pelvador.pt.model.transbuy.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pelvador.pt.R;
import com.pelvador.pt.weight.LoadingTip;

public class HomeGameFragment_ViewBinding implements Unbinder {
  private HomeGameFragment target;

  public HomeGameFragment_ViewBinding(HomeGameFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LoadingTip.class);
    target.secondRecyclerView = Utils.findRequiredViewAsType(source, R.id.secondRecyclerView, "field 'secondRecyclerView'", XRecyclerView.class);
  }

  /**
   * unbind may run only once: it drops the target, then nulls the four fields, and a second call
   * throws IllegalStateException.
   */
  @Override
  public void unbind() {
    HomeGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.secondRecyclerView = null;
  }
}
