/*
 * Connects PhonePublicDialog's annotated fields and click handler to views in an inflated layout.
 * The constructor finds six views by id in source, stores them in the dialog's fields, and sends
 * clicks from iv_close, tv_tg and tv_yyy to the dialog's onClick. unbind reverses this by nulling
 * the dialog's fields, detaching the three listeners and dropping its own references, and it may
 * run only once.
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

public class PhonePublicDialog_ViewBinding implements Unbinder {
  private PhonePublicDialog target;

  /**
   * Kept only so unbind can remove the listener attached to this view; tvTgView and tvYyyView
   * serve the same purpose.
   */
  private View ivCloseView;

  private View tvTgView;

  private View tvYyyView;

  public PhonePublicDialog_ViewBinding(PhonePublicDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so a layout missing any of these views fails here, not later.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // being handled, so a fast double tap usually reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tg, "field 'tvTg' and method 'onClick'");
    target.tvTg = Utils.castView(view, R.id.tv_tg, "field 'tvTg'", TextView.class);
    tvTgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yyy, "field 'tvYyy' and method 'onClick'");
    target.tvYyy = Utils.castView(view, R.id.tv_yyy, "field 'tvYyy'", TextView.class);
    tvYyyView = view;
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
    PhonePublicDialog target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivClose = null;
    target.edittext = null;
    target.tvTg = null;
    target.tvYyy = null;
    target.llSelect = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvTgView.setOnClickListener(null);
    tvTgView = null;
    tvYyyView.setOnClickListener(null);
    tvYyyView = null;
  }
}
