/*
 * Binds SaleProcessActivity's view fields to layout views by id and clears them again on unbind.
 * The one-argument constructor searches the window's decor view, so it must run after
 * setContentView; findRequiredViewAsType fails when an id is missing or has another view type.
 */
package com.pelvador.pt.model.transsale.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;
import com.pelvador.pt.weight.UToolBar;

public class SaleProcessActivity_ViewBinding implements Unbinder {
  private SaleProcessActivity target;

  public SaleProcessActivity_ViewBinding(SaleProcessActivity target) {
    // Uses the whole window as the search root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SaleProcessActivity_ViewBinding(SaleProcessActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.u_toolbar, "field 'toolBar'", UToolBar.class);
    target.searchImage = Utils.findRequiredViewAsType(source, R.id.search_image, "field 'searchImage'", ImageView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SaleProcessActivity target = this.target;
    // Unbinding works once: target is nulled before the fields are cleared, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.searchImage = null;
    target.searchEdit = null;
    target.search = null;
    target.recyclerView = null;
  }
}
