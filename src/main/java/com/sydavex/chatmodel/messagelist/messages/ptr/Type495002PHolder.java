package com.sydavex.chatmodel.messagelist.messages.ptr;

import android.view.View;

import com.sydavex.chatmodel.messagelist.commons.models.IMessage;
import com.sydavex.chatmodel.messagelist.messages.fishpond.FishCardViewHolder;

/**
 * 鱼塘服务消息 (495002 in the private chat), either side: a card with title, text and picture; a tap lets the screen open its link or game.
 */
public class Type495002PHolder<MESSAGE extends IMessage> extends FishCardViewHolder<MESSAGE> {

    public Type495002PHolder(View itemView, boolean isSender) {
        super(itemView, isSender);
    }
}
