/*
 * Connects PGSYListActivity's annotated fields and its click handler to views in its layout, and
 * undoes those connections on unbind. The constructor looks up each id under the source view and
 * fails if a required view is absent. Taps on tv_next and tv_search are sent to the activity's
 * onClick, which tells the two apart by view id.
 */
package com.pelvador.pt.model.zhgz.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvador.pt.R;
import com.pelvador.pt.weight.UToolBar;

public class PGSYListActivity_ViewBinding implements Unbinder {
  private PGSYListActivity target;

  private View tvNextView;

  private View tvSearchView;

  @UiThread
  public PGSYListActivity_ViewBinding(PGSYListActivity target) {
    // The single-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PGSYListActivity_ViewBinding(final PGSYListActivity target, View source) {
    this.target = target;

    View view;
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", UToolBar.class);
    target.gameRecyclerview = Utils.findRequiredViewAsType(source, R.id.game_recyclerview, "field 'gameRecyclerview'", RecyclerView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before doClick forwards the view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_search has no field, only a listener. The view is kept in tvSearchView so that unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PGSYListActivity target = this.target;
    // target is cleared before the views are released, so a second call to unbind throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool_bar = null;
    target.gameRecyclerview = null;
    target.et_content = null;
    target.tvNext = null;

    // Removing the listeners stops the views from holding references to the activity through the
    // anonymous handlers.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
