/*
 * Wires a GameDetailActivity to its layout: the constructor looks up each required view by
 * resource id and stores it in the activity's fields, and gives the back button a click listener
 * that calls the activity's no-argument onClick. The back-button view is also kept in view7f0801ac
 * so that unbind can detach that listener later. unbind clears the activity's view fields and that
 * listener, and may be called only once per binding.
 */
package com.pelvador.pt.modules.game.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.weight.NoScrollViewPager;
import com.pelvador.pt.weight.FloorView;

public class GameDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is what marks the binding as
   * already cleared.
   */
  private GameDetailActivity target;

  /**
   * Holds the back-button view only so unbind can remove its click listener; no other view in this
   * binding has a listener to undo.
   */
  private View view7f0801ac;

  /**
   * Searches the whole window decor view, so it must run after the activity's content layout is
   * set, otherwise the first required lookup fails.
   */
  public GameDetailActivity_ViewBinding(GameDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GameDetailActivity_ViewBinding(final GameDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes this description if iv_back is
    // not found under source, and castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0801ac = view;
    // The debouncing listener drops a repeated click that arrives before the previous click has
    // been handled, then calls the activity's onClick without passing the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.shareImage = Utils.findRequiredViewAsType(source, R.id.share_image, "field 'shareImage'", ImageView.class);
    target.sellImage = Utils.findRequiredViewAsType(source, R.id.sell_image, "field 'sellImage'", ImageView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.gameTitle = Utils.findRequiredViewAsType(source, R.id.game_title, "field 'gameTitle'", TextView.class);
    target.gamePrice = Utils.findRequiredViewAsType(source, R.id.game_price, "field 'gamePrice'", TextView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
    target.widgetShowAllTabs = Utils.findRequiredViewAsType(source, R.id.widget_show_all_tabs, "field 'widgetShowAllTabs'", FloorView.class);
    target.gameSecurity = Utils.findRequiredViewAsType(source, R.id.game_security, "field 'gameSecurity'", TextView.class);
    target.gameService = Utils.findRequiredViewAsType(source, R.id.game_service, "field 'gameService'", TextView.class);
    target.gameUpdateTime = Utils.findRequiredViewAsType(source, R.id.game_update_time, "field 'gameUpdateTime'", TextView.class);
    target.gameProductNum = Utils.findRequiredViewAsType(source, R.id.game_product_num, "field 'gameProductNum'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", TextView.class);
    // Bound as a plain View, so no type check is made for line_view.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
    target.gameIconName = Utils.findRequiredViewAsType(source, R.id.game_icon_name, "field 'gameIconName'", TextView.class);
    target.gameIconLayout = Utils.findRequiredViewAsType(source, R.id.game_icon_layout, "field 'gameIconLayout'", LinearLayout.class);
    target.gameServiceLayout = Utils.findRequiredViewAsType(source, R.id.game_service_layout, "field 'gameServiceLayout'", LinearLayout.class);
    target.buy = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buy'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GameDetailActivity target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity is kept in a local so its fields can still be cleared after the binding drops
    // its own reference.
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.shareImage = null;
    target.sellImage = null;
    target.rlTitleBar = null;
    target.gameTitle = null;
    target.gamePrice = null;
    target.priceLayout = null;
    target.widgetShowAllTabs = null;
    target.gameSecurity = null;
    target.gameService = null;
    target.gameUpdateTime = null;
    target.gameProductNum = null;
    target.appbar = null;
    target.viewpager = null;
    target.tabLayout = null;
    target.cover = null;
    target.lineView = null;
    target.gameIcon = null;
    target.gameIconName = null;
    target.gameIconLayout = null;
    target.gameServiceLayout = null;
    target.buy = null;
    target.layout = null;

    // Removing the listener drops the back button's reference to the anonymous listener, which
    // captures the activity.
    view7f0801ac.setOnClickListener(null);
    view7f0801ac = null;
  }
}
