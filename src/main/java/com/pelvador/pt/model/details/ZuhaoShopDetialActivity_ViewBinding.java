/*
 * Looks up every view the detail activity's layout needs and writes it into the activity's
 * matching fields, and can clear those fields again later. Construction does all lookups at once
 * against a root view, so it must run after the activity's content view is set. unbind() reverses
 * it: it drops the stored activity and sets each of the same fields back to null, and it can run
 * only once per binding.
 */
package com.pelvador.pt.model.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.weight.AutoHeightViewPager;
import com.pelvador.pt.weight.UToolBar;
import com.pelvador.pt.weight.YStickIndicator;
import com.youth.banner.Banner;

public class ZuhaoShopDetialActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity between construction and unbind; a null target means the bindings are
   * already cleared.
   */
  private ZuhaoShopDetialActivity target;

  public ZuhaoShopDetialActivity_ViewBinding(ZuhaoShopDetialActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity window; before setContentView the lookups would find nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view, so the lookups can run against a layout other than the window, as long as
   * it contains all of the ids below.
   */
  public ZuhaoShopDetialActivity_ViewBinding(ZuhaoShopDetialActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws an IllegalStateException naming the quoted field
    // when the id is absent from source, and fails likewise when the view is not of the given
    // class. A layout change that drops or retypes one of these views therefore breaks
    // construction.
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", UToolBar.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_title_btm = Utils.findRequiredViewAsType(source, R.id.tv_title_btm, "field 'tv_title_btm'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", YStickIndicator.class);
    target.iv_dd_left = Utils.findRequiredViewAsType(source, R.id.iv_dd_left, "field 'iv_dd_left'", ImageView.class);
    target.iv_dd_right = Utils.findRequiredViewAsType(source, R.id.iv_dd_right, "field 'iv_dd_right'", ImageView.class);
    target.iv_img_more = Utils.findRequiredViewAsType(source, R.id.iv_img_more, "field 'iv_img_more'", ImageView.class);
    target.tv_game_title = Utils.findRequiredViewAsType(source, R.id.tv_game_title, "field 'tv_game_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_lease_time = Utils.findRequiredViewAsType(source, R.id.tv_lease_time, "field 'tv_lease_time'", TextView.class);
    target.tv_yajing_state = Utils.findRequiredViewAsType(source, R.id.tv_yajing_state, "field 'tv_yajing_state'", TextView.class);
    target.ll_num_recycler = Utils.findRequiredViewAsType(source, R.id.ll_num_recycler, "field 'll_num_recycler'", LinearLayout.class);
    target.recycle_list = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recycle_list'", RecyclerView.class);
    target.tv_game_os = Utils.findRequiredViewAsType(source, R.id.tv_game_os, "field 'tv_game_os'", TextView.class);
    target.tv_game_client = Utils.findRequiredViewAsType(source, R.id.tv_game_client, "field 'tv_game_client'", TextView.class);
    target.tv_game_server = Utils.findRequiredViewAsType(source, R.id.tv_game_server, "field 'tv_game_server'", TextView.class);
    target.game_product_num = Utils.findRequiredViewAsType(source, R.id.game_product_num, "field 'game_product_num'", TextView.class);
    target.tv_commid_copy = Utils.findRequiredViewAsType(source, R.id.tv_commid_copy, "field 'tv_commid_copy'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", AutoHeightViewPager.class);
    target.ll_game = Utils.findRequiredViewAsType(source, R.id.ll_game, "field 'll_game'", LinearLayout.class);
    target.ifv_icon = Utils.findRequiredViewAsType(source, R.id.ifv_icon, "field 'ifv_icon'", ImageFilterView.class);
    target.tv_nike_name = Utils.findRequiredViewAsType(source, R.id.tv_nike_name, "field 'tv_nike_name'", TextView.class);
    target.ll_kefu = Utils.findRequiredViewAsType(source, R.id.ll_kefu, "field 'll_kefu'", LinearLayout.class);
    target.tv_chat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tv_chat'", TextView.class);
    target.tv_lease_account_btn = Utils.findRequiredViewAsType(source, R.id.tv_lease_account_btn, "field 'tv_lease_account_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local before clearing the field lets the nulling below proceed after
    // this binding is marked cleared.
    ZuhaoShopDetialActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the same set of fields the constructor filled keeps the activity from holding
    // views after unbind; any field added to the constructor needs a matching line here.
    target.tool_bar = null;
    target.ll_loading = null;
    target.banner = null;
    target.tv_title_btm = null;
    target.tv_num = null;
    target.mIndicator = null;
    target.iv_dd_left = null;
    target.iv_dd_right = null;
    target.iv_img_more = null;
    target.tv_game_title = null;
    target.tv_price = null;
    target.tv_lease_time = null;
    target.tv_yajing_state = null;
    target.ll_num_recycler = null;
    target.recycle_list = null;
    target.tv_game_os = null;
    target.tv_game_client = null;
    target.tv_game_server = null;
    target.game_product_num = null;
    target.tv_commid_copy = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.ll_game = null;
    target.ifv_icon = null;
    target.tv_nike_name = null;
    target.ll_kefu = null;
    target.tv_chat = null;
    target.tv_lease_account_btn = null;
  }
}
