package com.sydavex.chatmodel.messagelist.messages.fishpond;

import android.view.View;

import com.sydavex.chatmodel.messagelist.commons.models.IMessage;

/**
 * 快报消息: a card with the news title, text and picture.
 */
public class KuaibaoMsgFishViewHolder<MESSAGE extends IMessage> extends FishCardViewHolder<MESSAGE> {

    public KuaibaoMsgFishViewHolder(View itemView, boolean isSender) {
        super(itemView, isSender);
    }
}
