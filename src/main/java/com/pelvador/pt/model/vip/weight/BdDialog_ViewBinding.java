/*
 * Connects BdDialog's layout views to its fields and sends clicks on the history, delist and close
 * views to its onClick; unbind later reverses it. Each lookup is required, so a layout without one
 * of these ids fails here instead of leaving a null field. Clicks pass through a debouncing
 * listener, so rapid repeat taps reach onClick once. The dialog's view fields are only valid
 * between construction and unbind.
 */
package com.pelvador.pt.model.vip.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class BdDialog_ViewBinding implements Unbinder {
  private BdDialog target;

  /**
   * These three views carry click listeners and are kept so unbind can detach them.
   */
  private View tvLsjlView;

  private View tvXjView;

  private View ivCloseView;

  public BdDialog_ViewBinding(BdDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_lsjl, "field 'tvLsjl' and method 'onClick'");
    target.tvLsjl = Utils.castView(view, R.id.tv_lsjl, "field 'tvLsjl'", TextView.class);
    tvLsjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xj, "field 'tvXj' and method 'onClick'");
    target.tvXj = Utils.castView(view, R.id.tv_xj, "field 'tvXj'", TextView.class);
    tvXjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llSelect and llRoot receive no listener; they are only assigned to the dialog's fields.
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw IllegalStateException instead of repeating
    // the cleanup.
    BdDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLsjl = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvXj = null;
    target.llSelect = null;
    target.llRoot = null;
    target.ivClose = null;

    // Detaching each listener drops its reference to the dialog, so views that outlive the binding
    // no longer keep it reachable.
    tvLsjlView.setOnClickListener(null);
    tvLsjlView = null;
    tvXjView.setOnClickListener(null);
    tvXjView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
