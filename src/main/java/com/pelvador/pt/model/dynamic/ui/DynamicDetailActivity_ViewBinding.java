/*
 * Binds the detail screen's views for a DynamicDetailActivity and releases them again. The
 * constructor looks up each view by resource id in a root view, checks that it has the expected
 * type, and stores it in the matching field of the activity. unbind() sets every one of those
 * fields back to null and clears the stored activity, so it can run only once per binding. Binding
 * must happen after the layout has been inflated, because every lookup is required.
 */
package com.pelvador.pt.model.dynamic.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.model.chat.weight.MyJZVideoPlayerStandard2;
import com.pelvador.pt.weight.CircleImageView;
import com.pelvador.pt.weight.LoadingTip;

public class DynamicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind() sets it to null and later checks it to detect a
   * second call.
   */
  private DynamicDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run or
   * the first required lookup fails.
   */
  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call fails with an error naming the quoted field if the id is
   * absent from source or the view is not the requested class.
   */
  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target, View source) {
    this.target = target;

    // The quoted description only feeds that error message; it has to name the field on the same
    // line for the message to point at the right place.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rl_title_bar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rl_title_bar'", RelativeLayout.class);
    target.civ_avtar = Utils.findRequiredViewAsType(source, R.id.civ_avtar, "field 'civ_avtar'", CircleImageView.class);
    target.tv_nikename = Utils.findRequiredViewAsType(source, R.id.tv_nikename, "field 'tv_nikename'", TextView.class);
    target.tv_posttime = Utils.findRequiredViewAsType(source, R.id.tv_posttime, "field 'tv_posttime'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.recycleimg = Utils.findRequiredViewAsType(source, R.id.recycleimg, "field 'recycleimg'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    target.tv_liulan_count = Utils.findRequiredViewAsType(source, R.id.tv_liulan_count, "field 'tv_liulan_count'", TextView.class);
    target.tv_pinlun_count = Utils.findRequiredViewAsType(source, R.id.tv_pinlun_count, "field 'tv_pinlun_count'", TextView.class);
    target.tv_like_count = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tv_like_count'", TextView.class);
    target.iv_like_state = Utils.findRequiredViewAsType(source, R.id.iv_like_state, "field 'iv_like_state'", ImageView.class);
    target.ll_like = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'll_like'", LinearLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // The field name and the id differ here (emptyView vs empty_view), so renaming one does not
    // rename the other.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LoadingTip.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.iv_touxiangk = Utils.findRequiredViewAsType(source, R.id.iv_touxiangk, "field 'iv_touxiangk'", ImageView.class);
    target.tv_tag4 = Utils.findRequiredViewAsType(source, R.id.tv_tag4, "field 'tv_tag4'", TextView.class);
    target.tv_tag6 = Utils.findRequiredViewAsType(source, R.id.tv_tag6, "field 'tv_tag6'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_zonename = Utils.findRequiredViewAsType(source, R.id.tv_zonename, "field 'tv_zonename'", TextView.class);
    target.iv_kangjia = Utils.findRequiredViewAsType(source, R.id.iv_kangjia, "field 'iv_kangjia'", ImageView.class);
    target.rl_kan_view = Utils.findRequiredViewAsType(source, R.id.rl_kan_view, "field 'rl_kan_view'", RelativeLayout.class);
    target.ifv_kan_avatar = Utils.findRequiredViewAsType(source, R.id.ifv_kan_avatar, "field 'ifv_kan_avatar'", ImageFilterView.class);
    target.tv_kan_desc = Utils.findRequiredViewAsType(source, R.id.tv_kan_desc, "field 'tv_kan_desc'", TextView.class);
    target.tv_kan_time = Utils.findRequiredViewAsType(source, R.id.tv_kan_time, "field 'tv_kan_time'", TextView.class);
    target.card_video_view = Utils.findRequiredViewAsType(source, R.id.card_video_view, "field 'card_video_view'", CardView.class);
    // The id is jzplayerview, not jz_view; the player is looked up as the custom
    // MyJZVideoPlayerStandard2 type, so a plain player in the layout would fail the type check.
    target.jz_view = Utils.findRequiredViewAsType(source, R.id.jzplayerview, "field 'jz_view'", MyJZVideoPlayerStandard2.class);
    target.tv_tag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tv_tag2'", TextView.class);
    target.rl_clap_view = Utils.findRequiredViewAsType(source, R.id.rl_clap_view, "field 'rl_clap_view'", RelativeLayout.class);
    target.tv_clap_name = Utils.findRequiredViewAsType(source, R.id.tv_clap_name, "field 'tv_clap_name'", TextView.class);
  }

  @Override
  public void unbind() {
    DynamicDetailActivity target = this.target;
    // A second unbind() call ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the field before nulling the views, so the binding no longer points at the activity
    // even while the rest of the method runs.
    this.target = null;

    // Every field set in the constructor is nulled here; a field added to the constructor needs a
    // matching line below.
    target.ivBack = null;
    target.title = null;
    target.rl_title_bar = null;
    target.civ_avtar = null;
    target.tv_nikename = null;
    target.tv_posttime = null;
    target.tv_content = null;
    target.recycleimg = null;
    target.banner = null;
    target.rl_banner = null;
    target.tv_liulan_count = null;
    target.tv_pinlun_count = null;
    target.tv_like_count = null;
    target.iv_like_state = null;
    target.ll_like = null;
    target.et_content = null;
    target.tv_send = null;
    target.refreshLayout = null;
    target.recycle = null;
    target.emptyView = null;
    target.iv_delete = null;
    target.iv_touxiangk = null;
    target.tv_tag4 = null;
    target.tv_tag6 = null;
    target.tv_price = null;
    target.tv_zonename = null;
    target.iv_kangjia = null;
    target.rl_kan_view = null;
    target.ifv_kan_avatar = null;
    target.tv_kan_desc = null;
    target.tv_kan_time = null;
    target.card_video_view = null;
    target.jz_view = null;
    target.tv_tag2 = null;
    target.rl_clap_view = null;
    target.tv_clap_name = null;
  }
}
