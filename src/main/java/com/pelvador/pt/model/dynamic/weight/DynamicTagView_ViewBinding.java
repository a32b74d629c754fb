/*
 * Wires DynamicTagView's root layout and seven tag TextViews to views in its inflated layout and
 * releases them on unbind. The single-argument constructor uses the view itself as the search
 * root. Each lookup throws if the id is absent or the view has the wrong type, so the layout must
 * contain all eight ids.
 */
package com.pelvador.pt.model.dynamic.weight;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class DynamicTagView_ViewBinding implements Unbinder {
  private DynamicTagView target;

  public DynamicTagView_ViewBinding(DynamicTagView target) {
    this(target, target);
  }

  public DynamicTagView_ViewBinding(DynamicTagView target, View source) {
    this.target = target;

    // ll_root must be a LinearLayout, and tv_tag0 to tv_tag6 must be TextViews.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_tag0 = Utils.findRequiredViewAsType(source, R.id.tv_tag0, "field 'tv_tag0'", TextView.class);
    target.tv_tag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tv_tag1'", TextView.class);
    target.tv_tag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tv_tag2'", TextView.class);
    target.tv_tag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag3, "field 'tv_tag3'", TextView.class);
    target.tv_tag4 = Utils.findRequiredViewAsType(source, R.id.tv_tag4, "field 'tv_tag4'", TextView.class);
    target.tv_tag5 = Utils.findRequiredViewAsType(source, R.id.tv_tag5, "field 'tv_tag5'", TextView.class);
    target.tv_tag6 = Utils.findRequiredViewAsType(source, R.id.tv_tag6, "field 'tv_tag6'", TextView.class);
  }

  @Override
  public void unbind() {
    DynamicTagView target = this.target;
    // A second unbind throws because the first one clears target; afterwards all eight fields are
    // null, so a later setData would throw NullPointerException on them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.tv_tag0 = null;
    target.tv_tag1 = null;
    target.tv_tag2 = null;
    target.tv_tag3 = null;
    target.tv_tag4 = null;
    target.tv_tag5 = null;
    target.tv_tag6 = null;
  }
}
