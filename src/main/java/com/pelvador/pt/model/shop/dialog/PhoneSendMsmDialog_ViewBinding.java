/*
 * Connects PhoneSendMsmDialog's fields to views in an inflated layout and routes clicks on
 * iv_close and tv_tg to its onClick. The constructor finds six views and throws
 * IllegalStateException if any id is missing or has the wrong type. unbind clears those fields and
 * both listeners, and a second call throws.
 */
package com.pelvador.pt.model.shop.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class PhoneSendMsmDialog_ViewBinding implements Unbinder {
  private PhoneSendMsmDialog target;

  /**
   * Held so unbind can detach the listener set on this view; tvTgView serves the same purpose.
   */
  private View ivCloseView;

  private View tvTgView;

  public PhoneSendMsmDialog_ViewBinding(PhoneSendMsmDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    // edittext2 is required as well, so a layout without it fails binding here.
    target.edittext2 = Utils.findRequiredViewAsType(source, R.id.edittext2, "field 'edittext2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tg, "field 'tvTg' and method 'onClick'");
    target.tvTg = Utils.castView(view, R.id.tv_tg, "field 'tvTg'", TextView.class);
    tvTgView = view;
    // Debounced like iv_close, so rapid repeat taps on tv_tg usually submit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PhoneSendMsmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeat call hits the check above.
    this.target = null;

    target.tvContent = null;
    target.ivClose = null;
    target.edittext = null;
    target.edittext2 = null;
    target.tvTg = null;
    target.llSelect = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvTgView.setOnClickListener(null);
    tvTgView = null;
  }
}
