/*
 * Binds each view of ZhjsActivity once, in the constructor, by looking up its id under a root
 * view, and wires back and search to onClick through debouncing listeners. unbind() reverses all
 * of this and throws if it is called a second time.
 */
package com.pelvador.pt.model.zhjs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

/**
 * Binds the views of ZhjsActivity by id and routes clicks on back and search to its onClick.
 * unbind() releases all of them.
 */
public class ZhjsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private ZhjsActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View ivBackView;

  private View searchView;

  public ZhjsActivity_ViewBinding(ZhjsActivity target) {
    // Uses the window's decor view as the root for every lookup, so the layout must already be set
    // on the window.
    this(target, target.getWindow().getDecorView());
  }

  public ZhjsActivity_ViewBinding(final ZhjsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debouncing listener drops a tap that arrives while an earlier one is still pending, so a
    // quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.firstRecyclerView = Utils.findRequiredViewAsType(source, R.id.first_recyclerView, "field 'firstRecyclerView'", RecyclerView.class);
    target.secondRecyclerView = Utils.findRequiredViewAsType(source, R.id.second_recyclerView, "field 'secondRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZhjsActivity target = this.target;
    // A second unbind fails here instead of reaching the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.rlTitleBar = null;
    target.searchEdit = null;
    target.search = null;
    target.firstRecyclerView = null;
    target.secondRecyclerView = null;

    // Detaching the listeners drops their reference to the target, so these views no longer keep
    // the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
