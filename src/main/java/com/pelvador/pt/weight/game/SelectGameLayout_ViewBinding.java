/*
 * Finds the two required child views by id inside the source view, casts them to their declared
 * types and assigns them to the SelectGameLayout fields; unbind() sets both fields back to null.
 */
package com.pelvador.pt.weight.game;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class SelectGameLayout_ViewBinding implements Unbinder {
  private SelectGameLayout target;

  public SelectGameLayout_ViewBinding(SelectGameLayout target) {
    this(target, target);
  }

  public SelectGameLayout_ViewBinding(SelectGameLayout target, View source) {
    this.target = target;

    target.rl_all_game = Utils.findRequiredViewAsType(source, R.id.rl_all_game, "field 'rl_all_game'", RelativeLayout.class);
    target.recycle_game = Utils.findRequiredViewAsType(source, R.id.recycle_game, "field 'recycle_game'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectGameLayout target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_all_game = null;
    target.recycle_game = null;
  }
}
