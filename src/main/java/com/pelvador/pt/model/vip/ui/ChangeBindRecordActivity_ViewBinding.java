/*
 * Ties the five view fields of ChangeBindRecordActivity to views found by id, and clears them
 * again. The one-argument constructor searches the window's decor view; unbind nulls every field
 * and may run only once.
 */
package com.pelvador.pt.model.vip.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.weight.LoadingTip2;
import com.pelvador.pt.weight.UToolBar;

public class ChangeBindRecordActivity_ViewBinding implements Unbinder {
  private ChangeBindRecordActivity target;

  public ChangeBindRecordActivity_ViewBinding(ChangeBindRecordActivity target) {
    // The decor view holds the whole window, so every id in the content view set by the activity
    // can be found from it; the content view must already be set at this point.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeBindRecordActivity_ViewBinding(ChangeBindRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.u_toolbar, "field 'toolBar'", UToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LoadingTip2.class);
    target.fl_root = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'fl_root'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ChangeBindRecordActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.fl_root = null;
  }
}
