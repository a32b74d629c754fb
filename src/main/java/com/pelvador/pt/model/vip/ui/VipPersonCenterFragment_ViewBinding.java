/*
 * Connects the fragment's annotated view fields to views in an inflated layout, and releases them
 * again. The constructor looks up each id under the source view and casts it to the field's type,
 * and the ButterKnife helper throws if a view is missing or has another type. unbind clears the
 * stored target first and then sets every field to null, so a second call throws instead of
 * running twice.
 */
package com.pelvador.pt.model.vip.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;
import com.pelvador.pt.weight.UToolBar;

public class VipPersonCenterFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fields; null marks bindings as already cleared.
   */
  private VipPersonCenterFragment target;

  public VipPersonCenterFragment_ViewBinding(VipPersonCenterFragment target, View source) {
    this.target = target;

    // The quoted field name is the description ButterKnife uses in its error message when this
    // lookup fails.
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", UToolBar.class);
    target.ifv_avatar = Utils.findRequiredViewAsType(source, R.id.ifv_avatar, "field 'ifv_avatar'", ImageFilterView.class);
    target.tv_nikename = Utils.findRequiredViewAsType(source, R.id.tv_nikename, "field 'tv_nikename'", TextView.class);
    target.tv_vip_id = Utils.findRequiredViewAsType(source, R.id.tv_vip_id, "field 'tv_vip_id'", TextView.class);
    target.tv_dinzhi_more = Utils.findRequiredViewAsType(source, R.id.tv_dinzhi_more, "field 'tv_dinzhi_more'", TextView.class);
    target.recycle_dinzhi = Utils.findRequiredViewAsType(source, R.id.recycle_dinzhi, "field 'recycle_dinzhi'", RecyclerView.class);
    target.tv_dinzhi_desc = Utils.findRequiredViewAsType(source, R.id.tv_dinzhi_desc, "field 'tv_dinzhi_desc'", TextView.class);
    target.ll_rgxh = Utils.findRequiredViewAsType(source, R.id.ll_rgxh, "field 'll_rgxh'", LinearLayout.class);
    target.tv_rgxh_more = Utils.findRequiredViewAsType(source, R.id.tv_rgxh_more, "field 'tv_rgxh_more'", TextView.class);
    target.recycle_rgxh = Utils.findRequiredViewAsType(source, R.id.recycle_rgxh, "field 'recycle_rgxh'", RecyclerView.class);
    target.ll_fmdz = Utils.findRequiredViewAsType(source, R.id.ll_fmdz, "field 'll_fmdz'", LinearLayout.class);
    target.ll_zhhs = Utils.findRequiredViewAsType(source, R.id.ll_zhhs, "field 'll_zhhs'", LinearLayout.class);
    target.ll_sprz = Utils.findRequiredViewAsType(source, R.id.ll_sprz, "field 'll_sprz'", LinearLayout.class);
    target.ll_phone_manager = Utils.findRequiredViewAsType(source, R.id.ll_phone_manager, "field 'll_phone_manager'", LinearLayout.class);
    target.ifv_img_qq = Utils.findRequiredViewAsType(source, R.id.ifv_img_qq, "field 'ifv_img_qq'", ImageFilterView.class);
    target.ifv_img_wx = Utils.findRequiredViewAsType(source, R.id.ifv_img_wx, "field 'ifv_img_wx'", ImageFilterView.class);
    target.ifv_img_mhy = Utils.findRequiredViewAsType(source, R.id.ifv_img_mhy, "field 'ifv_img_mhy'", ImageFilterView.class);
    target.ifv_img_wy = Utils.findRequiredViewAsType(source, R.id.ifv_img_wy, "field 'ifv_img_wy'", ImageFilterView.class);
    target.rl_change_bind_record = Utils.findRequiredViewAsType(source, R.id.rl_change_bind_record, "field 'rl_change_bind_record'", RelativeLayout.class);
    target.rl_pay_record = Utils.findRequiredViewAsType(source, R.id.rl_pay_record, "field 'rl_pay_record'", RelativeLayout.class);
    target.tv_vip_state = Utils.findRequiredViewAsType(source, R.id.tv_vip_state, "field 'tv_vip_state'", TextView.class);
  }

  @Override
  public void unbind() {
    VipPersonCenterFragment target = this.target;
    // Detects a repeated unbind; the target is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields null, the fragment's setVipData returns early on ifv_avatar == null
    // instead of writing to released views.
    target.tool_bar = null;
    target.ifv_avatar = null;
    target.tv_nikename = null;
    target.tv_vip_id = null;
    target.tv_dinzhi_more = null;
    target.recycle_dinzhi = null;
    target.tv_dinzhi_desc = null;
    target.ll_rgxh = null;
    target.tv_rgxh_more = null;
    target.recycle_rgxh = null;
    target.ll_fmdz = null;
    target.ll_zhhs = null;
    target.ll_sprz = null;
    target.ll_phone_manager = null;
    target.ifv_img_qq = null;
    target.ifv_img_wx = null;
    target.ifv_img_mhy = null;
    target.ifv_img_wy = null;
    target.rl_change_bind_record = null;
    target.rl_pay_record = null;
    target.tv_vip_state = null;
  }
}
