/*
 * Binds the six header, tab and pager views of the game list activity by id under a root view,
 * which defaults to the window's decor view, and nulls those fields again in unbind.
 */
package com.pelvador.pt.model.transbuy.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;
import com.pelvador.pt.weight.NoScrollViewPager;
import com.pelvador.pt.weight.smarttablayout.SmartTabLayout;

public class NewGameSFSYListAllActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private NewGameSFSYListAllActivity target;

  public NewGameSFSYListAllActivity_ViewBinding(NewGameSFSYListAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewGameSFSYListAllActivity_ViewBinding(NewGameSFSYListAllActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view there has another type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SmartTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    NewGameSFSYListAllActivity target = this.target;
    // A repeated unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_game_name = null;
    target.tv_hint = null;
    target.rl_search = null;
    target.tab_layout = null;
    target.viewpager = null;
  }
}
