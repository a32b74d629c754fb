/*
 * Connects BuyerOrderAllFragment to its layout: the constructor stores the inflated view's
 * XRecyclerView in the fragment's recyclerView field, and unbind() clears that field and the kept
 * target.
 */
package com.pelvador.pt.modules.order.buyer.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pelvador.pt.R;

/**
 * Binds the order list of BuyerOrderAllFragment in its inflated view. unbind() releases it.
 */
public class BuyerOrderAllFragment_ViewBinding implements Unbinder {
  private BuyerOrderAllFragment target;

  public BuyerOrderAllFragment_ViewBinding(BuyerOrderAllFragment target, View source) {
    this.target = target;

    // Throws at bind time if R.id.recyclerView is missing or is not an XRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    BuyerOrderAllFragment target = this.target;
    // A second unbind() finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
