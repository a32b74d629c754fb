/*
 * Binds ShowPicDialog's views: a constructor finds the zoomable image and the close button by id
 * under a root view and puts them in the dialog's fields, and unbind sets those fields back to
 * null.
 */
package com.pelvador.pt.model.zhjs.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;
import com.pelvador.pt.weight.ZoomImageView;

public class ShowPicDialog_ViewBinding implements Unbinder {
  private ShowPicDialog target;

  public ShowPicDialog_ViewBinding(ShowPicDialog target) {
    // The window's decor view is the search root, so the dialog's layout must be set before
    // binding; a missing id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public ShowPicDialog_ViewBinding(ShowPicDialog target, View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ZoomImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShowPicDialog target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.iv_close = null;
  }
}
