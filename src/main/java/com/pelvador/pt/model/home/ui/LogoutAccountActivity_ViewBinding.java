/*
 * Looks up LogoutAccountActivity's four views by id under a root view and stores them in its
 * fields. unbind later clears them again.
 */
package com.pelvador.pt.model.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class LogoutAccountActivity_ViewBinding implements Unbinder {
  private LogoutAccountActivity target;

  @UiThread
  public LogoutAccountActivity_ViewBinding(LogoutAccountActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set. A
    // missing id makes findRequiredViewAsType throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutAccountActivity_ViewBinding(LogoutAccountActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when a view is missing or has the
    // wrong type.
    target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", ImageView.class);
    target.iv_agreement = Utils.findRequiredViewAsType(source, R.id.iv_agreement, "field 'iv_agreement'", ImageView.class);
    target.tv_real_logout = Utils.findRequiredViewAsType(source, R.id.tv_real_logout, "field 'tv_real_logout'", TextView.class);
    target.tv_user_argment = Utils.findRequiredViewAsType(source, R.id.tv_user_argment, "field 'tv_user_argment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutAccountActivity target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the view fields are nulled. After that the activity keeps no
    // views through this object.
    this.target = null;

    target.title_back = null;
    target.iv_agreement = null;
    target.tv_real_logout = null;
    target.tv_user_argment = null;
  }
}
