/*
 * Binds GameDetailImageFragment's RecyclerView and no-data label from the source view by id,
 * throwing if either is missing. unbind sets both to null and throws if called again.
 */
package com.pelvador.pt.model.details.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class GameDetailImageFragment_ViewBinding implements Unbinder {
  private GameDetailImageFragment target;

  public GameDetailImageFragment_ViewBinding(GameDetailImageFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    GameDetailImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind reach the throw above.
    this.target = null;

    target.recyclerView = null;
    target.tvNoData = null;
  }
}
