/*
 * ButterKnife binding for DianPuDetailListFragment: the constructor fills the fragment's five view
 * fields from the inflated layout, and unbind clears them again. The fields are null before
 * binding and after unbind.
 */
package com.pelvador.pt.model.transbuy.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.weight.LoadingTip;

public class DianPuDetailListFragment_ViewBinding implements Unbinder {
  private DianPuDetailListFragment target;

  public DianPuDetailListFragment_ViewBinding(DianPuDetailListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, and the quoted field name appears in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LoadingTip.class);
    target.tvNewUpload = Utils.findRequiredViewAsType(source, R.id.tv_new_upload, "field 'tvNewUpload'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    DianPuDetailListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.tvNewUpload = null;
    target.tvPrice = null;
  }
}
