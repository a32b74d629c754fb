/*
 * Connects VipZJFragment's view fields to the matching views under a root view by ID and type, and
 * nulls them on unbind.
 */
package com.pelvador.pt.model.vip.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.weight.LoadingTip2;
import com.pelvador.pt.weight.game.SelectGameLayout;

public class VipZJFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to record that the bindings are gone.
   */
  private VipZJFragment target;

  public VipZJFragment_ViewBinding(VipZJFragment target, View source) {
    this.target = target;

    // Throws if a required ID is absent or has the wrong view class, naming the field in the
    // message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // This fragment binds game_view_zj, where VipSJFragment binds game_view_sj.
    target.game_view_zj = Utils.findRequiredViewAsType(source, R.id.game_view_zj, "field 'game_view_zj'", SelectGameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LoadingTip2.class);
    target.fl_root = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'fl_root'", FrameLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
  }

  @Override
  public void unbind() {
    VipZJFragment target = this.target;
    // Unbinding a second time throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field releases the fragment's hold on the views it was bound to.
    target.iv_back = null;
    target.tv_title = null;
    target.game_view_zj = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.fl_root = null;
    target.et_search = null;
  }
}
