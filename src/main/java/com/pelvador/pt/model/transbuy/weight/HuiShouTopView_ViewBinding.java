/*
 * Binds the three LinearLayout fields of a HuiShouTopView by resource id and clears them on
 * unbind, which may run only once. A missing view makes construction throw.
 */
package com.pelvador.pt.model.transbuy.weight;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class HuiShouTopView_ViewBinding implements Unbinder {
  private HuiShouTopView target;

  public HuiShouTopView_ViewBinding(HuiShouTopView target) {
    // Searches the target itself for the views.
    this(target, target);
  }

  public HuiShouTopView_ViewBinding(HuiShouTopView target, View source) {
    this.target = target;

    target.ll_mfgh = Utils.findRequiredViewAsType(source, R.id.ll_mfgh, "field 'll_mfgh'", LinearLayout.class);
    target.ll_spds = Utils.findRequiredViewAsType(source, R.id.ll_spds, "field 'll_spds'", LinearLayout.class);
    target.ll_zhhs = Utils.findRequiredViewAsType(source, R.id.ll_zhhs, "field 'll_zhhs'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HuiShouTopView target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_mfgh = null;
    target.ll_spds = null;
    target.ll_zhhs = null;
  }
}
