/*
 * Looks up ShopManageActivity's back arrow, title bar and grid list by ID, assigns them to the
 * activity's fields, and sends back-arrow clicks to its no-argument onClick. unbind clears those
 * fields and the one listener, and it can run only once.
 */
package com.pelvador.pt.model.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class ShopManageActivity_ViewBinding implements Unbinder {
  private ShopManageActivity target;

  private View ivBackView;

  /**
   * The decor view is the lookup root, so setContentView must have run before this constructor.
   */
  public ShopManageActivity_ViewBinding(ShopManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopManageActivity_ViewBinding(final ShopManageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's onClick takes no argument, so the clicked view p0 is not passed on.
        target.onClick();
      }
    });
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopManageActivity target = this.target;
    // Nulling the target before clearing anything makes a second unbind throw instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rl_title = null;
    target.recycle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
