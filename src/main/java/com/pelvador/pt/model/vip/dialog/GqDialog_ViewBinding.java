/*
 * Looks up the dialog's submit and close views in a source view and assigns them to its fields,
 * then clears them on unbind. The one-argument constructor uses the dialog window's decor view as
 * the source.
 */
package com.pelvador.pt.model.vip.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class GqDialog_ViewBinding implements Unbinder {
  private GqDialog target;

  public GqDialog_ViewBinding(GqDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public GqDialog_ViewBinding(GqDialog target, View source) {
    this.target = target;

    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  public void unbind() {
    GqDialog target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_submit = null;
    target.close = null;
  }
}
