/*
 * Butter Knife view binding for the reset-password activity: it looks up the six annotated views
 * by id, assigns them to the activity's fields, and clears those fields again in unbind.
 */
package com.pelvador.pt.model.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPwdActivity_ViewBinding(ResetPwdActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the expected type, and names the
    // field in the message.
    target.mEdtPhoneNum = Utils.findRequiredViewAsType(source, R.id.edt_phone_num, "field 'mEdtPhoneNum'", EditText.class);
    target.mEdtPhoneCode = Utils.findRequiredViewAsType(source, R.id.edt_phone_code, "field 'mEdtPhoneCode'", EditText.class);
    target.mBtnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'mBtnGetCode'", Button.class);
    target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'mEdtPwd'", EditText.class);
    target.mBtnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'mBtnReset'", Button.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ResetPwdActivity target = this.target;
    // Throws if bindings were already cleared, so a second unbind is reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPhoneNum = null;
    target.mEdtPhoneCode = null;
    target.mBtnGetCode = null;
    target.mEdtPwd = null;
    target.mBtnReset = null;
    target.rl_back = null;
  }
}
