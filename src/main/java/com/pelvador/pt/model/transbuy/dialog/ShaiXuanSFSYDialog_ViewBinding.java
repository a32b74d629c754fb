/*
 * Wires a ShaiXuanSFSYDialog to its views. The constructor resolves nine ids and writes each view
 * into the dialog's field of the same name, and unbind() sets those nine fields back to null.
 * Either constructor may be used: the one-argument form delegates with the window's root, and the
 * other takes any view that contains all nine ids.
 */
package com.pelvador.pt.model.transbuy.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

/**
 * Fills the bound view fields of ShaiXuanSFSYDialog.
 * unbind() clears them again.
 */
public class ShaiXuanSFSYDialog_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run, which is how a second call is detected.
   */
  private ShaiXuanSFSYDialog target;

  public ShaiXuanSFSYDialog_ViewBinding(ShaiXuanSFSYDialog target) {
    // Looks the views up in the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ShaiXuanSFSYDialog_ViewBinding(ShaiXuanSFSYDialog target, View source) {
    this.target = target;

    // A missing id, or a view that is not of the requested class, throws with the quoted field
    // name and leaves the later fields unset.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.rv_left = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rv_left'", RecyclerView.class);
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    target.et_min_price = Utils.findRequiredViewAsType(source, R.id.et_min_price, "field 'et_min_price'", EditText.class);
    target.et_max_price = Utils.findRequiredViewAsType(source, R.id.et_max_price, "field 'et_max_price'", EditText.class);
    target.ll_group = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'll_group'", LinearLayout.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
  }

  @Override
  public void unbind() {
    ShaiXuanSFSYDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeated call fails at the check above.
    this.target = null;

    target.iv_close = null;
    target.rv_left = null;
    target.ll_price = null;
    target.et_min_price = null;
    target.et_max_price = null;
    target.ll_group = null;
    target.tv_save = null;
    target.tv_reset = null;
    target.tv_commit = null;
  }
}
