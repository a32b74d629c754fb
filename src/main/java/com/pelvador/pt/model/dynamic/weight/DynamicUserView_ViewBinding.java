/*
 * Connects five views of a DynamicUserView (head and level images, name and age text, an icon) to
 * its fields by resource id, and clears them again. Each lookup uses findRequiredViewAsType, which
 * fails if the id is absent or the view has the wrong type. The one-argument constructor searches
 * the target itself.
 */
package com.pelvador.pt.model.dynamic.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class DynamicUserView_ViewBinding implements Unbinder {
  private DynamicUserView target;

  public DynamicUserView_ViewBinding(DynamicUserView target) {
    this(target, target);
  }

  public DynamicUserView_ViewBinding(DynamicUserView target, View source) {
    this.target = target;

    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.iv_dj = Utils.findRequiredViewAsType(source, R.id.iv_dj, "field 'iv_dj'", ImageView.class);
    target.iv_jiaoyi_icon = Utils.findRequiredViewAsType(source, R.id.iv_jiaoyi_icon, "field 'iv_jiaoyi_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    DynamicUserView target = this.target;
    // The target is nulled below, so a second unbind call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_name = null;
    target.tv_age = null;
    target.iv_dj = null;
    target.iv_jiaoyi_icon = null;
  }
}
