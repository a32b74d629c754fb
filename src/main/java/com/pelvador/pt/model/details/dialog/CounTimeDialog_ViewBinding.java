/*
 * Binds CounTimeDialog's three view fields to views found by id, and clears them again on unbind.
 * The one-argument constructor searches the dialog window's decor view, so the dialog's content
 * must already be set when it is called, and unbind may run only once.
 */
package com.pelvador.pt.model.details.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class CounTimeDialog_ViewBinding implements Unbinder {
  private CounTimeDialog target;

  public CounTimeDialog_ViewBinding(CounTimeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CounTimeDialog_ViewBinding(CounTimeDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in its message.
    target.tvCountime = Utils.findRequiredViewAsType(source, R.id.tv_countime, "field 'tvCountime'", TextView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.loadText = Utils.findRequiredViewAsType(source, R.id.loadText, "field 'loadText'", TextView.class);
  }

  @Override
  public void unbind() {
    CounTimeDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountime = null;
    target.ivLoading = null;
    target.loadText = null;
  }
}
