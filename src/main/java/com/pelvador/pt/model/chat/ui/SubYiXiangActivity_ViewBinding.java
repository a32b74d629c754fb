/*
 * Binds the eight view fields of SubYiXiangActivity to their layout views by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any given root.
 */
package com.pelvador.pt.model.chat.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class SubYiXiangActivity_ViewBinding implements Unbinder {
  private SubYiXiangActivity target;

  public SubYiXiangActivity_ViewBinding(SubYiXiangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubYiXiangActivity_ViewBinding(SubYiXiangActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type.
    target.rl_title_bar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rl_title_bar'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_kehuduan = Utils.findRequiredViewAsType(source, R.id.tv_kehuduan, "field 'tv_kehuduan'", TextView.class);
    target.tv_zone = Utils.findRequiredViewAsType(source, R.id.tv_zone, "field 'tv_zone'", TextView.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  public void unbind() {
    SubYiXiangActivity target = this.target;
    // unbind may run only once; a second call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated call is caught by the check
    // above.
    this.target = null;

    target.rl_title_bar = null;
    target.ivBack = null;
    target.tv_game_name = null;
    target.tv_kehuduan = null;
    target.tv_zone = null;
    target.et_price = null;
    target.et_desc = null;
    target.tv_submit = null;
  }
}
