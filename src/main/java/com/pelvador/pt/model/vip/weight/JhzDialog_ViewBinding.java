/*
 * Connects JhzDialog's layout views to its fields and sends clicks on the delist and close views
 * to its onClick; unbind later reverses this. Each lookup is required, so a layout without one of
 * these ids fails at construction. Clicks go through a debouncing listener, so rapid repeat taps
 * call onClick once.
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

public class JhzDialog_ViewBinding implements Unbinder {
  private JhzDialog target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View tvXjView;

  private View ivCloseView;

  public JhzDialog_ViewBinding(JhzDialog target, View source) {
    this.target = target;

    View view;
    // Only views the dialog declares are looked up, so this layout does not need a time or history
    // view.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xj, "field 'tvXj' and method 'onClick'");
    target.tvXj = Utils.castView(view, R.id.tv_xj, "field 'tvXj'", TextView.class);
    tvXjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // Clearing target before the field resets makes a repeated unbind throw IllegalStateException.
    JhzDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvXj = null;
    target.llSelect = null;
    target.llRoot = null;
    target.ivClose = null;

    // Removing listeners drops their reference to the dialog, so the dialog is not kept reachable
    // by views that outlive the binding.
    tvXjView.setOnClickListener(null);
    tvXjView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
