/*
 * Butter Knife view binding for the password login activity: the constructor finds each of the
 * nine annotated views in the layout by id and assigns it to the activity's field. unbind clears
 * all of them again.
 */
package com.pelvador.pt.model.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class PwdQQLoginActivity_ViewBinding implements Unbinder {
  private PwdQQLoginActivity target;

  public PwdQQLoginActivity_ViewBinding(PwdQQLoginActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // (initView does this) before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PwdQQLoginActivity_ViewBinding(PwdQQLoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error message.
    target.mEdtAdmin = Utils.findRequiredViewAsType(source, R.id.edt_admin, "field 'mEdtAdmin'", EditText.class);
    target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'mEdtPwd'", EditText.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    target.mTvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd'", TextView.class);
    target.mTvToRegister = Utils.findRequiredViewAsType(source, R.id.tv_to_register, "field 'mTvToRegister'", TextView.class);
    target.tvUserArgment = Utils.findRequiredViewAsType(source, R.id.tv_user_argment, "field 'tvUserArgment'", TextView.class);
    target.tvUserRule = Utils.findRequiredViewAsType(source, R.id.tv_user_rule, "field 'tvUserRule'", TextView.class);
    target.iv_agreement = Utils.findRequiredViewAsType(source, R.id.iv_agreement, "field 'iv_agreement'", ImageView.class);
    target.ivPass = Utils.findRequiredViewAsType(source, R.id.iv_pass, "field 'ivPass'", ImageView.class);
  }

  @Override
  public void unbind() {
    PwdQQLoginActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtAdmin = null;
    target.mEdtPwd = null;
    target.mBtnLogin = null;
    target.mTvForgetPwd = null;
    target.mTvToRegister = null;
    target.tvUserArgment = null;
    target.tvUserRule = null;
    target.iv_agreement = null;
    target.ivPass = null;
  }
}
