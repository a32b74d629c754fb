/*
 * Binds the views of a ChatZXActivity and wires four clickable views, rl_back, rl_more, ll_zzfw
 * and ll_lt_num, to the activity's onViewClicked. Each clickable view is also kept in a field of
 * its own so that unbind can detach its listener. Bound activity fields are set in the constructor
 * and nulled in unbind, which may run only once.
 */
package com.pelvador.pt.model.chat.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.model.chat.weight.ChatInputXBLayout;
import com.sydavex.chatmodel.messagelist.messages.ptr.MessageList;

public class ChatZXActivity_ViewBinding implements Unbinder {
  private ChatZXActivity target;

  /**
   * The back button, kept so unbind can clear its listener.
   */
  private View view7f0804d4;

  /**
   * The rl_more view, kept so unbind can clear its listener.
   */
  private View view7f0804f2;

  /**
   * The ll_zzfw view; it is clickable only and has no field on the activity.
   */
  private View view7f0803f5;

  /**
   * The ll_lt_num view; it is clickable only and has no field on the activity.
   */
  private View view7f080393;

  public ChatZXActivity_ViewBinding(ChatZXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every click listener below captures it, and the same onViewClicked
   * receives the clicked view from all four.
   */
  public ChatZXActivity_ViewBinding(final ChatZXActivity target, View source) {
    this.target = target;

    View view;
    target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'mInputLayout'", ChatInputXBLayout.class);
    target.messageList = Utils.findRequiredViewAsType(source, R.id.rcv_msg_list, "field 'messageList'", MessageList.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onViewClicked'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view7f0804d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tv_xt_num = Utils.findRequiredViewAsType(source, R.id.tv_xt_num, "field 'tv_xt_num'", TextView.class);
    target.ll_top_view = Utils.findRequiredViewAsType(source, R.id.ll_top_view, "field 'll_top_view'", LinearLayout.class);
    // rl_more follows the same field-plus-click pattern as rl_back, with its own listener
    // instance.
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rl_more' and method 'onViewClicked'");
    target.rl_more = Utils.castView(view, R.id.rl_more, "field 'rl_more'", RelativeLayout.class);
    view7f0804f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zzfw, "method 'onViewClicked'");
    view7f0803f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ll_lt_num click is bound even though tv_xt_num, not a ll_lt_num field, is what the
    // activity keeps.
    view = Utils.findRequiredView(source, R.id.ll_lt_num, "method 'onViewClicked'");
    view7f080393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChatZXActivity target = this.target;
    // Throws on a second call, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputLayout = null;
    target.messageList = null;
    target.rl_back = null;
    target.smartRefreshLayout = null;
    target.tv_xt_num = null;
    target.ll_top_view = null;
    target.rl_more = null;
    target.tv_title = null;

    // All four listeners are detached so that no click can reach the activity after its fields
    // have been set to null.
    view7f0804d4.setOnClickListener(null);
    view7f0804d4 = null;
    view7f0804f2.setOnClickListener(null);
    view7f0804f2 = null;
    view7f0803f5.setOnClickListener(null);
    view7f0803f5 = null;
    view7f080393.setOnClickListener(null);
    view7f080393 = null;
  }
}
