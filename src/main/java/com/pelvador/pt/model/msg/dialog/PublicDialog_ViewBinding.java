/*
 * Connects a PublicDialog to its inflated view: it looks up the four required views by id, stores
 * them in the dialog's fields, and routes clicks on the close and commit views to onViewClicked.
 * unbind reverses all of this and may run only once; a second call throws IllegalStateException.
 */
package com.pelvador.pt.model.msg.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class PublicDialog_ViewBinding implements Unbinder {
  private PublicDialog target;

  /**
   * Kept so unbind can remove the click listeners set here.
   */
  private View tvCloseView;
  private View tvCommitView;

  public PublicDialog_ViewBinding(final PublicDialog target, View view) {
    this.target = target;

    View view1;
    // Fails with an error naming the field and method if the layout has no view with this id.
    view1 = Utils.findRequiredView(view, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view1, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view1;
    // Clicks arrive through doClick, which filters rapid repeats; both views forward to the same
    // handler, which then switches on the view id.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view1, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.llSelect = Utils.findRequiredViewAsType(view, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PublicDialog target = this.target;
    // Clearing target below makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClose = null;
    target.tvCommit = null;
    target.tv_content = null;
    target.llSelect = null;

    // Removing the listeners drops the references to the dialog that the anonymous listeners hold.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
