/*
 * Binds the views of a ChatTXZActivity and attaches click handling to its back button and the
 * ll_zzfw view, both of which call the activity's onViewClicked. The two clickable views are also
 * kept here so that unbind can detach their listeners. unbind is single-use and nulls every bound
 * field.
 */
package com.pelvador.pt.model.chat.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.model.chat.weight.ChatInputXBLayout;
import com.sydavex.chatmodel.messagelist.messages.ptr.MessageList;

public class ChatTXZActivity_ViewBinding implements Unbinder {
  private ChatTXZActivity target;

  /**
   * Kept only so unbind can remove the listener from the back button.
   */
  private View view7f0804d4;

  /**
   * The ll_zzfw view, which has no field in the activity; this reference is the only one this
   * binding keeps to it.
   */
  private View view7f0803f5;

  public ChatTXZActivity_ViewBinding(ChatTXZActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The activity parameter is final because the anonymous click listeners below capture it.
   */
  public ChatTXZActivity_ViewBinding(final ChatTXZActivity target, View source) {
    this.target = target;

    View view;
    target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'mInputLayout'", ChatInputXBLayout.class);
    target.messageList = Utils.findRequiredViewAsType(source, R.id.rcv_msg_list, "field 'messageList'", MessageList.class);
    // rl_back is both a field and a click target, so it is found once and then cast, unlike the
    // plain field lookups.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onViewClicked'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view7f0804d4 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tv_lt_num = Utils.findRequiredViewAsType(source, R.id.tv_lt_num, "field 'tv_lt_num'", TextView.class);
    // Click-only binding: the view is required to exist but is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_zzfw, "method 'onViewClicked'");
    view7f0803f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChatTXZActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputLayout = null;
    target.messageList = null;
    target.rl_back = null;
    target.smartRefreshLayout = null;
    target.tv_lt_num = null;

    // Listeners are removed before the references are dropped, so a click after unbind cannot
    // reach an activity whose fields are already null.
    view7f0804d4.setOnClickListener(null);
    view7f0804d4 = null;
    view7f0803f5.setOnClickListener(null);
    view7f0803f5 = null;
  }
}
