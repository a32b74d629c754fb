/*
 * The constructor fills the activity's view fields from a view tree and keeps the activity in
 * target; unbind() then nulls the same fields. Call them in that order and call unbind() only
 * once, because a second call finds target already null and throws.
 */
package com.pelvador.pt.model.zhjs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

/**
 * Binds the views of ConsignmentTypeActivity by id. Its back click is wired in setListener.
 * unbind() releases the views.
 */
public class ConsignmentTypeActivity_ViewBinding implements Unbinder {
  private ConsignmentTypeActivity target;

  public ConsignmentTypeActivity_ViewBinding(ConsignmentTypeActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ConsignmentTypeActivity_ViewBinding(ConsignmentTypeActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.searchImage = Utils.findRequiredViewAsType(source, R.id.search_image, "field 'searchImage'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ConsignmentTypeActivity target = this.target;
    // Guards against a second unbind(); the first call has already released everything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above catches any later call.
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.searchEdit = null;
    target.searchImage = null;
    target.search = null;
    target.recyclerView = null;
    target.rlTitleBar = null;
  }
}
