/*
 * Finds the dialog's phone and account inputs, submit button and close icon in a source view and
 * assigns them to its fields; unbind clears them again. The one-argument constructor takes the
 * dialog window's decor view as the source, so the lookup runs against whatever content the window
 * holds at that moment.
 */
package com.pelvador.pt.model.vip.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class VipSjDialog_ViewBinding implements Unbinder {
  private VipSjDialog target;

  public VipSjDialog_ViewBinding(VipSjDialog target) {
    // The decor view covers the dialog's whole window, so every bound id is searched there.
    this(target, target.getWindow().getDecorView());
  }

  public VipSjDialog_ViewBinding(VipSjDialog target, View source) {
    this.target = target;

    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  public void unbind() {
    VipSjDialog target = this.target;
    // Guards against unbinding twice; target is nulled right after, so a later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_account = null;
    target.tv_submit = null;
    target.close = null;
  }
}
