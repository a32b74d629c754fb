/*
 * Assigns GameDetailDesFragment's RecyclerView, two containers and text view from the source view
 * by id, and sets them back to null on unbind. Each lookup throws when its id is missing or the
 * view has the wrong type, and unbind may be called only once.
 */
package com.pelvador.pt.model.details.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pelvador.pt.R;

public class GameDetailDesFragment_ViewBinding implements Unbinder {
  private GameDetailDesFragment target;

  public GameDetailDesFragment_ViewBinding(GameDetailDesFragment target, View source) {
    this.target = target;

    // The field is typed as XRecyclerView, so the view with this id in the layout must be of that
    // class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.ll_view1 = Utils.findRequiredViewAsType(source, R.id.ll_view1, "field 'll_view1'", LinearLayout.class);
    target.ll_view2 = Utils.findRequiredViewAsType(source, R.id.ll_view2, "field 'll_view2'", LinearLayout.class);
    target.tv_desc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tv_desc2'", TextView.class);
  }

  @Override
  public void unbind() {
    GameDetailDesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference releases the fragment and makes a repeated call throw.
    this.target = null;

    target.recyclerView = null;
    target.ll_view1 = null;
    target.ll_view2 = null;
    target.tv_desc2 = null;
  }
}
