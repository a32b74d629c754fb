/*
 * ButterKnife binding for CollectionListActivity. The constructors find each bound view by id and
 * assign it to the activity's field, and unbind clears those fields again.
 */
package com.pelvador.pt.model.personcenter.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.weight.CircleImageView;
import com.pelvador.pt.weight.LoadingTip;
import com.pelvador.pt.weight.UToolBar;

public class CollectionListActivity_ViewBinding implements Unbinder {
  private CollectionListActivity target;

  public CollectionListActivity_ViewBinding(CollectionListActivity target) {
    // With no explicit root, the search runs from the window's decor view, so the activity must
    // already have called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CollectionListActivity_ViewBinding(CollectionListActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws an exception that carries the quoted field
    // description if the id is missing or the view has another type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.u_toolbar, "field 'toolBar'", UToolBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LoadingTip.class);
    target.iv_go_top = Utils.findRequiredViewAsType(source, R.id.iv_go_top, "field 'iv_go_top'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    CollectionListActivity target = this.target;
    // A second unbind throws, because the first call sets target to null before clearing the view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.refreshLayout = null;
    target.recycle = null;
    target.emptyView = null;
    target.iv_go_top = null;
  }
}
