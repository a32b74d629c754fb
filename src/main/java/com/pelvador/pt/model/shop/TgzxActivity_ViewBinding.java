/*
 * Connects TgzxActivity's annotated view fields and its onClick handler to the views found in a
 * layout, and later undoes that. The constructor looks up each required view by id, casts it to
 * the field's type and assigns it. For the five clickable views it also installs a listener that
 * forwards to target.onClick. unbind clears every field and listener and can run only once.
 */
package com.pelvador.pt.model.shop;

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

public class TgzxActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second call is detected.
   */
  private TgzxActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity
   * fields are cleared.
   */
  private View ivBackView;

  private View tvShopNameView;

  private View llTimeView;

  private View tvQztgView;

  private View tvPttgView;

  /**
   * Searches the activity window's decor view, so every id must be in the activity's content.
   */
  public TgzxActivity_ViewBinding(TgzxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TgzxActivity_ViewBinding(final TgzxActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, with an error naming the field and method from
    // this description.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // runs, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tvShop' and method 'onClick'");
    target.tvShop = Utils.castView(view, R.id.tv_shop_name, "field 'tvShop'", TextView.class);
    tvShopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Non-clickable views are found and cast in one step, and no separate reference is kept.
    target.iv_shop_icon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'iv_shop_icon'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onClick'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qztg, "field 'tvQztg' and method 'onClick'");
    target.tvQztg = Utils.castView(view, R.id.tv_qztg, "field 'tvQztg'", TextView.class);
    tvQztgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pttg, "field 'tvPttg' and method 'onClick'");
    target.tvPttg = Utils.castView(view, R.id.tv_pttg, "field 'tvPttg'", TextView.class);
    tvPttgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_zye = Utils.findRequiredViewAsType(source, R.id.tv_zye, "field 'tv_zye'", TextView.class);
    target.tv_jrtghf = Utils.findRequiredViewAsType(source, R.id.tv_jrtghf, "field 'tv_jrtghf'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.recycle_qztg = Utils.findRequiredViewAsType(source, R.id.recycle_qztg, "field 'recycle_qztg'", RecyclerView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TgzxActivity target = this.target;
    // A second unbind throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvShop = null;
    target.iv_shop_icon = null;
    target.tvTime = null;
    target.llTime = null;
    target.tvQztg = null;
    target.tvPttg = null;
    target.tv_zye = null;
    target.tv_jrtghf = null;
    target.recycle = null;
    target.recycle_qztg = null;
    target.rl_title = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener objects.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvShopNameView.setOnClickListener(null);
    tvShopNameView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    tvQztgView.setOnClickListener(null);
    tvQztgView = null;
    tvPttgView.setOnClickListener(null);
    tvPttgView = null;
  }
}
