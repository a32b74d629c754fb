/*
 * Binds the eight views used by ChatZiXunListActivity: the title bar, the back icon, the
 * online-status text, icon and row, and the chat list with its refresh layout and empty tip. No
 * click handling is set here, since the activity attaches its own listeners. unbind nulls the same
 * eight fields and can run only once.
 */
package com.pelvador.pt.model.chat.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.weight.LoadingTip2;

public class ChatZiXunListActivity_ViewBinding implements Unbinder {
  private ChatZiXunListActivity target;

  /**
   * Searches the decor view, so setContentView must already have been called on the activity.
   */
  public ChatZiXunListActivity_ViewBinding(ChatZiXunListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or wrong view class throws IllegalStateException with the field name in the
   * message, before the activity uses the view.
   */
  public ChatZiXunListActivity_ViewBinding(ChatZiXunListActivity target, View source) {
    this.target = target;

    // rl_title_bar is the anchor the status popup drops down from.
    target.rl_title_bar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rl_title_bar'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tv_line_stauts = Utils.findRequiredViewAsType(source, R.id.tv_line_stauts, "field 'tv_line_stauts'", TextView.class);
    target.iv_line_status = Utils.findRequiredViewAsType(source, R.id.iv_line_status, "field 'iv_line_status'", ImageView.class);
    target.ll_line = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'll_line'", LinearLayout.class);
    // recycler_list is bound from R.id.recycle, so the field name and the id differ.
    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycler_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // emptyView must be a LoadingTip2, since the activity sets its images and text and hands it to
    // QuickPage2.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LoadingTip2.class);
  }

  @Override
  public void unbind() {
    ChatZiXunListActivity target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before the activity's fields are nulled.
    this.target = null;

    target.rl_title_bar = null;
    target.ivBack = null;
    target.tv_line_stauts = null;
    target.iv_line_status = null;
    target.ll_line = null;
    target.recycler_list = null;
    target.refreshLayout = null;
    target.emptyView = null;
  }
}
