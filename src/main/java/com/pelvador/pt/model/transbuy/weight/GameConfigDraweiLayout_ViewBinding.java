/*
 * Binds GameConfigDraweiLayout's recyclerView field from a view tree and clears it again on
 * unbind. The one-argument constructor searches the target itself, and findRequiredViewAsType
 * fails when the id is absent or has another type.
 */
package com.pelvador.pt.model.transbuy.weight;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class GameConfigDraweiLayout_ViewBinding implements Unbinder {
  private GameConfigDraweiLayout target;

  @UiThread
  public GameConfigDraweiLayout_ViewBinding(GameConfigDraweiLayout target) {
    this(target, target);
  }

  @UiThread
  public GameConfigDraweiLayout_ViewBinding(GameConfigDraweiLayout target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameConfigDraweiLayout target = this.target;
    // unbind may run only once per binding; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
