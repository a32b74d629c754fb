/*
 * Connects GameDetailImageFragment to its layout: the constructor puts the inflated view's
 * XRecyclerView into the fragment's recyclerView field, and unbind() clears both that field and
 * the held target.
 */
package com.pelvador.pt.modules.game.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pelvador.pt.R;

/**
 * Binds the list of GameDetailImageFragment in its inflated view. unbind() releases it.
 */
public class GameDetailImageFragment_ViewBinding implements Unbinder {
  private GameDetailImageFragment target;

  public GameDetailImageFragment_ViewBinding(GameDetailImageFragment target, View source) {
    this.target = target;

    // Throws at bind time if R.id.recyclerView is absent from the layout or is not an
    // XRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    GameDetailImageFragment target = this.target;
    // Once target is null, a repeated unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
