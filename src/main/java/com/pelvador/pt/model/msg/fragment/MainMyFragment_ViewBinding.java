/*
 * Assigns the fragment's five required views from the inflated layout by id, failing with an error
 * that names the field if any id is missing. unbind nulls those fields and may be called only
 * once; a second call throws IllegalStateException.
 */
package com.pelvador.pt.model.msg.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.weight.LoadingTip;

public class MainMyFragment_ViewBinding implements Unbinder {
  private MainMyFragment target;

  public MainMyFragment_ViewBinding(MainMyFragment target, View view) {
    this.target = target;

    target.smart_refresh = Utils.findRequiredViewAsType(view, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.recycle = Utils.findRequiredViewAsType(view, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'emptyView'", LoadingTip.class);
    target.bga_image = Utils.findRequiredViewAsType(view, R.id.bga_image, "field 'bga_image'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail the check above.
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree.
    target.smart_refresh = null;
    target.recycle = null;
    target.emptyView = null;
    target.bga_image = null;
    target.iv_back = null;
  }
}
