/*
 * The constructor stores the XRecyclerView found under R.id.recyclerView into the fragment's
 * field. unbind() clears the field and the target, so calling unbind() twice throws.
 */
package com.pelvador.pt.model.details.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pelvador.pt.R;

/**
 * Fills the bound view fields of GameDetailRecommendScFragment.
 * unbind() clears them again.
 */
public class GameDetailRecommendScFragment_ViewBinding implements Unbinder {
  private GameDetailRecommendScFragment target;

  public GameDetailRecommendScFragment_ViewBinding(GameDetailRecommendScFragment target, View source) {
    this.target = target;

    // A required lookup: if the id is missing or the view is of another type, this throws and
    // names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    GameDetailRecommendScFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
