/*
 * Wires the four TextView fields of DynamicSPZView to views in its inflated layout and clears them
 * on unbind. The one-argument constructor searches the view itself, and each lookup throws if an
 * id is absent or not a TextView.
 */
package com.pelvador.pt.model.dynamic.weight;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class DynamicSPZView_ViewBinding implements Unbinder {
  private DynamicSPZView target;

  public DynamicSPZView_ViewBinding(DynamicSPZView target) {
    this(target, target);
  }

  public DynamicSPZView_ViewBinding(DynamicSPZView target, View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_liulan_count = Utils.findRequiredViewAsType(source, R.id.tv_liulan_count, "field 'tv_liulan_count'", TextView.class);
    target.tv_pinlun_count = Utils.findRequiredViewAsType(source, R.id.tv_pinlun_count, "field 'tv_pinlun_count'", TextView.class);
    target.tv_like_count = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tv_like_count'", TextView.class);
  }

  @Override
  public void unbind() {
    DynamicSPZView target = this.target;
    // unbind works once; a second call finds target null and throws, and afterwards the four
    // fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_liulan_count = null;
    target.tv_pinlun_count = null;
    target.tv_like_count = null;
  }
}
