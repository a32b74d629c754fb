/*
 * Binds GameDetailActivity's view fields through ButterKnife, with no click handlers. The
 * constructor writes one view per field, taken from the source view by id, and unbind() writes
 * null back into the same fields in the same order. The activity must keep its own listeners,
 * since nothing here attaches any. The binding is single use: construct it once after the layout
 * exists, then unbind once.
 */
package com.pelvador.pt.model.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;
import com.pelvador.pt.weight.NoScrollViewPager;
import com.pelvador.pt.weight.YStickIndicator;
import com.pelvador.pt.weight.smarttablayout.SmartTabLayout;
import com.youth.banner.Banner;

/**
 * Fills the bound view fields of GameDetailActivity.
 * unbind() clears them again.
 */
public class GameDetailActivity_ViewBinding implements Unbinder {
  private GameDetailActivity target;

  /**
   * The convenience form for an activity whose layout is already set: the source becomes the whole
   * window, so every id is looked up in the full view tree.
   */
  public GameDetailActivity_ViewBinding(GameDetailActivity target) {
    // Looks the views up in the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of another class makes ButterKnife throw right
   * away with the quoted field name, so a layout change shows up at bind time, not as a later
   * NullPointerException.
   */
  public GameDetailActivity_ViewBinding(GameDetailActivity target, View source) {
    this.target = target;

    // The text and layout fields from here down are plain TextView, LinearLayout and ImageView
    // casts. A wrong class in the layout fails the cast check, not a later call.
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_commid = Utils.findRequiredViewAsType(source, R.id.tv_commid, "field 'tv_commid'", TextView.class);
    target.ll_shoucang = Utils.findRequiredViewAsType(source, R.id.ll_shoucang, "field 'll_shoucang'", LinearLayout.class);
    target.ifv_game_icon = Utils.findRequiredViewAsType(source, R.id.ifv_game_icon, "field 'ifv_game_icon'", ImageFilterView.class);
    // The field name and the id differ here: gameIconName is taken from R.id.tv_game_name.
    // Renaming either one needs the other side checked.
    target.gameIconName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'gameIconName'", TextView.class);
    target.tv_os_client = Utils.findRequiredViewAsType(source, R.id.tv_os_client, "field 'tv_os_client'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_sale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tv_sale'", TextView.class);
    target.tv_servce = Utils.findRequiredViewAsType(source, R.id.tv_servce, "field 'tv_servce'", TextView.class);
    target.tv_look_num = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tv_look_num'", TextView.class);
    target.tv_posttime = Utils.findRequiredViewAsType(source, R.id.tv_posttime, "field 'tv_posttime'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    // The tab strip and the pager are bound side by side, but any link between them has to be made
    // by the activity, since nothing here connects them.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SmartTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.tv_add_cart = Utils.findRequiredViewAsType(source, R.id.tv_add_cart, "field 'tv_add_cart'", TextView.class);
    target.iv_shoucang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'iv_shoucang'", ImageView.class);
    target.ll_kefu = Utils.findRequiredViewAsType(source, R.id.ll_kefu, "field 'll_kefu'", LinearLayout.class);
    target.iv_kefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'iv_kefu'", ImageView.class);
    target.ll_game = Utils.findRequiredViewAsType(source, R.id.ll_game, "field 'll_game'", LinearLayout.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
    // priceLayout is the one field in this group whose name does not follow the id spelling
    // (price_layout). Lookup goes by the id, so only the id has to match the layout.
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.ll_commid_copy = Utils.findRequiredViewAsType(source, R.id.ll_commid_copy, "field 'll_commid_copy'", LinearLayout.class);
    target.iv_copy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'iv_copy'", ImageView.class);
    target.iv_shoucang_list = Utils.findRequiredViewAsType(source, R.id.iv_shoucang_list, "field 'iv_shoucang_list'", ImageView.class);
    target.iv_cart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'iv_cart'", ImageView.class);
    target.tv_car_num = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tv_car_num'", TextView.class);
    target.tv_store_num = Utils.findRequiredViewAsType(source, R.id.tv_store_num, "field 'tv_store_num'", TextView.class);
    target.iv_dd_left = Utils.findRequiredViewAsType(source, R.id.iv_dd_left, "field 'iv_dd_left'", ImageView.class);
    target.iv_dd_right = Utils.findRequiredViewAsType(source, R.id.iv_dd_right, "field 'iv_dd_right'", ImageView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // The project's own widget classes (Banner, SmartTabLayout, NoScrollViewPager,
    // YStickIndicator) must be the exact classes used in the layout, or the typed lookup throws.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recycle_tag_1 = Utils.findRequiredViewAsType(source, R.id.recycle_tag_1, "field 'recycle_tag_1'", RecyclerView.class);
    target.recycle_tag_2 = Utils.findRequiredViewAsType(source, R.id.recycle_tag_2, "field 'recycle_tag_2'", RecyclerView.class);
    target.tv_can_fenqi = Utils.findRequiredViewAsType(source, R.id.tv_can_fenqi, "field 'tv_can_fenqi'", TextView.class);
    target.tv_no_adult = Utils.findRequiredViewAsType(source, R.id.tv_no_adult, "field 'tv_no_adult'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", YStickIndicator.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  /**
   * Releases the activity's views. It writes null into every field the constructor filled, so
   * after this call any use of them by the activity throws NullPointerException.
   */
  @Override
  public void unbind() {
    GameDetailActivity target = this.target;
    // target doubles as a cleared flag: a second unbind throws IllegalStateException instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order here matches the constructor, so a field added to one list should also be added to
    // the other at the same place.
    target.tv_desc = null;
    target.tv_commid = null;
    target.ll_shoucang = null;
    target.ifv_game_icon = null;
    target.gameIconName = null;
    target.tv_os_client = null;
    target.tv_price = null;
    target.tv_sale = null;
    target.tv_servce = null;
    target.tv_look_num = null;
    target.tv_posttime = null;
    target.img_back = null;
    target.tab_layout = null;
    target.viewpager = null;
    target.tv_buy = null;
    target.tv_add_cart = null;
    target.iv_shoucang = null;
    target.ll_kefu = null;
    target.iv_kefu = null;
    target.ll_game = null;
    target.ll_loading = null;
    target.priceLayout = null;
    target.ll_bottom = null;
    target.iv_share = null;
    target.ll_commid_copy = null;
    target.iv_copy = null;
    target.iv_shoucang_list = null;
    target.iv_cart = null;
    target.tv_car_num = null;
    target.tv_store_num = null;
    target.iv_dd_left = null;
    target.iv_dd_right = null;
    target.tv_num = null;
    target.banner = null;
    target.recycle_tag_1 = null;
    target.recycle_tag_2 = null;
    target.tv_can_fenqi = null;
    target.tv_no_adult = null;
    target.mIndicator = null;
    // Nothing else is released, because this binding attached no listeners.
    target.rlTitle = null;
  }
}
