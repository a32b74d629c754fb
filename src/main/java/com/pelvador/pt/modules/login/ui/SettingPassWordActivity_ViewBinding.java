/*
 * Binds SettingPassWordActivity's fields to views found by id. Taps on the back icon and the
 * confirm button go to onViewClicked through Butterknife's debouncing listeners, which ignore
 * rapid repeat taps. unbind works once: it clears the target's view fields and both click
 * listeners, and a second call throws IllegalStateException.
 */
package com.pelvador.pt.modules.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class SettingPassWordActivity_ViewBinding implements Unbinder {
  private SettingPassWordActivity target;

  /**
   * Kept so that unbind can remove the back icon's click listener; view7f080086 does the same for
   * the confirm button.
   */
  private View view7f0801ad;

  private View view7f080086;

  public SettingPassWordActivity_ViewBinding(SettingPassWordActivity target) {
    // Views are looked up in the window's decor view, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingPassWordActivity_ViewBinding(final SettingPassWordActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_icon, "field 'ivBackIcon' and method 'onViewClicked'");
    target.ivBackIcon = Utils.castView(view, R.id.iv_back_icon, "field 'ivBackIcon'", ImageView.class);
    view7f0801ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.edtPwdSet = Utils.findRequiredViewAsType(source, R.id.edt_pwd_set, "field 'edtPwdSet'", EditText.class);
    target.et_pass2 = Utils.findRequiredViewAsType(source, R.id.et_pass2, "field 'et_pass2'", EditText.class);
    target.llSetPwd = Utils.findRequiredViewAsType(source, R.id.ll_set_pwd, "field 'llSetPwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view7f080086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingPassWordActivity target = this.target;
    // target is nulled before the fields are cleared, so any later unbind call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackIcon = null;
    target.rlTitle = null;
    target.edtPwdSet = null;
    target.et_pass2 = null;
    target.llSetPwd = null;
    target.btnConfirm = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    view7f0801ad.setOnClickListener(null);
    view7f0801ad = null;
    view7f080086.setOnClickListener(null);
    view7f080086 = null;
  }
}
