package com.sydavex.chatmodel.messagelist.messages.fishpond;

import android.view.View;

import com.sydavex.chatmodel.messagelist.commons.models.IMessage;

/**
 * 康复消息: a card with title, text and picture.
 */
public class KangfuMsgFishViewHolder<MESSAGE extends IMessage> extends FishCardViewHolder<MESSAGE> {

    public KangfuMsgFishViewHolder(View itemView, boolean isSender) {
        super(itemView, isSender);
    }
}
