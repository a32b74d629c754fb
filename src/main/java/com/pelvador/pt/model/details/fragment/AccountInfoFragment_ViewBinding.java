/*
 * Looks up AccountInfoFragment's container and two RecyclerViews in the given source view and
 * assigns them to its fields, and unbind sets the fields back to null. Construction fails if any
 * id is missing, and unbind throws on a second call.
 */
package com.pelvador.pt.model.details.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class AccountInfoFragment_ViewBinding implements Unbinder {
  private AccountInfoFragment target;

  public AccountInfoFragment_ViewBinding(AccountInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all three ids.
    target.ll_account_info = Utils.findRequiredViewAsType(source, R.id.ll_account_info, "field 'll_account_info'", LinearLayout.class);
    target.recycler_info = Utils.findRequiredViewAsType(source, R.id.recycler_info, "field 'recycler_info'", RecyclerView.class);
    target.recycler_img = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recycler_img'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind reach the throw above.
    this.target = null;

    target.ll_account_info = null;
    target.recycler_info = null;
    target.recycler_img = null;
  }
}
