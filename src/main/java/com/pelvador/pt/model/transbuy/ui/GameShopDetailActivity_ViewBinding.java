/*
 * Looks up each view the detail screen needs under a root view and stores it in the matching field
 * of the activity, then clears those fields again in unbind. The one-argument constructor passes
 * the window's decor view as the root, so the activity's content view must already be set. Each
 * lookup throws if its id is absent or the view has another type, so the layout must contain every
 * id used here. unbind may run only once, and the held target reference is how a repeat call is
 * detected.
 */
package com.pelvador.pt.model.transbuy.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;
import com.pelvador.pt.weight.CircleImageView;
import com.pelvador.pt.weight.smarttablayout.SmartTabLayout;

public class GameShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled in; unbind sets this to null, which is how a second unbind
   * call is recognised.
   */
  private GameShopDetailActivity target;

  public GameShopDetailActivity_ViewBinding(GameShopDetailActivity target) {
    // The decor view spans the whole window, so ids anywhere in the activity's layout are found;
    // running this before setContentView would leave the required views missing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public GameShopDetailActivity_ViewBinding(GameShopDetailActivity target, View source) {
    // The target is stored before any lookup runs; if a lookup throws partway, the fields assigned
    // before it stay set.
    this.target = target;

    // findRequiredViewAsType finds the view by id under source and casts it to the given class;
    // the quoted text names the field in the exception message when the id is missing or the type
    // differs.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SmartTabLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_showperiod = Utils.findRequiredViewAsType(source, R.id.tv_showperiod, "field 'tv_showperiod'", TextView.class);
    target.tv_aidname_zonename = Utils.findRequiredViewAsType(source, R.id.tv_aidname_zonename, "field 'tv_aidname_zonename'", TextView.class);
    target.tv_kucunNum = Utils.findRequiredViewAsType(source, R.id.tv_kucunNum, "field 'tv_kucunNum'", TextView.class);
    target.ll_guarantee = Utils.findRequiredViewAsType(source, R.id.ll_guarantee, "field 'll_guarantee'", LinearLayout.class);
    target.rl_baozhan = Utils.findRequiredViewAsType(source, R.id.rl_baozhan, "field 'rl_baozhan'", RelativeLayout.class);
    target.tv_baozhan_line = Utils.findRequiredViewAsType(source, R.id.tv_baozhan_line, "field 'tv_baozhan_line'", TextView.class);
    // RecyclerView fields are only looked up here; this binder sets no adapter or layout manager
    // on them.
    target.recycle_baozhan = Utils.findRequiredViewAsType(source, R.id.recycle_baozhan, "field 'recycle_baozhan'", RecyclerView.class);
    target.ll_baozhan_num = Utils.findRequiredViewAsType(source, R.id.ll_baozhan_num, "field 'll_baozhan_num'", LinearLayout.class);
    target.tv_baozhan_num = Utils.findRequiredViewAsType(source, R.id.tv_baozhan_num, "field 'tv_baozhan_num'", TextView.class);
    target.tv_guarantee = Utils.findRequiredViewAsType(source, R.id.tv_guarantee, "field 'tv_guarantee'", TextView.class);
    target.ll_spxq = Utils.findRequiredViewAsType(source, R.id.ll_spxq, "field 'll_spxq'", LinearLayout.class);
    target.tv_commid = Utils.findRequiredViewAsType(source, R.id.tv_commid, "field 'tv_commid'", TextView.class);
    target.tv_posttime = Utils.findRequiredViewAsType(source, R.id.tv_posttime, "field 'tv_posttime'", TextView.class);
    target.tv_typename = Utils.findRequiredViewAsType(source, R.id.tv_typename, "field 'tv_typename'", TextView.class);
    target.ll_lhzh = Utils.findRequiredViewAsType(source, R.id.ll_lhzh, "field 'll_lhzh'", LinearLayout.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.ll_jsxx = Utils.findRequiredViewAsType(source, R.id.ll_jsxx, "field 'll_jsxx'", LinearLayout.class);
    target.recycle_jsxx = Utils.findRequiredViewAsType(source, R.id.recycle_jsxx, "field 'recycle_jsxx'", RecyclerView.class);
    target.ll_spms = Utils.findRequiredViewAsType(source, R.id.ll_spms, "field 'll_spms'", LinearLayout.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.recycle_spms = Utils.findRequiredViewAsType(source, R.id.recycle_spms, "field 'recycle_spms'", RecyclerView.class);
    target.iv_guangfan = Utils.findRequiredViewAsType(source, R.id.iv_guangfan, "field 'iv_guangfan'", ImageView.class);
    target.tv_look_num = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tv_look_num'", TextView.class);
    target.iv_zhiding = Utils.findRequiredViewAsType(source, R.id.iv_zhiding, "field 'iv_zhiding'", ImageView.class);
    target.iv_zhidin2 = Utils.findRequiredViewAsType(source, R.id.iv_zhidin2, "field 'iv_zhidin2'", ImageView.class);
    target.iv_renzheng = Utils.findRequiredViewAsType(source, R.id.iv_renzheng, "field 'iv_renzheng'", ImageView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_ry_desc = Utils.findRequiredViewAsType(source, R.id.tv_ry_desc, "field 'tv_ry_desc'", TextView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.iv_shoucang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'iv_shoucang'", ImageView.class);
    target.ll_kefu = Utils.findRequiredViewAsType(source, R.id.ll_kefu, "field 'll_kefu'", LinearLayout.class);
    target.ll_game = Utils.findRequiredViewAsType(source, R.id.ll_game, "field 'll_game'", LinearLayout.class);
    // Cast to the app's CircleImageView, so the layout must declare that class or a subclass under
    // this id, or the cast fails.
    target.civ_game_icon = Utils.findRequiredViewAsType(source, R.id.civ_game_icon, "field 'civ_game_icon'", CircleImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_add_cart = Utils.findRequiredViewAsType(source, R.id.tv_add_cart, "field 'tv_add_cart'", TextView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    // After this last lookup returns, every field assigned in this constructor is non-null.
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the instance field can be cleared before the target's own fields are.
    GameShopDetailActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference means this binder no longer keeps the activity reachable.
    this.target = null;

    // Each view field is nulled so the activity no longer refers to its views; code that touches
    // them after unbind gets a NullPointerException.
    target.img_back = null;
    target.tabLayout = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_showperiod = null;
    target.tv_aidname_zonename = null;
    target.tv_kucunNum = null;
    target.ll_guarantee = null;
    target.rl_baozhan = null;
    target.tv_baozhan_line = null;
    target.recycle_baozhan = null;
    target.ll_baozhan_num = null;
    target.tv_baozhan_num = null;
    target.tv_guarantee = null;
    target.ll_spxq = null;
    target.tv_commid = null;
    target.tv_posttime = null;
    target.tv_typename = null;
    target.ll_lhzh = null;
    target.tv_nickname = null;
    target.tv_grade = null;
    target.ll_jsxx = null;
    target.recycle_jsxx = null;
    target.ll_spms = null;
    target.tv_desc = null;
    target.recycle_spms = null;
    target.iv_guangfan = null;
    target.tv_look_num = null;
    target.iv_zhiding = null;
    target.iv_zhidin2 = null;
    target.iv_renzheng = null;
    target.ll_bottom = null;
    target.tv_ry_desc = null;
    target.iv_share = null;
    target.iv_shoucang = null;
    target.ll_kefu = null;
    target.ll_game = null;
    target.civ_game_icon = null;
    target.tv_game_name = null;
    target.tv_add_cart = null;
    target.tv_buy = null;
    target.scroll_view = null;
  }
}
