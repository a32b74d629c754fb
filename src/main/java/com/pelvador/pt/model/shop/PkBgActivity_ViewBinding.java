/*
 * Connects PkBgActivity's annotated view fields to the views in its layout and routes taps on the
 * back, add and tv_xx views to its onClick; unbind reverses both steps.
 */
package com.pelvador.pt.model.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvador.pt.R;
import com.pelvador.pt.model.shop.dialog.HdCustomLinearLayout;

public class PkBgActivity_ViewBinding implements Unbinder {
  private PkBgActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners after the target's fields have
   * been cleared.
   */
  private View ivBackClick;

  private View llAddClick;

  private View tvXxClick;

  @UiThread
  public PkBgActivity_ViewBinding(PkBgActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PkBgActivity_ViewBinding(PkBgActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.topRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_recyclerView, "field 'topRecyclerView'", RecyclerView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", HdCustomLinearLayout.class);
    target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.left_recyclerView, "field 'leftRecyclerView'", RecyclerView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.right_recyclerView, "field 'rightRecyclerView'", RecyclerView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", HdCustomLinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one is handled,
    // then passes the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onClick'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    llAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xx, "field 'tv_xx' and method 'onClick'");
    target.tv_xx = Utils.castView(view, R.id.tv_xx, "field 'tv_xx'", TextView.class);
    tvXxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PkBgActivity target = this.target;
    // A second unbind call throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topRecyclerView = null;
    target.ll_top = null;
    target.leftRecyclerView = null;
    target.rightRecyclerView = null;
    target.ll_bottom = null;
    target.ivBack = null;
    target.llAdd = null;
    target.tv_xx = null;

    // Listeners are cleared so the views no longer hold the activity through them.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    llAddClick.setOnClickListener(null);
    llAddClick = null;
    tvXxClick.setOnClickListener(null);
    tvXxClick = null;
  }
}
