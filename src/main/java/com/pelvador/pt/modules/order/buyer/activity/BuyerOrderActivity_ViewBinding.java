/*
 * Binds BuyerOrderActivity's back arrow, title, title bar, tabs and pager from its window and
 * wires the back arrow to onClick(). unbind() nulls each field and detaches the listener, and a
 * second unbind() throws.
 */
package com.pelvador.pt.modules.order.buyer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.weight.NoScrollViewPager;

/**
 * Looks up the views of BuyerOrderActivity, fills its fields and wires the back button to
 * onClick(). unbind() reverses this.
 */
public class BuyerOrderActivity_ViewBinding implements Unbinder {
  private BuyerOrderActivity target;

  /**
   * Kept so unbind() can remove the click listener from the same view it was set on.
   */
  private View ivBackView;

  public BuyerOrderActivity_ViewBinding(BuyerOrderActivity target) {
    // With no source view given, binds against the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public BuyerOrderActivity_ViewBinding(final BuyerOrderActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the ivBack field and the click handler; castView then checks that the
    // view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls onClick() once.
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
  public void unbind() {
    BuyerOrderActivity target = this.target;
    // After the first unbind() target is null, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.rlTitleBar = null;
    target.tabLayout = null;
    target.viewpager = null;

    // Detaching the listener drops the anonymous class's hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
