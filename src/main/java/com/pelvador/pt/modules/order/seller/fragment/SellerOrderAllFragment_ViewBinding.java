/*
 * Connects SellerOrderAllFragment to its layout: the constructor fills the fragment's recyclerView
 * from the inflated view, and unbind() sets that field and its own target reference back to null.
 */
package com.pelvador.pt.modules.order.seller.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pelvador.pt.R;

/**
 * Binds the order list of SellerOrderAllFragment in its inflated view. unbind() releases it.
 */
public class SellerOrderAllFragment_ViewBinding implements Unbinder {
  private SellerOrderAllFragment target;

  public SellerOrderAllFragment_ViewBinding(SellerOrderAllFragment target, View source) {
    this.target = target;

    // Binding throws if R.id.recyclerView is absent from the source view or has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    SellerOrderAllFragment target = this.target;
    // Unbinding twice throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
