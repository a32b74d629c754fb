/*
 * Connects Bd2Dialog's layout views to its fields and sends clicks on the history, close and
 * submit views to its onClick; unbind later reverses all of it. Each lookup is required, so a
 * layout without one of these ids fails here rather than leaving a null field. Clicks pass through
 * a debouncing listener, so several rapid taps reach onClick only once. A binding can be unbound
 * once; a second call throws.
 */
package com.pelvador.pt.model.vip.weight;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class Bd2Dialog_ViewBinding implements Unbinder {
  private Bd2Dialog target;

  /**
   * Views that hold listeners are kept so unbind can detach them.
   */
  private View tvLsjlView;

  private View ivCloseView;

  private View tvSubmitView;

  public Bd2Dialog_ViewBinding(Bd2Dialog target, View source) {
    this.target = target;

    View view;
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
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
    // The submit view has no field in the dialog, so it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target before the field resets makes a repeated unbind throw IllegalStateException
    // instead of running twice.
    Bd2Dialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_account = null;
    target.tvLsjl = null;
    target.tvContent = null;
    target.tvTime = null;
    target.llRoot = null;
    target.ivClose = null;

    // Removing each listener drops its reference to the dialog, so a view that outlives the
    // binding no longer keeps the dialog reachable.
    tvLsjlView.setOnClickListener(null);
    tvLsjlView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
