/*
 * Binds ZLQFListActivity's view fields to layout views by id and clears them on unbind. The
 * one-argument constructor looks up ids under the window's decor view, so the layout must already
 * be set; a missing or mistyped view makes binding fail.
 */
package com.pelvador.pt.model.transsale.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;
import com.pelvador.pt.weight.UToolBar;

public class ZLQFListActivity_ViewBinding implements Unbinder {
  private ZLQFListActivity target;

  public ZLQFListActivity_ViewBinding(ZLQFListActivity target) {
    // Uses the whole window as the lookup root for every id.
    this(target, target.getWindow().getDecorView());
  }

  public ZLQFListActivity_ViewBinding(ZLQFListActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.u_toolbar, "field 'toolBar'", UToolBar.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZLQFListActivity target = this.target;
    // Unbinding works only once: target is cleared first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.searchEdit = null;
    target.search = null;
    target.recyclerView = null;
  }
}
