/*
 * Binds each view of SearchkeyGameActivity's layout to the activity field of the same name. The
 * constructor looks up every id and throws if a view is missing or has the wrong type. unbind
 * nulls the fields and may run only once. No click listeners are attached here; the activity
 * attaches them itself in setListener.
 */
package com.pelvador.pt.model.transbuy.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class SearchkeyGameActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which lets a second call be detected.
   */
  private SearchkeyGameActivity target;

  public SearchkeyGameActivity_ViewBinding(SearchkeyGameActivity target) {
    // Searches the ids under the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SearchkeyGameActivity_ViewBinding(SearchkeyGameActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The string
    // names the field in that error.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ll_history_search = Utils.findRequiredViewAsType(source, R.id.ll_history_search, "field 'll_history_search'", LinearLayout.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.recycle_history_list = Utils.findRequiredViewAsType(source, R.id.recycle_history_list, "field 'recycle_history_list'", RecyclerView.class);
    target.ll_tag_view = Utils.findRequiredViewAsType(source, R.id.ll_tag_view, "field 'll_tag_view'", LinearLayout.class);
    target.iv_refresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'iv_refresh'", ImageView.class);
    target.recycle_tag_list = Utils.findRequiredViewAsType(source, R.id.recycle_tag_list, "field 'recycle_tag_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchkeyGameActivity target = this.target;
    // A second call throws here and leaves the already nulled fields as they are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.et_search = null;
    target.tv_search = null;
    target.iv_back = null;
    target.ll_history_search = null;
    target.iv_delete = null;
    target.recycle_history_list = null;
    target.ll_tag_view = null;
    target.iv_refresh = null;
    target.recycle_tag_list = null;
  }
}
