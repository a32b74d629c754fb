/*
 * Connects GameDetailSafeZuhaoFragment's tv_desc field to the TextView in its root view, and
 * clears it again in unbind.
 */
package com.pelvador.pt.model.details.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class GameDetailSafeZuhaoFragment_ViewBinding implements Unbinder {
  private GameDetailSafeZuhaoFragment target;

  @UiThread
  public GameDetailSafeZuhaoFragment_ViewBinding(GameDetailSafeZuhaoFragment target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if R.id.tv_desc is absent from source or is
    // not a TextView.
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailSafeZuhaoFragment target = this.target;
    // A second unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_desc = null;
  }
}
