package com.sydavex.chatmodel.messagelist.messages.ptr;

import android.view.View;

import com.sydavex.chatmodel.messagelist.commons.models.IMessage;
import com.sydavex.chatmodel.messagelist.messages.fishpond.FishCardViewHolder;

/**
 * 组队消息 (493006), either side: a card with the team-up's title, text and picture.
 */
public class PeiWanHolder<MESSAGE extends IMessage> extends FishCardViewHolder<MESSAGE> {

    public PeiWanHolder(View itemView, boolean isSender) {
        super(itemView, isSender);
    }
}
