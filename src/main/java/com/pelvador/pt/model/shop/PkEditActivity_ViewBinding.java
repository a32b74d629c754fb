/*
 * Binds PkEditActivity's views by ID and routes clicks on three of them to the activity's
 * onClick(View). The constructor looks up each required view in the source tree and casts it into
 * the activity's field. It keeps the clickable views here so that unbind can later clear their
 * listeners. unbind can run only once, because it nulls the target first and a second call then
 * throws.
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

public class PkEditActivity_ViewBinding implements Unbinder {
  private PkEditActivity target;

  private View ivBackView;
  private View tvEditView;
  private View tvBtnView;

  /**
   * The window's decor view is used as the lookup root, so the activity's content view must
   * already be set, or the required-view lookups fail.
   */
  public PkEditActivity_ViewBinding(PkEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PkEditActivity_ViewBinding(final PkEditActivity target, View source) {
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
    // tv_btn is only a click target, with no activity field, so only its view reference is kept,
    // for unbind to clear.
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
    PkEditActivity target = this.target;
    // Copying target to a local and nulling the field before anything else makes a repeated unbind
    // fail at once rather than touch cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvEdit = null;
    target.recycleTop = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
  }
}
