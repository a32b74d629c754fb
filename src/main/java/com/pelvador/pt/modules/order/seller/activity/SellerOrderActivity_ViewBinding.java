/*
 * Binds SellerOrderActivity's annotated view fields to views looked up by id in a source view, and
 * routes back-button clicks to the activity's onClick; unbind reverses both. The one-argument
 * constructor uses the window's decor view as the source, so it only works after the content view
 * is set. Each lookup throws if the id is missing or the view has the wrong type.
 */
package com.pelvador.pt.modules.order.seller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.weight.NoScrollViewPager;

public class SellerOrderActivity_ViewBinding implements Unbinder {
  private SellerOrderActivity target;

  private View ivBackView;

  @UiThread
  public SellerOrderActivity_ViewBinding(SellerOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerOrderActivity_ViewBinding(final SellerOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can detach the click listener from this exact view.
    ivBackView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not call finish
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerOrderActivity target = this.target;
    // Bindings can be cleared once; a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.rlTitleBar = null;
    target.tabLayout = null;
    target.viewpager = null;

    // Detaching the listener drops the anonymous listener's hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
