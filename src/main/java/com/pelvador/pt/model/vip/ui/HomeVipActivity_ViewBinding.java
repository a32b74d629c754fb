/*
 * Ties HomeVipActivity's navigationBar field to the view with that id and clears it on unbind;
 * unbind may run only once, and a second call throws.
 */
package com.pelvador.pt.model.vip.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chsh.fragmentlibray.view.EasyNavigationBar;
import com.pelvador.pt.R;

public class HomeVipActivity_ViewBinding implements Unbinder {
  private HomeVipActivity target;

  public HomeVipActivity_ViewBinding(HomeVipActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeVipActivity_ViewBinding(HomeVipActivity target, View source) {
    this.target = target;

    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", EasyNavigationBar.class);
  }

  @Override
  public void unbind() {
    HomeVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
  }
}
