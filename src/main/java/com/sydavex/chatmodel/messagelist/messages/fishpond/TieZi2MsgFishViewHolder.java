package com.sydavex.chatmodel.messagelist.messages.fishpond;

import android.view.View;

import com.sydavex.chatmodel.messagelist.commons.models.IMessage;

/**
 * 帖子消息 (second form): a card with the post's title, text and picture.
 */
public class TieZi2MsgFishViewHolder<MESSAGE extends IMessage> extends FishCardViewHolder<MESSAGE> {

    public TieZi2MsgFishViewHolder(View itemView, boolean isSender) {
        super(itemView, isSender);
    }
}
