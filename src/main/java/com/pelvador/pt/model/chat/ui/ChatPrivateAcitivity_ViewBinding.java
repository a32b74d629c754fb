/*
 * Binds the private chat screen's header, input, refresh, message list and popup views onto a
 * ChatPrivateAcitivity, and clears those references again on unbind. The constructors do all the
 * lookups at once, so every listed id must exist in the layout. unbind may be called only once per
 * binding, and it nulls the fields so that the views are no longer held through the activity.
 */
package com.pelvador.pt.model.chat.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.sydavex.chatmodel.messagelist.messages.ptr.MessageFishPondList;

public class ChatPrivateAcitivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, then null; its nullness is what marks this binding as
   * already cleared.
   */
  private ChatPrivateAcitivity target;

  /**
   * Uses the window's decor view as the search root, so it can run only after the activity has set
   * its content view.
   */
  public ChatPrivateAcitivity_ViewBinding(ChatPrivateAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException, naming the field from its description string, when
   * the id is missing or the view is not of the requested class, so a layout change fails here
   * rather than later.
   */
  public ChatPrivateAcitivity_ViewBinding(ChatPrivateAcitivity target, View source) {
    this.target = target;

    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.rl_more = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'rl_more'", RelativeLayout.class);
    target.tv_title_tv = Utils.findRequiredViewAsType(source, R.id.tv_title_tv, "field 'tv_title_tv'", TextView.class);
    // mInputLayout must be a ChatInputLayoutNew and messageList a MessageFishPondList; a plain
    // view with the same id fails the type check.
    target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'mInputLayout'", ChatInputLayoutNew.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.messageList = Utils.findRequiredViewAsType(source, R.id.rcv_msg_fishpond_list, "field 'messageList'", MessageFishPondList.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.add_popup = Utils.findRequiredViewAsType(source, R.id.add_popup, "field 'add_popup'", LinearLayout.class);
    target.ll_jubao = Utils.findRequiredViewAsType(source, R.id.ll_jubao, "field 'll_jubao'", LinearLayout.class);
    target.ll_lahei = Utils.findRequiredViewAsType(source, R.id.ll_lahei, "field 'll_lahei'", LinearLayout.class);
    target.iv_lahei_type = Utils.findRequiredViewAsType(source, R.id.iv_lahei_type, "field 'iv_lahei_type'", ImageView.class);
    target.tv_lahei_type = Utils.findRequiredViewAsType(source, R.id.tv_lahei_type, "field 'tv_lahei_type'", TextView.class);
    target.rl_lahei_view = Utils.findRequiredViewAsType(source, R.id.rl_lahei_view, "field 'rl_lahei_view'", RelativeLayout.class);
    target.tv_lahei = Utils.findRequiredViewAsType(source, R.id.tv_lahei, "field 'tv_lahei'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatPrivateAcitivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so an exception part way through still
    // leaves this binding marked as cleared.
    this.target = null;

    target.rl_back = null;
    target.rl_more = null;
    target.tv_title_tv = null;
    target.mInputLayout = null;
    target.smartRefreshLayout = null;
    target.messageList = null;
    target.rl_top = null;
    target.add_popup = null;
    target.ll_jubao = null;
    target.ll_lahei = null;
    target.iv_lahei_type = null;
    target.tv_lahei_type = null;
    target.rl_lahei_view = null;
    target.tv_lahei = null;
  }
}
