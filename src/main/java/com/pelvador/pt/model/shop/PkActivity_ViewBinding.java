/*
 * Binds PkActivity's five view fields and sends taps on the back icon, the edit text and tv_btn to
 * PkActivity.onClick(View). The constructor finds each id under the given root, sets the fields,
 * and keeps the three clickable views with debounced listeners. unbind() nulls the fields, then
 * removes those listeners. It may run only once.
 */
package com.pelvador.pt.model.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

/**
 * Fills the bound view fields of PkActivity and wires its click handlers.
 * unbind() clears them again.
 */
public class PkActivity_ViewBinding implements Unbinder {
  private PkActivity target;

  private View ivBackView;

  private View tvEditView;

  private View tvBtnView;

  public PkActivity_ViewBinding(PkActivity target) {
    // Looks the views up in the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is searched by id; a missing id or a different widget type throws before the later
   * views are bound.
   */
  public PkActivity_ViewBinding(final PkActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycleTop = Utils.findRequiredViewAsType(source, R.id.recycle_top, "field 'recycleTop'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // PkActivity has no field for tv_btn, so the view is looked up only to attach the listener and
    // is kept in tvBtnView for unbind().
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onClick'");
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PkActivity target = this.target;
    // A second unbind() stops here rather than failing on the already-null listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.recycleTop = null;
    target.tvNoData = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
  }
}
