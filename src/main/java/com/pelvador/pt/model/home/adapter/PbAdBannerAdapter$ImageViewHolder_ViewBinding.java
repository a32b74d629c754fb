/*
 * Connects the six views of a banner item holder, covering image, title, zone, description, price
 * and background, to its fields by resource id, and clears them again. Each lookup uses
 * findRequiredViewAsType, which fails when a view is missing or of the wrong type. Unbinding is
 * allowed once.
 */
package com.pelvador.pt.model.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class PbAdBannerAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private PbAdBannerAdapter.ImageViewHolder target;

  /**
   * Called from the holder's ButterKnife.bind call, with the inflated item view as the search
   * root.
   */
  public PbAdBannerAdapter$ImageViewHolder_ViewBinding(PbAdBannerAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvQf = Utils.findRequiredViewAsType(source, R.id.tv_qf, "field 'tvQf'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageFilterView.class);
  }

  @Override
  public void unbind() {
    PbAdBannerAdapter.ImageViewHolder target = this.target;
    // Once target is nulled below, any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvQf = null;
    target.tvDesc = null;
    target.tvMoney = null;
    target.iv_bg = null;
  }
}
