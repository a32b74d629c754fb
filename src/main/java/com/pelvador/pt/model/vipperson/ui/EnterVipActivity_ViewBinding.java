/*
 * Binds the eight view fields of EnterVipActivity by looking up each id in a root view, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root.
 */
package com.pelvador.pt.model.vipperson.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class EnterVipActivity_ViewBinding implements Unbinder {
  private EnterVipActivity target;

  public EnterVipActivity_ViewBinding(EnterVipActivity target) {
    // The decor view spans the whole window, so every id in the content layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public EnterVipActivity_ViewBinding(EnterVipActivity target, View source) {
    this.target = target;

    // Fails if an id is missing or its view has a different type; the quoted field name appears in
    // that error.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ifv_avatar = Utils.findRequiredViewAsType(source, R.id.ifv_avatar, "field 'ifv_avatar'", ImageView.class);
    target.et_nikename = Utils.findRequiredViewAsType(source, R.id.et_nikename, "field 'et_nikename'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_verity_number = Utils.findRequiredViewAsType(source, R.id.et_verity_number, "field 'et_verity_number'", EditText.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
  }

  @Override
  public void unbind() {
    EnterVipActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.iv_back = null;
    target.ifv_avatar = null;
    target.et_nikename = null;
    target.et_phone = null;
    target.et_verity_number = null;
    target.tv_send = null;
    target.tv_submit = null;
    target.tv_desc = null;
  }
}
