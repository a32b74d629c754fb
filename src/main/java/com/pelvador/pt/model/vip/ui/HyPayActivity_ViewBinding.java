/*
 * Fills the sixteen view fields of HyPayActivity by id and, for the pay, agreement and back views,
 * installs click listeners that forward to target.onClick. Those three views are also kept in
 * fields so unbind can remove their listeners. unbind nulls every view field, detaches the three
 * listeners and may run only once; a second call throws.
 */
package com.pelvador.pt.model.vip.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class HyPayActivity_ViewBinding implements Unbinder {
  private HyPayActivity target;

  /**
   * The ll_pay view, kept so unbind can remove its listener.
   */
  private View view7f0803a5;

  /**
   * The tv_xieyi view, kept so unbind can remove its listener.
   */
  private View view7f0807b9;

  /**
   * The iv_back view, kept so unbind can remove its listener.
   */
  private View view7f080287;

  public HyPayActivity_ViewBinding(HyPayActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HyPayActivity_ViewBinding(final HyPayActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llLianxi = Utils.findRequiredViewAsType(source, R.id.ll_lianxi, "field 'llLianxi'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The view is looked up once, cast for the field, and the uncast reference kept for the
    // listener and for unbind.
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onClick'");
    target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    view7f0803a5 = view;
    // The debouncing listener drops repeated clicks that arrive before the previous one has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onClick'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    view7f0807b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_zysx = Utils.findRequiredViewAsType(source, R.id.tv_zysx, "field 'tv_zysx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.shareImage = Utils.findRequiredViewAsType(source, R.id.share_image, "field 'shareImage'", ImageView.class);
    target.sellImage = Utils.findRequiredViewAsType(source, R.id.sell_image, "field 'sellImage'", ImageView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    // Plain findRequiredView suffices because the field is a View, so no cast is needed.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  public void unbind() {
    HyPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserAvatar = null;
    target.tvUserNickname = null;
    target.tv_title = null;
    target.tvVipTime = null;
    target.recyclerView = null;
    target.llLianxi = null;
    target.tvPrice = null;
    target.llPay = null;
    target.tvXieyi = null;
    target.tv_zysx = null;
    target.ivBack = null;
    target.title = null;
    target.shareImage = null;
    target.sellImage = null;
    target.rlTitleBar = null;
    target.lineView = null;

    // Detaching the listeners drops their reference to the activity, which they would otherwise
    // keep after unbind.
    view7f0803a5.setOnClickListener(null);
    view7f0803a5 = null;
    view7f0807b9.setOnClickListener(null);
    view7f0807b9 = null;
    view7f080287.setOnClickListener(null);
    view7f080287 = null;
  }
}
