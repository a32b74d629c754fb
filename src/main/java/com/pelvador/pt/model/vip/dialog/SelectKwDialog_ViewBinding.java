/*
 * Assigns the dialog's cancel icon, finish button and wheel from a given source view; the wheel
 * field is bound to the options1 view id. Unbind nulls all three fields and drops the target, so
 * the binder no longer refers to the dialog.
 */
package com.pelvador.pt.model.vip.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.pelvador.pt.R;

public class SelectKwDialog_ViewBinding implements Unbinder {
  private SelectKwDialog target;

  public SelectKwDialog_ViewBinding(SelectKwDialog target, View source) {
    this.target = target;

    target.iv_cancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'iv_cancel'", ImageView.class);
    target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    target.wheelView = Utils.findRequiredViewAsType(source, R.id.options1, "field 'wheelView'", WheelView.class);
  }

  @Override
  public void unbind() {
    SelectKwDialog target = this.target;
    // A second unbind throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cancel = null;
    target.tv_finish = null;
    target.wheelView = null;
  }
}
