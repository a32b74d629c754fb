/*
 * Binds the back button, title strip and pager of a DynamicHomeActivity to its fields, and
 * unbind() sets those fields back to null.
 */
package com.pelvador.pt.model.dynamic.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;
import com.pelvador.pt.weight.NoScrollViewPager;

public class DynamicHomeActivity_ViewBinding implements Unbinder {
  private DynamicHomeActivity target;

  public DynamicHomeActivity_ViewBinding(DynamicHomeActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicHomeActivity_ViewBinding(DynamicHomeActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.recycle_title = Utils.findRequiredViewAsType(source, R.id.recycle_title, "field 'recycle_title'", RecyclerView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    DynamicHomeActivity target = this.target;
    // A second unbind() throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.recycle_title = null;
    target.viewpager = null;
  }
}
