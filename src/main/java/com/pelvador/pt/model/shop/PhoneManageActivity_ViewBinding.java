/*
 * Binds PhoneManageActivity's seven annotated views from its layout and sends clicks on the back
 * image to the activity's no-argument onClick(). unbind() nulls those fields and removes that
 * listener, and it may run only once. The first constructor searches the window's decor view, so
 * the content view must already be set.
 */
package com.pelvador.pt.model.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.weight.LoadingTip;
import com.pelvador.pt.weight.smarttablayout.SmartTabLayout;

public class PhoneManageActivity_ViewBinding implements Unbinder {
  private PhoneManageActivity target;

  /**
   * Kept only so unbind() can remove the click listener.
   */
  private View ivBackView;

  public PhoneManageActivity_ViewBinding(PhoneManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneManageActivity_ViewBinding(final PhoneManageActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the ivBack field and the click handler. A missing id, or a view that
    // is not an ImageView, throws IllegalStateException here.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced, so a quick double tap on the back image triggers onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SmartTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LoadingTip.class);
    target.rlRecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview, "field 'rlRecyclerview'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PhoneManageActivity target = this.target;
    // A second call throws, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.edittext = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.rlRecyclerview = null;

    // Dropping the listener releases the activity it captured.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
