/*
 * Binds YouYiDongtaiAcitivity's toolbar, refresh layout, message list, game list and no-message
 * text to views found by ID, and clears them on unbind.
 */
package com.pelvador.pt.model.vip.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.weight.UToolBar;
import com.sydavex.chatmodel.messagelist.messages.ptr.MessageFishPondList;

public class YouYiDongtaiAcitivity_ViewBinding implements Unbinder {
  private YouYiDongtaiAcitivity target;

  public YouYiDongtaiAcitivity_ViewBinding(YouYiDongtaiAcitivity target) {
    // With no root given, the search covers the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public YouYiDongtaiAcitivity_ViewBinding(YouYiDongtaiAcitivity target, View source) {
    this.target = target;

    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", UToolBar.class);
    // Field names differ from their IDs here: smartRefreshLayout uses pull_to_refresh_layout, and
    // messageList uses rcv_msg_fishpond_list.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.messageList = Utils.findRequiredViewAsType(source, R.id.rcv_msg_fishpond_list, "field 'messageList'", MessageFishPondList.class);
    target.recycle_game = Utils.findRequiredViewAsType(source, R.id.recycle_game, "field 'recycle_game'", RecyclerView.class);
    target.tv_no_msg = Utils.findRequiredViewAsType(source, R.id.tv_no_msg, "field 'tv_no_msg'", TextView.class);
  }

  @Override
  public void unbind() {
    YouYiDongtaiAcitivity target = this.target;
    // Calling unbind twice throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it keeps no references to these views after
    // unbinding.
    target.tool_bar = null;
    target.smartRefreshLayout = null;
    target.messageList = null;
    target.recycle_game = null;
    target.tv_no_msg = null;
  }
}
