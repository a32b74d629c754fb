/*
 * Connects the view fields of a HomeVipFragment to the views of an inflated layout, and later
 * clears them, as a ButterKnife Unbinder. The constructor looks up each id in the given source
 * view and stores the typed view in the matching fragment field. unbind nulls the same fields and
 * drops the reference to the fragment. The two steps must happen in that order, and unbind works
 * only once: a second call finds no target and throws.
 */
package com.pelvador.pt.model.vipperson.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class HomeVipFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set in the constructor and cleared by unbind, so
   * it also marks whether the binding is still active.
   */
  private HomeVipFragment target;

  /**
   * Every lookup is required. If an id is missing from source, or the view there has another
   * class, Utils.findRequiredViewAsType throws. Its message names the field from the description
   * string, and binding stops at that field.
   */
  public HomeVipFragment_ViewBinding(HomeVipFragment target, View source) {
    this.target = target;

    target.ifv_avatar = Utils.findRequiredViewAsType(source, R.id.ifv_avatar, "field 'ifv_avatar'", ImageFilterView.class);
    target.tv_nikename = Utils.findRequiredViewAsType(source, R.id.tv_nikename, "field 'tv_nikename'", TextView.class);
    target.tv_vip_id = Utils.findRequiredViewAsType(source, R.id.tv_vip_id, "field 'tv_vip_id'", TextView.class);
    target.tv_vip_state = Utils.findRequiredViewAsType(source, R.id.tv_vip_state, "field 'tv_vip_state'", TextView.class);
    target.tv_dinzhi_more = Utils.findRequiredViewAsType(source, R.id.tv_dinzhi_more, "field 'tv_dinzhi_more'", TextView.class);
    target.recycle_dinzhi = Utils.findRequiredViewAsType(source, R.id.recycle_dinzhi, "field 'recycle_dinzhi'", RecyclerView.class);
    target.tv_dinzhi_desc = Utils.findRequiredViewAsType(source, R.id.tv_dinzhi_desc, "field 'tv_dinzhi_desc'", TextView.class);
    target.tv_huishou_more = Utils.findRequiredViewAsType(source, R.id.tv_huishou_more, "field 'tv_huishou_more'", TextView.class);
    target.recycle_huishou = Utils.findRequiredViewAsType(source, R.id.recycle_huishou, "field 'recycle_huishou'", RecyclerView.class);
    target.tv_huishou_desc = Utils.findRequiredViewAsType(source, R.id.tv_huishou_desc, "field 'tv_huishou_desc'", TextView.class);
    target.tv_ruzhu_more = Utils.findRequiredViewAsType(source, R.id.tv_ruzhu_more, "field 'tv_ruzhu_more'", TextView.class);
    target.recycle_ruzhu = Utils.findRequiredViewAsType(source, R.id.recycle_ruzhu, "field 'recycle_ruzhu'", RecyclerView.class);
    target.tv_ruzhu_desc = Utils.findRequiredViewAsType(source, R.id.tv_ruzhu_desc, "field 'tv_ruzhu_desc'", TextView.class);
    target.recycle_shop = Utils.findRequiredViewAsType(source, R.id.recycle_shop, "field 'recycle_shop'", RecyclerView.class);
    target.ll_fmdz = Utils.findRequiredViewAsType(source, R.id.ll_fmdz, "field 'll_fmdz'", LinearLayout.class);
    target.ll_zhhs = Utils.findRequiredViewAsType(source, R.id.ll_zhhs, "field 'll_zhhs'", LinearLayout.class);
    target.ll_sprz = Utils.findRequiredViewAsType(source, R.id.ll_sprz, "field 'll_sprz'", LinearLayout.class);
    target.ll_phone_manager = Utils.findRequiredViewAsType(source, R.id.ll_phone_manager, "field 'll_phone_manager'", LinearLayout.class);
    target.ifv_img_qq = Utils.findRequiredViewAsType(source, R.id.ifv_img_qq, "field 'ifv_img_qq'", ImageFilterView.class);
    target.ifv_img_wx = Utils.findRequiredViewAsType(source, R.id.ifv_img_wx, "field 'ifv_img_wx'", ImageFilterView.class);
    target.ifv_img_mhy = Utils.findRequiredViewAsType(source, R.id.ifv_img_mhy, "field 'ifv_img_mhy'", ImageFilterView.class);
    // The class passed to each lookup must match the view declared in the layout for that id. For
    // example, iv_ruzhu_add must be an ImageView while the other image fields are ImageFilterView.
    target.iv_ruzhu_add = Utils.findRequiredViewAsType(source, R.id.iv_ruzhu_add, "field 'iv_ruzhu_add'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first. A repeated unbind then sees
    // null and throws instead of nulling the fields twice.
    HomeVipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset to null, so the fragment stops holding views
    // after unbinding. A field added to the constructor needs a matching line here.
    target.ifv_avatar = null;
    target.tv_nikename = null;
    target.tv_vip_id = null;
    target.tv_vip_state = null;
    target.tv_dinzhi_more = null;
    target.recycle_dinzhi = null;
    target.tv_dinzhi_desc = null;
    target.tv_huishou_more = null;
    target.recycle_huishou = null;
    target.tv_huishou_desc = null;
    target.tv_ruzhu_more = null;
    target.recycle_ruzhu = null;
    target.tv_ruzhu_desc = null;
    target.recycle_shop = null;
    target.ll_fmdz = null;
    target.ll_zhhs = null;
    target.ll_sprz = null;
    target.ll_phone_manager = null;
    target.ifv_img_qq = null;
    target.ifv_img_wx = null;
    target.ifv_img_mhy = null;
    target.iv_ruzhu_add = null;
  }
}
