/*
 * Looks up the six views SystemNotifiActivity declares with @BindView and assigns them to its
 * fields, and clears them again on unbind. ButterKnife finds this class by the activity's name and
 * creates it when the activity is bound.
 */
package com.pelvador.pt.model.msg.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.weight.LoadingTip;

public class SystemNotifiActivity_ViewBinding implements Unbinder {
  private SystemNotifiActivity target;

  /**
   * Searches the whole window through the decor view, so the content view must already be set.
   */
  public SystemNotifiActivity_ViewBinding(SystemNotifiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemNotifiActivity_ViewBinding(SystemNotifiActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so a layout change
    // that drops one of these ids fails at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LoadingTip.class);
  }

  @Override
  public void unbind() {
    SystemNotifiActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference to the activity before nulling its fields, so the binding no longer
    // holds onto it.
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.rlTitleBar = null;
    target.recycle = null;
    target.refreshLayout = null;
    target.emptyView = null;
  }
}
