/*
 * ButterKnife binding for VipJiShouFragment. It looks up the toolbar and the two text views in the
 * given root and assigns them to the fragment, and it throws if any id is missing or has the wrong
 * type. unbind nulls the same three fields. No click listeners are bound here, because the
 * fragment sets its own listener on tv_copy.
 */
package com.pelvador.pt.model.vip.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;
import com.pelvador.pt.weight.UToolBar;

public class VipJiShouFragment_ViewBinding implements Unbinder {
  private VipJiShouFragment target;

  public VipJiShouFragment_ViewBinding(VipJiShouFragment target, View source) {
    this.target = target;

    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", UToolBar.class);
    target.tv_wx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tv_wx'", TextView.class);
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
  }

  /**
   * Clearing target first makes a second call throw instead of nulling the fields again.
   */
  @Override
  public void unbind() {
    VipJiShouFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool_bar = null;
    target.tv_wx = null;
    target.tv_copy = null;
  }
}
